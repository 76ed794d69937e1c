package storage;

import android.content.Context;
import android.os.Environment;

import com.quavizo.app.App;

import java.io.File;

/**
 * The app's own directories for downloads, saved images and the style cache. Each is created
 * when asked for.
 */
public class AppDirUtils {

    private static final String STYLE_DIR = "style";

    private static volatile AppDirUtils instance;

    private final Context context;

    private AppDirUtils(Context context) {
        this.context = context;
    }

    /**
     * The one instance, bound to the application context.
     */
    public static AppDirUtils getInstance() {
        if (instance == null) {
            synchronized (AppDirUtils.class) {
                if (instance == null) {
                    instance = new AppDirUtils(App.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Where downloaded files (update and plugin APKs) go: the app's external Download directory,
     * or files/Download when there is no external storage.
     */
    public File getDownloadDir() {
        return appDir(context, Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Where images saved by the app go: the app's external Pictures directory, or files/Pictures
     * when there is no external storage.
     */
    public File getImageDir() {
        return appDir(context, Environment.DIRECTORY_PICTURES);
    }

    /**
     * Where the downloaded app style (theme) is kept: files/style in internal storage.
     */
    public static File getStyleDir(Context context) {
        File dir = new File(context.getFilesDir(), STYLE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File appDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
