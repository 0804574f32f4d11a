/*
 * A flat row for storing one attachment. The inspection number, category id and question id place
 * it under its question, while identifier and typeOfMedia describe the content item itself.
 */
package com.lanvoria.interfacescatinspect.dto;

/**
 * An attachment of a question of an inspection.
 */
public class AttachmentsDto {

	private Integer inspectionNumber;
	private String categoryId;
	private String questionId;
	/**
	 * The content item's id, the same value a content call takes: the tests store "att-1" and
	 * fetch content for "att-1".
	 */
	private String identifier;
	private String typeOfMedia;

	public Integer getInspectionNumber() {
		return inspectionNumber;
	}

	public void setInspectionNumber(Integer inspectionNumber) {
		this.inspectionNumber = inspectionNumber;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getTypeOfMedia() {
		return typeOfMedia;
	}

	public void setTypeOfMedia(String typeOfMedia) {
		this.typeOfMedia = typeOfMedia;
	}

}
