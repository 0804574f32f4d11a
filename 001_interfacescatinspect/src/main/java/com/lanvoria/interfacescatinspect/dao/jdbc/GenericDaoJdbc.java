/*
 * Gives JDBC subclasses the connection of the transaction they are handed, plus overloads that
 * bind one stored-procedure parameter at a time by its 1-based position. A caller sets the
 * transaction with setTransaccion before asking for the connection. It then binds each input with
 * the asignar overload that matches its Java type, and registers any out parameter before the
 * statement runs.
 */
package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.administradortransacciones.dao.jdbc.TransaccionJdbc;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

/**
 * Base of the JDBC DAOs: the connection of the current transaction and the binding of the
 * procedures' parameters by position. A null value is bound as SQL NULL of its type.
 */
public abstract class GenericDaoJdbc<T, ID extends Serializable> {

	private TransaccionJdbc transaccion;

	public void setTransaccion(TransaccionJdbc transaccion) {
		this.transaccion = transaccion;
	}

	/**
	 * Throws a NullPointerException if setTransaccion has not been called, because the field
	 * starts as null.
	 */
	protected Connection getConexion() {
		return transaccion.getConexion();
	}

	protected void asignar(int indice, CallableStatement comando, Integer valor) throws SQLException {
		if (valor == null) {
			comando.setNull(indice, Types.INTEGER);
		} else {
			comando.setInt(indice, valor);
		}
	}

	protected void asignar(int indice, CallableStatement comando, String valor) throws SQLException {
		if (valor == null) {
			comando.setNull(indice, Types.VARCHAR);
		} else {
			comando.setString(indice, valor);
		}
	}

	protected void asignar(int indice, CallableStatement comando, Double valor) throws SQLException {
		if (valor == null) {
			comando.setNull(indice, Types.DOUBLE);
		} else {
			comando.setDouble(indice, valor);
		}
	}

	/**
	 * Goes through epoch milliseconds, so the same instant is kept down to the millisecond: a Date
	 * of 1500 ms becomes a Timestamp of 1500 ms.
	 */
	protected void asignar(int indice, CallableStatement comando, Date valor) throws SQLException {
		if (valor == null) {
			comando.setNull(indice, Types.TIMESTAMP);
		} else {
			comando.setTimestamp(indice, new Timestamp(valor.getTime()));
		}
	}

	/**
	 * tipo is a java.sql.Types constant such as Types.INTEGER, and the value is read back from the
	 * statement once it has run.
	 */
	protected void registrarParametroSalida(int indice, CallableStatement comando, int tipo) throws SQLException {
		comando.registerOutParameter(indice, tipo);
	}

}
