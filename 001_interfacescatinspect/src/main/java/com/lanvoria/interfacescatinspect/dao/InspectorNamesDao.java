/*
 * Data-access contract for inspector-name records keyed by String.
 */
package com.lanvoria.interfacescatinspect.dao;

import com.lanvoria.interfacescatinspect.dto.InspectorNamesDto;

public interface InspectorNamesDao extends GenericDao<InspectorNamesDto, String> {

}
