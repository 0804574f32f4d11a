/*
 * Posts an inspection assignment as JSON to the "Inspections/OpenInspection" endpoint under the
 * base address given at construction, then parses the JSON array in the reply. The Authorization
 * header uses the static TokenCliente.tokenGlobal, and nothing here requests a token, so callers
 * must obtain one first. A status other than 200 is logged and thrown as a RuntimeException.
 */
package com.lanvoria.interfacescatinspect.clientes;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvoria.interfacescatinspect.entity.InspectionAssignmentRequest;
import com.lanvoria.interfacescatinspect.entity.InspectionAssignmentResponse;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

public class InspectionAssignmentCliente {
	private static final Logger log = Logger.getLogger(RequestInspectionCliente.class);

	String direccion;
	private String direccionRequestInspections = "Inspections/";

	public InspectionAssignmentCliente(String direccion) {
		this.direccion = direccion;

	}

	/**
	 * Método utilizado para asignar la inspeccion
	 * 
	 * @param inspectionAssignmentRequest
	 * @throws Exception
	 */
	protected void asignarInspeccion(InspectionAssignmentRequest inspectionAssignmentRequest) throws Exception {
		// With base "svc/" the request goes to "svc/Inspections/OpenInspection", so the base must
		// end in "/".
		String url = this.direccion + this.direccionRequestInspections + "OpenInspection";

		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			String token = "Bearer " + TokenCliente.tokenGlobal;
			// The request body is written by the JAX-RS JSON provider, not by the Gson instance
			// below, so the UPPER_CAMEL_CASE naming applies only to reading the reply.
			Entity<InspectionAssignmentRequest> entity = Entity.entity(inspectionAssignmentRequest, MediaType.APPLICATION_JSON);
			Response response = target.request().header("Authorization", token).post(entity);

			if (response.getStatus() != 200) {
				String mensaje = "Failed : HTTP error code : " + response.getStatus();
				log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
				throw new RuntimeException(mensaje);
			}
			String jsonString = response.readEntity(String.class);
			Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
			InspectionAssignmentResponse[] openInspectionResponse = gson.fromJson(jsonString,
					InspectionAssignmentResponse[].class);
		} finally {
			// Runs on success and on any exception, so each call releases its own client.
			client.close();
		}
	}

}
