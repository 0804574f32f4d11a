/*
 * One category of an inspection form, with its id and text, holding its questions; QuestionsDto
 * copies the id and text onto each question row.
 */
package com.lanvoria.interfacescatinspect.entity;

import java.util.List;

/**
 * A category of an inspection form.
 */
public class Categories {

	private String categoryID;
	private String itemText;
	private List<Questions> questions;

	public String getCategoryID() {
		return categoryID;
	}

	public String getItemText() {
		return itemText;
	}

	public List<Questions> getQuestions() {
		return questions;
	}

}
