/*
 * Maps an integer order code to a new Entity that holds a label and two resource ints, one for the
 * selected state and one for the normal state. Each call builds a fresh object and keeps the given
 * code in mOrderType, so two codes that share a label still stay apart. Codes 0 to 19 are handled,
 * and any other code yields null.
 */
package com.zenritec.recite.widget.bean;

public class Entity {
    /**
     * getResource never sets fromLifeWord, so it stays false on every Entity built here.
     */
    public boolean fromLifeWord;
    public String text;
    /**
     * getResource always sets this together with resourceNormal, with the selected value first.
     */
    public int resourceSelect;
    public int resourceNormal;
    public int mOrderType;

    /**
     * Callers must check for null, because a negative code or one above 19 reaches the default
     * branch. Example: getResource(13) and getResource(1) get the same label and ints, but
     * mOrderType is 13 in the first and 1 in the second.
     */
    public static Entity getResource(int orderType) {
        Entity entity = new Entity();
        entity.mOrderType = orderType;
        switch (orderType) {
            case 0:
                entity.text = "编辑推荐";
                entity.resourceSelect = 2131232043;
                entity.resourceNormal = 2131232042;
                return entity;
            // Codes 1 and 13 share this label and both ints, and only mOrderType tells them apart.
            case 1:
            case 13:
                entity.text = "时间倒序";
                entity.resourceSelect = 2131231979;
                entity.resourceNormal = 2131231978;
                return entity;
            // Likewise, codes 2 and 12 share one label and pair of ints.
            case 2:
            case 12:
                entity.text = "时间正序";
                entity.resourceSelect = 2131231975;
                entity.resourceNormal = 2131231974;
                return entity;
            case 3:
                entity.text = "字母倒序";
                entity.resourceSelect = 2131232047;
                entity.resourceNormal = 2131232046;
                return entity;
            case 4:
                entity.text = "字母正序";
                entity.resourceSelect = 2131232033;
                entity.resourceNormal = 2131232032;
                return entity;
            case 5:
                entity.text = "随机排序";
                entity.resourceSelect = 2131232052;
                entity.resourceNormal = 2131232051;
                return entity;
            case 6:
                entity.text = "掌握度正序";
                entity.resourceSelect = 2131231753;
                entity.resourceNormal = 2131231752;
                return entity;
            case 7:
                entity.text = "掌握度倒序";
                entity.resourceSelect = 2131231761;
                entity.resourceNormal = 2131231760;
                return entity;
            case 8:
                entity.text = "错次正序";
                entity.resourceSelect = 2131232059;
                entity.resourceNormal = 2131232058;
                return entity;
            case 9:
                entity.text = "错次倒序";
                entity.resourceSelect = 2131232063;
                entity.resourceNormal = 2131232062;
                return entity;
            case 10:
                entity.text = "星标正序";
                entity.resourceSelect = 2131231957;
                entity.resourceNormal = 2131231956;
                return entity;
            case 11:
                entity.text = "星标倒序";
                entity.resourceSelect = 2131231961;
                entity.resourceNormal = 2131231960;
                return entity;
            case 14:
                entity.text = "听掌握度正序";
                entity.resourceSelect = 2131231730;
                entity.resourceNormal = 2131231729;
                return entity;
            case 15:
                entity.text = "听掌握度倒序";
                entity.resourceSelect = 2131231732;
                entity.resourceNormal = 2131231731;
                return entity;
            case 16:
                entity.text = "认掌握度正序";
                entity.resourceSelect = 2131231681;
                entity.resourceNormal = 2131231680;
                return entity;
            case 17:
                entity.text = "认掌握度倒序";
                entity.resourceSelect = 2131231683;
                entity.resourceNormal = 2131231682;
                return entity;
            case 18:
                entity.text = "说掌握度正序";
                entity.resourceSelect = 2131231937;
                entity.resourceNormal = 2131231936;
                return entity;
            case 19:
                entity.text = "说掌握度倒序";
                entity.resourceSelect = 2131231939;
                entity.resourceNormal = 2131231938;
                return entity;
            // An unknown code returns null, not an Entity with empty text.
            default:
                return null;
        }
    }
}
