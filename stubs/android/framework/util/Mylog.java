/*
 * Stand-in for the outside android.framework.util library, which no registry serves: only the
 * call this app makes, logging through android.util.Log.
 */
package android.framework.util;

import android.util.Log;

public class Mylog {
	public static void i(String tag, String msg){
		Log.i(tag, msg);
	}
}
