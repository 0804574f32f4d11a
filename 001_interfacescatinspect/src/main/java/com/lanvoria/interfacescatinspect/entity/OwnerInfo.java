/*
 * The owner of the inspected equipment as nested in InspectionInfo: unique identifier, work order,
 * email, name and phone. The list entry carries the same kind of data as flat fields.
 */
package com.lanvoria.interfacescatinspect.entity;

/**
 * The owner of the inspected equipment.
 */
public class OwnerInfo {

	private String uniqueIdentifier;
	private String workOrderIdentifier;
	private String email;
	private String name;
	private String phone;

	public String getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	public String getWorkOrderIdentifier() {
		return workOrderIdentifier;
	}

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

}
