package com.quavizo.app.utils;

import com.quavizo.app.App;
import com.quavizo.app.core.data.model.game.GameExtraVo;

import java.io.File;

import db.PackageDbHelper;

/**
 * Installs a downloaded game into the dual-open space: its package joins the space's packages (the plugin takes
 * the APK itself when the game is launched with it).
 */
public class ApkInstallUtils {

    public static void install(File apkFile, GameExtraVo game) {
        if (!apkFile.exists()) {
            throw new IllegalArgumentException("no APK at " + apkFile);
        }
        new PackageDbHelper(App.getInstance()).insert(game.getClient_package_name());
    }
}
