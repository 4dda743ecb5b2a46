/*
 * Stand-in for the outside android.framework.util library, which no registry serves: only the
 * calls this app makes, resolving names under external storage or the app's files directory.
 */
package android.framework.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AndroidFileUtil {
	public static boolean canReadSdcard(){
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	public static String getSdcardPathFileName(String fileName){
		return new File(Environment.getExternalStorageDirectory(), fileName).getPath();
	}
	public static String getContextPathFileName(Context context, String fileName){
		return new File(context.getFilesDir(), fileName).getPath();
	}
}
