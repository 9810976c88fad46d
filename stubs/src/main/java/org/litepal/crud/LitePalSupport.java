/* Stand-in for the unserved library LitePal: only the members this app calls, written for this project. */
package org.litepal.crud;

import android.content.ContentValues;

import com.google.gson.Gson;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.List;

/** Base of the stored entities; each declares its own {@code long id}, the row id. */
public class LitePalSupport {

    /** Inserts this object as a new row and sets its id. */
    public boolean save() {
        long id = LitePal.getDatabase().insert(getClass().getSimpleName(), null, values());
        if (id == -1) return false;
        try {
            idField().setLong(this, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Writes this object's field values to the row with that id. */
    public int update(long id) {
        return LitePal.getDatabase().update(getClass().getSimpleName(), values(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes this object's row. */
    public int delete() {
        try {
            long id = idField().getLong(this);
            return LitePal.getDatabase().delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field idField() throws NoSuchFieldException {
        Field f = getClass().getDeclaredField("id");
        f.setAccessible(true);
        return f;
    }

    private ContentValues values() {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : LitePal.fields(getClass())) {
                String n = f.getName();
                Object v = f.get(this);
                if (n.equals("id")) continue;
                if (v == null) cv.putNull(n);
                else if (v instanceof List) cv.put(n, new Gson().toJson(v));
                else if (v instanceof String) cv.put(n, (String) v);
                else if (v instanceof Boolean) cv.put(n, (Boolean) v);
                else if (v instanceof Float || v instanceof Double) cv.put(n, ((Number) v).doubleValue());
                else cv.put(n, ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }
}
