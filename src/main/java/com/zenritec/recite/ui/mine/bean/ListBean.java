package com.zenritec.recite.ui.mine.bean;

/**
 * Describes one list row by an item type, text given as a resource id or a literal string, an
 * image resource id and an id. Instances are made only through Builder. Its chained setters fill
 * the builder's own fields, and build copies them into a new ListBean. Unset values stay 0 or
 * null.
 */
public class ListBean {

    public int itemType;
    public int textId;
    public String textStr;
    public int imageId;
    public int id;

    /**
     * Copies every field at call time, so later changes to the builder do not reach this bean. One
     * builder can therefore produce several independent beans.
     */
    private ListBean(Builder builder){
        this.textStr = builder.textStr;
        this.textId = builder.textId;
        this.imageId = builder.imageId;
        this.itemType = builder.itemType;
        this.id = builder.id;
    }

    public int getImageId() {
        return imageId;
    }

    public int getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public int getTextId() {
        return textId;
    }

    public String getTextStr() {
        return textStr;
    }

    public static class Builder {
        public int itemType;
        public int textId;
        public String textStr;
        public int imageId;
        public int id;

        public Builder itemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder textId(int stringId) {
            this.textId = stringId;
            return this;
        }

        public Builder textStr(String stringValue){
            this.textStr = stringValue;
            return this;
        }

        public Builder imageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public ListBean build(){
            return new ListBean(this);
        }
    }

}
