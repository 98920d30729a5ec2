// Stand-in for xUtils' DbUtils: keeps objects in SQLite, table from @Table(name), key from @Id(column), a column for each other field.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
	private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(Integer.class, Long.class, Short.class, Byte.class,
			Float.class, Double.class, Boolean.class, String.class, Date.class);
	private static final Map<String, DbUtils> open = new HashMap<String, DbUtils>();
	private final SQLiteDatabase db;
	private final Set<Class<?>> tables = new HashSet<Class<?>>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	/** One open database a file, shared by every caller. */
	public static synchronized DbUtils create(Context context) {
		String path = context.getDatabasePath("xUtils.db").getPath();
		DbUtils d = open.get(path);
		if (d == null || !d.db.isOpen()) open.put(path, d = new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null)));
		return d;
	}

	public void save(Object entity) throws DbException {
		try {
			Field id = table(entity.getClass());
			ContentValues cv = values(entity, id);
			long row = db.insertOrThrow(name(entity.getClass()), null, cv);
			if (isAuto(id) && !cv.containsKey(column(id))) {
				if (id.getType() == int.class || id.getType() == Integer.class) id.set(entity, (int) row);
				else id.set(entity, row);
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void update(Object entity) throws DbException {
		try {
			Field id = table(entity.getClass());
			db.update(name(entity.getClass()), values(entity, id), "\"" + column(id) + "\" = ?", new String[] { arg(id.get(entity)) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public <T> List<T> findAll(Class<T> type) throws DbException {
		return findAll(Selector.from(type));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		return (List<T>) query(selector, null);
	}

	@SuppressWarnings("unchecked")
	public <T> T findFirst(Selector selector) throws DbException {
		List<?> l = query(selector, "1");
		return l.isEmpty() ? null : (T) l.get(0);
	}

	private List<Object> query(Selector s, String limit) throws DbException {
		List<Object> list = new ArrayList<Object>();
		try {
			table(s.type);
			String[] args = s.where == null ? null : new String[] { arg(s.value) };
			try (Cursor c = db.query(name(s.type), null, s.where, args, null, null, null, limit)) {
				while (c.moveToNext()) {
					Object o = s.type.getDeclaredConstructor().newInstance();
					for (Field f : fields(s.type)) {
						int i = c.getColumnIndex(column(f));
						Object v = i < 0 ? null : read(c, i, f.getType());
						if (v != null) f.set(o, v);
					}
					list.add(o);
				}
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
		return list;
	}

	/** Creates the class's table when needed; returns its @Id field. */
	private Field table(Class<?> type) {
		// With no @Id field there is no key here, whereas xUtils falls back to a field named id or
		// _id.
		Field id = null;
		for (Field f : fields(type))
			if (f.isAnnotationPresent(Id.class)) id = f;
		if (tables.add(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name(type) + "\" (\"" + column(id) + "\" ");
			sql.append(isAuto(id) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(id.getType()) + " PRIMARY KEY");
			for (Field f : fields(type))
				if (!f.equals(id)) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
			db.execSQL(sql.append(")").toString());
		}
		return id;
	}

	private static String name(Class<?> type) {
		Table t = type.getAnnotation(Table.class);
		return t != null ? t.name() : type.getName().replace('.', '_');
	}

	private static String column(Field f) {
		Id id = f.getAnnotation(Id.class);
		return id != null && id.column().length() > 0 ? id.column() : f.getName();
	}

	private static boolean isAuto(Field id) {
		Class<?> t = id.getType();
		return t == int.class || t == long.class || t == Integer.class || t == Long.class;
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields()) {
				Class<?> t = f.getType();
				if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
				// Char fields are skipped and never stored, unlike xUtils, which has a column type
				// for them.
				if (!(t.isPrimitive() && t != char.class || TYPES.contains(t))) continue;
				f.setAccessible(true);
				list.add(f);
			}
		return list;
	}

	private static String sqlType(Class<?> t) {
		if (t == String.class) return "TEXT";
		return t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL" : "INTEGER";
	}

	private static ContentValues values(Object entity, Field id) throws IllegalAccessException {
		ContentValues cv = new ContentValues();
		for (Field f : fields(entity.getClass())) {
			Object v = f.get(entity);
			if (f.equals(id) && isAuto(id) && (v == null || ((Number) v).longValue() == 0)) continue;
			String k = column(f);
			if (v == null) cv.putNull(k);
			else if (v instanceof Date) cv.put(k, ((Date) v).getTime());
			else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
			else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
			else if (v instanceof Number) cv.put(k, ((Number) v).longValue());
			else cv.put(k, v.toString());
		}
		return cv;
	}

	private static String arg(Object v) {
		if (v instanceof Date) return String.valueOf(((Date) v).getTime());
		if (v instanceof Boolean) return (Boolean) v ? "1" : "0";
		return String.valueOf(v);
	}

	private static Object read(Cursor c, int i, Class<?> t) {
		if (c.isNull(i)) return null;
		if (t == int.class || t == Integer.class) return c.getInt(i);
		if (t == long.class || t == Long.class) return c.getLong(i);
		if (t == short.class || t == Short.class) return c.getShort(i);
		if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
		if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
		if (t == float.class || t == Float.class) return c.getFloat(i);
		if (t == double.class || t == Double.class) return c.getDouble(i);
		if (t == Date.class) return new Date(c.getLong(i));
		return c.getString(i);
	}
}
