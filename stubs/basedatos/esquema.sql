-- Stand-in for the Oracle schema on PostgreSQL: the tables the program writes, and one function
-- in schema pck_interfacescatinspect for each procedure of package PCK_INTERFACESCATINSPECT, its
-- parameters in the order the DAOs bind them. A duplicate key is raised with ORA-00001 in its
-- message, as Oracle words it. Loading the script again starts every table afresh.
DROP SCHEMA IF EXISTS pck_interfacescatinspect CASCADE;
DROP TABLE IF EXISTS configurationcatinspect, listinspections, inspectornames, responsecounts,
  questions, attachments;

CREATE TABLE configurationcatinspect (
  campo varchar(30) PRIMARY KEY,
  valor varchar(300)
);

CREATE TABLE listinspections (
  inspectionnumber integer PRIMARY KEY,
  inspectiontypename text,
  serialnumber text,
  productfamily text,
  smu double precision,
  smutype text,
  modelnumber text,
  manufacturer text,
  ownerequipmentnumber text,
  locationdescription text,
  altitude double precision,
  latitude double precision,
  longitude double precision,
  dateopened timestamp,
  dateclosed timestamp,
  ownerucid text,
  ownerwoidentifier text,
  owneremail text,
  ownername text,
  ownerphone text,
  inspectionformnumber integer,
  inspectionstatus text,
  inspectionpdflocation text,
  datefinished timestamp,
  inspectionformrevision integer,
  overallresponse text,
  locationperformedutcoffset double precision,
  makecode text,
  inspectionformname text,
  inspectionformshortdescription text,
  inspectionformlongdescription text,
  organizationtype text,
  organizationidentifier text
);

CREATE TABLE inspectornames (
  inspectionnumber integer,
  inspectorname text,
  PRIMARY KEY (inspectionnumber, inspectorname)
);

CREATE TABLE responsecounts (
  inspectionnumber integer,
  response text,
  count integer,
  PRIMARY KEY (inspectionnumber, response)
);

CREATE TABLE questions (
  inspectionnumber integer,
  categoryid text,
  itemtext text,
  comments text,
  questionid text,
  questiontext text,
  instructiontext text,
  productcode text,
  componentcode text,
  color text,
  answer text,
  PRIMARY KEY (inspectionnumber, categoryid, questionid)
);

CREATE TABLE attachments (
  inspectionnumber integer,
  categoryid text,
  questionid text,
  identifier text,
  typeofmedia text,
  PRIMARY KEY (inspectionnumber, categoryid, questionid, identifier)
);

CREATE SCHEMA pck_interfacescatinspect;

CREATE FUNCTION pck_interfacescatinspect.pro_get_all_ccin(OUT registros refcursor)
LANGUAGE plpgsql AS $$
BEGIN
  OPEN registros FOR SELECT campo, valor FROM configurationcatinspect;
END $$;

CREATE FUNCTION pck_interfacescatinspect.pro_add_linp(integer, text, text, text, double precision,
  text, text, text, text, text, double precision, double precision, double precision, timestamp,
  timestamp, text, text, text, text, text, integer, text, text, timestamp, integer, text,
  double precision, text, text, text, text, text, text) RETURNS void
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO listinspections VALUES ($1, $2, $3, $4, $5, $6, $7, $8, $9, $10, $11, $12, $13, $14,
    $15, $16, $17, $18, $19, $20, $21, $22, $23, $24, $25, $26, $27, $28, $29, $30, $31, $32, $33);
EXCEPTION WHEN unique_violation THEN
  RAISE EXCEPTION 'ORA-00001: %', SQLERRM;
END $$;

CREATE FUNCTION pck_interfacescatinspect.pro_edit_linp(integer, text, text, text, double precision,
  text, text, text, text, text, double precision, double precision, double precision, timestamp,
  timestamp, text, text, text, text, text, integer, text, text, timestamp, integer, text,
  double precision, text, text, text, text, text, text) RETURNS void
LANGUAGE sql AS $$
  UPDATE listinspections SET (inspectiontypename, serialnumber, productfamily, smu, smutype,
    modelnumber, manufacturer, ownerequipmentnumber, locationdescription, altitude, latitude,
    longitude, dateopened, dateclosed, ownerucid, ownerwoidentifier, owneremail, ownername,
    ownerphone, inspectionformnumber, inspectionstatus, inspectionpdflocation, datefinished,
    inspectionformrevision, overallresponse, locationperformedutcoffset, makecode,
    inspectionformname, inspectionformshortdescription, inspectionformlongdescription,
    organizationtype, organizationidentifier)
  = ($2, $3, $4, $5, $6, $7, $8, $9, $10, $11, $12, $13, $14, $15, $16, $17, $18, $19, $20, $21,
    $22, $23, $24, $25, $26, $27, $28, $29, $30, $31, $32, $33)
  WHERE inspectionnumber = $1;
$$;

CREATE FUNCTION pck_interfacescatinspect.pro_add_inam(integer, text) RETURNS void
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO inspectornames VALUES ($1, $2);
EXCEPTION WHEN unique_violation THEN
  RAISE EXCEPTION 'ORA-00001: %', SQLERRM;
END $$;

CREATE FUNCTION pck_interfacescatinspect.pro_add_rco(integer, text, integer) RETURNS void
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO responsecounts VALUES ($1, $2, $3);
EXCEPTION WHEN unique_violation THEN
  RAISE EXCEPTION 'ORA-00001: %', SQLERRM;
END $$;

CREATE FUNCTION pck_interfacescatinspect.pro_add_question(integer, text, text, text, text, text,
  text, text, text, text, text) RETURNS void
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO questions VALUES ($1, $2, $3, $4, $5, $6, $7, $8, $9, $10, $11);
EXCEPTION WHEN unique_violation THEN
  RAISE EXCEPTION 'ORA-00001: %', SQLERRM;
END $$;

CREATE FUNCTION pck_interfacescatinspect.pro_add_attachment(integer, text, text, text, text)
RETURNS void
LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO attachments VALUES ($1, $2, $3, $4, $5);
EXCEPTION WHEN unique_violation THEN
  RAISE EXCEPTION 'ORA-00001: %', SQLERRM;
END $$;

-- The configuration rows: the inspections service's stand-in on this machine (README), where the
-- PDF reports go, and UltFecha (epoch milliseconds as text; here 2024-03-07 12:00 UTC).
INSERT INTO configurationcatinspect VALUES
  ('TokUrl', 'http://127.0.0.1:8089/token'),
  ('ServUrl', 'http://127.0.0.1:8089/'),
  ('UbiPdf', '/tmp/interfacescatinspect/pdf/'),
  ('IDCliente', 'cliente-demo'),
  ('IDPassword', 'clave-demo'),
  ('UltFecha', '1709812800000');
