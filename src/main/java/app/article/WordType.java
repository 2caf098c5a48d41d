package app.article;

import java.io.Serializable;

/**
 * One highlight filter choice (a word type): the id sent with the filter and the label shown.
 */
public class WordType implements Serializable {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
