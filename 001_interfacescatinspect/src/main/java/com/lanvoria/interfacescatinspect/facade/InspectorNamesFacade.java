/*
 * Saves inspector-name records through the inspector-names DAO, opening a fresh transaction for
 * each call from the factory chosen by the configuration file passed to the constructor. The
 * transaction is begun and handed to the DAO factory before the DAO is fetched. finalizar runs
 * only when the save returns without error.
 */
package com.lanvoria.interfacescatinspect.facade;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.administradortransacciones.dao.TransaccionFactory;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dao.InspectorNamesDao;
import com.lanvoria.interfacescatinspect.dto.InspectorNamesDto;

import org.apache.log4j.Logger;

public class InspectorNamesFacade {
	private static final Logger log =  Logger.getLogger(InspectorNamesFacade.class);
	private DaoFactory fabricaDao = FactorySingleton.getDaoFactory();
	private TransaccionFactory fabricaTransacciones;
	public InspectorNamesFacade (String archivoConfiguracion) {
		fabricaTransacciones = FactorySingleton.getTransaccionFactory(archivoConfiguracion);
	}
	/**
	 * Returns false on a normal insert and true for an ORA-00001 failure. Other failures are
	 * logged with the inspector name and inspection number and rethrown wrapping the cause.
	 */
	public boolean guardarNombresInspectores(InspectorNamesDto nombreInspector) throws Exception{
		Transaccion tx = fabricaTransacciones.getTransaccion();
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			InspectorNamesDao addNombreDao = fabricaDao.getInspectorNamesDao();
			addNombreDao.guardar(nombreInspector);
			tx.finalizar();
		}catch(Exception e){
			String nombre = nombreInspector.getInspectorName();
			Integer inspeccion = nombreInspector.getInspectionNumber();
			// Matched on message text; an error without a message is not a duplicate. No rollback
			// is attempted on this path.
			if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("ORA-00001")){
				return true;
			}
			String mensajeError = "Error al insertar al inspector " + nombre +
					" de la inspección " + inspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
		return false;
	}
}
