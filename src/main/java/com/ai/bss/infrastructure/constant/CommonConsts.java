/*
 * Shared string constants: the result codes and messages used by ResponseResult, and the comma and
 * CRLF that ExportManager uses to build CSV rows.
 */
package com.ai.bss.infrastructure.constant;

/**
 *描述 :全局常量类
 */
public class CommonConsts {
    
    public final static String RESULT_CODE_SUCCESSFUL = "0";
    public final static String RESULT_CODE_FAILED = "1";
    public final static String RESULT_MSG_SUCCESSFUL = "成功";
    public final static String RESULT_MSG_FAILED = "失败";
    
	public final static String CSV_COLUMN_SEPARATOR = ",";
    public final static String CSV_RN = "\r\n";
}
