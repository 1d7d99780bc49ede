/*
 * Stateless static helpers for null-or-zero checks on lists and boxed numbers, for current-time
 * strings, and for reflective copying of properties between beans. The date helpers build a new
 * SimpleDateFormat on each call.
 */
package com.ai.bss.infrastructure.util;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CommonUtils {

    public static boolean isNotEmptyList(List<?> list) {
        if (null != list && 0 != list.size()) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyList(List<?> list) {
        if (null != list && 0 != list.size()) {
            return false;
        }
        return true;
    }

    /**
     * Treats null and zero alike: null and 0L both give true and 5L gives false, and
     * isNotEmptyLong returns the opposite.
     */
    public static boolean isEmptyLong(Long number) {
        if (null != number && 0 != number) {
            return false;
        }
        return true;
    }

    public static boolean isNotEmptyLong(Long number) {
        if (null != number && 0 != number) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyInteger(Integer number) {
        if (null != number && 0 != number) {
            return false;
        }
        return true;
    }

    public static boolean isNotEmptyInteger(Integer number) {
        if (null != number && 0 != number) {
            return true;
        }
        return false;
    }

    
	/**
	 * Formats the current local time as twelve digits, from year down to minute, with no
	 * separators.
	 */
	public static String getNowTimeMinite() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
		return formatter.format(new Date());
	}
	
	public static String getNowTimeString(int iDay){
		
		Date date = new Date();
		//实例化一个Calendar
		Calendar   calendar   =   new   GregorianCalendar();  
		//初始化时间
		calendar.setTime(date);  
		//加上iDay天
		calendar.add(Calendar.DATE,   iDay); 
		//更新日期
		date=calendar.getTime(); 
		//日期格式化
		SimpleDateFormat formatter = new SimpleDateFormat("MM.dd");
		// The result keeps only month and day, so iDay 1 on a month's last day gives the next
		// month's "MM.01"; the year is dropped, and a negative iDay moves back.
		return formatter.format(date);
	}
	
	
    /**
     * 复制非空属性；int/long 类型值为0时不复制。
     */
    public static void copyEntityProperties(Object srcObj, Object tarObj) {
        if (null != srcObj && null != tarObj) {
            String name = null;
            String suffix = null;
            // Setters and getters are both looked up on the target's class, and each getter is
            // invoked on srcObj, so srcObj must be an instance of that class; otherwise invoke
            // throws and that property is skipped.
            Class clazz = tarObj.getClass();
            Method[] methods = clazz.getMethods();
            Method getM = null;
            for (Method m : methods) {
                name = m.getName();
                if (name != null && name.startsWith("set") && m.getParameterTypes().length == 1) {
                    suffix = name.substring(3);
                    try {
                        getM = clazz.getMethod("get" + suffix);
                        // Only primitive int and long setter parameters are checked for zero, so a
                        // boxed Integer or Long zero is still copied.
                        if (("int".equals(m.getParameterTypes()[0].getName()) && null != getM.invoke(srcObj) && 0 == Integer
                                .parseInt(getM.invoke(srcObj).toString()))
                                || ("long".equals(m.getParameterTypes()[0].getName()) && null != getM.invoke(srcObj) && 0L == Long
                                        .parseLong(getM.invoke(srcObj).toString()))) {
                            continue;
                        }
                        else {
                            if (null == getM || null == getM.invoke(srcObj)) {
                                continue;
                            }
                        }
                        m.invoke(tarObj, getM.invoke(srcObj));
                    }
                    catch (Exception ex) {
                        // A setter with no matching get method, such as one paired with an is
                        // getter, throws here; the trace is printed and the loop moves to the next
                        // setter.
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

}
