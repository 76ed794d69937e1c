package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavizo.app.AppGlobals;

import java.io.File;
import java.util.ArrayList;

import utils.ToastUtils;

/**
 * Starts a game of the dual-open space: hands it to the dual-open plugin app (the package in
 * AppGlobals.doubleEnvInfo), which runs it.
 */
public class GameLauncher {

    /**
     * Opens the plugin with the game: its package, the APK just downloaded (null when it is already in the space),
     * id, type, name, icon, extra arguments and what to do ("start", or "install" after a download).
     */
    public static void launch(Context context, File apkFile, int gameid, String packageName, String gameType,
                              String gameName, String gameIcon, ArrayList<String> args, String action) {
        String plugin = AppGlobals.doubleEnvInfo == null ? null : AppGlobals.doubleEnvInfo.package_name;
        Intent intent = TextUtils.isEmpty(plugin) ? null : context.getPackageManager().getLaunchIntentForPackage(plugin);
        if (intent == null) {
            ToastUtils.show("请先安装双开插件");
            return;
        }
        intent.putExtra("package_name", packageName)
                .putExtra("apk_path", apkFile == null ? null : apkFile.getPath())
                .putExtra("gameid", gameid)
                .putExtra("game_type", gameType)
                .putExtra("gamename", gameName)
                .putExtra("gameicon", gameIcon)
                .putStringArrayListExtra("args", args)
                .putExtra("action", action);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
