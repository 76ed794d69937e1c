/*
 * Stand-in for LitePal (org.litepal, an Android ORM not served by any registry): only the members the project
 * calls, written from its calls. Rows are kept on the device, in the app's shared preferences (file "litepal"),
 * one JSON list per model class.
 */
package org.litepal.crud;

import org.litepal.LitePal;

/** Base of a stored model: save() adds it (or writes it back once saved), delete() removes it. */
public class LitePalSupport {

    /** The row's id, 0 until the first save(). */
    long baseObjId;

    /** Stores this object; true once it is kept. */
    public boolean save() {
        return LitePal.store(this);
    }

    /** Removes this object's row; the number of rows removed (0 when it was never saved). */
    public int delete() {
        return LitePal.remove(this);
    }

    public long getBaseObjId() {
        return baseObjId;
    }
}
