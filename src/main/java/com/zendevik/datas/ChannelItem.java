/*
 * Channel entry with an id, a name, an order and a selected flag held as an int. All fields come
 * from the constructor, and only selected can change afterwards.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 首页频道
 */
public class ChannelItem implements Serializable {

	private static final long serialVersionUID = -6465237897027410019L;
	private int id;
	private String name;
	private int orderId;
	private int selected;

	public ChannelItem(int id, String name, int orderId, int selected) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
