package com.quavizo.app.core.view.bipartition;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameExtraVo;
import com.quavizo.app.core.view.bipartition.holder.AddPackageInfoHolder;
import com.quavizo.app.core.view.bipartition.holder.PackageInfoItemHolder;
import com.quavizo.app.core.vm.bipartition.BipartitionViewModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import bean.GameItemBean;
import db.PackageDbHelper;
import kd.SpHelper;
import utils.ToastUtils;

/**
 * The dual-open space (games run in the dual-open plugin), opened from the user page once the plugin is installed:
 * the games kept in the space, and a cell that adds one of the games downloaded in the app. The kept games are
 * stored on the device (preferences "bipartition", key "games").
 */
public class BipartitionListFragment extends BaseFragment<BipartitionViewModel> {

    /** The cell that adds a game (AddPackageInfoHolder's item). */
    private static final String ADD_CELL = "add";

    private BaseRecyclerAdapter adapter;

    public static BipartitionListFragment newInstance() {
        return new BipartitionListFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bipartition_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.bipartition_list_title));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        adapter = new BaseRecyclerAdapter.Builder()
                .register(String.class, new AddPackageInfoHolder(_mActivity))
                .register(GameItemBean.class, new PackageInfoItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        showGames();
    }

    /** Offers the games downloaded in the app that the space doesn't hold yet; the one picked joins the space. */
    public void showSelectGameDialog() {
        List<GameItemBean> kept = keptGames();
        List<GameItemBean> choices = new ArrayList<>();
        List<Progress> downloads = DownloadManager.getInstance().getAll();
        for (Progress progress : downloads == null ? new ArrayList<Progress>() : downloads) {
            if (progress != null && progress.extra1 instanceof GameExtraVo && indexOf(kept, progress.tag) < 0) {
                GameExtraVo game = (GameExtraVo) progress.extra1;
                choices.add(new GameItemBean(game.getGameid(), game.getGame_type(), game.getGamename(),
                        game.getGameicon(), game.getClient_package_name(), progress.tag));
            }
        }
        if (choices.isEmpty()) {
            ToastUtils.show(getString(R.string.bipartition_no_game_to_add));
            return;
        }
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = choices.get(i).getGamename();
        }
        new AlertDialog.Builder(_mActivity)
                .setTitle(R.string.bipartition_add_game)
                .setItems(names, (dialog, which) -> {
                    kept.add(choices.get(which));
                    keepGames(kept);
                    showGames();
                })
                .show();
    }

    /** Reports a finished download of game {@code gameid}: its record {@code id}, {@code type} and time (ms). */
    public void reportDownloadTime(int id, int type, long downloadTime, int gameid) {
        mViewModel.reportDownloadTime(id, type, downloadTime, gameid);
    }

    /**
     * The options of a kept game ({@code type} 0: installed in the space, 1: not yet): its detail page, or taking
     * it out of the space (and its package, when installed).
     */
    public void showPackageOptions(GameItemBean item, int type) {
        new AlertDialog.Builder(_mActivity)
                .setTitle(item.getGamename())
                .setItems(new String[]{getString(R.string.bipartition_game_detail), getString(R.string.bipartition_remove)},
                        (dialog, which) -> {
                            if (which == 0) {
                                goGameDetail(item.getGameid(), item.getGame_type());
                                return;
                            }
                            List<GameItemBean> kept = keptGames();
                            int index = indexOf(kept, item.getGame_download_tag());
                            if (index >= 0) {
                                kept.remove(index);
                                keepGames(kept);
                            }
                            if (type == 0) {
                                new PackageDbHelper(_mActivity).delete(item.getPackage_name());
                            }
                            showGames();
                        })
                .show();
    }

    private void showGames() {
        List<Object> items = new ArrayList<>(keptGames());
        items.add(ADD_CELL);
        adapter.setDatas(items);
        adapter.notifyDataSetChanged();
    }

    private List<GameItemBean> keptGames() {
        String json = new SpHelper(_mActivity, "bipartition").getString("games");
        List<GameItemBean> games = json.isEmpty() ? null
                : new Gson().<List<GameItemBean>>fromJson(json, new TypeToken<List<GameItemBean>>() {
        }.getType());
        return games == null ? new ArrayList<>() : games;
    }

    private void keepGames(List<GameItemBean> games) {
        new SpHelper(_mActivity, "bipartition").putString("games", new Gson().toJson(games));
    }

    private static int indexOf(List<GameItemBean> games, String downloadTag) {
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getGame_download_tag() != null && games.get(i).getGame_download_tag().equals(downloadTag)) {
                return i;
            }
        }
        return -1;
    }
}
