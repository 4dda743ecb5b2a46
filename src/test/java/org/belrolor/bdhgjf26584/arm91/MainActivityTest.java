/*
 * Runs the featured screen under Robolectric. start builds the real activity, takes the
 * ExpandableListView that onCreate set as the content view, and pulls its adapter. Each test then
 * renders group and child views straight from that adapter and checks them against the bundled
 * data.json. The checks cover texts, icons, the collect toggle, clearing and the toast helper.
 */
package org.belrolor.bdhgjf26584.arm91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.belrolor.bdhgjf26584.arm91.bean.Article;
import org.belrolor.bdhgjf26584.arm91.commonlity.JingXuanExpandableListAdapter;
import org.belrolor.bdhgjf26584.arm91.commonlity.ShowUtill;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Launches the featured screen and works its rows as a reader would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ExpandableListView listView;
	private JingXuanExpandableListAdapter adapter;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setContentView places the list view as child 0 of the android.R.id.content frame.
		listView = (ExpandableListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		adapter = (JingXuanExpandableListAdapter) listView.getExpandableListAdapter();
	}

	/**
	 * A null convertView asks the adapter for a freshly built row instead of a recycled one.
	 */
	private View row(int group, int child) {
		return adapter.getChildView(group, child, false, null, listView);
	}

	private String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void showsCategoriesAndExpandsTheirArticles() {
		// Collapsed, the list counts only the three groups; expanding group 1 adds its three
		// articles, giving 3 + 3 = 6.
		assertEquals(3, listView.getCount());
		String[] names = { "自然", "历史", "科技" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], text(adapter.getGroupView(i, false, null, listView), R.id.group_view_textview));
		}
		listView.expandGroup(1);
		assertEquals(6, listView.getCount());
		assertEquals("造纸术的传播", text(row(1, 0), R.id.item_menu_text_title));
	}

	@Test
	public void articleRowShowsJsonValues() {
		View v = row(0, 0);
		assertEquals("彩虹是怎样形成的", text(v, R.id.item_menu_text_title));
		// The introduction text ends in three dots in both rows checked here.
		assertEquals("阳光照进空中的小水滴，经过折射和反射，分解成七种颜...", text(v, R.id.item_menu_text_essay));
		assertEquals("2", text(v, R.id.tv_plnum));
		assertEquals("536", text(v, R.id.tv_checknum));
		assertEquals("2026/11/02", text(v, R.id.tv_date));
		assertEquals("利用磁石指向南北的仪器。...", text(row(2, 0), R.id.item_menu_text_essay));
	}

	@Test
	public void articleIconsComeFromTheAssetOrImageLoader() throws InterruptedException {
		// The first article's icon is ready at once and cropped to 80x80, as getArticleIcon does
		// in the loader test.
		BitmapDrawable cropped = (BitmapDrawable) ((ImageView) row(0, 0).findViewById(R.id.item_menu_image)).getDrawable();
		assertEquals(80, cropped.getBitmap().getWidth());
		assertEquals(80, cropped.getBitmap().getHeight());

		// The second icon comes later through ImageLoader. The loop polls up to 100 times, 50 ms
		// apart (about 5 s), and idles the main looper each time so posted display work can run.
		ImageView loaded = (ImageView) row(0, 1).findViewById(R.id.item_menu_image);
		for (int i = 0; i < 100 && loaded.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(loaded.getDrawable());
		assertEquals(80, ((BitmapDrawable) loaded.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void collectButtonTogglesTheArticle() {
		// The assertSame below expects this very object in the application's category list, so the
		// toggle changes shared state.
		Article article = (Article) adapter.getChild(0, 1);
		View v = row(0, 1);
		v.findViewById(R.id.item_menu_btn_image).performClick();
		assertEquals(1, article.getBoxState());
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
		assertSame(((BaikeApplicaiton) activity.getApplication()).catagoryList.get(0).getArticles().get(1), article);
		// Re-rendering with the old row as convertView checks that the button background follows
		// boxState.
		View button = adapter.getChildView(0, 1, false, v, listView).findViewById(R.id.item_menu_btn_image);
		assertEquals(R.drawable.shoucang_press, shadowOf(button.getBackground()).getCreatedFromResId());

		button.performClick();
		assertEquals(0, article.getBoxState());
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		button = adapter.getChildView(0, 1, false, v, listView).findViewById(R.id.item_menu_btn_image);
		assertEquals(R.drawable.shoucang_normal, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void clearEmptiesTheListAndUpdateRedraws() {
		listView.expandGroup(0);
		// After clear the list view still reports its cached 6 (three groups plus group 0's three
		// children) until update notifies it.
		adapter.clear();
		assertEquals(0, adapter.getGroupCount());
		assertEquals(6, listView.getCount());
		adapter.update();
		assertEquals(0, listView.getCount());
	}

	@Test
	public void showToastIsShortAndCentred() {
		ShowUtill.showToast(activity, "你好");
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, toast.getGravity());
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
	}
}
