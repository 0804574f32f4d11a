/*
 * Runs the whole download end to end and checks what lands in the tables and the PDF folder. The
 * tests cover a first run, a second run over the same data, a service that accepts each token for
 * one call only, and wrong credentials. Each test starts with EntornoPrueba.preparar, which
 * reloads the schema and the configuration rows, so the tests do not depend on one another's
 * order.
 */
package com.lanvoria.interfacescatinspect.main;

import static com.lanvoria.interfacescatinspect.main.EntornoPrueba.ejecutar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvoria.interfacescatinspect.clientes.ListInspectionsCliente;
import com.lanvoria.interfacescatinspect.clientes.TokenCliente;
import com.lanvoria.interfacescatinspect.entity.ListInspectionsRequest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * The download: Main with no argument, against the database and service stand-ins.
 */
public class DescargaTest {

	/**
	 * The UltFecha value the schema seeds. Resetting to it makes a second run list the same
	 * inspections again, and the credential test checks that it is left unchanged.
	 */
	private static final String SEMBRADA = "1709812800000";
	/**
	 * Counts sessions on the test database whose transaction failed and was never ended; any such
	 * session is an error transaction still held open.
	 */
	private static final String CONEXIONES_ABANDONADAS =
			"SELECT count(*) FROM pg_stat_activity WHERE datname = 'test' AND state = 'idle in transaction (aborted)'";

	@Test
	public void guardaLasInspeccionesDelDiaAnteriorSuPdfYLaNuevaFecha() throws Exception {
		EntornoPrueba.preparar(0);
		// Taken before the run, so the UltFecha written at its end must be no earlier than this.
		long antes = System.currentTimeMillis();

		Main.main(new String[0]);

		// 1003 was opened the day before UltFecha, 1001 and 1002 on its day.
		assertEquals(3L, ejecutar("SELECT count(*) FROM listinspections"));
		assertEquals("SN-77421", ejecutar("SELECT serialnumber FROM listinspections WHERE inspectionnumber = 1001"));
		assertEquals(4L, ejecutar("SELECT count(*) FROM inspectornames"));
		// The count column comes back as an Integer, so it is compared with an int, while count(*)
		// returns a long.
		assertEquals(1, ejecutar("SELECT count FROM responsecounts WHERE inspectionnumber = 1001 AND response = 'Monitor'"));
		assertEquals(3L, ejecutar("SELECT count(*) FROM questions WHERE inspectionnumber = 1001"));
		assertEquals("C-1000", ejecutar("SELECT componentcode FROM questions WHERE categoryid = 'C1' AND questionid = 'Q1'"));
		assertEquals("Check the dipstick", ejecutar("SELECT instructiontext FROM questions WHERE categoryid = 'C1' AND questionid = 'Q1'"));
		assertEquals(2L, ejecutar("SELECT count(*) FROM attachments WHERE inspectionnumber = 1001"));
		// The PDF goes into a year/month/day folder with no zero padding, named after the
		// inspection number.
		Path pdf = EntornoPrueba.carpetaPdf.resolve("2024/3/7/1001.pdf");
		assertEquals(pdf.toString(), ejecutar("SELECT inspectionpdflocation FROM listinspections WHERE inspectionnumber = 1001"));
		// ISO-8859-1 maps every byte to one char, so the %PDF header compares exactly whatever
		// bytes follow.
		assertTrue(new String(Files.readAllBytes(pdf), "ISO-8859-1").startsWith("%PDF"));
		// 1002 is still open (closed in year 1) and 1003 is closed but not "Completed": header and
		// inspectors only.
		assertEquals(0L, ejecutar("SELECT count(*) FROM responsecounts WHERE inspectionnumber <> 1001"));
		assertEquals(0L, ejecutar("SELECT count(*) FROM questions WHERE inspectionnumber <> 1001"));
		assertNull(ejecutar("SELECT max(inspectionpdflocation) FROM listinspections WHERE inspectionnumber <> 1001"));
		// The row holds epoch milliseconds as text, and the >= antes check shows the value comes
		// from the run's own clock, not from the inspections.
		long ultimaFecha = Long.parseLong((String) ejecutar("SELECT valor FROM configurationcatinspect WHERE campo = 'UltFecha'"));
		assertTrue(ultimaFecha >= antes);
	}

	@Test
	public void unaSegundaDescargaActualizaLaCabeceraSinDuplicarNada() throws Exception {
		EntornoPrueba.preparar(0);
		Main.main(new String[0]);
		// Marks every header so the second run can be seen overwriting existing headers rather
		// than skipping them.
		ejecutar("UPDATE listinspections SET serialnumber = 'cambiado'");
		// Rewinds UltFecha so the second run lists the same inspections again.
		ejecutar("UPDATE configurationcatinspect SET valor = ? WHERE campo = 'UltFecha'", SEMBRADA);

		Main.main(new String[0]);

		assertEquals(0L, ejecutar("SELECT count(*) FROM listinspections WHERE serialnumber = 'cambiado'"));
		// These are the same counts as after one run, so each row already stored is kept once.
		assertEquals(3L, ejecutar("SELECT count(*) FROM listinspections"));
		assertEquals(4L, ejecutar("SELECT count(*) FROM inspectornames"));
		// Only 1001 has response counts, and two rows means they were not inserted again.
		assertEquals(2L, ejecutar("SELECT count(*) FROM responsecounts"));
		assertEquals(3L, ejecutar("SELECT count(*) FROM questions"));
		assertEquals(2L, ejecutar("SELECT count(*) FROM attachments"));
		assertTrue(Files.exists(EntornoPrueba.carpetaPdf.resolve("2024/3/7/1001.pdf")));
		// The facades that met ORA-00001 left no connection behind in their failed transaction.
		assertEquals(0L, ejecutar(CONEXIONES_ABANDONADAS));
	}

	@Test
	public void unTokenQueElServicioYaNoTomaSeRenuevaYLaLlamadaSeRepite() throws Exception {
		// Each token serves one call: RequestInspection and RetrieveReport each meet a 401.
		EntornoPrueba.preparar(1);
		Main.main(new String[0]);
		// Even with a 401 on the detail and report calls, the renewed token lets both finish their
		// work.
		assertEquals(3L, ejecutar("SELECT count(*) FROM questions"));
		assertTrue(Files.exists(EntornoPrueba.carpetaPdf.resolve("2024/3/7/1001.pdf")));

		// Empties the headers so the direct list call below can be seen storing them again.
		ejecutar("DELETE FROM listinspections");
		// The service will not accept this token, which sends the list call itself through the
		// renew-and-retry path.
		TokenCliente.tokenGlobal = "caducado";
		ListInspectionsRequest peticion = new ListInspectionsRequest();
		peticion.setLowDate("03/06/2024");
		peticion.setHighDate("03/07/2024");
		// The folder is passed with a trailing slash, the same way the UbiPdf row holds it.
		new ListInspectionsCliente(EntornoPrueba.urlServicios, EntornoPrueba.carpetaPdf + "/").listarInspecciones(peticion);
		assertEquals(3L, ejecutar("SELECT count(*) FROM listinspections"));
	}

	@Test
	public void conCredencialesErroneasNoSeGuardaNada() throws Exception {
		EntornoPrueba.preparar(0);
		// Only the password row changes, so the token request fails while the URLs stay valid.
		ejecutar("UPDATE configurationcatinspect SET valor = 'otra' WHERE campo = 'IDPassword'");

		Main.main(new String[0]);

		assertEquals(0L, ejecutar("SELECT count(*) FROM listinspections"));
		// Because UltFecha is untouched, a later run with good credentials covers the same days
		// again.
		assertEquals(SEMBRADA, ejecutar("SELECT valor FROM configurationcatinspect WHERE campo = 'UltFecha'"));
	}

}
