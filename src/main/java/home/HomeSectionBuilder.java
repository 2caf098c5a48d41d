/*
 * Turns topic, banner and video lists into SectionItem rows for the home list, tagging each row
 * with a TYPE_ constant as its child type. Every builder returns null on null or empty input
 * rather than an empty row. insertThemeTitles then walks an assembled row list and splices header
 * rows in front of theme rows and in front of a more-theme row that follows a theme row. It
 * finishes by calling applyThemeMargins, which sets dp margins on the cards inside each theme row.
 */
package home;

import com.torlalin.enviornment.utils.CollectionUtils;

import app.list.section.SectionItem;

import course.BannerBean;
import course.Topic;
import course.VideoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * home页面  section data构建
 * <p>
 */

public class HomeSectionBuilder {

    /**
     * These are child-type tags stored on each SectionItem; insertThemeTitles and
     * applyThemeMargins compare item types against TYPE_THEME and TYPE_MORE_THEME.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_THEME = 1;//主题
    public static final int TYPE_BANNER = 2;//banner
    public static final int TYPE_VIDEO = 3; //视频
    public static final int TYPE_MORE_THEME = 4;


    public static final int MODE_NORMAL = 0;
    public static final int MODE_ALT = 1;

    /**
     * Wraps the topics in one TYPE_MORE_THEME row whose payload comes from buildSubjectItems, so
     * recommended topics keep their initial child type.
     */
    public static SectionItem buildRecommendSection(List<Topic> topics) {
        if (CollectionUtils.isEmpty(topics)) {
            return null;
        }
        SectionItem mSectionFooterItem = new SectionItem(false, buildSubjectItems(topics));
        mSectionFooterItem.setChildType(TYPE_MORE_THEME);
        return mSectionFooterItem;
    }

    /**
     * Works like buildRecommendSection, but goes through buildAllSubjectItems, so every nested
     * topic is tagged TYPE_DEFAULT.
     */
    public static SectionItem buildSection(List<Topic> topics) {
        if (CollectionUtils.isEmpty(topics)) {
            return null;
        }
        SectionItem mSectionFooterItem = new SectionItem(false, buildAllSubjectItems(topics));
        mSectionFooterItem.setChildType(TYPE_MORE_THEME);
        return mSectionFooterItem;
    }

    public static SectionItem buildBannerSection(List<BannerBean> banners) {
        if (CollectionUtils.isEmpty(banners)) {
            return null;
        }
        SectionItem mBannerSectionItem = new SectionItem(false, banners);
        mBannerSectionItem.setChildType(TYPE_BANNER);
        return mBannerSectionItem;
    }

    //添加》主题推荐  ； 更多主题
    public static List<SectionItem> insertThemeTitles(List<SectionItem> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        //顺序是有序的需要使用LinkedHashMap
        Map<Integer, SectionItem> map = new LinkedHashMap<>();
        SectionItem recommendTitleItem;
        SectionItem moreTitleItem;
        SectionItem secondItem;
        // Keys are indexes into the list as it was before any insertion. Each index records at
        // most one header, because an item cannot have both types.
        for (int i = 0; i < dataList.size(); i++) {
            SectionItem item = dataList.get(i);
            if (item.getItemType() == TYPE_THEME) {
                recommendTitleItem = new SectionItem(true, "主题推荐");
                recommendTitleItem.setHeadType(0);
                map.put(i, recommendTitleItem);
            }
            if (item.getItemType() == TYPE_MORE_THEME) {
                // A more-theme row gets the 更多主题 header only when the row directly before it is a
                // theme row; at index 0 there is no previous row.
                secondItem = i - 1 >= 0 ? dataList.get(i - 1) : null;
                if (secondItem != null && secondItem.getItemType() == TYPE_THEME) {
                    moreTitleItem = new SectionItem(true, "更多主题");
                    moreTitleItem.setHeadType(1);
                    map.put(i, moreTitleItem);
                }
            }
        }

        // Entries come back in ascending index order, and each earlier insertion shifts later
        // positions by one, hence the running offset. Example: [BANNER, THEME, MORE_THEME] records
        // headers at 1 and 2; they go in at 1 and 3, giving [BANNER, 主题推荐, THEME, 更多主题,
        // MORE_THEME].
        int offset = 0;
        for (Map.Entry<Integer, SectionItem> item : map.entrySet()) {
            dataList.add(item.getKey() + offset, item.getValue());
            offset++;
        }
        // Margins are applied after the headers are in place. The input list itself is mutated and
        // returned.
        applyThemeMargins(dataList);
        return dataList;
    }

    public static SectionItem buildVideoSection(Topic topic) {
        if (topic == null) {
            return null;
        }
        SectionItem mSectionVideoItem = new SectionItem(false, topic);
        mSectionVideoItem.setChildType(TYPE_VIDEO);
        return mSectionVideoItem;
    }

    public static List<SectionItem> buildSubjectItems(List<Topic> topics) {
        if (CollectionUtils.isEmpty(topics)) {
            return null;
        }
        List<SectionItem> sectionItems = new ArrayList<>();
        SectionItem item;
        for (Topic video : topics) {
            item = new SectionItem(false, video);
            // Recommended topics keep whatever child type SectionItem starts with; only the others
            // are set to TYPE_DEFAULT.
            if (!video.isRecommend()) {
                item.setChildType(TYPE_DEFAULT);
            }
            sectionItems.add(item);
        }
        return sectionItems;
    }

    public static List<SectionItem> buildAllSubjectItems(List<Topic> topics) {
        if (CollectionUtils.isEmpty(topics)) {
            return null;
        }
        List<SectionItem> sectionItems = new ArrayList<>();
        SectionItem item;
        for (Topic e : topics) {
            item = new SectionItem(false, e);
            item.setChildType(TYPE_DEFAULT);
            sectionItems.add(item);
        }
        return sectionItems;
    }

    /**
     * The whole VideoItem list becomes one TYPE_THEME row, and applyThemeMargins casts the row's
     * object back to that list.
     */
    public static SectionItem buildSceneSection(List<VideoItem> videoItems) {
        if (CollectionUtils.isEmpty(videoItems)) {
            return null;
        }
        SectionItem mAllSectionItem = new SectionItem(false, videoItems);
        mAllSectionItem.setChildType(TYPE_THEME);
        return mAllSectionItem;
    }

    public static List<SectionItem> buildThemeItems(List<Topic> topics) {
        if (CollectionUtils.isEmpty(topics)) {
            return null;
        }
        List<SectionItem> sectionItems = new ArrayList<>();
        SectionItem item;
        for (Topic video : topics) {
            item = new SectionItem(false, video);
            item.setChildType(TYPE_THEME);
            sectionItems.add(item);
        }
        return sectionItems;
    }


    /**
     * Index 0 is true if a recommended topic appears before the first non-recommended one. Index 1
     * is true if any non-recommended topic exists, and the scan stops at that topic. Example:
     * [rec, plain] gives {true, true}, [plain, rec] gives {false, true}, and empty input gives
     * {false, false}.
     */
    public static boolean[] checkRecommendFlags(List<Topic> topics) {
        boolean[] flags = new boolean[2];
        if (CollectionUtils.isEmpty(topics)) {
            return flags;
        }
        for (Topic topic : topics) {
            if (topic.isRecommend()) {
                flags[0] = true;
            }
            if (!topic.isRecommend()) {
                flags[1] = true;
                break;
            }
        }
        return flags;
    }

    //设置每个主题的边距
    public static void applyThemeMargins(List<SectionItem> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        VideoItem videoItem;
        SectionItem item;
        List<VideoItem> items;
        // This is the gap in dp between adjacent cards; the outer edges of a row use 20dp.
        int mid = 6;
        for (int i = 0; i < dataList.size(); i++) {
            item = dataList.get(i);
            if (item.getItemType() != HomeSectionBuilder.TYPE_THEME) {
                continue;
            }
            if (item.getObject() == null) {
                continue;
            }
            items = (List<VideoItem>) item.getObject();
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            for (int j = 0; j < items.size(); j++) {
                videoItem = items.get(j);
                // The neighbour checks run after the edge settings, so they override them. Trace
                // for two cards: card 0 gets left 20, then right 6 because a card follows it; card
                // 1 gets right 20, then left 6 because a card precedes it. A lone card fails both
                // neighbour checks and keeps 20 on each side.
                if (j == 0 || j == items.size() - 1) {
                    if (j == 0) {//左边距为20dp
                        videoItem.setMarginL(ScreenUtils2.dp2px(20));
                    }
                    if (j == items.size() - 1) {//右边距为20dp
                        videoItem.setMarginR(ScreenUtils2.dp2px(20));
                    }
                    //头和尾相邻 设置边距为6dp
                    if (j + 1 <= items.size() - 1) {
                        videoItem.setMarginR(ScreenUtils2.dp2px(mid));
                    }   //尾和头相邻 设置边距为6dp
                    if (j - 1 >= 0) {
                        videoItem.setMarginL(ScreenUtils2.dp2px(mid));
                    }
                } else {
                    videoItem.setMarginR(ScreenUtils2.dp2px(mid));
                    videoItem.setMarginL(ScreenUtils2.dp2px(mid));
                }
            }
        }
    }

}
