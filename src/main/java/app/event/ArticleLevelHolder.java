/*
 * Groups an article id, an int level, a flag for whether the level changed, and an error message
 * into one mutable object. Every field is public and also has a getter and setter. Unset fields
 * keep Java defaults: null, 0 and false.
 */
package app.event;

/**
 * 文章等级
 */
public class ArticleLevelHolder {

    public String articleId;
    public int level;
    public boolean levelChanged;
    public String errorMsg;

    public String getArticleId() {
        return articleId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getLevel() {
        return level;
    }

    public boolean isLevelChanged() {
        return levelChanged;
    }

    public void setArticleId(String ariticleId) {
        this.articleId = ariticleId;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelChanged(boolean levelChanged) {
        this.levelChanged = levelChanged;
    }

}
