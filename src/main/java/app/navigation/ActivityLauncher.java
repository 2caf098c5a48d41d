/*
 * Holds static helpers that each build an explicit Intent for one screen, fill it with extras
 * under the key constants declared below, and pass it to startActivityChecked. That method adds
 * FLAG_ACTIVITY_NEW_TASK when the caller hands in a non-Activity context. It also defers a start
 * that falls in the same uptime millisecond as the previous one, which it tracks in the static
 * LAST_LAUNCH_TIME. Some helpers change shared state before launching: they sync the learn method,
 * zero the stored review time length, or clear or fill the brush-word list held by
 * BrushWordManager. The receiving screens read the extras back under the same key strings, so a
 * key and its value type must match on both sides. The class also holds a phone-binding flow, a
 * mini-program launch request and an Activity liveness check.
 */
package app.navigation;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.bookdetail.PrimaryWordBookDetailActivity;
import com.zenritec.recite.bookdetail.WordBookDetailActivity;
import com.zenritec.recite.contextarticle.ContextArticleDetailActivityH5;
import com.zenritec.recite.net.bean.primary.Strengthen;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.ui.AdActivity;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.SplashActivity;
import com.zenritec.recite.ui.ai.activity.AiAsstActivity;
import com.zenritec.recite.ui.ai.activity.AiConversationActivity;
import com.zenritec.recite.ui.brushword.AgainBrushWordListActivity;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.brushword.SpeedBrushWordEntranceActivity;
import com.zenritec.recite.ui.brushword.SpeedBrushWordListActivity;
import com.zenritec.recite.ui.brushword.SpeedBrushWordSummaryActivity;
import com.zenritec.recite.ui.collect.AddCollectActivity;
import com.zenritec.recite.ui.collect.EditWordListActivity;
import com.zenritec.recite.ui.course.CourseMainActivity;
import com.zenritec.recite.ui.dictation.LearningDictationActivity;
import com.zenritec.recite.ui.helper.AddReadResourceActivity;
import com.zenritec.recite.ui.helper.FileHelperDetailActivity;
import com.zenritec.recite.ui.helper.FileHelperListActivity;
import com.zenritec.recite.ui.helper.UrlHelperActivity;
import com.zenritec.recite.ui.jigsaw.PaintingDetailActivity;
import com.zenritec.recite.ui.jigsaw.PaintingGalleryActivity;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learn.detail.review.GymWordSelectActivity;
import com.zenritec.recite.ui.learn.evaluate.EvaluateActivity;
import com.zenritec.recite.ui.learn.evaluate.PhonemeActivity;
import com.zenritec.recite.ui.learn.plan.SourceSelectActivity;
import com.zenritec.recite.ui.learn.plan.UpdatePlanActivity;
import com.zenritec.recite.ui.learn.plan.WordBookSearchActivity;
import com.zenritec.recite.ui.learn.plan.WordBookSearchBrushWordActivity;
import com.zenritec.recite.ui.learn.plan.words.AddWordActivity;
import com.zenritec.recite.ui.learn.wordlibrary.AddMasterWordActivity;
import com.zenritec.recite.ui.learn.wordlibrary.LifeWordActivity;
import com.zenritec.recite.ui.learn.wordlibrary.MyWordLibActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.EditInspirationActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.InspirationMediaDetailActivity;
import com.zenritec.recite.ui.learnnew.CheckResultActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ResultRankActivityH5;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.learn.CreateExampleUgcActivity;
import com.zenritec.recite.ui.learnnew.learn.TheatreWordVideoActivity;
import com.zenritec.recite.ui.learnnew.learn.VideoLanguageEnvironmentActivity;
import com.zenritec.recite.ui.learnnew.learn.WordLearningActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.listen.ListenWordsActivity2;
import com.zenritec.recite.ui.live.LiveRoomDetailActivity;
import com.zenritec.recite.ui.live.LiveRoomListActivity;
import com.zenritec.recite.ui.mine.activity.DayWordListActivity;
import com.zenritec.recite.ui.mine.activity.FeedBackActivity;
import com.zenritec.recite.ui.mine.activity.FeedBackDetailActivity;
import com.zenritec.recite.ui.mine.activity.Feedback2Activity;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.mine.activity.PersonCenterActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.PreviewMediaDetailActivity;
import com.zenritec.recite.ui.mine.activity.TCFeedbackActivity;
import com.zenritec.recite.ui.mine.activity.VocabularyTestActivity;
import com.zenritec.recite.ui.mine.vm.FeedBackSource;
import com.zenritec.recite.ui.mypoint.MyPointsActivity;
import com.zenritec.recite.ui.newcomer.NewComerActivity;
import com.zenritec.recite.ui.privacy.AuthorizationDetailActivity;
import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.ui.soundread.EditNoteActivity;
import com.zenritec.recite.ui.soundread.ReadHistoryActivity;
import com.zenritec.recite.ui.soundread.SReadDetailActivity;
import com.zenritec.recite.ui.soundread.SubjectActivity;
import com.zenritec.recite.ui.tabmain.MessageCenterActivity;
import com.zenritec.recite.ui.tabmain.SyncLoadingActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.ui.tabmain.extend.ExtendedContentActivity;
import com.zenritec.recite.ui.teaching.PracticeRoomActivity;
import com.zenritec.recite.ui.teaching.PrimaryActivity;
import com.zenritec.recite.ui.teaching.PrimaryResultActivity;
import com.zenritec.recite.ui.teaching.StrengthenPracticeActivity;
import com.zenritec.recite.ui.teaching.UnitTestingActivity;
import com.zenritec.recite.ui.token.TokenErrActivity;
import com.zenritec.recite.ui.ugc.MyUGCListActivity;
import com.zenritec.recite.ui.video.CutVideoActivity;
import com.zenritec.recite.ui.video.videotab.VideoCourseDetailActivity;
import com.zenritec.recite.ui.video.videotab.VideoSubjectHistoryActivity;
import com.zenritec.recite.ui.video.videotab.VideoSubjectPreviewActivity;
import com.zenritec.recite.ui.vip.MyOrderListActivity;
import com.zenritec.recite.upgrade.view.UpgradeActivity;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;
import com.zenritec.recite.widget.dialog.LearnModeInstructionActivity;
import com.zenritec.recite.widget.dialog.QuestionTypeSettingActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.callback.open.AccountBindListener;

import app.api.ApiHolder;

import app.recite.model.WordResource;
import app.recite.model.Inspiration;

import app.learn.flow.ReviewPlanManager;

import app.wordbook.PracticeResource;

import java.io.Serializable;
import java.util.List;

import app.review.LearningWord;

import app.model2.WordDetailTab;
import app.model2.WordLearnData;
import app.model2.CommentItem;
import app.model2.TheatreVideoMnemonicInfo;

import app.net.model.BindPhoneResult;
import app.base2.ApiResponse;
import app.storage.DisposingObserver;
import collect.FamousPic;
import app.learn3.RASentenceResponse;
import app.question.PlanWord;
import app.practice.GymPracticeMode;
import app.update2.VersionInfo;
import app.learn.model.LearnDay;
import app.config.env.EnvironmentManager;
import app.config3.AppKeys;
import app.env.AppEnvironment;
import app.brush.plan.BrushPlanDetail;
import app.brush.plan.BrushSingleStat;
import app.credit2.CreditManager;
import app.constants.StateValues;
import com.torlalin.enviornment.utils.TaskDispatcher;
import com.zenritec.recite.base.rx.RxSchedulers;

import org.jetbrains.annotations.NotNull;

/**
 *
 *  App 内 跳转工具类
 *
 *  提供给各个Activity、Fragment中使用
 *
 */
public class ActivityLauncher {

    /**
     * Extra keys used by the launchers below. Only the string value reaches the Intent or Bundle,
     * so two constants with equal values address the same extra, and renaming a constant changes
     * nothing at runtime.
     */
    public static final String LISTEN_WORDBOOK_PLAN = "listen.wordbook.plan";
    public static final String MNEMONIC_ON_DICTIONARY = "mnemonic_on_dictionary";
    public static final String LISTEN_WORD_DATA = "listen.word.data";
    public static final String HIDE_BOTTOM_BACK = "hide_bottom_back";
    public static final String LISTEN_WORD_TYPE = "listen.word.type";
    public static final String SELECT_TAG = "selectTag";
    public static final String LISTEN_WORD_CURRENT = "listen.word.current";
    public static final String SELECT_OPEN_TAG = "select_open_tag";
    public static final String LISTEN_WORD_TOTAL = "listen.word.total";
    public static final String SELECT_LEARN_MODE = "select_learn_mode";
    public static final String LISTEN_WORD_STATE = "listen.word.state";
    public static final String SELECT_BELONG_TYPE = "select_belong_type";
    public static final String LISTEN_WORD_TIME = "listen.word.time";
    public static final String SELECT_FROM_REVIEW = "select_from_review";
    public static final String FROM = "from";
    public static final String SELECT_LEARN_FLOW = "select_learnFlow";
    public static final String UNIT_ID_KEY = "unit_id";
    public static final String SELECT_FROM_SPIRAL_LEARN = "select_from_spiral_learn";
    public static final String WORD_INFO = "word_info";
    public static final String SELECT_IN_FLOW = "select_in_flow";
    public static final String SOURCE_KEY = "source";
    public static final String SELECT_FROM_GLOBAL_REVIEW = "select_from_global_review";
    public static final String DICTATION = "dictation";
    public static final String KEY_LAUNCH_TYPE = "key_launch_type";
    public static final String SHOW_BOTTOM = "show_bottom";
    public static final String KEY_WORD = "key_word";
    public static final String SOURCE_BOOK = "book";
    public static final String KEY_WORD_STR = "key_word_str";
    public static final String SOURCE_PRIMARY_BOOK = "primary_book";
    public static final String KEY_VIDEO_ORDER = "key_video_order";
    public static final String SOURCE_COLLECT = "collect";
    public static final String KEY_FLOW_ID = "key_flow_id";
    public static final String SOURCE_PRACTICE = "practice";
    public static final String LOGIN_DESCRIPTION = "key_login_description";
    public static final String LISTEN_WORD_PLAY_STATE = "listen.word.play.state";
    public static final String FRIEND_EXAMPLE = "key_friend_example";
    public static final String LISTEN_MODE_NAME = "listen_mode_name";
    public static final String DAY_LEARN_INFO = "day_learn_info";
    public static final String LISTEN_MODE_TYPE = "listen_mode_type";
    public static final String TAG_ID = "tag_id";
    public static final String SPEECH_MODE_NAME = "speech_mode_name";
    public static final String REVIEW_ALL = "review_all";
    public static final String SPEECH_MODE_TYPE = "speech_mode_type";
    public static final String BRUSH_WORD_TIME = "brush_word_time";
    public static final String WORD_ORDER_TYPE = "word_order_type";
    public static final String BRUSH_WORD_STAT = "brush_word_stat";
    public static final String WORD_SHOW_TYPE = "word_show_type";
    public static final String BRUSH_WORD_TRIAL_END = "brush_word_trial_end";
    public static final String WORD_DIALOG_Y = "word_dialog_y";
    public static final String DISPLAY_TYPE = "display_type";
    public static final String UPGRADE_BEAN = "upgrade_bean";
    public static final String PAGE = "page";
    public static final String WORD_SOURCE = "word_source";
    public static final String LEARN_FLOW = "learn_flow";
    public static final String KEY_GYM_TODAY = "KEY_GYM_TODAY";
    public static final String TEXT_NOTE_CONTENT = "text_note_content";
    public static final String REVIEW_WORD_COUNT = "review_word_count";
    public static final String IS_FROM_NEWCOMER = "isFromNewcomer";
    public static final String ORIGIN_ID = "word.origin_id";
    public static final String EXTRA_REVIEW = "extra_review";
    public static final String KEY_MENU_1 = "key_menu_1";
    public static final String ORIGIN_TYPE = "word.origin_type";
    public static final String CHALLENGE_REVIEW = "challenge_review";
    public static final String KEY_MENU_2 = "key_menu_2";
    public static final String BELONG_TYPE = "word.belong_type";
    public static final String RESTARTED_REVIEW = "restarted_review";
    public static final String IS_OLD_EXAM = "key_is_old_exam";
    public static final String BELONG_ID = "word.belong_id";
    public static final String SHOW_TITLE = "show_title";
    public static final String NEED_REVIEW_COUNT = "key_need_review_count";
    public static final String TYPE = "type";
    public static final String SHOW_SHARE = "show_share";
    public static final String KEY_EXERCISE_TYPE = "key_exercise_type";
    public static final String ID = "id";
    public static final String KEY_PAGE_FROM = "key_page_from";
    public static final String KEY_URI_INFO = "key_uri_info";
    public static final String COVER_URL = "cover_url";
    public static final String KEY_NO_CACHE = "key_no_cache";
    public static final String TITLE = "key_title";
    public static final String WORD_LIST_ID = "word_list_id";
    public static final String KEY_BOOK_ID = "key_book_id";
    public static final String PRIMARY_SIMPLE_CARD_WORD = "primary_simple_card_word";
    public static final String FILTER_ID = "filter_id";
    public static final String KEY_BOOK_NAME = "key_book_name";
    public static final String PRIMARY_SIMPLE_CARD_SENTENCE = "primary_simple_card_sentence";
    public static final String PENDING_NAME = "pending_name";
    public static final String KEY_PRACTICE_ROOM_DETAIL_BEAN = "key_practice_room_detail_bean";
    public static final String PRIMARY_SOURCE_SIMPLE_CARD = "primary_source_simple_card";
    public static final String PENDING_DESCRIPTION = "pending_description";
    public static final String ITEM_ID = "key_item_id";
    public static final String KEY_STRENGTHEN_LIST = "key_strengthen_list";
    public static final String WORD_LIST_NAME = "word_list_name";
    public static final String SHOW_TITLE_TEXT = "show_title_text";
    public static final String SOURCE_COVER_NAME = "source_cover_name";
    public static final String WEBVIEW_TITLE = "webview_title";
    /**
     * Holds the same value as COVER_URL, so writing under either constant sets the same extra, and
     * reading under either gets it back.
     */
    public static final String WORD_LIST_COVER_URL = "cover_url";
    public static final String KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT = "key_webview_purchase_vip_to_result";
    public static final String SOURCE_COVER_URL = "source_cover_url";
    public static final String COLLECT_TYPE = "collect_type";
    public static final String SHOULD_REFRESH = "should_refresh";
    public static final String WORD_SEARCH_CONTENT = "word.search.content";
    public static final String MODE = "mode";
    public static final String SEARCH_FROM_SIMPLE_CARD = "key_search_from_simple_card";
    public static final String START = "start";
    public static final String HIDE_FAMILIAR = "key_hide_familiar";
    public static final String END = "end";
    public static final String OPEN_SEARCH_BAR = "open_search_bar";
    public static final String RANDOM_REVIEW_QUESTION_TYPE = "random_review_question_type";
    public static final String IN_LEARNING = "in_learning";
    public static final String GYM_SOURCE_TYPE = "key_gym_source_type";
    public static final String IN_PRACTICE = "in_practice";
    public static final String WEB_VIEW_URL = "url";
    public static final String IS_FROM_SEARCH = "is_from_search";
    public static final String LISTEN_SELECT_HAS_PLAN = "listen.select.hasPlan";
    public static final String AUTO_OPEN_INSPIRATION = "auto_open_inspiration";
    public static final String WORDBOOK_DETAIL_BEAN = "listen.wordbook.detailbean";
    public static final String AUTO_OPEN_MEANING_CARD_TAB = "auto_open_meaning_card_tab_page";

    /**
     * Uptime in milliseconds of the latest startActivityChecked call; within this class only that
     * method writes it. It starts at 0, so the first launch after boot time has passed at least 1
     * ms is never deferred.
     */
    public static long LAST_LAUNCH_TIME = 0;
    
    /**
     * open login page
     * @param context context
     * @param uri uri, may be null
     * @param bundle bundle, may be null
     */
    public static void openLogin(Context context, Uri uri, Bundle bundle, String loginDescription) {

        Intent intent = new Intent(context, LoginActivity.class);

        // The uri and bundle are optional and are added only when non-null. The login description
        // is always put, even when it is null or empty.
        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(LOGIN_DESCRIPTION,loginDescription);
        startActivityChecked(context, intent);
    }

    /**
     * 登录页（清空任务栈）
     * @param context
     * @param uri
     * @param bundle
     * @param loginDescription
     */
    public static void openLoginWithFlags(Context context, Uri uri, Bundle bundle, String loginDescription) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK combined with NEW_TASK finishes every activity already in the target task
        // before login starts, so going back from login cannot return to the caller. This is the
        // difference from openLogin.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(LOGIN_DESCRIPTION,loginDescription);
        startActivityChecked(context, intent);
    }

    /**
     * open login page
     * @param context
     * @param url
     * @param bundle
     */
    public static void openLoginWithUri(Context context, Uri url, Bundle bundle) {
        // Forwards to the task-clearing variant with an empty login description.
        openLoginWithFlags(context, url, bundle,"");
    }

    public static void openLoginDefault(Context context) {
        // Same as openLoginWithUri with no uri and no bundle: the task is cleared and the
        // description is empty.
        openLoginWithFlags(context, null, null,"");
    }

    public static void openWebViewDefault(final Context context, final String url) {
        // Shows the title bar, the title text and the purchase option.
        openWebViewPurchase(context,url, true, true,true);
    }

    public static void openWebViewPurchase(final Context context,
                                           final String url,
                                           final boolean showTitle,
                                           final boolean showTitleText,
                                           final boolean showPurchase) {
        // The URL and the three flags go into one fresh Bundle, which is copied onto the intent.
        // The screen reads the URL under WEB_VIEW_URL and the flags under SHOW_TITLE,
        // SHOW_TITLE_TEXT and KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT.
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WEB_VIEW_URL, url);
        bundle.putBoolean(SHOW_TITLE, showTitle);
        bundle.putBoolean(SHOW_TITLE_TEXT, showTitleText);
        bundle.putBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT,showPurchase);
        intent.putExtras(bundle);
        startActivityChecked(context, intent);
    }

    public static void openWebViewTitleText(final Context context, final String url, final boolean showTitle, final boolean showTitleText) {
        // Keeps the caller's title choices and always shows the purchase option.
        openWebViewPurchase(context,url, showTitle, showTitleText,true);
    }

    public static void openWebViewTitle(final Context context, final String url, final boolean showTitle) {
        // Shows the title text and the purchase option; only the title bar is chosen by the
        // caller.
        openWebViewPurchase(context,url, showTitle, true,true);
    }
    public static void openWebViewTitled(final Context context, final String url, final boolean showTitle, final boolean showTitleText, final String webviewTitle) {
        // Unlike the openWebViewPurchase overloads, this one writes no
        // KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT value. It adds a fixed title string under
        // WEBVIEW_TITLE instead.
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WEB_VIEW_URL, url);
        bundle.putBoolean(SHOW_TITLE, showTitle);
        bundle.putBoolean(SHOW_TITLE_TEXT, showTitleText);
        bundle.putString(WEBVIEW_TITLE, webviewTitle);
        intent.putExtras(bundle);
        startActivityChecked(context, intent);
    }

    /**
     * webview 页面（带来源）
     * @param context
     * @param url
     * @param pageSource
     * @param showTitle
     * @param showTitleText
     * @param showPurchase
     */
    public static void openWebViewPurchase(final Context context,
                                           final String url,
                                           final String pageSource,
                                           final boolean showTitle,
                                           final boolean showTitleText,
                                           final boolean showPurchase) {
        // Same bundle as the five-argument overload, plus the caller's page source under
        // KEY_PAGE_FROM.
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WEB_VIEW_URL, url);
        bundle.putString(KEY_PAGE_FROM, pageSource);
        bundle.putBoolean(SHOW_TITLE, showTitle);
        bundle.putBoolean(SHOW_TITLE_TEXT, showTitleText);
        bundle.putBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT, showPurchase);
        intent.putExtras(bundle);
        startActivityChecked(context, intent);
    }

    /**
     * 结果页访问，url 附加时间戳
     * @param context
     * @param url
     * @param pageSource
     * @param showPurchase
     */
    public static void openWebResult(final Context context, final String url, final String pageSource, final boolean showPurchase) {
        // Appends the current millisecond time as a time query parameter, which gives each call a
        // different URL. For example, url "a/result.html" at 12345 ms becomes
        // "a/result.html?time=12345". The result then opens with the title bar hidden and the
        // title text shown.
        String timeStampUrl=url+"?time="+ TimeUtils.getNowMillis();
        openWebViewPurchase(context,timeStampUrl,pageSource,false,true,showPurchase);
    }

    public static void openWebResultDefault(final Context context, final String url, final String pageSource) {
        // Shows the purchase option.
        openWebResult(context,url,pageSource,true);
    }

    /**
     *  模式说明
     * @param context
     * @param type
     */
    public static void openLearnModeInstruction(final Context context, final int type) {
        Intent intent = new Intent(context, LearnModeInstructionActivity.class);
        // The instruction type goes under the literal key "instruction_type", which has no
        // constant here, so the receiver must use the same literal.
        intent.putExtra("instruction_type",type);
        startActivityChecked(context, intent);
    }

    /**
     *  openPersonCenter
     *
     * @param context context
     */
    public static void openPersonCenter(Context context) {
        Intent intent = new Intent(context, PersonCenterActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openMyOrders
     *
     * @param context context
     */
    public static void openMyOrders(Context context) {

        Intent intent = new Intent(context, MyOrderListActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openMyPoints
     *
     * @param context context
     */
    public static void openMyPoints(Context context) {

        Intent intent = new Intent(context, MyPointsActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openAiConversation
     *
     * @param context context
     */
    public static void openAiConversation(Context context) {

        Intent intent = new Intent(context, AiConversationActivity.class);
        startActivityChecked(context, intent);
    }

    public static void openAiAssistant(Context context) {

        Intent intent = new Intent(context, AiAsstActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openMessageCenter
     *
     * @param context context
     */
    public static void openMessageCenter(Context context) {

        Intent intent = new Intent(context, MessageCenterActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openMyUgc
     *
     * @param context context
     */
    public static void openMyUgc(Context context) {

        Intent intent = new Intent(context, MyUGCListActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openPrivacyAnnouncement
     *
     * @param context context
     */
    public static void openPrivacyAnnouncement(Context context, Uri uri, Bundle bundle) {

        // The uri becomes the intent data and the bundle is merged into the extras; each is
        // skipped when null.
        Intent intent = new Intent(context, PrivacyAnnouncementActivity.class);

        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivityChecked(context, intent);
    }

    /**
     * openAuthorizationDetail
     *
     *
     */
    public static void openAuthorizationDetail(Context context, int permission) {

        Intent intent = new Intent(context, AuthorizationDetailActivity.class);
        // The permission value goes under the literal key "permission".
        intent.putExtra("permission",permission);

        startActivityChecked(context, intent);
    }

    /**
     * openDataReport
     *
     *
     */
    public static void openDataReport(Context context) {
        // Builds BASE_URL followed by "echarts/mydata.html?uid=" and the session uuid, then
        // appends "&debug=1" in debug builds. With uuid "u1", a release build ends in
        // "mydata.html?uid=u1" and a debug build ends in "mydata.html?uid=u1&debug=1". The page
        // opens with title, title text and purchase all shown.
        final String BASEURL=LearnApp.AppUrls.BASE_URL;
        String url=BASEURL+"echarts/mydata.html?uid="+UserSession.getInstance().getUuid();
        if(AppEnvironment.isDebug()){
            url += "&debug=1";
        }
        openWebViewPurchase(context,url,true,true,true);
    }

    /**
     * openSplash
     *
     * @param context context
     */
    public static void openSplash(Context context) {

        Intent intent = new Intent(context, SplashActivity.class);
        // Clearing the task makes the splash the only activity left in it, so back from the splash
        // cannot reach any earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivityChecked(context, intent);
    }

    /**
     * openSplashWithUri
     *
     * @param context context
     */
    public static void openSplashWithUri(Context context, Uri uri, Bundle bundle) {

        // Unlike openSplash, no clear-task flags are added, so the splash is stacked on the
        // current task. When the context is not an Activity, startActivityChecked puts it in a new
        // task.
        Intent intent = new Intent(context, SplashActivity.class);

        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivityChecked(context, intent);
    }

    /**
     * openUrlHelper
     *
     * @param context  context
     * @param url      url
     * @param fromBrowser 是否来自浏览器
     */
    public static void openUrlHelper(Context context, String url, boolean fromBrowser) {

        Intent intent = new Intent(context, UrlHelperActivity.class);
        // The URL and the browser-origin flag travel under literal keys rather than constants.
        intent.putExtra("web_url", url);
        intent.putExtra("from_browser", fromBrowser);
        startActivityChecked(context, intent);
    }

    /**
     * openTabMain
     *
     * @param context context
     */
    public static void openTabMain(Context context, String page) {

        // CLEAR_TOP finishes every activity above an existing TabMainActivity in the task. The
        // requested tab name goes under PAGE as a String.
        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra(PAGE, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    public static void openVideoCourseDetail(Context context, long subjectId, long categoryId, long videoId) {
        // The three ids travel as longs. The shorter overloads below pass -1L for any id they do
        // not take.
        Intent intent = new Intent(context, VideoCourseDetailActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("videoId", videoId);
        startActivityChecked(context, intent);
    }

    public static void openVideoCourseDetailById(Context context, long subjectId) {
        // Fills the category with -1L, and openVideoCourseDetailByCategory then fills the video
        // with -1L as well. For example, subject 7 opens with subjectId 7, categoryId -1 and
        // videoId -1.
        openVideoCourseDetailByCategory(context, subjectId, -1L);
    }
    public static void openVideoCourseDetailByCategory(Context context, long subjectId, long categoryId) {
        openVideoCourseDetail(context, subjectId, categoryId ,-1L);
    }

    public static void openVideoSubjectHistory(Context context) {
        Intent intent = new Intent(context, VideoSubjectHistoryActivity.class);
        startActivityChecked(context, intent);
    }

    public static void openVideoSubjectPreview(Context context, long topicId) {
        Intent intent = new Intent(context, VideoSubjectPreviewActivity.class);
        // The topic id goes under the literal key "topic_id".
        intent.putExtra("topic_id", topicId);
        startActivityChecked(context, intent);
    }

    public static void openExtendedContent(Context context) {
        Intent intent = new Intent(context, ExtendedContentActivity.class);
        startActivityChecked(context, intent);
    }

    public static void openQuestionTypeSetting(Activity activity) {
        Intent intent = new Intent(activity, QuestionTypeSettingActivity.class);
        // Passes the activity's base context instead of the activity itself. Unless that base
        // context is an Activity, startActivityChecked therefore adds FLAG_ACTIVITY_NEW_TASK.
        startActivityChecked(activity.getBaseContext(), intent);
    }

    public static void openVideoSubjectTabDefault(Context context, @NotNull String belongId, @NotNull String name, WordBookInfo detailBean) {
        openVideoSubjectTab(context,false);
    }

    @Deprecated
    public static void openVideoSubjectTabDeprecated(Context context, @GymPracticeMode int gymPracticeMode) {
        openVideoSubjectTab(context,false);
    }

    public static void openVideoSubjectTabTwo(Context context) {
        openVideoSubjectTab(context,false);
    }
    public static void openVideoSubjectTabToday(Context context) {
        openVideoSubjectTab(context,true);
    }
    public static void openVideoSubjectTabTodayUnused(Context context) {
    }
    /**
     * Every openVideoSubjectTab* helper that launches anything ends here. TabMainActivity is
     * brought up on the "tag_video_subject" page with KEY_GYM_TODAY set to isTodayLearn, and only
     * openVideoSubjectTabToday passes true.
     */
    public static void openVideoSubjectTab(Context context, boolean isTodayLearn) {
        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra(PAGE, "tag_video_subject");
        intent.putExtra(KEY_GYM_TODAY, isTodayLearn);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    /**
     * openTabMainReviewSetting
     *
     * @param context context
     */
    public static void openTabMainReviewSetting(Context context, String page,boolean fromReviewSetting) {

        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra(PAGE, page);
        // The from_review_setting flag is the only extra beyond PAGE, and it uses the same
        // CLEAR_TOP and NEW_TASK flags as openTabMain.
        intent.putExtra("from_review_setting", fromReviewSetting);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    /**
     * openTabMainNewcomer
     *
     * @param context context
     */
    public static void openTabMainNewcomer(Context context, String page) {

        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra(PAGE, page);
        // Marks the launch with newComer set to true; the page and flags match openTabMain.
        intent.putExtra("newComer", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    /**
     * openTabMainExit
     *
     * @param context context
     */
    public static void openTabMainExit(Context context) {

        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra("exit", true);
        // setFlags replaces any flags already on the intent instead of adding to them.
        // EXCLUDE_FROM_RECENTS keeps the task out of the recents list, and "exit" is the only
        // extra put.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityChecked(context, intent);
    }

    /**
     * openTabMainResult
     *
     * @param context context
     */
    public static void openTabMainResult(Context context, String page, boolean isFromResult) {

        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra(PAGE, page);
        // Adds from_result next to the page, with the same flags as openTabMain.
        intent.putExtra("from_result", isFromResult);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    /**
     * openTabMainTask
     *
     * @param context context
     */
    public static void openTabMainTask(Context context, String page, String task) {

        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra(PAGE, page);
        // Adds the task string next to the page, with the same flags as openTabMain.
        intent.putExtra("task", task);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    /**
     * openAddCollect
     *
     * @param context    Context
     */
    public static void openAddCollect(Context context) {

        Intent intent = new Intent(context, AddCollectActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openEditWordList
     *
     * @param context    Context
     */
    public static void openEditWordList(Context context, String wordListId, String coverUrl) {

        Intent intent = new Intent(context, EditWordListActivity.class);
        // The word-list id goes under the generic ID key, and the cover URL goes under COVER_URL,
        // which has the same value as WORD_LIST_COVER_URL.
        intent.putExtra(ID, wordListId);
        intent.putExtra(COVER_URL, coverUrl);
        startActivityChecked(context, intent);
    }

    /**
     * openFileHelperDetail
     *
     * @param context Context
     */
    public static void openFileHelperDetail(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FileHelperDetailActivity.class);

        // The caller's bundle, if any, is the only source of extras for the detail screen.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityChecked(context, intent);
    }

    /**
     * addReadResource
     *
     * @param context  Context
     * @param type     类型
     * @param uri      文件
     */
    public static void openAddReadResource(Context context, int type, Uri uri) {

        Intent intent = new Intent(context, AddReadResourceActivity.class);
        // The Uri is put as an extra under "uri" rather than as the intent data, so the screen
        // must read it from the extras.
        intent.putExtra(TYPE, type);
        intent.putExtra("uri", uri);

        startActivityChecked(context, intent);
    }

    /**
     * openFileHelperList
     *
     * @param context Context
     */
    public static void openFileHelperList(Context context) {

        Intent intent = new Intent(context, FileHelperListActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openReadHistory
     *
     * @param context Context
     */
    public static void openReadHistory(Context context) {

        Intent intent = new Intent(context, ReadHistoryActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openSubject
     *
     * @param context Context
     */
    public static void openSubject(Context context, String subject) {

        Intent intent = new Intent(context, SubjectActivity.class);
        // The subject id goes under the generic ID key, the same key that openSReadDetail uses for
        // its id.
        intent.putExtra(ID, subject);
        startActivityChecked(context, intent);
    }

    /**
     * openGlobalSetting
     *
     * @param context   Context
     * @param selectTag 默认选择的标签
     */
    public static void openGlobalSettingTag(Context context, String selectTag) {

        Intent intent = new Intent(context, GlobalSettingActivity.class);
        // Only the tag to preselect is passed, with no open tag or flow flags.
        intent.putExtra(SELECT_TAG, selectTag);
        startActivityChecked(context, intent);
    }

    /**
     * openGlobalSetting
     *
     * @param context   Context
     * @param selectTag 默认选择的标签
     */
    public static void openGlobalSettingWithOpenTag(Context context, String selectTag,String openTag) {

        Intent intent = new Intent(context, GlobalSettingActivity.class);
        // Adds the tag to open next to the one to select; flow and source flags stay absent.
        intent.putExtra(SELECT_TAG, selectTag);
        intent.putExtra(SELECT_OPEN_TAG,openTag);
        startActivityChecked(context, intent);
    }

    public static void openSetting(Context context, String selectTag, String openTag, int belongType) {
        // Opens settings outside any flow, with learn flow 0 and neither the spiral-learning nor
        // the global-review flag set.
        openGlobalSettingFull(context, selectTag, openTag, false, belongType, 0, false, false);
    }

    public static void openGlobalSettingFull(Context context, String selectTag, String openTag, boolean inFlow, int belongType, int learnFlow ,
                                             boolean fromSpiralLearn,boolean fromReviewAll) {

        // Each argument goes under its own SELECT_* key, so the settings screen can tell a launch
        // from inside a learning flow from one started from spiral learning or from global review.
        Intent intent = new Intent(context, GlobalSettingActivity.class);
        intent.putExtra(SELECT_TAG, selectTag);
        intent.putExtra(SELECT_OPEN_TAG,openTag);
        intent.putExtra(SELECT_IN_FLOW,inFlow);
        intent.putExtra(SELECT_BELONG_TYPE,belongType);
        intent.putExtra(SELECT_LEARN_FLOW,learnFlow);
        intent.putExtra(SELECT_FROM_SPIRAL_LEARN,fromSpiralLearn);
        intent.putExtra(SELECT_FROM_GLOBAL_REVIEW,fromReviewAll);
        startActivityChecked(context, intent);
    }

    /**
     * openFeedback
     *
     * @param context  Context
     * @param source   source
     * @param baseWord 数据
     */
    public static void openFeedback(Context context, @FeedBackSource int source, PlanWord baseWord) {

        Intent intent = new Intent(context, FeedBackActivity.class);
        // The source and the word travel inside one bundle under the literal keys
        // "feed_back_source" and "feed_back_word".
        Bundle bundle = new Bundle();
        bundle.putInt("feed_back_source", source);
        bundle.putSerializable("feed_back_word", baseWord);
        intent.putExtras(bundle);
        startActivityChecked(context, intent);
    }

    /**
     *  常用反馈列表
     * @param context  Context
     * @param type   反馈类型
     * @param feedBackSource   反馈来源
     */
    public static void openTcFeedback(Context context, @Feedback2Activity.FeedbackType int type, int feedBackSource) {
        Intent intent=new Intent(context, TCFeedbackActivity.class);
        // The type and the source travel together in one bundle under literal keys.
        Bundle bundle = new Bundle();
        bundle.putInt("feed_back_type", type);
        bundle.putInt("feed_back_source",feedBackSource);
        intent.putExtras(bundle);
        startActivityChecked(context,intent);
    }

    /**
     * openFeedbackDetail
     *
     * @param context    Context
     * @param feedbackId 反馈id
     */
    public static void openFeedbackDetail(Context context, int feedbackId) {

        Intent intent = new Intent(context, FeedBackDetailActivity.class);
        // The feedback id goes under the literal key "feedbackId" as an int.
        intent.putExtra("feedbackId", feedbackId);
        startActivityChecked(context, intent);
    }

    /**
     *
     * @param context 上下文
     *
     * 模拟发音页
     */
    public static void  openPhoneme(Context context,String url){
        Intent intent = new Intent(context, PhonemeActivity.class);
        // The page URL uses the shared WEB_VIEW_URL key, the same one the web-view launchers use.
        intent.putExtra(WEB_VIEW_URL,url);
        startActivityChecked(context, intent);
    }

    /**
     * openResultRank
     *
     * @param context Context
     */
    public static void openResultRank(Context context, Bundle bundle, boolean showTitle) {
        Intent intent = new Intent(context, ResultRankActivityH5.class);
        // SHOW_TITLE is written into the caller's own bundle, so the bundle must be non-null, and
        // it still holds that value after the call.
        bundle.putBoolean(SHOW_TITLE, showTitle);
        intent.putExtras(bundle);
        startActivityChecked(context, intent);
    }

    /**
     * openVocabularyTest
     *
     * @param context Context
     */
    public static void openVocabularyTest(Context context, String url) {

        Intent intent = new Intent(context, VocabularyTestActivity.class);
        // The vocabulary test reuses the web-view keys, with the title bar always hidden.
        Bundle bundle = new Bundle();
        bundle.putString(WEB_VIEW_URL, url);
        bundle.putBoolean(SHOW_TITLE, false);
        intent.putExtras(bundle);
        startActivityChecked(context, intent);
    }

    /**
     * openLearnActivity
     *
     * @param context       Context
     * @param learnLabel    学习标签
     * @param learnStatus   学习状态
     */
    public static void openLearn(Context context, int learnLabel, int learnStatus, boolean isFromNewcomer,int reviewCount) {

        // Runs before the setting is read below, so the choice of screen is made only after the
        // learn method has been synced.
        ReviewPlanManager.syncLearnMethod();
        Intent intent;
        // Learn method 2 selects SpiralLearnActivity; any other value selects LearnActivity. Both
        // screens receive the same extras.
        if( UserSettings.getInstance().getLearnWordMethod() == 2 ) {
            intent = new Intent(context, SpiralLearnActivity.class);
        }else {
            intent = new Intent(context, LearnActivity.class);
        }

        intent.putExtra("word.learn.label", learnLabel);
        intent.putExtra("word.learn.status", learnStatus);
        // The time extra is the learn time length stored in ReciteSettings at the moment of
        // launch, not a value passed in by the caller.
        intent.putExtra("time", ReciteSettings.getInstance().getLearnTimeLength());
        intent.putExtra(IS_FROM_NEWCOMER, isFromNewcomer);
        intent.putExtra(NEED_REVIEW_COUNT, reviewCount);
        // CLEAR_TOP and NEW_TASK finish any activities above an existing instance of the chosen
        // learn screen in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    public static void openTheatreWordVideo(Context context, TheatreVideoMnemonicInfo wordResourceInfo){
        Intent intent = new Intent(context, TheatreWordVideoActivity.class);
        // The theatre mnemonic info travels under "word_resource_info", the same key the
        // video-environment launchers use for a different type.
        intent.putExtra("word_resource_info", wordResourceInfo);
        startActivityChecked(context, intent);
    }

    public static void openVideoLanguageEnvironment(Context context, WordLearnData wordResourceInfo){
        Intent intent = new Intent(context, VideoLanguageEnvironmentActivity.class);
        intent.putExtra("word_resource_info", wordResourceInfo);
        startActivityChecked(context, intent);
    }

    public static void openVideoLanguageSimple(Context context, WordLearnData wordResourceInfo, boolean fromSimpleCard){
        Intent intent = new Intent(context, VideoLanguageEnvironmentActivity.class);
        intent.putExtra("word_resource_info", wordResourceInfo);
        // Same as openVideoLanguageEnvironment, plus the from_simple_card flag.
        intent.putExtra("from_simple_card", fromSimpleCard);
        startActivityChecked(context, intent);
    }

    public static void openCreateExampleUgcFriend(Context context, CommentItem friendExample){
        Intent intent = new Intent(context, CreateExampleUgcActivity.class);
        // An existing comment item is passed unchanged under FRIEND_EXAMPLE.
        intent.putExtra(FRIEND_EXAMPLE,friendExample);
        startActivityChecked(context, intent);
    }

    public static void openCreateExampleUgc(Context context, String word, int sourceType, String wordSource){
        Intent intent = new Intent(context, CreateExampleUgcActivity.class);
        // Builds a new CommentItem that holds only the word, the source type as a decimal string
        // (for example 3 becomes "3") and the word source. It is sent under FRIEND_EXAMPLE, so the
        // screen gets the same type as from openCreateExampleUgcFriend.
        CommentItem commentItem =new CommentItem();
        commentItem.word=word;
        commentItem.source_type = String.valueOf(sourceType);
        commentItem.word_source = wordSource;
        intent.putExtra(FRIEND_EXAMPLE,commentItem);
        startActivityChecked(context, intent);
    }

    /**
     * openPreviewMedia
     *
     * @param context    Context
     * @param type       类型
     * @param targetPath 路径
     */
    public static void openPreviewMedia(Context context, @StateValues int type, String targetPath) {

        Intent intent = new Intent(context, PreviewMediaDetailActivity.class);
        // The same path goes under both image_path and video_path, so the screen can read
        // whichever key matches media_type.
        intent.putExtra("media_type", type);
        intent.putExtra("image_path", targetPath);
        intent.putExtra("video_path", targetPath);

        startActivityChecked(context, intent);
    }

    /**
     * 广告页
     */
    public static void openAd(Context context) {
        Intent intent = new Intent(context, AdActivity.class);
        // CLEAR_TOP and NEW_TASK finish any activities above an existing AdActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(context, intent);
    }

    /**
     * openAdWithUri
     *
     * @param context 上下文
     * @param uri     网页协议
     * @param bundle  Intent参数
     */
    public static void openAdWithUri(Context context, Uri uri, Bundle bundle) {

        // Unlike openAd, no flags are added here; the uri and bundle are applied only when
        // non-null.
        Intent intent = new Intent(context, AdActivity.class);

        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivityChecked(context, intent);
    }

    /**
     * openSourceSelect
     *
     * @param context 上下文
     * @param source  书籍的来源
     */
    public static void openSourceSelect(Context context, String source) {

        Intent intent = new Intent(context, SourceSelectActivity.class);
        // Only the source is passed; learn flow and the dictation flag stay absent.
        intent.putExtra(SOURCE_KEY, source);

        startActivityChecked(context, intent);
    }

    //听写模式下使用
    public static void openSourceSelectDictation(Context context, String source,int learnFlow,boolean fromDictation) {

        Intent intent = new Intent(context, SourceSelectActivity.class);
        // Adds the learn flow and the dictation flag next to the source, for launches from
        // dictation mode.
        intent.putExtra(SOURCE_KEY, source);
        intent.putExtra(LEARN_FLOW,learnFlow);
        intent.putExtra(DICTATION,fromDictation);

        startActivityChecked(context, intent);
    }

    /**
     * openUpdatePlan
     *
     * @param context 上下文
     */
    public static void openUpdatePlan(Context context, String source) {

        // Every openUpdatePlan* variant syncs the learn method before launching, in the same way
        // openLearn does.
        ReviewPlanManager.syncLearnMethod();
        Intent intent = new Intent(context, UpdatePlanActivity.class);

        intent.putExtra(SOURCE_KEY, source);

        startActivityChecked(context, intent);
    }

    /**
     * openUpdatePlanUnit
     *
     * @param context 上下文
     */
    public static void openUpdatePlanUnit(Context context, String source,int unitId) {

        ReviewPlanManager.syncLearnMethod();
        Intent intent = new Intent(context, UpdatePlanActivity.class);

        intent.putExtra(SOURCE_KEY, source);
        // The unit id goes under UNIT_ID_KEY as an int.
        intent.putExtra(UNIT_ID_KEY,unitId);

        startActivityChecked(context, intent);
    }

    /**
     * openUpdatePlan
     *
     * @param context    上下文
     * @param source     书籍的来源
     * @param showBottom 是否显示底部
     */
    public static void openUpdatePlanBottom(Context context, String source, boolean showBottom) {

        ReviewPlanManager.syncLearnMethod();
        Intent intent = new Intent(context, UpdatePlanActivity.class);
        intent.putExtra(SOURCE_KEY, source);
        // SHOW_BOTTOM carries the caller's flag; the other variants leave it absent.
        intent.putExtra(SHOW_BOTTOM, showBottom);
        startActivityChecked(context, intent);
    }

    /**
     * openWordBookDetail
     *
     * @param context 上下文
     * @param source  词书
     * @param showsKey 显示页面
     */
    public static void openWordBookDetailVideo(Context context, WordBookInfo source, Boolean showsKey, Boolean isVideoBrush) {

        // source must be non-null because its modelType is read. Type 4 goes to
        // PrimaryWordBookDetailActivity, which receives neither showsKey nor a tab. Every other
        // type goes to WordBookDetailActivity with tab -1.
        if(source.modelType == 4) {
            //小学生
            PrimaryWordBookDetailActivity.start(context,source, isVideoBrush);
        }else {
            WordBookDetailActivity.start(context,source,showsKey,-1, isVideoBrush);
        }
    }

    public static void openWordBookDetail(Context context, WordBookInfo source, Boolean showsKey) {
        // Same routing as openWordBookDetailVideo, with the video-brush flag fixed to false on
        // both branches.
        if(source.modelType == 4) {
            //小学生
            PrimaryWordBookDetailActivity.start(context,source,false);
        }else {
            WordBookDetailActivity.start(context,source,showsKey,-1, false);
        }
    }
    public static void openWordBookDetailTab(Context context, WordBookInfo source, Boolean showsKey, int tabType) {
        // Only the non-primary branch receives tabType; a book with modelType 4 opens without it.
        if(source.modelType == 4) {
            //小学生
            PrimaryWordBookDetailActivity.start(context,source,false);
        }
        else {
            WordBookDetailActivity.start(context,source,showsKey,tabType, false);
        }
    }

    /**
     * openWordBookSearch
     *
     * @param context 上下文
     */
    public static void openWordBookSearch(Context context, int displayType) {

        Intent intent = new Intent(context, WordBookSearchActivity.class);
        // The display type is the only extra, read under DISPLAY_TYPE.
        intent.putExtra(DISPLAY_TYPE, displayType);
        startActivityChecked(context, intent);
    }

    /**
     * openWordBookSearch
     *
     * @param context 上下文
     */
    public static void openWordBookSearchBrush(Context context, int displayType) {

        Intent intent = new Intent(context, WordBookSearchBrushWordActivity.class);
        // Same extra as openWordBookSearch, but it opens the brush-word variant of the search
        // screen.
        intent.putExtra(DISPLAY_TYPE, displayType);
        startActivityChecked(context, intent);
    }

    /**
     * openSReadDetail
     *
     * @param context 上下文
     * @param source  id
     */
    public static void openSReadDetail(Context context, String source,int from) {

        Intent intent = new Intent(context, SReadDetailActivity.class);
        // The id and the source code go under ID and FROM; the level and subject variants below
        // add one more key each.
        intent.putExtra(ID, source);
        intent.putExtra(FROM, from);

        startActivityChecked(context, intent);
    }

    /**
     * openSReadDetail
     *
     * @param context 上下文
     * @param source  id
     */
    public static void openSReadDetailLevel(Context context, String source,long levelId,int from) {

        Intent intent = new Intent(context, SReadDetailActivity.class);
        intent.putExtra(ID, source);
        // Adds the level id as a long under the literal key "levelId".
        intent.putExtra("levelId", levelId);
        intent.putExtra(FROM, from);

        startActivityChecked(context, intent);
    }

    /**
     * openSReadDetail
     *
     * @param context 上下文
     * @param source  id
     */
    public static void openSReadDetailSubject(Context context, String source,String subject,int from) {

        Intent intent = new Intent(context, SReadDetailActivity.class);
        intent.putExtra(ID, source);
        // Adds the subject id as a String under "subjectId", the same literal key that
        // openVideoCourseDetail uses for a long.
        intent.putExtra("subjectId", subject);
        intent.putExtra(FROM, from);
        startActivityChecked(context, intent);
    }

    /**
     * openAddMasterWord
     *
     * @param context context
     */
    public static void openAddMasterWord(Context context, WordBookInfo wordBookInfo) {

        Intent intent = new Intent(context, AddMasterWordActivity.class);
        // The word book info goes under WORDBOOK_DETAIL_BEAN.
        intent.putExtra(WORDBOOK_DETAIL_BEAN, wordBookInfo);
        startActivityChecked(context, intent);
    }

    /**
     * openLifeWord
     *
     * @param context context
     * @param from    来源，为空时不传
     */
    public static void openLifeWord(Context context, String from) {

        Intent intent = new Intent(context, LifeWordActivity.class);
        // A null or empty source leaves from_key absent rather than putting an empty string.
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("from_key", from);
        }
        startActivityChecked(context, intent);
    }

    public static void openLifeWord(Context context) {
        // Passing "" means from_key is not put at all, because of the emptiness check in the
        // overload above.
        openLifeWord(context, "");
    }

    /**
     * openLiveRoom
     *
     * @param context context
     */
    public static void openLiveRoom(Context context, String roomId, String videoId, int streamType) {

        Intent intent = new Intent(context, LiveRoomDetailActivity.class);
        // Room id, video id and stream type go under literal snake_case keys.
        intent.putExtra("room_id", roomId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("stream_type", streamType);

        startActivityChecked(context, intent);
    }

    /**
     * openLiveRoom
     *
     * @param context context
     */
    public static void openLiveRoomTitle(Context context, String roomId, String videoId, int streamType, String roomTitle, int fromType) {

        Intent intent = new Intent(context, LiveRoomDetailActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("stream_type", streamType);
        // Adds the title and the from type to the keys used by openLiveRoom.
        intent.putExtra("room_title", roomTitle);
        intent.putExtra("from_type", fromType);

        startActivityChecked(context, intent);
    }

    /**
     * openLiveRoomList
     *
     * @param context context
     */
    public static void openLiveRoomList(Context context) {

        Intent intent = new Intent(context, LiveRoomListActivity.class);

        startActivityChecked(context, intent);

    }

    /**
     * openListenWordsModule
     *
     * @param context context
     */
    public static void openListenWords(Context context) {

        Intent intent = new Intent(context, ListenWordsActivity2.class);
        startActivityChecked(context, intent);
    }

    public static void openLearningDictation(Context context) {
        Intent intent = new Intent(context, LearningDictationActivity.class);
        startActivityChecked(context, intent);
    }

    public static void openDayWordList(Context context, LearnDay dayLearnInfo) {
        Intent intent = new Intent(context, DayWordListActivity.class);
        // The day's learning info goes under DAY_LEARN_INFO.
        intent.putExtra(DAY_LEARN_INFO, dayLearnInfo);
        startActivityChecked(context, intent);
    }

    /**
     * openSearchWord
     *
     * @param context context
     */
    public static void openSearchWord(Context context) {
        Intent intent = new Intent(context, SearchWordActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openSearchWord
     *
     * @param context context
     */
    public static void openSearchWord(Context context, String word,int from) {

        Intent intent = new Intent(context, SearchWordActivity.class);
        // The search text goes under WORD_SEARCH_CONTENT, and the launch source goes under
        // launch_from as an int.
        intent.putExtra(WORD_SEARCH_CONTENT, word);
        intent.putExtra("launch_from", from);
        startActivityChecked(context, intent);
    }
    public static void openInspirationDetail(Context context, Inspiration inspiration) {
        Intent intent = new Intent(context, InspirationMediaDetailActivity.class);
        // The inspiration object goes under the literal key "inspiration", the same key the edit
        // helpers use.
        intent.putExtra("inspiration",inspiration);
        startActivityChecked(context, intent);
    }

    /**
     * openSearchWord
     *
     * @param context context
     */
    public static void openSearchWordAnimated(Context context, View sharedView, String sharedElementName) {

        Intent intent = new Intent(context, SearchWordActivity.class);
        // needAnim tells the search screen that this launch uses a shared-element transition.
        // startActivityWithTransition falls back to a plain start when it cannot animate, but the
        // flag is set either way.
        intent.putExtra("needAnim", true);

        startActivityWithTransition(context, intent, sharedView, sharedElementName);
    }

    public static void openSearchWordSimpleCard(Context context, String word,boolean fromSimpleCard) {
        Intent intent = new Intent(context, SearchWordActivity.class);
        intent.putExtra(WORD_SEARCH_CONTENT, word);
        // Adds the simple-card flag to the search text.
        intent.putExtra(SEARCH_FROM_SIMPLE_CARD, fromSimpleCard);
        startActivityChecked(context, intent);
    }
    public static void openSearchWordHideFamiliar(Context context, String word,boolean hideFamiliar) {
        Intent intent = new Intent(context, SearchWordActivity.class);
        intent.putExtra(WORD_SEARCH_CONTENT, word);
        // Adds the hide-familiar flag to the search text.
        intent.putExtra(HIDE_FAMILIAR, hideFamiliar);
        startActivityChecked(context, intent);
    }

    public static void openSearchWordAutoScroll(Context context, String word, boolean fromSimpleCard, WordDetailTab autoScrollTo) {
        Intent intent = new Intent(context, SearchWordActivity.class);
        intent.putExtra(WORD_SEARCH_CONTENT, word);
        intent.putExtra(SEARCH_FROM_SIMPLE_CARD, fromSimpleCard);
        // The tab to scroll to goes under AUTO_OPEN_MEANING_CARD_TAB, next to the simple-card
        // flag.
        intent.putExtra(AUTO_OPEN_MEANING_CARD_TAB, autoScrollTo);
        startActivityChecked(context, intent);
    }

    public static void openWordLearningBelong(@NonNull Context context, @NonNull String word, @NonNull String planId,int type,int from) {

        // The plan id is stored under both ORIGIN_ID and BELONG_ID, and the type under both
        // ORIGIN_TYPE and BELONG_TYPE, so the screen sees origin and owner as the same plan.
        Intent intent = new Intent(context, WordLearningActivity.class);
        intent.putExtra("word",word);
        intent.putExtra(ORIGIN_ID,planId);
        intent.putExtra(ORIGIN_TYPE,type);
        intent.putExtra(BELONG_ID,planId);
        intent.putExtra(BELONG_TYPE,type);
        intent.putExtra("launch_from", from);
        startActivityChecked(context, intent);

    }
    public static void openVideo(Context context, int order, String word, String bookId) {
        // The video order goes under KEY_VIDEO_ORDER and the book id under BELONG_ID. No origin
        // keys or belong type are put.
        Intent intent = new Intent(context, WordLearningActivity.class);
        intent.putExtra("word", word);
        intent.putExtra(KEY_VIDEO_ORDER, order);
        intent.putExtra(BELONG_ID, bookId);
        startActivityChecked(context, intent);
    }

    public static void openWordLearningInspiration(@NonNull Context context, @NonNull String word, int type,boolean autoOpen) {

        // Only the types are set here; no origin or belong id is put, and AUTO_OPEN_INSPIRATION
        // carries the auto-open flag.
        Intent intent = new Intent(context, WordLearningActivity.class);
        intent.putExtra("word",word);
        intent.putExtra(ORIGIN_TYPE,type);
        intent.putExtra(BELONG_TYPE,type);
        intent.putExtra(AUTO_OPEN_INSPIRATION,autoOpen);
        startActivityChecked(context, intent);
    }

    public static void openRandomReview(Context context,int learFlow,long timer,int questionType) {
        // Unlike the openReview* helpers below, the stored review time length is not zeroed here.
        // The question type goes under RANDOM_REVIEW_QUESTION_TYPE.
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra("time",timer);
        intent.putExtra(RANDOM_REVIEW_QUESTION_TYPE,questionType);
        startActivityChecked(context, intent);
    }

    public static void openGymWordSelect(Context context,  int learnFlow) {
        // The learn flow goes under the literal key "learnFlow", not under LEARN_FLOW.
        Intent intent = new Intent(context, GymWordSelectActivity.class);
        intent.putExtra("learnFlow",learnFlow);
        startActivityChecked(context, intent);
    }
    public static void openGymWordSelectDictation(Context context,  int learnFlow,boolean fromDictation) {
        Intent intent = new Intent(context, GymWordSelectActivity.class);
        intent.putExtra("learnFlow",learnFlow);
        // Adds fromDictation under a literal camelCase key, next to learnFlow.
        intent.putExtra("fromDictation",fromDictation);
        startActivityChecked(context, intent);
    }

    public static void openGymWordSelectResource(Context context, PracticeResource resource, int learnFlow) {
        Intent intent = new Intent(context, GymWordSelectActivity.class);
        intent.putExtra("learnFlow",learnFlow);
        // The practice resource goes under the literal key "resource".
        intent.putExtra("resource",resource);
        startActivityChecked(context, intent);
    }

    public static void openReviewTime(Context context,int learFlow,long timer) {
        // openReviewTime, openReviewTimeTop, openReviewAll, openReviewAllTop, openChallengeReview,
        // openReviewWordCount and openReviewWordCountAll all zero the stored review time length
        // before starting ReviewActivity. openRandomReview and openReviewOldExam leave it as it
        // is.
        ReciteSettings.getInstance().setReviewTimeLength(0L);
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra("time",timer);
        startActivityChecked(context, intent);
    }
    public static void openReviewTimeTop(Context context,int learFlow,long timer) {
        ReciteSettings.getInstance().setReviewTimeLength(0L);
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra("time",timer);
        // Same as openReviewTime, plus CLEAR_TOP, which finishes any activities above an existing
        // ReviewActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityChecked(context, intent);
    }

    public static void openReviewAll(Context context,int learFlow,long timer,boolean isFromLearning) {
        ReciteSettings.getInstance().setReviewTimeLength(0L);
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra("time",timer);
        // REVIEW_ALL carries isFromLearning. This variant always sets RESTARTED_REVIEW to true,
        // while openReviewAllTop sets the same keys without RESTARTED_REVIEW.
        intent.putExtra(REVIEW_ALL,isFromLearning);
        intent.putExtra(RESTARTED_REVIEW,true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityChecked(context, intent);
    }
    public static void openReviewAllTop(Context context,int learFlow,long timer,boolean isFromLearning) {
        ReciteSettings.getInstance().setReviewTimeLength(0L);
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra("time",timer);
        intent.putExtra(REVIEW_ALL,isFromLearning);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityChecked(context, intent);
    }

    public static void openChallengeReview(Context context,boolean isReviewAllFromLearning,long timer,boolean restartReviewAll) {
        ReciteSettings.getInstance().setReviewTimeLength(0L);
        Intent intent = new Intent(context, ReviewActivity.class);
        // Uses the fixed learn-flow value 16384, the same value openCheckResultChallenge sends,
        // and sets EXTRA_REVIEW to true on every call.
        intent.putExtra(LEARN_FLOW,16384);
        intent.putExtra("time",timer);
        intent.putExtra(EXTRA_REVIEW,true);
        // CHALLENGE_REVIEW is put only when true, so otherwise the key is absent rather than
        // false.
        if(isReviewAllFromLearning){
            intent.putExtra(CHALLENGE_REVIEW, true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // RESTARTED_REVIEW carries the caller's flag here, unlike openReviewAll, which always
        // sends true.
        intent.putExtra(RESTARTED_REVIEW,restartReviewAll);
        startActivityChecked(context, intent);
    }

    public static void openReviewOldExam(Context context,int learFlow,long timer,int sourceType,String isOldExam) {
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra("time",timer);
        // The old-exam marker is passed as a String, and the gym source type as an int. The review
        // time length is not reset here.
        intent.putExtra(IS_OLD_EXAM,isOldExam);
        intent.putExtra(GYM_SOURCE_TYPE,sourceType);
        startActivityChecked(context, intent);
    }

    public static void openReviewWordCount(Context context,int learFlow,int reviewWordCount,long timer) {
        ReciteSettings.getInstance().setReviewTimeLength(0L);
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        // The word count goes under REVIEW_WORD_COUNT; no CLEAR_TOP flag is added.
        intent.putExtra(REVIEW_WORD_COUNT,reviewWordCount);
        intent.putExtra("time",timer);
        startActivityChecked(context,intent);
    }
    public static void openReviewWordCountAll(Context context,int learFlow,int reviewWordCount,long timer,boolean isFromLearning) {
        ReciteSettings.getInstance().setReviewTimeLength(0L);
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra(REVIEW_WORD_COUNT,reviewWordCount);
        intent.putExtra("time",timer);
        // Same as openReviewWordCount, plus REVIEW_ALL carrying isFromLearning.
        intent.putExtra(REVIEW_ALL,isFromLearning);
        startActivityChecked(context,intent);
    }

    public static void openCheckResultChallenge(Context context,long timer,int learnCount,String resultData,List<LearningWord> list) {
        Intent intent = new Intent(context, CheckResultActivity.class);
        // Sends the same fixed flow value 16384 as openChallengeReview, and always sets
        // CHALLENGE_REVIEW to true.
        intent.putExtra(LEARN_FLOW,16384);
        intent.putExtra("time",timer);
        intent.putExtra("learnt_count",learnCount);
        intent.putExtra(CHALLENGE_REVIEW,true);
        // The result URL and the hidden-title flag are built in a separate bundle and merged into
        // the intent's extras, next to the flow, time and count already put.
        Bundle webViewBundle = new Bundle();
        webViewBundle.putString(WEB_VIEW_URL, resultData);
        webViewBundle.putBoolean(SHOW_TITLE, false);
        intent.putExtras(webViewBundle);
        startActivityChecked(context, intent);
    }

    public static void openCheckResult(Context context,int learFlow,long timer,int learnCount,String resultData,List<LearningWord> list) {
        Intent intent = new Intent(context, CheckResultActivity.class);
        intent.putExtra(LEARN_FLOW,learFlow);
        intent.putExtra("time",timer);
        intent.putExtra("learnt_count",learnCount);
        // The web bundle is merged in the same way as in openCheckResultChallenge; the caller's
        // learn flow replaces the fixed challenge value.
        Bundle webViewBundle = new Bundle();
        webViewBundle.putString(WEB_VIEW_URL, resultData);
        webViewBundle.putBoolean(SHOW_TITLE, false);
        intent.putExtras(webViewBundle);
        startActivityChecked(context, intent);
    }

    public static void openPrimaryResult(Context context,int learntCount,String persistDay,int todayLearned,int score,int listSize) {
        Intent intent = new Intent(context, PrimaryResultActivity.class);
        // Each value goes under its own "extra_" prefixed literal key; the persist-day value is a
        // String.
        intent.putExtra("extra_learnt_count",learntCount);
        intent.putExtra("extra_persist_day",persistDay);
        intent.putExtra("extra_today_learnt",todayLearned);
        intent.putExtra("extra_score",score);
        intent.putExtra("extra_list_size",listSize);
        startActivityChecked(context, intent);
    }

    public static void openContextArticle(Context context, String articleUrl) {

        Intent intent = new Intent(context, ContextArticleDetailActivityH5.class);
        // Both the title bar and the title text are hidden for the article page.
        Bundle webViewBundle = new Bundle();
        webViewBundle.putString(WEB_VIEW_URL, articleUrl);
        webViewBundle.putBoolean(SHOW_TITLE, false);
        webViewBundle.putBoolean(SHOW_TITLE_TEXT, false);
        intent.putExtras(webViewBundle);
        startActivityChecked(context, intent);
    }

    public static void openPaintingDetail(Context context, String resultUrl,String name_en, String name_cn,
                                          FamousPic paintInfo,long paintingId) {

        Intent intent = new Intent(context, PaintingDetailActivity.class);
        Bundle webViewBundle = new Bundle();
        webViewBundle.putString(WEB_VIEW_URL,resultUrl);
        webViewBundle.putString("name_en",name_en);
        webViewBundle.putString("name_cn",name_cn);
        webViewBundle.putSerializable("paintingEntity", paintInfo);
        // The long id is boxed and stored as a Serializable, so the receiver must read it as a
        // Serializable or a long under "paintingId".
        webViewBundle.putSerializable("paintingId", paintingId);
        webViewBundle.putBoolean(SHOW_TITLE_TEXT,true);
        webViewBundle.putBoolean(SHOW_TITLE,false);

        intent.putExtras(webViewBundle);
        startActivityChecked(context, intent);

    }

    public static void openPaintingGallery(Context context) {

        Intent intent = new Intent(context, PaintingGalleryActivity.class);
        startActivityChecked(context, intent);
    }

    public static void openTokenErr(Context context) {
        Intent intent = new Intent(context, TokenErrActivity.class);
        startActivityChecked(context, intent);
    }

    public static void openWordBookLearning(@NonNull Context context,String bookId, String wordStr, int launchFrom) {

        Intent intent = new Intent(context, WordLearningActivity.class);
        // The word string goes under ITEM_ID, and BELONG_TYPE is fixed at 4 for every book launch.
        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(ITEM_ID, wordStr);
        intent.putExtra(BELONG_TYPE, 4);
        intent.putExtra("launch_from", launchFrom);
        startActivityChecked(context, intent);

    }

    public static void openBridgeWebView(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        // A null bundle is replaced with a new one; a non-null caller bundle is modified in place
        // and keeps the values written below.
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString(WEB_VIEW_URL, url);
        // Each flag keeps a value the caller already set and otherwise defaults to true. For
        // example, a bundle holding SHOW_TITLE=false keeps false, while the purchase and
        // title-text flags become true.
        bundle.putBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT, bundle.getBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT, true));
        bundle.putBoolean(SHOW_TITLE, bundle.getBoolean(SHOW_TITLE, true));
        bundle.putBoolean(SHOW_TITLE_TEXT, bundle.getBoolean(SHOW_TITLE_TEXT, true));

        intent.putExtras(bundle);
        startActivityChecked(context, intent);
    }

    public static void openStrengthenPractice(Context activity, Strengthen list, String planId, Long unitId, List<WordInfo> resultItem) {
        Intent intent = new Intent(activity, StrengthenPracticeActivity.class);
        // The strengthen list is put only when non-null, so the screen must handle the key being
        // absent.
        if (list != null)
            intent.putExtra(KEY_STRENGTHEN_LIST, list);
        intent.putExtra("key_plan_id", planId);
        // unitId is a Long object, so Java picks putExtra(String, Serializable) without unboxing,
        // and a null unit id is stored as null instead of throwing.
        intent.putExtra("key_unit_id", unitId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(activity, intent);
    }

    public static void openPrimaryUnit(Context activity, String planId, int unitId, boolean resetUnit) {
        Intent intent = new Intent(activity, PrimaryActivity.class);
        // Plan, unit and reset flag go under "extra_" keys, with CLEAR_TOP and NEW_TASK as in the
        // other teaching launchers.
        intent.putExtra("extra_plan_id", planId);
        intent.putExtra("extra_unit_id", unitId);
        intent.putExtra("extra_reset_unit", resetUnit);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(activity, intent);
    }

    public static void openUnitTesting(Context activity, String planId, long unitId, String bookId) {
        Intent intent = new Intent(activity, UnitTestingActivity.class);
        intent.putExtra("key_plan_id", planId);
        // The unit id is a primitive long here, sent under the same "key_unit_id" key that
        // openStrengthenPractice uses.
        intent.putExtra("key_unit_id", unitId);
        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(activity, intent);
    }

    public static void openCourseMain(Context activity, Bundle bundle) {
        Intent intent = new Intent(activity, CourseMainActivity.class);
        // All extras come from the caller's bundle; nothing else is added besides the flags.
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(activity, intent);

    }

    public static void openPracticeRoom(Context activity, String bookId, int unitId, int planType,int progress,String unitInfo) {

        Intent intent = new Intent(activity, PracticeRoomActivity.class);
        // The unit id uses UNIT_ID_KEY and the plan type uses the generic TYPE key; the other
        // values go under literal keys.
        intent.putExtra("book_id", bookId);
        intent.putExtra(UNIT_ID_KEY,unitId);
        intent.putExtra(TYPE,planType);
        intent.putExtra("progress",progress);
        intent.putExtra("unit_info",unitInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityChecked(activity, intent);
    }
    public static void openPersonCenterStatus(Context activity, int status) {

        Intent intent = new Intent(activity, PersonCenterActivity.class);
        // Same screen as openPersonCenter, plus the learn_status int.
        intent.putExtra("learn_status", status);
        startActivityChecked(activity, intent);
    }

    public static void openEvaluate(@NonNull Context context, int page, String pageFrom) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        // PAGE carries an int here, while the TabMainActivity launchers put a String under the
        // same key, so each screen must read the type its launchers write.
        intent.putExtra(PAGE, page);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        startActivityChecked(context, intent);
    }

    public static void openEvaluateBook(@NonNull Context context, int page, String bookId,int unitId) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, page);
        // The book id and unit id go under camelCase literal keys; no KEY_PAGE_FROM is set in this
        // variant.
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        startActivityChecked(context, intent);
    }

    public static void openEvaluateSentence(@NonNull Context context, int page, String pageFrom, RASentenceResponse item, int pos) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, page);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        // The sentence item and its position go under "sentence" and "sentence_pos", next to the
        // page and source.
        intent.putExtra("sentence", item);
        intent.putExtra("sentence_pos", pos);
        startActivityChecked(context, intent);
    }

    public static void openEvaluateReadFollow(@NonNull Context context, int page, List<ReadWord> list, PlanWord planWord, WordResource wordResource, int index, String pageFrom,int pronunciationType) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, page);
        // The list is cast to Serializable, so the caller's List implementation must be
        // Serializable or this line throws ClassCastException.
        intent.putExtra("read_follow_list", (Serializable) list);
        intent.putExtra("word", planWord);
        intent.putExtra("resource", wordResource);
        intent.putExtra("index", index);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        intent.putExtra("pronunciationType", pronunciationType);
        startActivityChecked(context, intent);
    }

    public static void openEvaluateAnchor(@NonNull Context context, PlanWord planWord, WordResource wordResource, int page, String anchorStr, String pageFrom) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, page);
        // Word, resource and anchor string travel together; openEvaluateWithAnchor sends the same
        // keys without the resource.
        intent.putExtra("word", planWord);
        intent.putExtra("resource", wordResource);
        intent.putExtra("anchor", anchorStr);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        startActivityChecked(context, intent);
    }

    public static void openEvaluateWithAnchor(@NonNull Context context, PlanWord planWord, String anchor, int page, String pageFrom) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, page);
        intent.putExtra("word", planWord);
        // Same keys as openEvaluateAnchor except that "resource" is not put.
        intent.putExtra("anchor", anchor);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        startActivityChecked(context, intent);
    }

    public static void openMyWordLib(Context activity) {

        Intent intent = new Intent(activity, MyWordLibActivity.class);
        startActivityChecked(activity, intent);
    }

    /**
     * openSpeedBrushEntrance
     *
     * @param context context
     */
    public static void openSpeedBrushEntrance(Context context) {

        Intent intent = new Intent(context, SpeedBrushWordEntranceActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openSpeedBrushList
     *
     * @param context context
     */
    public static void openSpeedBrushList(Context context) {

        Intent intent = new Intent(context, SpeedBrushWordListActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * openAddWord
     *
     * @param context context
     */
    public static void openAddWord(Context context, String collectId, int size) {

        Intent intent = new Intent(context, AddWordActivity.class);
        // The collect id and the count of words already present go under literal keys, one of them
        // upper-case.
        intent.putExtra("collectId", collectId);
        intent.putExtra("KEY_EXIST_WORD_COUNT", size);
        startActivityChecked(context, intent);
    }

    /**
     * openSpeedBrushSummary
     *
     * @param context context
     */
    public static void openSpeedBrushSummary(Context context, long brushWordTime, boolean isTrialEnd) {
        // Empties the shared brush-word list before the summary opens; openSpeedBrushSummaryStat
        // does the same.
        BrushWordManager.getInstance().clearBrushWords();
        Intent intent = new Intent(context, SpeedBrushWordSummaryActivity.class);
        // The brush time in milliseconds and the trial-end flag are the only extras in this
        // variant.
        intent.putExtra(BRUSH_WORD_TIME, brushWordTime);
        intent.putExtra(BRUSH_WORD_TRIAL_END, isTrialEnd);
        startActivityChecked(context, intent);
    }

    /**
     * openSpeedBrushSummary
     *
     * @param context context
     */
    public static void openSpeedBrushSummaryStat(Context context, BrushSingleStat singleStat, boolean isTrialEnd) {
        BrushWordManager.getInstance().clearBrushWords();
        Intent intent = new Intent(context, SpeedBrushWordSummaryActivity.class);
        // Sends a whole stat object under BRUSH_WORD_STAT in place of the time used by
        // openSpeedBrushSummary.
        intent.putExtra(BRUSH_WORD_STAT, singleStat);
        intent.putExtra(BRUSH_WORD_TRIAL_END, isTrialEnd);
        startActivityChecked(context, intent);
    }

    /**
     * openAgainBrushWordList
     *
     * @param context context
     */
    public static void openAgainBrushWordList(Context context, List<BrushPlanDetail> value) {
        // value must be non-null. Each item in the caller's list is reset in place to status 0,
        // with end-learning and animation turned off, so the caller's objects change too.
        for (BrushPlanDetail spda : value) {
            spda.setStatus(0);
            spda.setEndLearning(false);
            spda.setNeedAnimate(false);
        }
        // The list reaches AgainBrushWordListActivity through BrushWordManager, not through the
        // intent, so it must be stored before the start.
        BrushWordManager.getInstance().setBrushWords(value);
        Intent intent = new Intent(context, AgainBrushWordListActivity.class);
        startActivityChecked(context, intent);
    }

    public static void openEditInspirationUpdate(Context context, String word, Inspiration inspiration) {
        Intent intent = new Intent(context, EditInspirationActivity.class);
        intent.putExtra(KEY_WORD_STR,word);
        // The "update" action sends the existing inspiration to be edited; openAddInspiration
        // sends "add" with an empty one.
        intent.putExtra("action","update");
        intent.putExtra("inspiration",inspiration);
        startActivityChecked(context, intent);

    }

    public static void openAddInspiration(Context context, String word, int tagId, String from) {
        Intent intent = new Intent(context, EditInspirationActivity.class);
        intent.putExtra(KEY_WORD_STR,word);
        intent.putExtra("action","add");
        // A fresh, empty Inspiration is sent, so the editor always receives a non-null object
        // under the same key as in update mode.
        intent.putExtra("inspiration",new Inspiration());
        intent.putExtra(FROM,from);
        intent.putExtra(TAG_ID,tagId);
        startActivityChecked(context, intent);
    }

    public static void openCutVideo(Context context, String path, String from) {
        Intent intent = new Intent(context, CutVideoActivity.class);
        // The path and source go under "path" and FROM.
        intent.putExtra("path",path);
        intent.putExtra(FROM,from);
        startActivityChecked(context, intent);
    }

    public static void openMyUGCList(Context context) {
        Intent intent = new Intent(context, MyUGCListActivity.class);
        startActivityChecked(context, intent);
    }

    /**
     * 绑定手机号：先获取绑定 ticket，再调起账号 SDK 绑定
     *
     * @param activity activity
     */
    public static void bindPhone(Activity activity) {
        // Collects the outcome of the ticket request; the failure branches below record false and
        // a fixed message in it.
        BindPhoneResult result = new BindPhoneResult();
        // Requests a bind ticket from the user API, running the call on the IO scheduler and
        // delivering the response on the main thread, as set by ioToMain.
        ApiHolder.getUserApi().getBindPhoneTicket().compose(RxSchedulers.ioToMain()).subscribe(new DisposingObserver<ApiResponse>() {
            @Override
            public void onNext(@NonNull ApiResponse data) {
                // On a non-null OK response, the data is cast to String as the ticket, so any
                // other payload type throws ClassCastException here.
                if (data != null && data.isStatusOK()) {
                    String ticket = (String) data.getData();
                    AccountSDK.getInstance().bindPhone(activity, ticket, new AccountBindListener() {
                        @Override
                        public void onBindFail(int code, String msg) {
                            // Both callbacks run the same check: credit task 5 is finished only
                            // when the session now holds a non-empty phone number, whichever
                            // callback fires.
                            if (!TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber())) {
                                CreditManager.finishTask(5);
                            }
                        }

                        @Override
                        public void onBindSuccess() {
                            if (!TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber())) {
                                CreditManager.finishTask(5);
                            }
                        }
                    });
                } else {
                    // A null or non-OK response skips the account binding and records the failure
                    // instead.
                    result.setResult(false);
                    result.setMsg("\u83b7\u53d6ticket\u5f02\u5e38");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request records the same failure result as a non-OK response, after the
                // base observer's error handling.
                super.onError(e);
                result.setResult(false);
                result.setMsg("\u83b7\u53d6ticket\u5f02\u5e38");
            }
        });
    }

    public static void openUpgrade(Context context,VersionInfo versionInfo) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        // The version info goes under UPGRADE_BEAN.
        intent.putExtra(UPGRADE_BEAN, versionInfo);
        startActivityChecked(context, intent);
    }

    public static void openNewComer(Context context) {
        Intent intent = new Intent(context, NewComerActivity.class);
        startActivityChecked(context, intent);
    }

    public static void startMiniPro() {
        // Creates the API with the context from EnvironmentManager and the app id from AppKeys. It
        // then fills a mini-program launch request with a target name, a page path and type 0, and
        // sends it; no context is needed from the caller.
        IWXAPI api = WXAPIFactory.createWXAPI(EnvironmentManager.getInstance().getContext(), AppKeys.appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = "page/main/pages/init/init";
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    public static void openPrimaryResultWithUrl(Context context,
                                                int learnFlow,
                                                long time,
                                                int learnCount,
                                                String data,
                                                List<LearningWord> mLearningData){
        // Builds the same layout as openCheckResult (flow, time, count, and a merged web bundle
        // with a hidden title) but opens PrimaryResultActivity.
        Intent intent = new Intent(context, PrimaryResultActivity.class);
        intent.putExtra(LEARN_FLOW,learnFlow);
        intent.putExtra("time",time);
        intent.putExtra("learnt_count",learnCount);
        Bundle webViewBundle = new Bundle();
        webViewBundle.putString(WEB_VIEW_URL, data);
        webViewBundle.putBoolean(SHOW_TITLE, false);
        intent.putExtras(webViewBundle);
        startActivityChecked(context, intent);
    }

    public static void openEditNote(Context context, int action, long id, long mainId, long articleId, int order,String editContent) {
        Intent intent = new Intent(context, EditNoteActivity.class);
        // The note id goes under the generic ID key and the rest under literal keys; editContent
        // may be null.
        intent.putExtra(ID, id);
        intent.putExtra("action", action);
        intent.putExtra("mainId", mainId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("editContent", editContent);
        intent.putExtra("order", order);
        startActivityChecked(context, intent);
    }

    public static void openSyncLoading(Context context,Uri uri,Bundle bundle) {

        // The uri and bundle are forwarded only when non-null, as in the splash and ad variants.
        Intent intent = new Intent(context, SyncLoadingActivity.class);

        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivityChecked(context, intent);

    }

    public static void startActivityChecked(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context starts an activity,
        // so it is added for any context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 与上一次启动处于同一毫秒内时延后执行
        if (SystemClock.uptimeMillis() - LAST_LAUNCH_TIME < 1) {
            // A call made within the same uptime millisecond as the previous one is posted to the
            // main thread instead of starting at once. For example, with the last launch at 5000
            // and now also at 5000, the difference is 0 and the start is deferred; at 5001 the
            // difference is 1 and the start runs immediately.
            TaskDispatcher.postToMain(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
        } else {
            context.startActivity(intent);
        }
        // Records the time of this call in both branches, even when the start itself was deferred,
        // so the next call is compared with this call's time.
        LAST_LAUNCH_TIME = SystemClock.uptimeMillis();
    }

    /**
     * 带共享元素转场动画的跳转，非 Activity 或缺少共享元素时普通跳转
     */
    public static void startActivityWithTransition(Context context, Intent intent, View sharedElement, String sharedElementName) {

        // Any context that is not an Activity gets NEW_TASK and always takes the plain start,
        // because the scene transition needs an Activity.
        boolean isActivity = context instanceof Activity;

        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The shared-element transition is used only when the context is an Activity, the view is
        // non-null and the name is non-empty; otherwise the intent starts without options. Unlike
        // startActivityChecked, this method neither defers nor updates LAST_LAUNCH_TIME.
        if (isActivity && sharedElement != null && !TextUtils.isEmpty(sharedElementName)) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                    (Activity) context, sharedElement, sharedElementName);
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Activity 是否仍可用
     */
    public static boolean isActivityAlive(Activity activity){
        // Returns false for a null activity, or for one that is finishing or already destroyed;
        // only a live activity returns true.
        if (null==activity||activity.isFinishing()||activity.isDestroyed()){
            return false;
        }else {
            return true;
        }
    }

}
