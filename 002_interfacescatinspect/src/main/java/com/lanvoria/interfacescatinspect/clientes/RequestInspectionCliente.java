/*
 * Posts an inspection number to Inspections/RequestInspection and returns the detailed inspection
 * as parsed RequestInspectionResponse objects. ListInspectionsCliente calls it once for each
 * completed inspection. It sends the bearer token from TokenCliente.tokenGlobal and, through
 * TokenCliente, may replace that shared token, which later calls by other clients then use.
 */
package com.lanvoria.interfacescatinspect.clientes;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvoria.interfacescatinspect.entity.RequestInspectionRequest;
import com.lanvoria.interfacescatinspect.entity.RequestInspectionResponse;
import com.lanvoria.interfacescatinspect.main.Main;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

public class RequestInspectionCliente {
	private static final Logger log = Logger.getLogger(RequestInspectionCliente.class);
	
	/**
	 * Base URL, to which "Inspections/RequestInspection" is appended as is.
	 */
	String direccion;
	private String direccionRequestInspections = "Inspections/";

	
	public RequestInspectionCliente(String direccion) {
		this.direccion = direccion;
	}
	
	/**
	 * Returns the parsed detail array. On 401 it refreshes TokenCliente.tokenGlobal and retries
	 * once; the retry is sent without the JSON Accept header, and throws unless it is answered
	 * with 200. Any other non-200 status throws.
	 */
	protected RequestInspectionResponse[] solicitarInspeccion(RequestInspectionRequest requestInspectionRequest) throws Exception {
		
		String url = direccion + direccionRequestInspections
				+ "RequestInspection";
		// Built per call and closed in the finally block on every exit, including both returns and
		// every throw.
		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			String token = "Bearer " + TokenCliente.tokenGlobal;
		
			Entity<RequestInspectionRequest> entity = Entity.entity(requestInspectionRequest, MediaType.APPLICATION_JSON);
			// The first attempt asks for a JSON reply through the Accept header.
			Response response = target.request(MediaType.APPLICATION_JSON).header("Authorization", token).post(entity);
		
			String jsonString;
		
			// Built before the status check so that both success paths decode alike;
			// UPPER_CAMEL_CASE maps inspectionNumber to the JSON key InspectionNumber.
			Gson gson = new GsonBuilder()
					.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
					.create();
		
			Integer serviceStatus = response.getStatus();
			if(serviceStatus != 200) {
				if (serviceStatus == 401) {
					// The failed response is closed before the retry reuses the same target and
					// entity.
					response.close();
					log.info("Obteniendo Bearer Token");
					TokenCliente tokenCliente = new TokenCliente(Main.urlToken, Main.clientId, Main.password);
					tokenCliente.generarBearerToken();
					token = "Bearer " + TokenCliente.tokenGlobal; 
					response = target.request().header("Authorization", token).post(entity);
					if (response.getStatus() != 200) {
						String mensaje = "Failed : HTTP error code : " + response.getStatus();
						log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
						throw new RuntimeException(mensaje);
					}
					jsonString = response.readEntity(String.class);
					// The body is already read into a String, so the response can be closed before
					// parsing.
					response.close();
					RequestInspectionResponse[] requestInspectionResponse = gson.fromJson(jsonString, RequestInspectionResponse[].class);
					return requestInspectionResponse;
				} else {
					String mensaje = "Failed : HTTP error code : " + response.getStatus();
					log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
					throw new RuntimeException(mensaje);
				}
			} else {
				jsonString = response.readEntity(String.class);
				response.close();
				RequestInspectionResponse[] requestInspectionResponse = gson.fromJson(jsonString, RequestInspectionResponse[].class);
				return requestInspectionResponse;
			}
		} finally {
			client.close();
		}
	}
}
