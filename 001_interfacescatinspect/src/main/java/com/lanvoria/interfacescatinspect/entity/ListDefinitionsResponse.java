package com.lanvoria.interfacescatinspect.entity;

/**
 * A definition of Definitions/ListDefinitions.
 */
public class ListDefinitionsResponse {

}
