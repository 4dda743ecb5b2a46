/*
 * getSplitData reads the whole asset as UTF-8 into a new mutable list, one entry per line, or
 * returns an empty list when the asset cannot be read.
 */
package org.belrolor.bdhgjf26584.arm91.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Comments bundled in assets/pinlun.txt, one a line.
 */
public class PinLunUtil {
	private Context context;
	public PinLunUtil(Context context){
		this.context=context;
	}
	public ArrayList<String> getSplitData(){
		try (InputStream in=context.getAssets().open("pinlun.txt")) {
			// String.split drops trailing empty strings, so a final newline adds no empty entry.
			return new ArrayList<String>(Arrays.asList(new String(in.readAllBytes(), "UTF-8").split("\n")));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new ArrayList<String>();
	}
}
