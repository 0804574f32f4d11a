/*
 * Fetches a client-credentials bearer token with basic authentication and stores its access_token
 * in the static tokenGlobal, which RetrieveReportCliente reads for every report request. Each
 * successful call replaces the previous token, and a non-200 status throws.
 */
package com.lanvoria.interfacescatinspect.clientes;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.BasicAuthentication;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;
import org.json.JSONObject;

public class TokenCliente {

	private static final Logger log = Logger.getLogger(TokenCliente.class);
	/**
	 * Null until a fetch succeeds.
	 */
	public static String tokenGlobal;
	private String urlToken;
	private String clientId;
	private String password;
	
	public TokenCliente(String urlToken,String clientId,String password){
		this.urlToken = urlToken;
		this.clientId = clientId;
		this.password = password;
	}
	
	public void generarBearerToken(){
		MultivaluedMap<String,Object> cuerpo = new MultivaluedHashMap<String,Object>();
		// These are sent as query parameters, not as a form body; the post itself carries no
		// entity.
		cuerpo.add("grant_type","client_credentials");
		cuerpo.add("scope","manage:all");
		
		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(this.urlToken).queryParams(cuerpo);
			target.register(new BasicAuthentication(this.clientId,this.password));
			Response response = target.request().post(null);
		
			if(response.getStatus() != 200){
				String mensaje = "Failed : HTTP error code : " + response.getStatus();
				log.error("Error al intentar generar el Bearer Token",new RuntimeException(mensaje));
				throw new RuntimeException(mensaje);
			}
		
			String output = response.readEntity(String.class);
			JSONObject jsonObj = new JSONObject(output);
			// JSONObject.get throws when access_token is absent, and the cast fails if the value
			// is not a string.
			tokenGlobal = (String) jsonObj.get("access_token");
		} finally {
			client.close();
		}
	}
}
