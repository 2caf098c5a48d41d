/*
 * Serializable menu node with an id, a name, a list of book ids and a list of child groups, so
 * groups can nest to any depth.
 */
package bookmenu;

import java.io.Serializable;
import java.util.List;

public class MenuGroup implements Serializable {

	/**
	 * The fixed serial version keeps serialized forms matching as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 585804991098099594L;
	private String menuId;
	private String menuName;
	private List<MenuGroup> menuList;
	private List<Integer> bookIds;

	public List<Integer> getBookIds() {
		return bookIds;
	}

	public String getMenuId() {
		return menuId;
	}

	public List<MenuGroup> getMenuList() {
		return menuList;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setBookIds(List<Integer> bookIds) {
		this.bookIds = bookIds;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public void setMenuList(List<MenuGroup> menuList) {
		this.menuList = menuList;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;

	}

}
