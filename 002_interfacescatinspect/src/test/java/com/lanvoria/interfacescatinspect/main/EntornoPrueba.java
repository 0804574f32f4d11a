package com.lanvoria.interfacescatinspect.main;

import com.lanvoria.administradortransacciones.dao.Transaccion;
import com.lanvoria.interfacescatinspect.facade.FactorySingleton;
import com.lanvoria.interfacescatinspect.utils.Constantes;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import stubs.servicio.ServidorInspecciones;

/**
 * The tests' setting: the database stand-in loaded afresh, the service stand-in on a free port
 * of this machine, and the configuration rows pointing at it and at a new PDF folder.
 */
public class EntornoPrueba {

	public static final String DATOS = "../stubs/servicio/datos.json";
	public static Path carpetaPdf;
	public static String urlServicios;
	private static HttpServer servidor;

	/**
	 * usosPorToken goes to the service. With 1, each token serves one call (DescargaTest).
	 */
	public static void preparar(int usosPorToken) throws Exception {
		// Ends what a facade left open on ORA-00001, so that the tables can be dropped.
		Transaccion tx = FactorySingleton.getTransaccionFactory(Constantes.ADMINTX_CATINSPECT).getTransaccion();
		tx.iniciar();
		tx.finalizar();
		// Reloading the schema also resets the configuration rows, so they are rewritten below.
		ejecutar(Files.readString(Paths.get("../stubs/basedatos/esquema.sql")));
		// Stops the previous test's server first. stop(0) does not wait for exchanges to end.
		if (servidor != null) {
			servidor.stop(0);
		}
		servidor = ServidorInspecciones.iniciar(0, DATOS, "cliente-demo", "clave-demo", usosPorToken);
		// The port is read after binding. The URL ends with "/" so that paths can be appended.
		urlServicios = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
		// A new folder each time, so PDFs from an earlier test cannot satisfy a later check.
		carpetaPdf = Files.createTempDirectory("pdf");
		ejecutar("UPDATE configurationcatinspect SET valor = ? WHERE campo = 'TokUrl'", urlServicios + "token");
		ejecutar("UPDATE configurationcatinspect SET valor = ? WHERE campo = 'ServUrl'", urlServicios);
		// The trailing separator is added because the PDF's relative path is appended to this
		// value.
		ejecutar("UPDATE configurationcatinspect SET valor = ? WHERE campo = 'UbiPdf'", carpetaPdf + "/");
	}

	/** Connections of this machine that are still open (ESTABLISHED) to the service stand-in. */
	public static long conexionesAlServicio() throws Exception {
		// /proc/net/tcp shows ports as four uppercase hex digits, so port 8080 becomes ":1F90".
		String puerto = String.format(":%04X", servidor.getAddress().getPort());
		long abiertas = 0;
		// Both tables are read, so connections over IPv4 and IPv6 are counted. Linux only.
		for (String tabla : new String[] { "/proc/net/tcp", "/proc/net/tcp6" }) {
			for (String linea : Files.readAllLines(Paths.get(tabla))) {
				String[] campos = linea.trim().split("\\s+");
				// Column 2 is the remote address and column 3 the state, where "01" is
				// ESTABLISHED. Only the client side matches, and the header line never does.
				if (campos[2].endsWith(puerto) && campos[3].equals("01")) {
					abiertas++;
				}
			}
		}
		return abiertas;
	}

	/** Runs the SQL with its values; returns the first column of its first row, if any. */
	public static Object ejecutar(String sql, Object... valores) throws Exception {
		// A new connection per call, in JDBC's default auto-commit, so each statement is committed
		// on its own.
		try (Connection conexion = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/test", "root", "");
				PreparedStatement comando = conexion.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				comando.setObject(i + 1, valores[i]);
			}
			// execute returns false for an update, and such statements return null.
			if (!comando.execute()) {
				return null;
			}
			ResultSet registros = comando.getResultSet();
			// Only the first column of the first row is read. Further rows are ignored.
			return registros.next() ? registros.getObject(1) : null;
		}
	}

}
