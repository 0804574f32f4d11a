package com.lanvoria.interfacescatinspect.entity;

import java.util.List;

/**
 * The form of an inspection.
 */
public class InspectionForm {

	/**
	 * Categories hold questions, which hold attachments.
	 */
	private List<Categories> categories;

	public List<Categories> getCategories() {
		return categories;
	}

}
