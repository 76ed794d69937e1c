/*
 * Edits an existing long forum post, loaded by its tid, in a rich-text editor and sends the
 * changed version back. The post's HTML becomes editor text in which each inline image is
 * "[IMAGEn]" placeholder text covered by an ImageSpan. Emoji and picked photos are added the same
 * way. myWatcher keeps meTextStyleList as one style entry per editor character, and both
 * upDateEditUI methods rebuild every span from that list and from forumPicBeans. Publishing turns
 * the text into HTML, compresses and uploads local images, and polls every 500 ms until each image
 * has a web URL; pushData then sends the change. A global-layout listener detects the soft
 * keyboard, resizes the layout and scrolls back to the caret.
 */
package com.quavizo.app.core.view.game.forum;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.ThumbnailBean;
import com.quavizo.app.core.data.model.forum.ForumCategoryVo;
import com.quavizo.app.core.data.model.forum.ForumDetailVo;
import com.quavizo.app.core.data.model.forum.ForumGameDetailVo;
import com.quavizo.app.core.data.model.forum.ForumImageUploadVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.forum.holder.CategoryItemHolder;
import com.quavizo.app.core.view.game.forum.holder.EmoItemHolder;
import com.quavizo.app.core.view.game.forum.tool.ForumPopWindow;
import com.quavizo.app.core.view.game.forum.tool.SpanMerger;
import com.quavizo.app.core.vm.game.ForumViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ResultCallback;

import util.ResourceUtil;
import utils.ToastUtils;

import compress.CompressListener;
import compress.ImageCompressor;

import keyboard.KeyboardUtil;
import pickresult.ImagePickEvent;
import dialog.BottomDialog;
import event.EventMessage;
import picker.ImagePicker;
import com.orhanobut.logger.Logger;

/**
 * Long文 修改页面
 * */
public class ForumChangeLongFragment extends BaseFragment<ForumViewModel> implements View.OnClickListener {

    /**
     * Set from the "baseId" argument, which only the second newInstance supplies; with any other
     * arguments Bundle.getLong gives 0.
     */
    long baseId = 0;
    private BaseRecyclerAdapter categoryAdapter;
    private BaseRecyclerAdapter emoAdapter;
    RecyclerView category_recycle;
    /**
     * Usable height (root view height minus keyboard height) measured on the previous layout pass.
     * 0 means no pass has run yet, so the listener only records a baseline the first time.
     */
    private int usableHeightPrevious;
    RecyclerView emo_recycler;
    NestedScrollView nestedscrollview;
    String gameId = "";
    String gameIcon = "";
    String gameName = "";

    /**
     * Limits shown in the "n/max" counters. The 10000 body limit matches the hard check in the
     * publish click handler.
     */
    int maxTitleLength = 40;
    int maxTextLength = 10000;
    /**
     * Recomputed on every global layout pass as root view height minus the bottom of the visible
     * window frame, so it is 0 while the keyboard is closed.
     */
    int keyboardHeight = 0;
    /**
     * Parallel lists filled by scanResource: flagList.get(i) is the placeholder text of the image
     * whose file is localPathList.get(i). The compressed results are paired back with flags by
     * this same index.
     */
    List<File> localPathList = new ArrayList<>();
    List<String> flagList = new ArrayList<>();

    EditText et_title;
    EditText et_long;
    ImageView del_title;
    TextView max_title, max_text, tv_push;
    private LinearLayout rootLayout;
    LinearLayout ll_send, ll_post;
    TextView tv_drafts;
    ShapeableImageView iv_game_icon;
    TextView tv_game_name;

    /**
     * Post data from the detail request; the title and HTML content are copied into the editors
     * from it.
     */
    ForumDetailVo info;

    /**
     * True when the title field did not have focus on the last layout pass. Only then do the
     * delayed refocus and scroll runnables get posted for the body editor.
     */
    boolean isClickLongEt = false;

    /** emo**/
    List<String> emoList = new ArrayList<>();
    List<ForumCategoryVo.DataBean> categoryList = new ArrayList<>();
    /**
     * Whether the emoji grid is open; onClick flips it and swaps the keyboard for the grid.
     */
    boolean clickEMO = false;

    /**
     * -1 until categories load; then the first shown category, or the tapped one. pushData sends
     * it as a string.
     */
    int cate_id = -1;

    /**
     * Current toggles from the style popup. myWatcher copies them onto each newly typed character,
     * so they affect only text typed after the toggle.
     */
    boolean bold = false;
    boolean italic = false;
    boolean underline = false;

    /**
     * One entry per inserted image or emoji, in insertion order. Its size at insert time becomes
     * the placeholder number, so "[IMAGE3]" is the fourth entry. canShow is cleared once a bean's
     * placeholder text no longer appears in the editor.
     */
    List<ForumTextPicBean> forumPicBeans = new ArrayList<>();

    /**
     * The code passed to ImagePicker.pick and checked in OnEvent.
     */
    public static final int REQUEST_CODE = 0x12;
    /**
     * When non-null, saveDrafts overwrites this draft instead of creating one, and a successful
     * change deletes it.
     */
    ForumDraftsBean forumDraftsBean;
    ImageView add_emo, iv_bold, iv_italic, iv_underline;
    View contentView;

    /**
     * Set by OnEvent. lastAddPicLine is the caret offset where images went in; the layout listener
     * finds that offset's line to scroll to. A non-zero lastAddPicEnd is used once as the caret by
     * upDateEditUI and then reset to 0.
     */
    boolean isAddPic = false;
    int lastAddPicLine = 0;
    int lastAddPicEnd = 0;

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.ON_BIND_VIEW_MODEL_COMPLETE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_post_long;
    }

    /**
     * Builds the edit screen for post tid of the given game. initView reads every key back.
     */
    public static ForumChangeLongFragment newInstance(String gameId, String gameIcon, String gameName, String tid) {
        ForumChangeLongFragment fragment = new ForumChangeLongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putString("gameIcon", gameIcon);
        bundle.putString("gameName", gameName);
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Supplies only baseId. initView then reads gameId, gameIcon, gameName and tid as null,
     * because Bundle.getString returns null for absent keys.
     */
    public static ForumChangeLongFragment newInstance(long baseId) {
        ForumChangeLongFragment fragment = new ForumChangeLongFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("baseId", baseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Present arguments replace the field defaults. A missing string key turns the "" default
        // into null.
        if (getArguments() != null) {
            baseId = getArguments().getLong("baseId");
            gameId = getArguments().getString("gameId");
            gameIcon = getArguments().getString("gameIcon");
            gameName = getArguments().getString("gameName");
            tid = getArguments().getString("tid");
        }
        super.initView(savedInstanceState);
        // Goes through the overridden pop, which may show the discard dialog instead of closing.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            pop();
        });
        tv_push = findViewById(R.id.tv_push);
        tv_game_name = findViewById(R.id.tv_game_name);
        iv_game_icon = findViewById(R.id.iv_game_icon);

        ll_send = findViewById(R.id.ll_send);
        ll_post = findViewById(R.id.ll_post);
        tv_drafts = findViewById(R.id.tv_drafts);

        nestedscrollview = findViewById(R.id.nestedscrollview);
        category_recycle = findViewById(R.id.category_recycle);
        rootLayout = findViewById(R.id.root_layout);
        et_long = findViewById(R.id.et_long);
        add_emo = findViewById(R.id.add_emo);
        findViewById(R.id.add_image).setOnClickListener(this);
        findViewById(R.id.add_emo).setOnClickListener(this);
        findViewById(R.id.text_style).setOnClickListener(this);
        del_title = findViewById(R.id.del_title);
        max_text = findViewById(R.id.max_text);

        et_title = findViewById(R.id.et_title);
        max_title = findViewById(R.id.max_title);

        // The category strip scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        category_recycle.setLayoutManager(layoutManager);

        emo_recycler = findViewById(R.id.emo_recycler);

        // Both draft entry points start hidden on this edit screen.
        findViewById(R.id.tv_draft).setVisibility(View.GONE);
        findViewById(R.id.tv_drafts).setVisibility(View.GONE);

        {
            //配置分类的适配器
            categoryAdapter = new BaseRecyclerAdapter.Builder<>()
                    .register(ForumCategoryVo.DataBean.class, new CategoryItemHolder(_mActivity))
                    .build()
                    .putTag(R.id.tag_fragment, _mActivity)
                    .putTag(R.id.tag_fragment, this);
            //配置emo的适配器
            emoAdapter = new BaseRecyclerAdapter.Builder<>()
                    .register(String.class, new EmoItemHolder(_mActivity))
                    .build()
                    .putTag(R.id.tag_fragment, this)
                    .putTag(R.id.tag_sub_fragment, this);

            // Emoji grid with 7 columns.
            emo_recycler.setLayoutManager(new GridLayoutManager(_mActivity, 7));
            emo_recycler.setAdapter(emoAdapter);
            //获取图标
            for (int i = 0; i <= 68; i++) {
                if (i < 10) {
                    emoList.add("emoji_0" + i);
                } else {
                    emoList.add("emoji_" + i);
                }
            }
            emoAdapter.setDatas(emoList);
            // Inserts an emoji as placeholder text at the caret. Going through the editor fires
            // myWatcher, which adds unstyled entries because the text contains "emoji_", and then
            // upDateEditUI draws the emoji's ImageSpan.
            emoAdapter.setOnItemClickListener((view, position, data) -> {
                if (data instanceof String) {
                    String emo = (String) data;
                    //当前光标位置
                    selectionStart = et_long.getSelectionEnd();

                    // Names from emoList contain no brackets, so url ends up equal to the resource
                    // name.
                    String url = emo.replace("[", "").replace("]", "").trim();
                    ForumTextPicBean pic = new ForumTextPicBean();
                    // Adding the bean count makes each placeholder unique, so indexOf finds the
                    // right copy. Picking emoji_05 twice with 3 and then 4 beans gives
                    // "[emoji_053]" and "[emoji_054]".
                    pic.setSpan("[" + emo + forumPicBeans.size() + "]");
                    pic.setUrl(url);
                    pic.setStart(selectionStart);
                    pic.setEnd(selectionStart + pic.getSpan().length());
                    forumPicBeans.add(pic);

                    Editable editContent = et_long.getEditableText();
                    //插入emo
                    if (selectionStart >= 0 && selectionStart <= et_long.length()) {
                        editContent.insert(selectionStart, pic.getSpan());
                    } else {
                        editContent.insert(editContent.length(), pic.getSpan());
                    }
                    et_long.setText(editContent);
                    //移动光标
                    selectionStart = selectionStart + pic.getSpan().length();
                    et_long.setSelection(selectionStart);
                }
            });
            categoryAdapter = new BaseRecyclerAdapter.Builder<>()
                    .register(ForumCategoryVo.DataBean.class, new CategoryItemHolder(_mActivity))
                    .build()
                    .putTag(R.id.tag_fragment, _mActivity)
                    .putTag(R.id.tag_fragment, this);
            category_recycle.setAdapter(categoryAdapter);
            // Single selection: every category is cleared, then the tapped one is marked and its
            // id kept for pushData.
            categoryAdapter.setOnItemClickListener((view, position, data) -> {
                for (ForumCategoryVo.DataBean category : categoryList) {
                    category.setClick(false);
                }
                cate_id = categoryList.get(position).getCate_id();
                categoryList.get(position).setClick(true);
                categoryAdapter.setDatas(categoryList);
                categoryAdapter.notifyDataSetChanged();
            });
        }

        // The clear button is visible only while the title has text; the title watcher below keeps
        // it in step.
        del_title.setVisibility(et_title.getText().length() == 0 ? View.GONE : View.VISIBLE);
        del_title.setOnClickListener(v -> {
            et_title.setText("");
        });
        tv_drafts.setOnClickListener(v -> {
            showTips1();
        });

        // Counts raw editor characters, placeholder text included, and accepts 4 to 10000. An
        // image alone adds "\n[IMAGE0]\n", 10 characters, so it passes the minimum.
        tv_push.setOnClickListener(v -> {
            if (et_long.getText().toString().length() > 3) {
                if (et_long.getText().toString().length() > 10000) {
                    ToastUtils.showWarning("正文字数最多10000字");
                    return;
                }
                scanResource();
            } else {
                ToastUtils.showWarning("正文字数至少4字");
            }
        });
        findViewById(R.id.tv_posting_guide).setOnClickListener(v -> {
            BrowserActivity.start(_mActivity, "https://app-resource.example/comment.html");
        });

        findViewById(R.id.tv_draft).setOnClickListener(v -> {
            if (checkLogin()) {
                startFragment(new ForumDraftsFragment());
            }
        });


        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter also disappears when the title is empty.
                del_title.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                max_title.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);

                // Only the typed count is coloured: "12/40" has length 5, and length minus 3
                // covers "12". It turns red from 40 characters upward.
                SpannableString spanStr = new SpannableString(editable.length() + "/" + maxTitleLength);
                if (editable.length() >= maxTitleLength) {
                    spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, spanStr.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spanStr.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                max_title.setText(spanStr);
            }
        });
        // Attached after the title watcher. initDetailData and both upDateEditUI methods detach it
        // while they replace the text.
        et_long.addTextChangedListener(myWatcher);

        // Keyboard detection. For example, with a 2400 px root view and a visible frame ending at
        // 1500, the keyboard is 900 and usable height is 1500. Going from 2400 to 1500 differs by
        // 900, which is more than 2400/4 = 600, so the keyboard counts as opened. Going back from
        // 1500 to 2400 takes the closed branch.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(r);
            int availableHeightNow = rootLayout.getRootView().getHeight();
            int keypadHeightNow = availableHeightNow - r.bottom;
            keyboardHeight = keypadHeightNow;
            int usableHeightNow = availableHeightNow - keyboardHeight;

            // The first pass only stores the baseline, because there is nothing to compare against
            // yet.
            if (usableHeightPrevious == 0) {
                //第一次进入 一次性操作
                Log.i("ForumPostLongFragment", "et_long usableHeightNow: " + usableHeightNow);
                usableHeightPrevious = usableHeightNow;
                return;
            }
            // This local caret hides the selectionStart field; the log below prints the field
            // through this.
            int selectionStart = et_long.getSelectionStart();
            Layout layout = et_long.getLayout();
            //点击的那一行的底部的位置
            int currentLineBottom = 0;
            // After an image pick, scroll to the line holding the offset where images were
            // inserted rather than to the current caret.
            if (isAddPic) {
                //重新添加图片的情况 需定位到上一次图片的位置
                int line = layout.getLineForOffset(lastAddPicLine);
                currentLineBottom = layout.getLineBottom(line);
            } else {
                //点击出现键盘的情况
                int line = layout.getLineForOffset(selectionStart);
                currentLineBottom = layout.getLineBottom(line);
            }
            isClickLongEt = !et_title.hasFocus();
            //限制位置
            if (currentLineBottom - 50 > 0) {
                currentLineBottom = currentLineBottom - 50;
            }

            // Passes whose usable height has not changed do nothing, which also leaves the
            // baseline alone.
            if (usableHeightNow != usableHeightPrevious) {
                int usableHeightSansKeyboard = usableHeightPrevious - usableHeightNow;
                // The quarter-of-root-height threshold keeps small layout changes from counting as
                // a keyboard opening.
                if (usableHeightSansKeyboard > availableHeightNow / 4) {
                    //键盘打开状态
                    Log.i("ForumPostLongFragment", "et_long usableHeightNow: " + usableHeightSansKeyboard);
                    Log.i("ForumPostLongFragment", "et_long selectionStart: " + this.selectionStart);
                    //根据键盘的高度来调整全局布局的高度
                    adjustLayoutHeight(usableHeightSansKeyboard);
                    // With an empty body there is no line to scroll to, so only focus and caret
                    // are restored.
                    if (et_long.getText().length() == 0) {
                        //移动到编辑框最后
                        if (isClickLongEt) {
                            // Runs 500 ms later on the editor's message queue and puts the caret
                            // back at the offset read in this pass.
                            et_long.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    et_long.requestFocus();
                                    et_long.setSelection(selectionStart);
                                }
                            }, 500);
                        }
                    } else {
                        //移动到当前点击位置
                        if (isClickLongEt) {
                            int finalCurrentLineBottom = currentLineBottom;
                            et_long.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    et_long.requestFocus();
                                    nestedscrollview.smoothScrollTo(0, finalCurrentLineBottom);
                                    et_long.setSelection(selectionStart);
                                    // Registers the fragment as the add-image listener again and
                                    // clears isAddPic, so the next pass scrolls to the caret
                                    // again.
                                    findViewById(R.id.add_image).setOnClickListener(ForumChangeLongFragment.this);
                                    if (isAddPic) {
                                        isAddPic = false;
                                    }
                                }
                            }, 500);

                        }
                    }
                } else if (usableHeightNow > usableHeightPrevious) {
                    //键盘关闭状态
                    //重置全局布局大小
                    Log.i("ForumPostLongFragment", "et_long resetLayoutHeight: ");
                    // The closed branch restores full height and shows the bottom post bar again.
                    resetLayoutHeight();
                    if (isClickLongEt) {
                        int finalCurrentLineBottom = currentLineBottom;
                        et_long.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Clicks the editor programmatically, then scrolls and restores
                                // the caret the same way as the open branch.
                                et_long.performClick();
                                nestedscrollview.smoothScrollTo(0, finalCurrentLineBottom);
                                et_long.setSelection(selectionStart);
                                findViewById(R.id.add_image).setOnClickListener(ForumChangeLongFragment.this);
                                if (isAddPic) {
                                    isAddPic = false;
                                }
                            }
                        }, 500);
                    }
                }
                //更新的一个高度值
                usableHeightPrevious = usableHeightNow;
            }
        });

        // Three independent requests, each skipped when mViewModel is null: categories, post
        // content, and game name and icon.
        initCategory();
        initDetailData();
        forumDetailGame();
    }

    /**
     * One ForumStyleBean per editor character, in text order, holding the character and its bold,
     * italic and underline flags. upDateEditUI styles character i from entry i, so this list must
     * match the editor text in length and order.
     */
    List<ForumStyleBean> meTextStyleList = new ArrayList<>();

    /**
     * Keeps meTextStyleList in step with typing, updates the body counter and redraws spans after
     * each change.
     */
    TextWatcher myWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("myWatcher", "onTextChanged start-" + start + "++before-" + before + "++count-" + count);
            Log.i("myWatcher", "meTextStyleList 长度 " + meTextStyleList.size());
            // Only the net change is tracked. A replace of 3 chars by 5 adds 2 entries at start, a
            // replace of 5 by 3 removes 2 entries at start, and an equal-length replace changes
            // nothing.
            if (count > before) {
                Log.i("myWatcher", "et_long.getSelectionStart()" + et_long.getSelectionStart());
                Log.i("myWatcher", "从索引 " + start + " 开始新增了 " + (count - before) + " 个字符   " + s);
                //为新增加的字符串添加效果
                CharSequence sequence = s.subSequence(start + before, start + count);
                Log.i("myWatcher", "新增内容:" + sequence);
                char[] sequenceStr = sequence.toString().toCharArray();
                // Any addition containing "emoji_", such as a whole emoji placeholder inserted at
                // once, gets unstyled entries whatever the toggles, and the method returns early.
                if (sequence.toString().contains("emoji_")) {
                    for (int i = 0; i < sequenceStr.length; i++) {
                        ForumStyleBean styleBean = new ForumStyleBean(sequenceStr[i]);
                        meTextStyleList.add(i + start, styleBean);
                    }
                    Log.i("myWatcher", "meTextStyleList 长度 结束 " + meTextStyleList.size());
                    return;
                }

                // Ordinary typed characters take the current bold, italic and underline toggles.
                for (int i = 0; i < sequenceStr.length; i++) {
                    ForumStyleBean styleBean = new ForumStyleBean(sequenceStr[i]);
                    styleBean.setB(bold);
                    styleBean.setI(italic);
                    styleBean.setU(underline);
                    meTextStyleList.add(i + start, styleBean);
                }
                Log.i("myWatcher", "新增meTextStyleList:" + meTextStyleList.size());
                // Rebuilds the tracked characters only so they can be logged.
                StringBuilder s2 = new StringBuilder();
                for (ForumStyleBean styleBean : meTextStyleList) {
                    s2.append(styleBean.getC());
                }
                Log.i("myWatcher", "onTextChanged 结束 s2:" + s2);
            } else if (count < before) {
                Log.i("myWatcher", "从索引 " + start + " 开始删除了 " + before + " 个字符   " + s);
                // Removes one entry per deleted character, walking from the highest index down so
                // earlier removals don't shift later targets. Start 4, before 3 and count 1 remove
                // entries 5 and then 4. An index past the end ends the loop through the catch.
                for (int i = before - count + start - 1; i >= start; i--) {
                    Log.i("myWatcher", "i:" + i);
                    try {
                        Log.i("myWatcher", "  删除" + meTextStyleList.get(i).getC());
                        meTextStyleList.remove(meTextStyleList.get(i));
                    } catch (Exception e) {
                        break;
                    }
                }
                Log.i("myWatcher", "删除meTextStyleList:" + meTextStyleList.size());
            }
            Log.i("myWatcher", "meTextStyleList 长度 结束 " + meTextStyleList.size());
        }


        @Override
        public void afterTextChanged(Editable s) {
            max_text.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);

            // Colours only the count: "1234/10000" has length 10, and length minus 6 covers
            // "1234". It turns red from 10000 upward.
            SpannableString spanStr = new SpannableString(s.length() + "/" + maxTextLength);
            if (s.length() >= maxTextLength) {
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, spanStr.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spanStr.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            max_text.setText(spanStr);

            Log.i("ForumPostLongFragment", "et_long afterTextChanged: " + s.toString());

            // Runs on every edit. upDateEditUI detaches this watcher before its own setText and
            // reattaches it afterwards, so the redraw does not call back into here.
            upDateEditUI();
        }
    };

    //调整全局布局的高度 根据键盘的高度
    private void adjustLayoutHeight(int keypadHeight) {
        // 修改布局属性，为软键盘留出空间
        ll_post.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.height = rootLayout.getHeight() - keypadHeight;
        rootLayout.setLayoutParams(layoutParams);
    }

    //重置全局布局高度
    private void resetLayoutHeight() {
        // 重置布局属性
        ll_post.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        rootLayout.setLayoutParams(layoutParams);
    }

    //初始化 板块分类
    private void initCategory() {
        // Keeps only categories whose only_show is 0 and preselects the first. With none left,
        // cate_id stays -1 and the strip stays empty. A failure changes nothing.
        if (mViewModel != null) {
            mViewModel.getCategoryData(new ResultCallback<ForumCategoryVo>() {
                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onSuccess(ForumCategoryVo result) {
                    if (result.isStateOK()) {
                        if (!result.getData().isEmpty()) {
                            for (ForumCategoryVo.DataBean dataBean : result.getData()) {
                                if (dataBean.getOnly_show() == 0) {
                                    categoryList.add(dataBean);
                                }
                            }
                            if (categoryList.isEmpty()) {
                                return;
                            }
                            categoryList.get(0).setClick(true);
                            cate_id = categoryList.get(0).getCate_id();
                            categoryAdapter.clear();
                            categoryAdapter.addItems(categoryList);
                        }
                    }
                }

                @Override
                public void onBefore() {

                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    //查询游戏基本信息
    private void forumDetailGame() {
        // Fills the game header. A suffix is shown in parentheses, so name "A" with suffix "B"
        // reads "A(B)". showSuccess runs on both failure and success to leave the loading state.
        if (mViewModel != null) {
            Map<String, String> params = new TreeMap<>();
            params.put("gameid", gameId);
            mViewModel.getGameDetail(params, new ResultCallback<ForumGameDetailVo>() {
                @Override
                public void onFailure(String msg) {
                    showSuccess();
                }

                @Override
                public void onSuccess(ForumGameDetailVo result) {
                    showSuccess();
                    if (result.isStateOK()) {
                        ForumGameDetailVo gameVo = result.getData();
                        if (gameVo != null) {
                            if (gameVo.getSuffix() != null) {
                                tv_game_name.setText(gameVo.getGamename() + "(" + gameVo.getSuffix() + ")");
                            } else {
                                tv_game_name.setText(gameVo.getGamename());
                            }
                            Glide.with(_mActivity)
                                    .load(gameVo.getGameicon())
                                    .placeholder(R.mipmap.ic_placeholder)
                                    .error(R.mipmap.ic_placeholder)
                                    .into(iv_game_icon);
                        }
                    } else {
                        ToastUtils.showError(result.getMsg());
                    }
                }

                @Override
                public void onBefore() {

                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    /**
     * HTML body built by scanResource. imageUpload and scanResource swap local image paths in it
     * for web URLs, and pushData sends it as content.
     */
    String htmlString;
    /**
     * Latest editor content built by an update pass. saveDrafts takes the draft preview from it.
     */
    SpannableStringBuilder spannableString;

    //加载帖子详情并填充到编辑框
    private void initDetailData() {
        // Loads the post and fills both editors. myWatcher is detached first so the loaded text
        // adds no style entries; the parsed styles are appended in the image callback instead, and
        // upDateEditUI reattaches the watcher.
        if (mViewModel != null) {
            Map<String, String> params = new TreeMap<>();
            params.put("tid", tid);

            mViewModel.getForumDetail(params, new ResultCallback<ForumDetailVo>() {
                @Override
                public void onFailure(String msg) {
                    showSuccess();
                }

                @Override
                public void onSuccess(ForumDetailVo result) {
                    showSuccess();
                    if (result.isStateOK()) {
                        info = result.getData();
                        if (info != null) {
                            info = result.getData();
                            //开始处理帖子内容
                            //移除文本变化监听
                            {
                                et_long.removeTextChangedListener(myWatcher);
                            }
                            et_title.setText(info.getTitle());
                            // Null or empty content is parsed as "", giving an empty body.
                            Spanned span = Html.fromHtml(TextUtils.isEmpty(info.getContent()) ? "" : info.getContent());
                            Log.d("ForumPostLongFragment", "info.getContent(): " + info.getContent());
                            Log.d("ForumPostLongFragment", "sps: " + span);

                            // builder keeps the original ImageSpans for image loading, while
                            // editable has each image replaced by placeholder text.
                            SpannableStringBuilder builder = new SpannableStringBuilder(span);
                            Editable editable = new SpannableStringBuilder(span);
                            SpannedStyleParser.printSpanInfo(editable);
                            //把图片替换成占位符 并记录下标
                            int imageNumber = 0;
                            List<ForumTextPicBean> forumPicBeanList = new ArrayList<>();
                            List<Object> objects = SpannedStyleParser.getAllSpans(editable);
                            // Turns each ImageSpan into "[IMAGEn]", numbered from 0 in span order,
                            // and records the range the span covered before the replacement.
                            for (int spanIndex = 0; spanIndex < objects.size(); spanIndex++) {
                                if (objects.get(spanIndex) instanceof ImageSpan) {
                                    ForumTextPicBean forumPicBean = new ForumTextPicBean();
                                    //占位符对应的起始位置
                                    int start = editable.getSpanStart(objects.get(spanIndex));
                                    //占位符对应的结束位置
                                    int end = editable.getSpanEnd(objects.get(spanIndex));

                                    editable.replace(start, end, "[IMAGE" + imageNumber + "]");
                                    forumPicBean.setSpan("[IMAGE" + imageNumber + "]");
                                    forumPicBean.setStart(start);
                                    forumPicBean.setEnd(end);
                                    forumPicBeanList.add(forumPicBean);
                                    imageNumber++;
                                }
                            }
                            //设置内容
                            et_long.setText(editable);
                            StringBuilder s = new StringBuilder(et_long.getText().toString());
                            // Static width shared with SpannedStyleParser, using the same right
                            // edge (editor width minus 100) that image bounds use here.
                            SpannedStyleParser.width = et_long.getWidth() - 100;
                            List<ForumStyleBean> spansStyleList = SpannedStyleParser.getSpansStyleOfType(editable, s);

                            // When the images have loaded, the beans and parsed styles join the
                            // shared lists. The redraw and counter are posted with runOnUiThread
                            // because views must be changed on the main thread.
                            SpannedStyleParser.getImageSpansOfType(builder, forumPicBeanList, _mActivity, new SpannedStyleParser.ImageLoadCallback() {
                                @Override
                                public void onImagesLoaded(List<ForumTextPicBean> forumPicBeanList) {
                                    forumPicBeans.addAll(forumPicBeanList);
                                    meTextStyleList.addAll(spansStyleList);
                                    _mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            upDateEditUI();

                                            //更新字数
                                            SpannableString spanStr = new SpannableString(s.length() + "/" + maxTextLength);
                                            if (s.length() >= maxTextLength) {
                                                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, spanStr.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            } else {
                                                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spanStr.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            }
                                            max_text.setText(spanStr);
                                        }
                                    });
                                }
                            });
                        } else {
                            ToastUtils.showError("数据错误,稍后重试");
                        }
                    } else {
                        ToastUtils.showError(result.getMsg());
                    }
                }

                @Override
                public void onBefore() {
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    /**
     * Decodes the whole file into a bitmap. It returns null when decoding fails, for example a
     * missing or non-image file, and callers choose their own fallback.
     */
    private Drawable loadImageFromPath(String imagePath) {
        Resources res = _mActivity.getResources();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            return new BitmapDrawable(res, bitmap);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_image) {
            //跳转到相册页面添加照片
            ImagePicker.pick(_mActivity, REQUEST_CODE, false, 9);
        } else if (id == R.id.add_emo) {
            // Opening the grid hides the keyboard and the send bar; closing it brings both back.
            if (!clickEMO) {
                //展开
                add_emo.setImageResource(R.mipmap.ic_forum_post_9_1);
                emo_recycler.setVisibility(View.VISIBLE);
                et_long.requestFocus();
                ll_send.setVisibility(View.GONE);
                clickEMO = true;
                KeyboardUtil.hideKeyboard(_mActivity);
            } else {
                //收起
                ll_send.setVisibility(View.VISIBLE);
                add_emo.setImageResource(R.mipmap.ic_forum_post_9);
                emo_recycler.setVisibility(View.GONE);
                clickEMO = false;
                KeyboardUtil.showKeyboard(_mActivity, et_long);
            }
        } else if (id == R.id.text_style) {
            //弹框
            showTextStylePop(view);
        }
    }

    /**
     * The popup view and its three toggle listeners are created once and reused. Icons reflect
     * bold, italic and underline at creation time, and each toggle swaps its own icon afterwards.
     */
    private void showTextStylePop(View view) {
        if (contentView == null) {
            contentView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_forum, null);
            iv_bold = contentView.findViewById(R.id.iv_bold);
            iv_italic = contentView.findViewById(R.id.iv_italic);
            iv_underline = contentView.findViewById(R.id.iv_underline);
            if (bold) {
                iv_bold.setImageResource(R.mipmap.ic_forum_post_7_11);
            } else {
                iv_bold.setImageResource(R.mipmap.ic_forum_post_7_1);
            }
            if (italic) {
                iv_italic.setImageResource(R.mipmap.ic_forum_post_7_21);
            } else {
                iv_italic.setImageResource(R.mipmap.ic_forum_post_7_2);
            }
            if (underline) {
                iv_underline.setImageResource(R.mipmap.ic_forum_post_7_31);
            } else {
                iv_underline.setImageResource(R.mipmap.ic_forum_post_7_3);
            }

            iv_bold.setOnClickListener(v -> {
                //切换点击状态
                bold = !bold;
                if (bold) {
                    iv_bold.setImageResource(R.mipmap.ic_forum_post_7_11);
                } else {
                    iv_bold.setImageResource(R.mipmap.ic_forum_post_7_1);
                }
            });
            iv_italic.setOnClickListener(v -> {
                //切换点击状态
                italic = !italic;
                if (italic) {
                    iv_italic.setImageResource(R.mipmap.ic_forum_post_7_21);
                } else {
                    iv_italic.setImageResource(R.mipmap.ic_forum_post_7_2);
                }
            });
            iv_underline.setOnClickListener(v -> {
                //切换点击状态
                underline = !underline;
                if (underline) {
                    iv_underline.setImageResource(R.mipmap.ic_forum_post_7_31);
                } else {
                    iv_underline.setImageResource(R.mipmap.ic_forum_post_7_3);
                }
            });

        }

        // A second tap closes an open popup. Both that path and the dismiss listener clear
        // popWindow, so the next tap builds a new popup.
        if (popWindow == null) {
            popWindow = new ForumPopWindow.PopupWindowBuilder(_mActivity)
                    .setView(contentView)
                    .setBgDarkAlpha(0f)
                    .size(-2, -2)
                    .setFocusable(false)
                    .setOutsideTouchable(true)
                    .create();
            // A y offset of minus twice the anchor height places the popup above the style button
            // instead of below it.
            popWindow.showAsDropDown(view, 0, -view.getHeight() * 2);
            popWindow.getPopupWindow().setOnDismissListener(() -> {
                popWindow = null;
            });
        } else {
            if (popWindow.isShow()) {
                popWindow.dissmiss();
            }
            popWindow = null;
        }
    }


    /**
     * Caret offset used by emoji insertion; it is also the value the keyboard listener logs.
     */
    int selectionStart;

    /**
     * Non-null while a style popup exists.
     */
    ForumPopWindow popWindow;

    /**
     * Sticky, so a pick result posted while this fragment was not subscribed is still delivered.
     * Only results for REQUEST_CODE (the code passed to ImagePicker.pick) are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnEvent(ImagePickEvent event) {
        if (event.getRequestCode() != REQUEST_CODE) {
            return;
        }
        //光标位置发生了变化 一次性处理扩展
        isAddPic = true;
        {
            int selectionEnd = et_long.getSelectionEnd();
            List<String> paths = event.getPaths();

            List<ThumbnailBean> list = new ArrayList<>();
            for (String path : paths) {
                ThumbnailBean thumbnailBean = new ThumbnailBean();
                thumbnailBean.setType(0);
                thumbnailBean.setImageType(0);
                thumbnailBean.setLocalUrl(path);
                list.add(thumbnailBean);
                Log.i("ForumPostLongFragment", "imageURL: " + path);
            }
            Log.i("ForumPostLongFragment", "OnEvent 开始");

            // Works on a copy of the editor text, so the inserts below do not pass through
            // myWatcher and their style entries are added by hand.
            spannableString = new SpannableStringBuilder(et_long.getEditableText());
            //按选择顺序生成图片数据
            for (int index = 0; index < list.size(); index++) {
                ForumTextPicBean forumPicBean = new ForumTextPicBean();
                //导入图片
                Drawable drawable = loadImageFromPath(list.get(index).getLocalUrl());

                // A file that fails to decode still adds a bean, but one with no span text or URL
                // set.
                if (drawable != null) {
                    // 获取 drawable 的原始宽度和高度
                    float originalWidth = drawable.getIntrinsicWidth();
                    float originalHeight = drawable.getIntrinsicHeight();
                    // 调整图片大小
                    drawable.setBounds(10, 0, et_long.getWidth() - 100, (int) ((et_long.getWidth() - 110) * (originalHeight / originalWidth)));
                    ImageSpan span = new ImageSpan(drawable, list.get(index).getLocalUrl(), ImageSpan.ALIGN_BOTTOM);
                    Log.i("ForumPostLongFragment", "OnEvent source: " + span.getSource());
                    forumPicBean.setImageSpan(span);
                    // Numbered from the bean count before the add. With 2 beans already present,
                    // two picks become "[IMAGE2]" and "[IMAGE3]".
                    forumPicBean.setSpan("[IMAGE" + forumPicBeans.size() + "]");
                    forumPicBean.setUrl(list.get(index).getLocalUrl());
                }
                forumPicBeans.add(forumPicBean);
            }
            //将所有的图片都插入一波
            for (ForumTextPicBean pic : forumPicBeans) {
                // Only visible beans whose placeholder is not in the text yet get inserted, so
                // earlier images are not duplicated.
                if (pic.canShow && !spannableString.toString().contains(pic.span)) {
                    //光标位置有效时在光标处插入
                    if (selectionEnd >= 0 && selectionEnd <= et_long.length()) {
                        //插入一个占位符
                        spannableString.insert(selectionEnd, "\n" + pic.span + "\n");
                        //记录最后的大图位置
                        lastAddPicLine = selectionEnd;
                        lastAddPicEnd = et_long.getSelectionEnd();

                        //为新增加的占位符文字添加style
                        char[] sequenceStr = ("\n" + pic.span + "\n").toCharArray();
                        for (int i = 0; i < sequenceStr.length; i++) {
                            ForumStyleBean styleBean = new ForumStyleBean(sequenceStr[i]);
                            meTextStyleList.add(i + selectionEnd, styleBean);
                        }

                    } else {
                        spannableString.insert(spannableString.length(), "\n" + pic.span + "\n");
                        for (char c : ("\n" + pic.span + "\n").toCharArray()) {
                            meTextStyleList.add(new ForumStyleBean(c));
                        }
                    }
                }
            }

            needWatcher = false;
            // Applies the new text with its spans. The watcher is detached there, so the inserted
            // placeholders are not counted twice.
            upDateEditUI(spannableString);

            // The counter is refreshed by hand, because afterTextChanged does not run while the
            // watcher is detached.
            SpannableString spanStr = new SpannableString
                    (et_long.getText().toString().length() + "/" + maxTextLength);
            if (et_long.getText().toString().length() >= maxTextLength) {
                spanStr.setSpan
                        (new ForegroundColorSpan(Color.parseColor("#FF1414")), 0
                                , spanStr.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999"))
                        , 0, spanStr.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            max_text.setText(spanStr);
            Log.i("ForumPostLongFragment", "OnEvent 结束");
        }
    }


    /**
     * Replaces each decimal character reference with the character it names. For example, "&#65;" becomes "A"
     * and "&#20013;" becomes the single character with code 20013.
     */
    public String convertUnicode(String input) {
        String pattern = "&#(\\d+);";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(input);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Character.toChars also covers code points above 0xFFFF, which become a surrogate
            // pair of two chars.
            String unicodeChar = new String(Character.toChars(Integer.parseInt(m.group(1))));
            m.appendReplacement(sb, unicodeChar);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    List<String> picList = new ArrayList<>();

    /**
     * Number of local files still to upload in the current publish. imageUpload counts it down and
     * shows the remainder.
     */
    int needPushCount = 0;

    Timer timer;
    /**
     * Number of 500 ms polls so far. Non-zero means a publish is running, so scanResource ignores
     * new taps. At 20 polls, about 10 seconds, the publish times out.
     */
    int timeOutCount = 0;

    /**
     * First step of publishing: builds htmlString, starts compressing and uploading local images,
     * then polls every 500 ms until no image is waiting for a web URL, and then calls pushData.
     */
    private void scanResource() {
        if (timeOutCount != 0) {
            return;
        }

        // On API 24 and above, SpanMerger.mergeSpans runs on the editable before Html.toHtml.
        // Html.toHtml writes non-ASCII text as &#n; references, and convertUnicode turns those
        // back into characters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlString = convertUnicode(Html.toHtml(SpanMerger.mergeSpans(et_long.getEditableText())).trim());
        } else {
            htmlString = convertUnicode(Html.toHtml(et_long.getEditableText()).trim());
        }
        Log.e("mergeSpans", "之后----------------");
        Log.e("mergeSpans", htmlString);

        // Clears the counters and lists from a previous publish attempt.
        needPushCount = 0;
        localPathList.clear();
        flagList.clear();
        //收集需要上传的本地图片
        if (!forumPicBeans.isEmpty()) {
            for (ForumTextPicBean pic : forumPicBeans) {
                //不用上传emo表情和可用为状态为false的图片
                if (!pic.isCanShow() || pic.getUrl().contains("emoji_")) {
                    continue;
                }

                //网络地址为空 着需要扫描文件路径进行上传
                if (pic.getWebUrl().isEmpty()) {
                    //未上传之前是没有webUrl
                    if (pic.getUrl() == null || pic.getUrl().isEmpty()) {
                        continue;
                    }
                    // Images that already point to http or https are used as they are, without an
                    // upload.
                    if (pic.getUrl().contains("http:") || pic.getUrl().contains("https:")) {
                        pic.setPicUrl(pic.getUrl());
                        pic.setWebUrl(pic.getUrl());
                    } else {
                        // Local files are queued with their placeholder text as the flag. The
                        // server returns the flag, and imageUpload uses it to find the bean.
                        File file = new File(pic.getUrl());
                        localPathList.add(file);
                        flagList.add(pic.getSpan());
                    }
                } else {
                    if (htmlString != null) {
                        // Already uploaded images have their local path in the HTML replaced by
                        // the web URL.
                        htmlString = htmlString.replace(pic.getUrl(), pic.getWebUrl());
                    }
                }
            }

            //如果为0则为上传信息
            needPushCount = localPathList.size();
            if (localPathList.size() != 0) {
                ImageCompressor.load(_mActivity, localPathList).setLevel(3).setMaxSize(2000).launch(new CompressListener() {

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("compress error");
                        e.printStackTrace();
                        ToastUtils.showError(_mActivity, "图片压缩失败,请联系客服");
                    }

                    @Override
                    public void onStart() {
                        Logger.d("compress start");
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Pairs results with flags by index, so the counts must match. A mismatch
                        // shows an error and uploads nothing.
                        if (fileList.size() == flagList.size()) {
                            for (int i = 0; i < fileList.size(); i++) {
                                imageUpload(flagList.get(i), fileList.get(i));
                            }
                        } else {
                            ToastUtils.showError(_mActivity, "压缩失败code:001");
                        }
                    }
                });
            }
        }

        //开启监听文件上传
        if (timeOutCount == 0) {
            timer = new Timer();
            // Polls at once and then every 500 ms on the Timer's background thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (timeOutCount == 20) {
                        //超时
                        timer.cancel();
                        timeOutCount = 0;
                        _mActivity.runOnUiThread(() -> {
                            loadingComplete();
                            ToastUtils.showError("上传超时请重试");
                        });
                    } else {
                        boolean result = true;
                        synchronized (lock) {
                            for (ForumTextPicBean bean : forumPicBeans) {
                                // An image still counts as pending while it has a non-emoji URL
                                // but no web URL.
                                if (bean.getWebUrl().isEmpty() && bean.getUrl() != null && !bean.getUrl().contains("emoji_")) {
                                    result = false;
                                    break;
                                }
                            }
                        }
                        timeOutCount++;
                        if (result) {
                            try {
                                //上传成功后
                                timer.cancel();
                                // Once nothing is pending, the timer stops and the change is sent.
                                // An exception resets timeOutCount so the user can publish again.
                                pushData();
                            } catch (Exception e) {
                                e.printStackTrace();
                                //超时
                                timeOutCount = 0;
                            }
                        }
                    }
                }
            }, 0, 500);
        }

    }

    /**
     * Sends the modification. The title is included only when not blank. pic joins each non-empty
     * picUrl followed by a comma, so "a.jpg" and "b.jpg" give "a.jpg,b.jpg,". Every outcome resets
     * timeOutCount so publishing can run again.
     */
    private void pushData() {
        if (timer != null) {
            timer.cancel();
        }
        loading("上传文字中...");
        if (mViewModel != null) {
            Map<String, String> params = new TreeMap<>();
            params.put("tid", tid);
            params.put("gameid", gameId);
            if (!et_title.getText().toString().trim().isEmpty()) {
                params.put("title", et_title.getText().toString());
            }
            params.put("cate_id", cate_id + "");
            Log.e("PRETTY_LOGGER", "htmlString:\n" + htmlString);
            params.put("content", htmlString);

            params.put("feature", "2");
            StringBuilder pic = new StringBuilder();
            for (ForumTextPicBean bean : forumPicBeans) {
                if (!bean.getPicUrl().isEmpty()) {
                    pic.append(bean.getPicUrl()).append(",");
                }
            }
            params.put("pic", pic.toString());
            mViewModel.modifyForum(params, new ResultCallback<BaseVo>() {
                @Override
                public void onFailure(String msg) {
                    loadingComplete();
                    timeOutCount = 0;
                    ToastUtils.showError(msg);
                }

                @Override
                public void onSuccess(BaseVo result) {
                    loadingComplete();
                    if (result.isStateOK()) {
                        ToastUtils.showSuccess("修改成功，审核通过后显示!");
                        // On success: the draft being edited, if any, is deleted, EventMessage
                        // 50005 is posted, and needPop lets pop close without the discard prompt.
                        if (forumDraftsBean != null) {
                            forumDraftsBean.delete();
                        }
                        EventBus.getDefault().post(new EventMessage<>(50005));
                        needPop = true;
                        timeOutCount = 0;
                        pop();
                    } else {
                        timeOutCount = 0;
                        ToastUtils.showError(result.getMsg());
                    }
                }

                @Override
                public void onBefore() {

                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    //上传图片
    private final Object lock = new Object();

    /**
     * Uploads one compressed file under its placeholder flag. On success, each bean whose
     * placeholder equals the returned flag gets the web URL and server filename, and its path in
     * htmlString is replaced. A failure leaves the bean pending, so the poll eventually times out.
     */
    private void imageUpload(String flag, File file) {
        if (mViewModel != null) {
            mViewModel.uploadImage(flag, file, new ResultCallback<ForumImageUploadVo>() {
                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onSuccess(ForumImageUploadVo result) {
                    if (result.isStateOK()) {
                        ForumImageUploadVo vo = result.getData();
                        String flag = vo.getFlag();
                        for (ForumTextPicBean bean : forumPicBeans) {
                            if (bean.getSpan().equals(flag)) {
                                bean.setWebUrl(vo.getPic_url());
                                bean.setPicUrl(vo.getFilename());
                                if (htmlString != null) {
                                    htmlString = htmlString.replace(bean.getUrl(), bean.getWebUrl());
                                }
                            }
                        }
                        needPushCount--;
                        // A progress message shows while uploads remain, for example "3" after the
                        // first of four finishes.
                        if (needPushCount != 0) {
                            _mActivity.runOnUiThread(() -> loading("还有" + needPushCount + "张待上传..."));
                        }
                    } else {
                        ToastUtils.showError(result.getMsg());
                    }
                }

                @Override
                public void onBefore() {

                }

                @Override
                public void onAfter() {

                }
            });
        }
    }


    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void onDestroy() {
        // Cancels the poll timer so it stops when the fragment or its view is destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    boolean needWatcher = true;


    /**
     * Adds a StyleSpan of the given style only when none with that style already overlaps the
     * range, so repeated passes don't pile up duplicate spans.
     */
    private void applyStyleIfNeeded(SpannableStringBuilder spannableStringBuilder, int start, int end, int style) {
        StyleSpan[] spans = spannableStringBuilder.getSpans(start, end, StyleSpan.class);
        boolean alreadyApplied = false;
        for (StyleSpan span : spans) {
            if (span.getStyle() == style) {
                alreadyApplied = true;
                break;
            }
        }
        if (!alreadyApplied) {
            spannableStringBuilder.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // 检查并应用下划线效果
    private void applyUnderlineIfNeeded(SpannableStringBuilder spannableStringBuilder, int start, int end) {
        // Any UnderlineSpan already over the range is enough to skip adding another.
        UnderlineSpan[] spans = spannableStringBuilder.getSpans(start, end, UnderlineSpan.class);
        boolean alreadyApplied = spans.length > 0;
        if (!alreadyApplied) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Rebuilds the editor from s. Old spans are dropped by copying plain text, then character i
     * gets entry i's styles from meTextStyleList and each visible bean's placeholder gets an
     * ImageSpan. A bean whose placeholder is gone gets canShow set false and is skipped from then
     * on.
     */
    private void upDateEditUI(SpannableStringBuilder s) {
        needWatcher = false;
        et_long.removeTextChangedListener(myWatcher);


        // The caret is read before setText moves it, and restored afterwards.
        int selectionEnd = et_long.getSelectionEnd();
        //将图片显示出来
        Log.i("ForumPostLongFragment", "upDateEditUI s: " + s);
        spannableString = new SpannableStringBuilder(s.toString());
        Log.i("ForumPostLongFragment", "meTextStyleList: " + meTextStyleList.size());
        for (int index = 0; index < meTextStyleList.size(); index++) {
            ForumStyleBean styleBean = meTextStyleList.get(index);
            // Bold and italic together use one BOLD_ITALIC span; underline is checked separately.
            if (styleBean.isB() && !styleBean.isI()) {
                // 仅加粗
                applyStyleIfNeeded(spannableString, index, index + 1, android.graphics.Typeface.BOLD);
            } else if (!styleBean.isB() && styleBean.isI()) {
                // 仅斜体
                applyStyleIfNeeded(spannableString, index, index + 1, android.graphics.Typeface.ITALIC);
            } else if (styleBean.isB() && styleBean.isI()) {
                // 加粗并斜体
                applyStyleIfNeeded(spannableString, index, index + 1, android.graphics.Typeface.BOLD_ITALIC);
            }
            if (styleBean.isU()) {
                applyUnderlineIfNeeded(spannableString, index, index + 1);
                // 仅下划线
            }
        }

        for (int index = 0; index < forumPicBeans.size(); index++) {
            if (forumPicBeans.get(index).canShow) {
                // Local files are decoded and sized to the editor width. If decoding fails, the
                // placeholder mipmap is drawn in a fixed box from 10 to 200 across and 0 to 200
                // down.
                if (!forumPicBeans.get(index).getUrl().contains("emoji_")) {
                    if (!forumPicBeans.get(index).getUrl().contains("http:") && !forumPicBeans.get(index).getUrl().contains("https:")) {
                        if (s.toString().contains(forumPicBeans.get(index).getSpan())) {
                            Drawable drawable = loadImageFromPath(forumPicBeans.get(index).getUrl());
                            if (drawable != null) {
                                float originalWidth = drawable.getIntrinsicWidth();
                                float originalHeight = drawable.getIntrinsicHeight();
                                // 调整图片大小
                                drawable.setBounds(10, 0, et_long.getWidth() - 100, (int) ((et_long.getWidth() - 110) * (originalHeight / originalWidth)));
                            } else {
                                drawable = _mActivity.getResources().getDrawable(R.mipmap.ic_placeholder);
                                drawable.setBounds(10, 0, 200, 200);
                            }
                            ImageSpan span = new ImageSpan(drawable, forumPicBeans.get(index).getUrl(), ImageSpan.ALIGN_BOTTOM);
                            int start = s.toString().indexOf(forumPicBeans.get(index).getSpan());
                            int end = s.toString().indexOf(forumPicBeans.get(index).getSpan()) + forumPicBeans.get(index).getSpan().length();
                            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            forumPicBeans.get(index).canShow = false;
                        }
                    } else {
                        // http and https images reuse the ImageSpan stored on the bean, resized to
                        // the current editor width.
                        ImageSpan span = forumPicBeans.get(index).getImageSpan();
                        Drawable drawable = span.getDrawable();
                        // 获取 drawable 的原始宽度和高度
                        float originalWidth = drawable.getIntrinsicWidth();
                        float originalHeight = drawable.getIntrinsicHeight();

                        // 调整图片大小
                        drawable.setBounds(10, 0, et_long.getWidth() - 100, (int) ((et_long.getWidth() - 110) * (originalHeight / originalWidth)));

                        int start = s.toString().indexOf(forumPicBeans.get(index).getSpan());
                        int end = s.toString().indexOf(forumPicBeans.get(index).getSpan()) + forumPicBeans.get(index).getSpan().length();
                        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Emoji look up their mipmap by name and draw at intrinsic size.
                    if (spannableString.toString().contains(forumPicBeans.get(index).getSpan())) {
                        Drawable drawable = _mActivity.getResources().getDrawable(ResourceUtil.getResourceId(_mActivity, "mipmap", forumPicBeans.get(index).getUrl()));
                        if (drawable != null) {
                            float originalWidth = drawable.getIntrinsicWidth();
                            float originalHeight = drawable.getIntrinsicHeight();
                            // 调整图片大小
                            drawable.setBounds(0, 0, (int) originalWidth, (int) originalHeight);

                            ImageSpan span = new ImageSpan(drawable, forumPicBeans.get(index).getUrl(), ImageSpan.ALIGN_BOTTOM);
                            int start = spannableString.toString().indexOf(forumPicBeans.get(index).getSpan());
                            int end = spannableString.toString().indexOf(forumPicBeans.get(index).getSpan()) + forumPicBeans.get(index).getSpan().length();
                            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        forumPicBeans.get(index).canShow = false;
                    }
                }
            }
        }


        SpannedStyleParser.printSpanInfo(spannableString);

        Log.i("ForumPostLongFragment", "spannableString:1 " + spannableString);
        Log.i("ForumPostLongFragment", "---------1------------------------------------");

        // The watcher is detached at this point, so this setText adds no style entries.
        et_long.setText(spannableString);

        SpannedStyleParser.printSpanInfo(et_long.getText());

        et_long.addTextChangedListener(myWatcher);
        // The caret goes after the last image insert once, then back to where it was.
        if (lastAddPicEnd != 0) {
            et_long.setSelection(lastAddPicEnd);
            lastAddPicEnd = 0;
        } else {
            et_long.setSelection(selectionEnd);
        }

        Log.i("ForumPostLongFragment", "Html.toHtml: " + Html.toHtml(spannableString).trim());


        needWatcher = true;
        // The publish button looks active from 4 characters up, the same minimum its click handler
        // enforces.
        if (et_long.getText().toString().length() > 3) {
            tv_push.setBackgroundResource(R.drawable.ts_shape_5571fe_big_radius);
            tv_push.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_push.setBackgroundResource(R.drawable.shape_f5f5f5_60_radius);
            tv_push.setTextColor(Color.parseColor("#666666"));
        }
    }


    /**
     * Same rebuild as upDateEditUI(SpannableStringBuilder), but it reads the text from the editor.
     * afterTextChanged and the loaded-post callback call it.
     */
    private void upDateEditUI() {
        needWatcher = false;
        et_long.removeTextChangedListener(myWatcher);

        int selectionEnd = et_long.getSelectionEnd();
        String s = et_long.getText().toString();
        //将图片显示出来
        Log.i("ForumPostLongFragment", "upDateEditUI s: " + s);
        spannableString = new SpannableStringBuilder(s);
        Log.i("ForumPostLongFragment", "meTextStyleList: " + meTextStyleList.size());
        for (int index = 0; index < meTextStyleList.size(); index++) {
            ForumStyleBean styleBean = meTextStyleList.get(index);
            if (styleBean.isB() && !styleBean.isI()) {
                // 仅加粗
                applyStyleIfNeeded(spannableString, index, index + 1, android.graphics.Typeface.BOLD);
            } else if (!styleBean.isB() && styleBean.isI()) {
                // 仅斜体
                applyStyleIfNeeded(spannableString, index, index + 1, android.graphics.Typeface.ITALIC);
            } else if (styleBean.isB() && styleBean.isI()) {
                // 加粗并斜体
                applyStyleIfNeeded(spannableString, index, index + 1, android.graphics.Typeface.BOLD_ITALIC);
            }
            if (styleBean.isU()) {
                applyUnderlineIfNeeded(spannableString, index, index + 1);
                // 仅下划线
            }
        }

        for (int index = 0; index < forumPicBeans.size(); index++) {
            if (forumPicBeans.get(index).canShow) {
                if (!forumPicBeans.get(index).getUrl().contains("emoji_")) {
                    if (!forumPicBeans.get(index).getUrl().contains("http:") && !forumPicBeans.get(index).getUrl().contains("https:")) {
                        if (s.contains(forumPicBeans.get(index).getSpan())) {
                            Drawable drawable = loadImageFromPath(forumPicBeans.get(index).getUrl());
                            if (drawable != null) {
                                float originalWidth = drawable.getIntrinsicWidth();
                                float originalHeight = drawable.getIntrinsicHeight();
                                // 调整图片大小
                                drawable.setBounds(10, 0, et_long.getWidth() - 100, (int) ((et_long.getWidth() - 110) * (originalHeight / originalWidth)));
                            } else {
                                drawable = _mActivity.getResources().getDrawable(R.mipmap.ic_placeholder);
                                drawable.setBounds(10, 0, 200, 200);
                            }
                            ImageSpan span = new ImageSpan(drawable, forumPicBeans.get(index).getUrl(), ImageSpan.ALIGN_BOTTOM);
                            int start = s.indexOf(forumPicBeans.get(index).getSpan());
                            int end = s.indexOf(forumPicBeans.get(index).getSpan()) + forumPicBeans.get(index).getSpan().length();
                            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            forumPicBeans.get(index).canShow = false;
                        }
                    } else {
                        ImageSpan span = forumPicBeans.get(index).getImageSpan();
                        Drawable drawable = span.getDrawable();
                        // 获取 drawable 的原始宽度和高度
                        float originalWidth = drawable.getIntrinsicWidth();
                        float originalHeight = drawable.getIntrinsicHeight();

                        // 调整图片大小
                        drawable.setBounds(10, 0, et_long.getWidth() - 100, (int) ((et_long.getWidth() - 110) * (originalHeight / originalWidth)));

                        int start = s.indexOf(forumPicBeans.get(index).getSpan());
                        int end = s.indexOf(forumPicBeans.get(index).getSpan()) + forumPicBeans.get(index).getSpan().length();
                        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (spannableString.toString().contains(forumPicBeans.get(index).getSpan())) {
                        Drawable drawable = _mActivity.getResources().getDrawable(ResourceUtil.getResourceId(_mActivity, "mipmap", forumPicBeans.get(index).getUrl()));
                        if (drawable != null) {
                            float originalWidth = drawable.getIntrinsicWidth();
                            float originalHeight = drawable.getIntrinsicHeight();
                            // 调整图片大小
                            drawable.setBounds(0, 0, (int) originalWidth, (int) originalHeight);

                            ImageSpan span = new ImageSpan(drawable, forumPicBeans.get(index).getUrl(), ImageSpan.ALIGN_BOTTOM);
                            int start = spannableString.toString().indexOf(forumPicBeans.get(index).getSpan());
                            int end = spannableString.toString().indexOf(forumPicBeans.get(index).getSpan()) + forumPicBeans.get(index).getSpan().length();
                            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        forumPicBeans.get(index).canShow = false;
                    }
                }
            }
        }


        SpannedStyleParser.printSpanInfo(spannableString);

        Log.i("ForumPostLongFragment", "spannableString:3 " + spannableString);
        Log.i("ForumPostLongFragment", "---------1------------------------------------");

        et_long.setText(spannableString);

        SpannedStyleParser.printSpanInfo(et_long.getText());

        et_long.addTextChangedListener(myWatcher);
        if (lastAddPicEnd != 0) {
            et_long.setSelection(lastAddPicEnd);
            lastAddPicEnd = 0;
        } else {
            et_long.setSelection(selectionEnd);
        }
        Log.i("ForumPostLongFragment", "Html.toHtml: " + Html.toHtml(spannableString).trim());


        needWatcher = true;
        if (et_long.getText().toString().length() > 3) {
            tv_push.setBackgroundResource(R.drawable.ts_shape_5571fe_big_radius);
            tv_push.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_push.setBackgroundResource(R.drawable.shape_f5f5f5_60_radius);
            tv_push.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Discard prompt shown by pop. Confirm sets needPop and closes the screen; the other button
     * only dismisses the dialog.
     */
    private void showTips2() {
        BottomDialog tipsDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_forum_save_drafts3, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        TextView tv_confirm = tipsDialog.findViewById(R.id.tv_confirm);
        TextView tv_save = tipsDialog.findViewById(R.id.tv_save);
        tv_confirm.setOnClickListener(v -> {
            needPop = true;
            pop();
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        });
        tv_save.setOnClickListener(v -> {
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.show();
    }

    /**
     * Save-draft prompt; the save button writes the draft through saveDrafts.
     */
    private void showTips1() {
        BottomDialog tipsDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_forum_save_drafts, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        TextView tv_confirm = tipsDialog.findViewById(R.id.tv_confirm);
        TextView tv_save = tipsDialog.findViewById(R.id.tv_save);
        tv_confirm.setOnClickListener(v -> {
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        });
        tv_save.setOnClickListener(v -> {
            saveDrafts();

            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.show();
    }

    //保存草稿
    private void saveDrafts() {
        needPop = true;
        if (forumDraftsBean == null) {
            ForumDraftsBean draftsBean = new ForumDraftsBean();
            draftsBean.setTitle(et_title.getText().toString().isEmpty() ? "" : et_title.getText().toString());
            draftsBean.setGameId(gameId);
            draftsBean.setGameIcon(gameIcon);
            draftsBean.setGameName(gameName);
            draftsBean.setType(1);
            if (spannableString != null) {
                draftsBean.setTips(spannableString.subSequence(0, Math.min(60, spannableString.length())).toString());
            } else {
                draftsBean.setTips("");
            }
            draftsBean.setUid(UserInfoModel.getInstance().getUID());
            draftsBean.setTime(System.currentTimeMillis());
            draftsBean.setContent(Html.toHtml(et_long.getEditableText()).trim());
            boolean saved = draftsBean.save();
            if (saved) {
                EventBus.getDefault().post(new EventMessage<>(50001));
                ToastUtils.showSuccess("已保存至草稿箱");
                pop();
            }
        } else {
            forumDraftsBean.setTitle(et_title.getText().toString().isEmpty() ? "" : et_title.getText().toString());
            forumDraftsBean.setGameId(gameId);
            forumDraftsBean.setGameIcon(gameIcon);
            forumDraftsBean.setGameName(gameName);
            forumDraftsBean.setType(1);
            if (spannableString != null) {
                CharSequence subText = spannableString.subSequence(0, Math.min(60, spannableString.length()));
                forumDraftsBean.setTips(subText.toString());
            } else {
                forumDraftsBean.setTips("");
            }
            forumDraftsBean.setUid(UserInfoModel.getInstance().getUID());
            forumDraftsBean.setTime(System.currentTimeMillis());
            forumDraftsBean.setContent(Html.toHtml(et_long.getEditableText()).trim());
            boolean saved = forumDraftsBean.save();
            if (saved) {
                EventBus.getDefault().post(new EventMessage<>(50001));
                ToastUtils.showSuccess("已覆盖保存");
                pop();
            }
        }

        if (et_long.getText().toString().length() > 3) {
            tv_push.setBackgroundResource(R.drawable.ts_shape_5571fe_big_radius);
            tv_push.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_push.setBackgroundResource(R.drawable.shape_f5f5f5_60_radius);
            tv_push.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Id of the post being edited. It is sent with both the detail request and the modify request.
     */
    String tid;

    /**
     * When true, pop closes straight away. Draft save, successful modify and discard confirm set
     * it.
     */
    boolean needPop = false;

    /**
     * Without needPop, the screen closes only when no bean is still visible and the body is empty.
     * Otherwise the discard prompt is shown.
     */
    @Override
    public void pop() {
        if (needPop) {
            //需要进行结束时
            super.pop();
        } else {
            boolean pop = true;
            for (ForumTextPicBean picBean : forumPicBeans) {
                if (picBean.isCanShow()) {
                    pop = false;
                    break;
                }
            }
            if (!et_long.getText().toString().isEmpty()) {
                pop = false;
            }
            if (pop) {
                super.pop();
            } else {
                showTips2();
            }
        }
    }


}
