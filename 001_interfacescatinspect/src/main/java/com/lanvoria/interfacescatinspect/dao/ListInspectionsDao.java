/*
 * Data-access contract for inspections keyed by String, plus two writes addressed by inspection
 * number: storing a basic-information summary and setting the stored PDF path.
 */
package com.lanvoria.interfacescatinspect.dao;

import com.lanvoria.interfacescatinspect.entity.BasicInformationSummary;
import com.lanvoria.interfacescatinspect.entity.ListInspectionsResponse;

public interface ListInspectionsDao extends GenericDao<ListInspectionsResponse, String> {
	
	public void guardarBasicInformationSummary(BasicInformationSummary basicInformationSummary, Integer numeroInspeccion) throws Exception;
	
	public void actualizarDireccionPdf(String direccionPdf, Integer numeroInspeccion) throws Exception;
	
}
