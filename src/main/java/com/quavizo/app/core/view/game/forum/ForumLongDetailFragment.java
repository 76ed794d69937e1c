package com.quavizo.app.core.view.game.forum;

import android.text.Html;
import android.text.TextUtils;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.quavizo.app.core.view.game.forum.tool.ClickableTextView;

import java.util.ArrayList;

/**
 * The page of one long forum post (an article), its id kept in the arguments under "tid": as the short post's page,
 * its content is HTML, and a tap on one of its pictures shows that picture.
 */
public class ForumLongDetailFragment extends ForumDetailFragment {

    public static ForumLongDetailFragment newInstance(String tid) {
        return withTid(new ForumLongDetailFragment(), tid);
    }

    @Override
    protected void showContent(ClickableTextView view, String content) {
        view.setText(Html.fromHtml(TextUtils.isEmpty(content) ? "" : content));
        view.setOnImageClickListener(uri -> {
            ArrayList<Image> images = new ArrayList<>();
            Image image = new Image();
            image.g(1);
            image.f(uri);
            image.e(uri);
            images.add(image);
            PreviewActivity.z(_mActivity, images, true, 0, true);
        });
    }
}
