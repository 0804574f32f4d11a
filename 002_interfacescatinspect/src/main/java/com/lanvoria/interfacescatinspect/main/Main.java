/*
 * Runs one import after configuring log4j. With a folder as the first argument, it imports the
 * inspection files found there. Otherwise it loads the configuration, fetches a token, lists
 * inspections from one day before the last update up to that day, and saves the current time as
 * the new last update. The static credentials are published here for RetrieveReportCliente to
 * renew the token on a 401. Any exception in these steps is logged and ends the run.
 */
package com.lanvoria.interfacescatinspect.main;

import com.lanvoria.interfacescatinspect.clientes.ListInspectionsCliente;
import com.lanvoria.interfacescatinspect.clientes.TokenCliente;
import com.lanvoria.interfacescatinspect.dto.ConfiguracionDto;
import com.lanvoria.interfacescatinspect.entity.ListInspectionsRequest;
import com.lanvoria.interfacescatinspect.facade.ConfiguracionFacade;
import com.lanvoria.interfacescatinspect.utils.Constantes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Main {

	private static final String log4j = Constantes.LOG4J_NAME;
	private static final Logger log = Logger.getLogger(Main.class);
	/**
	 * Set only on the download path; they stay null when a folder is imported.
	 */
	public static String urlToken;
	public static String clientId;
	public static String password;
	
	
	public static void main(String[] args) {
		PropertyConfigurator.configure(log4j);
	    log.info("Iniciando descarga de inspecciones.");
	    ConfiguracionFacade configuracionFacade = new ConfiguracionFacade(Constantes.ADMINTX_CATINSPECT);
	    try {
	    	// Given a folder, its RequestInspection files are imported instead of downloading.
	    	if (args.length > 0) {
	    		// Returns before configuration is read, so no token is fetched on this path.
	    		new ListInspectionsCliente(null, null).obtenerInspeccionesEnDirectorio(args[0], new ArrayList<File>());
	    		return;
	    	}
	    	log.info("Obteniendo configuraciÃ³n.");
			ConfiguracionDto configuracion = configuracionFacade.obtenerCredenciales();
			String ubicacionPdf = configuracion.getUbicacionPdf();
			urlToken = configuracion.getUrlToken();
			String urlServicios = configuracion.getUrlServicios();
			clientId = configuracion.getIdCliente();
			password = configuracion.getIdPassword();
			log.info("Obteniendo Bearer Token");
			TokenCliente token = new TokenCliente(urlToken, clientId, password);
			token.generarBearerToken();
			SimpleDateFormat dateF = new SimpleDateFormat("MM/dd/yyyy");
		    Date fechaBaseDeDatos = configuracion.getUltimaActualizacionFormateada();
		    // Example: a last update on the first of a month gives that day as the high date and
		    // the previous month's last day as the low date.
		    String fechaMaxima = dateF.format(fechaBaseDeDatos);
		    Calendar cal = Calendar.getInstance();
		    cal.setTime(fechaBaseDeDatos);
		    
		    // La fecha minima de consulta es un dia antes de la ultima actualizacion
		    cal.add(Calendar.DAY_OF_MONTH, -1);
		    Date fechaAnterior = cal.getTime();
		    String  fechaMinima = dateF.format(fechaAnterior);
			ListInspectionsCliente listInspectionsCliente = new ListInspectionsCliente(urlServicios,ubicacionPdf);
			ListInspectionsRequest listInspectionsRequest = new ListInspectionsRequest();
			listInspectionsRequest.setHighDate(fechaMaxima);
			listInspectionsRequest.setLowDate(fechaMinima);
			listInspectionsCliente.listarInspecciones(listInspectionsRequest);
			log.info("Guardando nueva configuraciÃ³n.");
			ConfiguracionDto configuracionDto = new ConfiguracionDto();
			Date fechaActual = new Date();
			// Stored as a millisecond count string, taken after listing ends.
			String fechaMaxString = Long.toString(fechaActual.getTime());
			configuracionDto.setUltimaActualizacion(fechaMaxString);
			// Skipped when listing throws, so the previous last update stays and the next run asks
			// for the same window.
			configuracionFacade.modificarCredenciales(configuracionDto);
			log.info("Terminando guardado de inspecciones.");
		} catch (Exception e) {
			String mensajeError = "No pudo obtener configuracion.";
		    log.error(mensajeError, e);
		}
	}

}
