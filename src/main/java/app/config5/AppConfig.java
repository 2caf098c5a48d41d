/*
 * Serializable holder for app configuration: page and redeem addresses, an allowed-domain list,
 * keyed word-list and college menu maps, promotion settings, read-test entries and entry-area
 * items. It has no logic. Private fields are read only through getters and have no setters, while
 * the public fields are written directly.
 */
package app.config5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppConfig implements Serializable {
    private String appSharePage;
    private String appMainFlowTestPage;
    private String redeemUrl;
    private ArrayList<String> allowDomains;

    public Map<String, List<String>> enableWordListMenus;
    /**
     * Defaults to 3 for an instance built with its constructor; every other field starts null.
     */
    public int enableWordListHintThreshold = 3;
    public Map<String, List<String>> collegesUniversitiesMenus;
    public Map<String, List<String>> collegesUniversitiesMenusReview;

    public VipPromotionConfig marketing;

    public ArrayList<ReadTestInfo> readTestInfo;

    public String teamActivityPage;
    public List<JingangAreaItem> jingangArea;
    public String companyWechatQRCodeImgUrl;

    public static final class JingangAreaItem {
        // 类型
        public static final String PRONUNCIATION = "pronunciation";

        public String name;
        public String url;
        public String type; // pronunciation
    }

    public static final class ReadTestInfo {
        public String symbol;
        // 测试文字描述
        public String desc;

        // 封面
        public String cover;

        // 测试视频
        public String videoUrl;

        // 音频
        public String voiceUrl;
    }

    /**
     * Returns the field itself, so any change a caller makes to the list is seen by every holder
     * of this config.
     */
    public ArrayList<String> getAllowDomains() {
        return allowDomains;
    }

    public String getAppMainFlowTestPage() {
        return appMainFlowTestPage;
    }

    public String getAppSharePage() {
        return appSharePage;
    }

    public String getRedeemUrl() {
        return redeemUrl;
    }

}
