package com.lanvoria.interfacescatinspect.entity;

/**
 * A content item of Content/GetContent: its id, media type and Base64 content.
 */
public class GetContentResponse {

	private String contentId;
	private String mediaType;
	/**
	 * The Base64 text as received. Nothing here decodes it.
	 */
	private String content;

	public String getContentId() {
		return contentId;
	}

	public String getMediaType() {
		return mediaType;
	}

	public String getContent() {
		return content;
	}

}
