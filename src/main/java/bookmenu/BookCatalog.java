/*
 * Serializable holder for a catalog: a list of book tags, one identity menu group and a list of
 * menu groups, each with a plain getter and setter.
 */
package bookmenu;

import java.io.Serializable;
import java.util.List;

public class BookCatalog implements Serializable {

	private List<BookTag> bookList;
	private MenuGroup identityMenu;
	private List<MenuGroup> menuList;

	public List<BookTag> getBookList() {
		return bookList;
	}

	public MenuGroup getIdentityMenu() {
		return identityMenu;
	}

	public List<MenuGroup> getMenuList() {
		return menuList;
	}

	public void setBookList(List<BookTag> bookList) {
		this.bookList = bookList;
	}

	public void setIdentityMenu(MenuGroup identityMenu) {
		this.identityMenu = identityMenu;
	}

	public void setMenuList(List<MenuGroup> menuList) {
		this.menuList = menuList;
	}

}
