/*
 * Opens package.db lazily through SQLiteOpenHelper: each method gets the database only when it
 * runs. The UNIQUE column together with CONFLICT_IGNORE in insert turns a repeated name into a
 * no-op, so the table holds each name at most once.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavizo.app.core.data.model.PackageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database of the packages kept for the dual-open ("双开") list: one table, one row per package.
 */
public class PackageDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "package.db";
    /**
     * Raising this runs onUpgrade, which drops the table, so every kept package is lost.
     */
    private static final int DB_VERSION = 1;

    private static final String TABLE_PACKAGE = "package";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_PACKAGE_NAME = "package_name";

    public PackageDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PACKAGE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_PACKAGE_NAME + " TEXT NOT NULL UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PACKAGE);
        onCreate(db);
    }

    /** All kept packages, in the order they were added. */
    public List<PackageBean> queryAll() {
        List<PackageBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Sorting by the AUTOINCREMENT id gives insertion order; ids are not reused, so a package
        // that is deleted and added again moves to the end.
        try (Cursor cursor = db.query(TABLE_PACKAGE, new String[]{COLUMN_PACKAGE_NAME},
                null, null, null, null, COLUMN_ID)) {
            while (cursor.moveToNext()) {
                PackageBean bean = new PackageBean();
                // Index 0 is package_name, the only column projected.
                bean.setPackage_name(cursor.getString(0));
                list.add(bean);
            }
        }
        return list;
    }

    /** Keeps {@code packageName} in the list (once). */
    public void insert(String packageName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE_NAME, packageName);
        // With IGNORE, both a duplicate name and a null name skip the row silently, and the
        // returned row id is not used.
        getWritableDatabase().insertWithOnConflict(TABLE_PACKAGE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Drops {@code packageName} from the list. */
    public void delete(String packageName) {
        // A name that is not in the table deletes zero rows without error.
        getWritableDatabase().delete(TABLE_PACKAGE, COLUMN_PACKAGE_NAME + " = ?", new String[]{packageName});
    }
}
