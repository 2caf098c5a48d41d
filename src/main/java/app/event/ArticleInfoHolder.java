/*
 * Serializable holder for one Article behind a getter and setter; it is null until set.
 */
package app.event;

import app.article.Article;

import java.io.Serializable;

public class ArticleInfoHolder implements Serializable {

    private Article articleInfo;

    public Article getArticleInfo() {
        return articleInfo;
    }

    public void setArticleInfo(Article articleInfo) {
        this.articleInfo = articleInfo;
    }
}
