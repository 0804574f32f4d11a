/*
 * Posts a definitions query as JSON to the "Definitions/ListDefinitions" endpoint under the base
 * address given at construction, then returns the reply parsed by Gson as an array. The bearer
 * token comes from the static TokenCliente.tokenGlobal, and nothing here requests one, so callers
 * must obtain it first. A status other than 200 is logged and thrown as a RuntimeException, and
 * the client is closed either way.
 */
package com.lanvoria.interfacescatinspect.clientes;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvoria.interfacescatinspect.entity.ListDefinitionsRequest;
import com.lanvoria.interfacescatinspect.entity.ListDefinitionsResponse;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

public class ListDefinitionsCliente {
	private static final Logger log = Logger.getLogger(ListDefinitionsCliente.class);

	String direccion;
	private String direccionListDefinitions = "Definitions/";

	public ListDefinitionsCliente(String direccion) {
		this.direccion = direccion;

	}

	/**
	 * Método utilizado para listar las definiciones
	 * 
	 * @param listDefinitionsRequest
	 * @throws Exception
	 */
	protected ListDefinitionsResponse[] listarDefiniciones(ListDefinitionsRequest listDefinitionsRequest) throws Exception {
		// With base "svc/" this gives "svc/Definitions/ListDefinitions", so the base must end in
		// "/".
		String url = this.direccion + direccionListDefinitions + "ListDefinitions";

		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			String token = "Bearer " + TokenCliente.tokenGlobal;
			// The JAX-RS JSON provider writes the request, so the Gson naming policy below does
			// not shape it.
			Entity<ListDefinitionsRequest> entity = Entity.entity(listDefinitionsRequest, MediaType.APPLICATION_JSON);
			Response response = target.request().header("Authorization", token).post(entity);

			if (response.getStatus() != 200) {
				String mensaje = "Failed : HTTP error code : " + response.getStatus();
				log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
				throw new RuntimeException(mensaje);
			}
			String jsonString = response.readEntity(String.class);
			// UPPER_CAMEL_CASE maps reply keys such as "Name" to Java fields such as name.
			Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
			ListDefinitionsResponse[] listDefinitionsResponse = gson.fromJson(jsonString,
					ListDefinitionsResponse[].class);
			// An empty body or a literal JSON null reaches the caller as null, not as an empty
			// array.
			return listDefinitionsResponse;
		} finally {
			client.close();
		}
	}

}
