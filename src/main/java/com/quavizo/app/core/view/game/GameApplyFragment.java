/*
 * Screen where the user requests a game by typing its name and tapping commit. initViews binds the
 * back arrow, text input and commit button. Commit trims the text, rejects blank input with an
 * error toast, requires checkLogin to pass, and then passes the name to the view model's
 * applyGame. When the returned result is state OK, the fragment pops itself; otherwise it toasts
 * the result's message.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;

import utils.ToastUtils;

public class GameApplyFragment extends BaseFragment<GameViewModel> {

    private ImageView backButton;
    private EditText gameNameInput;

    public static GameApplyFragment newInstance() {


        // The fragment reads no arguments, so the bundle stays empty.
        Bundle args = new Bundle();

        GameApplyFragment fragment = new GameApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_apply;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    private TextView commitButton;



    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        initViews();


    }


    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        gameNameInput = findViewById(R.id.et_input);
        commitButton = findViewById(R.id.tv_commit);
        backButton.setOnClickListener(v -> onBackClicked(v));
        commitButton.setOnClickListener(v -> onCommitClicked(v));

    }

    private void onBackClicked(View v) {
        pop();
    }

    private void onCommitClicked(View v) {
                // Trimming makes whitespace-only input such as "   " become "", so it fails the
                // emptiness check below.
                String gameName = gameNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.showError("请输入游戏名称");
            return;
        }
        // When checkLogin returns false, nothing is submitted.
        if (checkLogin()) {
            submitApply(gameName);

        }
    }

    // Sends the requested game name and closes the page once the server accepts it
    private void submitApply(String gameName) {
        // Without a view model, tapping commit does nothing at all.
        if (mViewModel != null) {
            mViewModel.applyGame(gameName, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    // A null result shows no toast and leaves the page open.
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showSuccess("提交成功");
                            pop();
                        } else {
                            ToastUtils.showError(data.getMsg());
                        }
                    }
                }
            });
        }
    }
}
