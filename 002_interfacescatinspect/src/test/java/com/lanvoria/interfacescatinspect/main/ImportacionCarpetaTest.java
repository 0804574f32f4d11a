/*
 * Checks the folder import end to end: each test builds a temporary folder of JSON files cut from
 * the Details of the shared data file, runs Main.main on it and reads the stored rows back with
 * SQL. The first test spreads inspections over single files, one in a subfolder, beside a broken
 * file; the second puts two completed inspections in one file.
 */
package com.lanvoria.interfacescatinspect.main;

import static com.lanvoria.interfacescatinspect.main.EntornoPrueba.ejecutar;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The folder import: Main given a folder of RequestInspection files.
 */
public class ImportacionCarpetaTest {

	@Test
	public void importaCadaArchivoDeLaCarpetaYSaltaElQueNoSeLee() throws Exception {
		EntornoPrueba.preparar(0);
		Path carpeta = Files.createTempDirectory("inspecciones");
		Files.createDirectory(carpeta.resolve("sub"));
		JsonArray detalles = JsonParser.parseString(Files.readString(Paths.get(EntornoPrueba.DATOS)))
				.getAsJsonObject().getAsJsonArray("Details");
		for (JsonElement detalle : detalles) {
			String numero = detalle.getAsJsonObject().get("InspectionNumber").getAsString();
			JsonArray archivo = new JsonArray();
			archivo.add(detalle);
			// Each file holds a one-element array, the shape RequestInspection answers with;
			// inspection 1003 goes into the subfolder sub instead of the top level.
			Files.writeString(carpeta.resolve(numero.equals("1003") ? "sub/1003.json" : numero + ".json"), archivo.toString());
		}
		// Cut off after its first key, so this file cannot be parsed; the test throws if Main.main
		// does, so the import must go on past it.
		Files.writeString(carpeta.resolve("malo.json"), "{\"InspectionNumber\": ");

		Main.main(new String[] { carpeta.toString() });

		assertEquals(3L, ejecutar("SELECT count(*) FROM listinspections"));
		assertEquals(5120.5, ejecutar("SELECT smu FROM listinspections WHERE inspectionnumber = 1001"));
		assertEquals("Ana Torres", ejecutar("SELECT inspectorname FROM inspectornames WHERE inspectionnumber = 1001"));
		assertEquals(3L, ejecutar("SELECT count(*) FROM inspectornames"));
		// Counts and questions only for the completed one.
		assertEquals(2L, ejecutar("SELECT count(*) FROM responsecounts"));
		assertEquals(3L, ejecutar("SELECT count(*) FROM questions WHERE inspectionnumber = 1001"));
		assertEquals(3L, ejecutar("SELECT count(*) FROM questions"));
	}

	@Test
	public void unArchivoConDosInspeccionesCompletadasGuardaLasPreguntasDeCadaUna() throws Exception {
		EntornoPrueba.preparar(0);
		Path carpeta = Files.createTempDirectory("inspecciones");
		JsonObject detalle = JsonParser.parseString(Files.readString(Paths.get(EntornoPrueba.DATOS)))
				.getAsJsonObject().getAsJsonArray("Details").get(0).getAsJsonObject();
		// 2001: a copy of 1001 whose form keeps only its first category, C1 with two questions.
		JsonObject otra = detalle.deepCopy();
		otra.addProperty("InspectionNumber", 2001);
		// Because otra is a deep copy, dropping the category at index 1 leaves detalle whole, so
		// 1001 must still give three questions.
		otra.getAsJsonObject("InspectionForm").getAsJsonArray("Categories").remove(1);
		JsonArray archivo = new JsonArray();
		archivo.add(detalle);
		archivo.add(otra);
		Files.writeString(carpeta.resolve("dos.json"), archivo.toString());

		Main.main(new String[] { carpeta.toString() });

		assertEquals(3L, ejecutar("SELECT count(*) FROM questions WHERE inspectionnumber = 1001"));
		// Two questions for 2001 beside three for 1001 shows questions are kept for every
		// completed inspection in a file, not only the first.
		assertEquals(2L, ejecutar("SELECT count(*) FROM questions WHERE inspectionnumber = 2001"));
	}

}
