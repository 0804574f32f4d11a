package com.lanvoria.interfacescatinspect.entity;

/**
 * A report of an inspection: a content item whose content is the Base64 PDF.
 */
public class RetrieveReportResponse {

	/**
	 * Once its content is decoded, the bytes start with "%PDF" (DescargaTest).
	 */
	private GetContentResponse report;

	public GetContentResponse getReport() {
		return report;
	}

}
