/*
 * Persists inspection data through the list-inspections DAO: it saves list entries and
 * basic-information summaries, modifies an inspection and updates its PDF location. Every method
 * takes a new transaction, begins it, hands it to the DAO factory, fetches the DAO, calls one DAO
 * method and finishes the transaction. The two save methods treat an ORA-00001 failure as a
 * duplicate, log it at info level and return true without a rollback. The update methods instead
 * try a rollback, log the error and rethrow it with the cause attached.
 */
package com.lanvoria.interfacescatinspect.facade;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.administradortransacciones.dao.TransaccionFactory;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dao.ListInspectionsDao;
import com.lanvoria.interfacescatinspect.entity.BasicInformationSummary;
import com.lanvoria.interfacescatinspect.entity.ListInspectionsResponse;

import org.apache.log4j.Logger;

public class ListInspectionsFacade {
	private DaoFactory fabricaDao = FactorySingleton.getDaoFactory();
	private TransaccionFactory fabricaTransacciones;
	private static final Logger log =  Logger.getLogger(ListInspectionsFacade.class);
	public ListInspectionsFacade(String archivoConfiguracion){
		fabricaTransacciones = FactorySingleton.getTransaccionFactory(archivoConfiguracion);
	}
	/**
	 * Returns FALSE after a normal insert and TRUE for a duplicate. The info message speaks of
	 * updating the data, but this method performs no update itself and only returns TRUE.
	 */
	public Boolean guardarListarInspecciones(ListInspectionsResponse inspeccion) throws Exception{
		Transaccion tx = fabricaTransacciones.getTransaccion();
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			ListInspectionsDao addInspeccionDao = fabricaDao.getListInspectionsDao();
			addInspeccionDao.guardar(inspeccion);
			tx.finalizar();
		}catch(Exception e){
			Integer numeroInspeccion = inspeccion.getInspectionNumber();
			// An error without a message is not a duplicate. No rollback is attempted on this
			// path.
			if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("ORA-00001")){
				String mensajeDuplicado = "La inspección " + numeroInspeccion +
						" está duplicada. Actualizando datos de la inspección.";
				log.info(mensajeDuplicado);	
                return true;
            }
			String mensajeError = "Error al insertar la inspección " + numeroInspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
		return false;
	}
	/**
	 * There is no duplicate check here. Every failure, including ORA-00001, goes through the
	 * rollback and is rethrown with the inspection number in the message.
	 */
	public void modificarListarInspecciones(ListInspectionsResponse inspeccion)throws Exception {
		Transaccion tx = fabricaTransacciones.getTransaccion();
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			ListInspectionsDao addInspeccionDao = fabricaDao.getListInspectionsDao();
			addInspeccionDao.modificar(inspeccion);
			tx.finalizar();
		}catch(Exception e){
			// The rollback is tried before logging. A rollback failure is logged and swallowed, so
			// the original cause is the one that gets rethrown.
			try{
				log.warn("Intentando hacer rollback al obtener el registro");
				tx.rollback();
			}catch(Exception exRollback){
				log.error("Fallo al hacer rollback al obtener el registro",exRollback);
			}
			
			Integer numeroInspeccion = inspeccion.getInspectionNumber();
			String mensajeError = "Error al modoficar la inspección " + numeroInspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
	}
	/**
	 * A failure is rolled back, logged and rethrown with the cause attached.
	 */
	public void actualizarDireccionPdf(String direccion,Integer numeroInspeccion) throws Exception {
		Transaccion tx = fabricaTransacciones.getTransaccion();
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			ListInspectionsDao addInspeccionDao = fabricaDao.getListInspectionsDao();
			addInspeccionDao.actualizarDireccionPdf(direccion,numeroInspeccion);
			tx.finalizar();
		}catch(Exception e){
			try{
				log.warn("Intentando hacer rollback al obtener el registro");
				tx.rollback();
			}catch(Exception exRollback){
				log.error("Fallo al hacer rollback al obtener el registro",exRollback);
			}
			String mensajeError = "Error al actualizar la dirección del PDF de la inspección " + numeroInspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
	}
	/**
	 * Saves the summary under the separately passed inspection number, which is also the number
	 * used in both log messages. Returns FALSE on a normal insert and TRUE for an ORA-00001
	 * failure.
	 */
	public Boolean guardarInspeccion(BasicInformationSummary inspeccion,Integer numeroInspeccion) throws Exception {
		Transaccion tx = fabricaTransacciones.getTransaccion();
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			ListInspectionsDao addInspeccionDao = fabricaDao.getListInspectionsDao();
			addInspeccionDao.guardarBasicInformationSummary(inspeccion,numeroInspeccion);
			tx.finalizar();
		}catch(Exception e){
			// This uses the same duplicate test as guardarListarInspecciones. A null message falls
			// through to the error path, and no rollback is tried.
			if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("ORA-00001")){
				String mensajeDuplicado = "La inspección " + numeroInspeccion +
						" está duplicada. Actualizando datos de la inspección.";
				log.info(mensajeDuplicado);	
                return true;
            }
			String mensajeError = "Error al insertar la inspección " + numeroInspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
		return false;
	}
}
