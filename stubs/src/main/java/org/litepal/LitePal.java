/* Stand-in for the unserved library LitePal: only the members this app calls, written for this project. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Opens the database named in assets/litepal.xml, one table per mapped class, and queries it. */
public class LitePal {
    static SQLiteDatabase db;

    public static void initialize(Context context) {
        String name = "litepal";
        int version = 1;
        List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if (p.getName().equals("dbname")) name = p.getAttributeValue(null, "value");
                if (p.getName().equals("version")) version = Integer.parseInt(p.getAttributeValue(null, "value"));
                if (p.getName().equals("mapping")) classes.add(Class.forName(p.getAttributeValue(null, "class")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml", e);
        }
        db = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                for (Class<?> c : classes) d.execSQL(createSql(c));
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
                // Upgrading only re-runs CREATE TABLE IF NOT EXISTS, so new tables appear but
                // existing tables never gain or lose columns; LitePal itself alters existing
                // tables to match the mapped fields.
                onCreate(d);
            }
        }.getWritableDatabase();
    }

    /** The database opened by initialize. */
    public static SQLiteDatabase getDatabase() {
        return db;
    }

    /** The mapped fields of an entity: its declared non-static, non-transient fields. */
    public static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static String createSql(Class<?> c) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(c.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            if (f.getName().equals("id")) continue;
            Class<?> t = f.getType();
            String type = t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL"
                    : t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class ? "INTEGER" : "TEXT";
            sb.append(", ").append(f.getName()).append(' ').append(type);
        }
        return sb.append(')').toString();
    }

    /**
     * Each of where and order starts a fresh query, so a condition and an order cannot be combined
     * here; in LitePal the two chain on one query.
     */
    public static FluentQuery where(String... conditionAndArgs) {
        FluentQuery q = new FluentQuery();
        q.where = conditionAndArgs[0];
        q.args = Arrays.copyOfRange(conditionAndArgs, 1, conditionAndArgs.length);
        return q;
    }

    public static FluentQuery order(String column) {
        FluentQuery q = new FluentQuery();
        q.order = column;
        return q;
    }

    public static <T> T find(Class<T> c, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(c);
    }

    /** Every row, or the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> c, long... ids) {
        if (ids.length == 0) return new FluentQuery().find(c);
        String[] args = new String[ids.length + 1];
        StringBuilder in = new StringBuilder("id IN (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i + 1] = String.valueOf(ids[i]);
        }
        args[0] = in.append(')').toString();
        return where(args).find(c);
    }

    /** Deletes the rows matching the condition (clause, then its arguments), or every row. */
    public static int deleteAll(Class<?> c, String... conditions) {
        return conditions.length == 0 ? db.delete(c.getSimpleName(), null, null)
                : db.delete(c.getSimpleName(), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
