package com.lanvoria.interfacescatinspect.utils.dto;

import com.lanvoria.interfacescatinspect.entity.GetContentResponse;

/**
 * A content item of an inspection, as GetContentCliente returns it to other programs.
 */
public class GetContentDto extends GetContentResponse {

}
