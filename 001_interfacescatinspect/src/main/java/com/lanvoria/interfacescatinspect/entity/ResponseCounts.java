/*
 * One response value and how many answers gave it. The inspection number is the only settable
 * field, so it can be stamped on entries before they are stored.
 */
package com.lanvoria.interfacescatinspect.entity;

/**
 * How many answers of an inspection gave one response.
 */
public class ResponseCounts {

	private Integer inspectionNumber;
	private String response;
	private Integer count;

	public Integer getInspectionNumber() {
		return inspectionNumber;
	}

	public void setInspectionNumber(Integer inspectionNumber) {
		this.inspectionNumber = inspectionNumber;
	}

	public String getResponse() {
		return response;
	}

	public Integer getCount() {
		return count;
	}

}
