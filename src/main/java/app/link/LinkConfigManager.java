/*
 * Holds the constants that make up native deep links and the route names they carry. It also holds
 * process-wide state loaded from a remote configuration response: the cached response, a set of
 * allowed-host regular expressions and a table of phoneme entries. fetchWhitelist loads the
 * response once; on success it merges the domain patterns into allowedDomains, rebuilds the
 * phoneme table and caches the response, and later calls reuse the cache. isHostAllowed checks a
 * host against the patterns, and the phoneme getters return the empty string until a response with
 * phoneme data has been applied.
 */
package app.link;

import androidx.annotation.NonNull;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.config5.AppConfig;
import app.env.AppEnvironment;
import com.zenritec.recite.base.rx.RxSchedulers;

import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Function;
import com.zenritec.recite.net.api.ReciteApi;

public class LinkConfigManager {
    public static final String SCHEME = "wanmeiwcw";
    public static final String SCHEME_PREFIX = SCHEME + "://";
    public static final String HOST_NATIVE = "opennative";
    /**
     * Resolves to the scheme, "://", the native host and a slash. Appending a route name gives a
     * link whose single path segment DeepLinkRouter.findRoute can resolve.
     */
    public static final String NATIVE_PREFIX = SCHEME_PREFIX + HOST_NATIVE + "/";

    public static final String ROUTE_OPEN_URL = "openUrl";
    public static final String ROUTE_READ = "read";
    public static final String ROUTE_READ_SUBJECT = "read_subject";
    public static final String ROUTE_READ_HELPER = "read_helper";
    public static final String ROUTE_VIDEO_LEARN = "videolearn";
    public static final String ROUTE_LEARN_WORD = "learn_word";
    public static final String ROUTE_LEARN_PLAN = "learn_plan";//学习计划

    public static final String ROUTE_VIDEO_LEARN_RES = "video_learn_res";

    /**
     * Deprecated, but DeepLinkRouter still maps this name, to the same class as
     * ROUTE_OPEN_LEARNING_ROOT.
     */
    @Deprecated
    public static final String ROUTE_APP_MAIN = "app_main";
    public static final String ROUTE_OPEN_LEARNING_ROOT = "openLearningRoot";
    public static final String ROUTE_READ_MAIN = "read_main";
    public static final String ROUTE_SUGGEST = "suggest";

    public static final String ROUTE_MSG_CENTER = "msg_center";//消息中心
    public static final String ROUTE_LIVE = "live";

    public static final String ROUTE_PERSONAL_MNEMONIC_PAGE = "WMPersonalMnemonicPage";//我的助记词页面
    public static final String ROUTE_MNEMONIC_EDIT_PAGE = "WMMnemonicEditPage";//助记词编辑页面

    public static final String ROUTE_REVIEW_CONTINUE = "review_continue";
    public static final String ROUTE_PAINTING_GALLERY = "painting_gallery";
    public static final String ROUTE_PRACTICE = "practice";
    public static final String ROUTE_LIVE_LIST = "liveList";
    public static final String ROUTE_PERSONAL_INFO = "personalInfo";
    public static final String ROUTE_OPEN_GYM = "opengym";


    public static final String ROUTE_OPEN_SPOKEN_TRAINING = "openSpokenTraining";//打开口语
    public static final String ROUTE_OPEN_EARLY_BIRD = "openEarlyBird";
    public static final String ROUTE_OPEN_REWARD = "openReward";
    public static final String ROUTE_OPEN_MASTERED_LIBRARY = "openMasteredLibrary";//打开熟词库
    public static final String ROUTE_OPEN_WORD_COLLECTION_LIST = "openWordCollectionList";//打开词表列表
    public static final String ROUTE_OPEN_IMMERSED_EXERCISE = "openImmseredExercise";
    public static final String ROUTE_OPEN_READING_ASSISTANT = "openReadingAssistant";//阅读助手
    public static final String ROUTE_OPEN_REVIVE = "openRevive";//打开复活界面
    public static final String ROUTE_OPEN_EXERCISE_EVALUATE = "openExerciseEvaluate";//打开测评界面
    public static final String ROUTE_OPEN_EXERCISE_SPELL = "openExerciseSpell";//打开练习界面
    public static final String ROUTE_START_REVIEW_OR_LEARN = "startReviewOrLearn";//打开学习或者复习
    public static final String ROUTE_VIDEO_COURSE = "videoCourse";//打开视频课程


    public static final String ROUTE_SELECT_WORD_BOOK_PAGE = "SelectWordBookPage";//选择词典书界面
    public static final String ROUTE_LISTEN_WORD_PAGE = "ListenWordPage";//听词界面
    public static final String ROUTE_LIFELONG_WORD_PAGE = "LifelongWordPage";
    public static final String ROUTE_SPOKEN_TRAINING_VIDEO_PAGE = "SpokenTrainingVideoPage";//口语训练视频
    public static final String ROUTE_OPEN_ARTICLE_READING = "openArticleReading";//阅文章学习页面
    public static final String ROUTE_ARTICLE_HOT_TOPIC_PAGE = "ArticleHotTopicPage";//热点话题推荐
    public static final String ROUTE_ARTICLE_PAGE = "ArticlePage";
    public static final String ROUTE_OPEN_MESSAGE_DETAIL = "openMessageDetail";//消息回放详情页面


    /**
     * Set by fetchWhitelist only when the response carries data, or directly by setResponse. Once
     * non-null, fetchWhitelist returns it without a network call.
     */
    public static ApiResponse<AppConfig> cachedResponse;

    public static boolean whitelistLoaded = false;
    /**
     * Regular expressions that must match a whole host. Entries are only added, never removed, and
     * the set drops duplicates.
     */
    public static Set<String> allowedDomains = new HashSet<>();
    public static Map<String, AppConfig.ReadTestInfo> phonemeInfo = new HashMap<>();

    static {
        // The built-in pattern needs a dot before the domain name, so a host with any subdomain
        // matches but the bare domain itself does not.
        allowedDomains.add(".*\\.perfectlingo\\.com$");
    }

    public static void addAllowedDomains(ApiResponse<AppConfig> t) {
        // When data is present its domain list must be non-null, since addAll on a null list
        // throws.
        if (t != null && t.getData() != null) {
            ArrayList<String> domainList = t.getData().getAllowDomains();
            allowedDomains.addAll(domainList);
        }
    }

    public static void applyResponse(ApiResponse response) {
        // Only rebuilds the phoneme table; the cache and the allowed domains are left untouched.
        updatePhonemeInfo(response);
    }

    public static ApiResponse getResponse() {
        return cachedResponse;
    }

    public static ApiResponse setResponse(ApiResponse response) {
        // Replaces the cache without updating domains or phonemes, and returns its argument so the
        // call can be used inline.
        cachedResponse = response;
        return response;
    }

    /**
     * 更新音素数据
     */
    public static void updatePhonemeInfo(ApiResponse<AppConfig> t) {
        // Builds a fresh map keyed by each symbol with every slash removed, so "/g/" becomes "g".
        // Each symbol must be non-null, and a later entry with the same stripped symbol replaces
        // an earlier one. The old table is cleared only when the new list is non-empty, so a null,
        // data-less or empty response keeps the previous table.
        Map<String, AppConfig.ReadTestInfo> symbolMap = new HashMap<>();
        if (t != null && t.getData() != null) {
            List<AppConfig.ReadTestInfo> infoList = t.getData().readTestInfo;
            if (!CollectionUtils.isEmpty(infoList)) {
                for (AppConfig.ReadTestInfo info : infoList) {
                    symbolMap.put(info.symbol.replaceAll("/", ""), info);
                }
                phonemeInfo.clear();
                // Adds extra keys that point at entries stored under other stripped symbols; for
                // example, the entry for "g" is also reachable under this first key. When the
                // target symbol is absent, the extra key maps to null, which the getters treat as
                // missing.
                phonemeInfo.put("\u0261", symbolMap.get("g"));
                phonemeInfo.put("\u025b", symbolMap.get("e"));
                phonemeInfo.put("\u025a", symbolMap.get("\u0259r"));
                phonemeInfo.put("\u025d", symbolMap.get("\u025c\u02d0r"));
                phonemeInfo.put("o\u028a", symbolMap.get("\u0259\u028a"));
                // Added last, so if an extra key is also a real symbol, the real entry overwrites
                // the extra one.
                phonemeInfo.putAll(symbolMap);
            }
        }
    }

    public static String getPhonemeCover(String symbol) {
        // An unknown symbol, an extra key whose target was absent, and an entry with a null field
        // all yield the empty string, never null. The three getters below follow the same rule.
        AppConfig.ReadTestInfo info = phonemeInfo.get(symbol);
        if (info != null && info.cover != null) {
            return info.cover;
        } else {
            return "";
        }
    }

    public static String getPhonemeDesc(String symbol) {
        AppConfig.ReadTestInfo info = phonemeInfo.get(symbol);
        if (info != null && info.desc != null) {
            return info.desc;
        } else {
            return "";
        }
    }

    public static String getPhonemeVoiceUrl(String symbol) {
        AppConfig.ReadTestInfo info = phonemeInfo.get(symbol);
        if (info != null && info.voiceUrl != null) {
            return info.voiceUrl;
        } else {
            return "";
        }
    }

    public static String getPhonemeVideoUrl(String symbol) {
        AppConfig.ReadTestInfo info = phonemeInfo.get(symbol);
        if (info != null && info.videoUrl != null) {
            return info.videoUrl;
        } else {
            return "";
        }
    }

    public static AppConfig getCachedData() {
        if (cachedResponse != null) {
            return cachedResponse.getData();
        } else {
            return null;
        }
    }


    public static Observable<ApiResponse<AppConfig>> fetchWhitelist() {
        if (cachedResponse != null) {
            return Observable.just(cachedResponse);
        } else {
            if (AppEnvironment.isDevEnvironment()) {
                return ApiHolder.getReciteApi()
                        .getWhiteListDev(ReciteApi.CONFIG_URL_DEV)
                        .compose(RxSchedulers.ioToMain())
                        .map(new Function<ApiResponse<AppConfig>, ApiResponse<AppConfig>>() {
                            @Override
                            public ApiResponse<AppConfig> apply(@NonNull ApiResponse<AppConfig> t) throws Exception {
                                // A response without data passes through unchanged and is not
                                // cached, so the next call fetches again. With data, domains and
                                // phonemes are merged before caching, and the word-list hint
                                // threshold is copied into ReciteSettings.
                                addAllowedDomains(t);
                                updatePhonemeInfo(t);
                                if (t.getData() != null) {
                                    cachedResponse = t;
                                    ReciteSettings.getInstance().setOpenLeftSwipeTipTimes(cachedResponse.getData().enableWordListHintThreshold);
                                }
                                return t;
                            }
                        });
            } else {
                return ApiHolder.getReciteApi()
                        .getWhiteList(ReciteApi.CONFIG_URL)
                        .compose(RxSchedulers.ioToMain())
                        .map(new Function<ApiResponse<AppConfig>, ApiResponse<AppConfig>>() {
                            @Override
                            public ApiResponse<AppConfig> apply(@NonNull ApiResponse<AppConfig> t) throws Exception {
                                addAllowedDomains(t);
                                updatePhonemeInfo(t);
                                if (t.getData() != null) {
                                    cachedResponse = t;
                                    ReciteSettings.getInstance().setOpenLeftSwipeTipTimes(cachedResponse.getData().enableWordListHintThreshold);
                                }
                                return t;
                            }
                        });
            }
        }
    }


    /**
     * allowedDomains此列表远程读取
     */
    public static boolean isHostAllowed(String host) {
        // In the dev environment every host is allowed, even null.
        if (AppEnvironment.isDevEnvironment()) {
            return true;
        } else {
            for (String allowed : allowedDomains) {
                try {
                    // String.matches requires the whole host to match. A null host or an invalid
                    // pattern throws here and is swallowed, so that pattern does not match; a null
                    // host therefore ends in false.
                    if (host.matches(allowed)) {
                        return true;
                    }
                } catch (Exception ex) {
                }
            }
            return false;
        }
    }


}
