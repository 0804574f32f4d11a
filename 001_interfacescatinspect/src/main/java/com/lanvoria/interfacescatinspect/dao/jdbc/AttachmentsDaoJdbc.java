/*
 * JDBC DAO that saves an attachment row by calling a stored procedure with the five fields of an
 * AttachmentsDto, using the connection from its GenericDaoJdbc base class. Only guardar does work;
 * the other operations throw.
 */
package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.interfacescatinspect.dao.AttachmentsDao;
import com.lanvoria.interfacescatinspect.dto.AttachmentsDto;

import java.sql.CallableStatement;
import java.util.List;

public class AttachmentsDaoJdbc extends GenericDaoJdbc<AttachmentsDto, String> implements AttachmentsDao {

	/**
	 * The five placeholders are filled by position in guardar, in the order inspection number,
	 * category, question, identifier, media type, so a change to the procedure signature needs a
	 * matching change there.
	 */
	private static final String PRO_ADD_ATTACHMENT = "{Call PCK_INTERFACESCATINSPECT.PRO_ADD_ATTACHMENT(?,?,?,?,?)}";
	
	@Override
	public void guardar(AttachmentsDto instancia) throws Exception {

		// The statement is created outside the try, so if prepareCall throws there is nothing to
		// close.
		CallableStatement comando = getConexion().prepareCall(PRO_ADD_ATTACHMENT);
		try {
			// indice++ passes the current position and then advances it, so the five asignar calls
			// bind positions 1 to 5 in call order.
			int indice = 1;
        
			Integer inspectionNumber = instancia.getInspectionNumber();
			asignar(indice++, comando, inspectionNumber);
		
			String categoryId = instancia.getCategoryId();
			asignar(indice++, comando, categoryId);
		
			String questionId = instancia.getQuestionId();
			asignar(indice++, comando, questionId);
		
			String identifier = instancia.getIdentifier();
			asignar(indice++, comando, identifier);
		
			String typeOfMedia = instancia.getTypeOfMedia();
			asignar(indice++, comando, typeOfMedia);

			comando.execute();
		} finally {
			// Closing in finally releases the statement even when a binding or execute throws.
			comando.close();
		}
	}
	
	/**
	 * This method and the next three always throw, so callers can only use guardar.
	 */
	@Override
	public void modificar(AttachmentsDto instancia) throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public void eliminar(AttachmentsDto instancia) throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public List<AttachmentsDto> obtenerTodos() throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public AttachmentsDto obtenerPorId(String id) throws Exception {
		throw new Exception("Método no implementado.");
	}		
	
}
