/*
 * The service's form of one attachment of a question, later paired with its question's keys in
 * AttachmentsDto.
 */
package com.lanvoria.interfacescatinspect.entity;

/**
 * An attachment of a question.
 */
public class Attachments {

	private String identifier;
	private String typeOfMedia;

	public String getIdentifier() {
		return identifier;
	}

	public String getTypeOfMedia() {
		return typeOfMedia;
	}

}
