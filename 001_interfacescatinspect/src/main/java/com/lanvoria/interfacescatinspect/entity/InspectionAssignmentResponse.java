package com.lanvoria.interfacescatinspect.entity;

/**
 * The answer of Inspections/OpenInspection.
 */
public class InspectionAssignmentResponse {

}
