package com.lanvoria.interfacescatinspect.entity;

/**
 * The content item asked for.
 */
public class GetContentRequest {

	/**
	 * contentID, unlike contentId in GetContentResponse. Only a getter.
	 */
	private String contentID;

	public String getContentID() {
		return contentID;
	}

}
