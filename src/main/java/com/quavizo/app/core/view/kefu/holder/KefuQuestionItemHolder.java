/*
 * Registered in an adapter for QuestionistBean items, it inflates item_kefu_question for each view
 * holder. On each bind it copies the question text into the TextView that the ViewHolder's
 * constructor found.
 */
package com.quavizo.app.core.view.kefu.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;
import com.zszsy.gamegh.R;

/**
 * A common question in the customer-service centre's list: its text.
 */
public class KefuQuestionItemHolder extends BaseItemHolder<KefuInfoDataVo.DataBean.QuestionistBean, KefuQuestionItemHolder.ViewHolder> {

    public KefuQuestionItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_kefu_question;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull KefuInfoDataVo.DataBean.QuestionistBean data) {
        // Only the text is bound here; taps are handled by the item click listener that
        // KefuIssueFragment sets on the adapter.
        holder.questionView.setText(data.getQuestion());
    }

    public class ViewHolder extends AbsHolder {

        private TextView questionView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once here, so each bind reuses the field.
            questionView = findViewById(R.id.tv_question);
        }
    }
}
