/*
 * Pulls inspections from a REST service or from JSON files on disk and stores them through the
 * facade classes. The listing path parses the reply into ListInspectionsResponse objects, saves or
 * updates each inspection and, for new ones, its inspectors. Completed inspections whose close
 * date is not in year 1 then get their response counts, detail (fetched through
 * RequestInspectionCliente), questions, attachments and PDF report saved. The file path walks a
 * directory tree and runs each file through the same steps, without the detail request and the PDF
 * download. Requests use the static token in TokenCliente.tokenGlobal.
 */
package com.lanvoria.interfacescatinspect.clientes;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvoria.interfacescatinspect.dto.AttachmentsDto;
import com.lanvoria.interfacescatinspect.dto.DateStatusDto;
import com.lanvoria.interfacescatinspect.dto.InspectorNamesDto;
import com.lanvoria.interfacescatinspect.dto.QuestionsDto;
import com.lanvoria.interfacescatinspect.entity.Attachments;
import com.lanvoria.interfacescatinspect.entity.BasicInformationSummary;
import com.lanvoria.interfacescatinspect.entity.Categories;
import com.lanvoria.interfacescatinspect.entity.InspectionForm;
import com.lanvoria.interfacescatinspect.entity.ListInspectionsRequest;
import com.lanvoria.interfacescatinspect.entity.ListInspectionsResponse;
import com.lanvoria.interfacescatinspect.entity.Questions;
import com.lanvoria.interfacescatinspect.entity.RequestInspectionRequest;
import com.lanvoria.interfacescatinspect.entity.RequestInspectionResponse;
import com.lanvoria.interfacescatinspect.entity.ResponseCounts;
import com.lanvoria.interfacescatinspect.entity.RetrieveReportRequest;
import com.lanvoria.interfacescatinspect.facade.AttachmentsFacade;
import com.lanvoria.interfacescatinspect.facade.InspectorNamesFacade;
import com.lanvoria.interfacescatinspect.facade.ListInspectionsFacade;
import com.lanvoria.interfacescatinspect.facade.QuestionsFacade;
import com.lanvoria.interfacescatinspect.facade.ResponseCountsFacade;
import com.lanvoria.interfacescatinspect.main.Main;
import com.lanvoria.interfacescatinspect.utils.Constantes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

public class ListInspectionsCliente {
	
	private static final Logger log = Logger.getLogger(ListInspectionsCliente.class);
	
	/**
	 * Base URL of the service, with each endpoint path appended to it as is, so it is expected to
	 * end with '/'.
	 */
	String direccion;
	/**
	 * Directory handed to RetrieveReportCliente as the place to save PDF reports.
	 */
	String direccionGuardadoPdf;
	private String direccionListInspections = "Inspections/";
	/**
	 * Name of the file being parsed by obtenerInspeccionesEnDirectorio. It is only read in the
	 * failure message of the detail branch, so it stays empty on the listing path.
	 */
	private String archivoActual = "";
	
	
	public ListInspectionsCliente(String direccion, String direccionPdf) {
		this.direccion = direccion;
		this.direccionGuardadoPdf = direccionPdf;
	}
	
	/**
	 * Posts the request to Inspections/ListInspections. On 401 it fetches a new token into
	 * TokenCliente.tokenGlobal and retries once; a retry that is not answered with 200 throws. Any
	 * other non-200 status throws.
	 */
	public void listarInspecciones(ListInspectionsRequest listInspectionsRequest) throws Exception {
		log.info("Terminando descarga de inspecciones.");
		log.info("Iniciando guardado de inspecciones.");
		
		String url = direccion + direccionListInspections
				+ "ListInspections";
		// The client is built per call and closed in the finally block, whether the request
		// succeeds or throws.
		ResteasyClient client = new ResteasyClientBuilder().build();
		try {
			ResteasyWebTarget target = client.target(url);
			String token = "Bearer " + TokenCliente.tokenGlobal;
		
			Entity<ListInspectionsRequest> entity = Entity.entity(listInspectionsRequest, MediaType.APPLICATION_JSON);
			Response response = target.request().header("Authorization", token).post(entity);
		
			Integer serviceStatus = response.getStatus();
			if(serviceStatus != 200) {
				if (serviceStatus == 401) {
					// Closing the first response frees its connection before the retry, which
					// reuses the same target and entity.
					response.close();
					log.info("Obteniendo Bearer Token");
					TokenCliente tokenCliente = new TokenCliente(Main.urlToken, Main.clientId, Main.password);
					tokenCliente.generarBearerToken();
					token = "Bearer " + TokenCliente.tokenGlobal; 
					response = target.request().header("Authorization", token).post(entity);
					if (response.getStatus() != 200) {
						String mensaje = "Failed : HTTP error code : " + response.getStatus();
						log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
						throw new RuntimeException(mensaje);
					}
					String json = response.readEntity(String.class);
					// The retried body goes through the same parsing and saving as a first-time
					// 200.
					formatearInspecciones(json, TipoInspeccion.LISTADO);
				} else {
					String mensaje = "Failed : HTTP error code : " + response.getStatus();
					log.error("Error al intentar generar el Bearer Token", new RuntimeException(mensaje));
					throw new RuntimeException(mensaje);
				}
			} else {
				String json = response.readEntity(String.class);
				formatearInspecciones(json, TipoInspeccion.LISTADO);
			}
			response.close();
		} finally {
			client.close();
		}
	}
	
	/**
	 * Both branches share one Gson set up for the service's JSON: UPPER_CAMEL_CASE maps a field
	 * such as inspectionNumber to the key InspectionNumber, and dates use a pattern without a
	 * zone. A listing failure is printed and rethrown, so it aborts listarInspecciones. A detail
	 * failure is only printed with archivoActual, so the directory walk goes on to the next file.
	 */
	private void formatearInspecciones(String json, TipoInspeccion tipo) throws Exception {
		Gson gson = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				.create();
		
		switch (tipo) {
		case LISTADO:
			ListInspectionsResponse[] listadoInspecciones = gson.fromJson(json, ListInspectionsResponse[].class);
			
			try {
				guardarListadoInspecciones(listadoInspecciones);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			break;

		case DETALLE:
			
			try {
				RequestInspectionResponse[] detalleInspeccion = gson.fromJson(json, RequestInspectionResponse[].class);
				guardarDetalleInspecciones(detalleInspeccion);
			} catch (Exception e) {
				System.out.println("FallÃ³ la inspecciÃ³n: " + archivoActual + e.getLocalizedMessage());
				
			}

		default:
			break;
		}
		
	}

	/**
	 * Steps run in a fixed order for each inspection. The base record and inspectors are written
	 * first, so an inspection that later fails the date or status check is still stored, only
	 * without its counts, questions and PDF. An exception from any facade or from the detail or
	 * PDF request stops the whole loop, and inspections saved earlier stay saved.
	 */
	private void guardarListadoInspecciones(ListInspectionsResponse[] inspecciones) throws Exception {
		// The facades are created once and shared by every pass of the loop, all with the same
		// Constantes.ADMINTX_CATINSPECT setting.
		ListInspectionsFacade listaInspeccionesFacade = new ListInspectionsFacade(Constantes.ADMINTX_CATINSPECT);
		ResponseCountsFacade responseCountsFacade = new ResponseCountsFacade(Constantes.ADMINTX_CATINSPECT);
		InspectorNamesFacade inspectorNamesFacade = new InspectorNamesFacade(Constantes.ADMINTX_CATINSPECT);
		QuestionsFacade questionsFacade = new QuestionsFacade(Constantes.ADMINTX_CATINSPECT);
		
		//Se obtiene cada inspección desde la API
		for(ListInspectionsResponse inspeccion : inspecciones) {
			Integer inspectionNumber = inspeccion.getInspectionNumber();
			log.info("Guardando inspecciÃ³n " + inspectionNumber);
			
			//Se guarda la inspección en la BD
			Boolean inspeccionRepetida = listaInspeccionesFacade.guardarListarInspecciones(inspeccion);
			//Si la inspección ya se había guardado, se modifica
			if(inspeccionRepetida) {
				listaInspeccionesFacade.modificarListarInspecciones(inspeccion);
			} else {
				
				//Se guardan los inspectores de la inspección
				List<String> inspectores = inspeccion.getInspectorNames();
				// Inspectors are written only for a new inspection; an updated one keeps the names
				// stored the first time.
				guardarInspectores(inspectores, inspectionNumber, inspectorNamesFacade);
				
			}
			//Se revisa el estatus de la inspección, el estatus debe ser "Completed" 
			//y el año de la fecha de cierre debe ser diferente a 1
			
			Calendar calendario = Calendar.getInstance();
			SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			formatoFecha.setTimeZone(TimeZone.getDefault());
			
			// DateClosed is parsed in the default time zone. A value such as "0001-01-01T00:00:00"
			// gives YEAR 1, so the inspection skips every later step.
			Date fechaCerrado = formatoFecha.parse(inspeccion.getDateClosed().getValue());
			calendario.setTime(fechaCerrado);
			int anio = calendario.get(Calendar.YEAR);
			if(anio ==  1) {
				continue;
			}
			
			String estatusInspeccion = inspeccion.getInspectionStatus();
			// The match is exact and case-sensitive; any other status leaves the inspection
			// without counts, detail, questions or PDF.
			if(estatusInspeccion.equals("Completed")) {
				//Si la inspección se tiene que guardar se guarda el detalle de la inspección
				//En los totales de las respuestas
				List<ResponseCounts> respuestas = inspeccion.getResponseCounts();
				guardarContadorRespuestas(respuestas, inspectionNumber, responseCountsFacade);
				
				// A new client is made for each inspection, pointed at the same base URL. Its call
				// may refresh the shared token on a 401.
				RequestInspectionCliente requestInspectionCliente = new RequestInspectionCliente(direccion);
				RequestInspectionRequest requestInspectionRequest = new RequestInspectionRequest();
				requestInspectionRequest.setInspectionNumber(inspectionNumber);
				//Se obtiene el detalle de la inspección desde la API
				//Requiere que se pase como parámetro el número de inspección
				RequestInspectionResponse[] requestInspectionResponse = 
						requestInspectionCliente.solicitarInspeccion(requestInspectionRequest);
				
				//Se guardan las categorías y preguntas en la BD
				guardarPreguntas(inspectionNumber, questionsFacade, requestInspectionResponse);
				
				//Se solicita el reporte PDF y se guarda en la ruta especificada
				DateStatusDto dateOpened = inspeccion.getDateOpened();
				guardarPDF(inspectionNumber, dateOpened, listaInspeccionesFacade);
				
			}
			
		}
	}

	/**
	 * Writes one InspectorNamesDto per name, in list order; an empty list writes nothing.
	 */
	private void guardarInspectores(List<String> inspectores, Integer inspectionNumber,
			InspectorNamesFacade inspectorNamesFacade) throws Exception {
		for(String inspector : inspectores) {
			InspectorNamesDto inspectorDto = new InspectorNamesDto();
			inspectorDto.setInspectionNumber(inspectionNumber);
			inspectorDto.setInspectorName(inspector);
			inspectorNamesFacade.guardarNombresInspectores(inspectorDto);
		}
		
	}

	/**
	 * Each count is tagged with the inspection number before it is saved. The loop stops at the
	 * first count the facade reports as already stored, so counts after it are not attempted.
	 */
	private void guardarContadorRespuestas(List<ResponseCounts> respuestas, Integer inspectionNumber, ResponseCountsFacade responseCountsFacade) throws Exception {
		
		for(ResponseCounts respuesta : respuestas) {
			respuesta.setInspectionNumber(inspectionNumber);
			boolean respuestaRepetida = responseCountsFacade.guardarRespuestaContador(respuesta);
			if(respuestaRepetida) {
				break;
			}
		}
		
	}
	
	
	/**
	 * One QuestionsDto is made per category and reused for all its questions, with each question
	 * overwriting every question field before the save. A question the facade reports as already
	 * stored ends the category loop of the current detail entry only, and the next entry in
	 * requestInspectionResponse is still processed. Attachments are saved only after their
	 * question is saved as new.
	 */
	private void guardarPreguntas(Integer inspectionNumber, QuestionsFacade questionsFacade,
			RequestInspectionResponse[] requestInspectionResponse) throws Exception {
		AttachmentsFacade attachmentsFacade = new AttachmentsFacade(Constantes.ADMINTX_CATINSPECT);
		
		//Se recorre cada InspectionForm del objeto RequestInspectionResponse
		for(RequestInspectionResponse detalle : requestInspectionResponse) {
			List<Attachments> attachments;
			
			InspectionForm inspectionForm = detalle.getInspectionForm();
			List<Categories> categories = inspectionForm.getCategories();
			
			categorias:
			for(Categories category : categories) {
				QuestionsDto questionDto = new QuestionsDto();
				questionDto.setInspectionNumber(inspectionNumber);
				String categoryId = category.getCategoryID();
				questionDto.setCategoryId(categoryId);
				String itemText = category.getItemText();
				questionDto.setItemText(itemText);
				List<Questions> questions = category.getQuestions();
				
				for(Questions question : questions) {
					String comments = question.getComments();
					questionDto.setComments(comments);
					String questionId = question.getQuestionID();
					questionDto.setQuestionId(questionId);
					String questionText = question.getQuestionText();
					questionDto.setQuestionText(questionText);
					// Strips tag-like text non-greedily, so "<b>Check</b> oil" becomes "Check
					// oil".
					String instructionText = question.getInstructionText().replaceAll("\\<.*?>","");
					questionDto.setInstructionText(instructionText);
					String productCode = question.getProductCode();
					questionDto.setProductCode(productCode);
					String componentCode = question.getComponentCode();
					questionDto.setComponentCode(componentCode);
					String color = question.getColor();
					questionDto.setColor(color);
					String answer = question.getAnswer();
					questionDto.setAnswer(answer);
					
					
					boolean preguntaRepetida = questionsFacade.guardarQuestion(questionDto);
					//Si la pregunta ya se había guardado, no se recorren más categorías
					if(preguntaRepetida) {
						break categorias;
					}
					//Attachments
					attachments = question.getAttachments();
					guardarAdjuntos(attachments, inspectionNumber, categoryId, questionId, attachmentsFacade);
				}
			}
		}
	}

	/**
	 * One DTO carries the fixed inspection, category and question ids, and only the identifier and
	 * media type change per attachment. Saving stops at the first attachment the facade reports as
	 * already stored.
	 */
	private void guardarAdjuntos(List<Attachments> attachments, Integer inspectionNumber, String categoryId,
			String questionId, AttachmentsFacade attachmentsFacade) throws Exception {
		
		AttachmentsDto attachmentsDto = new AttachmentsDto();
		attachmentsDto.setInspectionNumber(inspectionNumber);
		attachmentsDto.setCategoryId(categoryId);
		attachmentsDto.setQuestionId(questionId);
		
		for(Attachments attachment : attachments) {
			
			String identifier = attachment.getIdentifier();
			attachmentsDto.setIdentifier(identifier);
			
			String typeOfMedia = attachment.getTypeOfMedia();
			attachmentsDto.setTypeOfMedia(typeOfMedia);
			
			boolean attachmentRepetido = attachmentsFacade.guardarAttachment(attachmentsDto);
			if(attachmentRepetido) {
				break;
			}
		}
		
	}
	
	/**
	 * Asks for the report named "pdforderedbyseverity". RetrieveReportCliente is given the save
	 * directory, the open date and the number. A non-null returned path is stored on the
	 * inspection record, while null leaves the record unchanged.
	 */
	private void guardarPDF(Integer inspectionNumber, DateStatusDto dateOpened, ListInspectionsFacade listaInspeccionesFacade) throws Exception {
		RetrieveReportRequest retrieveReportRequest = new RetrieveReportRequest();
		retrieveReportRequest.setInspectionNumber(inspectionNumber.toString());
		retrieveReportRequest.setReportName("pdforderedbyseverity");
		
		RetrieveReportCliente retrieveReportCliente = new RetrieveReportCliente(direccion, this.direccionGuardadoPdf);
		String direccionPdf = retrieveReportCliente.guardarReporteInspeccion(retrieveReportRequest, dateOpened, inspectionNumber);
		if (direccionPdf!=null) {
			listaInspeccionesFacade.actualizarDireccionPdf(direccionPdf, inspectionNumber);	
		}
	}

	/**
	 * Reads each regular file as UTF-8 JSON and sends it down the detail branch, recursing
	 * depth-first into subdirectories. listFiles returns null for a path that is not a readable
	 * directory, and then nothing happens.
	 */
	public void obtenerInspeccionesEnDirectorio(String ruta, List<File> files) throws Exception {
		File directory = new File(ruta);
		File[] fList = directory .listFiles();
		if(fList != null)
		for (File file : fList){
			if (file.isFile()){
				Path direccionArchivo = Paths.get(file.getAbsolutePath());
				String json = new String(Files.readAllBytes(direccionArchivo), StandardCharsets.UTF_8);
				// Set before parsing so that a failure message names this file.
				archivoActual = file.getName();
				formatearInspecciones(json, TipoInspeccion.DETALLE);
				
			} else if (file.isDirectory()){
				obtenerInspeccionesEnDirectorio(file.getAbsolutePath(), files);
			}
		}
	}
	
	/**
	 * Mirrors the listing path for one file's content. The inspection is saved from
	 * BasicInformationSummary, its CreatedBy becomes the only inspector saved, and the same year-1
	 * and "Completed" checks gate the counts and questions. No detail request or PDF download
	 * happens, because the entry itself is passed to guardarPreguntas.
	 */
	private void guardarDetalleInspecciones(RequestInspectionResponse[] inspecciones) throws Exception {
		ListInspectionsFacade listaInspeccionesFacade = new ListInspectionsFacade(Constantes.ADMINTX_CATINSPECT);
		ResponseCountsFacade responseCountsFacade = new ResponseCountsFacade(Constantes.ADMINTX_CATINSPECT);
		InspectorNamesFacade inspectorNamesFacade = new InspectorNamesFacade(Constantes.ADMINTX_CATINSPECT);
		QuestionsFacade questionsFacade = new QuestionsFacade(Constantes.ADMINTX_CATINSPECT);
		
		//Se recorre cada inspección leída del archivo
		for(RequestInspectionResponse inspeccion : inspecciones) {
			Integer inspectionNumber = inspeccion.getInspectionNumber();
			log.info("Guardando inspecciÃ³n " + inspectionNumber);
			
			//Se guarda la inspección en la BD
			BasicInformationSummary basicInformationSummary = inspeccion.getBasicInformationSummary();
			listaInspeccionesFacade.guardarInspeccion(basicInformationSummary, inspectionNumber);
			//Se guardan los inspectores de la inspección
			List<String> inspectores = new ArrayList<>();
			String creadoPor = basicInformationSummary.getCreatedBy();
			inspectores.add(creadoPor);
			guardarInspectores(inspectores, inspectionNumber, inspectorNamesFacade);
				
			//Se revisa el estatus de la inspección, el estatus debe ser "Completed" 
			//y el año de la fecha de cierre debe ser diferente a 1
			
			Calendar calendario = Calendar.getInstance();
			SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			formatoFecha.setTimeZone(TimeZone.getDefault());
			
			Date fechaCerrado = formatoFecha.parse(basicInformationSummary.getDateClosed().getValue());
			calendario.setTime(fechaCerrado);
			int anio = calendario.get(Calendar.YEAR);
			if(anio ==  1) {
				continue;
			}
			
			String estatusInspeccion = basicInformationSummary.getInspectionInfo().getStatus();
			if(estatusInspeccion.equals("Completed")) {
				//Si la inspección se tiene que guardar se guarda el detalle de la inspección
				//En los totales de las respuestas
				List<ResponseCounts> respuestas = basicInformationSummary.getResponseCounts();
				guardarContadorRespuestas(respuestas, inspectionNumber, responseCountsFacade);
				
				//Se guardan las categorías y preguntas en la BD
				guardarPreguntas(inspectionNumber, questionsFacade, new RequestInspectionResponse[] { inspeccion });
			}			
		}
	}

}
