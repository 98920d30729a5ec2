/*
 * Reports a status code together with two Float point values, addPoint and allPoint, all stored
 * and returned as given.
 */
package com.zendevik.datas;

public class PointSet {

	private Float addPoint;
	
	private Float allPoint;
	
	private int status;
	
	/**
	 * Status comes first, then addPoint and allPoint. Status is a primitive int and cannot be
	 * null, while either point value may be.
	 */
	public PointSet(int status,Float addPoint, Float allPoint) {
		super();
		this.status = status;
		this.addPoint = addPoint;
		this.allPoint = allPoint;
	}

	public Float getAddPoint() {
		return addPoint;
	}

	public void setAddPoint(Float addPoint) {
		this.addPoint = addPoint;
	}

	public Float getAllPoint() {
		return allPoint;
	}

	public void setAllPoint(Float allPoint) {
		this.allPoint = allPoint;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
