/*
 * Data-access contract for attachment records keyed by String, with only the inherited generic
 * operations.
 */
package com.lanvoria.interfacescatinspect.dao;

import com.lanvoria.interfacescatinspect.dto.AttachmentsDto;

public interface AttachmentsDao extends GenericDao<AttachmentsDto, String> {

}
