/*
 * Holds the service endpoints, the PDF folder, the credentials and the last-update mark of the
 * download. Each field is a separate setter, so the text and Date forms of the last update are set
 * independently.
 */
package com.lanvoria.interfacescatinspect.dto;

import java.util.Date;

/**
 * Configuration read from the CAMPO/VALOR rows; ultimaActualizacion is the new last update as
 * epoch milliseconds in text.
 */
public class ConfiguracionDto {

	/**
	 * Filled from the TokUrl row; in the tests it is the services URL with "token" appended.
	 */
	private String urlToken;
	private String urlServicios;
	/**
	 * The tests' UbiPdf row ends in "/", and each downloaded PDF is written below this folder.
	 */
	private String ubicacionPdf;
	private String idCliente;
	/**
	 * Sent together with idCliente; a wrong value leaves the download storing nothing and the
	 * last-update mark unchanged.
	 */
	private String idPassword;
	private String ultimaActualizacion;
	/**
	 * Nothing here keeps this Date in step with the text field, since each is set on its own.
	 */
	private Date ultimaActualizacionFormateada;

	public String getUrlToken() {
		return urlToken;
	}

	public void setUrlToken(String urlToken) {
		this.urlToken = urlToken;
	}

	public String getUrlServicios() {
		return urlServicios;
	}

	public void setUrlServicios(String urlServicios) {
		this.urlServicios = urlServicios;
	}

	public String getUbicacionPdf() {
		return ubicacionPdf;
	}

	public void setUbicacionPdf(String ubicacionPdf) {
		this.ubicacionPdf = ubicacionPdf;
	}

	public String getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public String getIdPassword() {
		return idPassword;
	}

	public void setIdPassword(String idPassword) {
		this.idPassword = idPassword;
	}

	public String getUltimaActualizacion() {
		return ultimaActualizacion;
	}

	public void setUltimaActualizacion(String ultimaActualizacion) {
		this.ultimaActualizacion = ultimaActualizacion;
	}

	public Date getUltimaActualizacionFormateada() {
		return ultimaActualizacionFormateada;
	}

	public void setUltimaActualizacionFormateada(Date ultimaActualizacionFormateada) {
		this.ultimaActualizacionFormateada = ultimaActualizacionFormateada;
	}

}
