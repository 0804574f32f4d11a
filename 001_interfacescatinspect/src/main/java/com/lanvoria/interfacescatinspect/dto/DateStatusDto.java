package com.lanvoria.interfacescatinspect.dto;

/**
 * A date of the service, its value as yyyy-MM-dd'T'HH:mm:ss.
 */
public class DateStatusDto {

	/**
	 * No setter. A year-1 value marks an inspection still open (DescargaTest).
	 */
	private String value;

	public String getValue() {
		return value;
	}

}
