/*
 * Maps route names to handler classes and resolves a deep link to its entry. findRoute accepts
 * only links whose scheme and host equal LinkConfigManager.SCHEME and
 * LinkConfigManager.HOST_NATIVE and whose path has exactly one segment. That segment is the route
 * name, and the matching key and class are returned together as a map entry. The table is a
 * public, mutable static HashMap filled once in the static initializer. Several names point to the
 * same class, such as "app_main" and "openLearningRoot".
 */
package app.link;

import android.net.Uri;
import android.text.TextUtils;

import app.action.ClearCacheAction;
import app.action.EditUserInfoAction;
import app.action.ListenWordPage;
import app.action.OpenAction;
import app.action.OpenBookAction;
import app.action.OpenCollectAction;
import app.action.OpenCourseAction;
import app.action.OpenCourseTagAction;
import app.action.OpenEightAction;
import app.action.OpenFeedbackAction;
import app.action.OpenFlagAction;
import app.action.OpenIdAction;
import app.action.OpenLearnAction;
import app.action.OpenLogoutAction;
import app.action.OpenNotesAction;
import app.action.OpenPageAction;
import app.action.OpenProfileAction;
import app.action.OpenRoomAction;
import app.action.OpenSearchAction;
import app.action.OpenSettingsAction;
import app.action.OpenStudyAction;
import app.action.OpenTodayAction;
import app.action.OpenUrlAction;
import app.action.OpenVideoSubjectAction;
import app.action.OpenWordListAction;
import app.action.RefreshCacheAction;
import app.action.RefreshTodayAction;
import app.action.ReviveAction;
import app.action.ShowDefaultPageAction;
import app.action.SyncAction;
import app.action.WordAction;
import app.action.WordCountAction;

import com.zenritec.recite.applink.model.ReplayMessageDetailDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由映射表
 */
public class DeepLinkRouter {
    /**
     * Keys are compared with String.equals, so route names are case-sensitive. A second put with
     * the same key replaces the earlier class.
     */
    public static final Map<String, Class> ROUTE_MAP = new HashMap<>();

    static {
        ROUTE_MAP.put("read", OpenTodayAction.class);
        ROUTE_MAP.put("read_subject", OpenIdAction.class);
        ROUTE_MAP.put("read_helper", OpenUrlAction.class);
        ROUTE_MAP.put("openUrl", OpenPageAction.class);
        ROUTE_MAP.put("live", OpenRoomAction.class);//进入直播间
        ROUTE_MAP.put("learn_word", RefreshTodayAction.class);//学习单词
        ROUTE_MAP.put("learn_plan", OpenBookAction.class);//学习计划
        ROUTE_MAP.put("app_main", ShowDefaultPageAction.class);
        ROUTE_MAP.put("read_main", OpenAction.class);
        ROUTE_MAP.put("suggest", OpenFeedbackAction.class);
        ROUTE_MAP.put("msg_center", OpenNotesAction.class);
        ROUTE_MAP.put("WMPersonalMnemonicPage", OpenCollectAction.class);
        ROUTE_MAP.put("WMMnemonicEditPage", WordAction.class);
        ROUTE_MAP.put("review_continue", WordCountAction.class);
        ROUTE_MAP.put("painting_gallery", SyncAction.class);
        ROUTE_MAP.put("practice", RefreshCacheAction.class);
        ROUTE_MAP.put("liveList", OpenProfileAction.class);
        ROUTE_MAP.put("personalInfo", EditUserInfoAction.class);
        ROUTE_MAP.put("opengym", ClearCacheAction.class);
        ROUTE_MAP.put("openLearningRoot", ShowDefaultPageAction.class);//打开学习
        ROUTE_MAP.put("openSpokenTraining", OpenVideoSubjectAction.class);//打开口语
        ROUTE_MAP.put("openEarlyBird", OpenCourseTagAction.class);
        ROUTE_MAP.put("openReward", OpenLogoutAction.class);
        ROUTE_MAP.put("openMasteredLibrary", OpenSearchAction.class);//打开熟词库
        ROUTE_MAP.put("openWordCollectionList", OpenWordListAction.class);//词表列表
        ROUTE_MAP.put("openImmseredExercise", OpenStudyAction.class);
        ROUTE_MAP.put("openReadingAssistant", OpenSettingsAction.class);//阅读助手
        ROUTE_MAP.put("openRevive", ReviveAction.class);//打开复活界面
        ROUTE_MAP.put("openExerciseEvaluate", OpenFlagAction.class);//打开测评界面
        ROUTE_MAP.put("openExerciseSpell", OpenEightAction.class);//打开练习界面
        ROUTE_MAP.put("startReviewOrLearn", OpenLearnAction.class);//打开学习或者复习
        ROUTE_MAP.put("videoCourse", OpenCourseAction.class);//打开视频课程
        ROUTE_MAP.put("SelectWordBookPage", OpenBookAction.class);//选择词典书界面

        ROUTE_MAP.put("ListenWordPage", ListenWordPage.class);//听词
        ROUTE_MAP.put("LifelongWordPage", OpenSearchAction.class);
        ROUTE_MAP.put("SpokenTrainingVideoPage", OpenVideoSubjectAction.class);//口语训练视频
        ROUTE_MAP.put("openArticleReading", OpenAction.class);//文章学习
        ROUTE_MAP.put("ArticleHotTopicPage", OpenIdAction.class);//热点话题推荐
        ROUTE_MAP.put("ArticlePage", OpenTodayAction.class);//打开文章，文章学习页
        ROUTE_MAP.put("openMessageDetail", ReplayMessageDetailDispatcher.class);//消息详情

    }

    public static Map.Entry<String, Class> findRoute(String link) {
        // Null or empty links yield no route without any parsing.
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        String funcAction = null;
        try {
            // Any exception while parsing or reading the URI is treated like a link with no route.
            // For example, a link with the right scheme and host and the path /read?id=7 has the
            // single segment "read" and resolves to OpenTodayAction; the query is ignored.
            Uri uri = Uri.parse(link);
            if (!LinkConfigManager.SCHEME.equals(uri.getScheme())) {
                return null;
            }
            if (!LinkConfigManager.HOST_NATIVE.equals(uri.getHost())) {
                return null;
            }
            List<String> pathSegments = uri.getPathSegments();
            // Exactly one segment is required. A path such as /read/extra, or an empty path,
            // leaves funcAction null and the method returns null.
            if (pathSegments != null && pathSegments.size() == 1) {
                funcAction = pathSegments.get(0);
            }
        } catch (Exception e) {
            funcAction = null;
        }
        if (TextUtils.isEmpty(funcAction)) {
            return null;
        }
        // Uses a linear scan over the entries so the caller receives the stored key along with the
        // class. Since keys are unique, the first match is the only one. Unknown names fall
        // through to null.
        for (Map.Entry<String, Class> observer : ROUTE_MAP.entrySet()) {
            try {
                if (funcAction.equals(observer.getKey())) {
                    return observer;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
}
