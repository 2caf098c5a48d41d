/*
 * Turns an integer sort code into a display option made of a label and a selected and a normal
 * drawable. There are two lookup tables: getResource for word lists and getPlanResource for plans.
 * They share some codes but differ in which codes they accept and in the icons they use. Both
 * return null for any code they do not list, so callers must check for null.
 */
package resource;

import com.zenritec.recite.R;

public class SortOption {

    public String text;
    public int resourceSelect;
    public int resourceNormal;
    public int mOrderType;

    /**
     * Never set by the factories here, so it stays false unless a caller assigns it.
     */
    public boolean fromLifeWord;

    /**
     * Builds a new object on every call. mOrderType keeps the raw code even where two codes share
     * a case: 1 and 13 both give "time descending", and 2 and 12 both give "time ascending".
     */
    public static SortOption getResource(int type) {
        SortOption sortOption = new SortOption();
        sortOption.mOrderType = type;
        // Accepted codes are 1, 2, 3, 4, 8, 9, 12, 13 and 27. Codes 8 and 9 sort by mistake count,
        // ascending and descending.
        switch (type) {
            case 1:
            case 13:
                sortOption.text = "时间倒序";
                sortOption.resourceSelect = R.drawable.icon_time_desc_select;
                sortOption.resourceNormal = R.drawable.icon_time_desc_normal;
                break;
            case 2:
            case 12:
                sortOption.text = "时间正序";
                sortOption.resourceSelect = R.drawable.icon_time_asc_select;
                sortOption.resourceNormal = R.drawable.icon_time_asc_normal;
                break;
            case 4:
                sortOption.text = "字母正序";
                sortOption.resourceSelect = R.drawable.icon_word_asc_select;
                sortOption.resourceNormal = R.drawable.icon_word_asc_normal;
                break;
            case 3:
                sortOption.text = "字母倒序";
                sortOption.resourceSelect = R.drawable.icon_word_desc_select;
                sortOption.resourceNormal = R.drawable.icon_word_desc_normal;
                break;
            case 8:
                sortOption.text = "错次正序";
                sortOption.resourceSelect = R.drawable.icon_wrong_count_asc_select;
                sortOption.resourceNormal = R.drawable.icon_wrong_count_asc_normal;
                break;
            case 9:
                sortOption.text = "错次倒序";
                sortOption.resourceSelect = R.drawable.icon_wrong_count_desc_select;
                sortOption.resourceNormal = R.drawable.icon_wrong_count_desc_normal;
                break;
            // Code 27 has its own selected icon but reuses the ascending-alphabet normal icon.
            case 27:
                sortOption.text = "字母顺序";
                sortOption.resourceSelect = R.drawable.icon_word_order_select;
                sortOption.resourceNormal = R.drawable.icon_word_asc_normal;
                break;
            // The object allocated above is discarded and null is returned.
            default:
                return null;
        }
        return sortOption;
    }


    /**
     * The plan variant accepts 0, 1, 2, 3, 4, 5, 12, 13, 20 and 21. It adds random (5), earliest
     * favourited (20), latest favourited (21) and editor's pick (0), and drops 8, 9 and 27.
     */
    public static SortOption getPlanResource(int type) {
        SortOption sortOption = new SortOption();
        sortOption.mOrderType = type;
        switch (type) {
            case 1:
            case 13:
                sortOption.text = "时间倒序";
                sortOption.resourceSelect = R.drawable.icon_time_desc_select;
                sortOption.resourceNormal = R.drawable.icon_time_desc_normal;
                break;
            case 2:
            case 12:
                sortOption.text = "时间正序";
                sortOption.resourceSelect = R.drawable.icon_time_asc_select;
                sortOption.resourceNormal = R.drawable.icon_time_asc_normal;
                break;
            case 5:
                sortOption.text = "随机排序";
                sortOption.resourceSelect = R.drawable.random_order_selected;
                sortOption.resourceNormal = R.drawable.random_order_unselected;
                break;
            // Codes 3 and 4 keep the same labels as in getResource but use the alphabet_*
            // drawables instead.
            case 3:
                sortOption.text = "字母倒序";
                sortOption.resourceSelect = R.drawable.alphabet_up_order_selected;
                sortOption.resourceNormal = R.drawable.alphabet_up_order_unselected;
                break;
            case 4:
                sortOption.text = "字母正序";
                sortOption.resourceSelect = R.drawable.alphabet_down_order_selected;
                sortOption.resourceNormal = R.drawable.alphabet_down_order_unselected;
                break;
            case 20:
                sortOption.text = "最早收藏";
                sortOption.resourceSelect = R.drawable.collect_up_order_selected;
                sortOption.resourceNormal = R.drawable.collect_up_order_unselected;
                break;
            case 21:
                sortOption.text = "最晚收藏";
                sortOption.resourceSelect = R.drawable.collect_down_order_selected;
                sortOption.resourceNormal = R.drawable.collect_down_order_unselected;
                break;
            // Code 0 is valid only here: getPlanResource(0) gives editor's pick, while
            // getResource(0) returns null.
            case 0:
                sortOption.text = "编辑推荐";
                sortOption.resourceSelect = R.drawable.recommend_order_selected;
                sortOption.resourceNormal = R.drawable.recommend_order_unselected;
                break;
            default:
                return null;
        }
        return sortOption;
    }

}
