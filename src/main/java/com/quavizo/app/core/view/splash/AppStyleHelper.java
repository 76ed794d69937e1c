/*
 * Stores a server-supplied app theme and caches its images in the app's style directory.
 * saveThemeConfig stores the raw JSON under one FileKvStore key and then calls cacheThemeImages.
 * That method starts asynchronous Glide downloads: ten tab icons scaled to 55 dp, a header
 * background at its loaded size, and two header icons scaled to 18 dp. getThemeConfig parses the
 * stored JSON back into a MainThemeVo, and clearThemeConfig removes it without touching image
 * files. The static homeCount counts successful tab-icon saves and posts an EventBus message with
 * code 30010 when it reaches 10.
 */
package com.quavizo.app.core.view.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.theme.MainThemeVo;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import util.DisplayUtils;

import utils.BitmapFileUtils;

import storage.AppDirUtils;

import fd.FileKvStore;

import event.EventMessage;

public class AppStyleHelper {

    /**
     * It is never reset here, so it counts across every cacheThemeImages call in the process.
     * Because the check is == 10, saves that push it past 10 post no further event.
     */
    public static int homeCount = 0;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private volatile static AppStyleHelper instance;

    private AppStyleHelper() {
    }

    /**
     * The first check skips locking once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static AppStyleHelper getInstance() {
        if (instance == null) {
            synchronized (AppStyleHelper.class) {
                if (instance == null) {
                    instance = new AppStyleHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Saves the image at url as dirPath/fileName at the size Glide delivers. The Glide load is
     * asynchronous, so this returns before the image is written.
     */
    private void downloadImage(final Context context, final String url,
                               final String dirPath, final String fileName) {
        // An empty URL downloads nothing. If the file already exists, it is deleted.
        if (TextUtils.isEmpty(url)) {
            File file = new File(dirPath, fileName);
            if (file.exists()) {
                file.delete();
            }
            return;
        }
        try {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                // If createNewFile throws an IOException, for example because dirPath does not
                // exist, the catch logs it and no download starts.
                file.createNewFile();
            }

            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Saves the decoded bitmap under the same dirPath and fileName as the
                            // placeholder created above.
                            BitmapFileUtils.saveBitmap(resource, dirPath, fileName);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like downloadImage, but scales the bitmap to width x height before saving. Each save
     * whose returned path is non-null counts toward homeCount.
     */
    private void downloadTabIcon(final Context context, final String url,
                                 final String dirPath, final String fileName, final int width, final int height) {
        // Unlike downloadImage, an empty URL leaves any earlier file in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                // With these arguments the bitmap ignores its aspect ratio, so a
                                // non-square source is stretched. For example, 55 dp at density
                                // 3.0 gives a 165x165 icon.
                                Bitmap resultBitmap = Bitmap.createScaledBitmap(resource, width, height, true);
                                String savePath = BitmapFileUtils.saveBitmap(resultBitmap,
                                        dirPath, fileName);
                                // A null path is treated as a failed save and is not counted, so
                                // the event fires only after ten icons have actually been saved.
                                if (savePath != null) {
                                    homeCount++;
                                    Log.d("AppStyleHelper", "homeCount: " + homeCount);
                                    // Ten matches the ten downloadTabIcon calls in
                                    // cacheThemeImages: five tabs, each with a normal and a
                                    // selected icon. A theme with an empty tab URL, or a load that
                                    // fails, adds fewer than ten in that round.
                                    if (homeCount == 10) {
                                        EventMessage eventMessage = new EventMessage(30010);
                                        EventBus.getDefault().post(eventMessage);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as downloadTabIcon except that it never touches homeCount, so header icons do not count
     * toward the tab-icon event. An empty URL keeps any earlier file.
     */
    private void downloadScaledImage(final Context context, final String url,
                                     final String dirPath, final String fileName, final int width, final int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                Bitmap resultBitmap = Bitmap.createScaledBitmap(resource, width, height, true);
                                BitmapFileUtils.saveBitmap(resultBitmap,
                                        dirPath, fileName);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the style directory is unavailable or no JSON is stored. Malformed JSON
     * makes Gson throw JsonSyntaxException to the caller.
     */
    public MainThemeVo getThemeConfig(Activity activity) {
        File storeDir = AppDirUtils.getStyleDir(activity);
        if (storeDir == null) {
            return null;
        }
        if (!storeDir.exists()) {
            storeDir.mkdirs();
        }

        String json = FileKvStore.get(storeDir).getString("APP_STYLE_CONFIGS_JSON_KEY");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // The anonymous TypeToken yields the MainThemeVo type. For a non-generic class this is
            // equivalent to passing MainThemeVo.class.
            return gson.fromJson(json, new TypeToken<MainThemeVo>() {
            }.getType());
        }
        return null;
    }

    /**
     * The JSON is stored as given and is not checked against themeVo, so callers should pass the
     * string themeVo came from. Image downloads start after the put and finish later, so
     * getThemeConfig can return the new theme before its images exist.
     */
    public void saveThemeConfig(Activity activity, String json, MainThemeVo themeVo) {
        File storeDir = AppDirUtils.getStyleDir(activity);
        if (storeDir == null) {
            return;
        }
        if (!storeDir.exists()) {
            storeDir.mkdirs();
        }
        FileKvStore.get(storeDir).put("APP_STYLE_CONFIGS_JSON_KEY", json);

        //缓存主题
        cacheThemeImages(activity, storeDir, themeVo);
    }

    /**
     * Only the stored JSON is removed. A later cacheThemeImages with an empty header background
     * URL deletes that one file, but tab and header icons stay even then.
     */
    public void clearThemeConfig(Activity activity) {
        File storeDir = AppDirUtils.getStyleDir(activity);
        if (storeDir == null) {
            return;
        }
        if (!storeDir.exists()) {
            storeDir.mkdirs();
        }
        FileKvStore.get(storeDir).remove("APP_STYLE_CONFIGS_JSON_KEY");
    }

    /**
     * storeDir must be non-null because its path is read for every file; saveThemeConfig calls
     * this only after its own null check. Files are named by tab position 1 to 5 and by normal or
     * select state. Each download runs independently, so one failure does not affect the others.
     */
    public void cacheThemeImages(final Context context, final File storeDir, final MainThemeVo themeVo) {
        // A null theme caches nothing and leaves existing files in place.
        if (themeVo == null) {
            return;
        }

        // Tab icons are 55 dp converted to pixels and truncated: at density 2.75 that is (int)
        // 151.25 = 151 px.
        int width = (int) (55.0f * DisplayUtils.getDensity(context));
        int height = (int) (55.0f * DisplayUtils.getDensity(context));

        //缓存tab icon
        downloadTabIcon(context, themeVo.getBottom_home_icon(), storeDir.getPath(), "ic_tab_main_1_normal.png", width, height);
        downloadTabIcon(context, themeVo.getBottom_home_selected_icon(), storeDir.getPath(), "ic_tab_main_1_select.png", width, height);

        downloadTabIcon(context, themeVo.getBottom_game_icon(), storeDir.getPath(), "ic_tab_main_2_normal.png", width, height);
        downloadTabIcon(context, themeVo.getBottom_game_selected_icon(), storeDir.getPath(), "ic_tab_main_2_select.png", width, height);

        downloadTabIcon(context, themeVo.getBottom_benefit_icon(), storeDir.getPath(), "ic_tab_main_3_normal.png", width, height);
        downloadTabIcon(context, themeVo.getBottom_benefit_selected_icon(), storeDir.getPath(), "ic_tab_main_3_select.png", width, height);

        downloadTabIcon(context, themeVo.getBottom_trade_icon(), storeDir.getPath(), "ic_tab_main_4_normal.png", width, height);
        downloadTabIcon(context, themeVo.getBottom_trade_selected_icon(), storeDir.getPath(), "ic_tab_main_4_select.png", width, height);

        downloadTabIcon(context, themeVo.getBottom_user_icon(), storeDir.getPath(), "ic_tab_main_5_normal.png", width, height);
        downloadTabIcon(context, themeVo.getBottom_user_selected_icon(), storeDir.getPath(), "ic_tab_main_5_select.png", width, height);

        //缓存顶部背景
        downloadImage(context, themeVo.getHeader_background(), storeDir.getPath(), "ic_frag_top_bg.png");

        // Header icons reuse the same variables at 18 dp, for example 18 x 3.0 = 54 px. The header
        // background saved just before this is not scaled.
        width = (int) (18.0f * DisplayUtils.getDensity(context));
        height = (int) (18.0f * DisplayUtils.getDensity(context));
        //缓存顶部 icon
        downloadScaledImage(context, themeVo.getHeader_search_icon(), storeDir.getPath(), "ic_frag_search_bg.png", width, height);
        downloadScaledImage(context, themeVo.getHeader_service_icon(), storeDir.getPath(), "ic_frag_server_bg.png", width, height);
    }
}
