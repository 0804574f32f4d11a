/*
 * Altitude, latitude and longitude of where an inspection took place, each a nullable Double.
 */
package com.lanvoria.interfacescatinspect.entity;

/**
 * Where an inspection was made.
 */
public class Geolocation {

	private Double altitude;
	private Double latitude;
	private Double longitude;

	public Double getAltitude() {
		return altitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

}
