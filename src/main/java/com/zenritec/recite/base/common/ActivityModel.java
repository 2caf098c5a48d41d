/*
 * Opens the app's screens and hands a few other requests to outside SDKs. Most public static
 * methods build an explicit Intent for one target Activity, fill it with extras under the key
 * constants declared below or under literal keys, and sometimes add task flags or reset shared
 * state first. They then pass the Intent to startActivitySafely or startActivityWithTransition.
 * startActivitySafely adds FLAG_ACTIVITY_NEW_TASK for a non-Activity Context, and it reads and
 * writes the static LAST_START_TIME to decide whether the start runs right away or is posted to
 * the main thread. bindPhoneWithAccount and openMiniProgram start no Activity of their own: the
 * first fetches a ticket from the user API and passes it to the account SDK, and the second sends
 * a WeChat mini-program launch request.
 */
package com.zenritec.recite.base.common;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenritec.recite.ApiEnvironment;
import com.zenritec.recite.LearnApp;
import app.config3.AppKeys;
import app.brush.plan.BrushPlanDetail;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import com.zenritec.recite.net.bean.Inspiration;
import app.recite.model.WordResource;
import com.zenritec.recite.ui.AdActivity;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.SplashActivity;
import com.zenritec.recite.ui.brushword.AgainBrushWordListActivity;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.brushword.SpeedBrushWordEntranceActivity;
import com.zenritec.recite.ui.brushword.SpeedBrushWordListActivity;
import com.zenritec.recite.ui.brushword.SpeedBrushWordSummaryActivity;
import com.zenritec.recite.ui.collect.AddCollectActivity;
import com.zenritec.recite.ui.collect.EditWordListActivity;
import com.zenritec.recite.ui.helper.AddReadResourceActivity;
import com.zenritec.recite.ui.helper.FileHelperDetailActivity;
import com.zenritec.recite.ui.helper.FileHelperListActivity;
import com.zenritec.recite.ui.helper.UrlHelperActivity;
import com.zenritec.recite.ui.jigsaw.PaintingDetailActivity;
import com.zenritec.recite.ui.jigsaw.PaintingGalleryActivity;
import collect.FamousPic;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learn.detail.review.GymActivity;
import com.zenritec.recite.ui.learn.evaluate.EvaluateActivity;
import com.zenritec.recite.ui.learn.evaluate.PhonemeActivity;
import com.zenritec.recite.ui.learn.plan.SourceSelectActivity;
import com.zenritec.recite.ui.learn.plan.UpdatePlanActivity;
import com.zenritec.recite.ui.learn.plan.WordBookSearchActivity;
import com.zenritec.recite.ui.learn.plan.words.AddWordActivity;
import com.zenritec.recite.ui.learn.wordlibrary.AddMasterWordActivity;
import com.zenritec.recite.ui.learn.wordlibrary.LifeWordActivity;
import com.zenritec.recite.ui.learn.wordlibrary.MyWordLibActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.EditInspirationActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.InspirationMediaDetailActivity;
import com.zenritec.recite.ui.learnnew.CheckResultActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.LearnNewPlanHelper;
import com.zenritec.recite.ui.learnnew.ResultRankActivityH5;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.listen.ListenResourceSelectActivity2;
import com.zenritec.recite.ui.listen.ListenWordsActivity;
import com.zenritec.recite.ui.speech.SpeechActivity;
import com.zenritec.recite.ui.live.LiveRoomDetailActivity;
import com.zenritec.recite.ui.live.LiveRoomListActivity;
import com.zenritec.recite.ui.mine.activity.DayWordListActivity;
import com.zenritec.recite.ui.mine.activity.Feedback2Activity;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.mine.activity.PersonCenterActivity;
import com.zenritec.recite.ui.mine.activity.TCFeedbackActivity;
import com.zenritec.recite.ui.mine.activity.VocabularyTestActivity;
import app.learn.model.LearnDay;
import com.zenritec.recite.ui.mypoint.MyPointsActivity;
import app.credit2.CreditManager;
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
import com.zenritec.recite.ui.ugc.MyUGCListActivity;
import com.zenritec.recite.ui.video.CutVideoActivity;
import com.zenritec.recite.ui.video.learn.CreateExampleUgcActivity;
import com.zenritec.recite.ui.video.learn.TheatreWordVideoActivity;
import com.zenritec.recite.ui.video.learn.VideoLanguageEnvironmentActivity;
import com.zenritec.recite.ui.video.learn.WordLearningActivity;
import app.model2.CommentItem;
import app.model2.ExampleVideoInfo;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import com.zenritec.recite.ui.video.videotab.VideoCourseDetailActivity;
import com.zenritec.recite.ui.video.videotab.VideoSubjectHistoryActivity;
import com.zenritec.recite.ui.vip.MyOrderListActivity;
import app.update2.VersionInfo;
import com.zenritec.recite.upgrade.view.UpgradeActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;
import app.net.model.BindPhoneResult;
import app.config.env.EnvironmentManager;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.base2.ApiResponse;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.callback.open.AccountBindListener;

import text.TextBuilder2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.List;

/**
 * 封装Intent打开Activity
 */

public class ActivityModel {
    /**
     * Extra keys shared between these launchers and the pages that read them back. A reader must
     * use the same string and ask for the same value type the launcher wrote, so changing a value
     * here breaks any reader still using the old string. Several launchers below use literal keys
     * instead, such as "time", "launch_from" or "word_resource_info".
     */
    public static final String LISTEN_WORDBOOK_PLAN = "listen.wordbook.plan";
    public static final String KEY_LAUNCH_TYPE = "key_launch_type";
    public static final String LISTEN_WORD_DATA = "listen.word.data";
    public static final String KEY_WORD = "key_word";
    public static final String LISTEN_WORD_TYPE = "listen.word.type";
    public static final String KEY_WORD_STR = "key_word_str";
    public static final String LISTEN_WORD_CURRENT = "listen.word.current";
    public static final String KEY_VIDEO_ORDER = "key_video_order";
    public static final String LISTEN_WORD_TOTAL = "listen.word.total";
    public static final String KEY_FLOW_ID = "key_flow_id";
    public static final String LISTEN_WORD_STATE = "listen.word.state";
    public static final String KEY_LOGIN_DESCRIPTION = "key_login_description";
    public static final String LISTEN_WORD_TIME = "listen.word.time";
    public static final String FEEDBACK_TYPE = "feedback_type";
    public static final String FROM = "from";
    public static final String FEEDBACK_SOURCE = "feedback_source";
    public static final String SOURCE = "source";
    public static final String FEEDBACK_WORD = "feedback_word";
    public static final String SHOW_BOTTOM = "show_bottom";
    public static final String KEY_FRIEND_EXAMPLE = "key_friend_example";
    public static final String BOOK = "book";
    public static final String DAY_LEARN_INFO = "day_learn_info";
    public static final String COLLECT = "collect";
    public static final String TAG_ID = "tag_id";
    public static final String LISTEN_WORD_PLAY_STATE = "listen.word.play.state";
    public static final String REVIEW_ALL = "review_all";
    public static final String LISTEN_MODE_NAME = "listen_mode_name";
    public static final String BRUSH_WORD_TIME = "brush_word_time";
    public static final String LISTEN_MODE_TYPE = "listen_mode_type";
    public static final String DISPLAY_TYPE = "display_type";
    public static final String SPEECH_MODE_NAME = "speech_mode_name";
    public static final String PAGE = "page";
    public static final String SPEECH_MODE_TYPE = "speech_mode_type";
    public static final String GYM_TODAY_KEY = "KEY_GYM_TODAY";
    public static final String WORD_ORDER_TYPE = "word_order_type";
    public static final String IS_FROM_NEWCOMER = "isFromNewcomer";
    public static final String WORD_SHOW_TYPE = "word_show_type";
    public static final String KEY_MENU_1 = "key_menu_1";
    public static final String WORD_DIALOG_Y = "word_dialog_y";
    public static final String KEY_MENU_2 = "key_menu_2";
    public static final String UPGRADE_BEAN = "upgrade_bean";
    public static final String KEY_IS_OLD_EXAM = "key_is_old_exam";
    public static final String LEARN_FLOW = "learn_flow";
    public static final String REVIEW_WORD_COUNT = "review_word_count";
    public static final String SHOW_TITLE = "show_title";
    public static final String SHOW_SHARE = "show_share";
    public static final String KEY_PAGE_FROM = "key_page_from";
    public static final String WORD_SOURCE = "word_source";
    public static final String KEY_NO_CACHE = "key_no_cache";
    public static final String TEXT_NOTE_CONTENT = "text_note_content";
    public static final String KEY_BOOK_ID = "key_book_id";
    public static final String WORD_ORIGIN_ID = "word.origin_id";
    public static final String SHOW_TITLE_TEXT = "show_title_text";
    public static final String WORD_ORIGIN_TYPE = "word.origin_type";
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String WORD_BELONG_TYPE = "word.belong_type";
    public static final String KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT = "key_webview_purchase_vip_to_result";
    public static final String WORD_BELONG_ID = "word.belong_id";
    public static final String COLLECT_TYPE = "collect_type";
    public static final String TYPE = "type";
    public static final String WORD_SEARCH_CONTENT = "word.search.content";
    public static final String ID = "id";
    public static final String KEY_SEARCH_FROM_SIMPLE_CARD = "key_search_from_simple_card";
    public static final String COVER_URL = "cover_url";
    public static final String KEY_HIDE_FAMILIAR = "key_hide_familiar";
    public static final String WORD_LIST_ID = "word_list_id";
    public static final String OPEN_SEARCH_BAR = "open_search_bar";
    public static final String FILTER_ID = "filter_id";
    public static final String IN_LEARNING = "in_learning";
    public static final String PENDING_NAME = "pending_name";
    public static final String IN_PRACTICE = "in_practice";
    public static final String PENDING_DESCRIPTION = "pending_description";
    public static final String IS_FROM_SEARCH = "is_from_search";
    public static final String WORD_LIST_NAME = "word_list_name";
    public static final String AUTO_OPEN_INSPIRATION = "auto_open_inspiration";
    public static final String SOURCE_COVER_NAME = "source_cover_name";
    public static final String AUTO_OPEN_MEANING_CARD_TAB_PAGE = "auto_open_meaning_card_tab_page";
    /**
     * Holds the same string as COVER_URL, so the two constants name one extra slot, and a put
     * under either overwrites the other.
     */
    public static final String WORD_LIST_COVER_URL = "cover_url";
    public static final String MNEMONIC_ON_DICTIONARY = "mnemonic_on_dictionary";
    public static final String SOURCE_COVER_URL = "source_cover_url";
    public static final String HIDE_BOTTOM_BACK = "hide_bottom_back";
    public static final String SHOULD_REFRESH = "should_refresh";
    public static final String SELECT_TAG = "selectTag";
    public static final String MODE = "mode";
    public static final String SELECT_OPEN_TAG = "select_open_tag";
    public static final String START = "start";
    public static final String SELECT_LEARN_MODE = "select_learn_mode";
    public static final String END = "end";
    public static final String SELECT_BELONG_TYPE = "select_belong_type";
    public static final String RANDOM_REVIEW_QUESTION_TYPE = "random_review_question_type";
    public static final String SELECT_FROM_REVIEW = "select_from_review";
    public static final String KEY_GYM_SOURCE_TYPE = "key_gym_source_type";
    public static final String SELECT_LEARN_FLOW = "select_learnFlow";
    /**
     * The value is "url", the same literal that openPaintingDetail writes directly, so a reader
     * asking for KEY_URL sees either one.
     */
    public static final String KEY_URL = "url";
    public static final String SELECT_FROM_SPIRAL_LEARN = "select_from_spiral_learn";
    public static final String LISTEN_SELECT_HAS_PLAN = "listen.select.hasPlan";
    public static final String SELECT_IN_FLOW = "select_in_flow";
    public static final String LISTEN_WORDBOOK_DETAILBEAN = "listen.wordbook.detailbean";
    public static final String SELECT_FROM_GLOBAL_REVIEW = "select_from_global_review";

    /**
     * Wall-clock milliseconds of the most recent startActivitySafely call, shared by every
     * launcher in the process and written only there. It starts at 0, so on the first call the gap
     * equals the current time and the start always takes the direct path.
     */
    private static long LAST_START_TIME;

    public static void openSearchWord(Context context) {
        // Opens the search page with no extras, so it starts with an empty query.
        startActivitySafely(context, new Intent(context, SearchWordActivity.class));
    }

    /**
     * 隐藏首页没有背过的按钮
     * @param context
     * @param word
     * @param keyWordOnWordLibraryDetail
     */
    public static void openSearchWordHideFamiliar(Context context, String word, boolean keyWordOnWordLibraryDetail) {
        // The word prefills the search under WORD_SEARCH_CONTENT. The boolean is stored under
        // KEY_HIDE_FAMILIAR whatever the parameter is called, and a null word is stored as a null
        // extra.
        Intent intent = new Intent(context, SearchWordActivity.class).putExtra(WORD_SEARCH_CONTENT, word);
        intent.putExtra(KEY_HIDE_FAMILIAR, keyWordOnWordLibraryDetail);
        startActivitySafely(context, intent);
    }

    public static void openSearchWordFromSimpleCard(Context context, String word, boolean keyWordOnWordLibraryDetail) {
        // Same target and word extra as openSearchWordHideFamiliar. The boolean lands under
        // KEY_SEARCH_FROM_SIMPLE_CARD instead of KEY_HIDE_FAMILIAR.
        Intent intent = new Intent(context, SearchWordActivity.class).putExtra(WORD_SEARCH_CONTENT, word);
        intent.putExtra(KEY_SEARCH_FROM_SIMPLE_CARD, keyWordOnWordLibraryDetail);
        startActivitySafely(context, intent);
    }

    public static void openSearchWordWithMeaningTab(Context context, String word, boolean keyWordOnWordLibraryDetail, MeaningCardTabType meaningCardTabType) {
        Intent intent = new Intent(context, SearchWordActivity.class).putExtra(WORD_SEARCH_CONTENT, word);
        intent.putExtra(KEY_SEARCH_FROM_SIMPLE_CARD, keyWordOnWordLibraryDetail);
        // Adds the tab to open on top of the simple-card flag. A null meaningCardTabType is stored
        // as a null extra rather than left out.
        intent.putExtra(AUTO_OPEN_MEANING_CARD_TAB_PAGE, meaningCardTabType);
        startActivitySafely(context, intent);
    }

    /**
     * 打开搜索单词页面
     *
     * @param context
     * @param word
     * @param launchFrom
     */
    public static void openSearchWordWithLaunchFrom(Context context, String word, int launchFrom) {
        Intent intent = new Intent(context, SearchWordActivity.class).putExtra(WORD_SEARCH_CONTENT, word);
        // "launch_from" is a literal key, not a constant of this class;
        // openWordLearningWithOriginId writes the same literal.
        intent.putExtra("launch_from", launchFrom);
        startActivitySafely(context, intent);
    }

    public static void openSearchWordWithTransition(Context context, View relateView, String transitionName) {
        Intent intent = new Intent(context, SearchWordActivity.class);
        // No query is passed here, only the "needAnim" flag. The launch goes through
        // startActivityWithTransition, so a shared-element animation from relateView is used when
        // the context and arguments allow it.
        intent.putExtra("needAnim", true);
        startActivityWithTransition(context, intent, relateView, transitionName);
    }

    public static void openMyWordLib(Context context) {
        startActivitySafely(context, new Intent(context, MyWordLibActivity.class));
    }

    public static void openNewComer(Context context) {
        startActivitySafely(context, new Intent(context, NewComerActivity.class));
    }

    public static void openLearn(Context context, int from, int way) {
        // Same as the newcomer variant with isNewcomer false.
        openLearnWithNewcomerFlag(context, from, way, false);
    }

    public static void openLearnWithNewcomerFlag(Context context, int from, int way, boolean isNewcomer) {
        //打开学习页面，需要清空学习计划
        LearnNewPlanHelper.clearCache();

        Intent intent;
        // A learn method of exactly 2 selects SpiralLearnActivity. Any other value opens
        // LearnActivity: for example, getLearnMethod() returning 1 or 0 gives LearnActivity.
        if (TodayLearningDataManager.getLearnMethod() == 2) {
            intent = new Intent(context, SpiralLearnActivity.class);
        } else {
            intent = new Intent(context, LearnActivity.class);
        }

        intent.putExtra("word.learn.label", from);
        intent.putExtra("word.learn.status", way);
        // The configured learn duration is read at launch and copied into the literal "time"
        // extra.
        intent.putExtra("time",  ReciteSettings.getInstance().getLearnTimeLength());
        intent.putExtra(IS_FROM_NEWCOMER, isNewcomer);
        // CLEAR_TOP finishes the activities above an existing instance of the target in the task.
        // NEW_TASK lets the call work from any Context; startActivitySafely would add it anyway
        // for a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    /**
     * Unlike the other review launchers, this one leaves the stored review time length as it is.
     */
    public static void openReviewWithQuestionType(Context context, int reviewFlow, long bookId, int questionType) {
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        // The book id travels under the literal key "time", the slot that every review launcher
        // and openCheckResult use for it.
        intent.putExtra("time", bookId);
        intent.putExtra(RANDOM_REVIEW_QUESTION_TYPE, questionType);
        startActivitySafely(context, intent);
    }

    public static void openReviewNewTask(Context context, int reviewFlow, long bookId) {
        // Resets the stored review time length to 0 before the start is requested, so the reset is
        // already in place when the page is created.
        ReciteSettings.getInstance().setReviewTimeLength(0);

        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        intent.putExtra("time", bookId);
        // CLEAR_TOP without NEW_TASK: if ReviewActivity already sits in the current task, the
        // activities above it are finished and it comes forward. From a non-Activity Context,
        // startActivitySafely still adds NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(context, intent);
    }

    public static void openReview(Context context, int reviewFlow, long bookId) {
        ReciteSettings.getInstance().setReviewTimeLength(0);

        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        intent.putExtra("time", bookId);
        startActivitySafely(context, intent);
    }

    public static void openReviewWithWordCount(Context context, int reviewFlow, int reviewAll, long bookId) {
        ReciteSettings.getInstance().setReviewTimeLength(0);

        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        // The int reviewAll is the count and goes under REVIEW_WORD_COUNT, not under REVIEW_ALL.
        // The boolean REVIEW_ALL extra is set only by openReviewAll and openReviewAllNewTask.
        intent.putExtra(REVIEW_WORD_COUNT, reviewAll);
        intent.putExtra("time", bookId);
        startActivitySafely(context, intent);
    }

    public static void openReviewAll(Context context, int reviewFlow, int reviewAll, long bookId, boolean ifAddTran) {
        ReciteSettings.getInstance().setReviewTimeLength(0);

        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        intent.putExtra(REVIEW_WORD_COUNT, reviewAll);
        intent.putExtra("time", bookId);
        // The boolean ifAddTran is what lands under REVIEW_ALL, next to the count under
        // REVIEW_WORD_COUNT.
        intent.putExtra(REVIEW_ALL, ifAddTran);
        startActivitySafely(context, intent);
    }

    /**
     * Combines the REVIEW_ALL flag with the CLEAR_TOP start of openReviewNewTask, without a word
     * count.
     */
    public static void openReviewAllNewTask(Context context, int reviewFlow, long bookId, boolean ifAddTran) {
        ReciteSettings.getInstance().setReviewTimeLength(0);

        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        intent.putExtra("time", bookId);
        intent.putExtra(REVIEW_ALL, ifAddTran);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(context, intent);
    }

    public static void openCheckResult(Context context, int reviewFlow, long bookId, int wordCount, String websiteUrl) {
        // Two styles are mixed here. Flow, book id and count go straight onto the Intent, while
        // the URL and SHOW_TITLE=false go in a Bundle merged with putExtras; both end up in the
        // same extras map.
        Intent intent = new Intent(context, CheckResultActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        intent.putExtra("time", bookId);
        // The count uses the literal key "learnt_count".
        intent.putExtra("learnt_count", wordCount);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, websiteUrl);
        bundle.putBoolean(SHOW_TITLE, false);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openListenWords(Context context) {
        startActivitySafely(context, new Intent(context, ListenWordsActivity.class));
    }

    /**
     * Opens the speaking practice; the page reads no extra, so the type is not passed on.
     */
    public static void startSpeechWords(Context context, int type) {
        startActivitySafely(context, new Intent(context, SpeechActivity.class));
    }

    /**
     * Opens settings with no preselected tag.
     */
    public static void openGlobalSetting(Context context) {
        startActivitySafely(context, new Intent(context, GlobalSettingActivity.class));
    }

    public static void openVocabularyTest(Context context, String url) {
        // VocabularyTestActivity receives the URL in the same Bundle shape that the bridge
        // web-view launchers use, with the title bar hidden.
        Intent intent = new Intent(context, VocabularyTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(SHOW_TITLE, false);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openGlobalSettingWithTag(Context context, String selectTag) {
        Intent intent = new Intent(context, GlobalSettingActivity.class);
        intent.putExtra(SELECT_TAG, selectTag);
        startActivitySafely(context, intent);
    }

    public static void openGlobalSettingWithOpenTag(Context context, String selectTag, String selectOpenTag) {
        // Adds a second tag under SELECT_OPEN_TAG on top of the SELECT_TAG written by
        // openGlobalSettingWithTag.
        Intent intent = new Intent(context, GlobalSettingActivity.class).putExtra(SELECT_TAG, selectTag);
        intent.putExtra(SELECT_OPEN_TAG, selectOpenTag);
        startActivitySafely(context, intent);
    }

    public static void openGlobalSettingWithSelection(Context context, String selectTag, String selectOpenTag,
                                                      boolean selectIdFlow, int fromType, int selectLearnFlow
            , boolean learnSpiral, boolean fromGlobalReview) {
        // Parameter names differ from their keys: selectIdFlow goes under SELECT_IN_FLOW, fromType
        // under SELECT_BELONG_TYPE, learnSpiral under SELECT_FROM_SPIRAL_LEARN and
        // fromGlobalReview under SELECT_FROM_GLOBAL_REVIEW.
        Intent intent = new Intent(context, GlobalSettingActivity.class).putExtra(SELECT_TAG, selectTag);
        intent.putExtra(SELECT_OPEN_TAG, selectOpenTag);
        intent.putExtra(SELECT_IN_FLOW, selectIdFlow);
        intent.putExtra(SELECT_BELONG_TYPE, fromType);
        intent.putExtra(SELECT_LEARN_FLOW, selectLearnFlow);
        intent.putExtra(SELECT_FROM_SPIRAL_LEARN, learnSpiral);
        intent.putExtra(SELECT_FROM_GLOBAL_REVIEW, fromGlobalReview);
        startActivitySafely(context, intent);
    }

    public static void openPersonCenter(Context context) {
        startActivitySafely(context, new Intent(context, PersonCenterActivity.class));
    }

    public static void openPersonCenterWithStatus(Context context, int learnStatus) {
        Intent intent = new Intent(context, PersonCenterActivity.class);
        // The status uses the literal key "learn_status".
        intent.putExtra("learn_status", learnStatus);
        startActivitySafely(context, intent);
    }

    public static void openMyOrderList(Context context) {
        startActivitySafely(context, new Intent(context, MyOrderListActivity.class));
    }

    public static void openDayWordList(Context context, LearnDay calendarDayItem) {
        Intent intent = new Intent(context, DayWordListActivity.class);
        // The LearnDay goes through putExtra's object overloads, so the page reads it back under
        // DAY_LEARN_INFO as the same type.
        intent.putExtra(DAY_LEARN_INFO, calendarDayItem);
        startActivitySafely(context, intent);
    }

    public static void openMyData(Context context) {
        // With uid 42 the URL becomes BASE_URL + "echarts/mydata.html?uid=42". In a dev
        // environment "&debug=1" is appended, giving "...mydata.html?uid=42&debug=1".
        String url = LearnApp.environment.BASE_URL + "echarts/mydata.html?uid=" + UserSession.getInstance().getUid();
        openWebUrl(context, ApiEnvironment.isDev() ? url + "&debug=1" : url);
    }

    public static void openWebUrl(Context context, String url) {
        // Shows the title bar and title text, and leaves the purchase-to-result flag at true,
        // through the chain openBridgeWebViewWithTitle then openBridgeWebViewFull.
        openBridgeWebViewWithTitle(context, url, true);
    }

    public static void openBridgeWebViewWithTitle(Context context, String url, boolean showTitle) {
        // Fixes showTitleText and transToResult to true.
        openBridgeWebViewFull(context, url, showTitle, true, true);
    }

    public static void openBridgeWebViewNoVipResult(Context context, String url, boolean showTitle, boolean showTitleText) {
        // Despite the method name, transToResult is still passed as true.
        openBridgeWebViewFull(context, url, showTitle, showTitleText, true);
    }

    public static void openBridgeWebViewFull(Context context, String url, boolean showTitle, boolean showTitleText, boolean transToResult) {
        // All four values go into one Bundle under KEY_URL, SHOW_TITLE, SHOW_TITLE_TEXT and
        // KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT. The other bridge launchers produce the same shape.
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(SHOW_TITLE, showTitle);
        bundle.putBoolean(SHOW_TITLE_TEXT, showTitleText);
        bundle.putBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT, transToResult);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openBridgeWebViewWithCustomTitle(Context context, String url, boolean showTitle, boolean showTitleText, String webViewTitle) {
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(SHOW_TITLE, showTitle);
        bundle.putBoolean(SHOW_TITLE_TEXT, showTitleText);
        // Unlike openBridgeWebViewFull, no KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT is written here, so
        // the page gets whatever default it applies to a missing key.
        bundle.putString(WEBVIEW_TITLE, webViewTitle);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openBridgeWebView(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        // A null bundle is replaced by an empty one. A non-null bundle is written into in place,
        // so the caller's Bundle object is changed by this call.
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString(KEY_URL, url);
        // Each flag is rewritten with its own current value, defaulting to true when absent. A
        // caller bundle holding SHOW_TITLE=false keeps false, while a missing SHOW_TITLE becomes
        // true. KEY_URL is always overwritten with url.
        bundle.putBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT, bundle.getBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT, true));
        bundle.putBoolean(SHOW_TITLE, bundle.getBoolean(SHOW_TITLE, true));
        bundle.putBoolean(SHOW_TITLE_TEXT, bundle.getBoolean(SHOW_TITLE_TEXT, true));
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openWebWithTimestamp(Context context, String url) {
        // Uses an empty page source and transToResult true.
        openWebWithTimeAndPage(context, url, "", true);
    }


    public static void openWebWithTimeAndPage(Context context, String url, String pageFrom, boolean transToResult) {
        // Appends the current time as a query parameter, choosing the separator by whether url
        // already has a '?'. "page.html" becomes "page.html?time=<now millis>" and "page.html?a=1"
        // becomes "page.html?a=1&time=<now millis>". A null url fails the contains test and takes
        // "?time=".
        url = TextBuilder2.newBuilder(url).append(url != null && url.contains("?") ? "&time=" : "?time=")
                .append(TimeUtils.getNowMillis())
                .toString();
        // Opens the page with the title bar hidden and the title text shown.
        openBridgeWebViewWithPage(context, url, pageFrom, false, true, transToResult);
    }

    public static void openBridgeWebViewWithPage(Context context, String url, String pageFrom, boolean showTitle, boolean showTitleText, boolean transToResult) {
        // Same Bundle shape as openBridgeWebViewFull, plus KEY_PAGE_FROM for the page source.
        Intent intent = new Intent(context, CommonBridgeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_PAGE_FROM, pageFrom);
        bundle.putBoolean(SHOW_TITLE, showTitle);
        bundle.putBoolean(SHOW_TITLE_TEXT, showTitleText);
        bundle.putBoolean(KEY_WEBVIEW_PURCHASE_VIP_TO_RESULT, transToResult);
        intent.putExtras(bundle);

        startActivitySafely(context, intent);
    }

    public static void openSplashClearTask(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // With NEW_TASK, CLEAR_TASK finishes every activity in the target's task before the splash
        // starts, so the splash becomes the task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivitySafely(context, intent);
    }

    public static void openSplashWithUri(Context context, Uri uri, Bundle bundle) {
        Intent intent = new Intent(context, SplashActivity.class);
        // The uri and bundle are each optional. A null uri leaves the Intent without data, and a
        // null bundle adds no extras.
        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivitySafely(context, intent);
    }

    public static void openSyncLoading(Context context, Uri uri, Bundle bundle) {
        // Follows the same optional uri/bundle pattern as openSplashWithUri, for the sync loading
        // page.
        Intent intent = new Intent(context, SyncLoadingActivity.class);
        if (uri != null) {
            intent.setData(uri);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivitySafely(context, intent);
    }

    public static void openSReadDetail(Context context, String articleId, int from) {
        // The article id is a String under ID and from is an int under FROM. FROM also carries a
        // String in openCutVideo and openAddInspiration, so a reader must ask for the type its
        // launcher wrote.
        Intent intent = new Intent(context, SReadDetailActivity.class).putExtra(ID, articleId);
        intent.putExtra(FROM, from);
        startActivitySafely(context, intent);
    }

    public static void openReadHistory(Context context) {
        startActivitySafely(context, new Intent(context, ReadHistoryActivity.class));
    }

    public static void openAddReadResource(Context context, int type, Uri uri) {
        Intent intent = new Intent(context, AddReadResourceActivity.class);
        intent.putExtra(TYPE, type);
        // The Uri is Parcelable and goes under the literal "uri", next to the int type under TYPE.
        intent.putExtra("uri", uri);
        startActivitySafely(context, intent);
    }

    public static void openEditNote(Context context, int action, long editId, long mainId, long articleId, int noteOrder, String content) {
        Intent intent = new Intent(context, EditNoteActivity.class);
        // The literal "id" equals the ID constant's value, so editId fills the same slot that
        // other launchers use for String ids, here as a long.
        intent.putExtra("id", editId);
        intent.putExtra("action", action);
        intent.putExtra("mainId", mainId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("editContent", content);
        intent.putExtra("order", noteOrder);
        startActivitySafely(context, intent);
    }

    public static void openTheatreWordVideo(Context context, VideoDetail exampleVideoInfo) {
        Intent intent = new Intent(context, TheatreWordVideoActivity.class);
        // "word_resource_info" is also used by openVideoLanguageEnvironment, with an
        // ExampleVideoInfo instead of a VideoDetail.
        intent.putExtra("word_resource_info", exampleVideoInfo);
        startActivitySafely(context, intent);
    }

    public static void openWordLearningWithOriginId(@NonNull Context context, @NonNull String word, @NonNull String originId, int originType, int launchFrom) {
        Intent intent = new Intent(context, WordLearningActivity.class).putExtra("word", word);
        // originId and originType are each written twice, under the origin keys and under the
        // belong keys, so readers of either pair get the same values.
        intent.putExtra(WORD_ORIGIN_ID, originId);
        intent.putExtra(WORD_ORIGIN_TYPE, originType);
        intent.putExtra(WORD_BELONG_ID, originId);
        intent.putExtra(WORD_BELONG_TYPE, originType);
        intent.putExtra("launch_from", launchFrom);
        startActivitySafely(context, intent);
    }

    public static void openWordLearningWithOrigin(@NonNull Context context, @NonNull String word, int originType, boolean autoOpenInspiration) {
        Intent intent = new Intent(context, WordLearningActivity.class).putExtra("word", word);
        // No id is given here, so WORD_ORIGIN_ID and WORD_BELONG_ID are absent and only the type
        // pair is set.
        intent.putExtra(WORD_ORIGIN_TYPE, originType);
        intent.putExtra(WORD_BELONG_TYPE, originType);
        intent.putExtra(AUTO_OPEN_INSPIRATION, autoOpenInspiration);
        startActivitySafely(context, intent);
    }

    public static void openInspirationMediaDetail(Context context, Inspiration inspiration) {
        Intent intent = new Intent(context, InspirationMediaDetailActivity.class);
        intent.putExtra("inspiration", inspiration);
        startActivitySafely(context, intent);
    }

    public static void openEditInspiration(Context context, String word, Inspiration inspiration) {
        Intent intent = new Intent(context, EditInspirationActivity.class).putExtra(KEY_WORD_STR, word);
        // The literal "action" selects the editor mode: "update" here with the caller's
        // Inspiration, "add" in openAddInspiration.
        intent.putExtra("action", "update");
        intent.putExtra("inspiration", inspiration);
        startActivitySafely(context, intent);
    }

    public static void openAddInspiration(Context context, String word,int tagId, String from) {
        Intent intent = new Intent(context, EditInspirationActivity.class).putExtra(KEY_WORD_STR, word);
        intent.putExtra("action", "add");
        // A new, empty Inspiration is sent so that add mode also carries an "inspiration" extra.
        // tagId goes under TAG_ID and the String from under FROM.
        intent.putExtra("inspiration", new Inspiration());
        intent.putExtra(FROM, from);
        intent.putExtra(TAG_ID, tagId);
        startActivitySafely(context, intent);
    }

    public static void openSubject(Context context, String subject) {
        Intent intent = new Intent(context, SubjectActivity.class);
        // The subject String goes under the generic ID key.
        intent.putExtra(ID, subject);
        startActivitySafely(context, intent);
    }

    public static void openAddWord(Context context, String subjectId, int totalCount) {
        // subjectId is stored under "collectId" and totalCount under "left_count".
        Intent intent = new Intent(context, AddWordActivity.class).putExtra("collectId", subjectId);
        intent.putExtra("left_count", totalCount);
        startActivitySafely(context, intent);
    }

    public static void openVideoSubjectHistory(Context context) {
        startActivitySafely(context, new Intent(context, VideoSubjectHistoryActivity.class));
    }

    public static void openVideoCourseDetail(Context context, long courseId) {
        // Passes -1 as the category id.
        openVideoCourseDetailWithCategory(context, courseId, -1);
    }

    public static void openMessageCenter(Context context) {
        startActivitySafely(context, new Intent(context, MessageCenterActivity.class));
    }

    public static void openExitApp(Context context) {
        // setFlags replaces any earlier flags with exactly CLEAR_TOP, NEW_TASK and
        // EXCLUDE_FROM_RECENTS, and the "exit" extra is set to true for the existing
        // TabMainActivity.
        Intent intent = new Intent(context, TabMainActivity.class);
        intent.putExtra("exit", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivitySafely(context, intent);
    }

    public static void openTabMain(Context context, String page) {
        Intent intent = new Intent(context, TabMainActivity.class);
        // The page name goes under PAGE. With CLEAR_TOP and NEW_TASK, an existing TabMainActivity
        // instance comes forward and the activities above it are finished.
        intent.putExtra(PAGE, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public static void openTabMainFromNewComer(Context context, String page) {
        Intent intent = new Intent(context, TabMainActivity.class).putExtra(PAGE, page);
        // Same start as openTabMain, plus a literal "newComer" extra fixed to true.
        intent.putExtra("newComer", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public static void openTabMainFromResult(Context context, String page, boolean open) {
        Intent intent = new Intent(context, TabMainActivity.class).putExtra(PAGE, page);
        // Same start as openTabMain, with the boolean under the literal "from_result".
        intent.putExtra("from_result", open);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public static void openTabMainFromReviewSetting(Context context, String page, boolean openReviewSetting) {
        Intent intent = new Intent(context, TabMainActivity.class).putExtra(PAGE, page);
        // Same start as openTabMain, with the boolean under the literal "from_review_setting".
        intent.putExtra("from_review_setting", openReviewSetting);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public static void openLogin(Context context) {
        // Delegates with no uri, no bundle and an empty description.
        openLoginWithDescription(context, null, null, "");
    }

    public static void openLoginWithUri(Context context, Uri uri, Bundle bundle) {
        openLoginWithDescription(context, uri, bundle, "");
    }

    public static void openLoginWithDescription(Context context, Uri uri, Bundle bundle, String description) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes the current task's activities, so the login page
        // starts as the only one in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (uri != null) {
            intent.setData(uri);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // This put runs after the bundle is merged, so this description replaces any
        // KEY_LOGIN_DESCRIPTION the bundle held. An empty string is still written rather than left
        // out.
        intent.putExtra(KEY_LOGIN_DESCRIPTION, description);

        startActivitySafely(context, intent);
    }

    public static void bindPhoneWithAccount(Activity activity) {
        final BindPhoneResult bindPhoneResult = new BindPhoneResult();
        // The ticket request is composed with RxSchedulers.ioToMain(), and the result comes back
        // through a DefaultSubscriber.
        ApiHolder.getUserApi().getBindPhoneTicket()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<ApiResponse>() {
                    @Override
                    public void onNext(@NonNull ApiResponse netResponseBean) {
                        super.onNext(netResponseBean);
                        // Only a non-null response with an OK status yields a ticket. getData() is
                        // cast to String, so a payload of another type throws ClassCastException
                        // here.
                        if (netResponseBean != null && netResponseBean.isStatusOK()) {
                            String ticket = (String) netResponseBean.getData();
                            // The ticket goes to the account SDK together with the passed
                            // Activity, and the outcome arrives in one of the listener's two
                            // callbacks.
                            AccountSDK.getInstance().bindPhone(activity, ticket, new AccountBindListener() {
                                /**
                                 * 账号中心绑定手机失败
                                 *
                                 * @param errorCode 错误码
                                 * @param errMsg    错误信息
                                 */
                                @Override
                                public void onBindFail(int errorCode, String errMsg) {
                                    if (TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber())) {
                                        return;
                                    }
                                    CreditManager.finishTask(5);
                                }

                                /**
                                 * 账号中心绑定成功
                                 */
                                @Override
                                public void onBindSuccess() {
                                    // Task 5 is reported to CreditManager only when the session
                                    // already holds a phone number. TextUtils.isEmpty is true for
                                    // null or "", and in that case the method returns without
                                    // reporting.
                                    if (TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber())) {
                                        return;
                                    }
                                    CreditManager.finishTask(5);
                                }
                            });
                        } else {
                            bindPhoneResult.setResult(false);
                            bindPhoneResult.setMsg("获取ticket异常");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        bindPhoneResult.setResult(false);
                        bindPhoneResult.setMsg("获取ticket异常");
                    }
                });
    }

    public static void openPrivacyAnnouncement(Context context, Uri uri, Bundle bundle) {
        // Follows the same optional uri/bundle pattern as openSplashWithUri.
        Intent intent = new Intent(context, PrivacyAnnouncementActivity.class);
        if (uri != null) {
            intent.setData(uri);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivitySafely(context, intent);
    }

    public static void openAd(Context context) {
        Intent intent = new Intent(context, AdActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing AdActivity forward and finishes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public static void openAdWithUri(Context context, Uri uri, Bundle bundle) {
        // The uri/bundle variant adds no flags of its own, unlike openAd.
        Intent intent = new Intent(context, AdActivity.class);
        if (uri != null) {
            intent.setData(uri);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivitySafely(context, intent);
    }

    public static void openUpgrade(Context context, VersionInfo upgradeBean) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        // The VersionInfo goes under UPGRADE_BEAN.
        intent.putExtra(UPGRADE_BEAN, upgradeBean);
        startActivitySafely(context, intent);
    }

    public static void openSourceSelect(Context context, String from) {
        Intent intent = new Intent(context, SourceSelectActivity.class);
        // The caller's label is stored under SOURCE, not FROM.
        intent.putExtra(SOURCE, from);
        startActivitySafely(context, intent);
    }

    public static void openUpdatePlan(Context context, String from) {
        Intent intent = new Intent(context, UpdatePlanActivity.class);
        intent.putExtra(SOURCE, from);
        startActivitySafely(context, intent);
    }

    public static void openUpdatePlanWithBottom(Context context, String from, boolean showBottom) {
        Intent intent = new Intent(context, UpdatePlanActivity.class).putExtra(SOURCE, from);
        // The SOURCE extra from openUpdatePlan is kept, and SHOW_BOTTOM is added.
        intent.putExtra(SHOW_BOTTOM, showBottom);
        startActivitySafely(context, intent);
    }

    public static void openWordBookSearch(Context context, int fromType) {
        Intent intent = new Intent(context, WordBookSearchActivity.class);
        // fromType is stored under DISPLAY_TYPE.
        intent.putExtra(DISPLAY_TYPE, fromType);
        startActivitySafely(context, intent);
    }

    public static void openGym(Context context) {
        startActivitySafely(context, new Intent(context, GymActivity.class));
    }

    public static void openGymToday(Context context) {
        Intent intent = new Intent(context, GymActivity.class);
        // Sets GYM_TODAY_KEY to true; openGym leaves it absent.
        intent.putExtra(GYM_TODAY_KEY, true);
        startActivitySafely(context, intent);
    }

    public static void openEvaluateWithWord(@NonNull Context context, BaseWord word, String anchor, int from, String pageFrom) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        // The int from goes under PAGE, not FROM, and pageFrom under KEY_PAGE_FROM. All four
        // Evaluate launchers keep this pairing.
        intent.putExtra(PAGE, from);
        intent.putExtra("word", word);
        intent.putExtra("anchor", anchor);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        startActivitySafely(context, intent);
    }

    public static void openEvaluateWithPage(@NonNull Context context, int from, String pageFrom) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, from);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        startActivitySafely(context, intent);
    }

    public static void openEvaluateWithFollowList(@NonNull Context context, int from, List<ReadWord> list, BaseWord word, WordResource resourceBean, int resourceIndex, String pageFrom) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, from);
        // The cast needs the list's runtime class to implement Serializable. ArrayList does; a
        // list that does not throws ClassCastException before the page opens.
        intent.putExtra("read_follow_list", (Serializable) list);
        intent.putExtra("word", word);
        intent.putExtra("resource", resourceBean);
        // The resource index uses the literal "index".
        intent.putExtra("index", resourceIndex);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        startActivitySafely(context, intent);
    }

    public static void openEvaluateWithResource(@NonNull Context context, BaseWord word, WordResource resourceBean, int from, String anchor, String pageFrom) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(PAGE, from);
        intent.putExtra("word", word);
        // Same as openEvaluateWithWord plus the WordResource under "resource".
        intent.putExtra("resource", resourceBean);
        intent.putExtra("anchor", anchor);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        startActivitySafely(context, intent);
    }

    public static void openLiveRoomDetail(Context context, String roomId, String videoId, int streamType) {
        // Room and video ids are Strings under "room_id" and "video_id", and the stream type is an
        // int.
        Intent intent = new Intent(context, LiveRoomDetailActivity.class).putExtra("room_id", roomId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("stream_type", streamType);
        startActivitySafely(context, intent);
    }

    public static void openLiveRoomDetailWithTitle(Context context, String roomId, String videoId, int streamType
            , String videoTitle, int type) {
        Intent intent = new Intent(context, LiveRoomDetailActivity.class).putExtra("room_id", roomId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("stream_type", streamType);
        // videoTitle is stored under "room_title" and type under "from_type".
        intent.putExtra("room_title", videoTitle);
        intent.putExtra("from_type", type);
        startActivitySafely(context, intent);
    }

    public static void openLiveRoomList(Context context) {
        startActivitySafely(context, new Intent(context, LiveRoomListActivity.class));
    }

    public static void openPaintingGallery(Context context) {
        startActivitySafely(context, new Intent(context, PaintingGalleryActivity.class));
    }

    public static void openPaintingDetail(Context context, String imgUrl, String nameEn, String nameCn, FamousPic paintingEntity, long vipExpireTime) {
        Intent intent = new Intent(context, PaintingDetailActivity.class);

        // The painting's data travel in a Bundle: the image URL under the literal "url", the names
        // under "name_en" and "name_cn", and the entity as Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("url", imgUrl);
        bundle.putString("name_en", nameEn);
        bundle.putString("name_cn", nameCn);
        bundle.putSerializable("paintingEntity", paintingEntity);
        bundle.putSerializable("paintingId", vipExpireTime);
        bundle.putBoolean(SHOW_TITLE_TEXT, true);
        bundle.putBoolean(SHOW_TITLE_TEXT, false);
        intent.putExtras(bundle);

        startActivitySafely(context, intent);
    }

    public static void openCreateExampleUgc(Context context, String word, int sourceType, String sourceId) {
        Intent intent = new Intent(context, CreateExampleUgcActivity.class);
        // Builds a new CommentItem from the parts. sourceType becomes a String through
        // String.valueOf, so 3 becomes "3", and sourceId fills word_source.
        CommentItem exampleItem = new CommentItem();
        exampleItem.word = word;
        exampleItem.source_type = String.valueOf(sourceType);
        exampleItem.word_source = sourceId;
        intent.putExtra(KEY_FRIEND_EXAMPLE, exampleItem);

        startActivitySafely(context, intent);
    }

    public static void openCreateExampleUgcWithBean(Context context, CommentItem exampleItem) {
        Intent intent = new Intent(context, CreateExampleUgcActivity.class);
        // Sends a ready CommentItem under the same KEY_FRIEND_EXAMPLE key as openCreateExampleUgc.
        intent.putExtra(KEY_FRIEND_EXAMPLE, exampleItem);

        startActivitySafely(context, intent);
    }

    public static void openVideoLanguageEnvironment(Context context, ExampleVideoInfo exampleVideoInfo) {
        Intent intent = new Intent(context, VideoLanguageEnvironmentActivity.class);
        // The ExampleVideoInfo uses the literal "word_resource_info", the key that
        // openTheatreWordVideo fills with a VideoDetail.
        intent.putExtra("word_resource_info", exampleVideoInfo);

        startActivitySafely(context, intent);
    }

    public static void openMyUgcList(Context context) {
        // Opens the UGC list with no extras; openMyUgcListPage starts it the same way.
        startActivitySafely(context, new Intent(context, MyUGCListActivity.class));
    }

    public static void openMyUgcListPage(Context context) {
        startActivitySafely(context, new Intent(context, MyUGCListActivity.class));
    }

    public static void openVideoCourseDetailWithCategory(Context context, long courseId, long categoryId) {
        Intent intent = new Intent(context, VideoCourseDetailActivity.class);
        // The course id is a long under "subjectId" and the category id under "categoryId".
        // openVideoCourseDetail passes -1 for the category.
        intent.putExtra("subjectId", courseId);
        intent.putExtra("categoryId", categoryId);

        startActivitySafely(context, intent);
    }

    public static void openFileHelperList(Context context) {
        startActivitySafely(context, new Intent(context, FileHelperListActivity.class));
    }

    public static void openFileHelperDetail(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FileHelperDetailActivity.class);
        // A null bundle leaves the Intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivitySafely(context, intent);
    }

    public static void openReviewWithGymSource(Context context, int reviewFlow, long bookId, int gymSourceType, String isOldExam) {
        // Like openReviewWithQuestionType, this leaves the stored review time length as it is.
        // isOldExam is a String under KEY_IS_OLD_EXAM.
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(LEARN_FLOW, reviewFlow);
        intent.putExtra("time", bookId);
        intent.putExtra(KEY_IS_OLD_EXAM, isOldExam);
        intent.putExtra(KEY_GYM_SOURCE_TYPE, gymSourceType);
        startActivitySafely(context, intent);
    }

    public static void openAddCollect(Context context) {
        startActivitySafely(context, new Intent(context, AddCollectActivity.class));
    }

    public static void openAddMasterWord(Context context, BookDetailBean bookDetailBean) {
        Intent intent = new Intent(context, AddMasterWordActivity.class);
        // The caller's bean is passed as is, while openListenResourceSelect sends a copy.
        intent.putExtra(ActivityModel.LISTEN_WORDBOOK_DETAILBEAN, bookDetailBean);
        startActivitySafely(context, intent);
    }

    public static void openMyPoints(Context context) {
        startActivitySafely(context, new Intent(context, MyPointsActivity.class));
    }

    public static void openTcFeedback(Context context, @Feedback2Activity.FeedbackType int feedbackType, int source) {
        Intent intent = new Intent(context, TCFeedbackActivity.class);
        Bundle bundle = new Bundle();
        // feedbackType carries Feedback2Activity's FeedbackType annotation, so lint checks it
        // against that set, though the target is TCFeedbackActivity. Both ints travel in a Bundle.
        bundle.putInt(FEEDBACK_TYPE, feedbackType);
        bundle.putInt(FEEDBACK_SOURCE, source);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openTcFeedbackWithWord(Context context, @Feedback2Activity.FeedbackType int feedbackType, int source, Serializable learnWord) {
        Intent intent = new Intent(context, TCFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FEEDBACK_TYPE, feedbackType);
        bundle.putInt(FEEDBACK_SOURCE, source);
        // The word goes through putSerializable, so any Serializable value is accepted; null gives
        // a null extra.
        bundle.putSerializable(FEEDBACK_WORD, learnWord);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openUrlHelper(Context context, String url, boolean openFromBrowser) {
        // The URL is stored under the literal "web_url" and the boolean under "from_browser".
        Intent intent = new Intent(context, UrlHelperActivity.class).putExtra("web_url", url);
        intent.putExtra("from_browser", openFromBrowser);
        startActivitySafely(context, intent);
    }

    public static void openSReadDetailWithLevel(Context context, String articleId, long levelId, int from) {
        Intent intent = new Intent(context, SReadDetailActivity.class).putExtra(ID, articleId);
        // levelId is a long under the literal "levelId", next to the String id under ID.
        intent.putExtra("levelId", levelId);
        intent.putExtra(FROM, from);
        startActivitySafely(context, intent);
    }

    public static void openSReadDetailWithSubject(Context context, String articleId, String subjectId, int from) {
        Intent intent = new Intent(context, SReadDetailActivity.class).putExtra(ID, articleId);
        // subjectId is a String here under "subjectId", while openVideoCourseDetailWithCategory
        // writes a long under the same literal.
        intent.putExtra("subjectId", subjectId);
        intent.putExtra(FROM, from);
        startActivitySafely(context, intent);
    }

    public static void openListenResourceSelect(Context context, BookDetailBean bookDetailBean, int currentCount, int totalCount) {
        Intent intent = new Intent(context, ListenResourceSelectActivity2.class);
        // A null bean leaves the extra out. Otherwise a new BookDetailBean built from the argument
        // is sent instead of the caller's instance.
        if (bookDetailBean != null) {
            BookDetailBean copyDetailBean = new BookDetailBean(bookDetailBean);
            intent.putExtra(ActivityModel.LISTEN_WORDBOOK_DETAILBEAN, copyDetailBean);
        }
        // The current and total counts are written even when there is no bean.
        intent.putExtra(ActivityModel.LISTEN_WORD_CURRENT, currentCount);
        intent.putExtra(ActivityModel.LISTEN_WORD_TOTAL, totalCount);
        intent.putExtra(ActivityModel.FROM, 32768);
        // SINGLE_TOP with CLEAR_TOP: if the page is already in the task, the activities above it
        // are finished and the existing instance receives the Intent through onNewIntent instead
        // of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(context, intent);
    }

    public static void openResultRankH5(Context context, Bundle bundle, boolean showTitle) {
        Intent intent = new Intent(context, ResultRankActivityH5.class);
        // bundle must be non-null, or putBoolean throws NullPointerException. It is changed in
        // place, so the caller's Bundle keeps the SHOW_TITLE value.
        bundle.putBoolean(SHOW_TITLE, showTitle);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public static void openCutVideo(Context context, String path, String from) {
        // The path uses the literal "path", and from is a String under FROM.
        Intent intent = new Intent(context, CutVideoActivity.class).putExtra("path", path);
        intent.putExtra(FROM, from);
        startActivitySafely(context, intent);
    }

    public static void openLifeWord(Context context) {
        startActivitySafely(context, new Intent(context, LifeWordActivity.class));
    }

    public static void openAuthorizationDetail(Context context, int type) {
        Intent intent = new Intent(context, AuthorizationDetailActivity.class);
        // The type is stored under the literal "permission".
        intent.putExtra("permission", type);
        startActivitySafely(context, intent);
    }

    public static void openEditWordList(Context context, String collectId, String coverUrl) {
        // collectId is stored under ID and coverUrl under COVER_URL.
        Intent intent = new Intent(context, EditWordListActivity.class).putExtra(ID, collectId);
        intent.putExtra(COVER_URL, coverUrl);
        startActivitySafely(context, intent);
    }

    public static void openSpeedBrushWordEntrance(Context context) {
        startActivitySafely(context, new Intent(context, SpeedBrushWordEntranceActivity.class));
    }

    public static void openSpeedBrushWordList(Context context) {
        startActivitySafely(context, new Intent(context, SpeedBrushWordListActivity.class));
    }

    public static void openPhoneme(Context context, String url) {
        Intent intent = new Intent(context, PhonemeActivity.class);
        // The URL goes straight onto the Intent rather than into a Bundle, which ends in the same
        // extras map.
        intent.putExtra(KEY_URL, url);
        startActivitySafely(context, intent);
    }

    public static void openSpeedBrushWordSummary(Context context, long brushWordTime) {
        // Both manager lists are emptied before the summary starts, so the summary page gets only
        // the time extra and no leftover words.
        BrushWordManager.getInstance().clearBrushWords();
        BrushWordManager.getInstance().clearLearnWords();

        Intent intent = new Intent(context, SpeedBrushWordSummaryActivity.class);
        intent.putExtra(ActivityModel.BRUSH_WORD_TIME, brushWordTime);
        startActivitySafely(context, intent);
    }

    public static void openAgainBrushWordList(Context context, List<BrushPlanDetail> needLearnList) {
        // 再来一轮的时候，重置单词状态
        for (BrushPlanDetail brushWord : needLearnList) {
            brushWord.setStatus(0);
            brushWord.setEndLearning(false);
            brushWord.setNeedAnimate(false);
        }
        // The reset list is handed to the manager before the start is requested, so it is already
        // in place when the page is created.
        BrushWordManager.getInstance().setBrushWords(needLearnList);

        Intent intent = new Intent(context, AgainBrushWordListActivity.class);
        startActivitySafely(context, intent);
    }

    public static void openMiniProgram() {
        // The API object is created from EnvironmentManager's Context and AppKeys.appId, so no
        // caller Context is needed.
        IWXAPI api = WXAPIFactory.createWXAPI(EnvironmentManager.getInstance().getContext(), AppKeys.appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始id
        req.path = "page/main/pages/init/init";
        // Type 0 is the SDK's release mini-program type.
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    public static void doNothing(Context context) {

    }

    /**
     * Returns true only for a non-null activity that is neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return !(activity == null
                || activity.isFinishing()
                || activity.isDestroyed());
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // Android requires NEW_TASK when an Application or Service Context starts an activity. The
        // flag is added to the caller's Intent object itself.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // A gap below 1 means the same millisecond as the previous call. With LAST_START_TIME
        // 1000: a call at 1000 gives gap 0 and is posted, a call at 1001 gives gap 1 and starts
        // directly. A clock set backwards gives a negative gap and is also posted.
        long gap = System.currentTimeMillis() - LAST_START_TIME;
        // 与上次启动间隔过短时，投递到主线程再启动
        if (gap < 1) {
            // scheduleDirect queues the Runnable on the main looper, so the start happens after
            // this method returns, and any exception from startActivity surfaces there rather than
            // to the caller.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
        } else {
            context.startActivity(intent);
        }

        // Updated after both branches, so for a posted start it records when the call was made,
        // not when the activity actually started.
        LAST_START_TIME = System.currentTimeMillis();
    }

    /**
     * Does not read or update LAST_START_TIME, so starts through this path are not spaced like
     * those in startActivitySafely.
     */
    public static void startActivityWithTransition(Context context, Intent intent, View relateView, String transitionName) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The scene transition needs all three: an Activity Context, a non-null view and a
        // non-empty name. Otherwise a plain start is used.
        if ((context instanceof Activity)
                && null != relateView
                && !TextUtils.isEmpty(transitionName)) {
            Activity activity = (Activity) context;
            // Pairs relateView with transitionName, and the target layout must give its view the
            // same transition name for the shared element to match.
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, relateView, transitionName);
            context.startActivity(intent, activityOptions.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

}
