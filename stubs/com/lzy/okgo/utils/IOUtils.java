/*
 * Stand-in for the OkGo library (not served by any registry): I/O helpers. toByteArray serializes an object (a
 * download's extra) for storing in DownloadManager's table.
 */
package com.lzy.okgo.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class IOUtils {

    /** The Java serialization of {@code object}, or null for null; it must be Serializable. */
    public static byte[] toByteArray(Object object) {
        if (object == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize " + object.getClass().getName(), e);
        }
        return bytes.toByteArray();
    }
}
