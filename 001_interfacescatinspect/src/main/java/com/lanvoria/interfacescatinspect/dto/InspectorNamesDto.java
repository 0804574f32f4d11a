/*
 * One inspector name paired with the number of its inspection, a flat row for storage; the facade
 * reports a second save of the same pair as already stored.
 */
package com.lanvoria.interfacescatinspect.dto;

/**
 * An inspector of an inspection.
 */
public class InspectorNamesDto {

	private Integer inspectionNumber;
	private String inspectorName;

	public Integer getInspectionNumber() {
		return inspectionNumber;
	}

	public void setInspectionNumber(Integer inspectionNumber) {
		this.inspectionNumber = inspectionNumber;
	}

	public String getInspectorName() {
		return inspectorName;
	}

	public void setInspectorName(String inspectorName) {
		this.inspectorName = inspectorName;
	}

}
