/* Stand-in for the unserved library LitePal: only the members this app calls, written for this project. */
package org.litepal;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** A query on one entity table; where/order are set by LitePal. */
public class FluentQuery {
    String where;
    String[] args;
    String order;

    public <T> List<T> find(Class<T> c) {
        return query(c, null);
    }

    public <T> T findFirst(Class<T> c) {
        List<T> list = query(c, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> c, String limit) {
        List<T> list = new ArrayList<>();
        List<Field> fields = LitePal.fields(c);
        try (Cursor cursor = LitePal.db.query(c.getSimpleName(), null, where, args, null, null, order, limit)) {
            while (cursor.moveToNext()) {
                T row = c.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    Object v = i < 0 || cursor.isNull(i) ? null : read(cursor, i, f);
                    if (v != null || !f.getType().isPrimitive()) f.set(row, v);
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object read(Cursor c, int i, Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return c.getString(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        // A List: JSON text read back as a mutable ArrayList of the declared element type.
        Type element = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        // LitePal keeps list fields of basic types in a separate table tied to the row id, not as
        // JSON text in one column, so for tables it wrote this column is missing and the field
        // reads as null.
        return new Gson().fromJson(c.getString(i), TypeToken.getParameterized(ArrayList.class, element).getType());
    }
}
