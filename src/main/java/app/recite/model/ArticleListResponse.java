/*
 * Response model holding the list of Article objects sent under the main_articles key, with a
 * plain getter and setter.
 */
package app.recite.model;

import app.article.Article;
import app.base2.BaseModel;

import java.util.List;

public class ArticleListResponse extends BaseModel {
    private List<Article> main_articles;

    public List<Article> getMain_articles() {
        return main_articles;
    }

    public void setMain_articles(List<Article> main_articles) {
        this.main_articles = main_articles;
    }
}
