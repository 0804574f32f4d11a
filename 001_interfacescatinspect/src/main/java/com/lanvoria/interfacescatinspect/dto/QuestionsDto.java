/*
 * A flat row for one question of an inspection's form. It combines the inspection number and the
 * category's id and item text with the question's own fields, so each stored question carries the
 * keys of its inspection and category. It copies the fields of Questions and Categories but not
 * the attachment list; attachments are stored separately as AttachmentsDto rows, which carry the
 * same three keys.
 */
package com.lanvoria.interfacescatinspect.dto;

/**
 * A question of a category of an inspection.
 */
public class QuestionsDto {

	private Integer inspectionNumber;
	/**
	 * Taken from Categories.getCategoryID. Together with questionId and inspectionNumber it picks
	 * out one question row, as in the test query on categoryid 'C1' and questionid 'Q1'.
	 */
	private String categoryId;
	/**
	 * The category's text, repeated on every question row of that category.
	 */
	private String itemText;
	private String comments;
	private String questionId;
	private String questionText;
	private String instructionText;
	private String productCode;
	private String componentCode;
	private String color;
	/**
	 * Kept as the service's text, with no check against a fixed set of answers.
	 */
	private String answer;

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

	public String getItemText() {
		return itemText;
	}

	public void setItemText(String itemText) {
		this.itemText = itemText;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getQuestionText() {
		return questionText;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public String getInstructionText() {
		return instructionText;
	}

	public void setInstructionText(String instructionText) {
		this.instructionText = instructionText;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getComponentCode() {
		return componentCode;
	}

	public void setComponentCode(String componentCode) {
		this.componentCode = componentCode;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

}
