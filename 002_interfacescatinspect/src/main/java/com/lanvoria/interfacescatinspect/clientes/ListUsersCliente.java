/*
 * Fetches the user list with a GET on User/Associates/, sending the shared bearer token from
 * TokenCliente.tokenGlobal. It parses the JSON body into a ListUsersResponse array with the same
 * Gson naming and date settings as the other clients.
 */
package com.lanvoria.interfacescatinspect.clientes;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvoria.interfacescatinspect.entity.ListUsersResponse;

import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

public class ListUsersCliente {
	
	//LOGGER
	private static final Logger log = Logger.getLogger(ListUsersCliente.class);	
	
	String direccion;
	private String direccionListUsers = "User/";
		
	public ListUsersCliente(String direccion) {
		this.direccion = direccion;
	}

	protected void obtenerUsuarios() throws Exception {
		
		String url = direccion + direccionListUsers
				+ "Associates/";
		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			String token = "Bearer " + TokenCliente.tokenGlobal;
			Response response = target.request().header("Authorization", token).get();
		
			// Unlike the inspection clients, a 401 is not retried with a new token; every non-200
			// status throws.
			if(response.getStatus()!=200) {
				String mensaje = "Failed : HTTP error code : " + response.getStatus();
				log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
				throw new RuntimeException(mensaje);
			}
			String jsonString = response.readEntity(String.class);
		
			Gson gson = new GsonBuilder()
					.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
					.create();
		
			ListUsersResponse[] listUsersResponse = gson.fromJson(jsonString, ListUsersResponse[].class);
		} finally {
			client.close();
		}
	}

}
