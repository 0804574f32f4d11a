/*
 * Stores question records through the questions DAO, with one transaction per call from the
 * factory chosen by the configuration file given to the constructor. The transaction is begun and
 * set on the DAO factory before the DAO is fetched, and finalizar is reached only when the save
 * succeeds.
 */
package com.lanvoria.interfacescatinspect.facade;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.administradortransacciones.dao.TransaccionFactory;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dao.QuestionsDao;
import com.lanvoria.interfacescatinspect.dto.QuestionsDto;

import org.apache.log4j.Logger;

public class QuestionsFacade {
	private DaoFactory fabricaDao = FactorySingleton.getDaoFactory();
	private TransaccionFactory fabricaTransacciones;
	private static final Logger log =  Logger.getLogger(QuestionsFacade.class);
	public QuestionsFacade(String archivoConfiguracion){
		fabricaTransacciones = FactorySingleton.getTransaccionFactory(archivoConfiguracion);
	}
	/**
	 * Returns false after a successful insert and true for an ORA-00001 failure. Other errors are
	 * logged and rethrown with the cause.
	 */
	public boolean guardarQuestion(QuestionsDto questionsDto) throws Exception{
		Transaccion tx = fabricaTransacciones.getTransaccion();
		try{
			tx.iniciar();
			fabricaDao.setTransaccion(tx);
			QuestionsDao questionsDao = fabricaDao.getQuestionsDao();
			questionsDao.guardar(questionsDto);
			tx.finalizar();
		}catch(Exception e){
			// The category id is what identifies the question in the error message.
			String pregunta = questionsDto.getCategoryId();
			Integer inspeccion = questionsDto.getInspectionNumber();
			
			// Matched on message text; an error without a message is not a duplicate. No rollback
			// is attempted on this path.
			if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("ORA-00001")){
                return true;
            }
			
			String mensajeError = "Error al insertar la pregunta " + pregunta +
					" de la inspección " + inspeccion;
			log.error(mensajeError,e);
			
			throw new Exception(mensajeError,e);
		}
		return false;
	}

}
