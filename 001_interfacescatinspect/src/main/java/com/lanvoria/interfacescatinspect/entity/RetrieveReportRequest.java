package com.lanvoria.interfacescatinspect.entity;

/**
 * The inspection and the name of the report asked for.
 */
public class RetrieveReportRequest {

	/**
	 * Text here, so an inspection number of 1001 goes in as "1001".
	 */
	private String inspectionNumber;
	private String reportName;

	public String getInspectionNumber() {
		return inspectionNumber;
	}

	public void setInspectionNumber(String inspectionNumber) {
		this.inspectionNumber = inspectionNumber;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

}
