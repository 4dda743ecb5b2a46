package org.belrolor.bdhgjf26584.arm91.bean;

public class StrUtil {
	/**
	 * Removes spaces, tabs and line breaks.
	 */
	public static String replaceBlank(String str){
		return str.replaceAll("[ \t\r\n]", "");
	}
}
