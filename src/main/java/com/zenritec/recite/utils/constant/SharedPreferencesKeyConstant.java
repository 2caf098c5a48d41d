/*
 * Gathers string key constants, grouped by banner comments and by two nested holders for
 * speech-evaluation and text-to-speech keys, plus a source-retained annotation that carries two
 * further string values. Each field is a static final String and thus a compile-time constant
 * copied into the classes that read it, so an edited value reaches callers only after they are
 * recompiled. Any lookup by these strings matches exact, case-sensitive text: the value, not the
 * constant name, identifies an entry. Values come in several styles (plain snake_case, a key_
 * prefix, dotted namespaces, upper case, camelCase), and a few end in a separator so that a suffix
 * can be appended.
 */
package com.zenritec.recite.utils.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Final and holding only static members, so it is never subclassed and its keys are read through
 * the class name or its nested holders.
 */
public final class SharedPreferencesKeyConstant {
    ///////////////////////////////////////////////////////////////////////////
    // 配置信息
    ///////////////////////////////////////////////////////////////////////////
    public static final String GENDER = "gender";
    public static final String USER_INFO_ENTITY = "user_info_entity";
    public static final String AUTO_READ = "auto_read";
    public static final String AUTO_READ_MINE = "auto_read_mine";
    /**
     * Ends in an underscore and serves as a prefix: appending a suffix such as 12 yields
     * "ai_auto_read_12", a separate entry per suffix, and none of these equals the plain
     * "auto_read" key above.
     */
    public static final String AI_AUTO_READ_PREFIX = "ai_auto_read_";
    public static final String SHOW_UPDATE_FREQUENCY = "key_show_update_frequency";
    public static final String QUESTION_STRATEGY = "question_strategy";
    /**
     * The TEMP_ and SYNC_ variants have their own texts, so writing under one leaves the
     * QUESTION_STRATEGY entry untouched; TEMP_QUESTION_TYPES is a fourth, separate key.
     */
    public static final String TEMP_QUESTION_STRATEGY = "temp_question_strategy";
    public static final String TEMP_QUESTION_TYPES = "temp_question_types";
    public static final String SYNC_QUESTION_STRATEGY = "sync_question_strategy";
    public static final String SHOW_COLLINS_TRIAL_TIME = "key_show_collins_trial_time";
    public static final String CURRENT_BRUSH_WORD_PLAN_INFO = "key_current_brush_word_plan_info";
    public static final String INIT_REVIEWING_WORD_TABLE_TIME = "init_reviewing_word_table_time";

    /**
     * The trailing _1 is part of the key text; a different suffix would address a different entry.
     */
    public static final String RANDOM_REVIEW_MAX_COUNT_1 = "random_review_max_count_1";

    // 语音评测模式
    public static final class Speech {
        /**
         * Nested in Speech, so callers write SharedPreferencesKeyConstant.Speech.SPEECH_MODE; all
         * four values share the "speech." namespace with an upper-case tail.
         */
        public static final String SPEECH_SPEED_MODE = "speech.SPEED_MODE";
        public static final String SPEECH_MODE = "speech.MODE";
        public static final String SPEECH_AUTO = "speech.AUTO";
        /**
         * A prefix like TTS_INFO_DETAIL_PREFIX but in the "speech." namespace, so the same suffix
         * appended to each gives two distinct keys, e.g. "speech.INFO_DETAIL_en" and
         * "tts.INFO_DETAIL_en".
         */
        public static final String SPEECH_INFO_DETAIL_PREFIX = "speech.INFO_DETAIL_";
    }

    /**
     * Declared on the outer class, not in Tts, though their text uses the same "tts." namespace;
     * the same holds for TTS_WORD_SCOPE and TTS_WORD_STATE further down.
     */
    public static final String TTS_KEY_STATE = "tts.key.state";
    public static final String TTS_KEY_TIME = "tts.key.time";

    /**
     * DICTATION_MODE and DICTATION_SHOW_CONTENT sit in this holder but use a "dictation."
     * namespace, so their texts never begin with "tts.".
     */
    public static final class Tts {
        /**
         * "tts.listen.SPEED_MODE" and "tts.SPEED_MODE" differ, so the two speed modes are stored
         * apart; the SHOW_CONTENT pair below is split the same way between the listen and
         * dictation texts.
         */
        public static final String TTS_LISTEN_SPEED_MODE = "tts.listen.SPEED_MODE";
        public static final String TTS_SPEED_MODE = "tts.SPEED_MODE";
        public static final String TTS_PLAY_MODE = "tts.PLAY_MODE";
        public static final String TTS_INFO_MODE = "tts.INFO_MODE";
        public static final String DICTATION_MODE = "dictation.MODE";
        public static final String TTS_INFO_DETAIL_PREFIX = "tts.INFO_DETAIL_";

        public static final String TTS_LISTEN_SHOW_CONTENT = "tts.listen.SHOW_CONTENT";
        public static final String DICTATION_SHOW_CONTENT = "dictation.SHOW_CONTENT";
    }

    public static final String TTS_WORD_SCOPE = "tts.word_scope";
    public static final String TTS_WORD_STATE = "tts.word_stateu";
    public static final String TOTAL_ACTIVE_DAYS = "total_active_days";
    /**
     * Each learn-method key comes as a _day and a _times form (the latter further down), four
     * separate entries in all.
     */
    public static final String CHANGE_LEARN_METHOD_SPIRAL_DAY = "change_learn_method_spiral_day";
    public static final String CHANGE_LEARN_METHOD_CONSOLIDATION_DAY = "change_learn_method_consolidation_day";
    public static final String SERVER_TIME = "server_time";
    public static final String SHOW_DERIVATIVE_TRIAL_TIME = "key_show_derivative_trial_time";
    public static final String FORCE_LOGOUT_BEFORE_1_4_0 = "force_logout_before_1_4_0";
    public static final String FORCE_LOGOUT_BEFORE_2_0_0 = "force_logout_before_2_0_0";

    ////////////////////////    沉浸单词卡设置项     ////////////////////////
    public static final String PICTURE_CHOOSE_WORDS_ALL = "picture_choose_words_all";
    /**
     * Each _all key here has a twin without the suffix under the question-type banner, such as
     * "words_choose_picture"; the two texts differ, so each setting is stored independently of its
     * twin.
     */
    public static final String WORDS_CHOOSE_PICTURE_ALL = "words_choose_picture_all";
    public static final String EN_MEANING_SELECT_WORDS_ALL = "en_meaning_select_words_all";
    public static final String LISTEN_CHOOSE_WORDS_ALL = "listen_choose_words_all";
    public static final String ENGLISH_INTO_CHINESE_ALL = "english_into_chinese_all";
    public static final String CHINESE_INTO_ENGLISH_ALL = "chinese_into_english_all";
    //默写相关
    public static final String SET_WRITING_WORDS = "set_writing_words";
    /**
     * Pairs with SET_WRITING_WORDS the same way, as do the chn_speak keys under the question-type
     * banner.
     */
    public static final String SET_WRITING_WORDS_ALL = "set_writing_words_all";

    public static final String CHANGE_LEARN_METHOD_SPIRAL_TIMES = "change_learn_method_spiral_times";
    public static final String CHANGE_LEARN_METHOD_CONSOLIDATION_TIMES = "change_learn_method_consolidation_times";


    ///////////////////////////////////////////////////////////////////////////
    // 用户信息相关
    ///////////////////////////////////////////////////////////////////////////

    public static final String PHONE = "phone"; //用户手机号
    public static final String NICK_NAME = "nick_name"; //用户昵称
    public static final String AVATAR = "avatar"; //头像url

    public static final String BIRTHDAY = "birthday"; //用户生日
    public static final String FROM_HN = "from_hn";
    /**
     * Short, unprefixed words such as "data", "ticket" and "sig" carry no namespace, so any lookup
     * anywhere that uses the same word reaches this same entry.
     */
    public static final String DATA = "data";
    public static final String TICKET = "ticket";
    public static final String SIG = "sig";
    public static final String IDENTITY_CODE = "identity_code";
    /**
     * camelCase text, unlike its snake_case neighbours; "force_enter" would be a different key.
     */
    public static final String FORCE_ENTER = "forceEnter";
    public static final String PRIVACY_HAD_AGREE = "key_privacy_had_agree"; // 是否同意用户协议
    /**
     * PRIVACY_HAD_AGREE, PRIVACY_VERSION and, further down, PRIVACY_NEW_VERSION and
     * DEVICE_PRIVACY_VERSION are four distinct texts, so each is read and written on its own.
     */
    public static final String PRIVACY_VERSION = "privacy_version"; // 协议版本

    public static final String SHOULD_SHOW_PRIVACY = "should_show_privacy"; // 是否要弹出隐私政策

    /**
     * 需要重置的当前单词
     */
    public static final String NEED_RECOVER_REVIEWED_CURRENT_WORD = "need_recover_reviewed_current_word";

    ///////////////////////////////////////////////////////////////////////////
    // 交互相关
    ///////////////////////////////////////////////////////////////////////////

    public static final String SHOW_REVIEW_OPEN_LEFT_SWIPE_TIP_TIMES = "show_review_open_left_swipe_tip_times";
    public static final String SHOWED_REVIEW_SCOPE_TIPS = "showed_review_scope_tips";

    ///////////////////////////////////////////////////////////////////////////
    // 登录与账号
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 登录方式
     */
    public static final String LOGIN_PLATFORM_TYPE = "login_platform_type";

    public static final String TOKEN_REFRESHED = "key_token_refreshed";//记录token是否刷新过
    public static final String GOT_CHANNEL = "got_channel";
    /**
     * Distinct from APP_AUTHENTICATION_ID ("app_authentication_id") further down; the two never
     * address the same entry.
     */
    public static final String AUTHENTICATION_ID = "authentication_id";

    public static final String LAST_LOGIN_DEVICE = "last_login_device";
    public static final String LOGIN_DESCRIPTION_SHOW = "key_login_description_show";

    public static final String NICK_EDIT_STATUS = "nick_edit_status";

    // ////////////////////////////////// 支付模块 /////////////////////////////////
    public static final String LAST_SHOW_LEARN_DAYS_TIME = "last_show_learn_days_time";

    ////////////////////////////////// 通用设置项 /////////////////////////////////
    public static final String SHOW_OPEN_LEFT_SWIPE_TIP_TIMES = "SHOW_OPEN_LEFT_SWIPE_TIP_TIMES";
    /**
     * Three near-identical keys live apart: this one, SHOW_OPEN_LEFT_SWIPE_TIP_TIMES whose text is
     * all upper case, and SHOW_REVIEW_OPEN_LEFT_SWIPE_TIP_TIMES above; OPEN_LEFT_SWIPE below is
     * upper case as well.
     */
    public static final String OPEN_LEFT_SWIPE_TIP_TIMES = "open_left_swipe_tip_times";//开启左滑引导次数
    public static final String HAS_SHOWN_ANIMATION = "key_has_shown_animation";
    public static final String LEARN_TIME_LENGTH = "learn_time_length";// 学习页时间长度
    public static final String REVIEW_TIME_LENGTH = "review_time_length";// 复习页时间长度
    public static final String TASK_DIALOG = "task_dialog";
    public static final String APP_AUTHENTICATION_ID = "app_authentication_id";//app的授权id
    public static final String LAST_READ_DYNAMIC_ID = "key_last_read_dynamic_id";
    public static final String REVIEW_WORD_METHOD = "key_review_word_method";
    /**
     * Separate from REVIEW_WORD_METHOD, so learning and review each keep their own method entry.
     */
    public static final String LEARN_WORD_METHOD = "key_learn_word_method";
    public static final String OPEN_LEFT_SWIPE = "OPEN_LEFT_SWIPE";
    public static final String WORD_SPELL = "word_spell";
    /**
     * Uses an _all_mode tail rather than the plain _all tail of the other twins, so it can't be
     * formed by appending _all to WORD_SPELL's text.
     */
    public static final String WORD_SPELL_ALL_MODE = "word_spell_all_mode";
    public static final String LEARN_VIDEO_LOADING_COUNT = "key_learn_video_loading_count";

    ////////////////////////////////// 单词测试的变量 /////////////////////////////////
    public static final String LEARNT_COUNT = "learnt_count";
    public static final String LEARNT_DAYS = "learnt_days";
    public static final String REVIEW_COUNT_LIMIT = "review_count_limit";
    public static final String EXTRA_LEARNING_COUNT = "extra_learning_count";
    public static final String DAILY_REVIEW_LIMIT = "daily_review_limit";
    /**
     * Upper-case text, unlike its neighbours; because matching is case-sensitive, "review_count"
     * would be another entry, and TODAY_TOTAL_REVIEW_COUNT is separate again.
     */
    public static final String REVIEW_COUNT = "REVIEW_COUNT";
    public static final String TODAY_TOTAL_REVIEW_COUNT = "key_today_total_review_count";
    public static final String TODAY_REVIEW_DELAYED_WORD_TIME = "today_review_delayed_word_time";
    public static final String LAST_BRUSH_CHOOSE_CE = "last_brush_choose_ce";
    public static final String LEARNING_COLLECT_PLAN_ID = "learning_collect_plan_id";
    public static final String NEXT_VAGUE = "key_next_vague";
    public static final String NEXT_FORGET = "key_next_forget";
    /**
     * The "recite." keys share a dotted namespace; RECITE_REMIND_TIME ("recite.remind.time")
     * further down starts with this key's text yet, under exact matching, stays a separate entry.
     */
    public static final String RECITE_REMIND = "recite.remind";
    public static final String RECITE_HAS_REVIEWED = "recite.has_reviewed";
    public static final String RECITE_HAS_SHOWN_SUMMARY = "recite.has_shown_summary";
    public static final String REVIEW_TIP = "review.tip";

    public static final String RESET_PLAN_PROCESSING = "reset_plan_processing";
    public static final String LAST_RECORD_LEARN_DATA = "last_record_learn_data"; //单词最新学习数据
    /**
     * Kept apart from LAST_RECORD_LEARN_DATA, so writing one record never overwrites the other.
     */
    public static final String LAST_RECORD_COLLECT_LEARN_DATA = "last_record_collect_learn_data"; //新的收藏结构最新学习数据
    /**
     * 当天的随机复习数量
     */
    public static final String RANDOM_REVIEW_COUNT_TODAY = "random_review_count_today";
    /**
     * 上次形成计划时间
     */
    public static final String LAST_FORM_PLAN_TIME = "last_form_plan_time";

    public static final String ELAPSED_TIME = "elapsed_time";

    ////////////////////////////////// 用户属性 /////////////////////////////////
    public static final String PHONETIC_SEX = "phonetic_sex";
    public static final String PHONETIC_TYPE = "phonetic_type";
    public static final String AGE = "age";
    public static final String CAREER = "career";

    ////////////////////////////////// 习题设置 /////////////////////////////////
    public static final String TEXT_NEIZHI_NAME = "key_text_neizhi_name";
    public static final String TEXT_NEIZHI_NEW = "key_text_neizhi_new";
    public static final String TEXT_NEIZHI_USED = "key_text_neizhi_used";
    public static final String TEXT_NEIZHI_URL = "key_text_neizhi_url";
    public static final String CONTEXT_ARTICLE_USED = "key_context_article_used";
    public static final String DEFAULT_ARTICLE_LEVEL = "key_default_article_level";
    public static final String IS_SUMMARY_TEST = "key_is_summary_test";
    public static final String LEARN_DOUBLE_CLICK_FAMILIAR = "learn_double_click_familiar";
    public static final String LEARN_MIX_CHECK_MODE = "learn_mix_check_mode";
    /**
     * PascalCase text with no key_ prefix; a lookup must reproduce it exactly.
     */
    public static final String TEXTBOOK_ONLY_DEFINITIONS = "TextbookOnlyDefinitions";
    public static final String EXAMPLE_SENTENCE = "key_example_sentence";
    public static final String REVIEW_MEANING_TIPPED = "key_review_meaning_tipped";

    ///////////////////////////////////////////////////////////////////////////
    // 动态问题
    ///////////////////////////////////////////////////////////////////////////
    public static final String READ_SHOW_CN  = "key_read_show_cn";

    ////////////////////////////////////极速学习引导/////////////////////////////////////////////
    public static final String IS_LISTEN_WORD_TIPPED = "key_is_listen_word_tipped";
    /**
     * A separate entry from IS_LISTEN_WORD_TIPPED; setting one doesn't set the other.
     */
    public static final String TAB_MAIN_IS_LISTEN_WORD_TIPPED = "key_tab_main_is_listen_word_tipped";

    ///////////////////////////////////////////////////////////////////////////
    // app内部定时提示
    ///////////////////////////////////////////////////////////////////////////
    public static final String SHOW_SECOND_LEVEL_TIP_COUNTER = "key_show_second_level_tip_counter";
    /**
     * Upper-case "KEY_" text, while the counter just above uses lower-case "key_"; under
     * case-sensitive matching the two spellings never meet.
     */
    public static final String PENDING_SHOW_SECOND_LEVEL_TIP = "KEY_PENDING_SHOW_SECOND_LEVEL_TIP";
    public static final String HAS_SHOWN_SECOND_LEVEL_FOR_FIRST_LAUNCH = "KEY_HAS_SHOWN_SECOND_LEVEL_FOR_FIRST_LAUNCH";

    ///////////////////////////////////////////////////////////////////////////
    // 学习设置
    ///////////////////////////////////////////////////////////////////////////

    public static final String SHOW_SWIPE_LEFT_KNOWN_CANCEL_TIP = "key_is_show_swipe_left_known_cancel_tip";
    public static final String SHOW_SWIPE_LEFT_KNOWN_CLICK_TIP = "key_is_show_swipe_left_known_click_tip";
    /**
     * Also upper case, as is LEARN_METHOD_CHANGE_FROM_CONSOLIDATION on the next line.
     */
    public static final String LEARNING_SET_DEFAULT = "KEY_LEARNING_SET_DEFAULT";
    public static final String LEARN_METHOD_CHANGE_FROM_CONSOLIDATION = "KEY_LEARN_METHOD_CHANGE_FROM_CONSILIDATION";
    /**
     * Its text mixes case inside ("subjective_Learn"), so a lookup must reproduce that capital L.
     */
    public static final String SUBJECTIVE_LEARN_ENABLED = "key_subjective_Learn_enabled";
    public static final String OPEN_SUBJECTIVE_TIP_COUNT = "key_open_subjective_tip_count";
    /**
     * OPEN_SUBJECTIVE_TIP_COUNT above and the three _time keys here are separate entries, as are
     * JIGSAW_COUNT and JIGSAW_FINISH_COUNT below.
     */
    public static final String OPEN_SUBJECTIVE_TIP_TIME = "key_open_subjective_tip_time";
    public static final String SHOW_SUBJECTIVE_TIP_TIME = "key_show_subjective_tip_time";
    public static final String SHOW_OBJECTIVE_TIP_TIME = "key_show_objective_tip_time";
    public static final String ALLOW_LEARN_VOICE = "key_allow_learn_voice";//学习是否开启录音
    public static final String JIGSAW_COUNT = "key_jigsaw_count"; // 拼图的次数
    public static final String JIGSAW_FINISH_COUNT = "key_jigsaw_finish_count"; // 完成拼图的次数
    public static final String JIGSAW_FIRST_SHOW = "key_jigsaw_first_show";
    public static final String OPEN_NOTIFICATION_DIALOG = "key_open_notification_dialog";
    public static final String CHANGE_MODE_RED_TIP = "key_change_mode_red_tip";
    public static final String ENTER_TEST_STATE = "key_enter_test_state";


    ///////////////////////////////////////////////////////////////////////////
    // 题型设置
    ///////////////////////////////////////////////////////////////////////////
    public static final String EN_MEANING_SELECT_WORDS = "en_meaning_select_words";
    public static final String PICTURE_CHOOSE_WORDS = "picture_choose_words";
    public static final String WORDS_CHOOSE_PICTURE = "words_choose_picture";
    public static final String ENGLISH_INTO_CHINESE = "english_into_chinese";
    public static final String CHINESE_INTO_ENGLISH = "chinese_into_english";
    public static final String LISTEN_CHOOSE_WORDS = "listen_choose_words";
    public static final String CHN_SPEAK_WORD = "chn_speak_word";
    public static final String CHN_SPEAK_WORD_ALL = "chn_speak_word_all";
    public static final String CHN_SPEAK_SENTENCE = "chn_speak_sentence";
    public static final String CHN_SPEAK_SENTENCE_ALL = "chn_speak_sentence_all";
    public static final String SHOW_SUMMARY_TIP = "key_show_summary_tip";


    ///////////////////////////////////////////////////////////////////////////
    // 弹窗
    ///////////////////////////////////////////////////////////////////////////

    public static final String APP_ANDROID_ID_KEY = "app_androidid_key";
    public static final String ENTRANCE_ORDER = "key_entrance_order";
    public static final String DIALOG_SETTINGS = "dialog_settings";
    ///////////////////////////////////////////////////////////////////////////
    // 初始化
    ///////////////////////////////////////////////////////////////////////////
    public static final String PRIVACY_NEW_VERSION = "privacy_new_version";
    /**
     * Separate from PRIVACY_NEW_VERSION above, and DEVICE_PRIVACY_NUM is a third key beside them.
     */
    public static final String DEVICE_PRIVACY_VERSION = "device_privacy_version"; //隐私版本记录
    public static final String DEVICE_PRIVACY_NUM = "device_privacy_num";
    /**
     * Plain text without a key_ prefix, so it doesn't match NEW_USER_GUIDE ("key_new_user_guide")
     * or the key_new_user_learn keys further down.
     */
    public static final String NEW_USER = "new_user";

    public static final String EDUCATION_BACKGROUND = "education_background"; //教育背景
    public static final String INTERESTS_HOBBIES = "interests_hobbies"; //兴趣爱好

    ///////////////////////////////////////////////////////////////////////////
    // 剪贴板
    ///////////////////////////////////////////////////////////////////////////
    public static final String CLIP_BOARD_INFO = "clip_board_info";

    ///////////////////////////////////////////////////////////////////////////
    // 首页
    ///////////////////////////////////////////////////////////////////////////
    public static final String CARD_WORD_VOICE = "card_word_voice";
    public static final String CARD_SENTENCE_VOICE = "card_sentence_voice";
    public static final String LAST_ANSWER_WRONG_TIME = "key_last_answer_wrong_time";
    public static final String FAST_LEARN_TIP = "key_fast_learn_tip";

    ///////////////////////////////////////////////////////////////////////////
    // 学习流程
    ///////////////////////////////////////////////////////////////////////////
    public static final String LEARN_PROCESS_GUIDE_ONCE = "learn_process_guide_once";
    public static final String NEW_USER_GUIDE = "key_new_user_guide";
    public static final String CURRENT_UNIT = "key_current_unit";
    public static final String SPIRAL_LEARN_TIP = "key_spiral_learn_tip"; // 螺旋学习时的提示
    public static final String SPIRAL_LEARN_ALL_RIGHT_TIP = "key_spiral_learn_all_right_tip";
    public static final String SIMPLE_CARD_TIPPED = "key_simple_card_tipped";
    /**
     * Separate from SUMMARY_WORD_COUNT_EXTRA_PLAN further down, whose text extends this one.
     */
    public static final String SUMMARY_WORD_COUNT = "summary_word_count";
    public static final String SIMPLE_CARD_TAB_ORDER = "simple_card_tab_order";
    public static final String SIMPLE_CARD_MEANING_TIPPED_NEW = "key_simple_card_meaning_tipped_new";

    public static final String SIMPLE_CARD_PHONETIC_TIPPED = "key_simple_card_phonetic_tipped";
    public static final String SIMPLE_CARD_SENTENCE_TIPPED_NEW = "key_simple_card_sentence_tipped_new";
    /**
     * The counters add a _count tail to the same bases as the _new flags above, giving four
     * entries for the meaning and sentence tips.
     */
    public static final String SIMPLE_CARD_MEANING_TIPPED_NEW_COUNT = "key_simple_card_meaning_tipped_new_count";
    public static final String SIMPLE_CARD_SENTENCE_TIPPED_NEW_COUNT = "key_simple_card_sentence_tipped_new_count";
    public static final String LEARN_MODE = "key_learn_mode";
    public static final String LEARN_CURRENT_QUESTION_DONE = "key_learn_current_question_done"; // 当前试题是否做完
    public static final String LEARN_CURRENT_FETCH_INDEX = "key_learn_current_fetch_index";
    public static final String LEARN_CURRENT_FETCH_PREDICT_INDEX = "key_learn_current_fetch_predict_index";
    public static final String LEARN_URGE_EVERY_DAY = "learn_urge_every_day";

    public static final String MAIN_HEAD_POINT = "key_main_head_point";
    public static final String LEARNING_WORD_MAIN_PROCESS_TEST = "key_learning_word_main_process_test";
    public static final String QUESTION_GUIDE = "key_question_guide";
    public static final String MNEMONIC_COUNT = "key_mnemonic_count";
    /**
     * Unprefixed "mnemonic", a different entry from MNEMONIC_COUNT ("key_mnemonic_count") just
     * above.
     */
    public static final String MNEMONIC = "mnemonic";
    public static final String DUB_COUNT = "key_dub_count";
    public static final String COLLECT_TIP = "key_collect_tip";
    public static final String HAS_SYNC_COLLECT = "key_has_sync_collect";
    public static final String BRIEF_MEANING_SYNC_ALL = "key_brief_meaning_sync_all";
    ///////////////////////////////////////////////////////////////////////////
    // 我的积分
    ///////////////////////////////////////////////////////////////////////////
    public static final String UER_CREDIT = "uer_credit";

    /**
     * Parallel to MEANING_CARD_AD_ROOT_CLOSE_TIME further down; the two texts differ only in
     * derivative versus root.
     */
    public static final String MEANING_CARD_AD_DERIVATIVE_CLOSE_TIME = "meaning_card_ad_derivative_close_time";

    ///////////////////////////////////////////////////////////////////////////
    // 用户登录
    ///////////////////////////////////////////////////////////////////////////
    public static final String UUID = "uuid";//用户唯一id
    public static final String LAST_RECENT_APP_LAUNCH_TIME = "last_recent_app_launch_time";//最近app启动打开时间
    public static final String FIRST_ENTER = "key_first_enter";//是否是第一次进入app
    public static final String SUMMARY_WORD_COUNT_EXTRA_PLAN = "summary_word_count_extra_plan";

    ///////////////////////////////////////////////////////////////////////////
    // 闯关设置
    ///////////////////////////////////////////////////////////////////////////
    public static final String MAIN_TEST_MODEL = "main_test_model";


    ///////////////////////////////////////////////////////////////////////////
    // 搜索
    ///////////////////////////////////////////////////////////////////////////
    public static final String SEARCH_HISTORY = "search_history"; //搜索记录
    public static final String SHOW_DOUBLE_CLICK_FAMILIAR_GUIDE = "show_double_click_familiar_guide";
    public static final String CHANNEL_INFO = "channel_info";
    public static final String WALLE_CHANNEL_INFO = "walle_channel_info";

    public static final String EVERYDAY_LEARN_COUNT = "everyday_learn_count";

    ///////////////////////////////////////////////////////////////////////////
    // 计划资源提示挽留弹框
    ///////////////////////////////////////////////////////////////////////////
    public static final String CHECK_WORDBOOK_TIPS_COUNT = "check_wordbook_tips_count";
    /**
     * The constant name ends in _2 but the text ends in "count2" with no underscore; a key typed
     * by hand must use "check_wordbook_tips_count2" to reach this entry.
     */
    public static final String CHECK_WORDBOOK_TIPS_COUNT_2 = "check_wordbook_tips_count2";
    public static final String DISABLE_COURSE_TAB = "key_disable_course_tab";
    public static final String IS_COURSE_TAB_NEW = "is_course_tab_new";

    public static final String DOUBLE_TOP_GUIDE ="key_double_top_guide";

    ///////////////////////////////////////////////////////////////////////////
    // 配置相关
    ///////////////////////////////////////////////////////////////////////////
    public static final String MANIFESTO = "key_manifesto";

    public static final String WORD_CARD_DROP_CLOSE_TIP_SHOWN = "key_word_card_drop_close_tip_shown";
    public static final String WORD_CARD_DROP = "key_word_card_drop";
    public static final String SHOW_RESULT_VIEW = "key_show_result_view";
    public static final String SHOW_WORD_CARD_DROP_CLOSE_TIP_COUNTER = "key_show_word_card_drop_close_tip_counter";

    ///////////////////////////////////////////////////////////////////////////
    // 配置相关推荐
    ///////////////////////////////////////////////////////////////////////////
    public static final String RECOMMEND = "key_recommend";

    ///////////////////////////////////////////////////////////////////////////
    // 引导相关
    ///////////////////////////////////////////////////////////////////////////
    public static final String SHOW_GUIDE_VIDEO = "key_show_guide_video";
    public static final String MEANING_CARD_MENU_TAB_ORDER = "meaning_card_menu_tab_order";
    public static final String EVALUATE_DAILY_GUIDE = "evaluate_daily_guide";
    public static final String ATTENDANCE_STATE = "key_attendance_state";

    ///////////////////////////////////////////////////////////////////////////
    // 视频学习
    ///////////////////////////////////////////////////////////////////////////
    public static final String VIDEO_TAB_FIRST_PAGE = "key_video_tab_first_page";
    /**
     * Video keys mostly use a key_video_ prefix, but VIDEO_LOG and VIDEO_PART_GUIDE below drop
     * key_, so their texts start with "video_".
     */
    public static final String VIDEO_TABS = "key_video_tabs";
    public static final String VIDEO_LOG = "video_log";
    public static final String VIDEO_SUBJECT_LEARN_LIST = "key_video_subject_learn_list";
    public static final String VIDEO_SUBJECT_FINISH = "key_video_subject_finish";
    public static final String VIDEO_LEARN_SEARCH_TIP = "key_video_learn_search_tip";
    public static final String VIDEO_PART_GUIDE = "video_part_guide";
    public static final String EXAMPLE_VIDEO_CN_OPEN = "key_example_video_cn_open";


    public static final String SPELL_QUESTION_GUIDE_SHOW = "key_spell_question_guide_show";
    public static final String FOLLOW_SPEECH_RESULT_SHOW = "key_follow_speech_result_show"; // 跟读评测结果显示
    public static final String EXPECTED_PROGRESS = "expected_progress"; // 预期进度

    public static final String UPDATE_PLAN_CHANGE_BOOK_TIP = "update_plan_change_book_tip";
    public static final String SHOW_UPDATE_PLAN_TIP = "key_show_update_plan_tip";

    // 需要显示题型设置的tip
    public static final String NEED_SHOW_QUESTION_TYPE_SETTING_TIP = "need_show_question_type_setting_tip";

    ///////////////////////////////////////////////////////////////////////////
    // 复习设置
    ///////////////////////////////////////////////////////////////////////////
    public static final String SHOW_MIX_RECOGNIZE_TIP = "key_show_mix_recognize_tip";
    /**
     * No key_ prefix, unlike the other keys in this section.
     */
    public static final String QUESTION_MODE = "question_mode";
    public static final String SHOW_THOUGHT_TIPS_COUNT = "show_thought_tips_count";
    public static final String SHOW_THOUGHT_COVER = "show_thought_cover";

    ///////////////////////////////////////////////////////////////////////////
    // 评测
    ///////////////////////////////////////////////////////////////////////////
    public static final String EVALUATE_MODE = "key_evaluate_mode";
    /**
     * A separate entry from EVALUATE_MODE; the _360 tail is part of the text.
     */
    public static final String EVALUATE_MODE_360 = "key_evaluate_mode_360";
    public static final String SENTENCE_EVALUATE_MODE = "key_sentence_evaluate_mode";
    public static final String EVALUATE_FREE_COUNT = "key_evaluate_free_count";
    /**
     * camelCase text "speechGuide", while SETTING_AUTO_READ_QUESTION_TITLE below uses an
     * upper-case KEY_ text.
     */
    public static final String SPEECH_GUIDE = "speechGuide";
    public static final String UPLOAD_AUDIO_SWITCHER = "upload_audio_switcher";
    public static final String AUDIO_SETTING_PLAY_3 = "key_audio_setting_play_3";
    public static final String SETTING_AUTO_READ_QUESTION_TITLE = "KEY_SETTING_AUTO_READ_QUESTION_TITLE";



    ///////////////////////////////////////////////////////////////////////////
    // 用户登录设置项
    ///////////////////////////////////////////////////////////////////////////
    public static final String IS_TASK_FIRST = "is_task_first";
    public static final String SUBJECT_VIDEO_LIST_TIP = "subject_video_list_tip";
    public static final String TIP_SIGN_IN_HOME = "tip_sign_in_home";



    public static final String MEANING_CARD_AD_ROOT_CLOSE_TIME = "meaning_card_ad_root_close_time";
    public static final String SHOW_ROOT_TRIAL_TIME = "key_show_root_trial_time";
    public static final String REGISTER_TIME = "register_time";
    public static final String GYM_TIPPED = "key_gym_tipped";
    public static final String GYM_VERSION = "key_gym_version";
    public static final String REVIEW_TOO_MUCH_TIP = "key_review_too_much_tip";
    public static final String TOASTFAMILIAR_SUBMIT = "toast_familiar_submit";
    /**
     * Its text extends TOASTFAMILIAR_SUBMIT's with _known, yet the two remain separate entries.
     */
    public static final String TOASTFAMILIAR_KNOWN_SUBMIT = "toast_familiar_known_submit";
    public static final String HAS_USE_CHANGE_LEARN_METHOD = "has_use_change_learn_method";
    public static final String VOD_RECORD = "key_vod_record"; // 云点播
    public static final String SHOULD_SHOW_MIGRATION_GUIDE = "key_should_show_migration_guide";
    public static final String OPEN_NET_DIAGNOSIS = "key_open_net_diagnosis";
    /**
     * Trace id and increase id are two separate keys; likewise the bad-net pair below keeps its
     * per-day count and its time apart.
     */
    public static final String DIAGNOSIS_TRACE_ID = "key_diagnosis_trace_id";
    public static final String DIAGNOSIS_INCREASE_ID = "key_diagnosis_increase_id";
    public static final String BAD_NET_SHOW_TIMES_DAY = "key_bad_net_show_times_day";
    public static final String BAD_NET_SHOW_TIME = "key_bad_net_show_time";
    public static final String MAKE_TEAM_ENTER_URL = "key_make_team_enter_url";
    public static final String SHOULD_SHOW_RECREATE_TODAY_DATA = "key_should_show_recreate_today_data";
    public static final String REVIEW_LEARNING_ONLY = "review_learning_only";
    public static final String SUBJECTIVE_FLOW = "key_subjective_flow";
    public static final String GYM_OLD_EXAM = "gym_old_exam";
    public static final String GYM_NEW_ON = "key_gym_new_on";
    public static final String SINGLE_SPELL_NEW_ON = "key_single_spell_new_on";
    public static final String LEARN_READ_ENGLISH_TIP_SHOW = "learn_read_english_tip_show";
    public static final String LEARN_TYPE = "key_learn_type";
    public static final String YOUNG_OPEN = "key_young_open";

    //学习计划顺序类型
    public static final String ORDER_TYPE = "order_type";
    /**
     * These three texts start with "order_type" but, under exact matching, never address the
     * ORDER_TYPE entry itself.
     */
    public static final String ORDER_TYPE_TO_LEARN = "order_type_to_learn";
    public static final String ORDER_TYPE_TO_MASTER = "order_type_to_master";
    public static final String ORDER_TYPE_TO_LIFE_WORD = "order_type_to_life_word";
    public static final String LEARNT_SUMMARY_TIP = "key_learnt_summary_tip";
    public static final String OPEN_NOTIFICATION_DIALOG_EXPIRATION_TIMESTAMP = "key_open_notification_dialog_expiration_timestamp";
    public static final String ENGLISH_LEVEL = "english_level";
    /**
     * Version, config and checksum are three separate keys; writing one doesn't update the others.
     */
    public static final String AI_EXPLANATION_VERSION = "ai_explanation_version";
    public static final String AI_EXPLANATION_CONFIG = "ai_explanation_config";
    public static final String AI_EXPLANATION_CHECKSUM = "ai_explanation_checksum";
    /**
     * Horizontal and vertical each have their own key, so recording one direction leaves the
     * other's entry as it was.
     */
    public static final String HAS_INTERCEPT_HORIZONTAL = "key_has_intercept_horizontal"; // 是否已拦截水平方向滑动
    public static final String HAS_INTERCEPT_VERTICAL = "key_has_intercept_vertical"; // 是否已拦截垂直方向滑动
    public static final String HAS_SHOWN_SEARCH_TIP = "has_shown_search_tip"; // 是否显示过搜索提示
    public static final String HAS_SHOWN_EXTRA_REVIEW_TIP = "has_shown_extra_review_tip"; // 是否显示过额外复习提示
    public static final String AI_INPUT_MODE_KEYBOARD = "key_ai_input_mode_keyboard";
    public static final String GUIDE_VIDEO_PATH = "key_guide_video_path";
    public static final String VIP_EXPIRED = "key_vip_expired"; // vip是否过期
    public static final String WORD_SENTENCE_USEFUL_TIP = "word_sentence_userful_tip";
    public static final String WORD_INSPIRATION_USEFUL_TIP = "word_inspriation_userful_tip";
    public static final String NOTE_COUNT = "key_note_count";
    public static final String WORD_CARD_LIKE_TIP_SHOWN = "key_word_card_like_tip_shown";
    public static final String LIFE_WORD_ANSWER_COUNT = "key_life_word_answer_count";
    public static final String PHRASE_FOLD_STATUS = "key_phrase_fold_status";// 词组的折叠状态
    public static final String OVERLAY_VERSION_CODE = "overlay_version_code";
    /**
     * camelCase "ttsUrl", outside the dotted "tts." namespace used by the Tts holder.
     */
    public static final String TTS_URL = "ttsUrl";

    /**
     * Underscore form, while the three DIC_PATCH keys below use a dotted "dic.patch." namespace.
     */
    public static final String DIC_VERSION_CODE = "dic_version_code";
    public static final String FIRST_DOWNLOAD = "first_download";
    public static final String FIRST_ENTER_ADD_RESOURCE = "first_enter_add_resource";

    /**
     * Each _2 key is a separate entry from its unsuffixed form, and
     * SHOW_CET6_GROUP_PRONOUNCE_TIP_WORD_2 has no unsuffixed form among these constants.
     */
    public static final String SHOW_CET6_GROUP_PRONOUNCE_TIP = "show_cet6_group_pronounce_tip";
    public static final String SHOW_CET6_GROUP_PRONOUNCE_TIP_COUNT = "show_cet6_group_pronounce_tip_count";
    public static final String SHOW_CET6_GROUP_PRONOUNCE_TIP_WORD_2 = "show_cet6_group_pronounce_tip_word_2";
    public static final String SHOW_CET6_GROUP_PRONOUNCE_TIP_2 = "show_cet6_group_pronounce_tip_2";
    public static final String SHOW_CET6_GROUP_PRONOUNCE_TIP_COUNT_2 = "show_cet6_group_pronounce_tip_count_2";
    public static final String NEW_USER_LEARN_GUIDE = "key_new_user_learn_guide";
    public static final String NEW_USER_LEARN = "key_new_user_learn";
    public static final String RECITE_REMIND_TIME = "recite.remind.time";
    public static final String KNOW_RETURN = "know_return";
    public static final String DIC_PATCH_VERSION = "dic.patch.version";
    public static final String DIC_PATCH_INFO = "dic.patch.info";
    public static final String DIC_PATCH_TIME = "dic.patch.time";
    public static final String ANKI_ALL_UPDATE = "key_anki_all_update";

    /**
     * SOURCE retention only limits where uses of the annotation can be read; its two String
     * members are implicitly public static final constants, still compiled into the class and
     * reachable as LearningSetFamiliarFunc.VALUE_LEARNING_SET_DEFAULT_FAMILIAR.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LearningSetFamiliarFunc {
        /**
         * Both values begin with "value_" rather than any of the key styles above, and the second
         * differs from the first only by its _know tail.
         */
        String VALUE_LEARNING_SET_DEFAULT_FAMILIAR = "value_learning_set_default_familiar";
        String VALUE_LEARNING_SET_DEFAULT_FAMILIAR_KNOW = "value_learning_set_default_familiar_know";
    }

}
