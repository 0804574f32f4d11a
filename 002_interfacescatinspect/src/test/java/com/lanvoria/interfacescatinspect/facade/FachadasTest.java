/*
 * Saves the same inspector and the same attachment twice through their facades and checks the
 * boolean each save returns. A first save of a new row returns false and a repeat returns true, so
 * callers must read true as "already stored", not as success.
 */
package com.lanvoria.interfacescatinspect.facade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvoria.interfacescatinspect.dto.AttachmentsDto;
import com.lanvoria.interfacescatinspect.dto.InspectorNamesDto;
import com.lanvoria.interfacescatinspect.main.EntornoPrueba;
import com.lanvoria.interfacescatinspect.utils.Constantes;

import org.junit.Test;

/**
 * The facades tell a row already stored (ORA-00001) from a new one; the download's second run
 * does not reach these two with a stored row.
 */
public class FachadasTest {

	@Test
	public void unInspectorOUnAdjuntoYaGuardadoSeReconoceComoRepetido() throws Exception {
		// Reloads the schema, so both tables start empty and the first saves are really new rows.
		EntornoPrueba.preparar(0);
		InspectorNamesDto inspector = new InspectorNamesDto();
		inspector.setInspectionNumber(1001);
		inspector.setInspectorName("Ana Torres");
		// Both facades take the name of the settings file, which FactorySingleton maps to one
		// shared transaction factory.
		InspectorNamesFacade inspectores = new InspectorNamesFacade(Constantes.ADMINTX_CATINSPECT);
		AttachmentsDto adjunto = new AttachmentsDto();
		adjunto.setInspectionNumber(1001);
		adjunto.setCategoryId("C1");
		adjunto.setQuestionId("Q1");
		adjunto.setIdentifier("att-1");
		adjunto.setTypeOfMedia("image/png");
		AttachmentsFacade adjuntos = new AttachmentsFacade(Constantes.ADMINTX_CATINSPECT);

		assertFalse(inspectores.guardarNombresInspectores(inspector));
		assertTrue(inspectores.guardarNombresInspectores(inspector));
		assertFalse(adjuntos.guardarAttachment(adjunto));
		assertTrue(adjuntos.guardarAttachment(adjunto));
	}

}
