/*
 * One inspection as the list call returns it. The owner fields are flat (ownerUCID, ownerEmail and
 * so on) rather than nested as in OwnerInfo, the dates are DateStatusDto values, the inspector
 * names are plain strings and the response counts form a list. The download stores each entry as a
 * header row plus one inspectornames row per name. Completed inspections also get response counts,
 * questions, attachments and a PDF, whose path goes to the header's inspectionpdflocation column.
 */
package com.lanvoria.interfacescatinspect.entity;

import com.lanvoria.interfacescatinspect.dto.DateStatusDto;

import java.util.List;

/**
 * An inspection of Inspections/ListInspections.
 */
public class ListInspectionsResponse {

	/**
	 * The key shared by every row the download writes for this inspection; InspectorNamesDto,
	 * QuestionsDto, AttachmentsDto and ResponseCounts all carry it.
	 */
	private Integer inspectionNumber;
	private String inspectionTypeName;
	private String serialNumber;
	private String productFamily;
	private Integer sMU;
	private String sMUType;
	private String modelNumber;
	private String manufacturer;
	private String ownerEquipmentNumber;
	private String locationDescription;
	private Geolocation geoLocation;
	private DateStatusDto dateOpened;
	private DateStatusDto dateClosed;
	private String ownerUCID;
	private String ownerWorkOrderIdentifier;
	private String ownerEmail;
	private String ownerName;
	private String ownerPhone;
	private Integer inspectionFormNumber;
	/**
	 * In the download tests, only a status of "Completed" leads to questions, response counts and
	 * a PDF; a closed inspection with another status gets a header and inspectors only.
	 */
	private String inspectionStatus;
	private String ubicacionPdfInspeccion;
	private DateStatusDto dateFinished;
	private Integer inspectionFormRevision;
	private String overallResponse;
	private Double locationPerformedUTCOffset;
	private String makeCode;
	private String inspectionFormName;
	private String inspectionFormShortDescription;
	private String inspectionFormLongDescription;
	private OwningOrganization owningOrganization;
	/**
	 * Each name becomes its own InspectorNamesDto with this inspection's number, so the three test
	 * inspections give four inspectornames rows in total.
	 */
	private List<String> inspectorNames;
	/**
	 * ResponseCounts offers a setter only for inspectionNumber, so these entries can be tagged
	 * with this inspection's number before they are stored.
	 */
	private List<ResponseCounts> responseCounts;

	public Integer getInspectionNumber() {
		return inspectionNumber;
	}

	public String getInspectionTypeName() {
		return inspectionTypeName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getProductFamily() {
		return productFamily;
	}

	public Integer getsMU() {
		return sMU;
	}

	public String getsMUType() {
		return sMUType;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getOwnerEquipmentNumber() {
		return ownerEquipmentNumber;
	}

	public String getLocationDescription() {
		return locationDescription;
	}

	public Geolocation getGeoLocation() {
		return geoLocation;
	}

	public DateStatusDto getDateOpened() {
		return dateOpened;
	}

	public DateStatusDto getDateClosed() {
		return dateClosed;
	}

	public String getOwnerUCID() {
		return ownerUCID;
	}

	public String getOwnerWorkOrderIdentifier() {
		return ownerWorkOrderIdentifier;
	}

	public String getOwnerEmail() {
		return ownerEmail;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public Integer getInspectionFormNumber() {
		return inspectionFormNumber;
	}

	public String getInspectionStatus() {
		return inspectionStatus;
	}

	public String getUbicacionPdfInspeccion() {
		return ubicacionPdfInspeccion;
	}

	public DateStatusDto getDateFinished() {
		return dateFinished;
	}

	public Integer getInspectionFormRevision() {
		return inspectionFormRevision;
	}

	public String getOverallResponse() {
		return overallResponse;
	}

	public Double getLocationPerformedUTCOffset() {
		return locationPerformedUTCOffset;
	}

	public String getMakeCode() {
		return makeCode;
	}

	public String getInspectionFormName() {
		return inspectionFormName;
	}

	public String getInspectionFormShortDescription() {
		return inspectionFormShortDescription;
	}

	public String getInspectionFormLongDescription() {
		return inspectionFormLongDescription;
	}

	public OwningOrganization getOwningOrganization() {
		return owningOrganization;
	}

	public List<String> getInspectorNames() {
		return inspectorNames;
	}

	public List<ResponseCounts> getResponseCounts() {
		return responseCounts;
	}

}
