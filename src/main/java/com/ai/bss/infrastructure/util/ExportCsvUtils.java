/*
 * Caps an export at a row limit and passes it to ExportManager, returning whether the CSV was
 * written to the response.
 */
package com.ai.bss.infrastructure.util;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportCsvUtils {
	
	private static final Logger log = LoggerFactory.getLogger(ExportCsvUtils.class);
	
	public final static int maxNumber = 1000000;
	
	public static boolean exportFile(String fileName,String title,List<String> lines,int maxNumber,HttpServletResponse response){
    	ExportManager manager = new ExportManager(response);
    	List<String> data = null;
    	// The maxNumber parameter hides the static field; with a limit of 3 and 5 lines, only the
    	// first 3 are written, through a subList view.
    	if(lines.size() > maxNumber ){
    		data = lines.subList(0, maxNumber);
    	}else{
    		data = lines;
    	}
    	response = manager.exportFile(fileName, title, data);
    	if(response == null){
    		return false;
    	}
    	return true;
    }
}
