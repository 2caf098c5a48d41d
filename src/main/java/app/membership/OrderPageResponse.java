/*
 * Gson model for one page of order records: the items on that page in pageResult, plus the page
 * size, the number of pages and the total record count that come with it. Each field is bound to
 * the JSON key named in its @SerializedName. Renaming a Java field therefore leaves the wire
 * format unchanged, but editing an annotation string changes which key is read. OrderItem
 * describes a single order and implements Serializable, which works because every one of its
 * fields is a String or a primitive.
 */
package app.membership;

import app.base2.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * When a key is absent from the JSON, Gson leaves the field at its Java default. pageResult then
 * stays null and the three counts stay 0, so a null list means the page carried no usable items
 * key.
 */
public class OrderPageResponse extends BaseModel {
    @SerializedName("pageResult")
    private List<OrderItem> pageResult;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("pageTotal")
    private int pageTotal;
    @SerializedName("recordTotal")
    private int recordTotal;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this object.
     */
    public List<OrderItem> getPageResult() {
        return pageResult;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getRecordTotal() {
        return recordTotal;
    }

    public void setPageResult(List<OrderItem> pageResult) {
        this.pageResult = pageResult;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setRecordTotal(int recordTotal) {
        this.recordTotal = recordTotal;
    }

    /**
     * Adding a field whose type is neither a primitive nor Serializable would make Java
     * serialization of this class fail. payAmount is kept as the string the server sends, with no
     * parsing here.
     */
    public static class OrderItem implements Serializable{
        @SerializedName("category")
        private int category;
        /**
         * effectDuration is a string, while effectTime and expireTime are longs; this class does
         * no conversion between them.
         */
        @SerializedName("effectDuration")
        private String effectDuration;
        @SerializedName("effectTime")
        private long effectTime;
        @SerializedName("expireTime")
        private long expireTime;
        /**
         * free and lifetime are plain ints and nothing here turns them into booleans, so callers
         * compare their numeric values.
         */
        @SerializedName("free")
        private int free;
        @SerializedName("lifetime")
        private int lifetime;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("payAmount")
        private String payAmount;
        @SerializedName("paySuccessTime")
        private long paySuccessTime;
        @SerializedName("productImg")
        private String productImg;
        @SerializedName("productName")
        private String productName;
        @SerializedName("quantity")
        private int quantity;

        public int getCategory() {
            return category;
        }

        public String getEffectDuration() {
            return effectDuration;
        }

        public long getEffectTime() {
            return effectTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public int getFree() {
            return free;
        }

        public int getLifetime() {
            return lifetime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public long getPaySuccessTime() {
            return paySuccessTime;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setEffectDuration(String effectDuration) {
            this.effectDuration = effectDuration;
        }

        public void setEffectTime(long effectTime) {
            this.effectTime = effectTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public void setLifetime(int lifetime) {
            this.lifetime = lifetime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPaySuccessTime(long paySuccessTime) {
            this.paySuccessTime = paySuccessTime;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
