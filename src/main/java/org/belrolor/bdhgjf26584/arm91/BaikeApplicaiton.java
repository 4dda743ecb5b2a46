/*
 * Sets up the process-wide ImageLoader singleton with default settings in onCreate, which runs
 * before any activity starts. It also holds a category list that callers hand in through
 * setCatagoryList.
 */
package org.belrolor.bdhgjf26584.arm91;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import org.belrolor.bdhgjf26584.arm91.bean.Catagory;

public class BaikeApplicaiton extends Application {
	/**
	 * Package-visible and null until setCatagoryList runs; the screen test reads it directly.
	 */
	List<Catagory> catagoryList;
	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
	public void setCatagoryList(List<Catagory> catagoryList){
		this.catagoryList=catagoryList;
	}
}
