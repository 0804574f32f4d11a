package com.lanvoria.administradortransacciones.dao;

/**
 * Stand-in for the maker's transaction library, which no registry serves: a unit of work that
 * begins, commits (finalizar) or rolls back.
 */
public interface Transaccion {

	public void iniciar() throws Exception;

	public void finalizar() throws Exception;

	public void rollback() throws Exception;

}
