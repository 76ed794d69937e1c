package com.quavizo.app.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.zszsy.gamegh.R;

import java.util.List;
import java.util.Map;

/**
 * A holder that inflates {@link #getLayoutResId()} for each row, hands the adapter's tags to the row view and
 * takes its screen ({@code _mFragment}) from the tag R.id.tag_fragment.
 */
public abstract class BaseItemHolder<T, VH extends AbsHolder> extends ItemHolder<T, VH> {

    protected Context mContext;
    protected BaseFragment _mFragment;

    public BaseItemHolder(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutResId();

    public abstract VH createViewHolder(View view);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T data);

    /** Called once for each row view made, after the tags are on it. */
    protected void initView(View itemView) {
    }

    @Override
    public VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(getLayoutResId(), parent, false);
        for (Map.Entry<Integer, Object> tag : tags.entrySet()) {
            view.setTag(tag.getKey(), tag.getValue());
        }
        Object fragment = tags.get(R.id.tag_fragment);
        if (fragment instanceof BaseFragment) {
            _mFragment = (BaseFragment) fragment;
        }
        initView(view);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    /** Opens the page a server row names (its page_type and param). */
    protected void jumpToPage(String pageType, AppBaseJumpInfoBean.ParamBean param) {
        jumpToPage(new AppBaseJumpInfoBean(pageType, param));
    }

    protected void jumpToPage(AppBaseJumpInfoBean jumpInfo) {
        FragmentActivity activity = _mFragment != null ? _mFragment.getActivity()
                : mContext instanceof FragmentActivity ? (FragmentActivity) mContext : null;
        if (activity != null) {
            new JumpHelper(activity).jump(jumpInfo);
        }
    }
}
