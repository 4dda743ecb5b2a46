/*
 * Holds one article as loaded from the JSON data: text fields, icon names, two integer states and
 * a list of comment strings. Id, readState and htmlFileName can only be set, since they have no
 * getters.
 */
package org.belrolor.bdhgjf26584.arm91.bean;

import java.util.ArrayList;

public class Article {
	private int id;
	private String title;
	private String introduce;
	/**
	 * Date text; the loader tests parse it with the pattern yyyy-MM-dd.
	 */
	private String cd;
	/**
	 * Comment count kept as text; the loader tests expect it to parse to the size of pinLunList.
	 */
	private String cn;
	/**
	 * View count kept as text; the loader tests expect 200 to 1000 when it is generated.
	 */
	private String vn;
	private String iconFileName;
	/**
	 * Collect flag: the screen test expects 1 after one press of the collect button and 0 after a
	 * second.
	 */
	private int boxState;
	private int readState;
	private String htmlFileName;
	private String articleIconName;
	/**
	 * Package-visible with no getter; the loader tests read it directly, one comment per entry.
	 */
	ArrayList<String> pinLunList;
	public void setId(int id){
		this.id=id;
	}
	public String getTitle(){
		return title;
	}
	public void setTitle(String title){
		this.title=title;
	}
	public String getIntroduce(){
		return introduce;
	}
	public void setIntroduce(String introduce){
		this.introduce=introduce;
	}
	public String getCd(){
		return cd;
	}
	public void setCd(String cd){
		this.cd=cd;
	}
	public String getCn(){
		return cn;
	}
	public void setCn(String cn){
		this.cn=cn;
	}
	public String getVn(){
		return vn;
	}
	public void setVn(String vn){
		this.vn=vn;
	}
	public String getIconFileName(){
		return iconFileName;
	}
	public void setIconFileName(String iconFileName){
		this.iconFileName=iconFileName;
	}
	public int getBoxState(){
		return boxState;
	}
	public void setBoxState(int boxState){
		this.boxState=boxState;
	}
	public void setReadState(int readState){
		this.readState=readState;
	}
	public void setHtmlFileName(String htmlFileName){
		this.htmlFileName=htmlFileName;
	}
	public String getArticleIconName(){
		return articleIconName;
	}
	public void setArticleIconName(String articleIconName){
		this.articleIconName=articleIconName;
	}
	public void setPinLunList(ArrayList<String> pinLunList){
		this.pinLunList=pinLunList;
	}
}
