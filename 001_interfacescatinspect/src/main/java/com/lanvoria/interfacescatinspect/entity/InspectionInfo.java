/*
 * Inspection data inside a detail's summary: the equipment, the form and the location, plus a
 * nested Geolocation and OwnerInfo. It overlaps ListInspectionsResponse, but some fields differ in
 * name or type. For example, family here matches productFamily there, and sMU is a Double here
 * against an Integer there.
 */
package com.lanvoria.interfacescatinspect.entity;

/**
 * The inspection data of a detail's summary.
 */
public class InspectionInfo {

	private String status;
	private String inspectionTypeName;
	private String serialNumber;
	private String family;
	/**
	 * The getters getsMU and getsMUType keep the lower-case s of the field names.
	 */
	private Double sMU;
	private String sMUType;
	private String model;
	private String manufacturer;
	private String equipmentNumber;
	private String locationDescription;
	private Geolocation geoLocation;
	/**
	 * The owner arrives nested here, while the list entry carries the same kind of data as flat
	 * owner fields.
	 */
	private OwnerInfo ownerInfo;
	private Integer inspectionFormNumber;
	private Integer revision;
	private Double locationPerformedUTCOffset;
	private String makeCode;
	private String inspectionFormName;

	public String getStatus() {
		return status;
	}

	public String getInspectionTypeName() {
		return inspectionTypeName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getFamily() {
		return family;
	}

	public Double getsMU() {
		return sMU;
	}

	public String getsMUType() {
		return sMUType;
	}

	public String getModel() {
		return model;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getEquipmentNumber() {
		return equipmentNumber;
	}

	public String getLocationDescription() {
		return locationDescription;
	}

	public Geolocation getGeoLocation() {
		return geoLocation;
	}

	public OwnerInfo getOwnerInfo() {
		return ownerInfo;
	}

	public Integer getInspectionFormNumber() {
		return inspectionFormNumber;
	}

	public Integer getRevision() {
		return revision;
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

}
