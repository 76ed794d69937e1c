/*
 * Shows a paged list of games, ordered by "hot" and filtered by one criterion chosen when the
 * fragment is created. newInstance stores type, name and value as arguments. initView reads them,
 * sets the title, adds an explanatory header for three of the types and starts the first load.
 * loadData turns type and value into request parameters and adds the current page number; a
 * refresh resets the page and load-more advances it. The callback replaces the rows on page 1,
 * appends them on later pages, and moves the page counter back when a later page loads nothing.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.SearchViewModel;
import com.zszsy.gamegh.R;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

public class GameListFragment extends BaseListFragment<SearchViewModel>{

    private String type;
    private String name;
    private String value;
    /**
     * One-based page number sent as "page"; onRefresh sets it to 1, onLoadMore raises it, and the
     * callback's onAfter can lower it again.
     */
    private int page = 1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Game rows and the empty-state placeholder each get their own holder, and this fragment
        // is stored on the adapter under tag_fragment.
        return new BaseRecyclerAdapter
                .Builder<>()
                .register(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Later code calls type.equals, so type must not be null; newInstance always puts a "type"
        // argument.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            name = getArguments().getString("name");
            value = getArguments().getString("value");
        }
        initActionBackBarAndTitle(name);
        recyclerView.setLoadingMoreEnabled(true);
        // The cast requires the list's parent to be a LinearLayout; the list gets 20dp side
        // margins and no vertical margins.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.setMargins(DisplayUtils.dip2px(_mActivity,20), 0,DisplayUtils.dip2px(_mActivity,20), 0);
        recyclerView.setLayoutParams(params);

        // The header is attached only for data_exchange, cloud and accelerate, and all other types
        // show no header.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_game_list_header, null);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        if (type.equals("data_exchange")){
            // Only the value "1" gives the shared-data text; any other value, including null,
            // gives the not-shared text.
            if ("1".equals(value)){
                tvText.setText("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设置玩的角色是相同的。");
            }else {
                tvText.setText("安卓端和苹果端角色数据不互通。例如，你使用安卓设备只能获取安卓角色数据，无法获取苹果数据。");
            }
            recyclerView.addHeaderView(view);
        }else if (type.equals("cloud")) {
            tvText.setText("以下游戏可通过“个人中心-云挂机”入口进行游戏挂机。不占手机内存，24小时不掉线哦！");
            recyclerView.addHeaderView(view);
        }else if (type.equals("accelerate")) {
            tvText.setText("以下游戏支持加速功能。安装进入游戏后，通过游戏内加速浮标开启加速。\n*可能存在部分机型适配问题无法正常加速");
            recyclerView.addHeaderView(view);
        }
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before the request, and onAfter lowers it again if nothing loads.
        page ++;
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadData();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getPageSize() {
        return 12;
    }

    private void loadData() {
        if (mViewModel != null){
            // A TreeMap keeps the parameters sorted by key. isFirst, unshared and refund send a
            // fixed "1" and ignore value, while an unlisted type sends only order and page.
            Map<String, String> map = new TreeMap<>();
            if (type.equals("isFirst")) {
                map.put("is_first", "1");
            }else if (type.equals("genre")){
                map.put("genre_ids", value);
            } else if(type.equals("rebate")){
                map.put("rebate_type", value);
            }else if(type.equals("game_mode")){
                map.put("game_mode", value);
            }else if(type.equals("data_exchange")){
                map.put("data_exchange", value);
            }else if(type.equals("accelerate")){
                map.put("accelerate", value);
            }else if(type.equals("cloud")){
                map.put("cloud", value);
            } else if (type.equals("unshared")) {
                map.put("unshared","1");
            } else if (type.equals("refund")) {
                map.put("refund","1");
            }

            map.put("order", "hot");
            map.put("page", String.valueOf(page));
            // Captures the page this request is for, so onAfter can tell whether a refresh or
            // another load has changed page since.
            final int requestPage = page;
            mViewModel.getGameList(map, new ResultCallback<GameListVo>() {

                // Set only when the response state is OK, so a null or failed response leaves it
                // false.
                private boolean loaded;

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(GameListVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            loaded = true;
                            // An empty result on page 1 clears the list and shows the placeholder.
                            // On a later page the rows already shown stay, and either way
                            // load-more stops.
                            if (data.getData() == null || data.getData().isEmpty()) {
                                if (page == 1) {
                                    clearData();
                                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                }
                                setNoMoreData(true);
                                notifyAdapterChanged();
                            } else {
                                if (page == 1) {
                                    clearData();
                                }
                                appendData(data.getData());
                                notifyAdapterChanged();
                            }
                        } else {
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // For example, load-more moves the page from 2 to 3 and the request fails:
                    // page equals requestPage (3) and is above 1, so page goes back to 2 and the
                    // next load-more asks for 3 again. If a refresh has reset the page meanwhile,
                    // nothing is rolled back.
                    if (!loaded && page == requestPage && page > 1) {
                        page--;
                    }
                    // Runs after success and failure alike, so the loading state always ends.
                    showSuccess();
                    finishLoading();
                }
            });
        }
    }

    public static GameListFragment newInstance(String type,String name,String value){
        GameListFragment gameListFragment=new GameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("name",name);
        bundle.putString("value",value);
        gameListFragment.setArguments(bundle);
        return gameListFragment;
    }
}
