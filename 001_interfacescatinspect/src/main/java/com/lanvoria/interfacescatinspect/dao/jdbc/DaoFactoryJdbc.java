/*
 * JDBC factory that keeps one TransaccionJdbc and gives it to each DAO it builds. Every getter
 * creates a new DAO and passes the transaction held at that moment, so setTransaccion must be
 * called first. DAOs built before it receive null, and DAOs already built keep the old transaction
 * after it is replaced.
 */
package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.administradortransacciones.dao.jdbc.TransaccionJdbc;
import com.lanvoria.interfacescatinspect.dao.AttachmentsDao;
import com.lanvoria.interfacescatinspect.dao.ConfiguracionDao;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dao.InspectorNamesDao;
import com.lanvoria.interfacescatinspect.dao.ListInspectionsDao;
import com.lanvoria.interfacescatinspect.dao.QuestionsDao;
import com.lanvoria.interfacescatinspect.dao.ResponseCountsDao;

public class DaoFactoryJdbc extends DaoFactory {

  /**
   * Stays null until setTransaccion succeeds.
   */
  private TransaccionJdbc transaccion;

  @Override
  public Transaccion getTransaccion() {
    return transaccion;
  }

  @Override
  public void setTransaccion(Transaccion transaccion) {
    // instanceof is false for null, so a null transaction is rejected along with any non-JDBC one.
    if (transaccion instanceof TransaccionJdbc) {
      this.transaccion = (TransaccionJdbc) transaccion;
      return;
    }
    throw new RuntimeException("Se esperaba un transaccion JDBC");
  }

  /**
   * Nothing is cached: two calls return two distinct DAOs that share the same transaction.
   */
  @Override
  public ListInspectionsDao getListInspectionsDao() {
    ListInspectionsDaoJdbc dao = new ListInspectionsDaoJdbc();
    dao.setTransaccion(transaccion);
    return dao;
  }
  
  @Override
  public InspectorNamesDao getInspectorNamesDao() {
	    InspectorNamesDaoJdbc dao = new InspectorNamesDaoJdbc();
	    dao.setTransaccion(transaccion);
	    return dao;
	  }
  
  @Override
  public ResponseCountsDao getResponseCountsDao() {
	    ResponseCountsDaoJdbc dao = new ResponseCountsDaoJdbc();
	    dao.setTransaccion(transaccion);
	    return dao;
  }
  
  @Override
  public ConfiguracionDao getConfiguracionDao() {
	    ConfiguracionDaoJdbc dao = new ConfiguracionDaoJdbc();
	    dao.setTransaccion(transaccion);
	    return dao;
  }
  
  @Override
  public QuestionsDao getQuestionsDao() {
	    QuestionsDaoJdbc dao = new QuestionsDaoJdbc();
	    dao.setTransaccion(transaccion);
	    return dao;
  }
  
  @Override
  public AttachmentsDao getAttachmentsDao() {
	    AttachmentsDaoJdbc dao = new AttachmentsDaoJdbc();
	    dao.setTransaccion(transaccion);
	    return dao;
  }
  
}
