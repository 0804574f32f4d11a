/*
 * Abstract factory that hands out this module's DAOs and holds the transaction they run in.
 * Callers pick an implementation with crearFabrica, set a transaction, and then ask for DAOs,
 * which take the transaction when they are created.
 */
package com.lanvoria.interfacescatinspect.dao;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.interfacescatinspect.dao.jdbc.DaoFactoryJdbc;

public abstract class DaoFactory {

  public static DaoFactoryJdbc crearFabrica(TipoFabrica tipo) {
    // JDBC is the only constant in TipoFabrica, so no current constant reaches the default branch;
    // a null tipo makes the switch throw NullPointerException.
    switch (tipo) {
    case JDBC:
      return new DaoFactoryJdbc();
    default:
      throw new RuntimeException("No se encontro la implementacion de la fabrica: " + tipo);
    }
  }

  public abstract Transaccion getTransaccion();

  public abstract void setTransaccion(Transaccion transaccion);

	public abstract ListInspectionsDao getListInspectionsDao();
	
	public abstract InspectorNamesDao getInspectorNamesDao();
	
	public abstract ResponseCountsDao getResponseCountsDao();
	
	public abstract QuestionsDao getQuestionsDao();
	
	public abstract AttachmentsDao getAttachmentsDao();
	
	public abstract ConfiguracionDao getConfiguracionDao();
	
}
