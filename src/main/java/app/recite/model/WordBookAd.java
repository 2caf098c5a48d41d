/*
 * List entry pairing a title and ad text with the WordBookOverview it refers to. It extends
 * ListItem and implements MultiItemEntity so it can sit among other item types in one multi-type
 * adapter list.
 */
package app.recite.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.home.feed.ListItem;
import app.wordbook.WordBookOverview;

import java.io.Serializable;

public class WordBookAd extends ListItem implements Serializable, MultiItemEntity {

    private String adContent;
    private String title;
    private WordBookOverview wordBook;

    public String getAdContent() {
        return adContent;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    public String getTitle() {
        return title;
    }

    public WordBookOverview getWordBook() {
        return wordBook;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWordBook(WordBookOverview wordBook) {
        this.wordBook = wordBook;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
