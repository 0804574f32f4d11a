/*
 * Loads the module's settings from a key/value table through a stored procedure that returns a
 * cursor, and writes back the last-download time. obtenerCredenciales maps each known key to a
 * field of one ConfiguracionDto. modificar updates only the UltFecha row, whose value
 * obtenerCredenciales later reads as a millisecond count. The remaining operations throw.
 */
package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.interfacescatinspect.dao.ConfiguracionDao;
import com.lanvoria.interfacescatinspect.dto.ConfiguracionDto;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oracle.jdbc.OracleTypes;

public class ConfiguracionDaoJdbc extends GenericDaoJdbc<ConfiguracionDto, String> implements ConfiguracionDao {

	/**
	 * Takes one OUT parameter, which is registered as an Oracle cursor and read back as a
	 * ResultSet.
	 */
	private static final String PRO_GET = "{Call PCK_INTERFACESCATINSPECT.PRO_GET_ALL_CCIN(?)}";
	/**
	 * A plain UPDATE run through prepareCall that touches only the UltFecha row; if that row is
	 * missing, zero rows change and no error is raised.
	 */
	private static final String PRO_UPDATE = "UPDATE CONFIGURATIONCATINSPECT SET VALOR = ? WHERE CAMPO = 'UltFecha'";
	
	@Override
	public ConfiguracionDto obtenerCredenciales() throws Exception {
		
		String campo;
		String columna;
		
		// Fields whose key is absent from the table stay at the DTO's defaults.
		ConfiguracionDto configuracion = new ConfiguracionDto();
		
		int indice = 1;
		
		//Instanciar el objeto CallableStatement
		
		CallableStatement comando = getConexion().prepareCall(PRO_GET, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
		try {
			// Position 1 here must match the getObject(1) read below.
			registrarParametroSalida(indice++, comando, OracleTypes.CURSOR); 
        
            //Ejecucion del query
		
			comando.execute();	
		
			ResultSet registros = (ResultSet) comando.getObject(1);
			try {
				campo = "CAMPO";
				columna = "VALOR";
		
				//Iteracion en registros devueltos
		
                while (registros.next()){
        	
                	// A null CAMPO makes the string switch throw NullPointerException. Keys not
                	// listed below are skipped, and a repeated key overwrites the earlier value.
                	String valorCampo = registros.getString(campo);
        	
                	String urlToken;
                	String urlServicios;
                	String ubicacionPdf;
                	String idCliente;
                	String idPassword;
                	String ultimaFechaDescarga;
        	
                	switch (valorCampo) {
                	case "TokUrl":
                		urlToken = registros.getString(columna); 
                		configuracion.setUrlToken(urlToken);
                		break;
                	case "ServUrl":
                		urlServicios = registros.getString(columna); 
                		configuracion.setUrlServicios(urlServicios);
                		break;
                	case "UbiPdf":
                		ubicacionPdf = registros.getString(columna); 
                		configuracion.setUbicacionPdf(ubicacionPdf);
                		break;
                	case "IDCliente":
                		idCliente = registros.getString(columna); 
                		configuracion.setIdCliente(idCliente);
                		break;
                	case "IDPassword":
                		idPassword = registros.getString(columna); 
                		configuracion.setIdPassword(idPassword);
                		break;
                	case "UltFecha":
                		ultimaFechaDescarga = registros.getString(columna);
        		
                		Calendar calendario = Calendar.getInstance();
        		
                		// A null UltFecha leaves the calendar at the current time; a non-numeric
                		// value makes Long.parseLong throw NumberFormatException.
                		if (ultimaFechaDescarga != null) {
                			long ultimaFechaDescargaLong = Long.parseLong(ultimaFechaDescarga);
                			calendario.setTimeInMillis(ultimaFechaDescargaLong);
                		}
        		
                	    // Formatting to yyyy-MM-dd and parsing back drops the time of day: a
                	    // stored instant at 15:42 becomes midnight of the same day in the default
                	    // time zone.
                	    SimpleDateFormat formatoServicio = new SimpleDateFormat("yyyy-MM-dd");
        	    
                	    String fechaSinFormato = formatoServicio.format(calendario.getTime());
        	    
            			Date ultimaFechaFormateada = formatoServicio.parse(fechaSinFormato);
        		
                		configuracion.setUltimaActualizacionFormateada(ultimaFechaFormateada);
                		break;
                	}
                }
			} finally {
				// The inner finally closes the result set before the outer one closes the
				// statement, so both are released even if mapping a row throws.
				registros.close();
			}
		} finally {
			comando.close();
		}
		
		return configuracion;
	}	

	
	@Override
	public void guardar(ConfiguracionDto instancia) throws Exception {
		throw new Exception("Método no implementado.");
	}

	/**
	 * Stores getUltimaActualizacion as VALOR. For obtenerCredenciales to read it back, the value
	 * must be a string of decimal digits that Long.parseLong accepts.
	 */
	@Override
	public void modificar(ConfiguracionDto instancia) throws Exception {
		CallableStatement comando = getConexion().prepareCall(PRO_UPDATE);
		try {
			int indice = 1;
		
			String ultimaActualizacion = instancia.getUltimaActualizacion();
            asignar(indice++, comando, ultimaActualizacion);
		
			comando.execute();
		} finally {
			comando.close();
		}
	}
	
	@Override
	public void eliminar(ConfiguracionDto instancia) throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public List<ConfiguracionDto> obtenerTodos() throws Exception {
		throw new Exception("Método no implementado.");
	}

	@Override
	public ConfiguracionDto obtenerPorId(String id) throws Exception {
		throw new Exception("Método no implementado.");
	}
	
}
