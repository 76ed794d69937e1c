/*
 * Binds a home-page section with a two-color title, an optional description and a horizontal strip
 * of images. Each bind creates a new horizontal LinearLayoutManager and an anonymous adapter that
 * reads the bound DateBean's data list directly. That adapter sizes each image to half the screen
 * width and sends taps to jumpToPage, with that entry's page type and param.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.BannerSectionItem;

import util.DisplayUtils;

public class BannerSectionHolder extends BaseItemHolder<BannerSectionItem, BannerSectionHolder.ViewHolder> {

    public BannerSectionHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BannerSectionItem item) {
        // getData() must be non-null, because getItemCount reads its size.
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // This follows the same title rule as BannerRichHolder: the title is hidden when both
        // parts are empty, otherwise the parts are joined and each is colored separately.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }
            // The title span runs from 0 to the title's length. The sub_title span is measured
            // back from the end of the joined text, so "New" + "est" gives spans 0..3 and 3..6.
            SpannableString spannableString = new SpannableString(title);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                // An invalid color string makes Color.parseColor throw; the catch ignores it and
                // keeps the default text color.
                try {
                    ForegroundColorSpan titleSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableString.setSpan(titleSpan, 0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    ForegroundColorSpan subTitleSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    spannableString.setSpan(subTitleSpan, title.length() - dateBean.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            holder.titleView.setText(spannableString);
        }

        //设置描述
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        //布局控制
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        //适配器
        holder.recyclerView.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

                // The item is inflated against the RecyclerView to get its layout params but is
                // not attached (false), because RecyclerView adds it itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_banner_section_item, viewGroup, false);
                return new ImageItemViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                ImageItemViewHolder itemHolder = ((ImageItemViewHolder) viewHolder);


                ViewGroup.LayoutParams layoutParams = itemHolder.imageView.getLayoutParams();
                // Each image is half the screen wide, with a 660:400 ratio. On a 1080px screen
                // that is 540 wide and 540*400/660 = 327 high, so about two images show at once.
                int width = DisplayUtils.getScreenWidth(mContext) / 2;
                layoutParams.width = width;
                layoutParams.height = width * 400 / 660;
                itemHolder.imageView.setLayoutParams(layoutParams);
                // Loading straight into the ImageView lets Glide cancel any earlier load on a
                // reused item view.
                Glide.with(mContext)
                        .asBitmap()
                        .load(dateBean.getData().get(position).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .error(R.mipmap.img_placeholder_v_2)
                        .into(itemHolder.imageView);

                // position is captured at bind time. The list is fixed for this adapter's life, so
                // the index stays valid for the tap.
                itemHolder.itemView.setOnClickListener(view -> onItemClick(dateBean, position, view));
            }

            @Override
            public int getItemCount() {
                // The count comes straight from the bound bean's list, which this adapter never
                // copies.
                return dateBean.getData().size();
            }

            // Holds the image view, looked up once per inflated item.
            class ImageItemViewHolder extends RecyclerView.ViewHolder {
                private ImageView imageView;

                public ImageItemViewHolder(@NonNull View itemView) {
                    super(itemView);
                    imageView = itemView.findViewById(R.id.iv_image);
                }
            }

            private void onItemClick(MainHomePageDataVo.DateBean dateBean, int position, View view) {

                // Opens the page described by the tapped entry's page_type and param.
                jumpToPage(dateBean.getData().get(position).getPage_type(), dateBean.getData().get(position).getParam());
            }
        });
    }

    /**
     * The layout must provide tv_title, tv_description and recycler_view.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_banner_section;
    }

}
