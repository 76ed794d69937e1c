/*
 * Binds one game-activity entry to a list row and routes taps on it. onBindViewHolder sets the row
 * margins from its position, then fills in the title, a period label built from the begin and end
 * times, the newest tag and an action label chosen by rebate_apply_type. It also points the row's
 * click listener at one of four open methods, picked by that same type. The action button gets its
 * own listener, onRebateActionClick, which repeats the same per-type routing. Every navigation
 * goes through the inherited _mFragment and does nothing while it is null.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

public class GameDetailActivityItemHolder1 extends BaseItemHolder<GameActivityListVo.ItemBean, GameDetailActivityItemHolder1.ViewHolder> {

    private float density;

    public GameDetailActivityItemHolder1(Context context) {
        super(context);
        density = DisplayUtils.getDensity(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_item_activity_list;
    }

    /**
     * Each row gets 15dp margins on the left and right. Every row except the one at listSize-1
     * also gets a 10dp bottom gap, so rows are spaced apart and the last one sits flush. Both
     * branches set all four margins, so a recycled view never keeps a bottom margin from its
     * earlier position.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameActivityListVo.ItemBean data) {
        if(holder.getLayoutPosition()!=listSize-1){
            // The cast means the item root's parent must be a RelativeLayout, even though rootView
            // itself is a LinearLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.rootView.getLayoutParams();
            layoutParams.setMargins(DisplayUtils.dip2px(mContext, 15),0, DisplayUtils.dip2px(mContext, 15),DisplayUtils.dip2px(mContext, 10));
            holder.rootView.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.rootView.getLayoutParams();
            layoutParams.setMargins(DisplayUtils.dip2px(mContext, 15),0, DisplayUtils.dip2px(mContext, 15),0);
            holder.rootView.setLayoutParams(layoutParams);
        }
        if (null != data) {
            holder.activityNameView.setText(data.getTitle());
            // The timestamps are in seconds. Appending "000" to the string before parsing
            // multiplies the value by 1000, turning it into the milliseconds DateUtils.formatTime
            // takes. For example, 1234 becomes 1234000.
            holder.activityContentView.setText(DateUtils.formatTime(Long.parseLong(data.getCreate_time()+"000"),"yyyy-MM-dd HH:mm"));

            // A time of zero means it is unset, which gives four labels. With both times set, it
            // shows a limited-time range "MM月dd日-MM月dd日". With only a begin time, it shows a
            // long-term activity starting from that day. With only an end time, it shows a
            // limited-time activity running until that day. With neither, it shows a long-term
            // activity marked as ongoing.
            if(0 != data.getBegin_time() && 0 !=data.getEnd_time()){
                holder.activityContentView.setText("限时活动："+DateUtils.formatTime(Long.parseLong(data.getBegin_time()+"000"),"MM月dd日")+"-"+DateUtils.formatTime(Long.parseLong(data.getEnd_time()+"000"),"MM月dd日"));
            }else if(0 != data.getBegin_time() && 0 ==data.getEnd_time()){
                holder.activityContentView.setText("长期活动："+DateUtils.formatTime(Long.parseLong(data.getBegin_time()+"000"),"MM月dd日")+"起");
            }else if(0 == data.getBegin_time() && 0 !=data.getEnd_time()){
                holder.activityContentView.setText("限时活动：截至"+DateUtils.formatTime(Long.parseLong(data.getEnd_time()+"000"),"MM月dd日"));
            }else{
                holder.activityContentView.setText("长期活动：进行中");
            }


            // The tag is shown only when is_newest is true. Otherwise it is GONE, so it takes no
            // space.
            holder.activityTagView.setVisibility(data.isIs_newest()?View.VISIBLE:View.GONE);

            // The types map to the labels view (0), apply (1), auto grant (2) and contact customer
            // service (3). All four use white text on the same gradient background, so only the
            // label and the row's click target differ.
            if(data.getRebate_apply_type() == 0 ){
                holder.activityActionView.setText("查看");
                holder.activityActionView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.activityActionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                holder.rootView.setOnClickListener(view -> openViewUrl(data,view));
            }else if(data.getRebate_apply_type() == 1){
                holder.activityActionView.setText("申请");
                holder.activityActionView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.activityActionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                holder.rootView.setOnClickListener(view -> openRebateUrl(data, view));
            }else if(data.getRebate_apply_type() == 2){
                holder.activityActionView.setText("自动发放");
                holder.activityActionView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.activityActionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                holder.rootView.setOnClickListener(view -> openAutoGrantUrl(data,view));
            }else if(data.getRebate_apply_type() == 3){
                holder.activityActionView.setText("联系客服");
                holder.activityActionView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.activityActionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                holder.rootView.setOnClickListener(view -> openKefuCenter(view));
            }

            // Writing the constant first means a null news_status counts as not "strategy", so the
            // content layout stays visible.
            if("strategy".equals(data.getNews_status())){
                holder.activityContentLayout.setVisibility(View.GONE);
            }else{
                holder.activityContentLayout.setVisibility(View.VISIBLE);
            }
        }
        // The action button's taps go to onRebateActionClick rather than to the row's listener.
        holder.activityActionView.setOnClickListener(view -> onRebateActionClick(data,view));
    }
    private void openViewUrl(GameActivityListVo.ItemBean data, View v){
        if(null != _mFragment){
            //跳转页面
            BrowserActivity.start(_mFragment.getActivity(), data.getUrl());
        }
    }

    /**
     * Runs only when _mFragment.checkLogin() returns true. The current user's uid and token are
     * inserted before the fragment: for example, "p?a=1#/r" becomes "p?a=1&uid=U&token=T#/r". The
     * split result at index 1 is read, so the URL must contain a '#'. The two booleans are passed
     * to BrowserActivity.start as they stand.
     */
    private void openRebateUrl(GameActivityListVo.ItemBean data, View v) {
        if(null != _mFragment && _mFragment.checkLogin()){
            UserInfoVo.DataBean dataBean = UserInfoModel.getInstance().getUserInfo();
            String url = data.getRebate_url();
            url = url.split("#")[0]+"&uid="+dataBean.getUid()+"&token="+dataBean.getToken()+"#"+ url.split("#")[1];
            //跳转页面
            BrowserActivity.start(_mFragment.getActivity(), url, true, false);
        }
    }
    /**
     * Opens the entry's plain url, the same as openViewUrl, not its rebate_url.
     */
    private void openAutoGrantUrl(GameActivityListVo.ItemBean data, View v){
        if(null != _mFragment){
            //跳转页面
            BrowserActivity.start(_mFragment.getActivity(), data.getUrl());
        }
    }
    /**
     * Pushes a new NewKefuCenterFragment onto the hosting fragment.
     */
    private void openKefuCenter(View v){
        if(null != _mFragment){
            _mFragment.startFragment(new NewKefuCenterFragment());
        }
    }

    /**
     * Repeats the row routing for the action button. Null data, or a type outside 0 to 3, does
     * nothing.
     */
    private void onRebateActionClick(GameActivityListVo.ItemBean data, View v) {
        if (data != null) {
            if(data.getRebate_apply_type() == 0 ){
                if (null != _mFragment) {
                    //跳转页面
                    BrowserActivity.start(_mFragment.getActivity(), data.getUrl());
                }
            }else if(data.getRebate_apply_type() == 1){
                // The same login check and URL building as openRebateUrl: uid and token go before
                // the '#' part.
                if(null != _mFragment && _mFragment.checkLogin()){
                    UserInfoVo.DataBean dataBean = UserInfoModel.getInstance().getUserInfo();
                    String url = data.getRebate_url();
                    url = url.split("#")[0]+"&uid="+dataBean.getUid()+"&token="+dataBean.getToken()+"#"+ url.split("#")[1];
                    //跳转页面
                    BrowserActivity.start(_mFragment.getActivity(), url, true, false);
                }
            }else if(data.getRebate_apply_type() == 2){

                if (null != _mFragment) {
                    //跳转页面
                    BrowserActivity.start(_mFragment.getActivity(), data.getUrl());
                }
            }else if(data.getRebate_apply_type() == 3){
                if(null != _mFragment){
                    _mFragment.startFragment(new NewKefuCenterFragment());
                }
            }
        }
    }


    /**
     * Looks up the six views by id once per inflated row, so each bind reuses them without
     * searching again.
     */
    public class ViewHolder extends AbsHolder {
        private TextView activityNameView;
        private TextView activityTagView;
        private TextView activityContentView;
        private TextView activityActionView;
        private LinearLayout rootView;
        private LinearLayout activityContentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            activityNameView = (TextView) itemView.findViewById(R.id.tv_activity_name);
            activityTagView = (TextView) itemView.findViewById(R.id.tv_activity_tag);
            activityContentView = (TextView) itemView.findViewById(R.id.tv_activity_content);
            activityActionView = (TextView) itemView.findViewById(R.id.tv_activity_action);
            rootView = (LinearLayout) itemView.findViewById(R.id.ll_rootView);
            activityContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_activi_content);
        }
    }
}
