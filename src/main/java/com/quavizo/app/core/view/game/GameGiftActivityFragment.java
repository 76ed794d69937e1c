/*
 * Lists one game's gift packs and lets the user claim them, view their details or redeem them.
 * lazyLoad calls loadGiftBagState, which records the user's review-gift status in userGiftStatus
 * and then calls loadGiftList from its success callback. That list is reordered so review gifts
 * come first, cached in giftList and handed to the adapter as a single item. A successful claim
 * marks the matching cached gift as obtained and redraws it. Returning from the review-post page
 * with RESULT_OK repeats the status-then-list sequence. The public click and dialog methods are
 * entry points that this class does not call itself.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.forum.UserGiftBagStateVo;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.game.forum.ForumPostFragment;
import com.quavizo.app.core.view.game.holder.NewGameGiftItemHolder;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.quavizo.app.core.view.user.welfare.MyCardListFragment;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import java.util.ArrayList;

import callback.ResultCallback;

import utils.ToastUtils;

import util.DisplayUtils;

import dialog.BottomDialog;

import gift.GiftCardHelper;

/**
 * 游戏礼包
 */

public class GameGiftActivityFragment extends BaseFragment<GameViewModel> {


    /**
     * 游戏id
     */
    private int gameId;
    /**
     * 游戏名字
     */
    private String gameName;
    /**
     * 游戏icon
     */
    private String gameIcon;

    private RecyclerView recyclerView;

    /**
     * Rebuilt by clearing and then adding the whole GameGiftItemVo as one item; EmptyDataVo is
     * registered but never added here.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * cardSource and cardFlag are passed unchanged to GiftCardHelper whenever a received or
     * redeemed card is shown; this class never assigns them.
     */
    protected String cardSource;
    protected boolean cardFlag;

    /**
     * Updated only from a successful response whose status is non-empty, so a failed request keeps
     * the last known value; "none" routes review gifts to posting a review.
     */
    public String userGiftStatus;
    /**
     * Marks the ForumPostFragment launch so onFragmentResult can recognise its result.
     */
    private final int requestCode = 1092;

    /**
     * Created on first use by showVipTipsDialog and reused afterwards.
     */
    private BottomDialog vipTipsDialog;

    /**
     * The view argument is ignored; the isShowing check skips dialogs that are already closed.
     */
    private static void dismissDialog(BottomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    private void dismissVipTipsDialog(View v) {
        if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
            vipTipsDialog.dismiss();
        }
    }

    /**
     * The tips dialog is dismissed before the VIP page opens, so it is not left showing
     * underneath.
     */
    private void onVipTipsConfirm(View v) {
        if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
            vipTipsDialog.dismiss();
        }

        startFragment(new NewUserVipFragment1());
    }

    /**
     * The bundle keys must match the ones initView reads back.
     */
    public static GameGiftActivityFragment newInstance(String gameName, String gameIcon, int gameId) {
        GameGiftActivityFragment gameGiftActivityFragment = new GameGiftActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gamename", gameName);
        bundle.putString("gameicon", gameIcon);
        bundle.putInt("gameid", gameId);
        gameGiftActivityFragment.setArguments(bundle);
        return gameGiftActivityFragment;
    }


    /**
     * The int id is turned into a string to match getCardid, so 57 matches "57". Only the first
     * match is updated, and the adapter is rebuilt from the mutated cache. Nothing happens while
     * giftList is still null.
     */
    private void markCardObtained(int cardId, final String card) {
        if (giftList != null) {
            for (GameGiftItemVo.GameGiftVo giftVo : giftList.getData()) {
                if (giftVo.getCardid().equals(cardId + "")) {
                    giftVo.setIs_get_card(true);
                    giftVo.setCard(card);
                    break;
                }
            }
            //刷新列表
            adapter.clear();
            adapter.addItem(giftList);
            adapter.notifyDataSetChanged();
        }
    }

    private GiftCardHelper giftCardHelper;

    @Override
    protected String getStateEventTag() {
        // Keys state events by game, so each game's gift page receives only its own events.
        return String.valueOf(gameId);
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_GIFT_STATE;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_gift;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Arguments are read before initList, and gameId stays 0 if no bundle was supplied.
        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
            gameName = getArguments().getString("gamename");
            gameIcon = getArguments().getString("gameicon");
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initActionBackBarAndTitle("领取礼包");

        initList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Status loads before the list, so userGiftStatus is normally set by the time rows can be
        // clicked.
        loadGiftBagState();
    }

    private void initList() {
        recyclerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_f2f2f2));
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(GameGiftItemVo.class, new NewGameGiftItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);

        recyclerView.setAdapter(adapter);
    }

    /**
     * The last OK list with review gifts moved first; markCardObtained edits it in place.
     */
    private GameGiftItemVo giftList;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only this class's request code with RESULT_OK triggers the reload; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            loadGiftBagState();
        }
    }

    public void loadGiftList() {
        if (mViewModel != null) {
            mViewModel.getGameGiftList(gameId, new ResultCallback<GameGiftItemVo>() {
                @Override
                public void onSuccess(GameGiftItemVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (null != data.getData()) {
                                ArrayList<GameGiftItemVo.GameGiftVo> list = new ArrayList<>();
                                //点评礼包置顶
                                for (int i = 0; i < data.getData().size(); i++) {
                                    if (data.getData().get(i).isCommentGift()) {
                                        list.add(0, data.getData().get(i));
                                    } else {
                                        list.add(data.getData().get(i));
                                    }
                                }
                                data.setData(list);
                                GameGiftActivityFragment.this.giftList = data;
                                adapter.clear();
                                adapter.addItem(data);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-OK response only shows the server message, and the adapter
                            // keeps its previous content.
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Placed in onAfter rather than onSuccess, so it does not depend on the state
                    // checks above.
                    showSuccess();
                }
            });
        }
    }

    public void onGiftItemClick(GameGiftItemVo.GameGiftVo data) {
        if (data != null) {
            // A failed login check ends the click with no request made.
            if (!checkLogin()) {
                return;
            }

            // A review gift whose status is "none" must be reviewed before it can be claimed. The
            // user posts a review if certified, or is sent to certification otherwise. When
            // giftList is still null, the click does nothing at all.
            if (data.isCommentGift() && !TextUtils.isEmpty(userGiftStatus) && "none".equals(userGiftStatus)) {
                //点评礼包，未点评
                if (giftList != null) {
                    if (UserInfoModel.getInstance().isSetCertification()) {
                        // Launched for result with requestCode, so a successful post reloads
                        // status and list.
                        startForResult(ForumPostFragment.newInstance(gameId + "", gameIcon, gameName), requestCode);
                    } else {
                        startFragment(CertificationFragment.newInstance());
                        ToastUtils.show("请先实名后发帖");
                    }
                }
                return;
            }
            receiveGiftCard(data);

        }
    }

    /**
     * Claims one gift card. On success, the card is shown through GiftCardHelper and the cached
     * gift is marked obtained. data.getId() is parsed as a decimal integer before marking.
     */
    public void receiveGiftCard(final GameGiftItemVo.GameGiftVo data) {
        if (mViewModel != null) {
            mViewModel.receiveGiftCard(gameId, data.getId(), new ResultCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo cardInfo) {
                    if (cardInfo != null) {
                        if (cardInfo.isStateOK()) {
                            if (null != cardInfo.getData()) {
                                // The helper is created lazily and shared with redeemCard.
                                if (giftCardHelper == null) {
                                    giftCardHelper = new GiftCardHelper(GameGiftActivityFragment.this);
                                }
                                giftCardHelper.showReceivedCard(cardInfo.getData().getCard(), cardFlag, cardSource);
                                markCardObtained(Integer.parseInt(data.getId()), cardInfo.getData().getCard());
                            }
                        } else {
                            // A review gift that fails with either of these two exact server
                            // messages also opens the post or certification page. The server
                            // message is toasted on every failure, redirected or not.
                            if (data.isCommentGift() &&
                                    ("点评未通过,请重新发布".equals(cardInfo.getMsg())
                                            || "您还未发布点评或点评未通过".equals(cardInfo.getMsg()))) {

                                if (UserInfoModel.getInstance().isSetCertification()) {
                                    startForResult(ForumPostFragment.newInstance(gameId + "", gameIcon, gameName), requestCode);
                                } else {
                                    startFragment(CertificationFragment.newInstance());
                                    ToastUtils.show("请先实名后发帖");
                                }

                            }
                            ToastUtils.show(_mActivity, cardInfo.getMsg());
                        }
                    }
                }
            });
        }
    }

    public void openMyCardList() {
        // Opens the card list only after the login check passes.
        if (checkLogin()) {
            startFragment(MyCardListFragment.newInstance());
        }
    }

    /**
     * Unlike receiveGiftCard, a successful redeem only shows the card and leaves the cached list
     * untouched.
     */
    public void redeemCard(int cardId) {
        if (mViewModel != null) {
            mViewModel.redeemGiftCard(gameId, cardId, new ResultCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo cardInfo) {
                    if (cardInfo != null) {
                        if (cardInfo.isStateOK()) {
                            if (null != cardInfo.getData()) {
                                if (giftCardHelper == null) {
                                    giftCardHelper = new GiftCardHelper(GameGiftActivityFragment.this);
                                }
                                giftCardHelper.showRedeemedCard(cardInfo.getData().getCard(), cardFlag, cardSource);
                            }
                        } else {
                            ToastUtils.show(_mActivity, cardInfo.getMsg());
                        }
                    }
                }
            });
        }
    }

    public void showCardDetailDialog(final GameGiftItemVo.GameGiftVo data) {

        // Full screen width, content height, anchored to the bottom. A new dialog is built on every
        // call.
        BottomDialog dialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_card_detail, null), DisplayUtils.getScreenWidth(_mActivity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        final TextView tv_gift_content = dialog.findViewById(R.id.tv_gift_content);
        final TextView tv_gift_usage = dialog.findViewById(R.id.tv_gift_usage);
        final TextView tv_gift_time = dialog.findViewById(R.id.tv_gift_time);
        final TextView tvGiftRequirement = dialog.findViewById(R.id.tv_gift_requirement);
        final LinearLayout llGiftRequirement = dialog.findViewById(R.id.ll_gift_requirement);

        final TextView tv_close = dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(v -> dismissDialog(dialog, v));
        tv_gift_content.setText(data.getCardcontent());
        // An empty usage text falls back to the in-game redemption hint.
        if (!TextUtils.isEmpty(data.getCardusage())) {
            tv_gift_usage.setText(data.getCardusage());
        } else {
            tv_gift_usage.setText("请在游戏内兑换使用");
        }

        // The requirement row is shown only for recharge gifts.
        if (data.isRechargeGift()) {
            llGiftRequirement.setVisibility(View.VISIBLE);
            tvGiftRequirement.setText(data.getGiftRequirement());
        } else {
            llGiftRequirement.setVisibility(View.GONE);
        }

        if (data.isRechargeGift()) {
            StringBuilder validity = new StringBuilder();
            // A need_pay_end of "0" means no end and shows long-term validity. Otherwise both
            // bounds are seconds turned into milliseconds, so a begin of 60 becomes 60000 ms. Both
            // must then parse as longs.
            if ("0".equals(data.getNeed_pay_end())) {
                validity.append("长期有效");
            } else {
                long begin = Long.parseLong(data.getNeed_pay_begin()) * 1000;
                long end = Long.parseLong(data.getNeed_pay_end()) * 1000;
                validity.append(DateUtils.formatTime(begin, "yyyy-MM-dd HH:mm") + "---" + DateUtils.formatTime(end, "yyyy-MM-dd HH:mm"));
            }
            tv_gift_time.setText(validity);
        } else {
            // Non-recharge gifts show the server's expiry label as is.
            tv_gift_time.setText(data.getExpiry_label());
        }

        dialog.show();
    }


    public void showVipTipsDialog() {
        if (vipTipsDialog == null) {
            vipTipsDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_game_detail_vip_tips, null),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }

        // Listeners are reattached on every call, even when the dialog is reused.
        vipTipsDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissVipTipsDialog(v));
        vipTipsDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> onVipTipsConfirm(v));

        vipTipsDialog.show();
    }

    /**
     * Refreshes userGiftStatus, then always requests the list from onSuccess, even when the status
     * response is missing or not OK.
     */
    public void loadGiftBagState() {
        if (mViewModel != null) {
            mViewModel.getUserGiftBagState(String.valueOf(gameId), new ResultCallback<UserGiftBagStateVo>() {
                @Override
                public void onSuccess(UserGiftBagStateVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null && !TextUtils.isEmpty(data.getData().getStatus())) {
                        userGiftStatus = data.getData().getStatus();
                    }
                    loadGiftList();
                }
            });
        }
    }
}
