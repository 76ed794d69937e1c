package com.quavizo.app.core.view.game.forum;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Reads the spans of a loaded forum post: per-character styles, and its pictures loaded as drawables. */
public class SpannedStyleParser {

    private static final String TAG = "SpannedStyleParser";

    /** Width in pixels that loaded pictures are scaled to. */
    public static int width;

    /** Called once every picture has been loaded (or replaced by a placeholder). */
    public interface ImageLoadCallback {
        void onImagesLoaded(List<ForumTextPicBean> forumPicBeanList);
    }

    /** Logs every span with its range. */
    public static void printSpanInfo(Spanned spanned) {
        for (Object span : spanned.getSpans(0, spanned.length(), Object.class)) {
            Log.d(TAG, span.getClass().getSimpleName() + " [" + spanned.getSpanStart(span) + ", "
                    + spanned.getSpanEnd(span) + ")");
        }
    }

    /** Every span of the text, ordered by start. */
    public static List<Object> getAllSpans(Editable editable) {
        List<Object> list = new ArrayList<>(Arrays.asList(editable.getSpans(0, editable.length(), Object.class)));
        list.sort(Comparator.comparingInt(editable::getSpanStart));
        return list;
    }

    /** One style entry per character of {@code text}, read from the bold/italic/underline spans over it. */
    public static List<ForumStyleBean> getSpansStyleOfType(Editable editable, StringBuilder text) {
        List<ForumStyleBean> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            ForumStyleBean bean = new ForumStyleBean(text.charAt(i));
            if (i < editable.length()) {
                for (StyleSpan span : editable.getSpans(i, i + 1, StyleSpan.class)) {
                    int style = span.getStyle();
                    if ((style & android.graphics.Typeface.BOLD) != 0) {
                        bean.setB(true);
                    }
                    if ((style & android.graphics.Typeface.ITALIC) != 0) {
                        bean.setI(true);
                    }
                }
                if (editable.getSpans(i, i + 1, UnderlineSpan.class).length > 0) {
                    bean.setU(true);
                }
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Loads the pictures of {@code builder} (its ImageSpans in text order, the i-th for the i-th bean): each bean
     * gets the picture's address as url and an ImageSpan of the loaded picture (a placeholder when it fails).
     */
    public static void getImageSpansOfType(SpannableStringBuilder builder, List<ForumTextPicBean> beans, Activity activity,
                                           ImageLoadCallback callback) {
        ImageSpan[] spans = builder.getSpans(0, builder.length(), ImageSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(builder::getSpanStart));
        int count = Math.min(spans.length, beans.size());
        if (count == 0) {
            callback.onImagesLoaded(beans);
            return;
        }
        int[] remaining = {count};
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            ForumTextPicBean bean = beans.get(i);
            String source = spans[i].getSource() == null ? "" : spans[i].getSource();
            bean.setUrl(source);
            main.post(() -> Glide.with(activity).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    done(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    done(activity.getResources().getDrawable(R.mipmap.ic_placeholder));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                private void done(Drawable drawable) {
                    int scaledWidth = width > 0 ? width : drawable.getIntrinsicWidth();
                    int scaledHeight = drawable.getIntrinsicWidth() > 0
                            ? (int) (scaledWidth * (drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth())) : scaledWidth;
                    drawable.setBounds(0, 0, scaledWidth, scaledHeight);
                    bean.setImageSpan(new ImageSpan(drawable, source, ImageSpan.ALIGN_BOTTOM));
                    remaining[0]--;
                    if (remaining[0] == 0) {
                        callback.onImagesLoaded(beans);
                    }
                }
            }));
        }
    }
}
