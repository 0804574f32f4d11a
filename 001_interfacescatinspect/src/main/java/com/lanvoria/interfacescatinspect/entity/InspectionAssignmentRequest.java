package com.lanvoria.interfacescatinspect.entity;

/**
 * The request of Inspections/OpenInspection.
 */
public class InspectionAssignmentRequest {

}
