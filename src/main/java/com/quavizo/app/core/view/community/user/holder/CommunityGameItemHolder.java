/*
 * Binds a game the user has played to a list item: icon, name, play time in hours, and an action
 * button whose label depends on whether the game's client package is installed on the device. The
 * card, icon and name each open the game's detail page. The button either launches the installed
 * app or opens the detail page through the three-argument goGameDetail. Every tap does nothing
 * unless _mFragment is set, and an offline game shows a warning toast instead of navigating.
 */
package com.quavizo.app.core.view.community.user.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.zszsy.gamegh.R;

import s9.ApkInstaller;
import util.DisplayUtils;
import utils.ToastUtils;

import imageloader.ImageLoader2;

public class CommunityGameItemHolder extends BaseItemHolder<GameInfoVo, CommunityGameItemHolder.ViewHolder> {

    private float scale;

    BaseFragment fragment;

    public CommunityGameItemHolder(Context context) {
        super(context);
        scale = DisplayUtils.getDensity(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        fragment = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {

        ImageLoader2.loadIcon(mContext, data.getGameicon(), holder.gameIcon);

        holder.gameName.setText(data.getGamename());

        // A duration of zero or below shows a dash; a duration of 12 shows "12小时".
        if (data.getPlay_duration() > 0) {
            holder.hours.setText(data.getPlay_duration() + "小时");
        } else {
            holder.hours.setText("-");
        }

        //设置下载按钮
        if (ApkInstaller.isInstalled(mContext, data.getClient_package_name())) {
            // The install check runs on each bind, so the label reflects install state at bind
            // time; onPlayClick checks again when the button is tapped.
            holder.playButton.setText("开始玩");
        } else {
            holder.playButton.setText("下载");
        }

        // The card, icon and name taps all lead to the same detail navigation; only the play
        // button behaves differently.
        holder.rootView.setOnClickListener(view -> {
            onCardClick(data, view);
        });
        holder.gameIcon.setOnClickListener(view -> {
            onIconClick(data, view);
        });
        holder.gameName.setOnClickListener(view -> {
            onNameClick(data, view);
        });
        holder.playButton.setOnClickListener(view -> {
            onPlayClick(data, view);
        });

    }

    /**
     * This opens the detail page by game id and type, but only while the game is online.
     */
    private void onCardClick(GameInfoVo vo, View view) {
        if (_mFragment != null) {
            if (vo.isGameOnline()) {
                _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
            } else {
                ToastUtils.showWarning("该游戏已退出江湖");
            }
        }
    }

    private void onIconClick(GameInfoVo vo, View view) {
        if (_mFragment != null) {
            if (vo.isGameOnline()) {
                _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
            } else {
                ToastUtils.showWarning("该游戏已退出江湖");
            }
        }
    }

    private void onNameClick(GameInfoVo vo, View view) {
        if (_mFragment != null) {
            if (vo.isGameOnline()) {
                _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
            } else {
                ToastUtils.showWarning("该游戏已退出江湖");
            }
        }
    }

    private void onPlayClick(GameInfoVo vo, View view) {
        if (_mFragment != null) {
            if (vo.isGameOnline()) {
                // Install state is checked again at tap time, since the label was set at bind time
                // and may no longer match the device.
                boolean installed = ApkInstaller.isInstalled(mContext, vo.getClient_package_name());
                if (installed) {
                    //表示已安装
                    ApkInstaller.openApp(mContext, vo.getClient_package_name());
                } else {
                    // When the game is not installed, the detail page is opened through the
                    // three-argument goGameDetail, passing true.
                    _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type(), true);
                }
            } else {
                ToastUtils.showWarning("该游戏已退出江湖");
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_community_game;
    }

    public class ViewHolder extends AbsHolder {
        public LinearLayout rootView;
        public ImageView gameIcon;
        public TextView gameName;
        public TextView hours;

        public TextView playButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = findViewById(R.id.ll_rootView);
            gameIcon = findViewById(R.id.gameIconIV);
            gameName = findViewById(R.id.tv_gamename);
            hours = findViewById(R.id.tv_hour);
            playButton = findViewById(R.id.tv_play);
        }
    }
}
