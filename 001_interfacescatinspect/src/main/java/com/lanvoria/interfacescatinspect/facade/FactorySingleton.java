package com.lanvoria.interfacescatinspect.facade;

import com.lanvoria.administradortransacciones.dao.TransaccionFactory;
import com.lanvoria.interfacescatinspect.dao.DaoFactory;
import com.lanvoria.interfacescatinspect.dao.TipoFabrica;

import java.util.HashMap;
import java.util.Map;

/**
 * One JDBC DAO factory, and one transaction factory for each settings file, shared by every
 * facade.
 */
public class FactorySingleton {

	/**
	 * Built once when the class loads and final, so reading it needs no lock.
	 */
	private static final DaoFactory fabricaDao = DaoFactory.crearFabrica(TipoFabrica.JDBC);
	private static final Map<String, TransaccionFactory> fabricasTransacciones = new HashMap<>();

	public static DaoFactory getDaoFactory() {
		return fabricaDao;
	}

	/**
	 * Synchronized because HashMap is not thread-safe. computeIfAbsent builds at most one factory
	 * per settings file name.
	 */
	public static synchronized TransaccionFactory getTransaccionFactory(String archivoConfiguracion) {
		return fabricasTransacciones.computeIfAbsent(archivoConfiguracion, TransaccionFactory::new);
	}

}
