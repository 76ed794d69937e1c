/*
 * Exercises BaseRecyclerAdapter and BaseListFragment without a server. Adapters are built by
 * registering one holder per item class. shownIn puts an adapter into a RecyclerView on a bare
 * activity and lays it out at 1080x1920, so that view holders exist to inspect and click. The
 * tests check view types per class and the change notifications that adds and removals emit. They
 * also check that a click resolves the row's current item and that an unregistered class throws.
 * Finally they check the paging rules of PagedListFragment through the setNoMoreData values it
 * records.
 */
package com.quavizo.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListFrameworkTest {

    /** A paged list screen as the app's list screens are made: rows of EmptyDataVo, 20 to a page. */
    public static class PagedListFragment extends BaseListFragment {
        /**
         * Every value passed to setNoMoreData, in call order, recorded before the base class acts
         * on it; the last test compares the whole list.
         */
        final List<Boolean> noMoreCalls = new ArrayList<>();

        @Override
        protected BaseRecyclerAdapter createAdapter() {
            // putTag returns the adapter, so this fragment is stored under R.id.tag_fragment
            // within the same expression that createAdapter returns.
            return new BaseRecyclerAdapter.Builder<>()
                    .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                    .build().putTag(R.id.tag_fragment, this);
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(_mActivity);
        }

        @Override
        protected void setNoMoreData(boolean noMore) {
            noMoreCalls.add(noMore);
            super.setNoMoreData(noMore);
        }
    }

    /**
     * All rows share one drawable id but are distinct objects, which matters where assertSame
     * picks one out.
     */
    private static List<EmptyDataVo> rows(int count) {
        List<EmptyDataVo> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(new EmptyDataVo(R.mipmap.img_empty_data_1));
        }
        return rows;
    }

    /** {@code adapter}'s rows in a list that fills {@code activity}, laid out at 1080x1920. */
    private static RecyclerView shownIn(Activity activity, BaseRecyclerAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Rows get holders only once the list is measured and laid out; before that,
        // findViewHolderForAdapterPosition returns null for every position.
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void adapterPicksEachRowsHolderByItsClassAndCountsAddsAndRemovals() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(activity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(activity))
                .build();
        // Each notification is stored as {start, count}, in the order received.
        List<int[]> inserted = new ArrayList<>();
        List<int[]> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(new int[]{start, count});
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                removed.add(new int[]{start, count});
            }
        });
        EmptyDataVo empty = new EmptyDataVo(R.mipmap.img_empty_data_1);
        NoMoreDataVo noMore = new NoMoreDataVo();
        adapter.addItems(new ArrayList<>(Arrays.asList(empty, empty)));
        // The second batch lands after the first two items, so its insert is reported at start 2
        // with count 2, and the adapter holds empty, empty, empty, noMore.
        adapter.addItems(new ArrayList<>(Arrays.asList(empty, noMore)));
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, inserted.get(1)[0]);
        assertEquals(2, inserted.get(1)[1]);

        RecyclerView list = shownIn(activity, adapter);
        // Position 0 holds an EmptyDataVo and position 3 the NoMoreDataVo, so different types show
        // that holders are chosen by item class.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(3));
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof EmptyItemHolder.ViewHolder);
        assertEquals(R.id.ll_rootView, list.findViewHolderForAdapterPosition(0).itemView.getId());

        // Removal is by item, not index: noMore sits at index 3, so one removal of (3, 1) is
        // expected.
        adapter.removeItem(noMore);
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, removed.get(0)[0]);
        assertEquals(1, removed.get(0)[1]);
    }

    @Test
    public void aClickReportsTheRowsCurrentItemAfterAnInsertAndClearedRowsLeaveTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(activity))
                .build();
        List<EmptyDataVo> shown = rows(3);
        adapter.addItems(new ArrayList<>(shown));
        RecyclerView list = shownIn(activity, adapter);
        // The first row's view is kept across the insert; after it, that same view shows adapter
        // position 1.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position, item) -> clicked.add(item));

        // Inserting at 0 shifts the original first item to position 1; the click must still report
        // shown.get(0), the item the clicked row now displays, not the item at the position the
        // row had when bound.
        adapter.insertItem(0, new EmptyDataVo(R.mipmap.img_empty_data_2));
        first.performClick();
        assertSame(shown.get(0), clicked.get(0));

        adapter.clear();
        assertNull(list.findViewHolderForAdapterPosition(1));   // the list knows its rows are gone
        // The cleared row's click must be dropped, so the count stays at the single click made
        // before clear.
        first.performClick();
        assertEquals(1, clicked.size());
    }

    /**
     * The String is accepted by addItem; the refusal only comes when a view type is asked for an
     * item whose class has no registered holder.
     */
    @Test(expected = IllegalStateException.class)
    public void anItemOfAClassWithNoHolderIsRefused() {
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(RuntimeEnvironment.getApplication()))
                .build();
        adapter.addItem("no holder for a String");
        adapter.getItemViewType(0);
    }

    @Test
    public void listScreenOpensInItsHolderActivityAndRefreshesLoadsMoreAndStops() {
        PagedListFragment fragment = new PagedListFragment();
        // Under Robolectric the start is recorded rather than run, so the Intent is taken back
        // with getNextStartedActivity and the activity is built from it.
        FragmentHolderActivity.startFragmentInActivity(RuntimeEnvironment.getApplication(), fragment);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (ActivityController<FragmentHolderActivity> controller =
                     Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup()) {
            assertSame(fragment, controller.get().getSupportFragmentManager().findFragmentById(R.id.content));

            // A full page of 20 rows reports setNoMoreData(false), so more loading stays possible.
            fragment.handleLoadedData(rows(20));
            assertEquals(20, fragment.adapter.getItemCount());
            assertEquals(Collections.singletonList(false), fragment.noMoreCalls);
            RecyclerView list = (RecyclerView) fragment.findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertTrue(list.findViewHolderForAdapterPosition(0) instanceof EmptyItemHolder.ViewHolder);

            // After onLoadMore, a short page of 5 is appended to the 20 and reports no more data
            // (true).
            fragment.onLoadMore();
            fragment.handleLoadedData(rows(5));
            assertEquals(25, fragment.adapter.getItemCount());
            assertEquals(Arrays.asList(false, true), fragment.noMoreCalls);

            // onRefresh makes the next page replace the list: 3 rows rather than 28, and since 3
            // is below 20 the call is true again.
            fragment.onRefresh();
            fragment.handleLoadedData(rows(3));
            assertEquals(3, fragment.adapter.getItemCount());
            assertEquals(Arrays.asList(false, true, true), fragment.noMoreCalls);
        }
    }
}
