/*
 * The root of an inspection's detail: its number, the form with categories and questions, and the
 * summary with dates, inspection data and response counts.
 */
package com.lanvoria.interfacescatinspect.entity;

/**
 * The detail of an inspection, from Inspections/RequestInspection or a file.
 */
public class RequestInspectionResponse {

	private Integer inspectionNumber;
	private InspectionForm inspectionForm;
	private BasicInformationSummary basicInformationSummary;

	public Integer getInspectionNumber() {
		return inspectionNumber;
	}

	public InspectionForm getInspectionForm() {
		return inspectionForm;
	}

	public BasicInformationSummary getBasicInformationSummary() {
		return basicInformationSummary;
	}

}
