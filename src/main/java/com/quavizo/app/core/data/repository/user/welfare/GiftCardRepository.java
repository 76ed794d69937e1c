/*
 * Loads a paged gift-card list. The page and pagecount values go into a sorted map that is signed
 * and also passed to the ApiObserver. The generic response is re-parsed into MyGiftCardListVo
 * through a Gson round trip. Progress is published under GIFT_CARD_STATE: "1" on start, "2" on
 * failure, and "4" after the callback on success.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import constants.StateEventKeys;
import scheduler.SchedulerProvider;

/**
 * @Description: 礼包卡 Repository
 */
public class GiftCardRepository extends BaseRepository {

    /**
     * 礼包卡列表
     */
    public void loadGiftCards(int page, int pageCount, ResultCallback callback) {
        // A TreeMap keeps page before pagecount whatever the insertion order, so signParams always
        // sees the same sequence.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        String sign = signParams(map);
        addDisposable(apiService.getGiftCardList(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    public void onFailure(String msg) {
                        // Only the state is posted on failure; no callback method is called from
                        // this override.
                        postState(StateEventKeys.GIFT_CARD_STATE, "2");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        postState(StateEventKeys.GIFT_CARD_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // Serializing the response back to JSON and parsing it with an anonymous
                        // TypeToken turns the generic BaseResponseVo into the typed list model.
                        MyGiftCardListVo giftCards = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<MyGiftCardListVo>() {
                        }.getType());
                        if (null != callback) {
                            callback.onSuccess(giftCards);
                        }
                        // Posted after the callback returns; a null callback skips delivery but
                        // still posts "4".
                        postState(StateEventKeys.GIFT_CARD_STATE, "4");
                    }
                }.bindCallback(callback)));
    }
}
