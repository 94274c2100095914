package com.hp.ov.activator.cr.inventory;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.struts.util.LabelValueBean;

/**
 * What every inventory bean shares: the SQL that finds, searches, stores, updates and deletes it.
 * A bean class that names its table in ORIGINAL_TABLE keeps its own (non-static, non-transient)
 * fields there, one column a field of the same name; the first such class of a hierarchy names
 * its key fields in PRIMARY_KEY ("a" or "a,b"), and a subclass's table holds those key columns
 * too, joined on them. A where clause may name a bean's table as Module#Bean
 * (CRModel#Interface.usagestate): it is replaced with the table that holds that column.
 */
public abstract class InventoryBean implements Serializable {

	/** The date formats of the screens, tried in this order. */
	private static final String[] DATE_FORMATS = { "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy" };
	private static final Pattern BEAN_COLUMN = Pattern.compile("(\\w+)#(\\w+)\\.(\\w+)");
	private static final Map<String, String> MODULE_PACKAGES = Map.of(
			"CRModel", "com.hp.ov.activator.cr.inventory",
			"SAVPN", "com.hp.ov.activator.vpn.inventory");
	private static final Map<Class<?>, List<Table>> TABLES = new ConcurrentHashMap<Class<?>, List<Table>>();

	/** The key that the bean was read with, null for a bean not read from the database. */
	private String keyAsRead;

	/** One table of a bean's hierarchy and the fields that it stores. */
	private static final class Table {
		final String name;
		final List<Field> fields = new ArrayList<Field>();

		Table(String name) {
			this.name = name;
		}
	}

	/** The tables of a bean class, its root's first. */
	private static List<Table> tables(Class<?> type) {
		return TABLES.computeIfAbsent(type, t -> {
			List<Class<?>> hierarchy = new ArrayList<Class<?>>();
			for (Class<?> c = t; c != InventoryBean.class; c = c.getSuperclass()) {
				hierarchy.add(0, c);
			}
			List<Table> tables = new ArrayList<Table>();
			for (Class<?> c : hierarchy) {
				List<Field> own = new ArrayList<Field>();
				for (Field field : c.getDeclaredFields()) {
					if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
						field.setAccessible(true);
						own.add(field);
					}
				}
				String name = (String) constant(c, "ORIGINAL_TABLE");
				if (name == null && !own.isEmpty()) {
					throw new IllegalStateException(c.getName() + " has fields and no ORIGINAL_TABLE");
				}
				if (name != null && (tables.isEmpty() || !own.isEmpty())) {
					Table table = new Table(name);
					table.fields.addAll(own);
					tables.add(table);
				}
			}
			return tables;
		});
	}

	private static Object constant(Class<?> c, String name) {
		try {
			Field field = c.getDeclaredField(name);
			return Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Field> keyFields(Class<?> type) {
		List<Field> keys = new ArrayList<Field>();
		Table root = tables(type).get(0);
		for (Class<?> c = type; c != InventoryBean.class; c = c.getSuperclass()) {
			String names = (String) constant(c, "PRIMARY_KEY");
			if (names != null) {
				for (String name : names.split(",")) {
					for (Field field : root.fields) {
						if (field.getName().equalsIgnoreCase(name.trim())) {
							keys.add(field);
						}
					}
				}
				return keys;
			}
		}
		throw new IllegalStateException(type.getName() + " names no PRIMARY_KEY");
	}

	// ---------------------------------------------------------------- key

	/** The key values joined by "||", as the screens pass them in _pk_ (a date as the screens write it). */
	public String getPrimaryKey() {
		StringBuilder pk = new StringBuilder();
		for (Field field : keyFields(getClass())) {
			Object value = read(field);
			pk.append(pk.length() == 0 ? "" : "||").append(value instanceof Date ? formatDate((Date) value) : value);
		}
		return pk.toString();
	}

	public void setPrimaryKey(String pk) {
		String[] parts = pk.split("\\|\\|", -1);
		int i = 0;
		for (Field field : keyFields(getClass())) {
			if (i < parts.length) {
				write(field, convert(parts[i++], field.getType()));
			}
		}
	}

	/** The key field names, comma-separated. */
	public static String getPrimaryKeyName(Class<? extends InventoryBean> type) {
		StringBuilder names = new StringBuilder();
		for (Field field : keyFields(type)) {
			names.append(names.length() == 0 ? "" : ",").append(field.getName());
		}
		return names.toString();
	}

	private Object read(Field field) {
		try {
			return field.get(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private void write(Field field, Object value) {
		try {
			if (value != null || !field.getType().isPrimitive()) {
				field.set(this, value);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- finders

	/** select ... from the bean's tables, joined on the key. */
	private static String composeSelect(Class<?> type, String what) {
		List<Table> tables = tables(type);
		StringBuilder select = new StringBuilder("select ");
		if (what != null) {
			select.append(what);
		} else {
			for (Table table : tables) {
				for (Field field : table.fields) {
					select.append(select.length() == 7 ? "" : ", ").append(table.name).append('.').append(field.getName());
				}
			}
		}
		select.append(" from ");
		StringBuilder join = new StringBuilder();
		for (int i = 0; i < tables.size(); i++) {
			select.append(i == 0 ? "" : ", ").append(tables.get(i).name);
			for (Field key : i == 0 ? new ArrayList<Field>() : keyFields(type)) {
				join.append(join.length() == 0 ? "" : " and ").append(tables.get(i).name).append('.').append(key.getName())
						.append(" = ").append(tables.get(0).name).append('.').append(key.getName());
			}
		}
		return select + " where 1 = 1" + (join.length() == 0 ? "" : " and " + join);
	}

	/** Replaces each Module#Bean.column with the table of that bean that holds the column. */
	protected static String resolveTables(String sql) {
		if (sql == null) {
			return null;
		}
		Matcher m = BEAN_COLUMN.matcher(sql);
		StringBuffer resolved = new StringBuffer();
		while (m.find()) {
			String table = null;
			try {
				Class<?> bean = Class.forName(MODULE_PACKAGES.get(m.group(1)) + "." + m.group(2));
				for (Table t : tables(bean)) {
					for (Field field : t.fields) {
						if (table == null && field.getName().equalsIgnoreCase(m.group(3))) {
							table = t.name;
						}
					}
				}
			} catch (ClassNotFoundException | NullPointerException e) {
				throw new IllegalArgumentException("unknown bean " + m.group(1) + "#" + m.group(2), e);
			}
			m.appendReplacement(resolved, Matcher.quoteReplacement((table == null ? m.group(2) : table) + "." + m.group(3)));
		}
		m.appendTail(resolved);
		return resolved.toString();
	}

	/**
	 * The beans that match the where clause (values bound in order), in key order; the extra
	 * from clause adds tables.
	 */
	protected static <T extends InventoryBean> T[] find(Connection con, Class<T> type, String where, String from,
			Object... values) throws SQLException {
		String sql = composeSelect(type, null);
		if (from != null) {
			sql = sql.replaceFirst(" where 1 = 1", ", " + from + " where 1 = 1");
		}
		return query(con, type, sql + (where == null ? "" : " and (" + resolveTables(where) + ")") + orderBy(type), values);
	}

	/** The first bean that matches, or null. */
	protected static <T extends InventoryBean> T findOne(Connection con, Class<T> type, String where, Object... values)
			throws SQLException {
		T[] found = find(con, type, where, null, values);
		return found.length == 0 ? null : found[0];
	}

	/** The bean with that key ("a" or "a||b"), or null. */
	protected static <T extends InventoryBean> T findByPrimaryKey(Connection con, Class<T> type, String pk)
			throws SQLException {
		if (pk == null) {
			return null;
		}
		List<Field> keys = keyFields(type);
		StringBuilder where = new StringBuilder();
		Object[] values = new Object[keys.size()];
		String[] parts = pk.split("\\|\\|", -1);
		for (int i = 0; i < keys.size(); i++) {
			where.append(i == 0 ? "" : " and ").append(tables(type).get(0).name).append('.').append(keys.get(i).getName()).append(" = ?");
			values[i] = i < parts.length ? convert(parts[i], keys.get(i).getType()) : null;
		}
		return findOne(con, type, where.toString(), values);
	}

	/** How many beans match the where clause. */
	protected static int count(Connection con, Class<?> type, String where, Object... values) throws SQLException {
		String sql = composeSelect(type, "count(*)") + (where == null ? "" : " and (" + resolveTables(where) + ")");
		try (PreparedStatement statement = prepare(con, sql, values); ResultSet result = statement.executeQuery()) {
			result.next();
			return result.getInt(1);
		}
	}

	private static String orderBy(Class<?> type) {
		StringBuilder order = new StringBuilder(" order by ");
		for (Field key : keyFields(type)) {
			order.append(order.length() == 10 ? "" : ", ").append(tables(type).get(0).name).append('.').append(key.getName());
		}
		return order.toString();
	}

	private static PreparedStatement prepare(Connection con, String sql, Object... values) throws SQLException {
		PreparedStatement statement = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			Object value = values[i] instanceof Date ? new Timestamp(((Date) values[i]).getTime()) : values[i];
			statement.setObject(i + 1, value);
		}
		return statement;
	}

	@SuppressWarnings("unchecked")
	private static <T extends InventoryBean> T[] query(Connection con, Class<T> type, String sql, Object... values)
			throws SQLException {
		List<T> beans = new ArrayList<T>();
		try (PreparedStatement statement = prepare(con, sql, values); ResultSet result = statement.executeQuery()) {
			while (result.next()) {
				T bean;
				try {
					bean = type.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				int column = 1;
				for (Table table : tables(type)) {
					for (Field field : table.fields) {
						// empty text, which the database keeps as null, is read as empty text
						Object value = result.getObject(column++);
						((InventoryBean) bean).write(field, convert(value == null && field.getType() == String.class ? "" : value, field.getType()));
					}
				}
				((InventoryBean) bean).keyAsRead = ((InventoryBean) bean).getPrimaryKey();
				beans.add(bean);
			}
		}
		return beans.toArray((T[]) Array.newInstance(type, beans.size()));
	}

	/** A value read from the database or typed on a screen, as a field of that type holds it. */
	protected static Object convert(Object value, Class<?> type) {
		if (value == null || type.isInstance(value) && !(value instanceof Date)) {
			return value;
		}
		String text = value.toString().trim();
		if (type == String.class) {
			return value instanceof java.sql.Clob ? clob((java.sql.Clob) value) : value.toString();
		}
		if (Date.class.isAssignableFrom(type)) {
			return value instanceof Date ? new Date(((Date) value).getTime()) : parseDate(text);
		}
		if (text.isEmpty()) {
			return null;
		}
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(new java.math.BigDecimal(text).intValue());
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(new java.math.BigDecimal(text).longValue());
		}
		if (type == double.class || type == Double.class) {
			return Double.valueOf(text);
		}
		if (type == float.class || type == Float.class) {
			return Float.valueOf(text);
		}
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(text.equalsIgnoreCase("true") || text.equals("1"));
		}
		throw new IllegalArgumentException("no " + type.getName() + ": " + value);
	}

	private static String clob(java.sql.Clob clob) {
		try {
			return clob.getSubString(1, (int) clob.length());
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A date as the screens write it, or null for empty text. */
	protected static Date parseDate(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		for (String format : DATE_FORMATS) {
			try {
				SimpleDateFormat parser = new SimpleDateFormat(format);
				parser.setLenient(false);
				return parser.parse(text.trim());
			} catch (ParseException e) {
				// try the next format
			}
		}
		throw new IllegalArgumentException("not a date: " + text);
	}

	/** A date as the screens show it. */
	protected static String formatDate(Date date) {
		return date == null ? null : new SimpleDateFormat(DATE_FORMATS[0]).format(date);
	}

	// ---------------------------------------------------------------- store, update, delete

	/** Inserts the bean, one row in each of its tables. */
	public void store(Connection con) throws SQLException {
		List<Field> keys = keyFields(getClass());
		List<Table> tables = tables(getClass());
		for (int i = 0; i < tables.size(); i++) {
			List<Field> fields = new ArrayList<Field>(i == 0 ? new ArrayList<Field>() : keys);
			fields.addAll(tables.get(i).fields);
			StringBuilder columns = new StringBuilder();
			StringBuilder marks = new StringBuilder();
			Object[] values = new Object[fields.size()];
			for (int f = 0; f < fields.size(); f++) {
				columns.append(f == 0 ? "" : ", ").append(fields.get(f).getName());
				marks.append(f == 0 ? "?" : ", ?");
				values[f] = read(fields.get(f));
			}
			execute(con, "insert into " + tables.get(i).name + " (" + columns + ") values (" + marks + ")", values);
		}
	}

	/**
	 * Updates every table's row of the bean, found by its key. A bean whose key was changed since
	 * it was read (an update screen lets the key be edited) and now names another row, or none, is
	 * stored under the new key, which fails if that key is taken, and its rows under the old key
	 * are deleted.
	 */
	public void update(Connection con) throws SQLException {
		String key = getPrimaryKey();
		InventoryBean holder = keyAsRead == null || keyAsRead.equals(key) ? this : findByPrimaryKey(con, getClass(), key);
		if (holder != this && (holder == null || !keyAsRead.equals(holder.keyAsRead))) {
			store(con);
			setPrimaryKey(keyAsRead);
			delete(con);
			setPrimaryKey(key);
			keyAsRead = key;
			return;
		}
		List<Field> keys = keyFields(getClass());
		for (Table table : tables(getClass())) {
			List<Object> values = new ArrayList<Object>();
			StringBuilder set = new StringBuilder();
			for (Field field : table.fields) {
				if (!keys.contains(field)) {
					set.append(set.length() == 0 ? "" : ", ").append(field.getName()).append(" = ?");
					values.add(read(field));
				}
			}
			if (set.length() > 0) {
				values.addAll(keyValues());
				execute(con, "update " + table.name + " set " + set + keyWhere(), values.toArray());
			}
		}
	}

	/** Deletes the bean's rows, its subclass tables' first; true when it was there. */
	public boolean delete(Connection con) throws SQLException {
		List<Table> tables = tables(getClass());
		int deleted = 0;
		for (int i = tables.size() - 1; i >= 0; i--) {
			deleted = execute(con, "delete from " + tables.get(i).name + keyWhere(), keyValues().toArray());
		}
		return deleted > 0;
	}

	private List<Object> keyValues() {
		List<Object> values = new ArrayList<Object>();
		for (Field key : keyFields(getClass())) {
			values.add(read(key));
		}
		return values;
	}

	private String keyWhere() {
		StringBuilder where = new StringBuilder(" where ");
		for (Field key : keyFields(getClass())) {
			where.append(where.length() == 7 ? "" : " and ").append(key.getName()).append(" = ?");
		}
		return where.toString();
	}

	/** Runs one statement with its values bound; the count of rows it changed. */
	protected static int execute(Connection con, String sql, Object... values) throws SQLException {
		try (PreparedStatement statement = prepare(con, sql, values)) {
			return statement.executeUpdate();
		}
	}

	// ---------------------------------------------------------------- search

	/**
	 * The criteria of a search screen: a field set to one value must match it ("*" and "%" stand
	 * for any text when the search is advanced), a field set to two is a range whose either end may
	 * be empty.
	 */
	public abstract static class Criteria implements Serializable {
		private final List<String[]> matches = new ArrayList<String[]>();
		private final List<String[]> ranges = new ArrayList<String[]>();

		protected void match(String field, String value) {
			matches.add(new String[] { field, value });
		}

		protected void range(String field, String first, String last) {
			ranges.add(new String[] { field, first, last });
		}

		/** The where clause and its values; advanced takes wildcards. */
		private String where(Class<?> type, boolean advanced, List<Object> values) {
			StringBuilder where = new StringBuilder("1 = 1");
			for (String[] m : matches) {
				Object[] column = column(type, m[0]);
				if (m[1] != null && !m[1].isEmpty()) {
					if (advanced && ((Field) column[1]).getType() == String.class) {
						// a backslash is named as LIKE's escape character: doubled, it stands for itself
						where.append(" and ").append(column[0]).append(" like ? escape '\\'");
						values.add(m[1].replace('*', '%').replace("\\", "\\\\"));
					} else {
						where.append(" and ").append(column[0]).append(" = ?");
						values.add(convert(m[1], ((Field) column[1]).getType()));
					}
				}
			}
			for (String[] r : ranges) {
				Object[] column = column(type, r[0]);
				Class<?> fieldType = ((Field) column[1]).getType();
				if (r[1] != null && !r[1].isEmpty()) {
					where.append(" and ").append(column[0]).append(" >= ?");
					values.add(convert(r[1], fieldType));
				}
				if (r[2] != null && !r[2].isEmpty()) {
					where.append(" and ").append(column[0]).append(" <= ?");
					values.add(convert(r[2], fieldType));
				}
			}
			return where.toString();
		}
	}

	/** table.column and the field of a bean's field name. */
	private static Object[] column(Class<?> type, String name) {
		for (Table table : tables(type)) {
			for (Field field : table.fields) {
				if (field.getName().equalsIgnoreCase(name)) {
					return new Object[] { table.name + "." + field.getName(), field };
				}
			}
		}
		throw new IllegalArgumentException(type.getName() + " has no field " + name);
	}

	/**
	 * One page of the beans that match: the map gives "starting.index" (1-based),
	 * "max.number.results" and "advanced".
	 */
	protected static <T extends InventoryBean> T[] search(Connection con, Class<T> type, Criteria criteria,
			Map<?, ?> parameters) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		boolean advanced = parameters != null && Boolean.TRUE.equals(parameters.get("advanced"));
		String sql = composeSelect(type, null) + " and " + criteria.where(type, advanced, values) + orderBy(type);
		Object start = parameters == null ? null : parameters.get("starting.index");
		Object max = parameters == null ? null : parameters.get("max.number.results");
		if (start != null || max != null) {
			sql += " offset ? rows fetch next ? rows only";
			values.add(start == null ? 0 : Integer.parseInt(start.toString()) - 1);
			values.add(max == null ? Integer.MAX_VALUE : Integer.parseInt(max.toString()));
		}
		return query(con, type, sql, values.toArray());
	}

	/** How many beans match, whatever the page. */
	protected static int searchCount(Connection con, Class<?> type, Criteria criteria) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		String where = criteria.where(type, true, values);
		return count(con, type, where, values.toArray());
	}

	// ---------------------------------------------------------------- lists of values

	/**
	 * The choices for a form field, from a query that selects value and label: "listOfValues"
	 * (LabelValueBeans), "value" (the current one when it is among them, none when it is empty
	 * text, else the first) and its "label".
	 */
	protected static HashMap<String, Object> listOfValues(Connection con, String current, String sql, Object... values)
			throws SQLException {
		ArrayList<LabelValueBean> choices = new ArrayList<LabelValueBean>();
		try (PreparedStatement statement = prepare(con, resolveTables(sql), values);
				ResultSet result = statement.executeQuery()) {
			while (result.next()) {
				String value = result.getString(1);
				String label = result.getString(result.getMetaData().getColumnCount());
				choices.add(new LabelValueBean(label == null ? value : label, value));
			}
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		LabelValueBean chosen = choices.isEmpty() || "".equals(current) ? null : choices.get(0);
		for (LabelValueBean choice : choices) {
			if (choice.getValue() != null && choice.getValue().equals(current)) {
				chosen = choice;
			}
		}
		map.put("listOfValues", choices);
		map.put("value", chosen == null ? null : chosen.getValue());
		map.put("label", chosen == null ? null : chosen.getLabel());
		return map;
	}

	/** The choice of one stored value: its label from the query (value bound as its one parameter). */
	protected static HashMap<String, Object> listOfValuesByPrimaryKey(Connection con, String key, String sql)
			throws SQLException {
		HashMap<String, Object> map = listOfValues(con, key, sql, key);
		if (map.get("value") == null) {
			map.put("value", key);
			map.put("label", key);
		}
		return map;
	}
}
