/*
 * Word book overview extended with a tag name, a tag order and a word book order, exposed both as
 * public fields and through accessors.
 */
package bookmenu;

import app.wordbook.WordBookOverview;

public class BookTag extends WordBookOverview{

	public String	bookTagName;
	public int bookTagOrder;
	public int	wordBookOrder;
	public String getBookTagName() {
		return bookTagName;
	}
	public int getBookTagOrder() {
		return bookTagOrder;
	}

	public int getWordBookOrder() {
		return wordBookOrder;
	}

	public void setBookTagName(String bookTagName) {
		this.bookTagName = bookTagName;
	}

	public void setBookTagOrder(int bookTagOrder) {
		this.bookTagOrder = bookTagOrder;
	}

	public void setWordBookOrder(int wordBookOrder) {
		this.wordBookOrder = wordBookOrder;
	}


}
