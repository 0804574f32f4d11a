package com.lanvoria.interfacescatinspect.entity;

/**
 * The days, as MM/dd/yyyy, between which inspections are listed.
 */
public class ListInspectionsRequest {

	/**
	 * Text as MM/dd/yyyy. DescargaTest asks for lowDate "03/06/2024" to highDate "03/07/2024".
	 */
	private String lowDate;
	private String highDate;

	public String getLowDate() {
		return lowDate;
	}

	public void setLowDate(String lowDate) {
		this.lowDate = lowDate;
	}

	public String getHighDate() {
		return highDate;
	}

	public void setHighDate(String highDate) {
		this.highDate = highDate;
	}

}
