/*
 * Data-access contract for question records keyed by String.
 */
package com.lanvoria.interfacescatinspect.dao;

import com.lanvoria.interfacescatinspect.dto.QuestionsDto;

public interface QuestionsDao extends GenericDao<QuestionsDto, String> {

}
