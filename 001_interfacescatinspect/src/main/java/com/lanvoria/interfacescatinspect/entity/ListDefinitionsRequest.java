package com.lanvoria.interfacescatinspect.entity;

/**
 * The request of Definitions/ListDefinitions.
 */
public class ListDefinitionsRequest {

}
