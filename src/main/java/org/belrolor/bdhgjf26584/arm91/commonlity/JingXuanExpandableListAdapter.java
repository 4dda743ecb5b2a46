/*
 * Feeds an expandable list whose groups show Catagory names and whose rows show Article summaries
 * with icon, title, counts, date, a shortened intro and a favourite toggle. Groups and children
 * sit in two parallel lists, and the child list needs one entry per group index because every
 * child lookup indexes it by group position. Rows reuse inflated views through holders kept in the
 * view tag. The favourite button flips an article's boxState, passes the group list to the
 * application object and redraws.
 */
package org.belrolor.bdhgjf26584.arm91.commonlity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.belrolor.bdhgjf26584.arm91.BaikeApplicaiton;
import org.belrolor.bdhgjf26584.arm91.R;
import org.belrolor.bdhgjf26584.arm91.bean.Article;
import org.belrolor.bdhgjf26584.arm91.bean.Catagory;
import org.belrolor.bdhgjf26584.arm91.bean.LoadDataUtil;
import org.belrolor.bdhgjf26584.arm91.bean.StrUtil;
import org.belrolor.bdhgjf26584.arm91.util.ApkConfig;

public class JingXuanExpandableListAdapter extends BaseExpandableListAdapter {
	
	// 存放数组
	private List<Catagory> superlist = new ArrayList<Catagory>();
	private List<List<Article>> childlist = new ArrayList<List<Article>>();
	private Activity context;
	private BaikeApplicaiton applicaiton;
    private boolean flag = false;
	public JingXuanExpandableListAdapter(Activity context) {
		this.context = context;
		applicaiton = (BaikeApplicaiton) context.getApplication();
	}
	/**
	 * Stores the given list itself, not a copy, so clear() later empties the caller's list too.
	 */
	public void addGroupData(List<Catagory> listGroup) {
		superlist = listGroup;
	}
	public void addChildData(List<List<Article>> listChild) {
		childlist = listChild;
	}
	@Override
	public int getGroupCount() {
		Log.i("sort", "*************************"+superlist.size());
		return superlist.size();
	}
	
	public void changeClickState(int tag){
		int len=getGroupCount();
		if (len>tag){
			for (int i=0;i<len;i++){
			}
		}
		
		
	}
	public void changeState(int groupPosition){
		
		
		int len=getGroupCount();
		if (len>groupPosition){
		for (int i=0;i<len;i++){
		}
		}
		if (flag ) {
		
			
		}

	}
	/**
	 * Empties both lists in place; update() must follow for the view to redraw.
	 */
	public void clear(){
		superlist.clear();
		childlist.clear();
	}
	public void update(){
		notifyDataSetChanged();
	}
	@Override
	public int getChildrenCount(int groupPosition) {

		List<Article> child = childlist.get(groupPosition);
		return child.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the category's toString() text, not the Catagory; getGroupView reads superlist
		// directly.
		Catagory catagory = superlist.get(groupPosition);
		return catagory.toString();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		List<Article> child = childlist.get(groupPosition);
		return child.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so they identify an item only while the lists keep their order.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Shared holders overwritten on every view call; each refers to the row being bound only
	 * during that call.
	 */
	private Hodle hodle = null;
	private HodleChild hodlechild = null;

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Catagory catagory = superlist.get(groupPosition);
		// A row is inflated only when no recycled view is given; its holder goes into the tag so
		// later calls skip the findViewById lookups.
		if (convertView == null) { 
			hodle = new Hodle();
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_view2, null);
			hodle.grid_im = (ImageView) convertView.findViewById(R.id.grid_im);
			hodle.lin_groupview = (LinearLayout) convertView.findViewById(R.id.lin_groupview);
			
			hodle.textview = (TextView) convertView
					.findViewById(R.id.group_view_textview);
			convertView.setTag(hodle);
		} else {
			hodle = (Hodle) convertView.getTag();
		}
		hodle.textview.setText(catagory.getName());
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		List<Article> child = childlist.get(groupPosition);
		final Article article =  child.get(childPosition);
		if (convertView == null) { 
			convertView = LayoutInflater.from(context).inflate(R.layout.item_menu, null);
			hodlechild = new HodleChild();
			hodlechild.image = (ImageView) convertView.findViewById(R.id.item_menu_image);
			hodlechild.item_menu_btn_image=(ImageView) convertView.findViewById(R.id.item_menu_btn_image);
			hodlechild.text_title = (TextView) convertView.findViewById(R.id.item_menu_text_title);
			hodlechild.text_essay = (TextView) convertView.findViewById(R.id.item_menu_text_essay);
			hodlechild.tv_plnum=(TextView) convertView.findViewById(R.id.tv_plnum);
			hodlechild.tv_checknum=(TextView) convertView.findViewById(R.id.tv_checknum);
			hodlechild.tv_date=(TextView) convertView.findViewById(R.id.tv_date);
			hodlechild.item_menu_linear=(RelativeLayout) convertView.findViewById(R.id.rel_wai);
			convertView.setTag(hodlechild);
			convertView.setBackgroundResource(R.drawable.ceitemselect);
		} else {
			hodlechild = (HodleChild) convertView.getTag();
		}

// Articles without an "if" file load their aN.jpg name from ApkConfig's icon path via ImageLoader;
// others use getArticleIcon's cropped asset and fall back to the same ImageLoader path when it
// returns null.
if (article.getIconFileName()==null){
	System.out.println(childPosition +"---------nulllw lw " );
	
		ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(context)+article.getArticleIconName(), hodlechild.image);
		Log.i("mmd",ApkConfig.getIconPath(context)+article.getArticleIconName());
}else{
	Drawable d = LoadDataUtil.getArticleIcon(context, article.getIconFileName());
	if (d!=null){
		hodlechild.image.setImageDrawable(d);
	}else{
		ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(context)+article.getArticleIconName(), hodlechild.image);
	}

}
		
		hodlechild.text_title.setText(article.getTitle());
		hodlechild.tv_plnum.setText(article.getCn());
		hodlechild.tv_checknum.setText(article.getVn());
		// Dashes become slashes, so yyyy-MM-dd shows as yyyy/MM/dd.
		hodlechild.tv_date.setText(article.getCd().replaceAll("-", "/"));
		// A new listener on each bind looks the article up again by the captured positions,
		// toggles boxState between 0 and 1 and redraws, so the star background below follows the
		// new state.
		hodlechild.item_menu_btn_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Article article =(Article) getChild(groupPosition, childPosition);
				if (article.getBoxState() == 0) {

					Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
					article.setBoxState(1);
					applicaiton.setCatagoryList(superlist);
					notifyDataSetChanged();
				} else {
					applicaiton.setCatagoryList(superlist);
					Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
					article.setBoxState(0);
					notifyDataSetChanged();
				}
			}
		});
		// Set on every bind because a recycled row keeps the background it showed before.
		if (article.getBoxState() == 1) {
			hodlechild.item_menu_btn_image.setBackgroundResource(R.drawable.shoucang_press);
		} else {
			hodlechild.item_menu_btn_image.setBackgroundResource(R.drawable.shoucang_normal);
		}

		// After StrUtil.replaceBlank, text over 25 characters is cut to 25 and "..." is appended
		// either way, so a 30-character intro shows its first 25 plus "...".
		String introduce=article.getIntroduce();
		introduce=StrUtil.replaceBlank(introduce);
		if (introduce.length()>25){
			introduce=introduce.substring(0,25);
			hodlechild.text_essay.setText(introduce+"...");
		}else{
			hodlechild.text_essay.setText(introduce+"...");
		}
		return convertView;
	}

	// 一级item
	class Hodle {
		public ImageView grid_im;
		public TextView textview;
		public LinearLayout lin_groupview;
	}
	// 二级item
	class HodleChild {
		private RelativeLayout item_menu_linear;
		private TextView tv_date;
		private TextView tv_checknum;
		private TextView tv_plnum;
		public ImageView item_menu_btn_image;
		private ImageView image;
		private TextView text_title;
		private TextView text_essay;
	}
	/**
	 * Same centering offset as LoadDataUtil.getStartX: (x - 80) / 2, so 100 gives 10.
	 */
	public int getStartX(int x){
		return (x-80)/2;
	}
}
