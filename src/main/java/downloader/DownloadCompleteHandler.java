package downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import s9.ApkInstaller;

/**
 * What happens when one of the app's DownloadManager downloads has finished: the newest successful one, if it
 * is an APK not handled before, is handed to the system installer.
 */
public class DownloadCompleteHandler {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private static DownloadCompleteHandler instance;

    /** The download last handed to the installer, so a repeated broadcast does not open it twice. */
    private long lastHandledId = -1;

    private DownloadCompleteHandler() {
    }

    public static synchronized DownloadCompleteHandler getInstance() {
        if (instance == null) {
            instance = new DownloadCompleteHandler();
        }
        return instance;
    }

    /** Installs the app's newest successful download when it is an APK. */
    public synchronized void handleDownloadComplete(Context context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }
        long id = -1;
        String localUri = null;
        String mediaType = null;
        long newest = Long.MIN_VALUE;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL));
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long finishedAt = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
                if (finishedAt >= newest) {
                    newest = finishedAt;
                    id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                    localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    mediaType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE));
                }
            }
        } finally {
            cursor.close();
        }
        if (id == -1 || id == lastHandledId || localUri == null) {
            return;
        }
        String path = Uri.parse(localUri).getPath();
        if (!APK_MIME_TYPE.equals(mediaType) && (path == null || !path.endsWith(".apk"))) {
            return;
        }
        lastHandledId = id;
        File apk = path == null ? null : new File(path);
        try {
            if (apk != null && apk.exists()) {
                ApkInstaller.install(context, apk);
                return;
            }
        } catch (IllegalArgumentException e) {
            // The file lies outside the folders the app's FileProvider shares.
        }
        // Otherwise the installer reads the file through the DownloadManager's own content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(downloadManager.getUriForDownloadedFile(id), APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
