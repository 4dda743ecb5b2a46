/*
 * Shows a short toast centered on the screen instead of at the default toast position.
 */
package org.belrolor.bdhgjf26584.arm91.commonlity;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ShowUtill {
	public final static void showToast(Context context ,String show){
    	Toast toast = Toast.makeText(context, show, Toast.LENGTH_SHORT);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	toast.show();
    	
    }
}
