/*
 * The summary part of an inspection's detail: who created it, its opened, closed and finished
 * dates as DateStatusDto values, the inspection data and the per-response counts. Only getters are
 * given, so nothing in this class sets the fields.
 */
package com.lanvoria.interfacescatinspect.entity;

import com.lanvoria.interfacescatinspect.dto.DateStatusDto;

import java.util.List;

/**
 * The summary of an inspection's detail.
 */
public class BasicInformationSummary {

	private String createdBy;
	private DateStatusDto dateOpened;
	private DateStatusDto dateClosed;
	private DateStatusDto dateFinished;
	private InspectionInfo inspectionInfo;
	private List<ResponseCounts> responseCounts;

	public String getCreatedBy() {
		return createdBy;
	}

	public DateStatusDto getDateOpened() {
		return dateOpened;
	}

	public DateStatusDto getDateClosed() {
		return dateClosed;
	}

	public DateStatusDto getDateFinished() {
		return dateFinished;
	}

	public InspectionInfo getInspectionInfo() {
		return inspectionInfo;
	}

	public List<ResponseCounts> getResponseCounts() {
		return responseCounts;
	}

}
