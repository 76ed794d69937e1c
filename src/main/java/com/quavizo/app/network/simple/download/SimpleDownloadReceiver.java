/*
 * Routes two system download broadcasts: a finished download goes to the shared completion handler
 * with the receiving context, and a tap on a download notification opens the system downloads
 * list.
 */
package com.quavizo.app.network.simple.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import downloader.DownloadCompleteHandler;

public class SimpleDownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            DownloadCompleteHandler.getInstance().handleDownloadComplete(context);
        } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            Intent intentDownload = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // A receiver's context is not an activity, so the new-task flag is required to start
            // one from it.
            intentDownload.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentDownload);
        }
    }

}
