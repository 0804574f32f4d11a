package com.lanvoria.interfacescatinspect.entity;

/**
 * The organization that owns an inspection.
 */
public class OwningOrganization {

	/**
	 * Free text, with no check on its values here.
	 */
	private String type;
	private String identifier;

	public String getType() {
		return type;
	}

	public String getIdentifier() {
		return identifier;
	}

}
