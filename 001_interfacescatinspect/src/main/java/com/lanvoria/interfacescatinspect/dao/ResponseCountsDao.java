/*
 * Data-access contract for response-count records keyed by String.
 */
package com.lanvoria.interfacescatinspect.dao;

import com.lanvoria.interfacescatinspect.entity.ResponseCounts;

public interface ResponseCountsDao extends GenericDao<ResponseCounts, String> {

}
