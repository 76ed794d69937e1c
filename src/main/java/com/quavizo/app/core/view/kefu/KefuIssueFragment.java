/*
 * Reads the question type's id and name from the arguments set by newInstance: the name titles the
 * page in initView, and the id drives the single request in lazyLoad. initView must run first,
 * because that request's callback fills the adapter initView builds. Each good response replaces
 * the list with its questions or with one empty-data row, and the item click listener opens the
 * tapped question's answer.
 */
package com.quavizo.app.core.view.kefu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.kefu.holder.KefuQuestionItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.kefu.KefuViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The questions of one question type of the customer-service centre: the type's name as the title, its questions
 * drawn as the centre draws its own; a question's answer opens in the browser.
 */
public class KefuIssueFragment extends BaseFragment<KefuViewModel> {

    private static final String ARG_ID = "id";
    private static final String ARG_NAME = "name";

    private BaseRecyclerAdapter adapter;

    public static KefuIssueFragment newInstance(int id, String name) {
        KefuIssueFragment fragment = new KefuIssueFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_kefu_issue;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(requireArguments().getString(ARG_NAME));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter maps each item class to its holder and carries this fragment as a tag under
        // R.id.tag_fragment.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(KefuInfoDataVo.DataBean.QuestionistBean.class, new KefuQuestionItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onQuestionItemClick);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mViewModel.getQuestionList(requireArguments().getInt(ARG_ID), new ResultCallback<KefuInfoDataVo>() {
            @Override
            public void onSuccess(KefuInfoDataVo vo) {
                // A null or failed response leaves the current list untouched; a null one toasts
                // an empty text because there is no message to show.
                if (vo == null || !vo.isStateOK()) {
                    ToastUtils.show(_mActivity, vo == null ? "" : vo.getMsg());
                    return;
                }
                // The list is cleared first, so a repeated load does not append to the previous
                // rows.
                adapter.clear();
                // A null data block, a null list and an empty list all yield one EmptyDataVo row,
                // so a good response never leaves the page blank.
                if (vo.getData() != null && vo.getData().getQuestion_list() != null
                        && !vo.getData().getQuestion_list().isEmpty()) {
                    adapter.addItems(vo.getData().getQuestion_list());
                } else {
                    adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void onQuestionItemClick(View view, int position, Object item) {
        // Only question rows open the browser, and the empty-data row is ignored; the answer
        // string is passed to BrowserActivity.start with false as its last argument.
        if (item instanceof KefuInfoDataVo.DataBean.QuestionistBean) {
            BrowserActivity.start(_mActivity, ((KefuInfoDataVo.DataBean.QuestionistBean) item).getAnswer(), false);
        }
    }
}
