/*
 * Serializable description of one famous picture. It holds its id, display colour, Chinese and
 * English names and descriptions, image URL, author name and avatar, and pixel size. It also has
 * the ordered list of fragments and ordering, visibility and view-count fields. Creation and
 * update times pass through LongTypeAdapter when Gson reads them. CollectSummary and CollectTask
 * embed it, and the client can flag it with isCollecting independently of the other fields.
 */
package collect;

import app.json.LongTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.List;

public class FamousPic implements Serializable
{
    /**
     * Primitive int, so a missing JSON value leaves it at 0, not null.
     */
    private int pic_id;

    private String color_value;
    private String pic_name_cn;
    private String pic_name_en;
    private String pic_desc_cn;
    private String pic_desc_en;
    private String pic_url;
    private String author_name;
    private String author_avatar;
    /**
     * Width and height are plain ints with no range check; either may be 0 when absent from the
     * data.
     */
    private int width;
    private int height;

    /**
     * List of fragment integers kept in the order supplied; the getter returns it without copying,
     * and it stays null unless it is set or present in the JSON.
     */
    private List<Integer> fragment_rand_set;

    /**
     * orders, show_status and viewed are stored as received, with no meaning applied to their
     * values in this class.
     */
    private int orders;

    private int show_status;

    private int viewed;

    /**
     * Both timestamps are read through LongTypeAdapter, so their JSON form is whatever that
     * adapter accepts rather than Gson's default long parsing.
     */
    @JsonAdapter(LongTypeAdapter.class)
    private long create_time;

    @JsonAdapter(LongTypeAdapter.class)
    private long update_time;

    /**
     * Starts false on construction. Only setCollecting changes it in this class, and it is
     * independent of every other field.
     */
    private boolean isCollecting = false;

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getColor_value() {
        return color_value;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<Integer> getFragment_rand_set() {
        return fragment_rand_set;
    }

    public int getHeight() {
        return height;
    }

    public int getOrders() {
        return orders;
    }

    public String getPic_desc_cn() {
        return pic_desc_cn;
    }

    public String getPic_desc_en() {
        return pic_desc_en;
    }

    public int getPic_id() {
        return pic_id;
    }

    public String getPic_name_cn() {
        return pic_name_cn;
    }

    public String getPic_name_en() {
        return pic_name_en;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getShow_status() {
        return show_status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getViewed() {
        return viewed;
    }

    public int getWidth() {
        return width;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setColor_value(String color_value) {
        this.color_value = color_value;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFragment_rand_set(List<Integer> fragment_rand_set) {
        this.fragment_rand_set = fragment_rand_set;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPic_desc_cn(String pic_desc_cn) {
        this.pic_desc_cn = pic_desc_cn;
    }

    public void setPic_desc_en(String pic_desc_en) {
        this.pic_desc_en = pic_desc_en;
    }

    public void setPic_id(int pic_id) {
        this.pic_id = pic_id;
    }

    public void setPic_name_cn(String pic_name_cn) {
        this.pic_name_cn = pic_name_cn;
    }

    public void setPic_name_en(String pic_name_en) {
        this.pic_name_en = pic_name_en;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Accessor is named isCollecting and the setter setCollecting, so bean-style tools see a
     * property called collecting even though the field is isCollecting.
     */
    public boolean isCollecting() {
        return isCollecting;
    }

    public void setCollecting(boolean collecting) {
        isCollecting = collecting;
    }
}
