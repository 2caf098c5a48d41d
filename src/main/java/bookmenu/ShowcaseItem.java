/*
 * Serializable display item holding an id, two resource ids (image and round header), a title and
 * a description. The constructor sets all five, and each one has its own getter and setter.
 */
package bookmenu;

import java.io.Serializable;

public class ShowcaseItem implements Serializable {

	public ShowcaseItem(int id, int imgRes,int roundHeaderRes, String title, String des){
		this.id = id;
		this.imgRes = imgRes;
		this.roundHeaderRes = roundHeaderRes;
		this.title = title;
		this.des = des;
	}
	private int imgRes;
	private int roundHeaderRes;
	private int id;
	private String title;
	private String des;
	public String getDes() {
		return des;
	}
	public int getId() {
		return id;
	}
	public int getImgRes() {
		return imgRes;
	}
	public int getRoundHeaderRes() {
		return roundHeaderRes;
	}
	public String getTitle() {
		return title;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImgRes(int imgRes) {
		this.imgRes = imgRes;
	}
	public void setRoundHeaderRes(int roundHeaderRes) {
		this.roundHeaderRes = roundHeaderRes;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
