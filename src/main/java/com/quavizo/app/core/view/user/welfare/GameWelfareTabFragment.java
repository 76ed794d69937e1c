/*
 * Shows one of three child fragments (MyPlayGameFragment, MyFavouriteGameListFragment,
 * MyUserReserveFragment) inside this screen, switched by three tab labels. initView reads the
 * starting tab from the arguments, then bindView creates the children, gives each label a listener
 * that calls switchFragment and then updateTabStyle, and simulates a click on the starting label.
 * switchFragment adds a child to ll_perch the first time it is shown and afterwards only hides and
 * shows it, so a child keeps its views while another is in front. currentFragment is the state
 * that these calls share.
 */
package com.quavizo.app.core.view.user.welfare;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.mvvm.base.BaseMvvmFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.vm.user.welfare.MyCouponsListViewModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

public class GameWelfareTabFragment extends BaseFragment<MyCouponsListViewModel> {
    private TextView subscribeTab;
    private TextView collectionTab;
    private TextView playTab;
    private TextView tipsView;
    /**
     * Stays 0, which selects the play tab, when the fragment has no arguments.
     */
    private int tabIndex;

    //当前fragment
    private BaseMvvmFragment currentFragment;
    BaseMvvmFragment reserveFragment;
    BaseMvvmFragment favouriteFragment;
    BaseMvvmFragment playFragment;

    private void switchFragment(BaseMvvmFragment fragment) {
        // Clicking the tab that is already active starts no transaction, but its listener still
        // calls updateTabStyle.
        if (currentFragment == fragment) {
            return;
        }
        // The children are registered with the activity's support fragment manager, and their
        // container is ll_perch.
        FragmentTransaction transaction = _mActivity.getSupportFragmentManager().beginTransaction();
        // Hiding the previous child and adding or showing the new one happen in a single
        // transaction, so both changes are committed together.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, but that change may then be lost if the activity is restored.
            transaction.add(R.id.ll_perch, fragment).commitAllowingStateLoss();
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    /**
     * Index 0 highlights playTab, 1 collectionTab and 2 subscribeTab in blue bold with the white
     * outlined background. The other two tabs go grey and normal weight. The tip is shown for
     * indexes 0 and 1 and hidden for 2. Any other index leaves every view unchanged.
     */
    private void updateTabStyle(int index) {
        switch (index) {
            case 0: {
                subscribeTab.setTextColor(Color.parseColor("#666666"));
                subscribeTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                subscribeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                collectionTab.setTextColor(Color.parseColor("#666666"));
                collectionTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                collectionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                playTab.setTextColor(Color.parseColor("#4E76FF"));
                playTab.setBackgroundResource(R.drawable.shape_big_radius_white_line_4e76ff);
                playTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText("— 近期30日内登陆过的游戏 —");
                tipsView.setTextColor(Color.parseColor("#ADADAD"));
                tipsView.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            }
            case 1: {
                subscribeTab.setTextColor(Color.parseColor("#666666"));
                subscribeTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                subscribeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                collectionTab.setTextColor(Color.parseColor("#4E76FF"));
                collectionTab.setBackgroundResource(R.drawable.shape_big_radius_white_line_4e76ff);
                collectionTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                playTab.setTextColor(Color.parseColor("#666666"));
                playTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                playTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText("长按可取消收藏");
                tipsView.setTextColor(Color.parseColor("#232323"));
                tipsView.setBackgroundResource(R.drawable.shape_f6f6f6_radius);
                break;
            }
            case 2: {
                subscribeTab.setTextColor(Color.parseColor("#4E76FF"));
                subscribeTab.setBackgroundResource(R.drawable.shape_big_radius_white_line_4e76ff);
                subscribeTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                collectionTab.setTextColor(Color.parseColor("#666666"));
                collectionTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                collectionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                playTab.setTextColor(Color.parseColor("#666666"));
                playTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                playTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tipsView.setVisibility(View.GONE);
                break;
            }

        }
    }

    /**
     * tab uses the same numbering as updateTabStyle. Values outside 0 to 2 fall back to the play tab
     * in bindView.
     */
    public static GameWelfareTabFragment newInstance(int tab) {
        GameWelfareTabFragment fragment = new GameWelfareTabFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void bindView() {
        subscribeTab = (TextView) findViewById(R.id.tv_subscribe);
        collectionTab = (TextView) findViewById(R.id.tv_collection);
        playTab = (TextView) findViewById(R.id.tv_play);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        // New children are created on each call to bindView, and switchFragment adds each one the
        // first time it is selected.
        reserveFragment = new MyUserReserveFragment();
        favouriteFragment = new MyFavouriteGameListFragment();
        playFragment = new MyPlayGameFragment();
        // The numbers passed to updateTabStyle come from here: 0 for play, 1 for collection and 2
        // for subscribe.
        playTab.setOnClickListener(v -> {
            switchFragment(playFragment);
            updateTabStyle(0);
        });
        collectionTab.setOnClickListener(v -> {
            switchFragment(favouriteFragment);
            updateTabStyle(1);
        });
        subscribeTab.setOnClickListener(v -> {
            switchFragment(reserveFragment);
            updateTabStyle(2);
        });
        // performClick runs the listener right away, so the starting child is shown and styled by
        // the same code a user tap would run.
        if (tabIndex == 0) {
            playTab.performClick();
        } else if (tabIndex == 1) {
            collectionTab.performClick();
        } else if (tabIndex == 2) {
            subscribeTab.performClick();
        } else {
            playTab.performClick();
        }
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_WELFARE_EVENT_KEY;
    }

    @Override
    public void initView(Bundle state) {
        // tabIndex has to be set before bindView runs, because bindView uses it to pick the
        // starting tab.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tab");
        }
        super.initView(state);
        showSuccess();
        initActionBackBarAndTitle("我的游戏");
        bindView();
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_welfare_tab;
    }

    @Override
    protected String getUmengPageName() {
        return "我的游戏";
    }

}
