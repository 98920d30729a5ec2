// Stand-in for xUtils' Selector: a query on one class's table, with a condition whose value is bound as a parameter.
package com.lidroid.xutils.db.sqlite;

public class Selector {
	public final Class<?> type;
	public String where;
	public Object value;

	private Selector(Class<?> type) {
		this.type = type;
	}

	public static Selector from(Class<?> type) {
		return new Selector(type);
	}

	public Selector where(String column, String op, Object value) {
		this.where = "\"" + column + "\" " + op + " ?";
		this.value = value;
		return this;
	}
}
