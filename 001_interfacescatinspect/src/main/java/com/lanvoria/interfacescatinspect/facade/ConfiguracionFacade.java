/*
 * Reads and updates the configuration credentials record through the configuration DAO, with one
 * transaction per call. Both methods follow the same order: begin the transaction, give it to the
 * DAO factory, fetch the DAO, run the read or update, then finish. On any failure they log the
 * error and try a rollback, whose own failure is only logged. They then throw a new Exception that
 * carries just a fixed message.
 */
package com.lanvoria.interfacescatinspect.facade;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.administradortransacciones.dao.TransaccionFactory;
import com.lanvoria.interfacescatinspect.dao.ConfiguracionDao;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dto.ConfiguracionDto;

import org.apache.log4j.Logger;

public class ConfiguracionFacade {
	private static final Logger log =  Logger.getLogger(ConfiguracionFacade.class);
	private DaoFactory fabricaDao = FactorySingleton.getDaoFactory();
	private TransaccionFactory fabricaTransacciones;

	public ConfiguracionFacade(String archivoConfiguracion){
		fabricaTransacciones = FactorySingleton.getTransaccionFactory(archivoConfiguracion);
	}
	
	public ConfiguracionDto obtenerCredenciales() throws Exception{
		// This empty DTO is replaced by the DAO result on success and is never returned on
		// failure, so callers get either the DAO's object or an exception.
		ConfiguracionDto resultado = new ConfiguracionDto();
		Transaccion tx = fabricaTransacciones.getTransaccion();
		
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			ConfiguracionDao configuracionDao = fabricaDao.getConfiguracionDao();
			resultado = configuracionDao.obtenerCredenciales();
			tx.finalizar();
			return resultado;
		}catch(Exception e){
			String mensajeError = "No se obtuvo el registro";
			log.error(mensajeError,e);
			// Rollback errors are logged and swallowed so that the exception thrown below is
			// always the one reporting the read failure.
			try{
				log.warn("Intentando hacer rollback al obtener el registro");
				tx.rollback();
			}catch(Exception exRollback){
				log.error("Fallo al hacer rollback al obtener el registro",exRollback);
			}
			throw new Exception(mensajeError);
		}
	}
	
	public void modificarCredenciales(ConfiguracionDto instancia) throws Exception{
		Transaccion tx = fabricaTransacciones.getTransaccion();
		
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			ConfiguracionDao configuracionDao = fabricaDao.getConfiguracionDao();
			configuracionDao.modificar(instancia);
			
			tx.finalizar();
			return;
		}catch(Exception e){
			String mensajeError = "No se obtuvo el registro";
			log.error(mensajeError,e);
			try{
				log.warn("Intentando hacer rollback al obtener el registro");
				tx.rollback();
			}catch(Exception exRollback){
				log.error("Fallo al hacer rollback al obtener el registro",exRollback);
			}
			throw new Exception(mensajeError);
		}
	}
	
}
