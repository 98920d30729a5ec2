/*
 * Base class giving its subclasses a Long id, which is boxed and so may be null.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 带编号的实体
 */
public class IdEntity implements Serializable {

	private static final long serialVersionUID = 4711956203158207011L;
	protected Long id;

	public Long getId() {
		return id;
	}
}
