package fd;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small string key-value store kept as one JSON object in a file, one store per file. Given a directory,
 * the store is the file {@value #DIR_STORE_NAME} inside it. Every change is written through at once.
 */
public class FileKvStore {

    static final String DIR_STORE_NAME = "kv_store.json";

    private static final Map<String, FileKvStore> STORES = new HashMap<>();

    private final File file;
    private final Map<String, String> values;
    private final Gson gson = new Gson();

    private FileKvStore(File file) {
        this.file = file;
        this.values = read();
    }

    /** The store kept in {@code file} (or in {@value #DIR_STORE_NAME} inside it, when it is a directory). */
    public static FileKvStore get(File file) {
        File storeFile = file.isDirectory() ? new File(file, DIR_STORE_NAME) : file;
        String key = storeFile.getAbsolutePath();
        synchronized (STORES) {
            FileKvStore store = STORES.get(key);
            if (store == null) {
                store = new FileKvStore(storeFile);
                STORES.put(key, store);
            }
            return store;
        }
    }

    /** The value under {@code key}, or null. */
    public synchronized String getString(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
        write();
    }

    /** Removes {@code key}; the file is only rewritten when the key was there. */
    public synchronized void remove(String key) {
        if (values.containsKey(key)) {
            values.remove(key);
            write();
        }
    }

    /** The stored map; empty when the file is missing or holds no JSON object. */
    private Map<String, String> read() {
        if (!file.isFile()) {
            return new LinkedHashMap<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<String, String> map = gson.fromJson(reader, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            return map != null ? map : new LinkedHashMap<>();
        } catch (IOException | JsonParseException e) {
            return new LinkedHashMap<>();
        }
    }

    private void write() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Written to a side file first, so a failed write leaves the old store whole.
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            gson.toJson(values, writer);
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }
}
