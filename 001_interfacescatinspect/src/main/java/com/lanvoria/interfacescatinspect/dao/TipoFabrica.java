/*
 * Lists the factory implementations crearFabrica can build; JDBC is the only one.
 */
package com.lanvoria.interfacescatinspect.dao;

public enum TipoFabrica {

	JDBC;
	
}
