/*
 * Wraps the coupon and exchange endpoints. Each method builds a sorted parameter map, signs it
 * with signParams, subscribes an ApiObserver that gets the same map, and registers the
 * subscription with addDisposable. Each success handler re-parses the generic BaseResponseVo into
 * a method-specific model through a Gson round trip, then passes it to the callback if one was
 * given. Both stat methods call the same getUserAssetsCouponStat endpoint but parse the result
 * into different models. Only loadCouponList posts state, under COUPON_LIST_STATE. The three
 * exchange-list methods send the name and offset filters only for pages after the first.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.core.data.model.welfare.MyCouponRecordStatVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.core.data.model.welfare.MyCouponsListVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo2;
import com.quavizo.app.core.data.model.welfare.UserCombineVoV2;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import constants.StateEventKeys;
import scheduler.SchedulerProvider;

public class WelfareCouponRepository extends BaseRepository {

    /**
     * 优惠券统计
     */
    public void loadCouponRecordStat(String type, ResultCallback callback) {
        // A TreeMap keeps keys in sorted order, so signParams sees the parameters in the same
        // order whatever order they are put in.
        Map<String, String> map = new TreeMap<>();
        // Calling type.isEmpty() means type must not be null. An empty string leaves the map
        // empty, so an unfiltered request is signed.
        if (!type.isEmpty()) {
            map.put("type", type);
        }
        String sign = signParams(map);
        addDisposable(apiService.getUserAssetsCouponStat(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onStart() {
                        // This onStart only defers to the parent; no state event is posted for
                        // this request.
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The response is serialized back to JSON and parsed as
                        // MyCouponRecordStatVo, with the anonymous TypeToken supplying the full
                        // type.
                        MyCouponRecordStatVo recordStat = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<MyCouponRecordStatVo>() {
                        }.getType());

                        if (null != callback) {
                            callback.onSuccess(recordStat);
                        }

                    }

                    // The failure override is empty, so errors post no state and call nothing
                    // here.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }


    /**
     * 礼券列表
     */
    public void loadCouponList(int page, int pagecount, String type, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // Unlike the stat methods, type is put unconditionally, so an empty string is still sent
        // and signed as type.
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pagecount));
        String sign = signParams(map);
        addDisposable(apiService.getUserAssetsCoupon(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    public void onFailure(String msg) {
                        // "2" is posted on this key only from the failure path.
                        postState(StateEventKeys.COUPON_LIST_STATE, "2");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // "1" is posted from onStart after the parent's start work, ahead of any
                        // outcome for this request.
                        postState(StateEventKeys.COUPON_LIST_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {

                        Gson gson = new Gson();

                        // The Gson round trip converts the generic response into MyCouponsListVo
                        // via the anonymous TypeToken.
                        MyCouponsListVo userCouponsListBean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<MyCouponsListVo>() {
                        }.getType());

                        if (null != callback) {
                            callback.onSuccess(userCouponsListBean);
                        }
                        // Posted after the callback returns, so "4" means the list has been
                        // delivered; it is also posted when the callback is null.
                        postState(StateEventKeys.COUPON_LIST_STATE, "4");
                    }


                }.bindCallback(callback)));
    }

    /**
     * 优惠券详情
     */
    public void loadCouponDetail( int page, int couponid,ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        // The coupon id is sent under the key "id" next to page. The TreeMap orders the keys as
        // id, page for signing.
        map.put("id", String.valueOf(couponid));
        String sign = signParams(map);
        // The request goes to getUserAssetsRechargeCardDetail and the response is parsed as
        // MyCouponDetailVo below.
        addDisposable(apiService.getUserAssetsRechargeCardDetail(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The response is re-parsed as MyCouponDetailVo through JSON, with the
                        // type taken from the anonymous TypeToken.
                        MyCouponDetailVo myCouponDetailVo = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<MyCouponDetailVo>() {
                        }.getType());

                        if (null != callback) {
                            callback.onSuccess(myCouponDetailVo);
                        }

                    }

                    // No state is posted and nothing is called when this request fails.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }

    /* 用户兑换列表*/
    public void loadUserCombineV2(int page, String search_key, int search_type, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();

        map.put("page", String.valueOf(page));
        // Filters are sent only beyond the first page. For example, page 1 with search_key "abc"
        // signs just page, while page 2 with search_key "abc" and search_type 3 signs name=abc,
        // offset=3, page=2.
        if (page > 1) {
            // TextUtils.isEmpty treats both null and "" as empty, so a null search_key is simply
            // omitted.
            if (!TextUtils.isEmpty(search_key)) {
                map.put("name", search_key);
            }
            // -1 means no type filter: in that case no offset key is added even on later pages.
            if (search_type != -1) {
                map.put("offset", String.valueOf(search_type));
            }
        }

        String sign = signParams(map);
        addDisposable(apiService.getUserAssetsUserCardListV2(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The combine list is parsed as UserCombineVoV2 through the Gson round
                        // trip.
                        UserCombineVoV2 combineList = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<UserCombineVoV2>() {
                        }.getType());

                        if (null != callback) {
                            callback.onSuccess(combineList);
                        }
                    }

                    // Failure here is silent: no state event and no call.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }

    /**
     * 兑换列表
     */
    public void loadUserCombine(int page, String type, String search_key, int search_type, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // type is always sent, even on page 1 when the search filters are dropped.
        map.put("type", type);
        map.put("page", String.valueOf(page));
        // Same page rule as the other exchange lists: on page 1 both search_key and search_type
        // are ignored.
        if (page > 1) {
            if (!TextUtils.isEmpty(search_key)) {
                map.put("name", search_key);
            }
            if (search_type != -1) {
                // The search type is sent under the key "offset"; a search_type of -1 adds
                // nothing.
                map.put("offset", String.valueOf(search_type));
            }
        }

        String sign = signParams(map);
        addDisposable(apiService.getUserAssetsUserCombine(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // Uses the named UserCombineType instead of an anonymous TypeToken; Gson
                        // gets the same full UserCombineVo type either way.
                        UserCombineVo combineList = gson.fromJson(gson.toJson(baseResponseVo), new UserCombineType().getType());

                        if (null != callback) {
                            callback.onSuccess(combineList);
                        }

                    }

                    // The empty failure override means no state is posted on error.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }


    /**
     * 优惠券统计
     */
    public void loadCouponStat(String type,ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // type must be non-null here too; an empty string signs and sends an empty parameter map.
        if (!type.isEmpty()) {
            map.put("type", type);
        }
        String sign = signParams(map);
        // This is the same endpoint as loadCouponRecordStat, but its result is read as
        // MyCouponStatVo.
        addDisposable(apiService.getUserAssetsCouponStat(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The JSON round trip maps the shared stat response onto MyCouponStatVo's
                        // fields.
                        MyCouponStatVo couponStat = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<MyCouponStatVo>() {
                        }.getType());


                        if (null != callback) {
                            callback.onSuccess(couponStat);
                        }

                    }

                    // No handling on failure: nothing is posted or called.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }

    /**
     * 兑换列表
     */
    public void loadUserCombine2(int page, String search_key, int search_type, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();

        map.put("page", String.valueOf(page));
        // On page 1 only page is signed. From page 2, a non-empty search_key adds name and a
        // search_type other than -1 adds offset.
        if (page > 1) {
            if (!TextUtils.isEmpty(search_key)) {
                map.put("name", search_key);
            }
            if (search_type != -1) {
                map.put("offset", String.valueOf(search_type));
            }
        }

        String sign = signParams(map);
        // The request goes to getUserAssetsUserCouponList, and the response is parsed as
        // UserCombineVo2.
        addDisposable(apiService.getUserAssetsUserCouponList(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // Gson re-reads the serialized response as UserCombineVo2, using the
                        // anonymous TypeToken for the type.
                        UserCombineVo2 combineList = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<UserCombineVo2>() {
                        }.getType());

                        if (null != callback) {
                            callback.onSuccess(combineList);
                        }

                    }

                    // Failure handling is empty for this request as well, so no state event
                    // follows an error.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }
}
