package com.lanvoria.interfacescatinspect.entity;

/**
 * The inspection whose detail is asked for.
 */
public class RequestInspectionRequest {

	/**
	 * An Integer, while RetrieveReportRequest holds the number as a String.
	 */
	private Integer inspectionNumber;

	public Integer getInspectionNumber() {
		return inspectionNumber;
	}

	public void setInspectionNumber(Integer inspectionNumber) {
		this.inspectionNumber = inspectionNumber;
	}

}
