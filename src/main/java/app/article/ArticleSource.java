/*
 * Annotation type holding only int codes 1 to 7 for where an article was opened from.
 */
package app.article;

public @interface ArticleSource {
    int ARTICLE_FROM_LIST = 1;
    int ARTICLE_FROM_TOPIC = 2;
    int ARTICLE_FROM_BANNER = 3;
    int ARTICLE_FROM_HISTORY = 4;
    int ARTICLE_FROM_OTHER = 5;
    int ARTICLE_FROM_NOTE_LIST = 6;
    int ARTICLE_FROM_TAB_EXTEND = 7;
}
