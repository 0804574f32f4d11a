package stubs.servicio;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Stand-in for the inspections REST service, on 127.0.0.1, answering from a data file
 * (datos.json beside it: "Inspections" as ListInspections lists them, "Details" as
 * RequestInspection gives them, "Contents" as GetContent gives them).
 * Start: java -jar servicio-1.0.jar PORT DATA_FILE CLIENT_ID PASSWORD [CALLS_PER_TOKEN]
 * A token is good for CALLS_PER_TOKEN calls (0 or none: no limit).
 */
public class ServidorInspecciones {

	private static final DateTimeFormatter FORMATO_PETICION = DateTimeFormatter.ofPattern("MM/dd/yyyy");

	private final JsonObject datos;
	private final String credenciales;
	private final int usosPorToken;
	private final Map<String, Integer> tokens = new ConcurrentHashMap<>();

	private ServidorInspecciones(JsonObject datos, String idCliente, String password, int usosPorToken) {
		this.datos = datos;
		this.credenciales = idCliente + ":" + password;
		this.usosPorToken = usosPorToken > 0 ? usosPorToken : Integer.MAX_VALUE;
	}

	public static void main(String[] args) throws IOException {
		HttpServer servidor = iniciar(Integer.parseInt(args[0]), args[1], args[2], args[3],
				args.length > 4 ? Integer.parseInt(args[4]) : 0);
		System.out.println("Servicio de inspecciones en http://127.0.0.1:" + servidor.getAddress().getPort() + "/");
	}

	public static HttpServer iniciar(int puerto, String archivoDatos, String idCliente, String password,
			int usosPorToken) throws IOException {
		JsonObject datos = JsonParser.parseString(Files.readString(Paths.get(archivoDatos))).getAsJsonObject();
		ServidorInspecciones servicio = new ServidorInspecciones(datos, idCliente, password, usosPorToken);
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		servidor.createContext("/", servicio::atender);
		servidor.start();
		return servidor;
	}

	private void atender(HttpExchange intercambio) throws IOException {
		String peticion = intercambio.getRequestMethod() + " " + intercambio.getRequestURI().getPath();
		try {
			if (peticion.equals("POST /token")) {
				emitirToken(intercambio);
			} else if (!autorizado(intercambio)) {
				responder(intercambio, 401, "");
			} else if (peticion.equals("POST /Inspections/ListInspections")) {
				JsonObject cuerpo = leerCuerpo(intercambio);
				LocalDate desde = LocalDate.parse(campo(cuerpo, "LowDate"), FORMATO_PETICION);
				LocalDate hasta = LocalDate.parse(campo(cuerpo, "HighDate"), FORMATO_PETICION);
				JsonArray lista = new JsonArray();
				for (JsonElement inspeccion : datos.getAsJsonArray("Inspections")) {
					String abierta = inspeccion.getAsJsonObject().getAsJsonObject("DateOpened").get("Value").getAsString();
					LocalDate dia = LocalDate.parse(abierta.substring(0, 10));
					if (!dia.isBefore(desde) && !dia.isAfter(hasta)) {
						lista.add(inspeccion);
					}
				}
				responder(intercambio, 200, lista.toString());
			} else if (peticion.equals("POST /Inspections/RequestInspection")) {
				String numero = campo(leerCuerpo(intercambio), "InspectionNumber");
				responder(intercambio, 200, buscar("Details", "InspectionNumber", numero).toString());
			} else if (peticion.equals("POST /Reports/RetrieveReport")) {
				JsonObject cuerpo = leerCuerpo(intercambio);
				String numero = campo(cuerpo, "InspectionNumber");
				String nombreReporte = campo(cuerpo, "ReportName");
				JsonArray reportes = new JsonArray();
				if (buscar("Inspections", "InspectionNumber", numero).size() > 0
						|| buscar("Details", "InspectionNumber", numero).size() > 0) {
					JsonObject reporte = new JsonObject();
					reporte.addProperty("ContentId", numero + "-" + nombreReporte);
					reporte.addProperty("MediaType", "application/pdf");
					reporte.addProperty("Content", Base64.getEncoder().encodeToString(
							generarPdf("Inspection " + numero + " - report " + nombreReporte)));
					JsonObject respuesta = new JsonObject();
					respuesta.add("Report", reporte);
					reportes.add(respuesta);
				}
				responder(intercambio, 200, reportes.toString());
			} else if (peticion.startsWith("GET /Content/GetContent/")) {
				String id = peticion.substring("GET /Content/GetContent/".length());
				JsonArray contenido = buscar("Contents", "ContentId", id);
				responder(intercambio, contenido.size() > 0 ? 200 : 404, contenido.toString());
			} else {
				responder(intercambio, 404, "");
			}
		} catch (RuntimeException e) {
			responder(intercambio, 400, String.valueOf(e.getMessage()));
		}
	}

	private void emitirToken(HttpExchange intercambio) throws IOException {
		String autorizacion = intercambio.getRequestHeaders().getFirst("Authorization");
		String esperada = "Basic " + Base64.getEncoder().encodeToString(credenciales.getBytes(StandardCharsets.UTF_8));
		if (!esperada.equals(autorizacion)) {
			responder(intercambio, 401, "");
			return;
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, usosPorToken);
		JsonObject respuesta = new JsonObject();
		respuesta.addProperty("access_token", token);
		responder(intercambio, 200, respuesta.toString());
	}

	/** Each call with a token uses it once; a used-up or unknown token is refused. */
	private boolean autorizado(HttpExchange intercambio) {
		String autorizacion = intercambio.getRequestHeaders().getFirst("Authorization");
		if (autorizacion == null || !autorizacion.startsWith("Bearer ")) {
			return false;
		}
		Integer restantes = tokens.computeIfPresent(autorizacion.substring(7), (token, usos) -> usos - 1);
		return restantes != null && restantes >= 0;
	}

	private JsonArray buscar(String lista, String clave, String valor) {
		JsonArray encontrados = new JsonArray();
		for (JsonElement elemento : datos.getAsJsonArray(lista)) {
			if (elemento.getAsJsonObject().get(clave).getAsString().equals(valor)) {
				encontrados.add(elemento);
			}
		}
		return encontrados;
	}

	/** A request's key, read as the service reads it: whatever its case. */
	private static String campo(JsonObject cuerpo, String clave) {
		for (Map.Entry<String, JsonElement> entrada : cuerpo.entrySet()) {
			if (entrada.getKey().equalsIgnoreCase(clave) && !entrada.getValue().isJsonNull()) {
				return entrada.getValue().getAsString();
			}
		}
		return null;
	}

	private static JsonObject leerCuerpo(HttpExchange intercambio) {
		return new Gson().fromJson(new InputStreamReader(intercambio.getRequestBody(), StandardCharsets.UTF_8),
				JsonObject.class);
	}

	private static byte[] generarPdf(String linea) throws IOException {
		try (PDDocument documento = new PDDocument(); ByteArrayOutputStream salida = new ByteArrayOutputStream()) {
			PDPage pagina = new PDPage();
			documento.addPage(pagina);
			try (PDPageContentStream texto = new PDPageContentStream(documento, pagina)) {
				texto.beginText();
				texto.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
				texto.newLineAtOffset(72, 720);
				texto.showText(linea);
				texto.endText();
			}
			documento.save(salida);
			return salida.toByteArray();
		}
	}

	private static void responder(HttpExchange intercambio, int estado, String cuerpo) throws IOException {
		byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
		intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		intercambio.sendResponseHeaders(estado, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream salida = intercambio.getResponseBody()) {
			salida.write(bytes);
		}
	}

}
