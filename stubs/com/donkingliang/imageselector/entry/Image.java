/*
 * Stand-in for the image of the ImageSelector library's modified fork (not served by any registry), written from the
 * project's calls: the fork's setters keep their short names, g (where the image is: 0 a local file, 1 the
 * network), f (its path or URL) and e (the URL of its full-size form).
 */
package com.donkingliang.imageselector.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    private int type;
    private String path;
    private String originalPath;

    public Image() {
    }

    protected Image(Parcel in) {
        type = in.readInt();
        path = in.readString();
        originalPath = in.readString();
    }

    /** Where the image is: 0 a local file, 1 the network. */
    public void g(int type) {
        this.type = type;
    }

    /** The image's path or URL. */
    public void f(String path) {
        this.path = path;
    }

    /** The URL of the image's full-size form. */
    public void e(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    /** The full-size form when there is one, else the image itself. */
    public String getShowPath() {
        return originalPath != null && !originalPath.isEmpty() ? originalPath : path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(path);
        dest.writeString(originalPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
