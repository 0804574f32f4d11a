package com.lanvoria.interfacescatinspect.utils;

/**
 * Names of the properties files read at startup.
 */
public class Constantes {

	/**
	 * Ubicación en donde se encuentran las propiedades a utilizar en el sistema
	 * */
	public static final String ADMINTX_CATINSPECT = "admintx_interfacescatinspect.properties";
	/**
	 * Ubicación en donde se encuentran las propiedades a utilizar en el log
	 * */
	public static final String LOG4J_NAME = "log4j_interfacescatinspect.properties";
}
