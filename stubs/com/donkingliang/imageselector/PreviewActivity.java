/*
 * Stand-in for the preview screen of the ImageSelector library's modified fork (not served by any registry),
 * written from the project's calls: it pages through the given images full screen, starting at the given one, and
 * a tap closes it. The fork's launchers keep their short names: z(activity, images, isPreview, position, hideSelect)
 * and B(activity, images, isPreview, position, single, hideSelect, canDelete); the flags only concern picking,
 * which this stand-in does not offer.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * The launchers drop their picking flags and pass only the list and start position, which onCreate
 * clamps to the list's range: position 7 with three images opens the third, and a negative one
 * opens the first, while an empty or missing list starts nothing.
 */
public class PreviewActivity extends Activity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";

    public static void z(Activity activity, ArrayList<Image> images, boolean isPreview, int position,
                         boolean hideSelect) {
        open(activity, images, position);
    }

    public static void B(Activity activity, ArrayList<Image> images, boolean isPreview, int position, Boolean single,
                         boolean hideSelect, boolean canDelete) {
        open(activity, images, position);
    }

    private static void open(Activity activity, ArrayList<Image> images, int position) {
        if (activity == null || images == null || images.isEmpty()) {
            return;
        }
        activity.startActivity(new Intent(activity, PreviewActivity.class)
                .putParcelableArrayListExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Image> images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        final ArrayList<Image> pages = images;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Image image = pages.get(position);
                if (image.getType() == 0 && image.getPath() != null) {
                    Glide.with(PreviewActivity.this).load(new File(image.getPath())).into(imageView);
                } else {
                    Glide.with(PreviewActivity.this).load(image.getShowPath()).into(imageView);
                }
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, pages.size() - 1)));
    }
}
