/*
 * Reads assets/data.json as UTF-8 text and parses it into categories with LoadDataUtil. The
 * categories become the adapter's groups and each category's article list becomes that group's
 * children. A new ExpandableListView with that adapter becomes the whole content view.
 */
package org.belrolor.bdhgjf26584.arm91;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.belrolor.bdhgjf26584.arm91.bean.Article;
import org.belrolor.bdhgjf26584.arm91.bean.Catagory;
import org.belrolor.bdhgjf26584.arm91.bean.LoadDataUtil;
import org.belrolor.bdhgjf26584.arm91.commonlity.JingXuanExpandableListAdapter;

/**
 * Featured screen: the categories of assets/data.json and their articles.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stays empty if the asset cannot be opened or read, because the exception is only
		// printed; parsing still runs.
		String json="";
		try (InputStream in=getAssets().open("data.json")) {
			json=new String(in.readAllBytes(), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		List<Catagory> catagories=new LoadDataUtil(this).loadCatagoryFromJson(json);
		// Entry i holds the articles of category i, so children line up with the group order given
		// to the adapter.
		List<List<Article>> articles=new ArrayList<List<Article>>();
		for (Catagory c : catagories){
			articles.add(c.getArticles());
		}
		JingXuanExpandableListAdapter adapter=new JingXuanExpandableListAdapter(this);
		adapter.addGroupData(catagories);
		adapter.addChildData(articles);
		ExpandableListView listView=new ExpandableListView(this);
		listView.setAdapter(adapter);
		setContentView(listView);
	}
}
