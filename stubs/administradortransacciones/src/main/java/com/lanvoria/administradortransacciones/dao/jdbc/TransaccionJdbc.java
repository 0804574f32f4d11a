package com.lanvoria.administradortransacciones.dao.jdbc;

import com.lanvoria.administradortransacciones.dao.Transaccion;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Stand-in for the maker's transaction library: a transaction on one JDBC connection, opened on
 * the first iniciar. A unit of work left without finalizar or rollback is rolled back by the next
 * iniciar, so the connection is never held by an unfinished one.
 */
public class TransaccionJdbc implements Transaccion {

	private final String url;
	private final String usuario;
	private final String password;
	private Connection conexion;

	public TransaccionJdbc(String url, String usuario, String password) {
		this.url = url;
		this.usuario = usuario;
		this.password = password;
	}

	public Connection getConexion() {
		return conexion;
	}

	@Override
	public void iniciar() throws Exception {
		if (conexion == null || conexion.isClosed()) {
			conexion = DriverManager.getConnection(url, usuario, password);
			conexion.setAutoCommit(false);
		} else {
			conexion.rollback();
		}
	}

	@Override
	public void finalizar() throws Exception {
		conexion.commit();
	}

	@Override
	public void rollback() throws Exception {
		conexion.rollback();
	}

}
