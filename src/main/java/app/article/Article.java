/*
 * Holds one article's metadata as plain mutable fields with getters and setters, serializable as a
 * whole through java.io.Serializable. It links to its per-level lessons through default_article
 * and the level_articles list of Lesson objects, and ArticleCollection and ArticleListData hold
 * lists of it. Identity rests on main_id alone: equals and hashCode read nothing else, so two
 * instances that share a main_id but differ in title, read state or anything else count as one
 * entry in a HashSet or as one HashMap key.
 */
package app.article;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Article implements Serializable {
    private String author;
    private String auto_pub_date;
    /**
     * The Lesson picked as default among the per-level lessons; it is a separate reference, and
     * nothing here checks that it also appears in level_articles.
     */
    private Lesson default_article;
    private String default_idx;
    private String default_level_name;
    private String history_id;
    private String html;
    private String label;
    private List<Lesson> level_articles;
    private String main_id;
    private int order;
    private String publish_time;
    private int read_finished;
    private long read_time;
    /**
     * Has a getter but no setter in this class, so none of the methods here change it from its
     * default of 0.
     */
    private int remark_count;
    private String source;
    private List<String> tags;
    private String thumb_img;
    private String title;
    private String type;

    /**
     * Equality compares main_id only. This instance's main_id must be non-null because it is
     * dereferenced; a null main_id on the other instance just yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of any subclass is never equal to a
        // plain Article.
        if (o == null || getClass() != o.getClass()) return false;
        Article article = (Article) o;
        return main_id.equals(article.main_id);
    }

    public String getAuthor() {
        return author;
    }

    public String getAuto_pub_date() {
        return auto_pub_date;
    }

    public Lesson getDefault_article() {
        return default_article;
    }

    public String getDefault_idx() {
        return default_idx;
    }

    public String getDefault_level_name() {
        return default_level_name;
    }

    public String getHistory_id() {
        return history_id;
    }

    public String getHtml() {
        return html;
    }

    public String getLabel() {
        return label;
    }

    public List<Lesson> getLevel_articles() {
        return level_articles;
    }

    public String getMain_id() {
        return main_id;
    }

    public int getOrder() {
        return order;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getRead_finished() {
        return read_finished;
    }

    public long getRead_time() {
        return read_time;
    }

    public int getRemark_count() {
        return remark_count;
    }

    public String getSource() {
        return source;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Hashes main_id only, matching equals; Objects.hash accepts null, so a null main_id hashes
     * without error even though equals on that instance would throw.
     */
    @Override
    public int hashCode() {
        return Objects.hash(main_id);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuto_pub_date(String auto_pub_date) {
        this.auto_pub_date = auto_pub_date;
    }

    public void setDefault_article(Lesson default_article) {
        this.default_article = default_article;
    }

    public void setDefault_idx(String default_idx) {
        this.default_idx = default_idx;
    }

    public void setDefault_level_name(String default_level_name) {
        this.default_level_name = default_level_name;
    }

    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel_articles(List<Lesson> level_articles) {
        this.level_articles = level_articles;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setRead_finished(int read_finished) {
        this.read_finished = read_finished;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
