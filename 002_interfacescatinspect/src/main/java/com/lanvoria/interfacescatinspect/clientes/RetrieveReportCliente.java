/*
 * Posts a report request as JSON with the shared bearer token, reads back a JSON array of reports
 * and writes the first report's Base64 content as a PDF under a year/month/day folder, returning
 * the written path. guardarReporteInspeccion drives the call, obtenerDireccionPdf parses the reply
 * and generarPDF builds the folder and file. The token is the static TokenCliente.tokenGlobal; on
 * a 401 it is renewed with Main's static credentials, so those must be set first.
 */
package com.lanvoria.interfacescatinspect.clientes;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvoria.interfacescatinspect.dto.DateStatusDto;
import com.lanvoria.interfacescatinspect.entity.RetrieveReportRequest;
import com.lanvoria.interfacescatinspect.entity.RetrieveReportResponse;
import com.lanvoria.interfacescatinspect.main.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

public class RetrieveReportCliente {

	private static final Logger log = Logger.getLogger(RetrieveReportCliente.class);
	String direccion;
	/**
	 * Concatenated directly with the year, so it needs a trailing separator for the year to become
	 * a subfolder.
	 */
	String direccionGuardadoPdf;
	/**
	 * Appended to direccion, which therefore needs its own trailing slash: a base ending in "/"
	 * yields base + "Reports/RetrieveReport".
	 */
	private String direccionRetrieveReport = "Reports/";
	
	public RetrieveReportCliente(String direccion,String direccionGuardadoPdf){
		this.direccion = direccion;
		this.direccionGuardadoPdf = direccionGuardadoPdf;
	}
	
	/**
	 * Returns the PDF path or null, and throws RuntimeException when the final status is not 200;
	 * the client is closed in the finally block on every exit, the throws included.
	 */
	protected String guardarReporteInspeccion(RetrieveReportRequest reporteInspeccion,DateStatusDto dateOpened,Integer numeroInspeccion){
		String url = this.direccion + this.direccionRetrieveReport + "RetrieveReport";
		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			// Read at call time, so a token fetched elsewhere is picked up; if none was ever
			// fetched the header reads "Bearer null".
			String token = "Bearer " + TokenCliente.tokenGlobal;
			Entity<RetrieveReportRequest> entity = Entity.entity(reporteInspeccion, MediaType.APPLICATION_JSON);
			Response response = target.request().header("Authorization",token).post(entity);
			log.info("Generando PDF " + numeroInspeccion);
			Integer serviceStatus = response.getStatus();
			Integer errorUnauthorized = Response.Status.UNAUTHORIZED.getStatusCode();
			String output;
			if(serviceStatus != 200){
				// On 401 the token is regenerated and the post retried exactly once; a retry that is
				// not answered with 200 ends the call with an exception.
				if(serviceStatus.equals(errorUnauthorized)){
					// Releases the first response before the same target and entity are posted
					// again.
					response.close();
					log.info("Obteniendo Bearer Token");
					// Reads Main's static fields; when main took the folder-import path they are
					// null.
					TokenCliente tokenCliente = new TokenCliente(Main.urlToken,Main.clientId,Main.password);
					tokenCliente.generarBearerToken();
					token = "Bearer " + TokenCliente.tokenGlobal;
					response = target.request().header("Authorization",token).post(entity);
					if(response.getStatus() != 200){
						String mensaje = "Failed : HTTP error code : " + response.getStatus();
						log.error("Error al intentar generar el Bearer Token",new RuntimeException(mensaje));
						throw new RuntimeException(mensaje);
					}
					output = response.readEntity(String.class);
					response.close();
					String direccionPdf = obtenerDireccionPdf(output,dateOpened,numeroInspeccion);
					return direccionPdf;
				}else{
					String mensaje = "Failed : HTTP error code : " + response.getStatus();
					log.error("Error al intentar generar el Bearer Token",new RuntimeException(mensaje));
					throw new RuntimeException(mensaje);
				}
			}else{
				output = response.readEntity(String.class);
				response.close();
				String direccionPdf = obtenerDireccionPdf(output,dateOpened,numeroInspeccion);
				return direccionPdf;
			}
		} finally {
			client.close();
		}
	}
	
	private String obtenerDireccionPdf(String jsonString,DateStatusDto dateOpened,Integer numeroInspeccion){
		// UPPER_CAMEL_CASE maps a Java field such as fooBar to the JSON key FooBar; dates use the
		// same pattern that generarPDF parses.
		Gson gson = new GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
			.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
			.create();
		RetrieveReportResponse[] reportes = gson.fromJson(jsonString,RetrieveReportResponse[].class);
		int longitud = reportes.length;
		// Only the first report is saved; an empty array gives null.
		if(longitud != 0){
			RetrieveReportResponse reporte = reportes[0];
			String direccionArchivo = generarPDF(reporte,dateOpened,numeroInspeccion);
			return direccionArchivo;
		}
		return null;
	}
	
	private String generarPDF(RetrieveReportResponse reporte,DateStatusDto dateOpened,Integer numeroInspeccion){
		// The pattern has no zone, so the value is read in the JVM's default zone, which also
		// decides the folder's day.
		SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date fechaAbierto = null;
		String direccionArchivo = null;
		try {
			String fecha = dateOpened.getValue();
			fechaAbierto = formatoFecha.parse(fecha);
	        Calendar calendario = Calendar.getInstance();
	        calendario.setTime(fechaAbierto);
	        int anio = calendario.get(Calendar.YEAR);
	        int mes = calendario.get(Calendar.MONTH) + 1; //Los meses empiezan con 0
	        int dia = calendario.get(Calendar.DATE);
	        // Parts are not zero-padded: month 9, day 5 gives base + year + "/9/5".
	        String direccion = this.direccionGuardadoPdf + anio + "/" + mes + "/" + dia;
	        String nombreArchivo = numeroInspeccion + ".pdf";
	        File carpeta = new File(direccion);
	        if(!carpeta.exists()) {
	            carpeta.mkdirs();
	        }
	        String direccionCompleta = direccion + "/" + nombreArchivo;
	        // An earlier PDF with the same inspection number for that day is overwritten.
	        FileOutputStream fos = new FileOutputStream(direccionCompleta);
			// Invalid Base64 throws IllegalArgumentException, which the catches below do not
			// handle, so it reaches the caller.
			fos.write(Base64.getDecoder().decode(reporte.getReport().getContent()));
	        fos.close();
	        direccionArchivo = direccionCompleta;
		} catch (IOException e) {
		    String mensajeError = "No se pudo generar el PDF";
		    log.error(mensajeError, e);
		} catch (ParseException e) {
		    String mensajeError = "No se pudo generar el PDF";
		    log.error(mensajeError, e);
		}
		return direccionArchivo;
	}
}
