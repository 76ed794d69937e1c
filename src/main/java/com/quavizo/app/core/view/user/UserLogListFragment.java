/*
 * Shows the entries collected in NetLog.logs as a one-off list of strings, with a header that can
 * clear or copy them and a title-bar button that turns logging off. Paging and pull-to-refresh are
 * turned off because the list is filled once in initView from the shared log list. The clear and
 * close actions edit that same static list, so they affect every other reader of NetLog.
 */
package com.quavizo.app.core.view.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.UserLogItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import app.network.NetLog;

import kd.SpHelper;

import registry.ActivityRegistry;

import util.DisplayUtils;
import utils.ToastUtils;

public class UserLogListFragment extends BaseListFragment<UserViewModel> {

    /**
     * Log entries are plain String items, and EmptyDataVo items use the empty-state holder.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(String.class, new UserLogItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build().putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * Width is set to the screen width because the view is inflated with no parent, so layout
     * params are not taken from the XML root.
     */
    private void initHeaderView(){
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_user_log_head,null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(_mActivity),ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        headerView.findViewById(R.id.tv_clear).setOnClickListener(v -> onClearClick(v));
        headerView.findViewById(R.id.tv_copy).setOnClickListener(v -> onCopyClick(v));
        addHeaderView(headerView);
    }

    /**
     * Clears both the shared log list and the adapter's own data, so the list and the log agree
     * afterwards.
     */
    private void onClearClick(View view){
        NetLog.logs.clear();
        clearData();
        notifyAdapterChanged();
    }

    /**
     * Each entry is followed by a blank line. An empty log still copies an empty string, and the
     * toast only appears when copyToClipboard returns true.
     */
    private void onCopyClick(View view){
        String content = "";
        for (int i = 0; i < NetLog.logs.size(); i++){
            content += NetLog.logs.get(i) + "\n\n";
        }

        if(DateUtils.copyToClipboard(_mActivity, content)){
            ToastUtils.showSuccess("复制成功");
        }
    }

    public View createTitleRightView(){

        LinearLayout linearLayout = new LinearLayout(_mActivity);

        TextView textView = new TextView(_mActivity);
        textView.setText("关闭记录");
        // Padding is in dp scaled by the inherited density, e.g. at density 3 this gives 15px on
        // the left and 24px on the right.
        final int leftPadding = (int) (5 * density);
        final int rightPadding = (int) (8 * density);
        textView.setPadding(leftPadding, 0, rightPadding, 0);

        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#232323"));
        textView.setGravity(Gravity.CENTER);

        // The height is fixed at 30dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int) (30 * density));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(0,0,0,0);
        textView.setLayoutParams(layoutParams);

        textView.setOnClickListener(v -> onCloseClick(v));

        linearLayout.setBackgroundResource(R.drawable.shape_fafafa_big_radius_with_f2f2f2_line);
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * Saves SHOW_USER_LOG as false and stops collection by clearing NetLog.enabled and the logs.
     * It also removes the host activity's simple class name from ActivityRegistry, then pops this
     * fragment.
     */
    private void onCloseClick(View view){
        SpHelper spHelper = new SpHelper("SP_COMMON_NAME");
        spHelper.putBoolean("SHOW_USER_LOG",false);

        NetLog.enabled = false;
        NetLog.logs.clear();

        if(ActivityRegistry.contains(_mActivity.getClass().getSimpleName())){
            ActivityRegistry.remove(_mActivity.getClass().getSimpleName());
        }
        pop();
    }

    public static UserLogListFragment newInstance(){
        UserLogListFragment fragment = new UserLogListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.USER_LOG_LIST_KEY;
    }

    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }

    @Override
    protected String getStateEventTag() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("日志列表");

        FrameLayout titleRight = (FrameLayout) this.findViewById(R.id.fl_title_right);
        titleRight.addView(createTitleRightView());

        setTitleLayout(2);
        setContentBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_f2f2f2));

        enableLoadMore(false);
        enablePullRefresh(false);

        // The header is added before appendData so it sits above the log rows.
        initHeaderView();

        appendData(NetLog.logs);

        showSuccess();
    }
}
