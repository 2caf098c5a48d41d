/*
 * Holds the deep-link scheme, host and page names used by app links, and keeps two pieces of state
 * fetched from a remote config: a set of URL regex patterns and a map from phonetic symbols to
 * their teaching media. fetchWhiteList loads the config once, merges its domains into the pattern
 * set, rebuilds the symbol map and caches the response, and later calls replay the cache.
 * isUrlAllowed and the symbol getters read that shared static state, so they see server data only
 * after a fetch has emitted.
 */
package com.zenritec.recite.applink.base;

import androidx.annotation.NonNull;

import com.zenritec.recite.ApiEnvironment;
import app.config5.AppConfig;
import app.api.ApiHolder;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.base2.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import com.zenritec.recite.net.api.ReciteApi;

public class WebViewUtil {
    public static final String SPOKEN_TRAINING_PAGE = "openSpokenTraining"; // 口语练习
    public static final String EARLY_BIRD_PAGE = "openEarlyBird"; // 闯关抢早
    public static final String REWARD_PAGE = "openReward"; // 任务中心
    public static final String MASTERED_LIBRARY_PAGE = "openMasteredLibrary"; // 掌握列表
    public static final String WORD_COLLECTION_LIST_PAGE = "openWordCollectionList"; // 收词本
    public static final String IMMERSED_EXERCISE_PAGE = "openImmseredExercise"; // 浸入式练习
    public static final String READING_ASSISTANT_PAGE = "openReadingAssistant"; // 阅读助手

    /**
     * SCHEME_PREFIX and NATIVE_URL_PREFIX spell out this scheme followed by "://" and, for the
     * native one, NATIVE_HOST plus "/", so all three must change together.
     */
    public static final String SCHEME = "wanmeiwcw";
    public static final String SCHEME_PREFIX = "wanmeiwcw://"; // url前缀
    public static final String NATIVE_URL_PREFIX = "wanmeiwcw://opennative/"; // 内部跳转模块 url前缀
    public static final String NATIVE_HOST = "opennative"; // 内部跳转模块 host
    public static final String OPEN_URL_HOST = "openUrl"; // 内部跳转模块 打开webView

    public static final String READ_HOST = "read"; // 打开预习页面 host
    public static final String READ_SUBJECT_HOST = "read_subject"; // 拼音训练学习 host
    public static final String READ_HELPER_HOST = "read_helper"; // 阅读助手 host
    public static final String VIDEO_LEARN_HOST = "videolearn"; // 视频学习 host
    public static final String LEARN_WORD_HOST = "learn_word"; // 词汇学习 host
    public static final String LEARN_PLAN_HOST = "learn_plan"; // 课程学习 host
    public static final String VIDEO_LEARN_RES_HOST = "video_learn_res"; // 视频学习结果页面 host

    @Deprecated
    public static final String APP_MAIN_HOST = "app_main"; // 主页host
    public static final String OPEN_LEARNING_ROOT_HOST = "openLearningRoot";
    public static final String READ_MAIN_HOST = "read_main"; // 预习列表页面 host
    public static final String SUGGEST_HOST = "suggest"; // 意见反馈 host
    public static final String MSG_CENTER_HOST = "msg_center"; // 信息中心 host
    public static final String LIVE_HOST = "live"; // 预约直播 host

    public static final String PERSONAL_MNEMONIC_PAGE_HOST = "WMPersonalMnemonicPage"; // 个人创作记忆法页面
    public static final String MNEMONIC_EDIT_PAGE_HOST = "WMMnemonicEditPage"; // 编辑记忆法页面
    public static final String REVIEW_CONTINUE_HOST = "review_continue"; // 继续复习 host
    public static final String PAINTING_GALLERY_HOST = "painting_gallery"; // 记忆法画廊 host
    public static final String PRACTICE_HOST = "practice"; // 回到首页练习tab
    public static final String LIVE_LIST_HOST = "liveList"; // 直播列表host
    public static final String PERSONAL_INFO_HOST = "personalInfo"; // 个人信息页
    public static final String GYM_HOST = "opengym"; // 练功房

    /**
     * Holds regex patterns rather than plain host names, because isUrlAllowed passes each one to
     * String.matches. It starts with the one built-in pattern from the static block and only
     * grows, and duplicate server domains are absorbed by the set.
     */
    private static Set<String> allowedDomains = new HashSet<>();
    private static ApiResponse<AppConfig> whiteListConfigResponseBean;
    private static boolean loaded = false;

    static {
        allowedDomains.add(".*\\.perfectlingo\\.com$");
    }


    static void refreshPhoneticMap(ApiResponse whiteListResponseBean) {
        WebViewUtil.buildPhoneticMap(whiteListResponseBean);
    }

    /**
     * A null response or null data leaves the pattern set unchanged.
     */
    static void addAllowedDomains(ApiResponse<AppConfig> whiteListResponseBean) {
        if (whiteListResponseBean == null
                || whiteListResponseBean.getData() == null) return;
        ArrayList<String> domainList = whiteListResponseBean.getData().getAllowDomains();
        allowedDomains.addAll(domainList);
    }

    /**
     * Keyed by symbol with slashes stripped, plus alias keys for alternate IPA spellings, and read
     * by getCover, getDesc, getVoiceUrl and getVideoUrl.
     */
    private static Map<String, AppConfig.ReadTestInfo> phoneticEntries = new HashMap<>();
    private static void buildPhoneticMap(ApiResponse<AppConfig> responseBean) {
        Map<String, AppConfig.ReadTestInfo> raw = new HashMap<>();
        // Returns before the clear below, so a null or empty response keeps the previous map
        // instead of wiping it.
        if (responseBean == null || responseBean.getData() == null || CollectionUtils.isEmpty(responseBean.getData().readTestInfo)) return;
        for (AppConfig.ReadTestInfo e : responseBean.getData().readTestInfo) {
            // Symbols that become equal after stripping keep the last entry; for example, "/g/"
            // and "g" both become key "g".
            raw.put(e.symbol.replaceAll("/", ""), e); // 去掉 "/" 统一 key
        }
        // 构造映射：IPA ↔ 线上 symbol（如 ɡ ↔ g）
        phoneticEntries.clear();
        // Each alias key points at the entry for the server's spelling. If the server sent no such
        // symbol, the alias maps to null and the getters fall back to an empty string.
        phoneticEntries.put("\u0261", raw.get("g"));
        phoneticEntries.put("\u025b", raw.get("e"));
        phoneticEntries.put("\u025a", raw.get("\u0259r"));
        phoneticEntries.put("\u025d", raw.get("\u025c\u02d0r"));
        phoneticEntries.put("o\u028a", raw.get("\u0259\u028a"));
        // Added last, so a raw key equal to an alias key replaces the alias value.
        phoneticEntries.putAll(raw); // 添加原始映射
    }

    /**
     * Returns null until a fetch has cached a response, or when the cached response carries no
     * data.
     */
    public static AppConfig getWhiteListData() {
        if (whiteListConfigResponseBean != null) return whiteListConfigResponseBean.getData();
        return null;
    }

    /**
     * Each of these getters returns an empty string, never null, when the symbol is unknown, is
     * aliased to a missing entry, or has a null field.
     */
    public static String getCover(String symbol) {
        AppConfig.ReadTestInfo e = phoneticEntries.get(symbol);
        return e != null && e.cover != null ? e.cover : "";
    }
    public static String getDesc(String symbol) {
        AppConfig.ReadTestInfo e = phoneticEntries.get(symbol);
        return e != null && e.desc != null ? e.desc : "";
    }
    public static String getVoiceUrl(String symbol) {
        AppConfig.ReadTestInfo e = phoneticEntries.get(symbol);
        return e != null && e.voiceUrl != null ? e.voiceUrl : "";
    }
    public static String getVideoUrl(String symbol) {
        AppConfig.ReadTestInfo e = phoneticEntries.get(symbol);
        return e != null && e.videoUrl != null ? e.videoUrl : "";
    }

    /**
     * Only an emitted response is cached, so calls made before the first one arrives each start
     * their own request. Dev builds read the dev config URL and other builds read the production
     * one, with identical post-processing.
     */
    public static Observable<ApiResponse<AppConfig>> fetchWhiteList() {
        if (whiteListConfigResponseBean != null) return Observable.just(whiteListConfigResponseBean);

        if (ApiEnvironment.isDev()) {
            return ApiHolder.getReciteApi().getWhiteListDev(ReciteApi.CONFIG_URL_DEV)
                    .compose(RxSchedulers.ioToMain())
                    .map(new Function<ApiResponse<AppConfig>, ApiResponse<AppConfig>>() {
                        @Override
                        public ApiResponse<AppConfig> apply(@NonNull ApiResponse<AppConfig> whiteListConfigResponseBean) throws Exception {
                            // Domains and the phonetic map are updated before the response is
                            // cached, and it is cached whatever its status or data.
                            addAllowedDomains(whiteListConfigResponseBean);
                            refreshPhoneticMap(whiteListConfigResponseBean);
                            WebViewUtil.whiteListConfigResponseBean = whiteListConfigResponseBean;
                            return WebViewUtil.whiteListConfigResponseBean;
                        }
                    });
        }

        return ApiHolder.getReciteApi().getWhiteList(ReciteApi.CONFIG_URL)
                .compose(RxSchedulers.ioToMain())
                .map(new Function<ApiResponse<AppConfig>, ApiResponse<AppConfig>>() {
                    @Override
                    public ApiResponse<AppConfig> apply(@NonNull ApiResponse<AppConfig> whiteListConfigResponseBean) throws Exception {
                        addAllowedDomains(whiteListConfigResponseBean);
                        refreshPhoneticMap(whiteListConfigResponseBean);
                        WebViewUtil.whiteListConfigResponseBean = whiteListConfigResponseBean;
                        return WebViewUtil.whiteListConfigResponseBean;
                    }
                });
    }

    public static boolean isUrlAllowed(String url) {
        // Dev builds skip the check and allow every URL.
        if (ApiEnvironment.isDev()) return true;

        for (String pattern : allowedDomains) {
            try {
                // String.matches tests the whole URL against the pattern, not a substring. A null
                // url throws here, is caught and ends in false, and a malformed server pattern is
                // skipped the same way.
                if (url.matches(pattern)) {
                    return true;
                }
            } catch (Exception e) {
                // ignore invalid regex
            }
        }
        return false;
    }
}
