/*
 * Data-access contract for configuration settings; adds one call that loads all of them into a
 * single ConfiguracionDto.
 */
package com.lanvoria.interfacescatinspect.dao;

import com.lanvoria.interfacescatinspect.dto.ConfiguracionDto;

public interface ConfiguracionDao extends GenericDao<ConfiguracionDto, String> {

	//CAMPO,VALOR
	
	public ConfiguracionDto obtenerCredenciales() throws Exception;
	
}
