package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.interfacescatinspect.dao.ResponseCountsDao;
import com.lanvoria.interfacescatinspect.entity.ResponseCounts;

import java.sql.CallableStatement;
import java.util.List;

/**
 * Implementacion de la clase {@link ResponseCountsDao}.
 * <p>
 * Esta clase extiende de {@link GenericDaoJdbc}.
 * </p>
 *
 * @see ResponseCountsDao
 * @see GenericDaoJdbc
 */
public class ResponseCountsDaoJdbc extends GenericDaoJdbc<ResponseCounts, String>
        implements ResponseCountsDao {

    /** Procedimiento para registrar responses counts. */
    private static final String PRO_ADD_RCO = "{Call PCK_INTERFACESCATINSPECT.PRO_ADD_RCO(?,?,?)}";

    /**
     * Guardar un nuevo registro.
     *
     * @param instancia Cantidad de respuestas.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public void guardar(final ResponseCounts instancia) throws Exception {
        // Obtener el comando invocador.
        CallableStatement comando = this.getConexion().prepareCall(PRO_ADD_RCO);
        try {
            // Asignando los parametros.
            int indice = 1;

            // InspectionNumber
            final Integer numeroInspeccion = instancia.getInspectionNumber();
            // The three bindings follow the order of PRO_ADD_RCO: inspection number, response and
            // count.
            this.asignar(indice++, comando, numeroInspeccion);

            // Response
            final String respuesta = instancia.getResponse();
            this.asignar(indice++, comando, respuesta);

            // Count
            final Integer contador = instancia.getCount();
            // The count is bound as an Integer at position 3.
            this.asignar(indice++, comando, contador);

            // Ejecutar comando.
            comando.execute();
        } finally {
            // Cerrar comando.
            comando.close();
        }
    }

    /**
     * Modificar.
     *
     * @param instancia Cantidad de respuestas.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public void modificar(final ResponseCounts instancia) throws Exception {
        // Updating response counts is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }

    /**
     * Eliminar.
     *
     * @param instancia Cantidad de respuestas.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public void eliminar(final ResponseCounts instancia) throws Exception {
        // Deleting response counts is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }

    /**
     * Obtener todos los registros.
     *
     * @return Lista de cantidades.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public List<ResponseCounts> obtenerTodos() throws Exception {
        // Listing response counts is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }

    /**
     * Obtener por identificador.
     *
     * @param id Identificador del registro.
     * @return Cantidad de respuestas.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public ResponseCounts obtenerPorId(final String id) throws Exception {
        // Lookup by identifier is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }
}
