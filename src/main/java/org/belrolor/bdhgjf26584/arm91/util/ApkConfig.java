package org.belrolor.bdhgjf26584.arm91.util;

import android.content.Context;

public class ApkConfig {
	/**
	 * ImageLoader URI prefix of the bundled article icons a1.jpg to a298.jpg.
	 */
	public static String getIconPath(Context context){
		return "assets://icon/";
	}
}
