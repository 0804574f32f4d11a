/*
 * A question as nested in a form's category, with its text, instructions, codes, color, answer and
 * any attachments. QuestionsDto copies everything but the attachments and adds the inspection and
 * category keys. Each Attachments entry becomes its own AttachmentsDto row.
 */
package com.lanvoria.interfacescatinspect.entity;

import java.util.List;

/**
 * A question of a category and its answer.
 */
public class Questions {

	private String comments;
	private String questionID;
	private String questionText;
	private String instructionText;
	private String productCode;
	private String componentCode;
	private String color;
	private String answer;
	private List<Attachments> attachments;

	public String getComments() {
		return comments;
	}

	public String getQuestionID() {
		return questionID;
	}

	public String getQuestionText() {
		return questionText;
	}

	public String getInstructionText() {
		return instructionText;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getComponentCode() {
		return componentCode;
	}

	public String getColor() {
		return color;
	}

	public String getAnswer() {
		return answer;
	}

	public List<Attachments> getAttachments() {
		return attachments;
	}

}
