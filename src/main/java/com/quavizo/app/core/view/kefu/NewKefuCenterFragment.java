/*
 * Builds a customer-service screen from one remote info request. initView binds the views and
 * creates two adapters, then loadKefuInfo asks the view model for data. On a usable response it
 * shows or hides each contact row and fills the work times, the email, a grid of types and a list
 * of questions. The response's data bean is kept in kefuInfo, which every click handler reads
 * later; until it arrives those handlers do nothing. Contact actions either open a link, start a
 * chat app, or copy text to the clipboard with a toast. A dialog with a QR image can appear on its
 * own once per stored preference flag, or whenever the VIP row is tapped, and lets the user save
 * the image to the gallery or launch another app.
 */
package com.quavizo.app.core.view.kefu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.kefu.holder.KefuQuestionItemHolder;
import com.quavizo.app.core.view.kefu.holder.KefuTypeItemHolder;
import com.quavizo.app.core.vm.kefu.KefuViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.SpHelper;
import storage.AppDirUtils;
import config.AppFlags;
import settings.QqSettings;

import callback.ResultCallback;

import utils.EncodeUtils;
import utils.BitmapFileUtils;
import utils.ToastUtils;

import util.DisplayUtils;

import dialog.BottomDialog;

public class NewKefuCenterFragment extends BaseFragment<KefuViewModel> {

  private TextView morningWorkTime;  // 上午工作时间
  private TextView nightWorkTime;  // 下午工作时间
  private ConstraintLayout vipLayout;
  private ConstraintLayout qqLayout;
  private TextView qqTitle;
  private ConstraintLayout wechatLayout;
  private TextView wechatTitle;
  private ConstraintLayout wechatIdLayout;
  private TextView wechatIdTitle;
  private TextView wechatIdContent;
  private RecyclerView typeRecyclerView;
  private TextView moreText;
  private RecyclerView issueRecyclerView;
  private LinearLayout emailLayout;
  private TextView emailText;
  private TextView emailCopyText;

  private BaseRecyclerAdapter typeAdapter;
  private BaseRecyclerAdapter issueAdapter;

  /**
   * Data bean from the last successful response. It is null until then, so each click handler
   * checks it before use.
   */
  KefuInfoDataVo.DataBean kefuInfo;

  @Override
  protected String getUmengPageName() {
    return "";
  }

  @Override
  public int getContentResId() {
    return R.id.ll_content_layout;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_kefu_center_new;
  }

  @Override
  public Object getStateEventKey() {
    return null;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // bindViews must run before loadData, because the callback writes to the views and adapters it
    // assigns.
    bindViews();
    loadData();
  }

  private void bindViews() {
    findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
    findViewById(R.id.tv_feedback).setOnClickListener(this::onFeedbackClick);

    morningWorkTime = findViewById(R.id.tv_work_time_morning);
    nightWorkTime = findViewById(R.id.tv_work_time_night);
    vipLayout = findViewById(R.id.cl_vip);
    qqLayout = findViewById(R.id.cl_qq);
    qqTitle = findViewById(R.id.tv_qq_title);
    wechatLayout = findViewById(R.id.cl_wechat);
    wechatTitle = findViewById(R.id.tv_wechat_title);
    wechatIdLayout = findViewById(R.id.cl_wechat_1);
    wechatIdTitle = findViewById(R.id.tv_wechat_title_1);
    wechatIdContent = findViewById(R.id.tv_wechat_content_1);
    typeRecyclerView = findViewById(R.id.recycler_view);
    moreText = findViewById(R.id.tv_more);
    issueRecyclerView = findViewById(R.id.recycler_view_issue);
    emailLayout = findViewById(R.id.ll_email);
    emailText = findViewById(R.id.tv_email);
    emailCopyText = findViewById(R.id.tv_email_copy);

    // Two columns, so with the four-item cap in loadKefuInfo the grid shows at most two rows until
    // "more" is tapped.
    typeRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
    typeAdapter = new BaseRecyclerAdapter.Builder<>()
      .register(KefuInfoDataVo.DataBean.TypeListBean.class, new KefuTypeItemHolder(_mActivity))
      .build()
      .putTag(R.id.tag_fragment, _mActivity)
      .putTag(R.id.tag_fragment, this);
    typeRecyclerView.setAdapter(typeAdapter);
    typeAdapter.setOnItemClickListener(this::onTypeItemClick);

    issueRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    issueAdapter = new BaseRecyclerAdapter.Builder<>()
      .register(KefuInfoDataVo.DataBean.QuestionistBean.class, new KefuQuestionItemHolder(_mActivity))
      .build()
      .putTag(R.id.tag_fragment, _mActivity)
      .putTag(R.id.tag_fragment, this);
    issueRecyclerView.setAdapter(issueAdapter);
    issueAdapter.setOnItemClickListener(this::onQuestionItemClick);

    vipLayout.setOnClickListener(this::onVipClick);
    qqLayout.setOnClickListener(this::onQqClick);
    wechatLayout.setOnClickListener(this::onWechatClick);
    wechatIdLayout.setOnClickListener(this::onWechatIdClick);
    emailCopyText.setOnClickListener(this::onEmailCopyClick);
    moreText.setOnClickListener(this::onMoreClick);
  }

  public void loadData() {
    loadKefuInfo();
  }

  private void loadKefuInfo() {
    if (mViewModel != null) {
      // showSuccess is called from onAfter, not from onSuccess, so it sits outside the response
      // checks below.
      mViewModel.getKefuInfo(new ResultCallback<KefuInfoDataVo>() {
        @Override
        public void onSuccess(KefuInfoDataVo kefuInfoVo) {
          // All three checks must pass; otherwise kefuInfo keeps its earlier value and no view
          // changes.
          if (kefuInfoVo != null && kefuInfoVo.isStateOK() && kefuInfoVo.getData() != null) {
            kefuInfo = kefuInfoVo.getData();

            // Every later step, including work times, email, both lists and the automatic dialog,
            // sits inside this check. A response without jy_kf therefore leaves all those sections
            // untouched.
            if (kefuInfo.getJy_kf() != null) {
              if (!TextUtils.isEmpty(kefuInfo.getJy_kf().getVip_img())) {
                vipLayout.setVisibility(View.VISIBLE);
              } else {
                vipLayout.setVisibility(View.GONE);
              }

              String qq_num = kefuInfo.getJy_kf().getQq_num();
              if (!TextUtils.isEmpty(qq_num)) {
                qqLayout.setVisibility(View.VISIBLE);
                qqTitle.setText("" + qq_num);
              } else {
                qqLayout.setVisibility(View.GONE);
              }

              // is_yinxiao picks which WeChat row shows. With 1, the link row shows when
              // wechat_url is set and the ID row is always hidden. With any other value, the ID
              // row shows when wechat_id is set and the link row is always hidden. So at most one
              // of the two rows is visible.
              int is_yinxiao = kefuInfo.getJy_kf().getIs_yinxiao();
              String wechat_id = kefuInfo.getJy_kf().getWechat_id();
              String wechat_url = kefuInfo.getJy_kf().getWechat_url();
              if (is_yinxiao == 1) {
                if (!TextUtils.isEmpty(wechat_url)) {
                  wechatLayout.setVisibility(View.VISIBLE);
                } else {
                  wechatLayout.setVisibility(View.GONE);
                }
                wechatIdLayout.setVisibility(View.GONE);
              } else {
                if (!TextUtils.isEmpty(wechat_id)) {
                  wechatIdLayout.setVisibility(View.VISIBLE);
                  wechatIdContent.setText("" + wechat_id + "");
                } else {
                  wechatIdLayout.setVisibility(View.GONE);
                }
                wechatLayout.setVisibility(View.GONE);
              }


              List<String> online_time = kefuInfo.getOnline_time();
              // Only the first two entries are used. For example, ["9:00-12:00","14:00-18:00"]
              // fills both rows, a one-item list hides the second row, and a null or empty list
              // hides both.
              if (online_time != null && online_time.size() > 0) {
                if (online_time.size() >= 2) {
                  morningWorkTime.setVisibility(View.VISIBLE);
                  nightWorkTime.setVisibility(View.VISIBLE);
                  morningWorkTime.setText(online_time.get(0));
                  nightWorkTime.setText(online_time.get(1));
                } else if (online_time.size() == 1) {
                  morningWorkTime.setVisibility(View.VISIBLE);
                  nightWorkTime.setVisibility(View.GONE);
                  morningWorkTime.setText(online_time.get(0));
                } else {
                  morningWorkTime.setVisibility(View.GONE);
                  nightWorkTime.setVisibility(View.GONE);
                }
              } else {
                morningWorkTime.setVisibility(View.GONE);
                nightWorkTime.setVisibility(View.GONE);
              }

              String ts_email = kefuInfo.getTs_email();
              if (!TextUtils.isEmpty(ts_email)) {
                emailLayout.setVisibility(View.VISIBLE);
                emailText.setText("" + ts_email);
              } else {
                emailLayout.setVisibility(View.GONE);
              }

              // More than four types shows the first four plus the "more" text. For six types,
              // items 0 to 3 are shown, and onMoreClick later swaps in the whole list. A null or
              // empty list leaves both the adapter and moreText as they were.
              if (kefuInfo.getTypeList() != null && kefuInfo.getTypeList().size() > 0) {
                if (kefuInfo.getTypeList().size() > 4) {
                  List<KefuInfoDataVo.DataBean.TypeListBean> typeList = new ArrayList<>();
                  for (int i = 0; i < 4; i++) {
                    typeList.add(kefuInfo.getTypeList().get(i));
                  }
                  typeAdapter.setDatas(typeList);
                  typeAdapter.notifyDataSetChanged();
                  moreText.setVisibility(View.VISIBLE);
                } else {
                  typeAdapter.setDatas(kefuInfo.getTypeList());
                  typeAdapter.notifyDataSetChanged();
                  moreText.setVisibility(View.GONE);
                }
              }

              // A null or empty question list leaves the adapter's earlier contents in place
              // rather than clearing them.
              if (kefuInfo.getQuestion_list() != null && kefuInfo.getQuestion_list().size() > 0) {
                issueAdapter.setDatas(kefuInfo.getQuestion_list());
                issueAdapter.notifyDataSetChanged();
              }

              // The dialog appears on its own only for a logged-in user, when a VIP image exists
              // and the preference flag is still false. showVipDialog sets that flag, so this
              // happens at most once per stored preference.
              if (UserInfoModel.getInstance().isLogined() && !TextUtils.isEmpty(kefuInfo.getJy_kf().getVip_img()) && !new SpHelper(_mActivity, "SP_COMMON_NAME").getBoolean("kefu_center_show_vip", false)) {
                showVipDialog(kefuInfo.getJy_kf().getVip_img());
              }
            }
          }
        }

        @Override
        public void onAfter() {
          super.onAfter();
          showSuccess();
        }
      });
    }
  }

  private void onBackClick(View view) {
    pop();
  }

  private void onFeedbackClick(View view) {
    startFragment(FeedBackFragment.newInstance(Boolean.FALSE));
  }

  private void onTypeItemClick(View view, int position, Object item) {
    // Items of any other class are ignored. The clicked type's id and name go to the issue list
    // screen.
    if (item instanceof KefuInfoDataVo.DataBean.TypeListBean) {
      KefuInfoDataVo.DataBean.TypeListBean typeListBean = (KefuInfoDataVo.DataBean.TypeListBean) item;
      startFragment(KefuIssueFragment.newInstance(typeListBean.getId(), typeListBean.getName()));
    }
  }

  private void onQuestionItemClick(View view, int position, Object item) {
    // Items of any other class are ignored; the question's answer string is what BrowserActivity
    // is started with.
    if (item instanceof KefuInfoDataVo.DataBean.QuestionistBean) {
      KefuInfoDataVo.DataBean.QuestionistBean questionBean = (KefuInfoDataVo.DataBean.QuestionistBean) item;
      BrowserActivity.start(_mActivity, questionBean.getAnswer(), false);
    }
  }


  private void onVipClick(View view) {
    // Uses the same condition as the row's visibility, so a tap opens the dialog only when an
    // image URL exists.
    if (kefuInfo != null && kefuInfo.getJy_kf() != null && !TextUtils.isEmpty(kefuInfo.getJy_kf().getVip_img())) {
      showVipDialog(kefuInfo.getJy_kf().getVip_img());
    }
  }

  private void onQqClick(View view) {
    if (kefuInfo != null && kefuInfo.getJy_kf() != null) {
      // With is_yinxiao 1 the QQ row opens the marketing link through openLink, using its jump
      // type. Otherwise it opens a QQ chat when QqSettings allows, and falls back to copying the
      // QQ number. The toast appears only when the copy call reports success.
      if (kefuInfo.getJy_kf().getIs_yinxiao() == 1) {
        openLink(kefuInfo.getJy_kf().getYinxiao_jump_type(), kefuInfo.getJy_kf().getYinxiao_url());
      } else {
        if (QqSettings.canOpenQqChat()) {
          openQq(kefuInfo.getJy_kf().getQq_num());
        } else {
          if (DateUtils.copyToClipboard(_mActivity, kefuInfo.getJy_kf().getQq_num())) {
            ToastUtils.showSuccess(_mActivity,"");
          }
        }
      }
    }
  }


  private void onWechatClick(View view) {
    if (kefuInfo != null && kefuInfo.getJy_kf() != null && !TextUtils.isEmpty(kefuInfo.getJy_kf().getWechat_url())) {
      // Jump type 0 makes openLink hand the URL to the system with ACTION_VIEW rather than to the
      // in-app browser.
      openLink(0, kefuInfo.getJy_kf().getWechat_url());
    }
  }

  private void onWechatIdClick(View view) {
    if (kefuInfo != null && kefuInfo.getJy_kf() != null && !TextUtils.isEmpty(kefuInfo.getJy_kf().getWechat_id())) {
      // The success toast depends on the copy call returning true.
      if (DateUtils.copyToClipboard(_mActivity, kefuInfo.getJy_kf().getWechat_id())) {
        ToastUtils.showSuccess(_mActivity,"");
      }
    }
  }

  private void onEmailCopyClick(View view) {
    if (kefuInfo != null && !TextUtils.isEmpty(kefuInfo.getTs_email())) {
      // As with the other copy actions, a false result from the copy call shows nothing.
      if (DateUtils.copyToClipboard(_mActivity, kefuInfo.getTs_email())) {
        ToastUtils.showSuccess(_mActivity, "");
      }
    }
  }

  private void onMoreClick(View view) {
    // Replaces the first four types with the full list. When AppFlags.hideSpecialType is set,
    // entries with id 10 are removed through the iterator. Removing them inside a for-each loop
    // instead would throw ConcurrentModificationException. moreText is hidden afterwards, so the
    // expansion happens once.
    if (kefuInfo != null && kefuInfo.getTypeList() != null && kefuInfo.getTypeList().size() > 0) {
      List<KefuInfoDataVo.DataBean.TypeListBean> typeList = kefuInfo.getTypeList();
      if(AppFlags.hideSpecialType){
        Iterator<KefuInfoDataVo.DataBean.TypeListBean> iterator = typeList.iterator();
        while (iterator.hasNext()) {
          if(iterator.next().getId() == 10){
            iterator.remove();
          }
        }
      }
      typeAdapter.setDatas(typeList);
      typeAdapter.notifyDataSetChanged();
      moreText.setVisibility(View.GONE);
    }
  }

  /**
   * Returns a fragment whose arguments hold auto_show_kefu_dialog set to 1.
   */
  public static NewKefuCenterFragment newInstance(int jump_type) {
    NewKefuCenterFragment kefuCenterFragment = new NewKefuCenterFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("auto_show_kefu_dialog", 1);
    kefuCenterFragment.setArguments(bundle);
    return kefuCenterFragment;
  }

  /**
   * jump_type 0 opens the URL with an implicit ACTION_VIEW intent, 1 opens it in BrowserActivity,
   * and any other value does nothing.
   */
  private void openLink(int jump_type, String url) {
    if (jump_type == 0) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      startActivity(intent);
    } else if (jump_type == 1) {
      BrowserActivity.start(_mActivity, url, false);
    }
  }

  private void openQq(String qq_num) {
    // Any exception from building or starting the intent, such as no installed app able to handle
    // the URI, is caught and reported with an error toast instead of crashing.
    try {
      String url = "" + qq_num;
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.setAction(Intent.ACTION_VIEW);
      _mActivity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.showError(_mActivity, "未安装手Q或安装的版本不支持");
    }
  }


  private void showVipDialog(String img) {
    // The dialog is screen width minus 40dp wide; for example, 1080px at density 3 gives 1080 -
    // 120 = 960px. Its height wraps the content and it is centred.
    final BottomDialog vipDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_kefu_vip_new_1, null), DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 40), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    ImageView iconImageView = vipDialog.findViewById(R.id.iv_icon);
    // An empty URL falls back to a bundled QR drawable, so the image view always gets a load.
    // Glide.with(this) ties the load to the fragment's lifecycle.
    if (!TextUtils.isEmpty(img)) {
      Glide.with(this)
        .asBitmap()
        .load(img)
        .into(iconImageView);
    } else {
      Glide.with(this)
        .asBitmap()
        .load(R.mipmap.ic_main_vip_pop_qr_code)
        .into(iconImageView);
    }
    vipDialog.findViewById(R.id.tv_save).setOnClickListener(v -> saveQrImage(iconImageView, v));
    vipDialog.findViewById(R.id.iv_action).setOnClickListener(v -> launchWechat(vipDialog, v));

    vipDialog.show();
    // loadKefuInfo checks this flag. Opening the dialog from the VIP row sets it too, which also
    // stops later automatic display.
    new SpHelper(_mActivity, "SP_COMMON_NAME").putBoolean("kefu_center_show_vip", true);
  }

  private void saveQrImage(ImageView imageView, View view) {
    // The file name is the encoded current time in milliseconds plus ".png", so saves made in
    // different milliseconds get different names.
    String filename = EncodeUtils.encode(String.valueOf(System.currentTimeMillis())) + ".png";
    String directory = AppDirUtils.getInstance().getImageDir().getPath();
    // Draws the ImageView as currently displayed into a new ARGB_8888 bitmap of the view's size.
    // The saved file therefore matches what is on screen, not the source image. Clearing the
    // canvas's bitmap afterwards drops the canvas's reference to it.
    Bitmap drawingCache = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
    if (drawingCache != null) {
      Canvas canvas = new Canvas(drawingCache);
      imageView.draw(canvas);
      canvas.setBitmap(null);
    }
    String savedPath = BitmapFileUtils.saveBitmap(drawingCache, directory, filename);
    // An empty returned path counts as failure. On success the gallery is told about the new file
    // so it shows up there.
    if (!TextUtils.isEmpty(savedPath)) {
      BitmapFileUtils.notifyGallery(_mActivity, savedPath, filename);
      ToastUtils.showSuccess("图片保存成功");
    } else {
      ToastUtils.showError("");
    }
  }

  private void launchWechat(BottomDialog vipDialog, View v) {
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity, which leads to the error toast. The dialog is dismissed in both cases.
    Intent intent = _mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
    if (intent != null) {
      startActivity(intent);
    } else {
      ToastUtils.showError("");
    }
    if (vipDialog != null && vipDialog.isShowing()) {
      vipDialog.dismiss();
    }
  }
}
