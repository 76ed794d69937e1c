/*
 * Stand-in for LitePal (org.litepal, an Android ORM not served by any registry): only the members the project
 * calls, written from its calls. Rows are kept on the device, in the app's shared preferences (file "litepal"),
 * one JSON list per model class.
 */
package org.litepal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/** Reads the stored rows of a model class. */
public class LitePal {

    private static final Gson GSON = new Gson();

    /** Every stored row of {@code modelClass}, in the order they were saved. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        for (JsonElement row : rows(modelClass)) {
            list.add(GSON.fromJson(row, modelClass));
        }
        return list;
    }

    /** Adds {@code model} as a new row, or writes its row again once it has one. */
    public static synchronized boolean store(LitePalSupport model) {
        JsonArray rows = rows(model.getClass());
        JsonObject row = GSON.toJsonTree(model).getAsJsonObject();
        long id = model.getBaseObjId();
        if (id == 0) {
            for (JsonElement element : rows) {
                id = Math.max(id, element.getAsJsonObject().get("baseObjId").getAsLong());
            }
            id++;
            setId(model, id);
            row.addProperty("baseObjId", id);
            rows.add(row);
        } else {
            boolean found = false;
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getAsJsonObject().get("baseObjId").getAsLong() == id) {
                    rows.set(i, row);
                    found = true;
                }
            }
            if (!found) {
                rows.add(row);
            }
        }
        preferences().edit().putString(model.getClass().getName(), rows.toString()).apply();
        return true;
    }

    /** Removes the row of {@code model}; the number of rows removed. */
    public static synchronized int remove(LitePalSupport model) {
        JsonArray rows = rows(model.getClass());
        JsonArray kept = new JsonArray();
        for (JsonElement element : rows) {
            if (element.getAsJsonObject().get("baseObjId").getAsLong() != model.getBaseObjId()) {
                kept.add(element);
            }
        }
        preferences().edit().putString(model.getClass().getName(), kept.toString()).apply();
        int removed = rows.size() - kept.size();
        if (removed > 0) {
            setId(model, 0);
        }
        return removed;
    }

    private static JsonArray rows(Class<?> modelClass) {
        String json = preferences().getString(modelClass.getName(), "[]");
        return JsonParser.parseString(json).getAsJsonArray();
    }

    private static void setId(LitePalSupport model, long id) {
        try {
            java.lang.reflect.Field field = LitePalSupport.class.getDeclaredField("baseObjId");
            field.setAccessible(true);
            field.setLong(model, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running application's preferences file "litepal" (LitePal needs no Context from its callers). */
    private static SharedPreferences preferences() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return context.getSharedPreferences("litepal", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
