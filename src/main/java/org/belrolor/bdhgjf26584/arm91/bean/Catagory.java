/*
 * Holds one category: its id, display name, icon file name and the article list that the featured
 * screen shows as the group's children.
 */
package org.belrolor.bdhgjf26584.arm91.bean;

import java.util.List;

public class Catagory {
	private int id;
	private String name;
	private String iconFileName;
	private List<Article> articles;
	public void setId(int id){
		this.id=id;
	}
	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name=name;
	}
	public void setIconFileName(String iconFileName){
		this.iconFileName=iconFileName;
	}
	public List<Article> getArticles(){
		return articles;
	}
	public void setArticles(List<Article> articles){
		this.articles=articles;
	}
}
