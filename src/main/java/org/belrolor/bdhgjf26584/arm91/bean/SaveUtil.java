/*
 * Resolves where config, object and database files live, choosing a path under the hidden
 * .newbaike folder through getSdcardPathFileName when AndroidFileUtil.canReadSdcard() reports
 * true, otherwise getContextPathFileName with the bare file name. Each getter repeats that two-way
 * choice and differs only in the relative path it builds.
 */
package org.belrolor.bdhgjf26584.arm91.bean;

import android.content.Context;
import android.framework.util.AndroidFileUtil;

public class SaveUtil {
	  public static final String CONFIG_BASE_PATH=".newbaike";
	  public static final String DB_FILE_NAME=".newbaike.dat";

	  public SaveUtil() {
	  }
	  /**
	   * On external storage the package name becomes a subfolder, as in
	   * .newbaike/pkg/a.properties; the fallback drops both folder and package, so different
	   * packages share one name there.
	   */
	  public static  String getAbPackageNamePropertiesFileName(Context context,String packageName,String FILE_NAME)
	  {
	    if (AndroidFileUtil.canReadSdcard())
	    {
	      return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH + "/" + packageName + "/" + FILE_NAME);
	    }
	    return AndroidFileUtil.getContextPathFileName(context, FILE_NAME);
	  }

	  public static String getAbPropertiesFileName(Context context, String FILE_NAME)
	  {
	    if (AndroidFileUtil.canReadSdcard())
	    {
	      return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH + "/" + FILE_NAME);
	    }
	    return AndroidFileUtil.getContextPathFileName(context, FILE_NAME);
	  }

	  public static  String getAbDbFileName(Context context)
	  {
	    if (AndroidFileUtil.canReadSdcard())
	    {
	      return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH + "/" + DB_FILE_NAME);
	    }
	    return AndroidFileUtil.getContextPathFileName(context, DB_FILE_NAME);
	  }
	  public static String getAbObjectFileName(Context context, String FILE_NAME)
	  {
	    if (AndroidFileUtil.canReadSdcard())
	    {
	      return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH + "/" + FILE_NAME);
	    }
	    return AndroidFileUtil.getContextPathFileName(context, FILE_NAME);
	  }
}
