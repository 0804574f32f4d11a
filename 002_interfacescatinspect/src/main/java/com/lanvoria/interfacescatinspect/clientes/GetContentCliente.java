/*
 * Fetches a content item by its ID from a REST service with an HTTP GET that carries a bearer
 * token, then parses the JSON array in the reply with Gson. The public path first loads the token
 * URL, services URL and client credentials through ConfiguracionFacade. It then calls
 * TokenCliente.generarBearerToken and only after that reads the static TokenCliente.tokenGlobal
 * for the Authorization header. Each call builds its own RESTEasy client and closes it when done.
 */
package com.lanvoria.interfacescatinspect.clientes;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvoria.interfacescatinspect.dto.ConfiguracionDto;
import com.lanvoria.interfacescatinspect.entity.GetContentRequest;
import com.lanvoria.interfacescatinspect.entity.GetContentResponse;
import com.lanvoria.interfacescatinspect.facade.ConfiguracionFacade;
import com.lanvoria.interfacescatinspect.utils.Constantes;
import com.lanvoria.interfacescatinspect.utils.dto.GetContentDto;

import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

public class GetContentCliente {
	private static final Logger log = Logger.getLogger(GetContentCliente.class);

	/**
	 * Base URL set by the one-argument constructor; only the private lookup uses it, while the
	 * public lookup takes its base from configuration.
	 */
	String direccion;
	/**
	 * Appended straight after the base, so a base must end in "/": base "svc/" with ID 42 gives
	 * "svc/Content/GetContent/42".
	 */
	private String direccionContent = "Content/";

	public GetContentCliente() {

	}

	public GetContentCliente(String direccion) {
		this.direccion = direccion;

	}

	private void obtenerContenido(GetContentRequest getContentRequest) throws Exception {

		// Método utilizado para obtener los datos
		String contentID = getContentRequest.getContentID();
		// A null base becomes the text "null" instead of throwing, so the no-argument constructor
		// yields a URL starting with "null".
		String url = this.direccion + this.direccionContent + "GetContent/" + contentID;

		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			// The token is read from a static field shared by all clients, and this method never
			// requests one, so it depends on an earlier call having set it.
			String token = "Bearer " + TokenCliente.tokenGlobal;
			Response response = target.request().header("Authorization", token).get();
			if (response.getStatus() != 200) {
				String mensaje = "Failed : HTTP error code : " + response.getStatus();
				log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
				throw new RuntimeException(mensaje);
			}
			String jsonString = response.readEntity(String.class);
			Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
			GetContentResponse[] getContentResponse = gson.fromJson(jsonString, GetContentResponse[].class);
		} finally {
			client.close();
		}
	}

	/**
	 * Returns the parsed array; any status other than 200, even another 2xx code, ends in a
	 * RuntimeException.
	 */
	public GetContentDto[] obtenerContenidoInspeccion(String contentId) throws Exception {

		ConfiguracionFacade configuracionFacade = new ConfiguracionFacade(
				Constantes.ADMINTX_CATINSPECT);
		ConfiguracionDto configuracion = configuracionFacade.obtenerCredenciales();
		String urlToken = configuracion.getUrlToken();
		String urlServicios = configuracion.getUrlServicios();
		String clientId = configuracion.getIdCliente();
		String password = configuracion.getIdPassword();

		// The token is requested before the Authorization header below is built, because that
		// header reads TokenCliente.tokenGlobal.
		TokenCliente tokenCliente = new TokenCliente(urlToken, clientId, password);
		tokenCliente.generarBearerToken();

		// Método utilizado para obtener los datos
		String url = urlServicios + this.direccionContent + "GetContent/" + contentId;

		// Closing in the finally block frees the client whether the call succeeds, gets a non-200
		// status or fails to parse.
		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			String token = "Bearer " + TokenCliente.tokenGlobal;
			Response response = target.request().header("Authorization", token).get();
			if (response.getStatus() != 200) {
				String mensaje = "Failed : HTTP error code : " + response.getStatus();
				log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
				throw new RuntimeException(mensaje);
			}
			String jsonString = response.readEntity(String.class);
			// UPPER_CAMEL_CASE maps a JSON key such as "ContentId" to the Java field contentId,
			// and dates follow the pattern without a zone or fractional seconds.
			Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
			// The body must be a JSON array; an empty body or a literal null gives null rather
			// than an empty array.
			GetContentDto[] getContentResponse = gson.fromJson(jsonString, GetContentDto[].class);
			return getContentResponse;
		} finally {
			client.close();
		}
	}

}
