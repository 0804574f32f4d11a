package com.lanvoria.administradortransacciones.dao;

import com.lanvoria.administradortransacciones.dao.jdbc.TransaccionJdbc;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the maker's transaction library: hands out the JDBC transaction described by a
 * settings file (driver, url, usuario, password). Every call returns the same transaction, so
 * its one connection serves each unit of work in turn.
 */
public class TransaccionFactory {

	private final TransaccionJdbc transaccion;

	public TransaccionFactory(String archivoConfiguracion) {
		Properties propiedades = new Properties();
		try (InputStream entrada = new FileInputStream(archivoConfiguracion)) {
			propiedades.load(entrada);
			Class.forName(propiedades.getProperty("driver"));
		} catch (Exception e) {
			throw new RuntimeException("No se pudo leer " + archivoConfiguracion, e);
		}
		transaccion = new TransaccionJdbc(propiedades.getProperty("url"),
				propiedades.getProperty("usuario"), propiedades.getProperty("password"));
	}

	public Transaccion getTransaccion() {
		return transaccion;
	}

}
