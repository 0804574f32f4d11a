/*
 * JDBC DAO that stores one inspector name for an inspection through a two-parameter stored
 * procedure; guardar is the only working operation and the rest throw.
 */
package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.interfacescatinspect.dao.InspectorNamesDao;
import com.lanvoria.interfacescatinspect.dto.InspectorNamesDto;

import java.sql.CallableStatement;
import java.util.List;

public class InspectorNamesDaoJdbc extends GenericDaoJdbc<InspectorNamesDto, String> implements InspectorNamesDao {

	private static final String PRO_ADD_INAM =  "{Call PCK_INTERFACESCATINSPECT.PRO_ADD_INAM(?,?)}";
	
	@Override
	public void guardar(InspectorNamesDto instancia) throws Exception {
		
		// The statement is opened before the try, so a failed prepareCall leaves nothing to close;
		// the finally closes it on every other path.
		CallableStatement comando = getConexion().prepareCall(PRO_ADD_INAM);
		try {
			int indice = 1;
        
			// Parameter 1 is the inspection number and parameter 2 the inspector name, matching
			// the placeholder order of PRO_ADD_INAM.
			Integer numeroInspeccion = instancia.getInspectionNumber();
            asignar(indice++, comando, numeroInspeccion);
        
            String nombreInspector = instancia.getInspectorName();
            asignar(indice++, comando, nombreInspector);
        
            comando.execute();
		} finally {
			comando.close();
		}
		
	}

	/**
	 * This method and the following lookup and change operations always throw an Exception.
	 */
	@Override
	public void modificar(InspectorNamesDto instancia) throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public void eliminar(InspectorNamesDto instancia) throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public List<InspectorNamesDto> obtenerTodos() throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public InspectorNamesDto obtenerPorId(String id) throws Exception {
		throw new Exception("Método no implementado.");
	}		
	
}
