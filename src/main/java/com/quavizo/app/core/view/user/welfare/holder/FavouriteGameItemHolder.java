/*
 * Extends the normal game row for a favourites list so that a long press opens a confirmation
 * dialog to remove the game. Games that are no longer online also show a toast on a plain tap. The
 * owning fragment is read from the item view's tag in initView. Confirming in the dialog dismisses
 * it and hands the game to that fragment's cancelFavouriteGame.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.welfare.MyFavouriteGameListFragment;

import util.DisplayUtils;
import utils.ToastUtils;

import dialog.BottomDialog;

public class FavouriteGameItemHolder extends GameNormalItemHolder {
    private float density;
    BaseFragment fragment;

    public FavouriteGameItemHolder(Context context) {
        super(context);
        density = DisplayUtils.getDensity(context);
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
        // The fragment comes from a view tag set elsewhere; when the tag is absent or holds
        // another fragment type, removal does nothing.
        fragment = (BaseFragment) itemView.getTag(com.zszsy.gamegh.R.id.tag_sub_fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull GameNormalItemHolder.ViewHolder holder, @NonNull GameInfoVo data) {
        super.onBindViewHolder(holder, data);
        // Only offline games get their tap replaced by the toast; online games keep whatever click
        // handling the parent bind set.
        if (!data.isGameOnline()) {
            holder.rootLayout.setOnClickListener(FavouriteGameItemHolder::showDelistTips);
        }
        // Every game, online or not, gets the long-press removal dialog.
        holder.rootLayout.setOnLongClickListener(view -> showRemoveDialog(data,view));
    }

    private static void showDelistTips(View v) {
        // The toast tells the user the game is offline and that a long press removes it from
        // favourites.
        ToastUtils.show("游戏已下线，请长按取消收藏");
    }

    private boolean showRemoveDialog(GameInfoVo game,View v){
        // A new dialog is inflated on each long press; the cancel and confirm buttons are looked
        // up inside it and given handlers that close over this game.
        BottomDialog dialog = new BottomDialog(mContext, LayoutInflater.from(mContext).inflate(com.zszsy.gamegh.R.layout.layout_dialog_collection_delist_tips, null), -1, -2, Gravity.CENTER);
        dialog.findViewById(com.zszsy.gamegh.R.id.tv_cancel).setOnClickListener(click->FavouriteGameItemHolder.dismissDialog(dialog, click));
        dialog.findViewById(com.zszsy.gamegh.R.id.tv_confirm).setOnClickListener(click->confirmRemove(dialog,game, click));
        dialog.show();
        // Returning true reports the long click as consumed to the view.
        return true;
    }

    private static void dismissDialog(BottomDialog dialog, View view){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    /**
     * The dialog is closed before removal, so the fragment's work happens after the dismiss.
     */
    private void confirmRemove(BottomDialog dialog, GameInfoVo gameInfo, View view){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        removeFavourite(gameInfo);
    }
    private void removeFavourite(GameInfoVo gameInfo){
        // The instanceof check alone already rejects null; removal is delegated to the fragment,
        // and this holder does not change its list.
        if (fragment != null && fragment instanceof MyFavouriteGameListFragment){
            ((MyFavouriteGameListFragment)fragment).cancelFavouriteGame(gameInfo);
        }
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    public class ViewHolder extends GameNormalItemHolder.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }


    @Override
    public int getLayoutResId() {
        return com.zszsy.gamegh.R.layout.item_favourite_game;
    }
}
