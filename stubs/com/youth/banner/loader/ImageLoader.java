/*
 * Stand-in for banner 1.x (com.youth.banner:banner 1.4.x, not served: the served banner 2.2.3 takes
 * the same package with another API): how a Banner makes the view of a page and loads an image
 * into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads one entry of the list given to Banner.setImages into the page's view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view of one page: a plain ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
