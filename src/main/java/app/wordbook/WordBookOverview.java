/*
 * Holds one word book's catalogue record. Room stores it as a row of word_book_overview, and Gson
 * reads it from JSON, whose keys differ from the field names wherever @SerializedName is set.
 * Fields marked @Ignore are not columns and only carry state set at run time. The book's place in
 * the catalogue is its menu_1 and menu_2 pair, which the is... predicates compare with fixed
 * literals to sort books into groups. The two static converters turn a record into the info and
 * detail beans, and both name the same per-book detail table through detailTableName.
 */
package app.wordbook;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.learn.bean.BookBanner;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;

import app.json.StringTypeAdapter;

import java.io.Serializable;
import java.util.List;

import app.plan.StudyPlan;

@Entity(tableName = "word_book_overview")
public class WordBookOverview implements Serializable {

    /**
     * Fixes the Java serialization identity of the class; changing it makes earlier serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6444573291770684521L;

    /**
     * These are compared against menu_2, not menu_1, by isLevel6, isLevel4, isCet46, isCetOrKaoyan
     * and getLevelCode.
     */
    public static final String LEVEL_SIX = "六级";
    public static final String LEVEL_FOUR = "四级";

    /**
     * isCetOrKaoyan leaves out 考研 books whose type is 2, and selectByMenu2AndType in the DAO
     * filters on this column.
     */
    @SerializedName("type")
    @ColumnInfo(name = "type")
    public int type;

    /**
     * Room primary key, so insertAll with REPLACE overwrites a stored row with the same id instead
     * of adding a second one. The id also goes into the detail table name and the sales URL.
     */
    @NonNull
    @PrimaryKey
    public String id;

    public String desc = "";

    /**
     * Many DAO queries keep only rows with bookStatus 10, but some do not, for example
     * countByMenu1 and selectByMenu2AndType.
     */
    public int bookStatus;

    /**
     * Stored in column book_order_describe but read from the JSON key defaultBookMenu; toBookInfo
     * hands this same list object to the info bean without copying it.
     */
    @ColumnInfo(name = "book_order_describe")
    @SerializedName("defaultBookMenu")
    private List<OrderOption> bookOrderDescribes;

    /**
     * buildSalesUrl sends menu1Id under the key menuId and menu2Id under menu2Id, and the DAO
     * returns distinct menu1Id values ordered by order_menu_1.
     */
    public int menu1Id;
    public int menu2Id;
    /**
     * Boxed so it can be null. The DAO list queries sort by it ascending and then by id, and
     * SQLite puts NULL first in an ascending sort, so books without a value come first.
     */
    @SerializedName("bottomOrder")
    @ColumnInfo(name = "bottom_order")
    public Integer bottom_order;
    /**
     * Read by both getRank and getOrderMenu2, and the DAO orders distinct menu_2 names by it.
     */
    @ColumnInfo(name = "order_menu_2")
    @SerializedName("orderMenu2")
    public int order_menu_2;
    public int modelType;

    /**
     * Only the JSON key is renamed, so the column keeps the field's own name;
     * selectShowDefaultSort reads it by book id.
     */
    @SerializedName("showDefaultSort")
    public int show_default_sort;

    /**
     * Every category predicate matches exact strings on menu_1 and menu_2. A null menu matches
     * none of them, because the literal's equals(null) is false.
     */
    @SerializedName("menu1")
    @ColumnInfo(name = "menu_1")
    public String menu_1;

    @SerializedName("orderMenu1")
    @ColumnInfo(name = "order_menu_1")
    public Integer order_menu_1;

    @SerializedName("menu2")
    @ColumnInfo(name = "menu_2")
    public String menu_2;

    public Integer level = 0;

    public String units;
    public String author;
    public String source;
    public String recommendation;

    @SerializedName("wordCount")
    @ColumnInfo(name = "word_count")
    public int wordCount = 0;

    /**
     * Must stay non-null for Room, hence the "" default. searchByName and searchVisibleByName
     * match and sort on this column.
     */
    @SerializedName("bookName")
    @NonNull
    @ColumnInfo(name = "book_name")
    public String bookName = "";

    @SerializedName(value = "md5Code")
    public String md5_code;

    /**
     * Gson reads this field through StringTypeAdapter instead of its default string handling, and
     * Room requires it to be non-null.
     */
    @JsonAdapter(StringTypeAdapter.class)
    @NonNull
    public String version;

    @SerializedName("coverUrl")
    public String cover_url;

    @Ignore
    public boolean isEmpty = false;

    @Ignore
    public transient int distance;

    @Ignore
    public boolean isInPlan = false;

    @Ignore
    public BookBanner mBookAction;

    public WordBookTag tag;

    @Ignore
    public StudyPlan mPlan;

    /**
     * The DAO's selectFree queries keep only rows whose charged value is not 1.
     */
    @SerializedName("charged")
    @ColumnInfo(name = "charged")
    public int charged;

    @SerializedName("salesUrl")
    @ColumnInfo(name = "sales_url")
    public String salesUrl;

    @SerializedName(value = "downloadUrl")
    public String download_url;

    @Ignore
    public int brushCompleCnt = -1;

    /**
     * The DAO's visible queries keep only rows where this is 1, along with bookStatus 10.
     */
    public int identityShow;

    public int identityOrder;

    /**
     * Copies the meta into a WordBookInfo with type fixed at 1. Unlike toBookDetail there is no
     * null check, so temp must not be null. A book without a tag gets tagId 4 and an empty tag
     * name through the getters. The bookOrderDescribes list is shared with the source, so a change
     * made through either object shows in both.
     */
    public static WordBookInfo toBookInfo(WordBookOverview temp) {
        WordBookInfo info = new WordBookInfo();
        info.id = temp.getId();
        info.coverUrl = temp.cover_url;
        info.name = temp.getBookName();

        info.tableName = detailTableName(temp.getId());

        info.wordCount = temp.getWordCount();
        info.type = 1;

        info.modelType = temp.getModelType();
        info.description = temp.getDesc();
        info.tagId = temp.getTagId();
        info.tagName = temp.getTagName();

        info.charged = temp.charged;
        info.salesUrl = temp.salesUrl;
        info.bookStatus = temp.bookStatus;
        info.bookOrderDescribes = temp.bookOrderDescribes;

        return info;
    }

    /**
     * The book as a practice/plan source (type 1, a word book), with the same meta as toBookInfo.
     * A null book gives null.
     */
    public static BookDetailBean toBookDetail(WordBookOverview book) {
        if (book == null) {
            return null;
        }
        // Fills fewer fields than toBookInfo: charged, salesUrl, bookStatus, order options and tag
        // name stay unset here, while the author is copied only here.
        BookDetailBean bean = new BookDetailBean(1, book.getId());
        bean.name = book.getBookName();
        bean.coverUrl = book.cover_url;
        bean.wordCount = book.getWordCount();
        bean.description = book.getDesc();
        bean.tableName = detailTableName(book.getId());
        bean.auther = book.getAuthor();
        bean.tagId = book.getTagId();
        return bean;
    }

    /**
     * The id is inserted as is, so id "b7" gives "word_book_b7_detail". Both converters call this,
     * so their table names always agree.
     */
    public static String detailTableName(String bookId) {
        return "word_book_" + bookId + "_detail";
    }

    public boolean isCet46() {
        return LEVEL_FOUR.equals(menu_2) || LEVEL_SIX.equals(menu_2);
    }

    /**
     * Widens isCet46 with 考研 books, except those whose type is 2. For example, menu_2 "考研" gives
     * true with type 1 and false with type 2, while "四级" gives true for any type.
     */
    public boolean isCetOrKaoyan() {
        return LEVEL_FOUR.equals(menu_2) || LEVEL_SIX.equals(menu_2) ||
                (isKaoyan() && getType() != 2);
    }
    /**
     * Each check compares menu_2 with a different literal, so at most one can match and the order
     * of checks does not change the result. For example, menu_2 "六级" gives "liuji", and any other
     * value, including null, gives "".
     */
    public String getLevelCode() {
        if (isLevel4())
            return "siji";
        if (isLevel6())
            return "liuji";
        if (isKaoyan())
            return "kaoyan";
        return "";
    }

    /**
     * 留学 或者是 特殊类型
     */
    public boolean isSpecialCategory() {
        // Both menu_1 and menu_2 must match one listed pair. The four 大学 pairs here also appear in
        // isPrimaryCategory, so such a book answers true to both predicates, and a caller testing
        // them in turn decides where it lands.
        return ("留学".equals(menu_1) && ("托福".equals(menu_2) || "SAT".equals(menu_2) ||
                "GMAT".equals(menu_2) || "雅思".equals(menu_2) || "GRE".equals(menu_2))) ||

                ("大学".equals(menu_1) && ("英专".equals(menu_2) || "考博".equals(menu_2) ||
                        "词组".equals(menu_2) || "教材".equals(menu_2))) ||

                ("综合".equals(menu_1) && "公共英语".equals(menu_2)) ||

                ("话题/行业".equals(menu_1) && ("医学".equals(menu_2) || "口笔译".equals(menu_2) ||
                        "法律".equals(menu_2) || "商务".equals(menu_2) || "金融财会".equals(menu_2) ||
                        "托业".equals(menu_2)));
    }

    /**
     * 初中 或者大学专科
     */
    public boolean isJuniorOrCollege() {
        // For example, menu_1 "初中" with menu_2 "人教版" gives true here, while "小学" with "人教版" gives
        // false here but true in isPrimaryCategory.
        return ("大学".equals(menu_1) && ("专科".equals(menu_2) || "成人本科".equals(menu_2))) ||

                ("初中".equals(menu_1) && ("译林版".equals(menu_2) || "仁爱版".equals(menu_2) ||
                        "沪教版".equals(menu_2) || "鲁教版".equals(menu_2) || "中考".equals(menu_2) ||
                        "北师大".equals(menu_2) || "冀教版".equals(menu_2) || "外研社".equals(menu_2) || "人教版".equals(menu_2)));
    }

    /**
     * 小学 或者大学 或者新概念 或者 综合 或者 话题
     */
    public boolean isPrimaryCategory() {
        // Names such as 北师大 and 人教版 appear under 小学 here and under 初中 in isJuniorOrCollege, so the
        // menu_1 test is what tells those books apart.
        return ("小学".equals(menu_1) && ("沪教版".equals(menu_2) || "MSE".equals(menu_2) ||
                "剑桥JOIN版".equals(menu_2) || "剑桥少儿".equals(menu_2) || "小升初".equals(menu_2) ||
                "北京版".equals(menu_2) || "湘少版".equals(menu_2) || "北师大".equals(menu_2) ||
                "鲁科版".equals(menu_2) || "冀教版".equals(menu_2) || "湘鲁版".equals(menu_2) ||
                "外研社".equals(menu_2) || "闽教版".equals(menu_2) || "人教版".equals(menu_2) ||
                "译林版".equals(menu_2))) ||

                ("大学".equals(menu_1) && ("英专".equals(menu_2) || "考博".equals(menu_2) ||
                        "词组".equals(menu_2) || "教材".equals(menu_2))) ||

                ("新概念".equals(menu_1) && "新概念".equals(menu_2)) ||

                ("综合".equals(menu_1) && ("完美之路".equals(menu_2) || "高频词".equals(menu_2) ||
                        "影视文学".equals(menu_2) || "新闻广播".equals(menu_2) || "词典".equals(menu_2) ||
                        "根缀".equals(menu_2) || "欧标".equals(menu_2))) ||

                ("话题/行业".equals(menu_1) && ("话题".equals(menu_2) || "计算机".equals(menu_2)));
    }

    public String getRecommendation() {
        return recommendation;
    }

    public String getMenu1() {
        return menu_1;
    }

    public String getMenu2() {
        return menu_2;
    }

    public String getId() {
        return this.id;
    }

    public List<OrderOption> getBookOrderDescribes() {
        return bookOrderDescribes;

    }

    public String getAuthor() {
        return author;
    }

    public int getWordCount() {
        return wordCount;
    }

    public String getUnits() {
        return units;
    }

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    public Integer getLevel() {
        return level;
    }

    // ComparatorUtils.CedictWordOrder (no callers) sorts by rank and headword: the book's order in
    // its menu and its name.
    public int getRank() {
        return order_menu_2;
    }

    public String getHeadword() {
        return bookName;
    }

    public boolean isLevel6() {
        return LEVEL_SIX.equals(menu_2);
    }

    public boolean isLevel4() {
        return LEVEL_FOUR.equals(menu_2);
    }

    public boolean isKaoyan() {
        return "考研".equals(menu_2);
    }

    /**
     * Tag ids 1, 2 and 3 count. A null tag gives false, which agrees with the fallback id 4 that
     * getTagId reports for a null tag.
     */
    public boolean isBasicTag() {
        return tag != null && (tag.id == 1 || tag.id == 2 || tag.id == 3);
    }

    public boolean isSeniorHigh() {
        return "高中".equals(menu_1);
    }

    public boolean isJuniorHigh() {
        return "初中".equals(menu_1);
    }

    public boolean isPrimarySchool() {
        return "小学".equals(menu_1);
    }

    /**
     * A school book: 小学, 初中 or 高中.
     */
    public boolean isK12() {
        return isPrimarySchool() || isJuniorHigh() || isSeniorHigh();
    }

    /**
     * A book for self-improvement rather than an exam. No file says which menus count; the general
     * (综合) menu is taken.
     */
    public boolean isSelfImprovement() {
        return "综合".equals(menu_1);
    }

    public boolean isConcept() {
        return "新概念".equals(menu_1);
    }

    public int getModelType() {
        return modelType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMd5Code() {
        return md5_code;
    }

    public String getSource() {
        return source;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMenu1Id(int menu1Id) {
        this.menu1Id = menu1Id;
    }

    public void setMenu2Id(int menu2Id) {
        this.menu2Id = menu2Id;
    }

    public int getMenu1Id() {
        return menu1Id;
    }

    public int getMenu2Id() {
        return menu2Id;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookOrderDescribes(List<OrderOption> bookOrderDescribes) {
        this.bookOrderDescribes = bookOrderDescribes;
    }

    public String getBookName() {
        return bookName;
    }

    public void setMd5Code(String md5Code) {
        this.md5_code = md5Code;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setMenu1(String menu1) {
        this.menu_1 = menu1;
    }

    public void setMenu2(String menu2) {
        this.menu_2 = menu2;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCoverUrl(String coverUrl) {
        this.cover_url = coverUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.download_url = downloadUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setShowDefaultSort(int show_default_sort) {
        this.show_default_sort = show_default_sort;
    }

    public int getShowDefaultSort() {
        return show_default_sort;
    }

    public void setDistance(int mDistance) {
        distance = mDistance;

    }

    public int getDistance() {
        return distance;
    }

    public WordBookTag getTag() {
        return tag;
    }

    public int getTagId() {
        // The 4 is only what callers see; the tag field itself stays null.
        return tag != null ? tag.id : 4;
    }

    public final String getTagName() {
        return tag != null ? tag.getName() : "";
    }

    public void setTag(WordBookTag tag) {
        this.tag = tag;
    }

    /**
     * Boxed and may be null, unlike getOrderMenu2, whose primitive defaults to 0. Unboxing a null
     * result into an int throws NullPointerException.
     */
    public Integer getOrderMenu1() {
        return order_menu_1;
    }

    public int getOrderMenu2() {
        return order_menu_2;
    }

    public Integer getBottomOrder() {
        return bottom_order;
    }

    public void setOrderMenu1(Integer order_menu_1) {
        this.order_menu_1 = order_menu_1;
    }

    public void setOrderMenu2(int order_menu_2) {
        this.order_menu_2 = order_menu_2;
    }

    public void setBottomOrder(Integer bottom_order) {
        this.bottom_order = bottom_order;
    }

    public int getCharged() {
        return charged;
    }

    /**
     * 构建购买页面的url
     */
    public String buildSalesUrl() {
        // Parameters are joined with "&", so salesUrl should already carry a query string. Values
        // are not URL-encoded, and a null salesUrl becomes the text "null". For example, salesUrl
        // "S?p=1", id "b7", menu1Id 3 and menu2Id 12 give "S?p=1&bookId=b7&menuId=3&menu2Id=12".
        StringBuilder sb = new StringBuilder();
        sb.append(salesUrl);
        sb.append("&bookId=");
        sb.append(id);
        sb.append("&menuId=");
        sb.append(menu1Id);
        sb.append("&menu2Id=");
        sb.append(menu2Id);

        return sb.toString();
    }

    public void setIdentityShow(int identityShow) {
        this.identityShow = identityShow;
    }

    public int getIdentityShow() {
        return identityShow;
    }

    public void setIdentityOrder(int identityOrder) {
        this.identityOrder = identityOrder;
    }

    public int getIdentityOrder() {
        return identityOrder;
    }

    public void setCharged(int charged) {
        this.charged = charged;
    }

    public void setSalesUrl(String salesUrl) {
        this.salesUrl = salesUrl;
    }

    public String getSalesUrl() {
        return salesUrl;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public String getDownloadUrl() {
        return download_url;
    }
}
