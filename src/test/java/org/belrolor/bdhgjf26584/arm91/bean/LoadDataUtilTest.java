/*
 * Unit tests, run under Robolectric with the application context, for LoadDataUtil and SaveUtil.
 * They cover app-info and category parsing, article icon cropping, and date formatting and
 * shifting. They also check drawable lookup by name and the choice of save paths between external
 * storage and the files directory.
 */
package org.belrolor.bdhgjf26584.arm91.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.belrolor.bdhgjf26584.arm91.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadDataUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final LoadDataUtil util = new LoadDataUtil(context);

	/**
	 * Builds one article object with keys ai, ti, in and af; extra is spliced in after af and must
	 * start with a comma. For example, article(3, "") gives {"ai":3,"ti":"t","in":"i","af":"f"}.
	 */
	private static String article(int id, String extra) {
		return "{\"ai\":" + id + ",\"ti\":\"t\",\"in\":\"i\",\"af\":\"f\"" + extra + "}";
	}

	@Test
	public void appInfoIsReadOrNull() {
		String json = "{\"name\":\"n\",\"intro\":\"i\",\"inaword\":\"w\"}";
		assertEquals("n", util.loadNameFromJson(json));
		assertEquals("i", util.loadIntroFromJson(json));
		assertEquals("w", util.loadAWordFromJson(json));
		// A missing key, invalid JSON or a different key each give null rather than an exception.
		assertNull(util.loadNameFromJson("{}"));
		assertNull(util.loadIntroFromJson("not json"));
		assertNull(util.loadAWordFromJson("{\"name\":\"n\"}"));
	}

	@Test
	public void badCategoriesGiveNull() {
		// Null comes back for an empty cl list, a missing cl key, and a category lacking either id
		// or na.
		assertNull(util.loadCatagoryFromJson("{\"cl\":[]}"));
		assertNull(util.loadCatagoryFromJson("{}"));
		assertNull(util.loadCatagoryFromJson("{\"cl\":[{\"na\":\"a\",\"al\":[]}]}"));
		assertNull(util.loadCatagoryFromJson("{\"cl\":[{\"id\":1,\"al\":[]}]}"));
	}

	@Test
	public void articlesGetCountsCommentsAndUniqueIcons() {
		StringBuilder al = new StringBuilder();
		// Articles 0 to 5 carry a date, comment count 3 and view count 7; article 6 has none, and
		// article 7 only an old date and count 9.
		for (int i = 0; i < 6; i++) {
			al.append(article(i, ",\"cd\":\"2026-01-0" + (i + 1) + "\",\"cn\":\"3\",\"vn\":\"7\"")).append(',');
		}
		al.append(article(6, "")).append(',').append(article(7, ",\"cd\":\"2020-01-01\",\"cn\":\"9\""));
		// Both categories reuse the same eight articles, so icon uniqueness is checked across 16
		// articles.
		String json = "{\"cl\":[{\"id\":1,\"na\":\"a\",\"al\":[" + al + "]},{\"id\":2,\"na\":\"b\",\"al\":[" + al + "]}]}";
		List<Catagory> cats = util.loadCatagoryFromJson(json);
		assertEquals("a", cats.get(0).getName());
		Set<String> icons = new HashSet<String>();
		for (Catagory c : cats) {
			Set<String> comments = new HashSet<String>();
			for (Article a : c.getArticles()) {
				// The pattern allows a1.jpg to a299.jpg, and the set add fails on any repeated
				// icon.
				assertTrue(a.getArticleIconName().matches("a([1-9]|[1-9][0-9]|[12][0-9][0-9])\\.jpg"));
				assertTrue(icons.add(a.getArticleIconName()));
				// Each article gets as many comments as its cn says, and no comment repeats within
				// one category.
				assertEquals(Integer.parseInt(a.getCn()), a.pinLunList.size());
				for (String p : a.pinLunList) {
					assertTrue(p, comments.add(p));
				}
			}
			assertEquals("2026-01-01", c.getArticles().get(0).getCd());
			assertEquals("7", c.getArticles().get(0).getVn());
			// Articles 6 and 7 get generated values: a date 0 to 20 days back, at most 3 comments
			// and 200 to 1000 views. Article 7's own old date and count of 9 are replaced.
			for (Article a : c.getArticles().subList(6, 8)) {
				long days = (System.currentTimeMillis() - LoadDataUtil.formatStringToDate(a.getCd(), "yyyy-MM-dd").getTime()) / 86400000L;
				assertTrue(a.getCd(), days >= 0 && days <= 20);
				assertTrue(Integer.parseInt(a.getCn()) <= 3);
				int vn = Integer.parseInt(a.getVn());
				assertTrue(vn >= 200 && vn <= 1000);
			}
		}
	}

	@Test
	public void articleIconIsCroppedOrNull() {
		// An existing icon asset comes back as an 80x80 drawable, and a missing one gives null.
		Drawable icon = LoadDataUtil.getArticleIcon(context, "big.jpg");
		assertEquals(80, icon.getIntrinsicWidth());
		assertEquals(80, icon.getIntrinsicHeight());
		assertNull(LoadDataUtil.getArticleIcon(context, "missing.jpg"));
	}

	@Test
	public void datesFormatParseAndShift() {
		assertTrue(LoadDataUtil.getToday().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// Shifting crosses a month end: one day before the first of a month lands on the last of
		// the month before, with the time kept. Null input gives null, and an unparseable string
		// gives an empty string.
		assertEquals("2026-02-28 10:00:00", LoadDataUtil.getDateBeforeDays("2026-03-01 10:00:00", 1));
		assertNull(LoadDataUtil.getDateBeforeDays((String) null, 1));
		assertEquals("", LoadDataUtil.getDateBeforeDays("2026/03/01", 1));
		Date d = LoadDataUtil.formatStringToDate("2026-03-01 10:00:00");
		// The Date overload moves back 10 days, and formatting without a pattern yields the
		// yyyy-MM-dd HH:mm:ss form.
		assertEquals("2026-02-19 10:00:00", LoadDataUtil.formatDateToString(LoadDataUtil.getDateBeforeDays(d, 10)));
		assertNull(LoadDataUtil.getDateBeforeDays((Date) null, 1));
		assertNull(LoadDataUtil.formatStringToDate("x"));
		assertEquals("", LoadDataUtil.formatDateToString(null));
		// Both a blank pattern and the pattern q format to an empty string.
		assertEquals("", LoadDataUtil.formatDateToString(d, " "));
		assertEquals("", LoadDataUtil.formatDateToString(d, "q"));
	}

	@Test
	public void drawableIdByName() {
		assertEquals(R.drawable.shoucang_press, LoadDataUtil.getDrawableId(context, "shoucang_press"));
		assertEquals(0, LoadDataUtil.getDrawableId(context, "nothing"));
	}

	@Test
	public void savePathsPreferTheSdcard() {
		// When storage is mounted, every path sits under .newbaike on external storage, and the
		// package-name variant nests the file under the folder p.
		String sd = Environment.getExternalStorageDirectory() + "/.newbaike/";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(sd + "p/f", SaveUtil.getAbPackageNamePropertiesFileName(context, "p", "f"));
		assertEquals(sd + "f", SaveUtil.getAbPropertiesFileName(context, "f"));
		assertEquals(sd + ".newbaike.dat", SaveUtil.getAbDbFileName(context));
		assertEquals(sd + "f", SaveUtil.getAbObjectFileName(context, "f"));
		// When storage is unmounted, all four fall back to the files directory, and the package
		// folder is dropped.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		String files = context.getFilesDir() + "/";
		assertEquals(files + "f", SaveUtil.getAbPackageNamePropertiesFileName(context, "p", "f"));
		assertEquals(files + "f", SaveUtil.getAbPropertiesFileName(context, "f"));
		assertEquals(files + ".newbaike.dat", SaveUtil.getAbDbFileName(context));
		assertEquals(files + "f", SaveUtil.getAbObjectFileName(context, "f"));
	}
}
