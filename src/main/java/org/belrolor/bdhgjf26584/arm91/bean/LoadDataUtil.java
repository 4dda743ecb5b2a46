/*
 * Turns a JSON catalogue into Catagory and Article beans and supplies the image and date helpers
 * used by that conversion and by the list views. loadCatagoryFromJson walks the "cl" array and
 * hands each category object to loadArticleFromJson. That method reads the category's "al" array,
 * fills missing dates and counts with random values, and gives each article comment strings drawn
 * from PinLunUtil data plus an "aN.jpg" icon name. iconImgList persists on the instance, while the
 * comment pool is reloaded on every loadArticleFromJson call. Parse failures are printed and
 * returned as null, not thrown.
 */
package org.belrolor.bdhgjf26584.arm91.bean;

import android.content.Context;
import android.framework.util.Mylog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.belrolor.bdhgjf26584.arm91.util.PinLunUtil;

public class LoadDataUtil {
	public Context context;
	public PinLunUtil pinLunUtil;
	/**
	 * Comment pool refilled at the start of each loadArticleFromJson call; entries already handed
	 * out are overwritten with the string "null" so that call never reuses them.
	 */
	public ArrayList<String> pinLunList;
	/**
	 * Icon names already given out by this instance; it is never cleared, so names stay distinct
	 * across every load on the instance.
	 */
	public ArrayList<String> iconImgList;
	public LoadDataUtil(Context context){
		this.context=context;
		iconImgList=new ArrayList<String>();
		
	}
	/**
	 * Returns the "intro" string, or null when the text is not a JSON object or lacks that key;
	 * the next two methods do the same for "name" and "inaword".
	 */
	public String loadIntroFromJson(String json){
		String intro=null;
		try {
			JSONObject jsonObj=new JSONObject(json);
			intro=jsonObj.getString("intro");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return intro;
	}
	public String loadNameFromJson(String json){
		String name=null;
		try {
			JSONObject jsonObj=new JSONObject(json);
			name=jsonObj.getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return name;
	}

	public String loadAWordFromJson(String json){
		String inaword=null;
		try {
			JSONObject jsonObj=new JSONObject(json);
			inaword=jsonObj.getString("inaword");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return inaword;
	}

	
	// json 读取数据
	public List<Catagory> loadCatagoryFromJson(String json){
		// Any exception here, including a missing "id" or "na" key, makes the whole call return
		// null, as does an empty "cl" array; a category whose articles fail to load keeps a null
		// article list instead.
		try{
			JSONObject jsonObj=new JSONObject(json);
			JSONArray cljs=jsonObj.getJSONArray("cl");
			if (cljs==null||cljs.length()<=0){
				return null;
			}
			List<Catagory> cat = new ArrayList<Catagory>();
			int len=cljs.length();
			for (int n=0; n<len; n++){
				JSONObject jCl = cljs.getJSONObject(n);
				Catagory cf=new Catagory();
				cf.setId(jCl.getInt("id"));
				cf.setName(jCl.getString("na"));
				// "if" is optional: a missing key throws inside this inner try and leaves the icon
				// name unset without dropping the category.
				try {
					String ro =jCl.getString("if");
					if (ro!=null){
						cf.setIconFileName(jCl.getString("if"));
					}
				}catch (Exception e){
				}
				List<Article> lf = loadArticleFromJson(jCl);
				cf.setArticles(lf);
				cat.add(cf);
			}
			return cat;
		}
		catch(Exception e){
			e.printStackTrace();
		}
        return null;
	}
	// json 读取文章
	public List<Article> loadArticleFromJson(JSONObject json){
		// A fresh PinLunUtil reloads the pool on every call, so comments are unique within one
		// category's articles, not across categories.
		pinLunUtil=new PinLunUtil(context);
		pinLunList=pinLunUtil.getSplitData();
		try{
			JSONArray ajs = json.getJSONArray("al");
			if (ajs==null||ajs.length()<=0){
				return null;
			}
			List<Article> alist = new ArrayList<Article>();
			int len=ajs.length();
			for (int n=0; n<len; n++){
				JSONObject jobj=ajs.getJSONObject(n);
				Article af=new Article();
				af.setId(jobj.getInt("ai"));
				af.setTitle(jobj.getString("ti"));
				af.setIntroduce(jobj.getString("in"));
				// cd, cn and vn are read as a group: if any one is missing, all three get random
				// values, even the ones that were present.
				try {
					af.setCd(jobj.getString("cd"));
					af.setCn(jobj.getString("cn"));
					af.setVn(jobj.getString("vn"));
				} catch (Exception e) {
					// Date is today minus 0 to 20 days cut to its first 10 characters
					// (yyyy-MM-dd), comments 0 to 3, views 200 to 1000; a Math.random() of 0.5
					// gives 10 days back, 2 comments and 600 views.
					af.setCd(getDateBeforeDays(getToday(),(int)Math.round(Math.random()*20)).substring(0,10));
					af.setCn(""+(int)Math.round(3*Math.random()));
					af.setVn(""+(int)(200+Math.round(Math.random()*800)));
				}
				try {
					if (jobj.getString("if")!=null){
						af.setIconFileName(jobj.getString("if"));
					}
				} catch (Exception e) {
				}
				af.setBoxState(0);
				af.setReadState(0);
				// Unlike "if", "af" is required; its absence throws to the outer catch and the
				// method returns null.
				af.setHtmlFileName(jobj.getString("af"));
				ArrayList<String> pinList=new ArrayList<String>();
				// Draws cn comments, so cn must parse as an integer or the method returns null;
				// each pick retries random indexes until it finds an entry not yet marked "null",
				// then marks it.
				for (int i=0;i<Integer.parseInt(af.getCn());i++){
					int t=getRandomId();
					String mPin=pinLunList.get(t);
					while(mPin.equals("null")){
						t=getRandomId();
						mPin=pinLunList.get(t);
					}
					pinList.add(mPin);
					pinLunList.set(t,"null");
				}
				//加载文章icon
				String article_icon_name;
				// getRandomId 12 gives a13.jpg; the name is redrawn until it is absent from
				// iconImgList.
				int t1=getRandomId();
				article_icon_name="a"+(t1+1)+".jpg";
				while(iconImgList.contains(article_icon_name)){
					t1=getRandomId();
					article_icon_name="a"+(t1+1)+".jpg";
				}
				iconImgList.add(article_icon_name);
				Log.i("mmd", article_icon_name);
				af.setArticleIconName(article_icon_name);
				af.setPinLunList(pinList);
				alist.add(af);
			}
			return alist;

		}
		catch(Exception e){
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Two digits t1 and t2, each redrawn until it is 0 to 3, times a multiplier i from 0 to 9, so
	 * results run 0 to 297 and are not uniform; t1 2, t2 1 and i 4 give 21 * 4 = 84, and i 0
	 * always gives 0.
	 */
	public int getRandomId(){
		int i=(int)(10*Math.random());
		int t1,t2;
		t1=(int)(10*Math.random());
		t2=(int)(10*Math.random());
		while(t1>3){
			t1=(int)(10*Math.random());
		}
		while(t2>3){
			t2=(int)(10*Math.random());
		}
		return ((t1*10)+t2)*i;
	}

	/**
	 * Looks up a drawable by name in the app's own package; Resources.getIdentifier returns 0 when
	 * none exists.
	 */
	public static int getDrawableId(Context context, String name){
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * Decodes an asset image and center-crops it to at most 80 by 80 pixels; the result is null if
	 * the asset cannot be opened or decoded.
	 */
	public static Drawable getArticleIcon(Context context, String imname){
		Drawable d=null;
		Mylog.i("tn", "asdfsdfas ---************"+imname);
		try (InputStream in=context.getResources().getAssets().open(imname)) {
			d=Drawable.createFromStream(in,"");
		} catch (IOException e) {

			e.printStackTrace();
			Mylog.i("tn","yichangle ----------------");
		}
		Drawable _d=null;
		if (d!=null){
			Bitmap bitmap=((BitmapDrawable)d).getBitmap();
			int _x=bitmap.getWidth();
			int _y=bitmap.getHeight();
			int _desi=80;
			// Both sides large enough: a 120x100 image is cropped to 80x80 starting at (20,10).
			if (_x>=_desi&&_y>=_desi){
				Bitmap _b=Bitmap.createBitmap(bitmap,getStartX(_x),getStartX(_y),_desi,_desi);
				_d=new BitmapDrawable(_b);
			}
			// 小于目标尺寸时原样使用
			else if (_x<_desi&&_y<_desi){
				_d=new BitmapDrawable(bitmap);
			}
			else if (_x<_desi||_y<_desi){
				if (_x<_desi){
					Bitmap _b=Bitmap.createBitmap(bitmap,0,getStartX(_y),_x,_desi);
					_d=new BitmapDrawable(_b);
				}
				else {
					Bitmap _b=Bitmap.createBitmap(bitmap,getStartX(_x),0,_desi,_y);
					_d=new BitmapDrawable(_b);
				}
			}
		}
		return _d;
	}

	/**
	 * Offset that centers an 80-pixel window in a side of length x, e.g. 100 gives 10; callers
	 * pass only sides of at least 80.
	 */
	public static int getStartX(int x){
		return (x-80)/2;
	}
	//获取系统时间;
	public static  String getToday() {
		// Uses the same pattern formatStringToDate expects, so the result can be fed straight into
		// getDateBeforeDays.
		String today;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currDate = new Date();
		today = formatter.format(currDate);
		return today;
	}

	/**
	 * Null input gives null, but text that does not parse gives an empty string, because the null
	 * Date passes through both helpers.
	 */
	public static  String getDateBeforeDays(String currDate, int components) {
		if (currDate == null)//为空，直接返回
			return null;

		Date dateCurr = formatStringToDate(currDate);
		Date datePre = getDateBeforeDays(dateCurr, components);
		return formatDateToString(datePre);
	}
	public static  String formatDateToString (Date date) {
		return formatDateToString(date, "yyyy-MM-dd HH:mm:ss");
	}
	/**
	 * Returns an empty string, never null, for a null date, a blank format or any formatting
	 * error.
	 */
	public static  String formatDateToString(Date date, String format) {
		String sDate = "";
		if (date == null || format.trim().equals(""))//为空，直接返回
			return sDate;

		try {
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			sDate = formatter.format(date);
		} catch (Exception e) {
		}
		return sDate;
	}
	/**
	 * Calendar.add steps back whole days and rolls over months and years; a negative components
	 * moves the date forward.
	 */
	public static Date getDateBeforeDays(Date currDate, int components) {
		Calendar c = Calendar.getInstance();
		if (currDate == null)//为空，直接返回
			return null;
		else {
			c = (Calendar) c.clone();
			c.setTime(currDate);
			c.add(Calendar.DATE, -components);
			return c.getTime();
		}
	}
	public static Date formatStringToDate(String strDate) {
		return formatStringToDate(strDate, "yyyy-MM-dd HH:mm:ss");
	}
	/**
	 * Failures are printed and yield null; SimpleDateFormat is lenient by default and may stop
	 * before the end of the text, so some malformed strings still parse.
	 */
	public static Date formatStringToDate(String strDate, String format) {
		if (strDate == null)//为空，直接返回
			return null;
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Date date = null;
		try {
			date = formatter.parse(strDate);
		} catch (Exception e) {

			System.err.println("Format string to date error!");
			e.printStackTrace();
		}
		return date;
	}
}
