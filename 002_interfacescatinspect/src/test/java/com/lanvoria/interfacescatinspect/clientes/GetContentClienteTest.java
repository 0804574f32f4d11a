/*
 * Calls the content client after a fresh setup and checks both outcomes. A known identifier yields
 * a one-element array with the item's id, media type and Base64 text unchanged. An unknown
 * identifier makes the client throw a RuntimeException carrying the HTTP status.
 */
package com.lanvoria.interfacescatinspect.clientes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lanvoria.interfacescatinspect.main.EntornoPrueba;
import com.lanvoria.interfacescatinspect.utils.dto.GetContentDto;

import org.junit.Test;

/**
 * The content call that other programs make.
 */
public class GetContentClienteTest {

	@Test
	public void devuelveElContenidoDeUnIdentificador() throws Exception {
		EntornoPrueba.preparar(0);

		// The result is an array even when only one identifier is asked for.
		GetContentDto[] contenido = new GetContentCliente().obtenerContenidoInspeccion("att-1");

		assertEquals(1, contenido.length);
		assertEquals("att-1", contenido[0].getContentId());
		assertEquals("image/png", contenido[0].getMediaType());
		assertEquals("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
				contenido[0].getContent());
		// The token and content calls leave no connection open to the service.
		assertEquals(0L, EntornoPrueba.conexionesAlServicio());
	}

	@Test
	public void unIdentificadorDesconocidoTerminaEnError() throws Exception {
		EntornoPrueba.preparar(0);

		RuntimeException error = assertThrows(RuntimeException.class,
				() -> new GetContentCliente().obtenerContenidoInspeccion("no-existe"));
		// The status code is carried only inside the message text, so callers that need to tell a
		// 404 apart must read this string.
		assertEquals("Failed : HTTP error code : 404", error.getMessage());
	}

}
