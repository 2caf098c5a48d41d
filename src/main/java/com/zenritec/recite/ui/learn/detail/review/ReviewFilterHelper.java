/*
 * Builds the option lists for a word-list filter dialog and writes the chosen options back into a
 * PracticeResource. The resolve methods turn the resource's id and belongType into an integer
 * display type. Each add method appends DisplayBean entries to the caller's list and pre-marks
 * them as selected from one field of the resource. It does this either by bitmask test or by exact
 * match. applySelection then reads that same list, with its selected flags as they are at that
 * point, and stores the result in the field that matches the display type. It returns whether that
 * field changed, so the caller can skip a reload when it did not.
 */
package com.zenritec.recite.ui.learn.detail.review;

import com.zenritec.recite.R;
import com.zenritec.recite.net.bean.primary.UnitInfoResponse;
import com.torlalin.enviornment.utils.GsonUtils;

import app.wordbook.PracticeResource;

import java.util.List;

/**
 * Holds only static methods and no fields, so every call depends only on its arguments and the
 * PracticeResource it mutates.
 */
public class ReviewFilterHelper {
    
    /**
     * Every value this returns, 1 to 7, lands in the shared ordering branch of applySelection,
     * which writes extraInt2 into the resource's order. A null resource id throws
     * NullPointerException, because Java's string switch calls hashCode on the selector.
     */
    public static int resolveDisplayType(PracticeResource resource) {
        switch (resource.getResourceId()) {
            // 熟词
            case "ic_master":
                return 7;
            // 已学
            case "id_learnt":
                return 6;
            // 当天学习
            case "id_record":
                return 3;
            // 错词
            case "id_wrong":
                return 4;
            // 待学
            case "id_prepare":
                return 5;
            // 复习 || 普通学习
            default:
                // Any id not listed falls through here. belongType 1 (a book) gives 2, any other belongType
                // gives 1.
                return resource.getBelongType() == 1 ?
                        2 : 1;
        }
    }
    
    /**
     * Uses the same id-to-case layout as resolveDisplayType, but the codes are in the 8 to 16
     * range and select the field-specific branches of applySelection. For example, "id_wrong"
     * gives 11 (wrongCountScope), and the default with belongType 1 gives 9 (rygType bitmask).
     */
    public static int resolveDisplayTypeLegacy(PracticeResource resource) {
        switch (resource.getResourceId()) {
            // 熟词
            case "ic_master":
                return 16;
            // 已学
            case "id_learnt":
                // Code 14 shares the rygType bitmask branch with 8 and 9 in applySelection.
                return 14;
            // 当天学习
            case "id_record":
                return 10;
            // 错词
            case "id_wrong":
                return 11;
            // 待学
            case "id_prepare":
                return 12;
            // 复习 || 普通学习
            default:
                return resource.getBelongType() == 1 ?
                        9 : 8;
        }
    }
    
    /**
     * This differs from resolveDisplayTypeLegacy only for "id_learnt".
     */
    public static int resolveDisplayTypeAlt(PracticeResource resource) {
        switch (resource.getResourceId()) {
            // 熟词
            case "ic_master":
                return 16;
            // 已学
            case "id_learnt":
                // Code 13 routes applySelection to the timeScope branch, where the last selected
                // entry's extraInt is stored as a single value.
                return 13;
            // 当天学习
            case "id_record":
                return 10;
            // 错词
            case "id_wrong":
                return 11;
            // 待学
            case "id_prepare":
                return 12;
            // 复习 || 普通学习
            default:
                return resource.getBelongType() == 1 ?
                        9 : 8;
        }
    }
    
    /**
     * This also differs only for "id_learnt" from the two methods above, and none of the three
     * resolve methods ever returns 17 or 18.
     */
    public static int resolveDisplayTypeAltTwo(PracticeResource resource) {
        switch (resource.getResourceId()) {

            // 熟词
            case "ic_master":
                return 16;
            // 已学
            case "id_learnt":
                // Code 15 routes applySelection to the reviewingType branch, which pairs with the
                // 0/1 entries built by addCurrentBookOptions.
                return 15;
            // 当天学习
            case "id_record":
                return 10;
            // 错词
            case "id_wrong":
                return 11;
            // 待学
            case "id_prepare":
                return 12;
            // 复习 || 普通学习
            default:
                return resource.getBelongType() == 1 ?
                        9 : 8;
        }
    }
    
    /**
     * The caller must pass the display type that matches the add method used to fill data. Each
     * branch reads either extraInt or extraInt2 from that method's entries, so a mismatch writes
     * the wrong values into the wrong field. It returns true only when the targeted field ends up
     * different from its prior value, and any unhandled type returns false with nothing written.
     */
    public static boolean applySelection(int displayType, List<GymSourceFilterDialog.DisplayBean> data, PracticeResource resource) {
        switch (displayType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // 各种模块的排序方式
                int preOrder = resource.getOrder();
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        resource.setOrder(datum.extraInt2);
                    }
                }
                // Example: the order was 0, and the "descending" entry from addOrderOptions
                // (extraInt2 24) is selected. Order becomes 24, and this returns true.
                return preOrder != resource.getOrder();
            case 8:
            case 9:
            case 14:
                int preRYGType = resource.getRygType();
                // Starting from 0 means the new mask is built only from the current selection, so
                // deselecting everything stores 0 rather than keeping the old mask. Example:
                // entries with extraInt 16 and 4 selected give 16|4 = 20.
                int rygType = 0;
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        rygType = rygType | datum.extraInt;
                    }
                }
                // The whole mask is replaced in one write, rather than bits being cleared or set
                // individually, so bits with no entry in the list are dropped as well.
                resource.setRygType(rygType);
                return preRYGType != resource.getRygType();
            
            // The recordType bitmask pairs with addTodayLearnOptions. Selecting both of its
            // entries gives 2|1 = 3, and selecting neither stores 0.
            case 10:
                int preRecordType = resource.getRecordType();
                int recordType = 0;
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        recordType = recordType | datum.extraInt;
                    }
                }
                resource.setRecordType(recordType);
                return preRecordType != resource.getRecordType();
            
            // Unlike the bitmask branches, this stores a single value: the extraInt of the last
            // selected entry. If both entries from addRecentWrongOptions with extraInt 2 and 4 are
            // selected, only 4 is stored. If none is selected, the old scope stays and this
            // returns false.
            case 11:
                int preWrongScope = resource.getWrongCountScope();
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        resource.setWrongCountScope(datum.extraInt);
                    }
                }
                return preWrongScope != resource.getWrongCountScope();
            // The prepareType bitmask pairs with addNewLearnOptions, which uses bits 2 and 1, and
            // the result is rebuilt from 0 in the same way as the other bitmask branches.
            case 12:
                int prePrepareType = resource.getPrepareType();
                int prepareType = 0;
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        prepareType = prepareType | datum.extraInt;
                    }
                }
                resource.setPrepareType(prepareType);
                return prePrepareType != resource.getPrepareType();
            
            // This branch reads extraData and text rather than extraInt. It must run on a list
            // built by addUnitOptions, whose entries carry a unit id in extraData and a unit title
            // with a word count in text.
            case 18:
                // 各种模块的单元筛选
                long preTimeScope = resource.getUnitScope();
                GymSourceFilterDialog.DisplayBean selectData = null;
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        selectData = datum;
                    }
                }
                // With no selected entry nothing changes. If several are selected the last one wins.
                // Entry 0 from addUnitOptions stands for all units.
                if (selectData == null) {
                    return false;
                }
                // The "all units" entry carries 0 here, so choosing it stores a unit scope of 0.
                int unitId = (int) selectData.extraData;
                // Reselecting the unit already in scope returns before the word count is reparsed,
                // so neither field is touched.
                if (unitId == preTimeScope) {
                    return false;
                }
                resource.setUnitScope(unitId);
                String unitText = selectData.text;
                // 文本中“·”之后为单词数量
                String wordCountName = unitText.substring(unitText.indexOf("·") + 1);
                // Integer.valueOf throws NumberFormatException if that substring is not a plain
                // integer. Because setUnitScope has already run, the resource would then hold the
                // new scope with the old word count.
                Integer wordCount = Integer.valueOf(wordCountName);
                resource.setWordCount(wordCount);
                return true;
            
            // The timeScope branch stores the last selected entry's extraInt as one value.
            // addTodayReviewOptions pre-marks entries by bit test, so if the current scope is 6,
            // both the 2 and 4 entries start selected, and applying them unchanged stores 4.
            case 13:
                int preWrongTimeScope = resource.getTimeScope();
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        resource.setTimeScope(datum.extraInt);
                    }
                }
                return preWrongTimeScope != resource.getTimeScope();
            
            // The reviewingType branch pairs with addCurrentBookOptions (0 or 1), with the last
            // selected entry winning.
            case 15:
                int preLearnType = resource.getReviewingType();
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        resource.setReviewingType(datum.extraInt);
                    }
                }
                return preLearnType != resource.getReviewingType();
            
            // The familiarType bitmask pairs with addFamiliarityOptions. Selecting both of its
            // entries stores 2|1 = 3, and selecting neither stores 0.
            case 16:
                int lastFamiliarType = resource.getFamiliarType();
                int familiarType = 0;
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        familiarType = familiarType | datum.extraInt;
                    }
                }
                resource.setFamiliarType(familiarType);
                return lastFamiliarType != resource.getFamiliarType();
            
            // The lifeWordType bitmask pairs with addReviewStatusOptions, whose four entries use
            // bits 8, 4, 2 and 1, so any combination fits in 0 to 15.
            case 17:
                int lastType = resource.getLifeWordType();
                int type = 0;
                for (GymSourceFilterDialog.DisplayBean datum : data) {
                    if (datum.selected) {
                        type = type | datum.extraInt;
                    }
                }
                resource.setLifeWordType(type);
                return lastType != resource.getLifeWordType();
            
            // Any type without a case, including any code not produced by the resolve methods or
            // added above, falls to the final return false.
            default:
                break;
        }
        return false;
    }
    
    /**
     * Entries are pre-marked by bit test, so a familiarType of 3 selects both. A value with
     * neither bit 2 nor bit 1 set selects none, and applySelection code 16 would then store 0.
     */
    public static void addFamiliarityOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean music = new GymSourceFilterDialog.DisplayBean();
        music.text = "标熟的单词";
        music.extraInt = 2;
        
        GymSourceFilterDialog.DisplayBean sport = new GymSourceFilterDialog.DisplayBean();
        sport.text = "已掌握的单词";
        sport.extraInt = 1;
        
        // The test uses "> 0" after masking. Each extraInt here is a single positive bit, so this
        // is true exactly when that bit is set.
        if ((currentResource.getFamiliarType() & music.extraInt) > 0) {
            music.selected = true;
        }
        if ((currentResource.getFamiliarType() & sport.extraInt) > 0) {
            sport.selected = true;
        }
    
        data.add(music);
        data.add(sport);
    }
    
    /**
     * These are the generic ordering entries whose labels are prefixed by the resource's own order
     * name. They pair with the ordering branch (codes 1 to 7) of applySelection through extraInt2.
     */
    public static void addOrderOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean sort1 = new GymSourceFilterDialog.DisplayBean();
        sort1.text = currentResource.getOrderName() + "正序" ;
        // Order 0 is the first of this pair. If the current order matches neither 0 nor 24,
        // neither entry starts selected.
        sort1.extraInt2 = 0;
        if (currentResource.getOrder() == sort1.extraInt2) {
            sort1.selected = true;
        }
        
        GymSourceFilterDialog.DisplayBean sort2 = new GymSourceFilterDialog.DisplayBean();
        sort2.text = currentResource.getOrderName() + "倒序";
        sort2.extraInt2 = 24;
        if (currentResource.getOrder() == sort2.extraInt2) {
            sort2.selected = true;
        }
        
        data.add(sort1);
        data.add(sort2);
    }
    
    /**
     * The first entry always represents all units, followed by one entry per unit in the order of
     * the parsed list. applySelection code 18 reads the unit id from extraData and the word count
     * from text.
     */
    public static void addUnitOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        // The unit list is parsed from the JSON string stored on the resource each time options
        // are built, so the entries reflect whatever the resource holds at call time.
        UnitInfoResponse unitInfo = GsonUtils.fromJson(currentResource.getUnitsJson(), UnitInfoResponse.class);
        
        GymSourceFilterDialog.DisplayBean temp0 = new GymSourceFilterDialog.DisplayBean();
        temp0.text = unitInfo.allCountWithAllText();
        // extraData 0 is the unit-scope value applySelection writes when this entry is chosen,
        // matching the getUnitScope() == 0 check below.
        temp0.extraData = 0;
        temp0.extraInt2 = 0;
        
        if (currentResource.getUnitScope() == 0) {
            temp0.selected = true;
        }
        data.add(temp0);
        
        // getUnits() is called on each pass, so the loop assumes the parsed response has a
        // non-null unit list.
        for (int i = 0; i < unitInfo.getUnits().size(); i++) {
            GymSourceFilterDialog.DisplayBean temp = new GymSourceFilterDialog.DisplayBean();
            temp.text =  unitInfo.getUnits().get(i).getTitle3WithCount();
            temp.extraData = unitInfo.getUnits().get(i).getUnitId();
            
            // extraInt2 holds the 1-based list position, with 0 for the "all" entry.
            // applySelection code 18 does not read it.
            temp.extraInt2 = i + 1;
    
            // Selection matches by unit id rather than by position, so a scope id that is not in
            // the parsed list leaves every unit entry unselected.
            if (unitInfo.getUnits().get(i).getUnitId() == currentResource.getUnitScope()) {
                temp.selected = true;
            }
            data.add(temp);
        }
    }
    
    /**
     * The two collection-time order codes, 20 and 21, go through extraInt2 to the ordering branch
     * of applySelection, with exact-match preselection.
     */
    public static void addCollectTimeOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean sort1 = new GymSourceFilterDialog.DisplayBean();
        sort1.text = "收藏时间正序";
        sort1.extraInt2 = 20;
        if (currentResource.getOrder() == sort1.extraInt2) {
            sort1.selected = true;
        }
        
        GymSourceFilterDialog.DisplayBean sort2 = new GymSourceFilterDialog.DisplayBean();
        sort2.text = "收藏时间倒序";
        sort2.extraInt2 = 21;
        if (currentResource.getOrder() == sort2.extraInt2) {
            sort2.selected = true;
        }
        
        data.add(sort1);
        data.add(sort2);
    }
    
    /**
     * The entries are appended before their selected flags are set. This still works because the
     * list holds references to the same bean objects.
     */
    public static void addReviewStatusOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "见过｜待验证";
        temp1.extraInt = 8;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "学过｜待验证";
        temp2.extraInt = 4;
        
        GymSourceFilterDialog.DisplayBean temp3 = new GymSourceFilterDialog.DisplayBean();
        temp3.text = "记住了";
        temp3.extraInt = 2;
        
        GymSourceFilterDialog.DisplayBean temp4 = new GymSourceFilterDialog.DisplayBean();
        temp4.text = "已掌握";
        temp4.extraInt = 1;
        
        data.add(temp1);
        data.add(temp2);
        data.add(temp3);
        data.add(temp4);
        
        // Example: a lifeWordType of 10 (8|2) pre-selects the first and third entries.
        if ((currentResource.getLifeWordType() & temp1.extraInt) > 0) {
            temp1.selected = true;
        }
        if ((currentResource.getLifeWordType() & temp2.extraInt) > 0) {
            temp2.selected = true;
        }
        if ((currentResource.getLifeWordType() & temp3.extraInt) > 0) {
            temp3.selected = true;
        }
        if ((currentResource.getLifeWordType() & temp4.extraInt) > 0) {
            temp4.selected = true;
        }
    }
    
    /**
     * Seven rygType bits are offered here: 16, 8, 4, 2, 1, 32 and 64. applySelection codes 8, 9
     * and 14 OR the selected ones back together. For example, keeping only the first two selected
     * stores 16|8 = 24.
     */
    public static void addMemoryStateOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "基本认识";
        temp1.extraInt = 16;
        temp1.value = R.drawable.icon_learn_list_memory_remeber;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "即将遗忘";
        temp2.extraInt = 8;
        temp2.value = R.drawable.icon_learn_list_memory_going_forget;
        
        GymSourceFilterDialog.DisplayBean temp3 = new GymSourceFilterDialog.DisplayBean();
        temp3.text = "复习逾期";
        temp3.extraInt = 4;
        temp3.value = R.drawable.icon_learn_list_memory_forget;
        
        GymSourceFilterDialog.DisplayBean temp4 = new GymSourceFilterDialog.DisplayBean();
        temp4.text = "经常出错";
        temp4.extraInt = 2;
        temp4.value = R.drawable.icon_learn_list_memory_forget;
        
        GymSourceFilterDialog.DisplayBean temp5 = new GymSourceFilterDialog.DisplayBean();
        temp5.text = "未学单词";
        temp5.extraInt = 1;
        temp5.value = R.drawable.icon_memory_grey;
        
        GymSourceFilterDialog.DisplayBean temp6 = new GymSourceFilterDialog.DisplayBean();
        temp6.text = "已标熟";
        temp6.extraInt = 32;
        temp6.value = R.drawable.icon_learn_list_yibiaoshu;
        
        GymSourceFilterDialog.DisplayBean temp7 = new GymSourceFilterDialog.DisplayBean();
        temp7.text = "已掌握";
        temp7.extraInt = 64;
        temp7.value = R.drawable.icon_learn_list_yizhangwo;
        
        // Preselection tests each bit independently, so any mix of the seven bits can start
        // selected at once.
        if ((currentResource.getRygType() & temp1.extraInt) > 0) {
            temp1.selected = true;
        }
        if ((currentResource.getRygType() & temp2.extraInt) > 0) {
            temp2.selected = true;
        }
        if ((currentResource.getRygType() & temp3.extraInt) > 0) {
            temp3.selected = true;
        }
        if ((currentResource.getRygType() & temp4.extraInt) > 0) {
            temp4.selected = true;
        }
        if ((currentResource.getRygType() & temp5.extraInt) > 0) {
            temp5.selected = true;
        }
        if ((currentResource.getRygType() & temp6.extraInt) > 0) {
            temp6.selected = true;
        }
        if ((currentResource.getRygType() & temp7.extraInt) > 0) {
            temp7.selected = true;
        }

        data.add(temp1);
        data.add(temp2);
        data.add(temp3);
        data.add(temp4);
        data.add(temp5);
        // The 64 entry is appended before the 32 entry, so list order differs from the order of
        // creation. This does not affect the stored mask, because OR does not depend on order.
        data.add(temp7);
        data.add(temp6);
        
    }
    
    /**
     * Here the ascending label carries 26 and the descending label 25, the reverse of the numeric
     * order used by the other ordering pairs.
     */
    public static void addMasteryTimeOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean sort1 = new GymSourceFilterDialog.DisplayBean();
        sort1.text = "掌握时间正序";
        sort1.extraInt2 = 26;
    
        
        GymSourceFilterDialog.DisplayBean sort2 = new GymSourceFilterDialog.DisplayBean();
        sort2.text = "掌握时间倒序";
        sort2.extraInt2 = 25;

        if (currentResource.getOrder() == sort1.extraInt2) {
            sort1.selected = true;
        }
        if (currentResource.getOrder() == sort2.extraInt2) {
            sort2.selected = true;
        }
    
        data.add(sort1);
        data.add(sort2);
    }

    /**
     * This offers the first four memory-state bits of addMemoryStateOptions (16, 8, 4, 2) without
     * the 1, 32 and 64 entries. Applying it through the rygType branch therefore clears those
     * three bits.
     */
    public static void addMemoryStateBasicOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "基本认识";
        temp1.extraInt = 16;
        temp1.value = R.drawable.icon_learn_list_memory_remeber;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "即将遗忘";
        temp2.extraInt = 8;
        temp2.value = R.drawable.icon_learn_list_memory_going_forget;
        
        GymSourceFilterDialog.DisplayBean temp3 = new GymSourceFilterDialog.DisplayBean();
        temp3.text = "复习逾期";
        temp3.extraInt = 4;
        temp3.value = R.drawable.icon_learn_list_memory_forget;
        
        GymSourceFilterDialog.DisplayBean temp4 = new GymSourceFilterDialog.DisplayBean();
        temp4.text = "经常出错";
        temp4.extraInt = 2;
        temp4.value = R.drawable.icon_learn_list_memory_forget;
        
        data.add(temp1);
        data.add(temp2);
        data.add(temp3);
        data.add(temp4);
        
        if ((currentResource.getRygType() & temp1.extraInt) > 0) {
            temp1.selected = true;
        }
        if ((currentResource.getRygType() & temp2.extraInt) > 0) {
            temp2.selected = true;
        }
        if ((currentResource.getRygType() & temp3.extraInt) > 0) {
            temp3.selected = true;
        }
        if ((currentResource.getRygType() & temp4.extraInt) > 0) {
            temp4.selected = true;
        }
    }
    
    /**
     * Only exact values 0 and 1 are pre-marked. Any other reviewingType leaves both entries
     * unselected, and applySelection code 15 then keeps the old value.
     */
    public static void addCurrentBookOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "当前词书";
        temp1.extraInt = 0;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "全部已学";
        temp2.extraInt = 1;
        
        data.add(temp1);
        data.add(temp2);
        
        if (currentResource.getReviewingType() == 0) {
            temp1.selected = true;
        }
        if (currentResource.getReviewingType() == 1) {
            temp2.selected = true;
        }
    }

    /**
     * The mastery-degree order codes 6 and 7 are written by the ordering branch of applySelection
     * through extraInt2.
     */
    public static void addMasteryDegreeOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean sort1 = new GymSourceFilterDialog.DisplayBean();
        sort1.text = "掌握度正序";
        sort1.extraInt2 = 6;


        GymSourceFilterDialog.DisplayBean sort2 = new GymSourceFilterDialog.DisplayBean();
        sort2.text = "掌握度倒序";
        sort2.extraInt2 = 7;

        if (currentResource.getOrder() == sort1.extraInt2) {
            sort1.selected = true;
        }
        if (currentResource.getOrder() == sort2.extraInt2) {
            sort2.selected = true;
        }

        data.add(sort1);
        data.add(sort2);
    }
    
    /**
     * These four entries use bits 2, 4, 8 and 1 against timeScope. applySelection code 13 stores
     * only one of them, so after an apply with several selected, only the last one's bit remains.
     */
    public static void addTodayReviewOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "今天待复习";
        temp1.extraInt = 2;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "明天待复习";
        temp2.extraInt = 4;
        
        GymSourceFilterDialog.DisplayBean temp3 = new GymSourceFilterDialog.DisplayBean();
        temp3.text = "后天待复习";
        temp3.extraInt = 8;
    
        
        GymSourceFilterDialog.DisplayBean temp4 = new GymSourceFilterDialog.DisplayBean();
        temp4.text = "全部待复习";
        temp4.extraInt = 1;
        
        // A timeScope of 1 pre-selects just the last entry, while a value such as 14 (2|4|8)
        // pre-selects the first three.
        if ((currentResource.getTimeScope() & temp1.extraInt) > 0) {
            temp1.selected = true;
        }
        if ((currentResource.getTimeScope() & temp2.extraInt) > 0) {
            temp2.selected = true;
        }
        if ((currentResource.getTimeScope() & temp3.extraInt) > 0) {
            temp3.selected = true;
        }
        if ((currentResource.getTimeScope() & temp4.extraInt) > 0) {
            temp4.selected = true;
        }
        
        data.add(temp1);
        data.add(temp2);
        data.add(temp3);
        data.add(temp4);
    }
    
    /**
     * The recordType bits 2 and 1 are pre-marked by bit test and read back by applySelection code
     * 10, which ORs them.
     */
    public static void addTodayLearnOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "今日新学";
        temp1.extraInt = 2;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "今日复习";
        temp2.extraInt = 1;
        
        if ((currentResource.getRecordType() & temp1.extraInt) > 0) {
            temp1.selected = true;
        }
        if ((currentResource.getRecordType() & temp2.extraInt) > 0) {
            temp2.selected = true;
        }
        
        data.add(temp1);
        data.add(temp2);
    }
    
    /**
     * This pair uses the same codes, 22 and 23, as addStudyOrderOptions, so either list shows the
     * same current order as selected.
     */
    public static void addStudyTimeOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean sort1 = new GymSourceFilterDialog.DisplayBean();
        sort1.text = "学习时间正序";
        sort1.extraInt2 = 22;
        
        if (currentResource.getOrder() == sort1.extraInt2) {
            sort1.selected = true;
        }
        
        GymSourceFilterDialog.DisplayBean sort2 = new GymSourceFilterDialog.DisplayBean();
        sort2.text = "学习时间倒序";
        sort2.extraInt2 = 23;
        
        if (currentResource.getOrder() == sort2.extraInt2) {
            sort2.selected = true;
        }
        
        data.add(sort1);
        data.add(sort2);
    }
    
    /**
     * The prepareType bits 2 and 1 pair with applySelection code 12, and deselecting both stores
     * 0.
     */
    public static void addNewLearnOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "待新学";
        temp1.extraInt = 2;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "待复习";
        temp2.extraInt = 1;
        
        if ((currentResource.getPrepareType() & temp1.extraInt) > 0) {
            temp1.selected = true;
        }
        if ((currentResource.getPrepareType() & temp2.extraInt) > 0) {
            temp2.selected = true;
        }
        
        data.add(temp1);
        data.add(temp2);
    }
    
    /**
     * This differs from addStudyTimeOptions only in its labels and in building both beans before
     * the selection checks, which gives the same result.
     */
    public static void addStudyOrderOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean sort1 = new GymSourceFilterDialog.DisplayBean();
        sort1.text = "学习正序";
        sort1.extraInt2 = 22;
        
        GymSourceFilterDialog.DisplayBean sort2 = new GymSourceFilterDialog.DisplayBean();
        sort2.text = "学习倒序";
        sort2.extraInt2 = 23;
        
        if (currentResource.getOrder() == sort1.extraInt2) {
            sort1.selected = true;
        }
        if (currentResource.getOrder() == sort2.extraInt2) {
            sort2.selected = true;
        }
        
        data.add(sort1);
        data.add(sort2);
    }
    
    /**
     * Preselection reads wrongCountScope as a bitmask over 2, 4 and 1, but applySelection code 11
     * stores a single extraInt. For example, a scope of 5 pre-selects the first and third entries,
     * and applying that unchanged stores 1.
     */
    public static void addRecentWrongOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean temp1 = new GymSourceFilterDialog.DisplayBean();
        temp1.text = "最近3日";
        temp1.extraInt = 2;
        
        GymSourceFilterDialog.DisplayBean temp2 = new GymSourceFilterDialog.DisplayBean();
        temp2.text = "最近7日";
        temp2.extraInt = 4;
        
        GymSourceFilterDialog.DisplayBean temp3 = new GymSourceFilterDialog.DisplayBean();
        temp3.text = "全部错词";
        temp3.extraInt = 1;
        
        // Because the test uses bits and not equality, an out-of-range scope such as 7 pre-selects
        // all three entries.
        if ((currentResource.getWrongCountScope() & temp1.extraInt) > 0) {
            temp1.selected = true;
        }
        if ((currentResource.getWrongCountScope() & temp2.extraInt) > 0) {
            temp2.selected = true;
        }
        if ((currentResource.getWrongCountScope() & temp3.extraInt) > 0) {
            temp3.selected = true;
        }
        
        data.add(temp1);
        data.add(temp2);
        data.add(temp3);
    }
    

    
    /**
     * Ascending uses 2 and descending uses 1, and both pass through extraInt2 into the resource's
     * order via the ordering branch of applySelection.
     */
    public static void addTimeOrderOptions(List<GymSourceFilterDialog.DisplayBean> data, PracticeResource currentResource) {
        GymSourceFilterDialog.DisplayBean sort1 = new GymSourceFilterDialog.DisplayBean();
        sort1.text = "时间正序";
        sort1.extraInt2 = 2;
        if (currentResource.getOrder() == sort1.extraInt2) {
            sort1.selected = true;
        }
        
        GymSourceFilterDialog.DisplayBean sort2 = new GymSourceFilterDialog.DisplayBean();
        sort2.text = "时间倒序";
        sort2.extraInt2 = 1;
        if (currentResource.getOrder() == sort2.extraInt2) {
            sort2.selected = true;
        }
        
        data.add(sort1);
        data.add(sort2);
    }
    
    
}
