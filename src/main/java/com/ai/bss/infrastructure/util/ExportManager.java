/*
 * Writes a list of ready-made CSV lines to an HTTP response as a UTF-8 file to download.
 * exportFile first sets the content type and attachment headers, and only if that succeeds does it
 * write the header row and the data in one pass. A failure is logged and reported as a null return
 * rather than thrown. Only classes in this package can construct it.
 */
package com.ai.bss.infrastructure.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ai.bss.infrastructure.constant.CommonConsts;

public class ExportManager {

	private static final Logger log = LoggerFactory.getLogger(ExportManager.class);

	private HttpServletResponse response;
	
	ExportManager(HttpServletResponse response){
		this.response = response;
	}

	/**
	 * 设置response属性.
	 * @param fileName
	 * @return          
	 */
	private boolean responseSetProperties(String fileName) {
		try {
			String utf = "UTF-8";
			response.setContentType("text/csv");
			response.setCharacterEncoding(utf);
			response.setHeader("Pragma", "public");
			response.setHeader("Cache-Control", "max-age=30");
			// URLEncoder uses form encoding, so a space in the file name becomes a plus sign.
			response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName, utf));
		} 
		catch (UnsupportedEncodingException e) {
			log.error("responseSetProperties错误...", e);
			return false;
		}
		return true;
	}

	/**
	 * 执行导出功能
	 * @param dataList
	 * @param colNames
	 * @return
	 */
	private boolean doExport(List<String> dataList, String colNames) {
		ServletOutputStream os = null;
		try {

			os = response.getOutputStream();
			StringBuffer buf = new StringBuffer();
			// A separator follows every title column, so "a,b" gives the header row "a,b,"
			// followed by CRLF.
			String[] colNamesArr = colNames.split(",");
			
			for (String aColNamesArr : colNamesArr) {
				buf.append(aColNamesArr).append(CommonConsts.CSV_COLUMN_SEPARATOR);
			}
			buf.append(CommonConsts.CSV_RN);

			if(null != dataList){
				for (String strline : dataList) {
					// Lines are written as they are, with no quoting or escaping, so each one must
					// already be a complete CSV row.
					buf.append(strline);
					buf.append(CommonConsts.CSV_RN);
				}
			}
			// 加入utf8 bom头即EF BB BF，处理后用文本打开不会“烂掉”
			os.write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
			os.write(buf.toString().getBytes("UTF-8"));
			os.flush();
		} 
		catch (Exception e) {
			log.error("doExport错误...", e);
			return false;
		} 
		finally {
			// Closing in finally releases the stream whether the write succeeded or failed; an
			// error on close is only logged and does not change the result.
			if (null != os) {
				try {
					os.close();
				}
				catch (Exception ex) {
                    log.error("os.close exception: ", ex);
				}
			}
		}
		return true;
	}
	
	
	/**
	 * 按指定格式导出CSV文件
	 * @param fileName
	 * @param title
	 * @param lines
	 * @return
	 */
	public HttpServletResponse exportFile(String fileName,String title,List<String> lines){
		return (responseSetProperties(fileName) && doExport(lines, title)) ? this.response : null;	
	}
}
