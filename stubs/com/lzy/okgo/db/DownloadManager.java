/*
 * Stand-in for the OkGo library (not served by any registry): the store of download records, one row per task tag
 * in an SQLite table of the application given to OkGo.init. OkServer's download tasks save their Progress here;
 * callers read records back and may update single columns (such as "extra2", a serialized extra).
 */
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final String DB_NAME = "okgo_download.db";
    private static final String TABLE = "download";

    private static volatile DownloadManager instance;

    private final SQLiteOpenHelper helper;

    private DownloadManager(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " ("
                        + "tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT, fileName TEXT, "
                        + "fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER, date INTEGER, "
                        + "extra1 BLOB, extra2 BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(OkGo.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    /** The record of {@code tag}, read afresh, or null when there is none. */
    public Progress get(String tag) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "tag=?", new String[]{tag},
                null, null, null)) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Every record, oldest first. */
    public List<Progress> getAll() {
        List<Progress> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "date ASC")) {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        }
        return list;
    }

    /** Writes {@code values} (column name to value) into the record of {@code tag}, if there is one. */
    public void update(ContentValues values, String tag) {
        helper.getWritableDatabase().update(TABLE, values, "tag=?", new String[]{tag});
    }

    /** Stores {@code progress} as the record of its tag, replacing an earlier one. */
    public void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.filePath);
        values.put("fileName", progress.fileName);
        values.put("fraction", progress.fraction);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("status", progress.status);
        values.put("date", progress.date);
        values.put("extra1", IOUtils.toByteArray(progress.extra1));
        values.put("extra2", IOUtils.toByteArray(progress.extra2));
        helper.getWritableDatabase().replace(TABLE, null, values);
    }

    /** Deletes the record of {@code tag}. */
    public void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, "tag=?", new String[]{tag});
    }

    private static Progress read(Cursor cursor) {
        Progress progress = new Progress();
        progress.tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
        progress.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        progress.folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
        progress.filePath = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
        progress.fileName = cursor.getString(cursor.getColumnIndexOrThrow("fileName"));
        progress.fraction = cursor.getFloat(cursor.getColumnIndexOrThrow("fraction"));
        progress.totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("totalSize"));
        progress.currentSize = cursor.getLong(cursor.getColumnIndexOrThrow("currentSize"));
        progress.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        progress.date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
        progress.extra1 = toObject(cursor.getBlob(cursor.getColumnIndexOrThrow("extra1")));
        progress.extra2 = toObject(cursor.getBlob(cursor.getColumnIndexOrThrow("extra2")));
        return progress;
    }

    /** The object serialized in {@code bytes}; null for no bytes or for bytes no class here can read. */
    private static Serializable toObject(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
