/*
 * Enum holding just the constants LISTADO and DETALLE, with no further members.
 */
package com.lanvoria.interfacescatinspect.clientes;

enum TipoInspeccion {
	LISTADO, DETALLE;
}
