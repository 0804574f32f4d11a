package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.interfacescatinspect.dao.QuestionsDao;
import com.lanvoria.interfacescatinspect.dto.QuestionsDto;

import java.sql.CallableStatement;
import java.util.List;

/**
 * Implementacion de la clase {@link QuestionsDao}.
 * <p>
 * Esta clase extiende de {@link GenericDaoJdbc}.
 * </p>
 *
 * @see QuestionsDao
 * @see GenericDaoJdbc
 */
public class QuestionsDaoJdbc extends GenericDaoJdbc<QuestionsDto, String>
        implements QuestionsDao {

    /** Procedimiento para registrar preguntas. */
    private static final String PRO_ADD_QUESTION =
            "{Call PCK_INTERFACESCATINSPECT.PRO_ADD_QUESTION(?,?,?,?,?,?,?,?,?,?,?)}";

    /**
     * Guardar un nuevo registro.
     *
     * @param instancia Pregunta.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public void guardar(final QuestionsDto instancia) throws Exception {
        // Obtener el comando invocador.
        CallableStatement comando = this.getConexion().prepareCall(PRO_ADD_QUESTION);
        try {
            // Asignando los parametros.
            int indice = 1;

            // InspectionNumber
            final Integer inspectionNumber = instancia.getInspectionNumber();
            // The eleven bindings follow the parameter order of PRO_ADD_QUESTION. Adding or moving a
            // field requires the same change in the procedure call and in this sequence, starting with
            // InspectionNumber at position 1.
            this.asignar(indice++, comando, inspectionNumber);

            // CategoryId
            final String categoryId = instancia.getCategoryId();
            this.asignar(indice++, comando, categoryId);

            // ItemText
            final String itemText = instancia.getItemText();
            this.asignar(indice++, comando, itemText);

            // Comments
            final String comments = instancia.getComments();
            this.asignar(indice++, comando, comments);

            // QuestionId
            final String questionId = instancia.getQuestionId();
            // QuestionId comes after the item text and comments, at position 5, not next to
            // CategoryId.
            this.asignar(indice++, comando, questionId);

            // QuestionText
            final String questionText = instancia.getQuestionText();
            this.asignar(indice++, comando, questionText);

            // InstructionText
            final String instructionText = instancia.getInstructionText();
            this.asignar(indice++, comando, instructionText);

            // ProductCode
            final String productCode = instancia.getProductCode();
            this.asignar(indice++, comando, productCode);

            // ComponentCode
            final String componentCode = instancia.getComponentCode();
            this.asignar(indice++, comando, componentCode);

            // Color
            final String color = instancia.getColor();
            this.asignar(indice++, comando, color);

            // Answer
            final String answer = instancia.getAnswer();
            // Answer is the eleventh and last position. Null values are passed through to the
            // procedure unchanged.
            this.asignar(indice++, comando, answer);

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
     * @param instancia Pregunta.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public void modificar(final QuestionsDto instancia) throws Exception {
        // Updating a question is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }

    /**
     * Eliminar.
     *
     * @param instancia Pregunta.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public void eliminar(final QuestionsDto instancia) throws Exception {
        // Deleting a question is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }

    /**
     * Obtener todos los registros.
     *
     * @return Lista de preguntas.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public List<QuestionsDto> obtenerTodos() throws Exception {
        // Listing questions is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }

    /**
     * Obtener por identificador.
     *
     * @param id Identificador del registro.
     * @return Pregunta.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public QuestionsDto obtenerPorId(final String id) throws Exception {
        // Lookup by identifier is not supported. Every call throws.
        throw new Exception("Método no implementado.");
    }
}
