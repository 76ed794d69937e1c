/*
 * A game search page on BaseListFragment. A search box goes into the fixed top area. search() and
 * load-more both call loadGames, which sends the keyword, the order and the page through the view
 * model, using the base class's pageCallback. Pull refresh is off, so the rows change only through
 * a new search or the next page. onGameSelected, reached by the result rows through the fragment
 * tag, updates a search history kept in SpHelper.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.game.holder.GameSearchComplexItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.SearchViewModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kd.SpHelper;
import utils.ToastUtils;

/**
 * The game search page: a keyword box over the games whose name holds the keyword, most played first, 12 a page.
 */
public class GameSearchFragment extends BaseListFragment<SearchViewModel> {

    private EditText keywordView;
    /**
     * The last keyword searched. Load-more sends this value, even if the box has been edited
     * since.
     */
    private String keyword = "";
    /**
     * The page being asked for; a new search sets it to 1.
     */
    private int page = 1;

    /**
     * A game picked from the search results: its name goes first in the search history (SpHelper "game_search",
     * key "search_history", newline-separated, the 10 latest).
     */
    public void onGameSelected(GameInfoVo game) {
        SpHelper history = new SpHelper("game_search");
        // The picked name goes first, and saved names follow in their old order with repeats
        // skipped, up to 10 in all. For example, saved "B\nA\nC" and picking A gives "A\nB\nC".
        List<String> names = new ArrayList<>();
        names.add(game.getGamename());
        String saved = history.getString("search_history");
        // With no saved history, only the picked name is stored.
        if (!TextUtils.isEmpty(saved)) {
            for (String name : saved.split("\n")) {
                if (!names.contains(name) && names.size() < 10) {
                    names.add(name);
                }
            }
        }
        history.putString("search_history", TextUtils.join("\n", names));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new GameSearchComplexItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageSize() {
        return 12;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_search_title));
        // The parent is given only for layout parameters; the next line adds the box by hand.
        View box = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_search_box, fixTopLayout, false);
        fixTopLayout.addView(box);
        keywordView = box.findViewById(R.id.et_search);
        // The keyboard's search key also runs search(). Returning true consumes it; other actions
        // are left to the default.
        keywordView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        box.findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // With pull refresh off, search() is the only way to load page 1.
        enablePullRefresh(false);
    }

    /** Searches for the keyword in the box (trimmed); an empty box searches nothing. */
    private void search() {
        keyword = keywordView.getText().toString().trim();
        // An empty box after trimming shows the hint and sends nothing, so the current rows stay.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(_mActivity, getString(R.string.game_search_hint));
            return;
        }
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page goes up before the request. loadGames hands pageCallback a lambda that lowers
        // it again.
        page++;
        loadGames();
    }

    /** A refused search shows its message as a plain toast. */
    @Override
    protected void onPageRefused(String msg) {
        ToastUtils.show(_mActivity, msg);
    }

    /** The page {@code page} of the games named with the keyword ("kw"), most played first. */
    private void loadGames() {
        if (mViewModel == null) {
            return;
        }
        // A TreeMap keeps the parameters in key order: kw, order, page.
        Map<String, String> params = new TreeMap<>();
        params.put("kw", keyword);
        params.put("order", "hot");
        params.put("page", String.valueOf(page));
        // pageCallback gets three things: a supplier of the current page, GameListVo::getData to
        // pull out the rows, and the lambda that steps page back.
        mViewModel.getGameList(params, pageCallback(() -> page, GameListVo::getData, () -> page--));
    }
}
