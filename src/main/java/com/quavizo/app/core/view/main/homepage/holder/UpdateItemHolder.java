/*
 * On bind, the update button builds a VersionUpdater with the holder's context and hands it the
 * bound DataBean, while the close button goes to onCloseClick. That method stores a per-version
 * flag in the SP_VERSION preferences, then asks the hosting NewMainPageCollectionFragment to
 * remove the card. Because the flag is written first, it is kept even when the host is another
 * fragment and the card stays on screen.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.main.homepage.NewMainPageCollectionFragment;
import com.zszsy.gamegh.R;

import app.update.VersionUpdater;
import kd.SpHelper;

/**
 * The home page's "new version" card: version name and update text, a button that opens the
 * update, and a close button that hides the card for this version code.
 */
public class UpdateItemHolder extends BaseItemHolder<VersionVo.DataBean, UpdateItemHolder.ViewHolder> {

    public UpdateItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_version;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VersionVo.DataBean data) {
        // The name is prefixed with v, so 2.3.1 shows as v2.3.1.
        holder.versionText.setText("v" + data.getVersion_name());
        holder.messageText.setText(data.getUpdateContent());
        holder.updateButton.setOnClickListener(v -> new VersionUpdater(mContext).checkAndShow(true, data));
        holder.closeButton.setOnClickListener(v -> onCloseClick(data));
    }

    /** Remembers that this version's card was dismissed, then takes the card off the page. */
    private void onCloseClick(VersionVo.DataBean data) {
        // The key carries the version code: vercode 105 gives HOME_SHOW_VERSION_105. Dismissing
        // one version leaves the flag for every other code unset.
        new SpHelper(mContext, "SP_VERSION").putBoolean("HOME_SHOW_VERSION_" + data.getVercode(), true);
        if (_mFragment instanceof NewMainPageCollectionFragment) {
            ((NewMainPageCollectionFragment) _mFragment).hideVersionItem();
        }
    }

    public static class ViewHolder extends AbsHolder {
        private final TextView versionText;
        private final TextView messageText;
        private final TextView updateButton;
        private final ImageView closeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            versionText = findViewById(R.id.tv_version);
            messageText = findViewById(R.id.tv_update_message);
            updateButton = findViewById(R.id.btn_update);
            closeButton = findViewById(R.id.iv_close);
        }
    }
}
