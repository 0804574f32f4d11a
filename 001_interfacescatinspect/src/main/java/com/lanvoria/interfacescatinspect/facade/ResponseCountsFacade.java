/*
 * Saves response-count records through the response-counts DAO, giving each call its own
 * transaction from the factory picked by the configuration file passed to the constructor. The
 * steps run in a fixed order: begin, bind the transaction to the DAO factory, fetch the DAO, save,
 * finish.
 */
package com.lanvoria.interfacescatinspect.facade;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.administradortransacciones.dao.TransaccionFactory;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dao.ResponseCountsDao;
import com.lanvoria.interfacescatinspect.entity.ResponseCounts;

import org.apache.log4j.Logger;

public class ResponseCountsFacade {
	private static final Logger log =  Logger.getLogger(ResponseCountsFacade.class);
	
	private DaoFactory fabricaDao = FactorySingleton.getDaoFactory();
	private TransaccionFactory fabricaTransacciones;
	public ResponseCountsFacade(String archivoConfiguracion){
		fabricaTransacciones = FactorySingleton.getTransaccionFactory(archivoConfiguracion);
	}
	
	/**
	 * Returns false after a normal insert and true when the failure message carries ORA-00001. Any
	 * other failure is logged with the response and inspection number and rethrown wrapping the
	 * original exception.
	 */
	public boolean guardarRespuestaContador(ResponseCounts respuestaContador) throws Exception{
		Transaccion tx = fabricaTransacciones.getTransaccion();
		
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			ResponseCountsDao addRespuestaContDao = fabricaDao.getResponseCountsDao();
			addRespuestaContDao.guardar(respuestaContador);
			tx.finalizar();
			
		}catch(Exception e){
			Integer inspeccion = respuestaContador.getInspectionNumber();
			String respuesta = respuestaContador.getResponse();
			// Matched on message text; an error without a message is not a duplicate. No rollback
			// is attempted on this path.
			if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("ORA-00001")){
				return true;
			}
			String mensajeError = "Error al insertar respuesta " + respuesta +
					" de la inspección " + inspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
		return false;
	}
}
