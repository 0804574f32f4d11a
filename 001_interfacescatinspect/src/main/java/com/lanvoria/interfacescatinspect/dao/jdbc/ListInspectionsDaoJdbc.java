/*
 * Writes inspection records to the database by binding values, in a fixed order, to the positional
 * parameters of stored procedure calls. `guardar` and `modificar` read a `ListInspectionsResponse`
 * and bind the same 33 values, calling the add procedure and the edit procedure respectively.
 * `guardarBasicInformationSummary` fills the same add call from a `BasicInformationSummary` and
 * its nested inspection and owner info, binding null where that source has no value.
 * `actualizarDireccionPdf` runs a plain UPDATE that sets the PDF path for one inspection number.
 * Each write prepares a statement from `getConexion`, binds through the inherited `asignar`,
 * executes, and closes the statement in a `finally`. The delete and read methods always throw.
 */
package com.lanvoria.interfacescatinspect.dao.jdbc;

import com.lanvoria.interfacescatinspect.dao.ListInspectionsDao;
import com.lanvoria.interfacescatinspect.dto.DateStatusDto;
import com.lanvoria.interfacescatinspect.entity.BasicInformationSummary;
import com.lanvoria.interfacescatinspect.entity.Geolocation;
import com.lanvoria.interfacescatinspect.entity.InspectionInfo;
import com.lanvoria.interfacescatinspect.entity.ListInspectionsResponse;
import com.lanvoria.interfacescatinspect.entity.OwnerInfo;
import com.lanvoria.interfacescatinspect.entity.OwningOrganization;

import java.sql.CallableStatement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Implementacion de la clase {@link ListInspectionsDao}.
 * <p>
 * Esta clase extiende de {@link GenericDaoJdbc}.
 * </p>
 *
 * @see ListInspectionsDao
 * @see GenericDaoJdbc
 */
public class ListInspectionsDaoJdbc extends
        GenericDaoJdbc<ListInspectionsResponse, String> implements
        ListInspectionsDao {

    /** Procedimiento para registrar informacion general */
    private static final String PRO_ADD_LINP = "{Call PCK_INTERFACESCATINSPECT.PRO_ADD_LINP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

    /** Procedimiento para modificar informacion general */
    private static final String PRO_EDIT_LINP = "{Call PCK_INTERFACESCATINSPECT.PRO_EDIT_LINP("
            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

    /** Actualizar nombre de rutas de los archivos PDFs en la BD. */
    private static final String PRO_UPDATE_DIRECCIONPDF =
            "UPDATE LISTINSPECTIONS SET INSPECTIONPDFLOCATION = ? WHERE INSPECTIONNUMBER = ?";

    /**
     * Actualizar nombre de rutas de los archivos PDFs en la BD.
     *
     * @param direccion Nombre del PDF.
     * @param numeroInspeccion Numero de inspeccion.
     * @throws Exception Manejo de excepciones.
     */
    @Override
    public void
            actualizarDireccionPdf(final String direccion, final Integer numeroInspeccion)
                    throws Exception {
        // Obtener el comando invocador.
        CallableStatement comando = this.getConexion().prepareCall(PRO_UPDATE_DIRECCIONPDF);
        // The try opens only after `prepareCall` succeeds, so a failed prepare leaves nothing to
        // close. The `finally` closes the statement whether `execute` returns or throws. Only the
        // statement is closed here; the connection returned by `getConexion` is left open.
        try {
            // Asignando los parametros.
            int indice = 1;

            // InspectionPdfLocation
            this.asignar(indice++, comando, direccion);

            // InspectionNumber
            this.asignar(indice++, comando, numeroInspeccion);

            // Ejecutar comando
            comando.execute();
        } finally {
            // Cerrar comando.
            comando.close();
        }
    }

    /**
     * Guardar un nuevo registro.
     *
     * @param instancia Lista de inspecciones de respuesta.
     * @throws Exception Manejo de excepciones.
     * @see ListInspectionsResponse
     */
    @Override
    public void guardar(final ListInspectionsResponse instancia) throws Exception {
        // Obtener el comando invocador.
        CallableStatement comando = this.getConexion().prepareCall(PRO_ADD_LINP);
        // JDBC parameters are 1-based, so `indice` starts at 1. Each `asignar(indice++, ...)`
        // fills the current slot and then advances. The order of the statements below is therefore
        // the order of the procedure's placeholders. Moving, adding or removing one bind shifts
        // every later value into the wrong parameter.
        try {
            // Asignando los parametros.
            int indice = 1;

            // InspectionNumber
            final Integer idInspeccion = instancia.getInspectionNumber();
            // Position 1 of the add call always holds the inspection number.
            // `guardarBasicInformationSummary` fills this slot from its argument rather than from
            // the instance.
            this.asignar(indice++, comando, idInspeccion);

            // InspectionTypeName
            final String nombreInspeccion = instancia.getInspectionTypeName();
            this.asignar(indice++, comando, nombreInspeccion);

            // SerialNumber
            final String numeroSerial = instancia.getSerialNumber();
            this.asignar(indice++, comando, numeroSerial);

            // ProductFamily
            final String familiaProducto = instancia.getProductFamily();
            this.asignar(indice++, comando, familiaProducto);

            // SMU
            final Integer smu = instancia.getsMU();
            // The SMU reading is bound here as an Integer. `guardarBasicInformationSummary` fills
            // the same position from a Double.
            this.asignar(indice++, comando, smu);

            // SMUType
            final String tipoSmu = instancia.getsMUType();
            this.asignar(indice++, comando, tipoSmu);

            // ModelNumber
            final String numeroModelo = instancia.getModelNumber();
            this.asignar(indice++, comando, numeroModelo);

            // Manufacturer
            final String fabricante = instancia.getManufacturer();
            this.asignar(indice++, comando, fabricante);

            // OwnerEquipmentNumber
            final String numeroEquipamientoPropietario = instancia.getOwnerEquipmentNumber();
            this.asignar(indice++, comando, numeroEquipamientoPropietario);

            // LocationDescription
            final String descripcionUbicacion = instancia.getLocationDescription();
            this.asignar(indice++, comando, descripcionUbicacion);

            // GeoLocation
            final Geolocation geoLocation = instancia.getGeoLocation();
            // When the geolocation is null, altitude, latitude and longitude are all bound as
            // null. Their three positions (11, 12 and 13) are still consumed, so the date that
            // follows stays at position 14.
            final Double altitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getAltitude();
            this.asignar(indice++, comando, altitud);
            final Double latitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getLatitude();
            this.asignar(indice++, comando, latitud);
            final Double longitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getLongitude();
            this.asignar(indice++, comando, longitud);

            // Contruccion del patron para la fecha.
            final SimpleDateFormat formatoFecha =
                    new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss");
            // This zone is the one a new `SimpleDateFormat` already uses. As a result, the parsed
            // text is read as local time of the running JVM, and any offset in the source is not
            // applied.
            formatoFecha.setTimeZone(TimeZone.getDefault());

            // DateOpened
            final DateStatusDto dateOpened = instancia.getDateOpened();
            // `DateFormat.parse` reads from the start of the text and ignores anything after the
            // last matched field. A value with a trailing fractional second or zone suffix
            // therefore still parses, and the suffix is dropped. Text that does not match the
            // pattern throws `ParseException`, which leaves the method before `execute`. The
            // formatter is lenient by default, so an out-of-range field rolls over instead of
            // failing.
            final Date fechaAbierto =
                    dateOpened == null
                            ? null
                            : formatoFecha.parse(dateOpened.getValue());
            // The date-opened value fills position 14. A null `DateStatusDto` is bound as null
            // rather than parsed.
            this.asignar(indice++, comando, fechaAbierto);

            // DateClosed
            final DateStatusDto dateClosed = instancia.getDateClosed();
            final Date fechaCerrado =
                    dateClosed == null
                            ? null
                            : formatoFecha.parse(dateClosed.getValue());
            // The date-closed value fills position 15 and follows the same null rule as the date
            // opened.
            this.asignar(indice++, comando, fechaCerrado);

            // OwnerUCID
            final String ucidPropietario = instancia.getOwnerUCID();
            // Positions 16 to 20 carry the five owner fields, which are read flat from the
            // response instance.
            this.asignar(indice++, comando, ucidPropietario);

            // OwnerWOIdentifier
            final String idOrdenTrabajoPropietario = instancia.getOwnerWorkOrderIdentifier();
            this.asignar(indice++, comando, idOrdenTrabajoPropietario);

            // OwnerEmail
            final String emailPropietario = instancia.getOwnerEmail();
            this.asignar(indice++, comando, emailPropietario);

            // OwnerName
            final String nombrePropietario = instancia.getOwnerName();
            this.asignar(indice++, comando, nombrePropietario);

            // OwnerPhone
            final String telefonoPropietario = instancia.getOwnerPhone();
            this.asignar(indice++, comando, telefonoPropietario);

            // InspectionFormNumber
            final Integer numeroFormularioInspeccion = instancia.getInspectionFormNumber();
            this.asignar(indice++, comando, numeroFormularioInspeccion);

            // InspectionStatus
            final String estatusInspeccion = instancia.getInspectionStatus();
            this.asignar(indice++, comando, estatusInspeccion);

            // InspectionLocation.
            final String pdfUbicacionInspeccion = instancia.getUbicacionPdfInspeccion();
            // Position 23 receives the stored PDF location taken from the instance. The summary
            // path binds null in this slot.
            this.asignar(indice++, comando, pdfUbicacionInspeccion);

            // DateFinished.
            final DateStatusDto dateFinished = instancia.getDateFinished();
            final Date fechaTerminado =
                    dateFinished == null
                            ? null
                            : formatoFecha.parse(dateFinished.getValue());
            // The date-finished value fills position 24 and is parsed with the same formatter and
            // null rule as the two earlier dates.
            this.asignar(indice++, comando, fechaTerminado);

            // InspectionFormRevision
            final Integer inspeccionFormularioRevision = instancia.getInspectionFormRevision();
            this.asignar(indice++, comando, inspeccionFormularioRevision);

            // OverallResponse
            final String respuestaGeneral = instancia.getOverallResponse();
            this.asignar(indice++, comando, respuestaGeneral);

            // LocationPerformedUTCOffset
            final Double ubicacionUTC = instancia.getLocationPerformedUTCOffset();
            // The UTC offset is stored as a separate Double. It is not used when the three dates
            // above are parsed.
            this.asignar(indice++, comando, ubicacionUTC);

            // MakeCode
            final String codigoMarca = instancia.getMakeCode();
            this.asignar(indice++, comando, codigoMarca);

            // InspectionFormName
            final String inspeccionNombreFormulario = instancia.getInspectionFormName();
            this.asignar(indice++, comando, inspeccionNombreFormulario);

            // InspectionFormShortDescription
            final String inspeccionNombreFormularioDescripcionCorta =
                    instancia.getInspectionFormShortDescription();
            this.asignar(indice++, comando, inspeccionNombreFormularioDescripcionCorta);

            // InspectionFormLongDescription
            final String inspeccionNombreFormularioDescripcionLarga =
                    instancia.getInspectionFormLongDescription();
            // The long description fills position 31, which leaves the two organization fields as
            // the last two parameters.
            this.asignar(indice++, comando, inspeccionNombreFormularioDescripcionLarga);

            // Organization
            final OwningOrganization owningOrganization = instancia.getOwningOrganization();

            // OrganizationType
            final String tipo = owningOrganization.getType();
            // `getOwningOrganization` must not return null. Unlike the geolocation, it has no
            // guard, so a null throws `NullPointerException`. The `finally` then closes the
            // statement without anything being executed.
            this.asignar(indice++, comando, tipo);

            // OrganizationIdentifier
            final String identificador = owningOrganization.getIdentifier();
            // This is the 33rd and last bind, so `indice` ends at 34 when the command runs.
            this.asignar(indice++, comando, identificador);

            // Ejecutar instruccion.
            comando.execute();
        } finally {
            // Cerrar comando.
            comando.close();
        }
    }

    /**
     * Modificar.
     *
     * @param instancia Lista de inspecciones de respuesta.
     * @throws Exception Manejo de excepciones.
     * @see ListInspectionsResponse
     */
    @Override
    public void modificar(final ListInspectionsResponse instancia) throws Exception {
        // Obtener el comando invocador.
        CallableStatement comando = this.getConexion().prepareCall(PRO_EDIT_LINP);
        // The binding sequence below repeats `guardar` field for field and sends it to the edit
        // procedure instead. A change to the parameter order in either procedure has to be
        // mirrored in both methods.
        try {
            // Asignando los parametros.
            int indice = 1;

            // InspectionNumber
            final Integer idInspeccion = instancia.getInspectionNumber();
            // The inspection number again takes position 1, as in `guardar`.
            this.asignar(indice++, comando, idInspeccion);

            // InspectionTypeName
            final String nombreInspeccion = instancia.getInspectionTypeName();
            this.asignar(indice++, comando, nombreInspeccion);

            // SerialNumber
            final String numeroSerial = instancia.getSerialNumber();
            this.asignar(indice++, comando, numeroSerial);

            // ProductFamily
            final String familiaProducto = instancia.getProductFamily();
            this.asignar(indice++, comando, familiaProducto);

            // SMU
            final Integer smu = instancia.getsMU();
            this.asignar(indice++, comando, smu);

            // SMUType
            final String tipoSmu = instancia.getsMUType();
            this.asignar(indice++, comando, tipoSmu);

            // ModelNumber
            final String numeroModelo = instancia.getModelNumber();
            this.asignar(indice++, comando, numeroModelo);

            // Manufacturer
            final String fabricante = instancia.getManufacturer();
            this.asignar(indice++, comando, fabricante);

            // OwnerEquipmentNumber
            final String numeroEquipamientoPropietario = instancia.getOwnerEquipmentNumber();
            this.asignar(indice++, comando, numeroEquipamientoPropietario);

            // LocationDescription
            final String descripcionUbicacion = instancia.getLocationDescription();
            this.asignar(indice++, comando, descripcionUbicacion);

            // GeoLocation
            final Geolocation geoLocation = instancia.getGeoLocation();
            // This uses the same null rule as `guardar`: a missing geolocation still uses up three
            // positions, each bound as null.
            final Double altitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getAltitude();
            this.asignar(indice++, comando, altitud);
            final Double latitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getLatitude();
            this.asignar(indice++, comando, latitud);
            final Double longitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getLongitude();
            this.asignar(indice++, comando, longitud);

            // Contruccion del patron para la fecha.
            final SimpleDateFormat formatoFecha =
                    new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss");
            // A new formatter is built on each call, so no `SimpleDateFormat` instance (a class
            // that is not thread-safe) is shared between calls.
            formatoFecha.setTimeZone(TimeZone.getDefault());

            // DateOpened
            final DateStatusDto dateOpened = instancia.getDateOpened();
            final Date fechaAbierto =
                    dateOpened == null
                            ? null
                            : formatoFecha.parse(dateOpened.getValue());
            // If a date in the wrong format reaches this point, it fails the whole edit before
            // `execute`. Binds made earlier have no effect because the command is never run.
            this.asignar(indice++, comando, fechaAbierto);

            // DateClosed
            final DateStatusDto dateClosed = instancia.getDateClosed();
            final Date fechaCerrado =
                    dateClosed == null
                            ? null
                            : formatoFecha.parse(dateClosed.getValue());
            this.asignar(indice++, comando, fechaCerrado);

            // OwnerUCID
            final String ucidPropietario = instancia.getOwnerUCID();
            this.asignar(indice++, comando, ucidPropietario);

            // OwnerWOIdentifier
            final String idOrdenTrabajoPropietario = instancia.getOwnerWorkOrderIdentifier();
            this.asignar(indice++, comando, idOrdenTrabajoPropietario);

            // OwnerEmail
            final String emailPropietario = instancia.getOwnerEmail();
            this.asignar(indice++, comando, emailPropietario);

            // OwnerName
            final String nombrePropietario = instancia.getOwnerName();
            this.asignar(indice++, comando, nombrePropietario);

            // OwnerPhone
            final String telefonoPropietario = instancia.getOwnerPhone();
            this.asignar(indice++, comando, telefonoPropietario);

            // InspectionFormNumber
            final Integer numeroFormularioInspeccion = instancia.getInspectionFormNumber();
            this.asignar(indice++, comando, numeroFormularioInspeccion);

            // InspectionStatus
            final String estatusInspeccion = instancia.getInspectionStatus();
            this.asignar(indice++, comando, estatusInspeccion);

            // InspectionLocation.
            final String pdfUbicacionInspeccion = instancia.getUbicacionPdfInspeccion();
            // The edit procedure receives the instance's PDF location at position 23. A null here
            // is passed to the procedure as null.
            this.asignar(indice++, comando, pdfUbicacionInspeccion);

            // DateFinished.
            final DateStatusDto dateFinished = instancia.getDateFinished();
            final Date fechaTerminado =
                    dateFinished == null
                            ? null
                            : formatoFecha.parse(dateFinished.getValue());
            this.asignar(indice++, comando, fechaTerminado);

            // InspectionFormRevision
            final Integer inspeccionFormularioRevision = instancia.getInspectionFormRevision();
            this.asignar(indice++, comando, inspeccionFormularioRevision);

            // OverallResponse
            final String respuestaGeneral = instancia.getOverallResponse();
            this.asignar(indice++, comando, respuestaGeneral);

            // LocationPerformedUTCOffset
            final Double ubicacionUTC = instancia.getLocationPerformedUTCOffset();
            this.asignar(indice++, comando, ubicacionUTC);

            // MakeCode
            final String codigoMarca = instancia.getMakeCode();
            this.asignar(indice++, comando, codigoMarca);

            // InspectionFormName
            final String inspeccionNombreFormulario = instancia.getInspectionFormName();
            this.asignar(indice++, comando, inspeccionNombreFormulario);

            // InspectionFormShortDescription
            final String inspeccionNombreFormularioDescripcionCorta =
                    instancia.getInspectionFormShortDescription();
            this.asignar(indice++, comando, inspeccionNombreFormularioDescripcionCorta);

            // InspectionFormLongDescription
            final String inspeccionNombreFormularioDescripcionLarga =
                    instancia.getInspectionFormLongDescription();
            this.asignar(indice++, comando, inspeccionNombreFormularioDescripcionLarga);

            // Organization
            final OwningOrganization owningOrganization = instancia.getOwningOrganization();

            // OrganizationType
            final String tipo = owningOrganization.getType();
            // The same non-null requirement on the owning organization applies as in `guardar`.
            this.asignar(indice++, comando, tipo);

            // OrganizationIdentifier
            final String identificador = owningOrganization.getIdentifier();
            // The organization identifier is the final parameter, position 33.
            this.asignar(indice++, comando, identificador);

            // Ejecutar instruccion.
            comando.execute();
        } finally {
            // Cerrar comando.
            comando.close();
        }
    }

    /**
     * Eliminar.
     *
     * @param instancia Lista de inspecciones de respuesta.
     * @throws Exception Manejo de excepciones.
     * @see ListInspectionsResponse
     */
    @Override
    public void eliminar(final ListInspectionsResponse instancia) throws Exception {
        // Every call throws a checked `Exception` and touches no statement or connection.
        throw new Exception("Método no implementado.");
    }

    /**
     * Obtener por identificador.
     *
     * @param id Identificador del registro.
     * @return Lista de inspecciones de respuesta.
     * @throws Exception Manejo de excepciones.
     * @see ListInspectionsResponse
     */
    @Override
    public ListInspectionsResponse obtenerPorId(final String id) throws Exception {
        // Every call throws instead of querying by the given identifier.
        throw new Exception("Método no implementado.");
    }

    /**
     * Obtener todos los registros.
     *
     * @return Lista de inspecciones de respuesta.
     * @throws Exception Manejo de excepciones.
     * @see ListInspectionsResponse
     */
    @Override
    public List<ListInspectionsResponse> obtenerTodos() throws Exception {
        // Every call throws; no list is ever returned.
        throw new Exception("Método no implementado.");
    }

    /**
     * Guardar los datos desde el BasicInformationSummary.
     *
     * @param instancia DTO con los detalles de la respuesta.
     * @param numeroInspeccion Numero de inspeccion.
     * @throws Exception Manejo de excepciones.
     * @see BasicInformationSummary
     */
    @Override
    public void
            guardarBasicInformationSummary(final BasicInformationSummary instancia,
                    final Integer numeroInspeccion)
                            throws Exception {
        // Obtener el comando invocador.
        CallableStatement comando = this.getConexion().prepareCall(PRO_ADD_LINP);
        // This method uses the same add procedure as `guardar`, so it must bind the same 33
        // positions in the same order. The values come from `BasicInformationSummary` and its
        // nested `InspectionInfo` and `OwnerInfo`.
        try {
            // Asignando los parametros.
            int indice = 1;

            // InspectionNumber
            this.asignar(indice++, comando, numeroInspeccion);

            // InspectionInfo
            final InspectionInfo inspectionInfo = instancia.getInspectionInfo();

            // InspectionTypeName
            final String nombreInspeccion = inspectionInfo.getInspectionTypeName();
            // `getInspectionInfo` must not return null. Every following read except the three
            // dates goes through it without a check.
            this.asignar(indice++, comando, nombreInspeccion);

            // SerialNumber
            final String numeroSerial = inspectionInfo.getSerialNumber();
            this.asignar(indice++, comando, numeroSerial);

            // ProductFamily
            final String familiaProducto = inspectionInfo.getFamily();
            this.asignar(indice++, comando, familiaProducto);

            // SMU
            final Double smu = inspectionInfo.getsMU();
            // Here SMU is a Double, while `guardar` binds an Integer in the same position. The
            // same procedure parameter therefore receives values of different Java types from the
            // two paths.
            this.asignar(indice++, comando, smu);

            // SMUType
            final String tipoSmu = inspectionInfo.getsMUType();
            this.asignar(indice++, comando, tipoSmu);

            // ModelNumber
            final String numeroModelo = inspectionInfo.getModel();
            this.asignar(indice++, comando, numeroModelo);

            // Manufacturer
            final String fabricante = inspectionInfo.getManufacturer();
            this.asignar(indice++, comando, fabricante);

            // OwnerEquipmentNumber
            final String numeroEquipamientoPropietario = inspectionInfo.getEquipmentNumber();
            this.asignar(indice++, comando, numeroEquipamientoPropietario);

            // LocationDescription
            final String descripcionUbicacion = inspectionInfo.getLocationDescription();
            this.asignar(indice++, comando, descripcionUbicacion);

            // GeoLocation
            final Geolocation geoLocation = inspectionInfo.getGeoLocation();
            // The geolocation comes from the nested inspection info rather than the summary. When
            // it is null, positions 11 to 13 are bound as null.
            final Double altitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getAltitude();
            this.asignar(indice++, comando, altitud);
            final Double latitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getLatitude();
            this.asignar(indice++, comando, latitud);
            final Double longitud =
                    geoLocation == null
                            ? null
                            : geoLocation.getLongitude();
            this.asignar(indice++, comando, longitud);

            // Contruccion del patron para la fecha.
            final SimpleDateFormat formatoFecha =
                    new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss");
            formatoFecha.setTimeZone(TimeZone.getDefault());

            // DateOpened
            final DateStatusDto dateOpened = instancia.getDateOpened();
            // The opened, closed and finished dates are read from the summary itself, not from
            // `inspectionInfo`. They are parsed with the same pattern and time-zone rules as in
            // `guardar`.
            final Date fechaAbierto =
                    dateOpened == null
                            ? null
                            : formatoFecha.parse(dateOpened.getValue());
            this.asignar(indice++, comando, fechaAbierto);

            // DateClosed
            final DateStatusDto dateClosed = instancia.getDateClosed();
            final Date fechaCerrado =
                    dateClosed == null
                            ? null
                            : formatoFecha.parse(dateClosed.getValue());
            this.asignar(indice++, comando, fechaCerrado);

            // OwnerInfo
            final OwnerInfo ownerInfo = inspectionInfo.getOwnerInfo();

            // OwnerUCID
            final String ucidPropietario = ownerInfo.getUniqueIdentifier();
            // `ownerInfo` is dereferenced without a null check. Positions 16 to 20 come from it,
            // with its unique identifier stored in the owner UCID slot.
            this.asignar(indice++, comando, ucidPropietario);

            // OwnerWOIdentifier
            final String idOrdenTrabajoPropietario = ownerInfo.getWorkOrderIdentifier();
            this.asignar(indice++, comando, idOrdenTrabajoPropietario);

            // OwnerEmail
            final String emailPropietario = ownerInfo.getEmail();
            this.asignar(indice++, comando, emailPropietario);

            // OwnerName
            final String nombrePropietario = ownerInfo.getName();
            this.asignar(indice++, comando, nombrePropietario);

            // OwnerPhone
            final String telefonoPropietario = ownerInfo.getPhone();
            this.asignar(indice++, comando, telefonoPropietario);

            // InspectionFormNumber
            final Integer numeroFormularioInspeccion = inspectionInfo.getInspectionFormNumber();
            this.asignar(indice++, comando, numeroFormularioInspeccion);

            // InspectionStatus
            final String estatusInspeccion = inspectionInfo.getStatus();
            this.asignar(indice++, comando, estatusInspeccion);

            // InspectionLocation.
            final String pdfUbicacionInspeccion = null;
            // Null is bound explicitly in position 23 so that later values stay aligned. The
            // stored PDF path is set separately through `actualizarDireccionPdf` by inspection
            // number.
            this.asignar(indice++, comando, pdfUbicacionInspeccion);

            // DateFinished.
            final DateStatusDto dateFinished = instancia.getDateFinished();
            final Date fechaTerminado =
                    dateFinished == null
                            ? null
                            : formatoFecha.parse(dateFinished.getValue());
            this.asignar(indice++, comando, fechaTerminado);

            // InspectionFormRevision
            final Integer inspeccionFormularioRevision = inspectionInfo.getRevision();
            this.asignar(indice++, comando, inspeccionFormularioRevision);

            // OverallResponse
            final String respuestaGeneral = null;
            // This source has no overall response, so position 26 is held with null.
            this.asignar(indice++, comando, respuestaGeneral);

            // LocationPerformedUTCOffset
            final Double ubicacionUTC = inspectionInfo.getLocationPerformedUTCOffset();
            this.asignar(indice++, comando, ubicacionUTC);

            // MakeCode
            final String codigoMarca = inspectionInfo.getMakeCode();
            this.asignar(indice++, comando, codigoMarca);

            // InspectionFormName
            final String inspeccionNombreFormulario = inspectionInfo.getInspectionFormName();
            this.asignar(indice++, comando, inspeccionNombreFormulario);

            // InspectionFormShortDescription
            final String inspeccionNombreFormularioDescripcionCorta = null;
            // The short description at position 30 and the long description at position 31 are
            // both left null by this path.
            this.asignar(indice++, comando, inspeccionNombreFormularioDescripcionCorta);

            // InspectionFormLongDescription
            final String inspeccionNombreFormularioDescripcionLarga = null;
            this.asignar(indice++, comando, inspeccionNombreFormularioDescripcionLarga);

            // OrganizationType
            final String tipo = null;
            // The organization type and identifier at positions 32 and 33 are bound as null. This
            // is why this path, unlike `guardar` and `modificar`, has no owning-organization
            // requirement.
            this.asignar(indice++, comando, tipo);

            // OrganizationIdentifier
            final String identificador = null;
            // This is the last of the 33 binds, which keeps the call the same shape as `guardar`.
            this.asignar(indice++, comando, identificador);

            // Ejecutar instruccion.
            comando.execute();
        } finally {
            // Cerrar comando.
            comando.close();
        }
    }
}
