/*
 * Stores one attachment record through the attachments DAO, using a new transaction for each call.
 * The constructor picks the transaction factory from a configuration file name, and the DAO
 * factory comes from FactorySingleton when the instance is built. Each save begins the
 * transaction, binds it to the DAO factory, fetches the DAO, stores the record and finishes the
 * transaction.
 */
package com.lanvoria.interfacescatinspect.facade;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.administradortransacciones.dao.TransaccionFactory;
import com.lanvoria.interfacescatinspect.dao.AttachmentsDao;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dto.AttachmentsDto;

import org.apache.log4j.Logger;

public class AttachmentsFacade {
	private DaoFactory fabricaDao = FactorySingleton.getDaoFactory();
	private TransaccionFactory fabricaTransacciones;
	private static final Logger log =  Logger.getLogger(AttachmentsFacade.class);
	public AttachmentsFacade(String archivoConfiguracion){
		fabricaTransacciones = FactorySingleton.getTransaccionFactory(archivoConfiguracion);
	}
	/**
	 * Returns false after a normal save and true when the failure message carries ORA-00001. Any
	 * other failure is logged and rethrown with the cause attached.
	 */
	public boolean guardarAttachment(AttachmentsDto attachmentsDto) throws Exception{
		Transaccion tx = fabricaTransacciones.getTransaccion();
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			AttachmentsDao attachmentsDao = fabricaDao.getAttachmentsDao();
			attachmentsDao.guardar(attachmentsDto);
			tx.finalizar();
		}catch(Exception e){
			String identificador = attachmentsDto.getIdentifier();
			Integer inspeccion = attachmentsDto.getInspectionNumber();
			// Matched on message text; an error without a message is not a duplicate. No rollback
			// is attempted here.
			if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("ORA-00001")){
                return true;
            }
			String mensajeError = "Error al insertar el attachment " + identificador +
					" de la inspección " + inspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
		return false;
	}

}
