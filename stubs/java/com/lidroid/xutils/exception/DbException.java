// Stand-in for xUtils' DbException: the error DbUtils reports.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
	public DbException(Throwable cause) {
		super(cause);
	}
}
