// Stand-in for xUtils' @Id: marks the key field and names its column; an int or long key is numbered by SQLite.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	String column();
}
