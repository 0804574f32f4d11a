package com.lanvoria.interfacescatinspect.entity;

/**
 * An associate of User/Associates.
 */
public class ListUsersResponse {

}
