/*
 * Holds the text labels of user-interface events as String constants, sorted into nested groups by
 * screen or feature, plus one annotation type holding two more labels. Most values are lower-case
 * words joined by underscores and end in a word such as show, click or exit; the Chinese comment
 * beside each names the screen element. Callers reach a label through its group, as in
 * Constant.HomeEvents.homeShow. No method here builds, checks or sends anything, and the constants
 * are the only state. Some groups repeat a value held by another group, so two field names can
 * give one identical string.
 */
package com.zenritec.recite.statistics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A final class that holds only nested types, so it acts purely as a namespace for the groups.
 * Each field in the nested interfaces is a String initialised from a literal, so it is a
 * compile-time constant. That means it can appear in a switch case label or an annotation value.
 * Code in another module that reads one keeps the old text until that module is rebuilt.
 */
public final class Constant {
    /**
     * SOURCE retention drops this annotation from class files, so reflection cannot find it at run
     * time. Only its two constant fields matter. They are reachable as
     * Constant.Action.limit_add_master and Constant.Action.os_info, like any interface constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action{
        /**
         * A field in an annotation type is implicitly public static final, just as in an
         * interface. The field name is shorter than its value, which spells out the whole
         * mastered_word ending. Code that matches on the text has to use the value, not the field
         * name.
         */
        String limit_add_master = "limit_add_mastered_word";//今日添加超过20已掌握的不加分
        //手机型号
        String os_info = "os_info";
    }

    /**
     * Declares no constants, so a caller gets no labels from it. Every other group in this class
     * holds at least one.
     */
    public interface EmptyEvents{
    }
    /**
     * Four of the five labels share the bar_ prefix and end in _click. readingExit follows neither
     * pattern, so a filter on the bar_ prefix, or on a _click ending, would leave it out.
     */
    public interface BarEvents{        //我的界面
        String barPersonalInformationClick = "bar_personal_information_click";// 我的-个人信息
        /**
         * The value is spelled bar_strat_click, and the field name uses the same spelling. Java
         * String comparison is exact, so any code or report that matches this label has to use
         * this spelling character for character.
         */
        String barStratClick = "bar_strat_click";// 我的-开始学习
        String barLifetimeStorageClick = "bar_lifetime_storage_click";// 我的-终身库
        String barReadingClick = "bar_reading_click";// 我的-阅读
        String  readingExit = "reading_exit";//离开阅读
    }
    /**
     * The show and click labels share the user_card_ stem and differ only in their last word.
     * Anything that splits events into displays and taps can rely on that final word for this
     * pair.
     */
    public interface UserCardEvents{        //个人名片
        String userCardShow = "user_card_show";// 个人名片展示
        String userCardClick = "user_card_click";// 个人名片点击
    }

    /**
     * Most labels begin with gym_. homeGymClick begins with home_ instead and holds the same text
     * as HomeEvents.homeGymClick, so both fields give one identical string; renaming either field
     * leaves the shared value untouched.
     */
    public interface GymEvents{        //体育馆
        /**
         * Ends in _confirm rather than _click. A filter that counts taps by the _click suffix
         * would not count this label, even though its comment describes a confirm action.
         */
        String gymBookFiltratepopConfirm = "gym_book_filtratepop_confirm";// 体育馆弹窗筛选确认
        /**
         * Uses filtratepop as one run-together word, the same word as the confirm label above. The
         * two differ only in the book segment and in their endings, _show and _confirm.
         */
        String gymFiltratepopShow = "gym_filtratepop_show";// 体育馆答题记录弹窗筛选展现
        String gymSpeakClick = "gym_speak_click";// 发音判断
        String gymListenClick = "gym_listen_click";// 听力判断
        String gymAnswerClick = "gym_answer_click";  // 体育馆作答
        String gymPopShow = "gym_pop_show"; // 体育馆弹窗展现
        String gymPopClick = "gym_pop_click"; //体育馆弹窗点击
        String homeGymClick = "home_gym_click"; // 首页-体育馆
        /**
         * The only value in this group written in Chinese characters instead of ASCII words joined
         * by underscores. Code that stores, compares or prints these labels has to accept
         * non-ASCII text for this one.
         */
        String choosePracticeContentPageShow = "选择练习内容页面_展现"; //选择练习内容页面展现
    }

    /**
     * The largest audio group follows a grid of names. Four playback modes (standard, jogging,
     * dictation and listening) each get a window select click, a window change click, and detail
     * interval, reset, plus and save clicks. A new mode therefore needs one label in each of those
     * six columns to match the others.
     */
    public interface ListenEvents{        //听一听
        /**
         * Like most labels in this group it starts with listen_. pronunciationGuideClick at the
         * end of the group is the exception; it carries no listen_ prefix at all.
         */
        String listenEyelashClick = "listen_eyelash_click";// 听一听-睫毛切换
        String listenDictionaryClick = "listen_dictionary_click";// 听一听-词典
        String listenShow = "listen_show";// 听一听-听一听
        /**
         * Differs from listenTimerWindowDecideClick further down only by the _list segment before
         * _click. The two are separate strings, and the timer option labels sit between them.
         */
        String listenTimerWindowDecideListClick = "listen_timer_window_decide_list_click";// 听一听-定时器弹窗清单完成
        String listenCrossClick = "listen_cross_click";// 听一听-叉号
        String listenWordClick = "listen_word_click";// 听一听-单词
        String listenChangeResourceClick = "listen_change_resource_click";// 听一听-切换资源
        String listenPlayIconClick = "listen_play_icon_click";// 听一听-开始切换图标
        /**
         * First of four mode-select labels. The mode word in the field name appears in lower case
         * at the same place in the value. For example, Jogging gives
         * listen_play_window_jogging_click and Dictation gives listen_play_window_dictation_click.
         */
        String listenPlayWindowStandardClick = "listen_play_window_standard_click";// 听一听-开始切换弹窗原版选择
        String listenPlayWindowJoggingClick = "listen_play_window_jogging_click";// 听一听-开始切换弹窗慢跑选择
        String listenPlayWindowDictationClick = "listen_play_window_dictation_click";// 听一听-开始切换弹窗听写选择
        String listenPlayWindowListeningClick = "listen_play_window_listening_click";// 听一听-开始切换弹窗听力选择选择
        /**
         * The change variants insert _change before _click. So
         * listen_play_window_standard_change_click and listen_play_window_standard_click stay
         * distinct strings even though both carry the standard mode word.
         */
        String listenPlayWindowStandardChangeClick = "listen_play_window_standard_change_click";// 听一听-开始切换弹窗原版切换
        String listenPlayWindowJoggingChangeClick = "listen_play_window_jogging_change_click";// 听一听-开始切换弹窗慢跑切换
        String listenPlayWindowDictationChangeClick = "listen_play_window_dictation_change_click";// 听一听-开始切换弹窗听写切换
        String listenPlayWindowListeningChangeClick = "listen_play_window_listening_change_click";// 听一听-开始切换弹窗听力切换
        /**
         * Each mode's detail labels follow the pattern listen_<mode>_detail_ with the endings
         * _interval_click, _reset_click, _plus_click and _save_click. The standard block here
         * lists them in that order.
         */
        String listenStandardDetailIntervalClick = "listen_standard_detail_interval_click";// 听一听-原版详情单词间隔事件
        String listenStandardDetailResetClick = "listen_standard_detail_reset_click";// 听一听-原版详情重置点击事件
        String listenStandardDetailPlusClick = "listen_standard_detail_plus_click";// 听一听-原版详情+点击事件
        String listenStandardDetailSaveClick = "listen_standard_detail_save_click";// 听一听-原版详情保存点击事件
        String listenJoggingDetailIntervalClick = "listen_jogging_detail_interval_click";// 听一听-慢跑详情单词间隔事件
        String listenJoggingDetailResetClick = "listen_jogging_detail_reset_click";// 听一听-慢跑详情重置点击事件
        String listenJoggingDetailPlusClick = "listen_jogging_detail_plus_click";// 听一听-慢跑详情+点击事件
        String listenJoggingDetailSaveClick = "listen_jogging_detail_save_click";// 听一听-慢跑详情保存点击事件
        String listenDictationDetailIntervalClick = "listen_dictation_detail_interval_click";// 听一听-听写详情间隔事件
        String listenDictationDetailResetClick = "listen_dictation_detail_reset_click";// 听一听-听写详情重置点击事件
        String listenDictationDetailPlusClick = "listen_dictation_detail_plus_click";// 听一听-听写详情+点击事件
        String listenDictationDetailSaveClick = "listen_dictation_detail_save_click";// 听一听-听写详情保存点击事件
        /**
         * The listening block lists plus and save before interval and reset, unlike the three
         * blocks above. Declaration order inside an interface has no effect, so each value is
         * still reached only through its field name and follows the same pattern.
         */
        String listenListeningDetailPlusClick = "listen_listening_detail_plus_click";// 听一听-听力详情+点击事件
        String listenListeningDetailSaveClick = "listen_listening_detail_save_click";// 听一听-听力详情保存点击事件
        String listenListeningDetailIntervalClick = "listen_listening_detail_interval_click";// 听一听-听力详情单词间隔事件
        String listenListeningDetailResetClick = "listen_listening_detail_reset_click";// 听一听-听力详情重置点击事件
        /**
         * These two play-order labels end in _sequence and _loop rather than _click. A suffix
         * filter on _click would miss them even though their comments describe list playback
         * choices.
         */
        String listenTablePlaySequence = "listen_table_play_sequence";//听一听列表顺序播放
        String listenTablePlayLoop = "listen_table_play_loop";//听一听列表循环播放
        String listenTimerClick = "listen_timer_click";// 听一听-定时器打开
        /**
         * The minute count sits inside the value. For example, 10 gives
         * listen_timer_window_10min_click and 60 gives listen_timer_window_60min_click; only 10,
         * 20, 30 and 60 are declared.
         */
        String listenTimerWindow10minClick = "listen_timer_window_10min_click";// 听一听-定时器弹窗10min时间
        String listenTimerWindow20minClick = "listen_timer_window_20min_click";// 听一听-定时器弹窗20min时间
        String listenTimerWindow30minClick = "listen_timer_window_30min_click";// 听一听-定时器弹窗30min时间
        String listenTimerWindow60minClick = "listen_timer_window_60min_click";// 听一听-定时器弹窗60min时间
        String listenTimerWindowDecideClick = "listen_timer_window_decide_click";// 听一听-定时器弹窗完成
        /**
         * The speed-choice labels slower, normal and faster end in _show. The play and pause
         * labels that follow them end in _click.
         */
        String listenSlowerShow = "listen_slower_show";// 听一听-程度选择-较慢展现
        String listenNormalShow = "listen_normal_show";// 听一听-程度选择-正常展现
        String listenFasterShow = "listen_faster_show";// 听一听-程度选择-较快展现
        String listenPlayClick = "listen_play_click";// 听一听-程度选择-点击播放
        String listenPauseClick = "listen_pause_click";// 听一听-程度选择-点击暂停
        /**
         * Last and next word labels differ only in the words last and next. Both keep the listen_
         * prefix and the _word_click ending.
         */
        String listenLastWordClick = "listen_last_word_click";// 听一听-单词-点击上一个单词
        String listenNextWordClick = "listen_next_word_click";// 听一听-单词-点击下一个单词
        String listenEyeClick = "listen_eye_click";// 听一听-单词-点击灭灯
        String listenTableClick = "listen_table_click";// 点击单词列表区
        String listenTableItemClick = "listen_table_item_click";// 点击单词列表区item
        String listenSetUpIconClick = "listen_set_up_icon_click";// 听一听里-点击设置图标
        String listenTableTapClick = "listen_table_click";// 单词列表区轻点
        String listenModeClick = "listen_mode_click";// 听一听模式切换
        /**
         * Holds the same text as ShorthandEvents.pronunciationGuideClick. It also lacks the
         * listen_ prefix used across this group, so the string alone does not show which of the
         * two fields produced it.
         */
        String pronunciationGuideClick = "pronunciation_guide_click";// 单词列表区点击音标切换
    }

    /**
     * Labels mostly start with correctoracy_. The two gym_word_ labels and phonem_video_show use
     * other prefixes, so grouping values by prefix alone would split this interface into three
     * parts.
     */
    public interface CorrectOracyEvents{        //发音纠正
        String correctoracyShow = "correctoracy_show";// 发音纠正系统勾号展现
        String correctoracyClick = "correctoracy_click";// 发音纠正系统勾号点击
        String correctoracySayClick = "correctoracy_say_click";// 发音纠正系统say about点击
        /**
         * The gym_word_correctoracy_ pair starts with gym_, the prefix most GymEvents labels use.
         * A filter on gym_ would catch these two along with the GymEvents labels.
         */
        String gymWordCorrectoracyShow = "gym_word_correctoracy_show";// 词语体育馆启用发音纠正系统按钮展现
        String gymWordCorrectoracyClick = "gym_word_correctoracy_click";// 词语体育馆启用发音纠正系统按钮点击
        String phonemVideoShow = "phonem_video_show";// 音素显示
        /**
         * The pay-tip show and click pair. It is told apart from the plain correctoracy show and
         * click above by the _pay_tip segment.
         */
        String correctoracyPayTipShow = "correctoracy_pay_tip_show";// 语音评测付费提示展现
        String correctoracyPayTipClick = "correctoracy_pay_tip_click";// 语音评测付费提示点击
    }

    /**
     * All six values begin with choosebook_. The buy-word click lives in its own interface,
     * ChooseBookBuyEvents, but uses the same prefix.
     */
    public interface ChooseBookEvents{        //选词本
        String choosebookSearchiconClick = "choosebook_searchicon_click";// 选词本折叠 搜索图标事件
        String choosebookSearchbookClick = "choosebook_searchbook_click";// 选词本首页搜索点击
        String choosebookSearchpageBookClick = "choosebook_searchpage_book_click";// 搜索的词本点击事件
        String choosebookTabClick = "choosebook_tab_click";// 搜索词本标签点击事件
        /**
         * Uses payablebook as one run-together word and ends in _show. It is the only show label
         * here besides choosebook_show itself.
         */
        String choosebookPayablebookShow = "choosebook_payablebook_show";// 选词本，权限不够词本添加展现
        String choosebookShow = "choosebook_show";// 选词本展现
    }

    public interface ChooseBookBuyEvents{        //选词本-买词
        /**
         * The only constant in its group. Its choosebook_ prefix matches ChooseBookEvents, so a
         * prefix filter picks it up together with that whole group.
         */
        String choosebookBuybookClick = "choosebook_buybook_click";// 选词本内买词点击按钮
    }

    /**
     * Only memoryShow and memoryClick carry a memory_ prefix. The like, note and sentence labels
     * are bare words. That sets them apart from SentenceEvents, whose labels use the new_sentence_
     * and friend_sentence_ prefixes.
     */
    public interface MemoryEvents{        //记忆有术
        /**
         * Holds the same text as WordCardDetailEvents.memoryShow, so the two fields give one
         * identical string. A change to either literal affects only that field's users.
         */
        String memoryShow  = "memory_show";// 记忆有术展现
        String memoryClick = "memory_click";// 记忆有术点击
        /**
         * like_click has no screen word at all. sentence_like_click at the end of this group
         * differs from it only by the sentence_ prefix.
         */
        String likeClick  = "like_click";// 记忆有术留言点赞事件
        String noteShow  = "note_show";// 记忆有术留言展现事件
        String noteClick  = "note_click";// 记忆有术留言点击事件
        String sentenceShow  = "sentence_show";// 记忆有术点击句子更多展现
        String sentenceClick = "sentence_click";// 记忆有术点击句子更多事件
        String sentenceLikeClick = "sentence_like_click";// 单词牌-小红点-语句页面点赞
    }

    /**
     * A show, a button click and an exit share the start_ prefix. Of the three, only the button
     * label ends in _click.
     */
    public interface StartEvents{        //动画
        String startShow = "start_show";// 动画展现
        String startButtonClick = "start_button_click";// 动画按钮点击
        String startExit = "start_exit";// 动画退出
    }

    /**
     * The values here use five different prefixes: repeat_, beginrepeat_, studyresult_,
     * studyresultxiaohaibao_ and learn_. Only the group name ties them together.
     */
    public interface RepeatStudyEvents{        //重复学习
        String repeatSkipbuttonClick = "repeat_skipbutton_click";// 跳过所有（1次也没答对的）
        String beginrepeatRepeatbuttonClick = "beginrepeat_repeatbutton_click";// 错词再听一遍
        /**
         * The studyresult_ share label and the studyresultxiaohaibao_ share label below are
         * separate strings. The second joins its extra words onto the prefix without an
         * underscore.
         */
        String studyresultSharebuttonClick = "studyresult_sharebutton_click";// 学习结果生成图片
        String studyresultxiaohaibaoShareClick = "studyresultxiaohaibao_share_click";// 分享给好友 -小海报图片
        String learnGenduiTanchu = "learn_genduti_tanchu";// 进入学习间的提醒窗
    }

    /**
     * Prefixes vary here as well: inform_, message_, dynamic_ and memory_. memoryInform ends in
     * _inform rather than show or click.
     */
    public interface MessageEvents{        //消息
        String informPageShow = "inform_page_show";// 进入消息页
        String messageClick  = "message_click";// 点击消息
        /**
         * Ends in _onemessage_show, which joins one and message into a single word. It is the one
         * message_ label here that ends in _show.
         */
        String messageOnemessageShow  = "message_onemessage_show";// 消息页单个类型显示
        String dynamicClick  = "dynamic_click";// 查看记忆有术点击事件
        String memoryInform  = "memory_inform";// 点击记忆有术
    }

    /**
     * Two prefixes are used: speedmain_ for the labels of the main screen and speed_ for the rest.
     * Many speed_ labels add a screen word next, such as speed_backwindow_, speed_result_ or
     * speed_learn_countdown_.
     */
    public interface SpeedEvents{        //神速单词
        String speedmainBottombtnClick = "speedmain_bottombtn_click";// 神速首页按钮点击
        String speedmainShow = "speedmain_show";// 进入神速主页面
        String speedChoosebookShow = "speed_choosebook_show";// 从介绍页点击添加词本到初始页面时展现打开词本窗口（不管是否是第一次）
        String speedLearnShow = "speed_learn_show";// 点击开始之后展现
        String speedResultShow = "speed_result_show";// 展现结果页
        String speedArrowtodetailClick = "speed_arrowtodetail_click";// 折线跳转详情页点击
        /**
         * Shares the _choosebook segment with speed_choosebook_show above, but ends in _click. A
         * search on speed_choosebook_ finds both.
         */
        String speedChoosebookClick = "speed_choosebook_click";// 开始按鈕点击事件
        String speedPausenowClick = "speed_pausenow_click";// 单词页面企鹅暂停点击
        String speedNextgroupClick = "speed_nextgroup_click";// 神速课结束点击下一组
        String speedMaskClick = "speed_mask_click";// 神速单词列表页点击mask
        /**
         * The back window has a show label followed by two clicks, back and speedagain. All three
         * share the speed_backwindow_ stem.
         */
        String speedBackwindowShow = "speed_backwindow_show";// 神速回退弹窗展现
        String speedBackwindowBackClick = "speed_backwindow_back_click";// 神速回退弹窗回退
        String speedBackwindowSpeedagainClick = "speed_backwindow_speedagain_click";// 神速回退弹窗神赛一场
        String speedFinishbookClick = "speed_finishbook_click";// 完成一本后点击然后初始打开界面
        /**
         * The result-page labels all start with speed_result_. Buying has both a show and a click;
         * speedagain, brush new word and brush new book have only clicks.
         */
        String speedResultBuyShow = "speed_result_buy_show";// 神速结果页买词展现
        String speedResultSpeedagainClick = "speed_result_speedagain_click";// 神速结果页再赛一场点击
        String speedResultBrushNewWordClick = "speed_result_brush_new_word_click";// 神速结果页刷新生词点击
        String speedResultBrushNewBookClick = "speed_result_brush_new_book_click";// 神速结果页刷新词本点击
        String speedResultBuyClick = "speed_result_buy_click";// 神速结果页买词点击
        /**
         * A countdown show and click pair under the speed_learn_countdown_ stem. It is separate
         * from the speed_learn_show label declared earlier.
         */
        String speedLearnCountdownShow = "speed_learn_countdown_show";// 神速学习间结束展现
        String speedLearnCountdownClick = "speed_learn_countdown_click";// 神速学习间结束点击
        /**
         * The sale-window show and click pair sits under speedmain_, next to the home-screen
         * labels speedmain_show and speedmain_bottombtn_click.
         */
        String speedmainSaleWindowShow = "speedmain_sale_window_show";// 首页神速展现
        String speedmainSaleWindowClick = "speedmain_sale_window_click";// 首页神速点击
    }

    /**
     * None of these labels has a comment. The values fall into four window families:
     * firstgiving_window_, guideshare_window_, shekong_window_ and finalzhongcao_window_. Each
     * family has one _show label and several _click labels, and zhongcao_description_show stands
     * alone at the end.
     */
    public interface FirstGivingEvents{        //首次赠送、分享与种草弹窗
        String firstgivingWindowShow = "firstgiving_window_show";
        String firstgivingWindowZhongcaoClick = "firstgiving_window_zhongcao_click";
        String firstgivingWindowNadaoshouClick = "firstgiving_window_nadaoshou_click";
        /**
         * Each of the four families has a back click. firstgiving_window_back_click,
         * guideshare_window_back_click, shekong_window_back_click and
         * finalzhongcao_window_back_click differ only in their first word.
         */
        String firstgivingWindowBackClick = "firstgiving_window_back_click";
        String guideshareWindowShow = "guideshare_window_show";
        String guideshareWindowZhongcaoClick = "guideshare_window_zhongcao_click";
        String guideshareWindowShareClick = "guideshare_window_share_click";
        String guideshareWindowBackClick = "guideshare_window_back_click";
        /**
         * This guideshare click carries the word shekong, the same word that starts the next
         * family's labels. A search on shekong therefore finds this label as well as the
         * shekong_window_ set.
         */
        String guideshareWindowShekongClick = "guideshare_window_shekong_click";
        String shekongWindowShow = "shekong_window_show";
        String shekongWindowBackClick = "shekong_window_back_click";
        String shekongWindowQuicklearnClick = "shekong_window_quicklearn_click";
        String shekongWindowShareClick = "shekong_window_share_click";
        String shekongWindowVippresentationClick = "shekong_window_vippresentation_click";
        /**
         * Both the shekong and finalzhongcao windows have a buyvip click and a quicklearn click.
         * The two sets are told apart only by their first word.
         */
        String shekongWindowBuyvipClick = "shekong_window_buyvip_click";
        String finalzhongcaoWindowShow = "finalzhongcao_window_show";
        String finalzhongcaoWindowBackClick = "finalzhongcao_window_back_click";
        String finalzhongcaoWindowQuicklearnClick = "finalzhongcao_window_quicklearn_click";
        String finalzhongcaoWindowBuyvipClick = "finalzhongcao_window_buyvip_click";
        String finalzhongcaoWindowZhongcaoClick = "finalzhongcao_window_zhongcao_click";
        /**
         * A lone description label. It lacks the _window_ segment that every other value in this
         * group contains.
         */
        String zhongcaoDescriptionShow = "zhongcao_description_show";
    }

    public interface WordCardEvents{        //单词卡片
        String wordCardShow = "word_card_show";//单词卡片展现
        String wordCardClick = "word_card_click";//单词卡片点击
        /**
         * A Java identifier cannot start with a digit, so the field is named secondFloor while the
         * value keeps its leading 2nd_. Searching the code for 2nd_floor finds the value, not the
         * field name.
         */
        String secondFloorShow = "2nd_floor_show";// 学习间单词卡二级浮层展现
        String secondFloorClick = "2nd_floor_click";// 学习间单词卡二级浮层点击
        /**
         * A show and click pair under light_word_card_window_. The close labels below have one
         * show without _window_ and a show and click pair with it.
         */
        String lightWordCardWindowShow = "light_word_card_window_show";// 单词牌-用法，词源灯光字展现
        String lightWordCardWindowClick = "light_word_card_window_click";// 单词牌-用法，词源灯光字点击
        String closeWordCardShow = "close_word_card_show";//单词卡片关闭展现
        String closeWordCardWindowShow = "close_word_card_window_show";//单词卡片关闭弹窗展现
        String closeWordCardWindowClick = "close_word_card_window_click";//单词卡片关闭弹窗点击
    }

    public interface ShuEvents{
        /**
         * The only double_click label in this class. Its group holds just this one constant.
         */
        String shuDoubleClick = "shu_double_click";//舒老师双击事件
    }

    public interface LastWordEvents{
        /**
         * The one value in this group, last_word_click, is also held by
         * ReciteEvents.lastWordClick. Both fields give the same string.
         */
        String lastWordClick = "last_word_click";//上一个单词点击事件
    }

    public interface VipRenewEvents{           //续费
        /**
         * A digit cannot begin a Java identifier, so the field name spells out three while the
         * value starts with 3daysvipfornew_. The three labels of this set share that prefix.
         */
        String threeDaysVipForNewPageShow = "3daysvipfornew_page_show";// 新用户批次送3天展现
        String threeDaysVipForNewSkipClick = "3daysvipfornew_skip_click";// 新用户批次送3天跳过
        String threeDaysVipForNewGetvipClick = "3daysvipfornew_getvip_click";// 新用户批次送3天点击领取vip
        /**
         * The detail_, speed_ and correctoracy_ renewinfo sets each have a _show label and a
         * _checkequip_click label. Only the detail set also has a _close_click label.
         */
        String detailRenewinfoShow = "detail_renewinfo_show";//续费提醒展示《必填》
        String detailRenewinfoCheckequipClick = "detail_renewinfo_checkequip_click";//续费提醒查看详情
        String detailRenewinfoCloseClick = "detail_renewinfo_close_click";//续费提醒查看关闭
        String speedRenewinfoShow = "speed_renewinfo_show";//续费提醒展示《必填》
        String speedRenewinfoCheckequipClick = "speed_renewinfo_checkequip_click";//续费提醒查看详情
        String correctoracyRenewinfoShow = "correctoracy_renewinfo_show";//续费提醒展示《必填》
        String correctoracyRenewinfoCheckequipClick = "correctoracy_renewinfo_checkequip_click";//续费提醒查看详情
        /**
         * The vipexpired_pop_ show, buy click and close click form one popup set. They share no
         * prefix with the renewinfo labels above.
         */
        String vipexpiredPopShow = "vipexpired_pop_show";// Vip过期提醒弹窗
        String vipexpiredPopBuyClick = "vipexpired_pop_buy_click";// vip过期提醒续费点击
        String vipexpiredPopCloseClick = "vipexpired_pop_close_click";// vip过期提醒关闭
        /**
         * A show and click pair under trail_window_. Both comments mark it as a required label.
         */
        String trailWindowShow = "trail_window_show";// 试用弹窗展示《必填》
        String trailWindowClick = "trail_window_click";// 试用弹窗点击《必填》
        /**
         * Has no comment and no show word. It is a click label whose advance_purchase_ prefix no
         * other value in this group uses.
         */
        String advancePurchaseClick = "advance_purchase_click";
    }

    public interface LeftWindowEvents{           //击退弹窗
        /**
         * Ends in _guide_show, a separate string from the plain left_window_show below. A match on
         * left_window_show therefore does not count the guide label.
         */
        String leftWindowGuideShow = "left_window_guide_show";// 击退弹窗引导
        String leftWindowShow  = "left_window_show";// 击退弹窗展现
        String leftWindowClick = "left_window_click";// 击退弹窗点击
    }

    public interface WindowEvents{           //弹窗
        /**
         * Both values lack any screen prefix, so the text window_show or window_click by itself
         * does not name a particular window.
         */
        String windowShow = "window_show";// 弹窗展现
        String windowClick = "window_click";// 弹窗点击
    }

    /**
     * Six tasks come in pairs: a click such as mypoints_bindphone_click and a reward click that
     * inserts _get, such as mypoints_bindphone_get_click. The six tasks are setphotoname,
     * bindphone, followoa, gotogym, publishmemory and gotoreview. The clockin and daka clicks have
     * no _get partner.
     */
    public interface MyPointsEvents{           //我的积分页
        String mypointsPageShow  = "mypoints_page_show";// 进入我的积分页（小孩、家长均算）
        String mypointsClockinClick  = "mypoints_clockin_click";// 我的积分页-打卡 点击
        String mypointsCheckplanClick  = "mypoints_checkplan_click";// 我的积分页-查看计划 点击
        String mypointsSetphotonameClick  = "mypoints_setphotoname_click";// 我的积分页-设置头像昵称 点击
        String mypointsBindphoneClick  = "mypoints_bindphone_click";// 我的积分页-绑定手机 点击
        String mypointsFollowoaClick  = "mypoints_followoa_click";// 我的积分页-关注公众号 点击
        String mypointsGotogymClick  = "mypoints_gotogym_click";// 我的积分页-去体育馆 点击
        String mypointsPublishmemoryClick  = "mypoints_publishmemory_click";// 我的积分页-发布记忆有术 点击
        String mypointsGotoreviewClick  = "mypoints_gotoreview_click";// 我的积分页-去复习 点击
        /**
         * The _get labels repeat the task word of their partner exactly.
         * mypoints_setphotoname_get_click differs from mypoints_setphotoname_click only by the
         * inserted _get.
         */
        String mypointsSetphotonameGetClick  = "mypoints_setphotoname_get_click";// 我的积分页-设置头像昵称领取 点击
        String mypointsBindphoneGetClick  = "mypoints_bindphone_get_click";// 我的积分页-绑定手机领取 点击
        String mypointsFollowoaGetClick  = "mypoints_followoa_get_click";// 我的积分页-关注公众号领取 点击
        String mypointsGotogymGetClick  = "mypoints_gotogym_get_click";// 我的积分页-去体育馆领取 点击
        String mypointsPublishmemoryGetClick  = "mypoints_publishmemory_get_click";// 我的积分页-发布记忆有术领取 点击
        String mypointsGotoreviewGetClick  = "mypoints_gotoreview_get_click";// 我的积分页-去复习领取 点击
        /**
         * points_my_click and myxingzuan_hpdxz_click do not use the mypoints_ prefix, though they
         * sit in this group. A prefix filter on mypoints_ skips both.
         */
        String pointsMyClick  = "points_my_click";// 获得积分-我的积分点击 点击
        String mypointsDakaClick  = "mypoints_daka_click";// 我的积分页- 签到的每日打卡 点击
        String myxingzuanHpdxzClick  = "myxingzuan_hpdxz_click";// 我的星钻页 点击

    }

    /**
     * Three families share one layout: list_detail_self_list_, list_detail_study_list_ and
     * list_detail_system_list_, each with chinese, english, sift, order, time-order, letter-order
     * and horn labels. Only the system family adds star-order labels. It names its confirm and
     * reset labels order_confirm and order_reset, where the other two use sift_confirm and
     * sift_reset.
     */
    public interface NotebookDetailEvents{        //清单详情

        /**
         * The specific_save and specific_delete labels have no _click ending. The delete partner
         * sits near the end of this group.
         */
        String listDetailSelfListSpecificSave = "list_detail_self_list_specific_save";// 列表详情我的清单针对保存按钮点击
        /**
         * Values built on notebook_Details_ keep a capital D. Java String comparison is case
         * sensitive, so the text notebook_details_add_show would not equal this value.
         */
        String notebookDetailsAddShow = "notebook_Details_add_show";// 我的清单详情-加号展现
        String listDetailSelfListChineseClick = "list_detail_self_list_chinese_click";// 列表详情我的清单单词中文按钮点击
        String listDetailSelfListEnglishClick = "list_detail_self_list_english_click";// 列表详情我的清单单词英文按钮点击
        String listDetailSelfListSiftClick = "list_detail_self_list_sift_click";// 列表详情我的清单筛点击
        String listDetailSelfListOrderClick = "list_detail_self_list_order_click";// 列表详情我的清单排序图标点击
        String listDetailSelfListSiftConfirmClick = "list_detail_self_list_sift_confirm_click";// 列表详情我的清单筛选确定点击
        String listDetailSelfListSiftResetClick = "list_detail_self_list_sift_reset_click";// 列表详情我的清单筛选重置点击
        /**
         * Order labels put the direction after the sort key: time_positive_order,
         * time_reverse_order, letter_positive_order and letter_reverse_order. Each then ends in
         * _click.
         */
        String listDetailSelfListTimePositiveOrderClick = "list_detail_self_list_time_positive_order_click";// 列表详情我的清单排序窗口-时间正序
        String listDetailSelfListTimeReverseOrderClick = "list_detail_self_list_time_reverse_order_click";// 列表详情我的清单排序窗口-时间倒序
        String listDetailSelfListLetterPositiveOrderClick = "list_detail_self_list_letter_positive_order_click";// 列表详情我的清单排序窗口-字母正序
        String listDetailSelfListLetterReverseOrderClick  = "list_detail_self_list_letter_reverse_order_click";// 列表详情我的清单排序窗口-字母倒序
        String listDetailSelfListHornClick = "list_detail_self_list_horn_click";// 我的清单详情-喇叭
        /**
         * The batch labels keep the segment batch_operatin_ exactly as written. It is the same in
         * the self and system families, so one search on it finds both sets.
         */
        String listDetailSelfListBatchOperatinSelectAllClick = "list_detail_self_list_batch_operatin_select_all_click";// 列表详情我的清单批量操作页全选点击
        String listDetailSelfListBatchOperatinDeleteClick = "list_detail_self_list_batch_operatin_delete_click";// 列表详情我的清单批量操作页删除点击
        String listDetailSelfListBatchOperatinCollectClick = "list_detail_self_list_batch_operatin_collect_click";// 列表详情我的清单批量操作页收藏点击
        String listDetailSelfListBatchOperatinCancelClick = "list_detail_self_list_batch_operatin_cancel_click";// 列表详情我的清单批量操作页取消点击
        String listDetailSelfListItemClick = "list_detail_self_list_item_click";// 列表详情我的清单单词item点击
        String listDetailSelfListFrontPageClick = "list_detail_self_list_front_page_click";// 列表详情我的清单文件夹列表页点击
        String listDetailSelfListListNameClick = "list_detail_self_list_list_name_click";// 列表详情我的清单点击列表
        /**
         * The study family's manage and manage_add labels and the self family's manage and add
         * labels use different endings. They are distinct strings even where their comments read
         * alike.
         */
        String listDetailStudyListManageClick = "list_detail_study_list_manage_click";// 列表详情学习清单列表编辑点击
        String listDetailStudyListManageAddClick = "list_detail_study_list_manage_add_click";// 列表详情学习清单列表页添加点击
        String listDetailStudyListChineseClick = "list_detail_study_list_chinese_click";// 列表详情学习清单单词中文按钮点击
        String listDetailStudyListEnglishClick = "list_detail_study_list_english_click";// 列表详情学习清单单词英文按钮点击
        String listDetailStudyListSiftClick = "list_detail_study_list_sift_click";// 列表详情-筛
        String listDetailStudyListOrderClick = "list_detail_study_list_order_click";// 列表详情学习清单排序图标点击
        String listDetailStudyListSiftConfirmClick = "list_detail_study_list_sift_confirm_click";// 列表详情-筛确定
        String listDetailStudyListSiftResetClick = "list_detail_study_list_sift_reset_click";// 列表详情-筛重置
        String listDetailStudyListTimePositiveOrderClick = "list_detail_study_list_time_positive_order_click";// 列表详情-排序时间正序
        String listDetailStudyListTimeReverseOrderClick = "list_detail_study_list_time_reverse_order_click";// 列表详情-排序时间倒序
        String listDetailStudyListLetterPositiveOrderClick = "list_detail_study_list_letter_positive_order_click";// 列表详情-排序字母正序
        String listDetailStudyListLetterReverseOrderClick = "list_detail_study_list_letter_reverse_order_click";// 列表详情-排序字母倒序
        /**
         * change_plan appears only in the study family; neither the self nor the system family has
         * a label for it.
         */
        String listDetailStudyListChangePlanClick = "list_detail_study_list_change_plan_click";// 列表详情-修改计划
        String listDetailStudyListHornClick = "list_detail_study_list_horn_click";// 列表详情-喇叭
        String listDetailStudyListItemClick = "list_detail_study_list_item_click";// 列表详情学习清单访问列表item点击
        String listDetailStudyListEditClick = "list_detail_study_list_edit_click";// 列表详情学习清单编辑点击
        String listDetailStudyListFrontPageClick = "list_detail_study_list_front_page_click";// 列表详情学习清单列表页点击
        String listDetailStudyListListNameClick = "list_detail_study_list_list_name_click";// 点击列表名
        String notebookDetailsShow = "notebook_Details_show";// 列表详情
        String notebookDetailsClick = "notebook_Details_click";// 列表详情 打开词本有两个事件 这个跳转到4个页面
        String listDetailSystemListChineseClick = "list_detail_system_list_chinese_click";// 列表详情系统清单中文按钮点击
        String listDetailSystemListEnglishClick = "list_detail_system_list_english_click";// 列表详情系统清单英文按钮点击
        String listDetailSystemListSiftClick = "list_detail_system_list_sift_click";// 列表详情系统清单筛图标点击
        String listDetailSystemListOrderClick = "list_detail_system_list_order_click";// 列表详情系统清单排序点击
        String listDetailSystemListOrderConfirmClick = "list_detail_system_list_order_confirm_click";// 列表详情系统清单排序确定
        String listDetailSystemListOrderResetClick = "list_detail_system_list_order_reset_click";// 列表详情系统清单排序重置
        String listDetailSystemListTimePositiveOrderClick = "list_detail_system_list_time_positive_order_click";// 列表详情系统清单时间正序
        String listDetailSystemListTimeReverseOrderClick = "list_detail_system_list_time_reverse_order_click";// 列表详情系统清单时间倒序
        String listDetailSystemListLetterPositiveOrderClick = "list_detail_system_list_letter_positive_order_click";// 列表详情系统清单字母正序
        String listDetailSystemListLetterReverseOrderClick = "list_detail_system_list_letter_reverse_order_click";// 列表详情系统清单字母倒序
        String listDetailSystemListStarPositiveOrderClick = "list_detail_system_list_star_positive_order_click";// 列表详情系统清单星标正序
        String listDetailSystemListStarReverseOrderClick = "list_detail_system_list_star_reverse_order_click";// 列表详情系统清单星标倒序
        /**
         * book_show, book_click, order_click, export_click and screen_click carry no list_detail_
         * prefix. Their text names only the action and not the page.
         */
        String bookShow = "book_show";// 词本
        String notebookDetailsEditorShow = "notebook_Details_editor_show";// 列表详情编辑按钮展现
        String bookClick = "book_click";// 词本
        String editListCompeleteClick = "edit_list_compelete_click";// 列表详情编辑完成点击
        String orderClick = "order_click";// 词本
        String exportClick = "export_click";// 词本
        String screenClick = "screen_click";// 词本
        /**
         * Export labels split by prefix. adult_ is followed by today, learnt, unlearn, mastered or
         * all, while primary_export_click has no middle word.
         */
        String adultTodayExportClick = "adult_today_export_click";// 词本
        String listDetailSystemListHornClick = "list_detail_system_list_horn_click";// 列表详情系统清单喇叭
        String adultLearntExportClick = "adult_learnt_export_click";// 词本
        String listDetailSystemListBatchOperatinSelectAllClick = "list_detail_system_list_batch_operatin_select_all_click";// 列表详情系统清单批量操作全选
        String adultUnlearnExportClick = "adult_unlearn_export_click";// 词本
        String listDetailSystemListBatchOperatinDeleteClick = "list_detail_system_list_batch_operatin_delete_click";// 列表详情系统清单批量操作删除
        String adultMasteredExportClick = "adult_mastered_export_click";// 词本
        String listDetailSystemListBatchOperatinCollectClick = "list_detail_system_list_batch_operatin_collect_click";// 列表详情系统清单批量操作收藏
        String adultAllExportClick = "adult_all_export_click";// 词本
        String listDetailSystemListBatchOperatinCancelClick = "list_detail_system_list_batch_operatin_cancel_click";// 列表详情系统清单批量操作取消
        String primaryExportClick = "primary_export_click";// 词本
        String listDetailSystemListBatchOperatinItemClick = "list_detail_system_list_batch_operatin_item_click";// 列表详情系统清单单词item
        /**
         * The addwords_ labels (submit, textbox, camera, closekeyboard) are interleaved with
         * list_detail labels. Declaration order has no effect on their values.
         */
        String addwordsSubmitClick = "addwords_submit_click";// 添加我的清单-确定
        String listDetailSelfListManageClick = "list_detail_self_list_manage_click";// 列表详情我的清单编辑
        String addwordsTextboxClick = "addwords_textbox_click";// 添加我的清单-文本框
        String listDetailSelfListAddClick = "list_detail_self_list_add_click";// 列表详情我的清单加号
        String addwordsCameraClick = "addwords_camera_click";// 添加我的清单- 相机
        String listDetailSelfListSpecificDelete = "list_detail_self_list_specific_delete";// 列表详情我的清单针对删除按钮点击
        String addwordsClosekeyboardClick = "addwords_closekeyboard_click";// 添加我的清单-收起键盘图标

    }

    /**
     * Most values begin word_book_detail_. wordbook_show, written without the underscore between
     * word and book, is a different string from word_book_detail_show.
     */
    public interface WordBookDetailEvents{        //词本
        String wordBookDetailChineseClick = "word_book_detail_chinese_click";//词本-中文按钮
        String wordBookDetailEnglishClick = "word_book_detail_english_click";//词本-英文按钮
        String wordBookDetailShow = "word_book_detail_show";//词本-点击展示
        String wordBookDetailSiftClick = "word_book_detail_sift_click";//词本-筛图标
        String wordBookDetailSiftResetClick = "word_book_detail_sift_reset_click";//词本-筛选重置
        String wordBookDetailSiftConfirmClick = "word_book_detail_sift_confirm_click";//词本-筛选确定
        /**
         * order_click and order_window_default_click share the word_book_detail_order stem. The
         * plain order_window label ends without any show or click word.
         */
        String wordBookDetailOrderClick = "word_book_detail_order_click";//词本-展示排序窗口
        String wordBookDetailOrderWindowDefaultClick = "word_book_detail_order_window_default_click";//词本-排序点击
        String wordBookDetailOrderWindowDefaultClick2 = "word_book_detail_order_window_default_click";//词本-排序点击
        String wordBookDetailOrderWindow = "word_book_detail_order_window";//词本-排序窗口
        String wordBookDetailTableClick = "word_book_detail_table_click";//词本-单词列表区点击
        String wordBookDetailHornClick = "word_book_detail_horn_click";//词本-喇叭图标
        String wordBookDetailBatchOperationClick = "word_book_detail_batch_operation_click";//词本-批量操作按钮
        String wordbookShow = "wordbook_show";//词本展现
    }

    /**
     * Three word states get parallel sets under my_study_acquired_, my_study_reviewing_ and
     * my_study_unlearned_. Only the reviewing set has fault-order labels. The unlearned set has
     * letter-order labels but no time-order labels.
     */
    public interface MyStudyEvents{        //我的爬山
        String myStudyAcquiredChineseClick = "my_study_acquired_chinese_click";// 我的爬山已掌握中文按钮点击
        String myStudyAcquiredEnglishClick= "my_study_acquired_english_click";// 我的爬山已掌握英文按钮点击
        String myStudyAcquiredOrderClick= "my_study_acquired_order_click";// 我的爬山已掌握排序图标点击
        String myStudyAcquiredLetterPositiveOrderClick= "my_study_acquired_letter_positive_order_click";// 我的爬山已掌握窗口-字母正序
        String myStudyAcquiredLetterReverseOrderClick= "my_study_acquired_letter_reverse_order_click";// 我的爬山已掌握窗口-字母倒序
        String myStudyAcquiredTimePositiveOrderClick= "my_study_acquired_time_positive_order_click";// 我的爬山已掌握窗口-时间正序
        String myStudyAcquiredTimeReverseOrderClick= "my_study_acquired_time_reverse_order_click";// 我的爬山已掌握窗口-时间倒序
        String myStudyAcquiredHornClick= "my_study_acquired_horn_click";// 我的爬山已掌握喇叭点击
        String myStudyAcquiredWordItemClick= "my_study_acquired_word_item_click";// 我的爬山已掌握点击单词item
        /**
         * Cover labels end in _cover_word_item_click and item labels in _word_item_click. The two
         * differ only by the cover segment in each of the three sets.
         */
        String myStudyAcquiredCoverWordItemClick= "my_study_acquired_cover_word_item_click";// 我的爬山已掌握封面单词点击
        /**
         * The page, date page and future page each have a _show and a _click label under
         * my_study_.
         */
        String myStudyPageShow= "my_study_page_show";// 我的爬山本月封面页
        String myStudyPageClick= "my_study_page_click";// 我的爬山本月封面页点击
        String myStudyDatePageShow= "my_study_date_page_show";// 我的爬山本月刷的日期页
        String myStudyDatePageClick= "my_study_date_page_click";// 我的爬山本月刷的日期页点击
        String myStudyFuturePageShow= "my_study_future_page_show";// 我的爬山未来可能
        String myStudyFuturePageClick= "my_study_future_page_click";// 我的爬山未来可能点击
        /**
         * Three primary_ labels sit in this group although they do not use the my_study_ prefix.
         */
        String primaryWordDetailsClick = "primary_word_details_click";// 小学学习中-词详情
        String primaryLearnBriefSummaryShow = "primary_learn_brief_summary_show";// 简要总结展现
        String primaryLearnBriefSummaryClick = "primary_learn_brief_summary_click";// 简要总结点击
        /**
         * my_study_show is the label for the group as a whole. The reviewing, unlearned and
         * acquired clicks after it are the button labels for the three sets.
         */
        String myStudyShow = "my_study_show";// 我的爬山展现
        String myStudyReviewingClick = "my_study_reviewing_click";// 我的爬山复习中按钮点击
        String myStudyUnlearnedClick = "my_study_unlearned_click";// 我的爬山未学会按钮点击
        String myStudyAcquiredClick = "my_study_acquired_click";// 我的爬山已掌握按钮点击
        String myStudyReviewingChineseClick = "my_study_reviewing_chinese_click";// 我的爬山复习中中文按钮点击
        String myStudyReviewingEnglishClick = "my_study_reviewing_english_click";// 我的爬山复习中英文按钮点击
        String myStudyReviewingOrderClick = "my_study_reviewing_order_click";// 我的爬山复习中排序图标点击
        String myStudyReviewingLetterPositiveOrderClick = "my_study_reviewing_letter_positive_order_click";// 我的爬山复习中排序窗口-字母正序
        String myStudyReviewingLetterReverseOrderClick = "my_study_reviewing_letter_reverse_order_click";// 我的爬山复习中排序窗口-字母倒序
        String myStudyReviewingTimePositiveOrderClick = "my_study_reviewing_time_positive_order_click";// 我的爬山复习中排序窗口-时间正序
        String myStudyReviewingTimeReverseOrderClick = "my_study_reviewing_time_reverse_order_click";// 我的爬山复习中排序窗口-时间倒序
        String myStudyReviewingFaultPositiveOrderClick = "my_study_reviewing_fault_positive_order_click";// 我的爬山复习中排序窗口-错误正序
        String myStudyReviewingFaultReverseOrderClick = "my_study_reviewing_fault_reverse_order_click";// 我的爬山复习中排序窗口-错误倒序
        String myStudyReviewingHornClick = "my_study_reviewing_horn_click";// 我的爬山复习中喇叭
        String myStudyReviewingWordItemClick = "my_study_reviewing_word_item_click";// 我的爬山复习中点击单词列表区
        String myStudyReviewingCoverWordItemClick = "my_study_reviewing_cover_word_item_click";// 我的爬山复习中点击书本封面
        String myStudyUnlearnedChineseClick = "my_study_unlearned_chinese_click";// 我的爬山未背会中文按钮点击
        String myStudyUnlearnedEnglishClick = "my_study_unlearned_english_click";// 我的爬山未背会英文按钮点击
        String myStudyUnlearnedOrderClick = "my_study_unlearned_order_click";// 我的爬山未背会排序图标点击
        String myStudyUnlearnedLetterPositiveOrderClick = "my_study_unlearned_letter_positive_order_click";// 我的爬山未记学会排序窗口-字母正序
        String myStudyUnlearnedLetterReverseOrderClick = "my_study_unlearned_letter_reverse_order_click";// 我的爬山未记学会排序窗口-字母倒序
        String myStudyUnlearnedHornClick = "my_study_unlearned_horn_click";// 我的爬山未背会喇叭
        String myStudyUnlearnedWordItemClick = "my_study_unlearned_word_item_click";// 未记学会列表区单词点击
        String myStudyUnlearnedCoverWordItemClick = "my_study_unlearned_cover_word_item_click";// 未记学会-封面

    }

    public interface ResultEvents {        //结果页
        /**
         * The value repeats primary_ twice, as written. The show and click labels differ only in
         * their last word.
         */
        String primaryPrimaryResultShow = "primary_primary_result_show";// 小学简要总结
        String primaryPrimaryResultClick = "primary_primary_result_click";// 小学简要总结
        /**
         * result_show and the result_banner_ pair use short generic prefixes with no primary_
         * word, although their comments concern the primary flow.
         */
        String resultShow = "result_show";// 小学介绍完成
        String resultBannerShow = "result_banner_show";// 小学结束banner显示
        String resultBannerClick = "result_banner_click";// 小学结束banner点击
        String rankShow = "rank_show";//小学结束进度展现
        String netlessShow = "netless_show";// 结束后展示完成度
        /**
         * Learn and review each have a result click and a rank click: learn_result_click,
         * learn_rank_click, review_result_click and review_rank_click.
         */
        String learnResultClick = "learn_result_click";//学习结束事件点击
        String learnRankClick = "learn_rank_click";//学习结束事件点击进度图表
        String reviewResultClick = "review_result_click";//复习结束事件点击
        String reviewRankClick = "review_rank_click";//复习结束事件点击进度图表
        /**
         * The result-page gzh show and click pair share the result_gzh_ stem.
         */
        String resultGzhShow = "result_gzh_show";//结果页公众号展现
        String resultGzhClick = "result_gzh_click";//结果页公众号点击
        /**
         * Has no comment. Its key_ prefix makes key_word_card_show a separate string from
         * WordCardEvents.wordCardShow, which is word_card_show.
         */
        String keyWordCardShow = "key_word_card_show";
    }

    public interface PrimaryUnitExamEvents {        //小学单元考
        /**
         * A show and click pair. The middle-page click for the unit exam sits in
         * PrimaryLearnEvents as primary_unit_exam_middle_page_click.
         */
        String primaryUnitExamShow = "primary_unit_exam_show";// 小学单元考展现
        String primaryUnitExamClick = "primary_unit_exam_click";// 小学单元考点击
    }

    public interface PrimaryLearnEvents {        //小学学习
        String primaryTranslateSubmitClick = "primary_translate_submit_click";// 新课中-照葫芦画瓢点击
        String primaryChooseWordSubmitClick = "primary_choose_word_submit_click";// 新课中-照猫画虎点击
        /**
         * primary_review_time and primary_learn_time end in _time, not show or click. Their
         * comments describe time spent rather than a tap.
         */
        String primaryReviewTime = "primary_review_time";// 今日复习参与时间
        String primaryLearnTime = "primary_learn_time";// 今日学习参与时间
        String primaryCreatPlanConfirmClick = "primary_creat_plan_confirm_click";// 创建本月计划弹窗确定
        /**
         * primary_learn_start and primary_learn_link end in neither show nor click. The link also
         * has a separate _link_show and _link_click pair further down.
         */
        String primaryLearnStart = "primary_learn_start";// 进入小孩学习页，参与时间开始
        String primaryLearnLink = "primary_learn_link";// 进入小孩学习页，链接值
        String primaryStrengthenMiddlePageClick = "primary_strengthen_middle_page_click";// 小学巩固中间页点击
        String primaryUnitExamMiddlePageClick = "primary_unit_exam_middle_page_click";// 小学单元考中间页点击
        String primaryOldUserQuitListWindowShow = "primary_old_user_quit_list_window_show";// 小学老用户退出列表弹窗展现
        String primaryNewUserQuitListWindowShow = "primary_new_user_quit_list_window_show";// 小学新用户退出列表弹窗展现
        String primarySentenceChineseClick = "primary_sentence_chinese_click";// 小学句子英语汉语按钮点击
        String primaryPreviousClick = "primary_previous_click";// 小学学习上一个单词按钮点击
        /**
         * no_net_show and no_net_click are also held by ReciteEvents.noNetShow and
         * ReciteEvents.noNetClick, so both groups give identical strings for these two.
         */
        String noNetShow = "no_net_show";//  弱网展现
        String noNetClick = "no_net_click";// 弱网点击
        String primaryLearnLinkShow = "primary_learn_link_show";//返回插入链接展现
        String primaryLearnLinkClick = "primary_learn_link_click";// 返回插入链接点击
        /**
         * change_click carries no screen prefix, so the text alone does not tie it to this group.
         */
        String changeClick = "change_click";// 小学更换英文点击事件
        /**
         * The primary_gym_ labels name the home show, unit click and practise click.
         * primary_gym_exam_resault_show below keeps its spelling exactly as written.
         */
        String primaryGymHomeShow = "primary_gym_home_show";// 小学体育馆首页展现
        String primaryGymUnitClick = "primary_gym_unit_click";// 小学章节列表单元点击事件
        String primaryGymPractiseClick = "primary_gym_practise_click";// 小学点击习题点击事件
        String primaryWordListShow  = "primary_word_list_show";// 小学列表页进入
        String primaryCompleteWindowShow = "primary_complete_window_show";// 小学完成然后点击完成展现
        String primaryGymExamResaultShow = "primary_gym_exam_resault_show";// 小学单元测试成绩单页面展现
        /**
         * The click for this brief summary is here, while its show label is in
         * PrimaryStrengthenEvents. The two values share the stem
         * primary_strengthen_brief_summary_.
         */
        String primaryStrengthenBriefSummaryClick = "primary_strengthen_brief_summary_click";// 巩固继续导致的简要总结
    }

    public interface ReviewPlanEvents {        //复习计划
        /**
         * reviewplan_show differs from HomeEvents.reviewplanButtonShow, whose value is
         * reviewplan_button_show. The two cannot be swapped for each other.
         */
        String reviewplanShow  = "reviewplan_show";//计划详情按钮展现
        /**
         * reviewearly_ has one click plus a window show and click pair. reviewagain_button_ has
         * its own show and click pair.
         */
        String reviewearlyClick  = "reviewearly_click";//觉得学的还不错，用不到那么多遍点击
        String reviewearlyWindowShow  = "reviewearly_window_show";//觉得学的还不错，用不到那么多遍弹窗
        String reviewearlyWindowClick = "reviewearly_window_click";//觉得学的还不错，用不到那么多遍弹窗点击事件
        String reviewagainButtonShow  = "reviewagain_button_show";//重新复习按钮
        String reviewagainButtonClick = "reviewagain_button_click";//重新复习点击
        /**
         * The exit and challenge-exit windows each have a show and a click. challengeexit joins
         * its two words with no underscore.
         */
        String exitWindowShow = "exit_window_show";// 点击返回展现弹窗
        String challengeexitWindowShow = "challengeexit_window_show";// 今日挑战跳出弹窗
        String exitWindowClick = "exit_window_click";// 点击返回展现弹窗点击
        String challengeexitWindowClick = "challengeexit_window_click";// 挑战期跳出窗点击
        /**
         * Challenge start and finish pairs use the prefixes review_challenge_ and
         * challenge_finish_; the finish pair has no review_ word.
         */
        String reviewChallengeShow = "review_challenge_show";// 开始今日挑战展现
        String reviewChallengeClick = "review_challenge_click";// 开始今日挑战点击
        String challengeFinishShow = "challenge_finish_show";// 完成今日挑战展现
        String challengeFinishClick = "challenge_finish_click";// 完成今日挑战点击
    }

    public interface SentenceEvents {        //句子相关
        String newSentenceShow = "new_sentence_show";// 发布句子窗口展现
        /**
         * toast_successed has no sentence prefix and ends in a past-tense word rather than show or
         * click.
         */
        String toastSuccessed = "toast_successed";// 发布成功 弹窗展现
        String newSentenceCancelClick = "new_sentence_cancel_click";// 发布句子窗口取消点击
        String friendSentenceClick = "friend_sentence_click";// 好友记忆有术点击
        String friendSentenceShow  = "friend_sentence_show";// 好友记忆有术展示
        String mySentenceSecondDeleteClick = "my_sentence_second_delete_click";// 我的记忆有术二次删除点击
    }

    /**
     * Sentence practice uses three levels, basic, standard and advanced, in the detail and
     * exercise-window labels. The sentence degree-window labels use standard, intermediate,
     * advanced and random. Word practice uses only standard, intermediate and random.
     */
    public interface SpeakEvents {        //发音练习
        String speakShow = "speak_show";// 发音练习展现
        String speakCrossClick = "speak_cross_click";// 发音练习叉号点击
        String speakChangeResourceClick = "speak_change_resource_click";// 发音练习切换资源点击
        String speakMoreClick = "speak_more_click";// 发音练习更多点击
        String speakMoreTableClick = "speak_more_table_click";// 更多-列表点击
        String speakMoreExerciseClick = "speak_more_exercise_click";// 更多-练习点击
        String speakMoreChangeResourceClick = "speak_more_change_resource_click";// 更多-切换资源点击
        /**
         * The auto mode has a show and a cancle show, both ending in _show. The cancel one keeps
         * the spelling cancle as written.
         */
        String speakAutoShow = "speak_auto_show";// 句子发音评测auto模式展现
        String speakAutoCancleShow = "speak_auto_cancle_show";// 取消句子发音评测auto模式展现
        /**
         * The speed labels slower, normal and faster use the same words as in ListenEvents but
         * with the speak_ prefix, so the two sets stay separate strings.
         */
        String speakSlowerShow = "speak_slower_show";// 句子发音评测较慢
        String speakNormalShow = "speak_normal_show";// 句子发音评测正常
        String speakFasterShow = "speak_faster_show";// 句子发音评测较快
        String speakDegreeClick = "speak_degree_click";// 发音单次程度按钮点击
        /**
         * The word-level degree window offers standard, intermediate and random choices, each
         * ending in _click.
         */
        String speakWordExerciseDegreeWindowStandardClick = "speak_word_exercise_degree_window_standard_click";// 单次标准程度点击
        String speakWordExerciseDegreeWindowIntermediateClick = "speak_word_exercise_degree_window_intermediate_click";// 单次中级程度点击
        String speakWordExerciseDegreeWindowRandomClick = "speak_word_exercise_degree_window_random_click";// 单次随机程度点击
        /**
         * Confirm and cancel labels exist for the sentence degree window and for each detail
         * level. The cancel ones keep the spelling cancle, so matching code must use that
         * spelling.
         */
        String speakSentenceExerciseDegreeWindowConfirmClick = "speak_sentence_exercise_degree_window_confirm_click";// 句子练习程度弹窗确定
        String speakBasicDetailExerciseDegreeWindowConfirmClick = "speak_basic_detail_exercise_degree_window_confirm_click";// 句子练习详情中基础程度弹窗确定
        String speakAdvancedDetailExerciseDegreeWindowConfirmClick = "speak_advanced_detail_exercise_degree_window_confirm_click";// 句子练习详情中进阶程度弹窗确定
        String speakStandardDetailExerciseDegreeWindowConfirmClick = "speak_standard_detail_exercise_degree_window_confirm_click";// 句子练习详情中标准程度弹窗确定
        String speakBasicDetailExerciseDegreeWindowCancleClick = "speak_basic_detail_exercise_degree_window_cancle_click";// 句子练习详情中基础程度弹窗取消
        String speakAdvancedDetailExerciseDegreeWindowCancleClick = "speak_advanced_detail_exercise_degree_window_cancle_click";// 句子练习详情中进阶程度弹窗取消
        String speakStandardDetailExerciseDegreeWindowCancleClick = "speak_standard_detail_exercise_degree_window_cancle_click";// 句子练习详情中标准程度弹窗取消
        String speakSentenceExerciseDegreeWindowCancleClick = "speak_sentence_exercise_degree_window_cancle_click";// 句子练习程度弹窗取消
        /**
         * The sentence degree-window choices. The _voice variants exist only for standard and
         * intermediate.
         */
        String speakSentenceExerciseDegreeWindowStandardClick = "speak_sentence_exercise_degree_window_standard_click";// 句子练习程度弹窗标准发音点击
        String speakSentenceExerciseDegreeWindowIntermediateClick = "speak_sentence_exercise_degree_window_intermediate_click";// 句子练习程度弹窗中级发音点击
        String speakSentenceExerciseDegreeWindowAdvancedClick = "speak_sentence_exercise_degree_window_advanced_click";// 句子练习程度弹窗进阶发音点击
        String speakSentenceExerciseDegreeWindowRandomClick = "speak_sentence_exercise_degree_window_random_click";// 句子练习程度弹窗随机发音点击
        String speakSentenceExerciseDegreeWindowStandardVoiceClick = "speak_sentence_exercise_degree_window_standard_voice_click";// 句子练习程度弹窗标准发音音标点击
        String speakSentenceExerciseDegreeWindowIntermediateVoiceClick = "speak_sentence_exercise_degree_window_intermediate_voice_click";// 句子练习程度弹窗中级发音音标点击
        /**
         * vacant also appears in the speak_sentence_vacant_exercise_lighten_ labels and in
         * speak_sentence_intermediate_vacant_more_than_three_show, so a search on vacant finds all
         * four.
         */
        String speakSentenceExerciseDegreeWindowVacantClick = "speak_sentence_exercise_degree_window_vacant_click";// 句子练习填空数量按钮点击
        String speakNextClick = "speak_next_click";// 发音单次下一个按钮点击
        String speakTableWordClick = "speak_table_word_click";// 跟读页单词点击
        /**
         * The lighten click and lighten close click share the
         * speak_sentence_vacant_exercise_lighten stem.
         */
        String speakSentenceVacantExerciseLightenClick = "speak_sentence_vacant_exercise_lighten_click";// 句子填空练习页翻译信息点击
        String speakSentenceVacantExerciseLightenCloseClick = "speak_sentence_vacant_exercise_lighten_close_click";// 句子填空练习页翻译信息关闭点击
        String speakEnglishClick = "speak_english_click";// 英文按钮点击
        /**
         * The record click, end-recording click and end-recording show follow one another here.
         * Only the last ends in _show.
         */
        String speakRecordClick = "speak_record_click";// 录音点击
        String speakEndRecordingClick = "speak_end_recording_click";// 结束录音点击
        String speakEndRecordingShow = "speak_end_recording_show";// 结束录音展现
        /**
         * The two result playback clicks are standard voice and my voice. Both share the
         * speak_result_ stem.
         */
        String speakResultStandardVoiceClick = "speak_result_standard_voice_click";// 结果标准发音点击
        String speakResultMyVoiceClick = "speak_result_my_voice_click";// 结果我的发音点击
        /**
         * Word degree shows exist only for standard and intermediate; random, offered in the word
         * degree window, has no show label.
         */
        String speakWordStandardDegreeShow = "speak_word_standard_degree_show";// 单词标准程度展现
        String speakWordIntermediateDegreeShow = "speak_word_intermediate_degree_show";// 单词中级程度展现
        /**
         * Each detail level (standard here, then basic and advanced below) gets a degree, plus,
         * save and reset click in the same order. All follow the pattern speak_<level>_detail_.
         */
        String speakStandardDetailDegreeClick = "speak_standard_detail_degree_click";// 句子详情练习程度标准程度点击
        String speakStandardDetailPlusClick = "speak_standard_detail_plus_click";// 句子详情练习程度标准程度+点击
        String speakStandardDetailSaveClick = "speak_standard_detail_save_click";// 句子详情练习程度标准程度保存点击
        String speakStandardDetailResetClick = "speak_standard_detail_reset_click";// 句子详情练习程度标准程度重置点击
        /**
         * The sentence show labels combine a level and a state: intermediate voice close,
         * intermediate vacant more than three, intermediate normal, standard voice close, standard
         * normal, and advanced with no state.
         */
        String speakSentenceIntermediateVoiceCloseShow = "speak_sentence_intermediate_voice_close_show";// 句子练习中级发音关闭展现
        String speakSentenceIntermediateVacantMoreThanThreeShow = "speak_sentence_intermediate_vacant_more_than_three_show";// 句子练习中级发音填空大于三展现
        String speakSentenceAdvancedShow = "speak_sentence_advanced_show";// 句子练习进阶展现
        String speakSentenceIntermediateNormalShow = "speak_sentence_intermediate_normal_show";// 句子练习中级发音常规
        String speakSentenceStandardVoiceCloseShow = "speak_sentence_standard_voice_close_show";// 句子练习标准发音关闭展现
        String speakSentenceStandardNormalShow = "speak_sentence_standard_normal_show";// 句子练习标准发音常规
        String speakBasicDetailDegreeClick = "speak_basic_detail_degree_click";// 句子详情练习程度基础程度点击
        String speakBasicDetailPlusClick = "speak_basic_detail_plus_click";// 句子详情练习程度基础程度+点击
        String speakBasicDetailSaveClick = "speak_basic_detail_save_click";// 句子详情练习程度基础程度保存点击
        String speakBasicDetailResetClick = "speak_basic_detail_reset_click";// 句子详情练习程度基础程度重置点击
        String speakAdvancedDetailDegreeClick = "speak_advanced_detail_degree_click";// 句子详情练习程度进阶程度点击
        String speakAdvancedDetailPlusClick = "speak_advanced_detail_plus_click";// 句子详情练习程度进阶程度+点击
        String speakAdvancedDetailSaveClick = "speak_advanced_detail_save_click";// 句子详情练习程度进阶程度保存点击
        String speakAdvancedDetailResetClick = "speak_advanced_detail_reset_click";// 句子详情练习程度进阶程度重置点击
        /**
         * There is one exercise-window click per level, then one _revise click per level. Basic,
         * standard and advanced appear in both sets.
         */
        String speakExerciseWindowBasicClick = "speak_exercise_window_basic_click";// 句子基础练习程度弹窗点击
        String speakExerciseWindowStandardClick = "speak_exercise_window_standard_click";// 句子标准程度弹窗点击
        String speakExerciseWindowAdvancedClick = "speak_exercise_window_advanced_click";// 句子高级程度弹窗点击
        String speakExerciseWindowBasicReviseClick = "speak_exercise_window_basic_revise_click";// 基础程度修改按钮点击
        String speakExerciseWindowStandardReviseClick = "speak_exercise_window_standard_revise_click";// 标准程度修改按钮点击
        String speakExerciseWindowAdvancedReviseClick = "speak_exercise_window_advanced_revise_click";// 进阶程度修改按钮点击
    }


    /**
     * The group name is all upper case, unlike the camel-case names of the other groups. Java
     * names it only with that exact case, as Constant.CALENDAREVENTS.
     */
    public interface CALENDAREVENTS {        //数据模块 日历模块
        String calendarShow = "calendar_show";//打开日历
        String calendarClick = "calendar_click";//日历上面点击日期
        String calendarWindowShow = "calendar_window_show";//未打卡日期点击之后弹窗展现
        String calendarWindowClick = "calendar_window_click";//未打卡日期点击之后弹窗点击
        String calendarComplementClockInClick = "calendar_complement_clock_in_click";//日历上面补签点击
        /**
         * Ends in _success, the only ending of that kind in this group. It follows the matching
         * _click label.
         */
        String calendarComplementClockInSuccess = "calendar_complement_clock_in_success"; //日历上面补签成功
    }


    public interface ReviewSessionEvents{        //复习成人
        String reviewShow = "review_show";// 复习成人页展示
        String reviewBackHomeClick = "review_back_home_click";// 复习成人页点击返回首页
        String reviewLastWordClick = "review_last_word_click";// 复习成人页点击复习上一个单词
        /**
         * The O test records right and wrong as clicks, while the S test below records right,
         * wrong and result as shows.
         */
        String reviewOTestRightClick = "review_o_test_right_click";// 复习成人页0测试点击勾
        String reviewOTestWrongClick = "review_o_test_wrong_click";// 复习成人页0测试点击叉
        /**
         * The single-mode and multiple-mode shows share the review_set_up_ stem with the set-up
         * click declared after them.
         */
        String reviewSetUpSingleModeShow = "review_set_up_single_mode_show";// 复习成人页企鹅喊话框-单次模式展现
        String reviewSetUpMultipleModeShow = "review_set_up_multiple_mode_show";// 复习成人页企鹅喊话框-多次模式展现
        String reviewBlurClick = "review_blur_click";// 复习成人页点击模糊处
        String reviewSetUpClick = "review_set_up_click";// 复习成人页点击企鹅喊话框
        String reviewSTestRecordClick = "review_s_test_record_click";// 复习成人页ST测试记录卡片点击
        String reviewSTestRightShow = "review_s_test_right_show";// 复习成人页ST测试正确展现
        String reviewSTestWrongShow = "review_s_test_wrong_show";// 复习成人页ST测试错误展现
        String reviewSTestResultShow = "review_s_test_result_show";// 复习成人页ST测试记录卡片展现
        /**
         * The L, C and V test values follow review_<letter>_test_show. The E test value starts
         * with reviewn_ rather than review_, so a prefix search for review_ does not find it.
         */
        String reviewLTestShow = "review_l_test_show";// 复习-L测试
        String reviewCTestShow = "review_c_test_show";// 复习-C测试
        String reviewnETestShow = "reviewn_e_test_show";// 复习-E测试
        String reviewVTestShow = "review_v_test_show";// 复习-V测试
        /**
         * set_turnon_video_click has no review_ prefix even though it sits in this group.
         */
        String setTurnonVideoClick = "set_turnon_video_click";// 复习打开设置-开启记忆视频
        String reviewQuickfilteringIntroduceClick = "review_quickfiltering_introduce_click";// 快刷筛选菜单里面的说明
        /**
         * wordSummary keeps its capital S inside the value. Five review_wordSummary_ labels sit
         * here. wordSummary_sound_click and wordSummary_wordcard_click are versions without the
         * review_ prefix.
         */
        String reviewWordSummaryShow = "review_wordSummary_show";// 复习/巩固单词总结展现
        String reviewWordSummaryClick = "review_wordSummary_click";// 复习/巩固单词总结点击
        String reviewWordSummaryCollectClick = "review_wordSummary_collect_click";// 复习/巩固单词总结收藏点击
        /**
         * Holds the same text as ReciteEvents.reviewWordSummaryWordcardClick, so both fields give
         * one identical string.
         */
        String reviewWordSummaryWordcardClick = "review_wordSummary_wordcard_click";// 复习/巩固单词总结单词牌点击
        String reviewWordSummarySoundClick = "review_wordSummary_sound_click";// 复习/巩固单词总结音频点击
        String wordSummarySoundClick = "wordSummary_sound_click";// 单词总结音频点击
        String wordSummaryWordcardClick = "wordSummary_wordcard_click";// 单词总结单词牌点击
        /**
         * done_review puts the verb first and has no show or click ending.
         */
        String doneReview = "done_review";// 完成复习
        /**
         * The question-prompt icon has a click and a show sharing the question_prompts_icon_ stem.
         */
        String questionPromptsIconClick = "question_prompts_icon_click";// 题目提示图标点击
        String questionPromptsIconShow = "question_prompts_icon_show";// 题目提示图标展现
        String examsexercisesChooseClick = "examsexercises_choose_click";// 真题练习选择点击

    }

    public interface LearnEvents{        //学习
        /**
         * Most values here carry no group-wide prefix. Bare words such as learn_, exercise_,
         * sentence_video_, loading_ and guide_ start them.
         */
        String learnButtonClick = "learn_button_click";// 小学学习确定按钮点击
        String learnAnswerClick = "learn_answer_click";// 小学学习选项点击
        String learnShow = "learn_show";// 小学学习展示
        String weakNetworkWindowShow = "weak_network_window_show";// 小学学习弱网弹窗展现
        String sentenceVideoShow = "sentence_video_show";// 句子视频展示
        String sentenceVideoClick = "sentence_video_click";// 句子视频点击
        String exerciseShow = "exercise_show";// 练习题展示
        String exerciseButtonClick = "exercise_button_click";// 练习题按钮点击
        String exerciseAnswerClick = "exercise_answer_click";// 练习题选项点击
        /**
         * loading_show and loading_end bracket one load; the closing label uses end rather than
         * exit.
         */
        String loadingShow = "loading_show";// 进入学习/复习
        String loadingEnd = "loading_end";// 进入学习/复习完成
        String learnHomeClick = "learn_home_click";// 学习主页点击
        /**
         * daily_guide_ and guide_ are two separate show and click pairs. guide_show and
         * daily_guide_show are different strings when compared whole.
         */
        String dailyGuideShow = "daily_guide_show";// 日常引导
        String dailyGuideClick = "daily_guide_click";// 日常引导点击
        String guideShow = "guide_show";// 引导展现
        String guideClick = "guide_click";// 引导点击
        /**
         * morePanel, closeThought and wordSummary keep their capitals inside the values. They must
         * be matched with exact case.
         */
        String morePanelThoughtClick = "morePanel_Thought_click";// 学习过程更多面板点击耗神量
        String closeThoughtWindowShow = "closeThought_window_show";// 耗神量弹窗
        String closeThoughtWindowClick = "closeThought_window_click";// 耗神量点击开启
        String wordSummaryShow = "wordSummary_show";// 单词总结展现
        String wordSummaryClick  = "wordSummary_click";// 单词总结点击
        String morePanelReviewSetClick = "morePanel_reviewSet_click";// 学习过程更多面板点击复习设置
    }

    public interface ReciteEvents{        //背诵
        /**
         * The result labels end in _result: review_original_result here, and
         * learn_intensive_result, learn_original_first_result, learn_original_strengthen_result,
         * review_quick_result and lifestorage_check_result near the end of the group.
         */
        String reviewOriginalResult = "review_original_result";// 复习原版单词结果
        /**
         * Four labels end in _play_url_typ, one each for consolidation, review, spiral_learn and
         * learn. Their comments say each records video or audio.
         */
        String consolidationPlayUrlTyp = "consolidation_play_url_typ";// 巩固视频还是音频
        String reviewPlayUrlTyp ="review_play_url_typ";// 复习视频还是音频
        String spiralLearnPlayUrlTyp = "spiral_learn_play_url_typ";// 螺旋学习视频还是音频
        String learnPlayUrlTyp = "learn_play_url_typ";// 学习视频还是音频
        /**
         * shorthand_more_sentence_window_click uses more_sentence with an underscore.
         * ShorthandEvents spells its labels moresentece, so a search on one form misses the other.
         */
        String shorthandMoreSentenceWindowClick = "shorthand_more_sentence_window_click";// 单词详情页更多例句弹窗点击
        String wordSummarySwitchWindowClick = "wordSummary_switch_window_click";// 单词总结切换学习或复习弹窗点击
        String wordSummaryShowSwitchClick = "wordSummary_show_switch_click";// 单词总结切换滑动按钮点击
        String planCreateplansaveClick = "plan_createplansave_click";// 新增计划页面 开始学习点击事件
        /**
         * recite_exit and revise_exit differ by one letter in their first word; both end in _exit.
         */
        String reciteExit = "recite_exit";// 背诵退出页面
        String reviseExit = "revise_exit";// 巩固退出页面
        String videoReplayClick = "video_replay_click";// 视频重播
        String videoReplayShow = "video_replay_show";// 全部视频重播展现
        /**
         * Holds the same text as PrimaryLearnEvents.noNetShow. The next line likewise matches
         * PrimaryLearnEvents.noNetClick.
         */
        String noNetShow = "no_net_show";//  弱网展现
        String noNetClick = "no_net_click";// 弱网点击
        /**
         * Holds the same text as LastWordEvents.lastWordClick. last_word_show on the next line is
         * declared only here.
         */
        String lastWordClick = "last_word_click";// 点击上一个单词
        String lastWordShow = "last_word_show";// 学习上一个单词展现
        /**
         * The intensive learn show and answer click share the intensive_learn_ stem.
         */
        String intensiveLearnShow = "intensive_learn_show";//强化学习展现
        String intensiveLearnAnswerClick = "intensive_learn_answer_click";//强化学习作答点击
        /**
         * There are five changemode labels: two entry clicks (from the more panel and direct), the
         * popup show, the popup confirm and a second confirm.
         */
        String morepanelChangemodeClick = "morepanel_changemode_click";//更多面板切换模式点击
        String changemodeClick = "changemode_click";//切换模式点击
        String changemodePopShow = "changemode_pop_show";//切换模式弹窗展现
        String changemodePopConfirmClick = "changemode_pop_confirm_click";//切换模式弹窗确认点击
        String changemodeSecondconfirmClick = "changemode_secondconfirm_click";//切换模式二次确认点击
        String threestepspiralWindowShow = "threestepspiral_window_show";//三步螺旋弹窗展现
        /**
         * round_word_count ends in _count. Its comment describes a number of words, not a tap.
         */
        String roundWordCount = "round_word_count";//学习词数
        /**
         * Holds the same text as ReviewSessionEvents.reviewWordSummaryWordcardClick, so both
         * fields give one identical string.
         */
        String reviewWordSummaryWordcardClick = "review_wordSummary_wordcard_click";// 复习单词总结单词牌点击
        String wordSummaryCollectClick = "wordSummary_collect_click";// 单词总结收藏按钮点击
        String sentenceVideoSkipClick = "sentence_video_skip_click";// 句子视频跳过
        String learnIntensiveResult = "learn_intensive_result";// 强化学习结果
        String learnOriginalFirstResult = "learn_original_first_result";// 原版学习首次结果
        String learnOriginalStrengthenResult = "learn_original_strengthen_result";// 原版学习巩固结果
        String reviewQuickResult = "review_quick_result";// 快刷复习结果
        String lifestorageCheckResult = "lifestorage_check_result";// 终身库检测结果
    }

    public interface LiveEvents{           //直播事件
        /**
         * live_exit and live_onehouse_exit are separate exit labels. live_enter is the only enter
         * label in this group.
         */
        String liveExit = "live_exit"; //直播离开
        String liveEnter = "live_enter"; //直播进入
        String liveOnehouseExit = "live_onehouse_exit"; //离开直播房间
        String liveListClick = "live_list_click"; //直播列表进入直播
        /**
         * Follow, unfollow and unfollow-confirm labels come in three places: live_list_, photo_
         * and live_room_. Each uses follow_click, not_follow_click and
         * not_follow_window_confirm_click after its prefix.
         */
        String liveListFollowClick = "live_list_follow_click"; //直播列表点击关注老师
        String liveListNotFollowClick = "live_list_not_follow_click"; //直播列表点击取关老师
        String liveListNotFollowWindowConfirmClick = "live_list_not_follow_window_confirm_click"; //直播列表点击取关窗口确定
        /**
         * The clear-screen show and its like click sit under live_room_clear_. The plain
         * live_room_good_click below is a separate string.
         */
        String liveRoomClearShow = "live_room_clear_show"; //直播清屏展现
        String liveRoomClearGoodClick = "live_room_clear_good_click"; //清屏时点击直播点赞按钮
        String liveRoomSayWindowSendClick = "live_room_say_window_send_click"; //点击直播互动窗口发送按钮
        String photoFollowClick = "photo_follow_click"; //点击直播关注图片
        String photoNotFollowClick = "photo_not_follow_click"; //点击直播取关图片
        String photoNotFollowWindowConfirmClick = "photo_not_follow_window_confirm_click"; //点击直播取关窗口确定
        /**
         * live_room_show heads a block of live_room_ clicks: photo, share, close, history, good
         * and say.
         */
        String liveRoomShow = "live_room_show"; //直播间展现
        String liveRoomFollowClick = "live_room_follow_click"; //点击直播关注按钮
        String liveRoomNotFollowClick = "live_room_not_follow_click"; //点击直播取关按钮
        String liveRoomNotFollowWindowConfirmClick = "live_room_not_follow_window_confirm_click"; //点击直播取关窗口确定
        String liveRoomPhotoClick = "live_room_photo_click"; //点击直播照片按钮
        String liveRoomShareClick = "live_room_share_click"; //点击直播分享按钮
        String liveRoomCloseClick = "live_room_close_click"; //点击直播关闭按钮
        String liveRoomHistoryClick = "live_room_history_click"; //点击直播消息打开按钮
        String liveRoomGoodClick = "live_room_good_click"; //点击直播点赞按钮
        String liveRoomSayClick = "live_room_say_click"; //点击直播互动按钮

    }

    public interface WarmEvents{           //提示事件
        String warmShow = "warm_show"; //升级提示插入展示
        String warmClick = "warm_click"; //升级提示插入点击点击
        /**
         * log_complete has no show or click word. PowerWindowEvents holds log_show and
         * log_on_click for the prompt window.
         */
        String logComplete = "log_complete"; //日志上传完成
    }

    public interface ShareEvents{           //埋点分享
        /**
         * A String.format pattern, not a finished label. String.format(formatLinkShare, "article")
         * returns article_link_share, and passing studyEnding as the argument returns
         * study_ending_link_share.
         */
        String formatLinkShare = "%s_link_share";//分享类链接
        /**
         * Works the same way for pictures: String.format(formatPictureShare, "date") returns
         * date_picture_share. A null argument gives null_picture_share, since %s prints null as
         * the word null.
         */
        String formatPictureShare= "%s_picture_share";//分享类自定义图片
        String shareShow = "share_show";//分享窗口弹起
        String shareClose = "share_close";//分享窗口关闭
        /**
         * The channel labels keep capitals, such as WeChat_click and Qzone_click. Exact-case
         * comparison applies to all of them.
         */
        String wechatClick = "WeChat_click";//微信好友点击
        String momentsClick = "Moments_click";//微信朋友圈点击
        String qqClick = "QQ_click";//QQ好友点击
        String qzoneClick = "Qzone_click";//QQ空间点击
        String microBlogClick = "MicroBlog_click";//微博点击
        String downloadClick = "Download_click";//下载点击
        String shareClick = "share_click"; //分享点击
        String xiaoHongShuClick = "XiaoHongShu_click";//小红书点击
        /**
         * From here the values name where a share starts, such as primary_result, study_ending and
         * review_ending. They carry no show or click ending.
         */
        String primaryResult = "primary_result";//小学点击分享
        String studyEnding = "study_ending";//学习结束点击分享
        String reviewEnding = "review_ending";//复习结束点击分享
        String ugcShare = "ugc_share";//UGC点击分享
        String achievementShare = "achievement_share";//成就页点击分享
        String pictureShare = "picture_share";//传图点击分享
        String articleShare = "article_share";//文章点击分享
        String voiceShare = "voice_share";//心选点击分享
        String testShare = "test_share";//测试点击分享
        String dateShare = "date_share";//当日学习记录点击分享
        String monthShare = "month_share";//日历月度学习记录点击分享
        String wordcard = "wordcard";//单词牌系统
        /**
         * personalPageRecommend is one camel-case word with no underscores, unlike its neighbours.
         */
        String personalPageRecommend = "personalPageRecommend";//个人中心页
        String lessonReport = "lesson_report";//报告分享
        /**
         * root_card has no comment and no click word.
         */
        String rootCard = "root_card";
    }

    public interface CollectEvents{      //搜集window
        /**
         * collect_window_ and collect_toast_ each have a show and a click. The window pair is
         * split, with its click declared last.
         */
        String collectWindowShow  = "collect_window_show"; //搜集window展示
        String collectToastShow = "collect_toast_show";//搜集语句
        String collectToastClick = "collect_toast_click";//搜集语句点击
        String collectWindowClick = "collect_window_click";//搜集窗口点击

    }

    public interface TranslateEvents{      //翻译
        String translateShow  = "translate_show"; //翻译展示
        /**
         * Uses the articleDetail_ prefix found in ReadingEssayEvents, although it sits in this
         * group.
         */
        String articleDetailMeaningPanelReserveClick = "articleDetail_meaningPanel_reserve_click"; //文章详情释义面板收藏点击

    }
    public interface SettingEvents{           //设置类
        /**
         * Holds the same text as PersonalPageEvents.settingShow, so both fields give one identical
         * string.
         */
        String settingShow  = "setting_show"; //进入综合设置
        String settingGeneralShow  = "setting_general_show"; // 综合类设置展现
        String settingReciteShow  = "setting_recite_show"; // 背诵类设置展现
        String settingListenShow  = "setting_listen_show"; // 听一听设置展现
        String settingReadingShow  = "setting_reading_show"; // 阅读类设置展现
        String confirmClick = "confirm_click"; //综合类撤回
        /**
         * The general settings live under setting_general_. Voice set has a detail show and four
         * voice clicks: usa or uk, male or female.
         */
        String settingGeneralVoiceSetClick  = "setting_general_voice_set_click"; // 综合设置语音设置点击
        String settingGeneralRemindClick  = "setting_general_remind_click"; // 综合设置我提醒点击
        String settingGeneralNotRemindClick  = "setting_general_not_remind_click"; // 综合设置不再提醒点击
        String settingGeneralVirsionUpdateClick  = "setting_general_virsion_update_click"; // 综合类设置版本更新设置
        String settingGeneralDictionaryUpdateClick  = "setting_general_dictionary_update_click"; // 综合设置词典更新点击
        String settingGeneralClearCacheClick  = "setting_general_clear_cache_click"; // 综合设置清除缓存点击
        String settingGeneralSignOutClick  = "setting_general_sign_out_click"; // 综合设置退出登录点击
        String settingGeneralVoiceSetDetailShow  = "setting_general_voice_set_detail_show"; // 综合设置语音设置展现
        String settingGeneralVoiceSetUsaMaleClick  = "setting_general_voice_set_usa_male_click"; // 综合设置美国男性语音设置点击
        String settingGeneralVoiceSetUsaFemaleClick  = "setting_general_voice_set_usa_female_click"; // 综合设置美国女性语音设置点击
        String settingGeneralVoiceSetUkMaleClick  = "setting_general_voice_set_uk_male_click"; // 综合设置英国男性语音设置点击
        String settingGeneralVoiceSetUkFemaleClick  = "setting_general_voice_set_uk_female_click"; // 综合设置英国女性语音设置点击
        /**
         * The speed in the value keeps its decimal point. 08 in the field name stands for 0.8, 1
         * for 1 and 12 for 1.2, because a dot cannot appear in a Java identifier.
         */
        String settingGeneralVoiceSet08Click  = "setting_general_voice_set_0.8_click"; // 综合设置语音设置速度0.8播放速度点击
        String settingGeneralVoiceSet1Click  = "setting_general_voice_set_1_click"; // 综合设置语音设置速度1.0播放速度点击
        String settingGeneralVoiceSet12Click  = "setting_general_voice_set_1.2_click"; // 综合设置语音设置速度1.2播放速度点击
        /**
         * On and off are separate labels, such as setting_recite_auto_voice_on_click and
         * setting_recite_auto_voice_off_click. The same on/off split is used below for listen
         * loop, listen English and reading Chinese.
         */
        String settingReciteAutoVoiceOnClick  = "setting_recite_auto_voice_on_click"; // 背诵设置自动发音开展示
        String settingReciteAutoVoiceOffClick  = "setting_recite_auto_voice_off_click"; // 背诵设置自动发音关展示
        String settingReciteMemorizeSetClick  = "setting_recite_memorize_set_click"; // 背诵设置背记程度
        String settingReciteExamSetClick  = "setting_recite_exam_set_click"; // 背诵设置测试程度
        String settingReciteGymClick  = "setting_recite_gym_click"; // 背记设置我要去体育馆点击
        String settingReciteMoreClick  = "setting_recite_more_click"; // 背诵设置更多点击
        String settingReciteReviewClick  = "setting_recite_review_click"; // 背诵设置复习点击
        /**
         * The memorize and exam windows each have a detail show and two choice clicks.
         */
        String settingReciteMemorizeSetDetailShow  = "setting_recite_memorize_set_detail_show"; // 背记程度弹窗展示
        String settingReciteMemorizeSetAcquiredClick  = "setting_recite_memorize_set_acquired_click"; // 背记程度-全部背会点击
        String settingReciteMemorizeSetReadAcquaintedClick  = "setting_recite_memorize_set_read_acquainted_click"; // 背记程度-全部阅读熟悉
        String settingReciteExamSetDetailShow  = "setting_recite_exam_set_detail_show"; // 测试程度弹窗展示
        String settingReciteExamSetOneTrainClick  = "setting_recite_exam_set_one_train_click"; // 测试程度-一次通过训练点击
        String settingReciteExamSetAllTrainClick  = "setting_recite_exam_set_all_train_click"; // 测试程度-全部通过训练点击
        String settingListenPlayLoopOnClick  = "setting_listen_play_loop_on_click"; // 听一听-循环播放开启
        String settingListenPlayLoopOffClick  = "setting_listen_play_loop_off_click"; // 听一听-循环播放关闭
        String settingListenShowEnglishOnClick  = "setting_listen_show_english_on_click"; // 听一听-英语开关展现开启
        String settingListenShowEnglishOffClick  = "setting_listen_show_english_off_click"; // 听一听-英语开关展现关闭
        String settingReadingChineseOnClick  = "setting_reading_chinese_on_click"; // 阅读-中文开关开启
        String settingReadingChineseOffClick  = "setting_reading_chinese_off_click"; // 阅读-中文开关关闭
        String settingReadingOriginalClick  = "setting_reading_original_click"; // 阅读类原版点击
        String settingReadingLevelClick  = "setting_reading_level_click"; // 阅读类分级点击
        /**
         * study_set_up_icon_click, questionType_openStatus and the reviewSetWindow_ pair use other
         * prefixes and capitals. questionType_openStatus ends in a status word rather than show or
         * click.
         */
        String studySetUpIconClick = "study_set_up_icon_click";// 设置图标点击事件
        String questionTypeOpenStatus = "questionType_openStatus";// 题库-所有题型开启状态
        String reviewSetWindowShow="reviewSetWindow_show";// 复习设置弹窗展现
        String reviewSetWindowClick="reviewSetWindow_click";// 复习设置弹窗点击
        String settingReviewPlanSwitch = "setting_reviewPlan_switch";       // 设置计划开关

        /**
         * settings_tone_save and settings_speed_save use the plural settings_ and end in _save.
         * They share no prefix with the setting_ labels above.
         */
        String settingsToneSave = "settings_tone_save";
        String settingsSpeedSave = "settings_speed_save";

        String answerSoundFeedbackClick = "answer_sound_feedback_click";//答案音效反馈-点击
    }

    public interface PuzzleEvents{           //奖状
        /**
         * The prefixes are mixed: my_puzzle_, puzzleList_, puzzleDetail_, puzzlePage_, puzzle_ and
         * puzzle_popUp_. The capitals are part of the values.
         */
        String myPuzzleClick  = "my_puzzle_click";// 奖状点击
        String puzzleListShow  = "puzzleList_show";// 奖状列表展现
        String puzzleListPictureClick  = "puzzleList_picture_click";// 点击奖状列表的图片
        String puzzleDetailShow = "puzzleDetail_show";// 聚合奖状页面展现
        String puzzlePageBackClick = "puzzlePage_back_click";// 聚合奖状页面回退点击
        String puzzleShareClick = "puzzle_share_click";// 聚合奖状点击分享按钮
        String puzzlePopUpShow = "puzzle_popUp_show";// 聚合奖状点击分享按钮弹出
        String puzzleButtonClick = "puzzle_button_click";// 点击奖状列表领取聚合奖状按钮
    }


    public interface PowerWindowEvents {        //系统弹窗
        /**
         * There are two Android power-window shows, save and phone, under power_window_android_.
         */
        String powerWindowAndroidSaveShow = "power_window_android_save_show";// app弹窗安卓后台启动添加白名单弹窗
        String powerWindowAndroidPhoneShow = "power_window_android_phone_show";// app弹窗安卓手机设置弹窗
        /**
         * The before_home_warm_window_ labels are a show, an agree click and a cancle click.
         */
        String beforeHomeWarmWindowShow = "before_home_warm_window_show";// 首页前声明弹窗展现
        String beforeHomeWarmWindowAgreeClick = "before_home_warm_window_agree_click";// 首页前声明我已知晓点击
        String beforeHomeWarmWindowCancleClick = "before_home_warm_window_cancle_click";// 首页前声明取消点击
        /**
         * system_push_status ends in _status. Its comment describes an on or off state, not a tap.
         */
        String systemPushStatus = "system_push_status";//系统推送开启状态
        String logShow = "log_show";//日志上传提示弹窗展现
        String logOnClick = "log_on_click";//日志上传提示开启
        String numberLoadingShow = "number_loading_show";//数字加载展现
        /**
         * dataSync_show and the dataSyncFailure_ pair keep camel case inside the values.
         */
        String dataSyncShow = "dataSync_show";//数据同步警告展现
        String dataSyncFailureShow = "dataSyncFailure_show";//数据同步失败警告弹出
        String dataSyncFailureRetryClick = "dataSyncFailure_retry_click";//数据同步失败警告点击
        String cancleWordShow = "cancle_word_show";//放弃本次学习展现
        String cancleWindowConfirmClick = "cancle_window_confirm_click";//放弃本次学习
        String guideVideoShow = "guide_video_show";//引导视频展现
        String guideVideoButtonClick = "guide_video_button_click";//引导视频观看点击
        String guideVideoExit = "guide_video_exit";//引导视频离开
        /**
         * sound_off, sound_on and exp_now end in none of the usual words. Off and on are separate
         * labels.
         */
        String soundOff = "sound_off";//快刷音效关闭
        String soundOn = "sound_on";//快刷音效开启
        String expNow = "exp_now";//快刷体验
    }



    public interface ReadMachineEvents{        //阅读助手
        /**
         * Groups the labels for read machine, photo scanning, reading aid, document and
         * follow-along. The prefixes include read_machine_, photoscanning_, readingaid_,
         * document_, resultpage_, editpage_, followalonapage_ and correctionpage_.
         */
        String  readMachineExit = "read_machine_exit";//阅读助手离开
        String readMachineListShow = "read_machine_list_show";//阅读列表展现
        String readMachineListTopAddShow = "read_machine_list_top_add_show";//阅读列表頂部加号展现
        String readMachineListTopAddClick = "read_machine_list_top_add_click";//阅读列表頂部加号点击
        String readMachineListRightAddClick = "read_machine_list_right_add_click";//阅读列表右侧加号点击

        /**
         * A rename show and click pair for the list. The link list has its own pair below, marked
         * by _link_list_.
         */
        String readMachineListRenameShow = "read_machine_list_rename_show";
        String readMachineListRenameClick = "read_machine_list_rename_click";

        String readMachineLinkListRenameShow = "read_machine_link_list_rename_show";
        String readMachineLinkListRenameClick = "read_machine_link_list_rename_click";


        /**
         * The picture-page labels share photoscanning_picturepage_ and the camera-page labels
         * share photoscanning_camerapage_. The field names capitalise CameraPage, but the value is
         * all lower case.
         */
        String photoscanningPicturepageConfirmClick = "photoscanning_picturepage_confirm_click";//确定
        String photoscanningPicturepageCroppingClick = "photoscanning_picturepage_cropping_click";//拍照后裁剪点击
        String photoscanningPicturepageCancelClick = "photoscanning_picturepage_cancel_click";//取消
        String photoscanningPicturepageShow = "photoscanning_picturepage_show";//图片展现
        String photoscanningCameraPageTakephotosClick = "photoscanning_camerapage_takephotos_click";//拍照
        String photoscanningCameraPageAlbumClick = "photoscanning_camerapage_album_click";//相册
        String photoscanningCameraPageCloseClick = "photoscanning_camerapage_close_click";//放弃拍照
        String photoscanningCameraPageShow = "photoscanning_camerapage_show";//拍照展现
        /**
         * The add-material labels split into t and d: read_machine_add_material_t_ for text and
         * read_machine_add_material_d_ for documents, going by their comments.
         */
        String readMachineAddMaterialTShow = "read_machine_add_material_t_show";//添加内容-文字展现
        String readMachineAddMaterialTClick = "read_machine_add_material_t_click";//添加文字
        String readMachineAddMaterialTLoadingShow = "read_machine_add_material_t_loading_show";//加载展现
        String readMachineAddMaterialTLoadingCrossClick = "read_machine_add_material_t_loading_cross_click";//加载叉号点击
        String readMachineAddMaterialTConfirmClick = "read_machine_add_material_t_confirm_click";//确认
        String readMachineAddMaterialDShow = "read_machine_add_material_d_show";//添加内容-文档展现
        String readMachineAddMaterialDClick = "read_machine_add_material_d_click";//添加文档
        String readMachineAddMaterialDAddClick = "read_machine_add_material_d_add_click"; //加号
        /**
         * There are three toast shows, d_t, d_p and 20. They differ only in that middle segment.
         */
        String readMachineAddMaterialDTToastShow = "read_machine_add_material_d_t_toast_show";//toast展现
        String readMachineAddMaterialDPToastShow = "read_machine_add_material_d_p_toast_show";//toast展现
        String readMachineAddMaterial20ToastShow = "read_machine_add_material_20_toast_show";//toast展现
        String readMachineAddMaterialDLoadingShow = "read_machine_add_material_d_loading_show";//loading展现
        String readMachineAddMaterialDLoadingCrossClick = "read_machine_add_material_d_loading_cross_click";//loading叉叉
        String readMachineAddMaterialDReloadClick = "read_machine_add_material_d_reload_click";//重新加载
        String readMachineAddMaterialDChangeClick = "read_machine_add_material_d_change_click";//换一个
        /**
         * The link labels branch from read_machine_link_ into list read, edit and read sub-labels.
         */
        String readMachineLinkClick = "read_machine_link_click";//链接
        String readMachineLinkListReadClick = "read_machine_link_list_read_click";//阅读
        String readMachineLinkEditShow = "read_machine_link_edit_show";//编辑展现
        String readMachineLinkEditCrossClick = "read_machine_link_edit_cross_click";//叉号
        String readMachineLinkEditCancleClick = "read_machine_link_edit_cancle_click";//取消点击
        String readMachineLinkReadRecordClick = "read_machine_link_read_record_click";//阅读
        String readMachineLinkReadCrossClick = "read_machine_link_read_cross_click";//叉号
        /**
         * The light labels for a link read are a click, a show before lighting, loading, fail and
         * sucess. The last keeps its spelling as written in the value.
         */
        String readMachineLinkReadLightClick = "read_machine_link_read_light_click";//灯光点亮
        String readMachineLinkReadLightShow = "read_machine_link_read_light_show";//点亮前
        String readMachineLinkReadLightLoadingShow = "read_machine_link_read_light_loading_show";//loading
        String readMachineLinkReadLightFailShow = "read_machine_link_read_light_fail_show";//灯光点亮失败
        String readMachineLinkReadLightSucessShow = "read_machine_link_read_light_sucess_show";//灯光点亮成功
        /**
         * The light-window labels cover the window show, Chinese on and off clicks, two more
         * Chinese-on clicks, and rank click and bubble show.
         */
        String readMachineLightWindowShow = "read_machine_light_window_show";//灯光点亮引导弹窗展现
        String readMachineLightWindowChineseOnClick = "read_machine_light_window_chinese_on_click";//灯光点亮点中文开
        String readMachineLightWindowChineseOffClick = "read_machine_light_window_chinese_off_click";//灯光点亮点中文关
        String readMachineLightWindowChineseOnBottonClick = "read_machine_light_window_chinese_on_botton_click";//中文开
        String readMachineLightWindowChineseOnBesideClick = "read_machine_light_window_chinese_on_beside_click";//边上中文开
        String readMachineLightWindowRankClick = "read_machine_light_window_rank_click";//热点概况排名热点概况
        String readMachineLightWindowRankBubbleShow = "read_machine_light_window_rank_bubble_show";//热点概况排名词条展现
        String readMachineLinkReadWClick = "read_machine_link_read_w_click";//网页
        String readMachineLinkReadWReloadClick = "read_machine_link_read_w_reload_click";//重新加载页面点击
        /**
         * The t_list_ labels cover the small-document list: read show and click, loading, fail,
         * and delete show and click.
         */
        String readMachineTListReadShow = "read_machine_t_list_read_show";//阅读页面展现
        String readMachineTListReadClick = "read_machine_t_list_read_click";//小文档阅读
        String readMachineTListLoadingShow = "read_machine_t_list_loading_show";//loading展现
        String readMachineTListFailShow = "read_machine_t_list_fail_show";//转化失败
        String readMachineTListDeleteShow = "read_machine_t_list_delete_show";//删除
        String readMachineTListDeleteClick = "read_machine_t_list_delete_click";
        /**
         * The t_read_ labels cover the reading page: light, last page, next page, jump page and
         * jump confirm.
         */
        String readMachineTReadLightClick = "read_machine_t_read_light_click";//阅读页灯光点亮
        String readMachineTReadLastPageClick = "read_machine_t_read_last_page_click";//阅读页上一页
        String readMachineTReadNextPageClick = "read_machine_t_read_next_page_click";//阅读页下一页
        String readMachineTReadJumpPageClick = "read_machine_t_read_jump_page_click";//阅读页跳转页面
        String readMachineTReadJumpPageConfirmClick = "read_machine_t_read_jump_page_confirm_click";//阅读页跳转页面确定
        String readMachineTListAddClick = "read_machine_t_list_add_click";//文章列表上方加号点击
        /**
         * The field name contains List, but the value is read_machine_t_read_back_click with no
         * list segment. Look the label up by its value.
         */
        String readMachineTListReadBackClick = "read_machine_t_read_back_click";//阅读界面的回退按钮
        String readMachineTListHelpClick = "read_machine_t_list_help_click";//帮助弹窗点击
        String readMachineTListBackClick = "read_machine_t_list_back_click";//文章列表回退点击
        String readMachineEditRecommendDetailShow = "read_machine_edit_recommend_detail_show";//推荐-拖动模块展现
        String readMachineEditRecommendChinaDailyClick = "read_machine_edit_recommend_china_daily_click";//推荐-China Daily点击
        String readMachineEditHistoryListClick = "read_machine_edit_history_list_click";//文章列表容器页点击文章或者图片（不包含文档阅读）
        /**
         * The readingaid_ clicks name text input, document import, web reading, document and photo
         * scanning. homeReadingaidClick uses a home_ prefix.
         */
        String readingaidTextinputtingClick = "readingaid_textinputting_click";//阅读辅助页文字输入
        String homeReadingaidClick = "home_readingaid_click";//首页阅读辅助点击
        String readingaidShow = "readingaid_show";//阅读辅助页展现
        String readingaidDocumentimportingClick = "readingaid_documentimporting_click";//阅读辅助页文档导入
        String readingaidWebreadingClick = "readingaid_webreading_click";//阅读辅助页网页阅读
        String readingaidDocumentClick = "readingaid_document_click";//阅读辅助页文档点击
        String readingaidPhotoscanningClick = "readingaid_photoscanning_click";//阅读辅助页拍照扫描
        String documentRenameClick = "document_rename_click";//文档重命名
        String documentDeleteClick = "document_delete_click";//文档删除
        String readMachineAddMaterialShow = "read_machine_add_material_show";//添加内容展现
        /**
         * Three document_aipronunciation_ clicks cover play, loop play and play mode. The bare
         * aipronunciation label follows them.
         */
        String documentAipronunciationPlayClick = "document_aipronunciation_play_click";//文档AI发音播放
        String documentAipronunciationLoopplayClick = "document_aipronunciation_loopplay_click";//文档AI发音循环播放
        String documentAipronunciationDsplayClick = "document_aipronunciation_dsplay_click";//文档AI发音播放方式
        String aipronunciation = "aipronunciation";//AI发音
        /**
         * The resultpage_ labels are one show and five clicks: submit, return, delete, edit and
         * continue.
         */
        String resultpageShow = "resultpage_show";//结果页展现
        String resultpageSubmitClick = "resultpage_submit_click";//结果页提交
        String resultpageReturnClick = "resultpage_return_click";//结果页返回
        String resultpageDeleteClick = "resultpage_delete_click";//结果页删除
        String resultpageEditClick = "resultpage_edit_click";//结果页编辑
        String resultpageContinueClick = "resultpage_continue_click";//结果页继续
        /**
         * The editpage_ labels are a show plus save and return clicks.
         */
        String editpageShow = "editpage_show";//编辑页展现
        String editpageSaveClick = "editpage_save_click";//编辑页保存
        String editpageReturnClick = "editpage_return_click";//编辑页返回
        String documentFollowalongClick = "document_followalong_click";//文档跟读点击
        String documentSwitchClick = "document_switch_click";//文档切换点击
        String documentWordClick = "document_word_click";//文档单词点击
        String webTranslateClick = "web_translate_click";//网页翻译点击
        /**
         * The followalonapage_ labels are a show plus five clicks. correctionpage_ follows with a
         * show plus four clicks.
         */
        String followalonapageShow = "followalonapage_show";//跟读页展现
        String followalonapageReturnClick = "followalonapage_return_click";//跟读页返回
        String followalonapageCorrectionrecordClick = "followalonapage_correctionrecord_click";//跟读页纠音记录
        String followalonapageStartreadingalongClick = "followalonapage_startreadingalong_click";//跟读页开始跟读
        String followalonapageNextClick = "followalonapage_next_click";//跟读页下一个
        String followalonapageListClick = "followalonapage_list_click";//跟读页列表
        String correctionpageShow = "correctionpage_show";//纠音页展现
        String correctionpageRereadClick = "correctionpage_reread_click";//纠音页重读
        String correctionpageRelistenClick = "correctionpage_relisten_click";//纠音页重听
        String correctionpageNextClick = "correctionpage_next_click";//纠音页下一个
        String correctionpageViplinkClick = "correctionpage_viplink_click";//纠音页会员链接
        String documentSemanticClick = "document_semantic_click";//文档语义点击

    }

    public interface DslEvents{
        /**
         * Every value starts with dsl_. dsl_order_default ends in _default rather than show or
         * click.
         */
        String dslChineseClick = "dsl_chinese_click";// 词典中文按钮点击
        String dslEnglishClick = "dsl_english_click";// 词典英文按钮点击
        String dslSiftClick = "dsl_sift_click";// 词典筛图标
        String dslOrderClick = "dsl_order_click";// 词典清单排列图标
        String dslSelectAllClick = "dsl_select_all_click";// 词典清单全选点击
        String dslConfirmClick = "dsl_confirm_click";// 词典清单确定点击

        String dslSiftConfirmClick = "dsl_sift_confirm_click";// 词典清单筛选确定点击
        String dslSiftResetClick = "dsl_sift_reset_click";// 词典清单筛选重置点击
        String dslOrderDefault = "dsl_order_default";// 词典清单页面进入默认展现，打开窗口默认事件
        String dslOrderLetterPositiveOrderClick = "dsl_order_letter_positive_order_click";// 词典清单排序窗口-字母正序
        String dslOrderLetterReverseOrderClick = "dsl_order_letter_reverse_order_click";// 词典清单排序窗口-字母倒序
        /**
         * The select-resource show is followed by three clicks: my list, my list table and word
         * book table.
         */
        String dslSelectResourceShow = "dsl_select_resource_show";// 词典资源打开框展现
        String dslSelectResourceMyListClick = "dsl_select_resource_my_list_click";// 词典资源打开框选择我的清单
        String dslSelectResourceMyListTableClick = "dsl_select_resource_my_list_table_click";// 词典我的清单列表点击
        String dslSelectResourceWordBookTableClick = "dsl_select_resource_word_book_table_click";// 词典系统书本列表点击
    }

    public interface LifeStorageEvents{
        String lifestorageShow = "lifestorage_show";// 终身库展示
        String lifestorageSetClick = "lifestorage_set_click";// 终身库设置
        String lifestorageOrderpanelClick = "lifestorage_orderpanel_click";// 终身库排序面板
        String lifestorageWordlistClick = "lifestorage_wordlist_click";// 终身库单词列表
        /**
         * The knowlevel log show is written logshow with no underscore, while the click is
         * log_click. The two do not share a log_ segment.
         */
        String lifestorageKnowlevelLogshow = "lifestorage_knowlevel_logshow";
        String lifestorageKnowlevelLogClick = "lifestorage_knowlevel_log_click";
        String lifestorageBatchsetClick = "lifestorage_batchset_click";
        String lifestorageAddClick = "lifestorage_add_click";
        /**
         * addwindow_addclick and the resource_ labels join the action word without an underscore,
         * as in addclick, bookclick and familiarclick.
         */
        String lifestorageAddwindowAddclick = "lifestorage_addwindow_addclick";
        String lifestorageResourceBookclick = "lifestorage_resource_bookclick";
        String lifestorageResourceFamiliarclick = "lifestorage_resource_familiarclick";
    }

    public interface ReadingEssayEvents{
        /**
         * Two prefixes name the article detail page, articleDetail_ and reading_essay_detail_.
         * articleShare_expo ends in _expo.
         */
        String  articleShareExpo = "articleShare_expo";// 阅读页面分享文章详情页面展现
        String  articleDetailListenClick = "articleDetail_listen_click";// 文章详情打点底部按钮听点击
        String  articleDetailOtherButtonClick = "articleDetail_otherButton_click";//文章详情打底部按钮其他点击
        String  articleDetailNoteButtonClick = "articleDetail_noteButton_click";//+笔记
        String  articleDetailNotePanelShow = "articleDetail_notePanel_show";//笔记面板弹出
        String  articleDetailNotePanelMakeClick = "articleDetail_notePanel_make_click";//笔记面板制作点击
        String  articleDetailNotePanelClose = "articleDetail_notePanel_close";//笔记面板关闭
        String  articleDetailNotePanelButtonClick = "articleDetail_notePanel_button_click";//笔记面板底部点击
        String  articleDetailEditPageShow = "articleDetail_editPage_show";//编辑页面展示
        String  articleDetailEditPageClose = "articleDetail_editPage_close";//编辑页面关闭
        String  articleDetailEditPagePublishClick = "articleDetail_editPage_publish_click";//编辑页面点击发布
        String  readingInterrogationClick = "reading_interrogation_click";//阅读页面+
        String  readingPhotoClick = "reading_photo_click";//阅读页面+泛读
        /**
         * The value spells chinses as written, for both the click and the show. Matching code must
         * use that spelling.
         */
        String  readingEssayDetailChinsesClick = "reading_essay_detail_chinses_click";//文章详情打点顶部中文
        String  readingEssayDetailChinsesShow = "reading_essay_detail_chinses_show";//文章详情打点顶部中文展现

        String  readingEssayDetailLightenClick = "reading_essay_detail_lighten_click";//文章详情打点顶部点亮
        String  readingEssayDetailShareClick = "reading_essay_detail_share_click";//文章详情分享点击
        /**
         * The reading_essay_detail_bar_ labels cover the bar show and its listen, change level,
         * boom, play, speed and pause clicks.
         */
        String  readingEssayDetailBarShow = "reading_essay_detail_bar_show";//文章详情底部展现
        String  readingEssayDetailCompleteReadingClick = "reading_essay_detail_complete_reading_click";//文章详情完成阅读按钮
        String  readingEssayDetailBarListenEssayClick = "reading_essay_detail_bar_listen_essay_click";//文章详情底部展现播放按钮【听原文】点击展现
        String  readingEssayDetailBarChangeLevelClick = "reading_essay_detail_bar_change_level_click";//文章详情底部更换难度点击
        String  readingEssayDetailBarBoomClick = "reading_essay_detail_bar_boom_click";//文章详情底部展现调整音量（喇叭）点击
        String  readingEssayDetailBarListenEssayPlayClick = "reading_essay_detail_bar_listen_essay_play_click";//文章详情底部展现播放按钮播放按钮点击（文章播放）
        String  readingEssayDetailBarListenEssaySpeedClick = "reading_essay_detail_bar_listen_essay_speed_click";//文章详情底部展现点击速度选择（原速/跟读）
        String  readingEssayDetailBarListenEssayPauseClick = "reading_essay_detail_bar_listen_essay_pause_click";//文章详情底部显示点击暂停按钮
        /**
         * The reading_ list labels cover history, banner, hot list show and click, list click, hot
         * detail show and read machine click.
         */
        String  readingHistoryClick = "reading_history_click";//阅读页-历史记录
        String  readingBannerClick = "reading_banner_click";//阅读页bannner点击
        String  readingHotlistShow = "reading_hotlist_show";//阅读排行榜展示
        String  readingEssayLiastClick = "reading_essay_liast_click";//文章列表点击
        String  readingHotDetailShow = "reading_hot_detail_show";//阅读排行榜文章详情页展示
        String  readingHotlistClick = "reading_hotlist_click";//排行榜中文章点击
        String  readingReadMachineClick = "reading_read_machine_click";//阅读页-阅读助手点击
        /**
         * The reading_article_ pair ends in show and exit. The filter click and filterPanel
         * confirm follow.
         */
        String  readingArticleShow = "reading_article_show";//阅读文章展现
        String  readingArticleExit = "reading_article_exit";//阅读文章退出
        String  readingFilterClick = "reading_filter_click";//阅读筛选点击
        String  readingFilterPanelConfirmClick = "reading_filterPanel_confirm_click";//阅读筛选面板确定点击

        /**
         * Three articleDetail_ clicks. articleDetail_share_click is a different string from
         * reading_essay_detail_share_click above.
         */
        String  articleDetailTranslationRelatedClick = "articleDetail_translationRelated_click";// 翻译相关页面点击
        String  articleDetailWordRelatedClick = "articleDetail_wordRelated_click";// 单词相关页面点击
        String  articleDetailShareClick = "articleDetail_share_click";// 文章详情分享点击
    }

    public interface UserProfileEvents{
        /**
         * Four pages, user data, profession, intro and name, each have a show and a click.
         */
        String userDataClick = "user_data_click";// 基础信息录入基础信息页面点击
        String userDataShow = "user_data_show";// 基础信息录入基础信息页面展现
        String professionPageClick = "profession_page_click";// 基础信息录入职业页面点击
        String professionPageShow = "profession_page_show";// 基础信息录入职业页面展现
        String introPageShow = "intro_page_show";// 基础信息录入简介页面展现
        String introPageClick = "intro_page_click";// 基础信息录入简介页面点击
        String namePageShow = "name_page_show";// 基础信息录入姓名页面展现
        String namePageClick = "name_page_click";// 基础信息录入姓名页面点击


    }

    public interface AigenTextEvents{
        /**
         * Every value begins aigentext_. The choose_ labels cover the choose page; vip and
         * text_tts cover the rest.
         */
        String aigentextChooseShow = "aigentext_choose_show";// aigentext_choose_show阅读AIGEN首页展现
        String aigentextChooseGenClick = "aigentext_choose_gen_click";// aigentext_choose_gen_click阅读AIGEN主题生成点击
        String aigentextChooseRanClick = "aigentext_choose_ran_click";// aigentext_choose_ran_click阅读AIGEN点击随机
        String aigentextChooseRangenClick = "aigentext_choose_rangen_click";// aigentext_choose_rangen_click 阅读AIGEN点击换一换
        String aigentextChooseGeningShow = "aigentext_choose_gening_show";// aigentext_choose_gening_show阅读AIGEN生成展现
        String aigentextChooseFailgenShow = "aigentext_choose_failgen_show";// aigentext_choose_failgen_show阅读AIGEN生成失败展现
        String aigentextChooseRecordClick = "aigentext_choose_record_click";// aigentext_choose_record_click阅读AIGEN记录点击
        String aigentextVipClick = "aigentext_vip_click";// aigentext_vip_click阅读AIGEN调起VIP点击
        String aigentextTextTtsClick = "aigentext_text_tts_click";// aigentext_text_tts_click阅读AIGEN详情tts点击
    }
    public interface AfterLoggingEvents{
        /**
         * The afterLogging_ prefix keeps a capital L. newUserTaskReviveWindowShow is the one value
         * here without it.
         */
        String afterLoggingPageShow = "afterLogging_page_show";// 登录完成后页面展现
        String afterLoggingIdentityClick = "afterLogging_identity_click";// 登录完成后身份点击
        String afterLoggingBookClick = "afterLogging_book_click";// 登录完成后选择词本点击
        String afterLoggingSkipClick = "afterLogging_skip_click";// 登录完成后按钮-跳过点击
        String afterLoggingConfirmClick = "afterLogging_confirm_click";// 登录完成后按钮-完成点击
        String afterLoggingAllBookClick = "afterLogging_allBook_click";// 登录完成后按钮-查看全部点击
        String afterLoggingBackClick = "afterLogging_back_click";// 右上角返回
        String afterLoggingReciteClick = "afterLogging_recite_click";//点击 "开始背诵"按钮
        String newUserTaskReviveWindowShow = "new_user_task_revive_window_show";// 新用户任务促活弹窗展现
    }

    public interface VideoInteractEvents{
        /**
         * The interaction labels are numbered by word: secondInteract_, thirdInteract_ and
         * fourthInteract_. The fourth set covers start panel, dub page and result page. Dub-page
         * close and skip, and result-page close, are each followed by a confirm label.
         */
        String videoListShow = "videoList_show";// 视频列表页展现
        String videoListVideoClick = "videoList_video_click";// 视频列表页视频点击
        /**
         * learningPage_video_expo ends in _expo. pullDown, pullUp and slide nearby end in a
         * gesture word instead of show or click.
         */
        String learningPageVideoExpo = "learningPage_video_expo";// 学习间视频表针展现
        String learningPageVideoClick = "learningPage_video_click";// 学习间视频表针点击
        String learningPagePullDown = "learningPage_pullDown";// 学习间下拉事件
        /**
         * videoPlayPageShow, videoPlayPageCloseClick, secondInteractStartPanelShow and
         * videoSummaryShow hold the same text as the same-named fields in VideoDubbingEvents.
         */
        String videoPlayPageShow = "videoPlayPage_show";// 视频播放页展现
        String videoPlayPageCloseClick = "videoPlayPage_close_click";// 视频播放页关闭点击
        String videoPlayPagePullUp = "videoPlayPage_pullUp";// 视频播放页上拉事件
        String videoPlayPageSlide = "videoPlayPage_slide";// 视频播放页左右滑动事件
        String secondInteractStartPanelShow = "secondInteract_startPanel_show";// 二期交互开始面板展现
        String secondInteractStartClick = "secondInteract_start_click";// 二期交互开始按钮点击
        String secondInteractStopClick = "secondInteract_stop_click";// 二期交互暂停按钮点击
        String secondInteractSkipClick = "secondInteract_skip_click";// 二期交互跳过按钮点击
        String thirdInteractSkipClick = "thirdInteract_skip_click";// 三期交互跳过按钮点击
        String thirdInteractCompleteClick = "thirdInteract_complete_click";// 三期交互完成按钮点击
        String fourthInteractStartPanelShow = "fourthInteract_startPanel_show";// 四期交互开始面板展现
        String fourthInteractStartPanelStartClick = "fourthInteract_startPanel_start_click";// 四期交互开始面板开始点击
        String fourthInteractStartPanelDoneClick = "fourthInteract_startPanel_done_click";// 四期交互开始面板完成点击
        String fourthInteractDubPageShow = "fourthInteract_dubPage_show";// 四期交互配音页面展现
        String fourthInteractDubPageCloseClick = "fourthInteract_dubPage_close_click";// 四期交互配音页面关闭点击
        String fourthInteractDubPageCloseConfirmClick = "fourthInteract_dubPage_close_confirm_click";// 四期交互配音页面关闭面板确认点击
        String fourthInteractDubPageSkipClick = "fourthInteract_dubPage_skip_click";// 四期交互配音页面跳过点击
        String fourthInteractDubPageSkipConfirmClick = "fourthInteract_dubPage_skip_confirm_click";// 四期交互配音页面跳过面板确认点击
        String fourthInteractResultPageShow = "fourthInteract_resultPage_show";// 四期交互结果页面展示
        String fourthInteractResultPageCloseClick = "fourthInteract_resultPage_close_click";// 四期交互结果页面关闭点击
        String fourthInteractResultPageCloseConfirmClick = "fourthInteract_resultPage_close_confirm_click";// 四期交互结果页面关闭面板确认点击
        String fourthInteractResultPageDoneClick = "fourthInteract_resultPage_done_click";// 四期交互结果页面完成点击
        String fourthInteractRecordClick = "fourthInteract_record_click";// 四期交互开始录音点击
        /**
         * The videoSummary_ pair ends in show and close. VideoDubbingEvents adds a
         * videoSummary_click.
         */
        String videoSummaryShow = "videoSummary_show";// 总结页展现
        String videoSummaryClose  = "videoSummary_close";// 总结页关闭
        String fourthInteractShareClick = "fourthInteract_share_click";// 四期交互分享按钮点击
        /**
         * pesonal_myDubbing_ click and delete, and personalPage_myshare_click, use personal-page
         * prefixes inside this video group.
         */
        String pesonalMyDubbingClick = "pesonal_myDubbing_click";// 个人页面我的配音
        String pesonalMyDubbingDelete = "pesonal_myDubbing_delete";// 删除我的配音
        String personalPageMyshareClick  = "personalPage_myshare_click";// 个人页面我的分享

    }
    public interface VideoDubbingEvents{
        /**
         * Mixes two kinds of value. Some are event-style labels ending in _show, _click, _close or
         * _exit. Others are single words or camel-case keys such as videoID, topicID, tags,
         * playNode, part1 to part5, interact1 to interact3, right and wrong, whose comments
         * describe fields or options.
         */
        String chosenHistory = "chosen_history";// 用户选择历史
        String dubbingRelatedPageShow = "dubbingRelatedPage_show";// 配音主页面展现
        /**
         * banner, recommended, history, playlist, more and my are bare words. Their comments tie
         * them to tabs and areas of the dubbing portal.
         */
        String banner = "banner";// 配音会场banner
        String dubbingRelatedButtonClick = "dubbingRelatedButton_click";// 配音门户页上方tab点击
        String recommended = "recommended";// 推荐
        String history = "history";// 全部配音
        String playlist = "playlist";// 播放列表
        String startreading = "startreading";// 开始配音点击
        String stoprecording = "stoprecording";// 点击“完成配音”
        String practiceOralEnglishPhotoClick = "practiceOralEnglish_photo_click";// 练口语tab内页点击视频头图
        String more = "more";// 配音门户tab内页更多点击
        String beforeFollow = "before_follow";// 开始跟读
        String following = "following";// 在开始跟读落地页，开始录音

        String afterFollowing = "after_following";// 跟读完成后出现“完成跟读”按钮
        String record = "record";// 在角色选择落地页点击选个角色配音
        String beforeFollowDemo = "before_follow_demo";// 在角色选择落地页点击“先看示范”
        String afterFollowDemo = "after_follow_demo";// 看完示范后
        String my = "my";// 配音门户我的配音tab内页点击
        String readAgain = "read_again";// 在我的配音落地页点击“再次配音”
        String nextTheme = "next_theme";// 在试听对白落地页点击“下一个主题”
        String nextVideo = "next_video";// 在试听对白落地页点击“下一个视频”
        String dialogueDubbing = "dialogue_dubbing";// 对白配音
        String dubbingPage = "dubbingPage";// 配音页
        String resultPage = "resultPage";// 结果页
        String share = "share";// 分享
        String reserve = "reserve";// 保存

        String videoPlayPageShow = "videoPlayPage_show";//  视频播放页展现
        String videoPlayPageLastBubbleShow = "videoPlayPage_lastBubble_show";// 视频播放页尾气泡
        String videoPlayPageLastBubbleClick = "videoPlayPage_lastBubble_click";// 视频播放页尾气泡点击
        /**
         * eventFlowID, videoID and topicID keep ID in capitals, so exact case applies in
         * comparisons.
         */
        String eventFlowID = "eventFlowID";// 事件流ID
        String videoPlayPagePlayStopClick = "videoPlayPage_playStop_click";// 视频播放页暂停继续点击
        String videoID = "videoID";// 视频id
        String videoPlayPageCloseClick = "videoPlayPage_close_click";// 视频播放页关闭点击
        String topicID = "topicID";// 主题id
        String videoSummaryShow = "videoSummary_show";// 总结页展现
        String videoCount = "videoCount";// 视频序数
        String videoPlayPagePartClick = "videoPlayPage_part_click";//part页面点击
        String tags = "tags";// 视频标签
        String videoPlayPagePartBubbleClick = "videoPlayPage_partBubble_click";// part气泡点击
        String optionResult = "optionResult";// 选项结果
        String firstInteractOptionPanelShow = "firstInteract_optionPanel_show";//第一次交互选项面板展现
        String playNode = "playNode";// 视频播放到的位置
        String firstInteractOptionClick = "firstInteract_option_click";//选择题选项点击
        String partNode = "partNode";// part节点
        String secondInteractStartPanelShow = "secondInteract_startPanel_show";// 第二次交互开始面板展现
        String targetNode = "targetNode";// 目标播放到的位置
        String tabPracticeOralEnglishClick = "tab_practiceOralEnglish_click";// 练口语tab点击
        /**
         * video_duration uses an underscore, while its neighbours videoCount and videoID use camel
         * case.
         */
        String videoDuration = "video_duration";// 视频总时长
        String practiceOralEnglishSingleVideoExit = "practiceOralEnglish_singleVideo_exit";// 练口语单个视频退出
        String tab = "tab";// tab名称
        String practiceOralEnglishVideoFlowShow = "practiceOralEnglish_videoFlow_show";// 练口语视频流展现
        String button = "button";// 按钮
        String practiceOralEnglishVideoFlowExit = "practiceOralEnglish_videoFlow_exit";// 练口语视频流退出
        String panelType = "panelType";// 面板类型
        String practiceOralEnglishClassTabClick = "practiceOralEnglish_classTab_click";// 练口语分类tab点击
        /**
         * part1 to part5 and interact1 to interact3 are interleaved with practiceOralEnglish_
         * labels. Declaration order has no effect, so each is reached only by its own name.
         */
        String part1 = "part1";
        String practiceOralEnglishTabPageShow = "practiceOralEnglish_tabPage_show";// 练口语tab页展现
        String part2 = "part2";
        String practiceOralEnglishHistorypageShow = "practiceOralEnglish_historypage_show";// 练口语历史页展现
        String part3 = "part3";
        String practiceOralEnglishBannerClick = "practiceOralEnglish_banner_click";// 练口语banner点击
        String part4 = "part4";
        String practiceOralEnglishThemeClick = "practiceOralEnglish_theme_click";// 练口语主题点击
        String part5 = "part5";
        String practiceOralEnglishPlayListShow = "practiceOralEnglish_playList_show";// 练口语播放列表展现
        String interact1 = "interact1";
        String practiceOralEnglishPlayListIconClick = "practiceOralEnglish_playListIcon_click";// 练口语播放列表图标点击
        String interact2 = "interact2";
        String practiceOralEnglishPlayListOtherVideoClick = "practiceOralEnglish_playList_otherVideo_click";// 练口语播放列表其他视频点击
        String interact3 = "interact3";
        String secondInteractPanelClick = "secondInteract_panel_click";// 第二次交互面板点击
        String summary = "summary";// 总结
        String thirdInteractPanelShow = "thirdInteract_panel_show";// 第三次交互面板展现
        String dubbingPageClose = "dubbingPage_close";// 配音页关闭
        String thirdInteractPanelClick = "thirdInteract_panel_click";// 第三次交互面板点击
        String resultPageClose = "resultPage_close";// 结果页关闭
        /**
         * right and wrong are the two option results, according to their comments.
         */
        String right = "right";// 正确
        String videoSummaryClick = "videoSummary_click";// 总结页点击
        String wrong = "wrong";// 错误
        String videoPartPlayPageShow = "videoPartPlayPage_show";// 视频片段播放页展现
        String themeCompletePopupShow = "themeCompletePopup_show";// 主题完成弹窗展现
    }

    public interface MyDataEvents{        //我的数据
        /**
         * my_data_show is declared here. PersonalPageEvents holds my_data_click, a different
         * string.
         */
        String myDataShow = "my_data_show";// 进入我的数据
    }

    public interface SettingMainEvents{        //设置
        /**
         * Values put the action straight after setting_, as in setting_clear_cache_click. That is
         * a different string from SettingEvents.settingGeneralClearCacheClick.
         */
        String settingReciteSetClick = "setting_recite_set_click";// 设置-背诵设置点击
        String settingVoiceSetClick = "setting_voice_set_click";// 设置-语音设置点击
        String settingClearCacheClick = "setting_clear_cache_click";// 设置-清除缓存点击
        String settingVirsionUpdateClick = "setting_virsion_update_click";// 设置-版本更新点击
        String settingDictionaryUpdateClick = "setting_dictionary_update_click";// 设置-词典更新点击
        String settingRateClick = "setting_rate_click";// 设置-评分点击
        String settingAboutClick = "setting_about_click";// 设置-关于点击
        String settingSignOutClick = "setting_sign_out_click";// 设置-退出登录点击
    }

    public interface ResourceClickEvents{
        /**
         * The resource_all_ and resource_card_ clicks share the resource_ prefix. There is no show
         * label in this group.
         */
        String resourceAllClick = "resource_all_click";// 资源查看器全部书本点击事件
        String resourceCardClick = "resource_card_click";// 资源查看器书本点击事件
    }

    public interface FeedbackEvents{        //反馈界面
        /**
         * more_click and feedback_click carry no settings prefix. Four question-type clicks share
         * feedback_question_type_.
         */
        String moreClick = "more_click";// 设置-综合设置-更多点击
        String feedbackClick = "feedback_click";// 设置-综合设置-反馈点击
        String feedbackReportClick = "feedback_report_click";// 设置-综合设置-反馈报告
        String feedbackOnlineServiceClick = "feedback_online_service_click";// 设置-综合设置-在线客服
        String feedbackQuestionTypeOtherClick = "feedback_question_type_other_click";// 反馈-问题类型-其他
        String feedbackQuestionTypeWordErrorClick = "feedback_question_type_word_error_click";// 反馈-问题类型-单词错误
        String feedbackQuestionTypeFunctionErrorClick = "feedback_question_type_function_error_click";// 反馈-问题类型-功能错误
        String feedbackQuestionTypeSuggestClick = "feedback_question_type_suggest_click";// 反馈-问题类型-建议
        String feedbackSubmitClick = "feedback_submit_click";// 反馈提交按钮点击
    }

    public interface HomeEvents{
        /**
         * Besides the home_ labels, several values are bare words (notebook, speed, allreview,
         * close) or carry the card_, inlet_, ufo_ or livehouse_ prefixes. inlet_4 contains a
         * digit.
         */
        String homeDictionaryClick = "home_dictionary_click";// 首页顶部词典点击
        String homeSearchClick = "home_search_click";// 首页顶部搜索点击
        String homeReadMachineClick = "home_read_machine_click";// 首页顶部阅读机点击
        String homeTextClick = "home_text_click";// 首页顶部词字点击
        String homeButtonClick = "home_button_click";// “开始学习”按钮点击
        String inlet4 = "inlet_4";// 《听一听》点击
        String cardLivehouse = "card_livehouse";// 首页-直播点击事件
        String livehouseMore = "livehouse_more";// 首页-直播“更多”点击事件
        /**
         * The card_ labels name gym, listen, lifestorage and readmachine, plus livehouse above.
         */
        String cardGym = "card_gym";// 首页-体育馆点击
        String goListenShow = "go_listen_show";// go_listen_show 复习完成听一听弹窗展现
        String cardListen = "card_listen";// 首页卡片听一听
        String cardLifestorage = "card_lifestorage";// 首页-卡片-终身库
        String cardReadmachine = "card_readmachine";// 首页-卡片-阅读机
        /**
         * notebook, speed and allreview are single words with no prefix or suffix. Their text
         * names no screen.
         */
        String notebook = "notebook";// notebook
        String speed = "speed";// speed
        String allreview = "allreview";// allreview
        /**
         * close is a single word with no prefix. Its comment calls it a close action.
         */
        String close = "close";// 关闭
        String wordbookChangeplan = "wordbook_changeplan";//改变词书计划
        String  homeBannerClick = "home_banner_click"; //首页Banner
        String goGymWindowShow = "go_gym_window_show";   // 去体育馆弹窗展现
        String goGymWindowClick = "go_gym_window_click";   // 去体育馆弹窗点击
        String reviewWindowShow = "review_window_show";   // 前往复习弹窗展现
        String reviewWindowClick = "review_window_click";   // 前往复习弹窗点击
        String homeOtherplanClick = "home_otherplan_click";   // 首页其他计划点击
        String changeReviewPlanWindowShow = "changeReviewPlanWindow_show";   // 修改复习计划弹窗展现
        String changeReviewPlanWindowClick = "changeReviewPlanWindow_click";   // 修改复习计划弹窗点击
        String homeShow = "home_show";   // 首页展现
        /**
         * home_clockStatus_click keeps a capital S. The home_daily_plan_ labels have click,
         * complete show and complete click.
         */
        String homeClockStatusClick = "home_clockStatus_click";   // 首页打卡按钮点击
        String homeDailyPlanClick = "home_daily_plan_click";   // 首页今日打卡进度点击
        String homePersonalEnterPhotoClick = "home_personalEnterPhoto_click";   // 首页个人入口图片点击
        String homeDailyPlanCompleteShow = "home_daily_plan_complete_show";   // 首页今日打卡完成展现
        String homeBooktabClick = "home_booktab_click";   // 首页词书入口点击
        String homeDailyPlanCompleteClick = "home_daily_plan_complete_click";   // 首页今日打卡完成点击
        String homeMainIconTopClick = "home_mainIconTop_click";   // 首页主图标顶部点击
        String homeMyDataShow = "home_my_data_show";   // 首页个人数据入口展现
        String homeAllreviewPopShow = "home_allreview_pop_show";   // 首页全部复习弹窗展现
        String homeMyDataClick = "home_my_data_click";   // 首页点击入口个人数据点击
        String homeAllreviewPopClick = "home_allreview_pop_click";   // 首页全部复习弹窗点击
        String homeStartClick = "home_start_click";   // 首页点击开始学习按钮点击
        String homeRecommendClick = "home_recommend_click";   // 首页推荐点击
        String homeMoreClick = "home_more_click";   // 首页点击更多词书入口区域点击
        String homeEndtoastShow = "home_endtoast_show";   // 首页结束toast展现
        String homeMoreShow = "home_more_show";   // 首页更多按钮展现
        String homeBookexpiredShow = "home_bookexpired_show";   // 首页词书过期展示
        String homeNewPlanShow = "home_new_plan_show";   // 首页新计划展现
        String homeBookexpiredWindowShow = "home_bookexpired_window_show";   // 首页词书续费弹窗展示
        String homeNewPlanClick = "home_new_plan_click";   // 首页新计划点击
        String homeBookexpiredWindowClick = "home_bookexpired_window_click";   // 首页词书过期弹窗点击
        String homeReviewClick = "home_review_click";   // 首页前往复习点击
        String ufoCloseClick = "ufo_close_click";   // 浮窗关闭点击
        /**
         * The reviewplan_button_ click and show differ from ReviewPlanEvents.reviewplanShow, which
         * is reviewplan_show.
         */
        String reviewplanButtonClick = "reviewplan_button_click";   // 计划详情按钮点击
        String ufoEntryClick = "ufo_entry_click";   // 浮窗入口点击
        String reviewplanButtonShow = "reviewplan_button_show";   // 计划详情按钮展现
        String myVipentryShow = "my_vipentry_show";   // 展示会员入口展现
        String gymShow = "gym_show";   // 体育馆展现
        String myVipentryClick = "my_vipentry_click";   // 展示会员入口点击
        /**
         * Holds the same text as GymEvents.homeGymClick, so both fields give one identical string.
         */
        String homeGymClick = "home_gym_click";   // 主页底部体育馆按钮点击
        String barCourseClick = "bar_course_click";   // bar_course_click 课程
        String gymExit = "gym_exit";   // 体育馆退出
        String homeBgClick = "home_bg_click";   // 首页背景点击
        String homeBannerShow = "home_banner_show";   // 首页Banner展现
        String homePointsClick = "home_points_click";   // 首页积分点击
        String homeRecommendShow = "home_recommend_show";   // 首页推荐Banner
        String primaryBookDone = "primary_book_done";   // 点击完成单词课
        /**
         * The ufo_ labels are show, close click and entry click, spread through this group.
         */
        String ufoShow = "ufo_show";   // 浮窗展现
        String homeExchangecodeClick = "home_exchangecode_click";   // 首页兑换码点击
        /**
         * The word book and the word list each have show, enter and change_plan labels under
         * home_word_book_ and home_word_list_.
         */
        String homeWordBookShow = "home_word_book_show";   // 背诵词本列表展现
        String homeWordbookClick = "home_wordbook_click";   // 首页词书点击
        String homeWordBookEnter = "home_word_book_enter";   // 进入点击词本书籍
        String homeAigentextClick = "home_aigentext_click";   // 首页AIgentext点击
        String homeWordBookChangePlan = "home_word_book_change_plan";   // 修改词书点击
        String homeWordListShow = "home_word_list_show";   // 背诵词单列表展现
        String homeWordListEnter = "home_word_list_enter";   // 进入点击词单
        String homeWordListChangePlan = "home_word_list_change_plan";   // 修改词单点击
    }

    public interface PersonalPageEvents {
        String personalPageShow = "personalPage_show";// 个人中心（我的页面）页展现
        String personalPageHelpfeedbackClick = "personalPage_helpfeedback_click";// 个人中心页帮助与反馈点击
        /**
         * pesonal_ is spelled as in the values. personalPage_ and personal_ labels sit beside it,
         * so three different prefixes name this page.
         */
        String pesonalSetUpIconClick = "pesonal_set_up_icon_click";// 个人中心-点击设置图标
        String pesonalMessageEntraClick = "pesonal_messageEntra_click";// 个人中心-点击消息入口
        String pesonalMessageEntraMessagePageShow = "pesonal_messageEntra_messagePage_show";// 个人中心-点击消息入口-消息页展现
        String pesonalMessageEntraMessageClick = "pesonal_messageEntra_message_click";// 个人中心-点击消息入口-消息点击

        /**
         * Holds the same text as SettingEvents.settingShow, so both fields give one identical
         * string.
         */
        String settingShow = "setting_show";// 设置页面展现
        String setAlarmClick = "set_alarm_click";// 设置提醒点击
        /**
         * The dark-theme labels are a page click, a confirm pop show and click, and a
         * settings-page click.
         */
        String personalPageDarkThemeClick = "personalPage_darkTheme_click";//深色模式点击
        String darkThemeConfirmPopShow = "darkTheme_confirm_pop_show"; //深色模式弹窗展现
        String darkThemeConfirmPopClick = "darkTheme_confirm_pop_click"; //深色模式弹窗点击
        String settingDarkthemeClick = "setting_darktheme_click"; //设置页深色模式点击

        String personalPageUserCenterClick = "personalPage_userCenter_click";// 个人页面-点击用户中心
        String personalPageExchangecodeClick = "personalPage_exchangecode_click";// 个人页面-点击兑换码
        String personalPageAboutClick = "personalPage_about_click";// 个人页面-点击关于
        String personalPageStudyDetailsClick = "personalPage_studyDetails_click";// 个人页面-点击学习明细
        String personalMyorderspageShow = "personal_myorderspage_show";// 我的订单页展现
        String personalPageTopButtonClick = "personalPage_topButton_click";// 个人页面-我的数据/成就/词书
        String personalPageRecommendClick = "personalPage_recommend_click";// 个人页面-好友推荐
        String pesonalPageSettingClick = "pesonal_page_setting_click";// 个人中心页设置点击
        /**
         * The information labels end with the item word, id, age, diploma or job, instead of show.
         */
        String pesonalPageInformationId = "pesonal_page_information_id";// 个人中心页个人信息-铭牌展现
        String pesonalPageInformationAge = "pesonal_page_information_age";// 个人中心页个人信息-年龄展现
        String pesonalPageInformationDiploma = "pesonal_page_information_diploma";// 个人中心页个人信息-学历展现
        String pesonalPageInformationJob = "pesonal_page_information_job";// 个人中心页个人信息-职业展现
        String pesonalPageMyPlanClick = "pesonal_page_my_plan_click";// 个人中心页我的计划点击
        String pesonalPageMyStudyClick = "pesonal_page_my_study_click";// 个人中心页我的爬山点击
        String personalPageMynotebookClick = "personalPage_mynotebook_click";// 个人页面-点击我的清单
        /**
         * my_data_click differs from MyDataEvents.myDataShow only in its last word.
         */
        String myDataClick = "my_data_click";// 个人页面-点击我的数据
        String pesonalPageScheduleClick = "pesonal_page_schedule_click";// 个人页面-日常规划的点击
        String pesonalPageVocabularyTestClick = "pesonal_page_vocabulary_test_click";// 个人页面-词库测试的点击
        String pesonalPageAssistantClick = "pesonal_page_assistant_click";// 个人页面-阅读助手的点击
        String personalPagePhotoInfoClick = "personalPage_photoInfo_click";// 个人页面-头像昵称点击
    }

    public interface StartMemorizeEvents{        //背记
        String startMemorizeShow = "start_memorize_show";//背记页展现
        String startMemorizeBackHomeClick = "start_memorize_back_home_click";//学习间返回主页点击
        String startMemorizeUnfamiliarClick = "start_memorize_unfamiliar_click";//学习间点击-不熟悉
        String startMemorizeHintClick = "start_memorize_hint_click";//学习间点击-提示
        /**
         * start_memorize_acquainted has no click ending. The window labels built on it add _window
         * and end in not_show, confirm_click or cancel_click.
         */
        String startMemorizeAcquainted = "start_memorize_acquainted";//学习间点击-已经背会
        String startMemorizeSetUpClick = "start_memorize_set_up_click";//点击设置
        String startMemorizeAcquaintedWindowNotShow = "start_memorize_acquainted_window_not_show";//已经背会-不再显示勾选
        String startMemorizeAcquaintedWindowConfirmClick = "start_memorize_acquainted_window_confirm_click";//确定按钮点击
        String startMemorizeAcquaintedWindowCancelClick = "start_memorize_acquainted_window_cancel_click";//取消按钮点击
        String startMemorizeCollectClick ="start_memorize_collect_click";//收藏点击
        /**
         * The value has two underscores between window and plus. Code that joins segments with
         * single underscores will not produce it.
         */
        String startMemorizeCollectWindowPlusClick ="start_memorize_collect_window__plus_click";//收藏弹窗+点击
        /**
         * The collect-window labels match StudyCollectEvents after the prefix, using
         * start_memorize_ instead of study_.
         */
        String startMemorizeCollectWindowNewWordsClick ="start_memorize_collect_window_new_words_click";//收藏弹窗新词点击
        String startMemorizeCollectWindowSelfListClick ="start_memorize_collect_window_self_list_click";//收藏弹窗我的清单点击
        String startMemorizeCollectWindowStarClick ="start_memorize_collect_window_star_click";//收藏弹窗我的收藏点击
        String startMemorizeCollectWindowCoverClick ="start_memorize_collect_window_cover_click";//收藏浮窗遮罩层点击
        /**
         * The phonetic-symbol labels are change and click. The change label has no click ending.
         */
        String startMemorizePhoneticSymbolChange ="start_memorize_phonetic_symbol_change";//音标切换
        String startMemorizePhoneticSymbolClick ="start_memorize_phonetic_symbol_click";//音标点击
        String startMemorizeLastWordShow = "start_memorize_last_word_show";// 背记上一个单词展现
        String startMemorizeLastWordClick = "start_memorize_last_word_click";// 背记上一个单词点击

    }

    public interface StartStrengthenEvents {        //巩固
        /**
         * Mirrors the test labels of ReviewSessionEvents with start_strengthen_ in place of
         * review_: O test right and wrong clicks, S test right, wrong and result shows, and L, C,
         * E and V test shows.
         */
        String startStrengthenShow = "start_strengthen_show";//巩固期展现
        String startStrengthenBackHomeClick = "start_strengthen_back_home_click";//巩固期间返回主页点击
        String startStrengthenLastWordClick = "start_strengthen_last_word_click";//巩固期间上一个单词
        String startStrengthenOTestRightClick = "start_strengthen_o_test_right_click";//巩固期间正确点击
        String startStrengthenOTestWrongClick = "start_strengthen_o_test_wrong_click";//巩固期间错误点击
        String startStrengthenSetUpSingleModeShow = "start_strengthen_set_up_single_mode_show";//巩固期间企鹅喊话框-单次模式展现
        String startStrengthenSetUpMultipleModeShow = "start_strengthen_set_up_multiple_mode_show";//巩固期间企鹅喊话框-多次模式展现
        String startStrengthenBlurClick = "start_strengthen_blur_click";//巩固期间空白处点击
        String startStrengthenSetUpClick = "start_strengthen_set_up_click";//巩固期间企鹅点击
        String startStrengthenSTestRecordClick = "start_strengthen_s_test_record_click";//巩固期间拼写动画记录点击
        String startStrengthenLTestShow = "start_strengthen_l_test_show";//巩固期间L测试
        String startStrengthenCTestShow = "start_strengthen_c_test_show";//巩固期间C测试
        /**
         * spell_hint_click has no start_strengthen_ prefix even though it sits in this group.
         */
        String spellHintClick = "spell_hint_click";//提示字母
        String startStrengthenETestShow = "start_strengthen_e_test_show";//巩固期间E测试
        String startStrengthenVTestShow = "start_strengthen_v_test_show";//巩固期间V测试
        String startStrengthenSTestRightShow = "start_strengthen_s_test_right_show";//巩固期间拼写测试正确
        String startStrengthenSTestWrongShow = "start_strengthen_s_test_wrong_show";//巩固期间拼写测试错误
        String startStrengthenSTestResultShow = "start_strengthen_s_test_result_show";//巩固期间拼写测试结果

    }

    public interface PrimaryStrengthenEvents {        //小学巩固
        /**
         * A single show label. Its click partner, primary_strengthen_brief_summary_click, is
         * PrimaryLearnEvents.primaryStrengthenBriefSummaryClick.
         */
        String primaryStrengthenBriefSummaryShow = "primary_strengthen_brief_summary_show";// 巩固继续导致的简要总结展现
    }

    public interface WordCardDetailEvents {        //单词牌详情
        /**
         * No label here has a comment. Values mix snake case with capitals, such as
         * card_UGCOrdering_, UGCedit_, wordCard_ and Chinese_click.
         */
        String photoStampClick = "photo_stamp_click";
        String mnemonicPraiseClick = "mnemonic_praise_click";
        String noteAddClick = "note_add_click";
        String noteReleaseClick = "note_release_click";
        String studyPhotoClick = "study_photo_click";
        String studyClassicClick = "study_classic_click";
        String studyCleverClick = "study_clever_click";
        String studyFunnyClick = "study_funny_click";
        String studyNoteClick = "study_note_click";
        String studyPhotoShow = "study_photo_show";
        /**
         * Holds the same text as MemoryEvents.memoryShow, so both fields give one identical
         * string.
         */
        String memoryShow = "memory_show";
        String memoryTabClick = "memory_tab_click";
        String memoryButtonClick = "memory_button_click";
        String memoryDetailsShow = "memory_details_show";
        String memoryDetailsClick = "memory_details_click";
        String cardShow = "card_show";
        String cardExit = "card_exit";
        String cardTabClick = "card_tab_click";
        String cardUGCOrderingShow = "card_UGCOrdering_show";
        String cardUGCOrderingClick = "card_UGCOrdering_click";
        /**
         * The field names use ugcEdit while the values use UGCedit. The exact case of the value
         * applies.
         */
        String ugcEditShow = "UGCedit_show";
        String ugcEditExit = "UGCedit_exit";
        String ugcEditClick = "UGCedit_click";
        String ugcEditAlbumtoastShow = "UGCedit_albumtoast_show";
        String ugcEditWindowShow = "UGCedit_window_show";
        String ugcEditWindowClick = "UGCedit_window_click";
        /**
         * The wordCard_backHome_ labels are a click plus popUp confirm and cancel clicks.
         */
        String wordCardBackHomeClick = "wordCard_backHome_click";
        String wordCardBackHomePopUpConfirmClick = "wordCard_backHome_popUp_confirm_click";
        String wordCardBackHomePopUpCancelClick = "wordCard_backHome_popUp_cancel_click";
        String cardClick = "card_click";
        String tabOrderSave = "tab_order_save";
        String cardSpeakClick = "card_speak_click";
        /**
         * card_show_V160 differs from card_show by its _V160 tail. Both exist as separate strings.
         */
        String cardShowV160 = "card_show_V160";
        String detailWindowShow = "detail_window_show";
        String soundClick = "sound_click";
        String familiarClick = "familiar_click";
        String detailOldExamLevelClick = "detail_oldExam_level_click";
        String phraseClick = "phrase_click";
        String chineseClick = "Chinese_click";
        String labelShow = "label_show";
        String viewmoreShow = "viewmore_show";
        String viewmoreClick = "viewmore_click";
        String viewnormalClick = "viewnormal_click";
        /**
         * The detailtab_ labels name a tab and then an item: application, root, derivate or
         * collins.
         */
        String detailtabApplicationTruephraseClick = "detailtab_application_truephrase_click";
        String detailtabRootSaleentryShow = "detailtab_root_saleentry_show";
        String detailtabDerivateSaleentryShow = "detailtab_derivate_saleentry_show";
        String detailtabCollinsAlldefinitionsShow = "detailtab_collins_alldefinitions_show";
        String detailtabCollinsAlldefinitionsClick = "detailtab_collins_alldefinitions_click";
        String detailtabCollinsIntocontextShow = "detailtab_collins_intocontext_show";
        String detailtabCollinsIntocontextClick = "detailtab_collins_intocontext_click";
        String detailtabRootExpandClick = "detailtab_root_expand_click";
        String detailtabDerivateExpandClick = "detailtab_derivate_expand_click";
    }

    public interface ShorthandEvents {        //速记
        String shorthandShow = "shorthand_show";
        String shorthandMnemonicShow = "shorthand_mnemonic_show";
        String shorthandMnemonicClick = "shorthand_mnemonic_click";
        /**
         * word_click, soundmark_click and nav_click have no shorthand_ prefix.
         */
        String wordClick = "word_click";
        String soundmarkClick = "soundmark_click";
        /**
         * Holds the same text as ListenEvents.pronunciationGuideClick, so both fields give one
         * identical string.
         */
        String pronunciationGuideClick = "pronunciation_guide_click";
        String shorthandSentenceClick = "shorthand_sentence_click";
        String shorthandBackClick = "shorthand_back_click";
        String navClick = "nav_click";
        /**
         * moresentece is one word as written, for both the show and the click.
         */
        String shorthandMoresenteceShow = "shorthand_moresentece_show";
        String shorthandMoresenteceClick = "shorthand_moresentece_click";
        String shorthandTabClick = "shorthand_tab_click";
    }


    public interface PlanEvents {        //计划
        /**
         * The createplan_ clicks cover password, question type and word order. createplan_show and
         * createplan_click come at the end of the group.
         */
        String createplanPasswordClick = "createplan_password_click";//新增计划页面密码按钮点击事件
        String createplanQuestiontypeClick = "createplan_questiontype_click";//新增计划页面题型点击事件
        String createplanWordorderClick = "createplan_wordorder_click";//新增计划页面排序点击事件

        /**
         * The editplan_ labels are show, click, tab click, word order click and createplan click.
         */
        String editplanShow = "editplan_show";//修改计划页面展现
        String editplanClick = "editplan_click";//修改计划页面点击
        String editplanTabClick = "editplan_tab_click";//修改计划页面tab点击
        String editplanWordorderClick = "editplan_wordorder_click";//修改计划页面排序事件
        /**
         * The reset-flow labels are the resetPlan click, resetConfirmPop show and click, and
         * resetSuccessPop show and createPlan click, all with camel-case segments.
         */
        String editplanResetPlanClick = "editplan_resetPlan_click";//清除计划按钮点击事件
        String editplanResetConfirmPopShow = "editplan_resetConfirmPop_show";//清除计划确认弹窗展现
        String editplanResetConfirmPopClick = "editplan_resetConfirmPop_click";//清除计划确认弹窗点击
        String editplanCreateplanClick = "editplan_createplan_click";  // 修改计划确定点击
        String editplanResetSuccessPopShow = "editplan_resetSuccessPop_show";// 清除成功弹窗展现
        String editplanResetSuccessPopCreatePlanClick = "editplan_resetSuccessPop_createPlan_click";// 清除成功弹窗-再次计划点击

        String learnSetConfusemodeClick = "learn_set_confusemode_click";//学习设置混淆模式点击
        String editplanBookShow = "editplan_book_show";//修改词书展现
        String editplanNotebookShow = "editplan_notebook_show";//修改词单展现
        String bookDetailClick = "book_detail_click";//书本详情点击方法

        /**
         * The planconfirm_pop_ pair is a show and a click.
         */
        String planconfirmPopShow = "planconfirm_pop_show";  //创建计划窗口展现
        String planconfirmPopClick = "planconfirm_pop_click"; //创建计划窗口点击


        /**
         * familiar_window_show has no click partner here. The relearn_window_ pair follows.
         */
        String familiarWindowShow = "familiar_window_show";//背记程度-再次确认窗展现
        String relearnWindowClick = "relearn_window_click";//覆盖再学确认
        String relearnWindowShow = "relearn_window_show";//覆盖再学展现


        //计划页的相关点击
        String chooseNotebookPageShow = "chooseNotebook_page_show";//进入选词单页面展现
        /**
         * The chooseNotebook_ labels are page show, page click and notebook click.
         */
        String chooseNotebookPageClick = "chooseNotebook_page_click";//进入选词单页面打点

        String chooseNotebookNotebookClick = "chooseNotebook_notebook_click";//选择词单页面，选择容器打点

        /**
         * The plan_ labels cover the plan page: plus, studying enter, end and change, history
         * start and delete, set-up icon and my study.
         */
        String planShow = "plan_show";//计划页
        String planPlusClick = "plan_plus_click";//计划页加号
        String planStudingEnterClick = "plan_studing_enter_click";//计划页进入学习
        String planStudingEndPlanClick = "plan_studing_end_plan_click";//结束计划
        String planStudingChangeClick = "plan_studing_change_click";//改变计划
        String planHistoryStartClick = "plan_history_start_click";//开始计划
        String planHistoryDeleteClick = "plan_history_delete_click";//历史计划删除按钮
        String planSetUpIconClick = "plan_set_up_icon_click";//计划页设置点击事件
        String planMyStudyClick = "plan_my_study_click";//计划页我的爬山点击事件
        String createplanShow = "createplan_show";//新增计划页面展现
        String createplanClick = "createplan_click";//新增计划页面点击

    }

    public interface LearningAssistantEvents {        //学习助手
        /**
         * Values are title-case words joined by underscores, such as LearningAssistant_Show, so
         * exact case matters. Seven sections follow the hub clicks: Spoken, Writing, Grammar,
         * Tense, Translation, Challenge and Introduction.
         */
        String aiEntryClick = "AIEntry_Click";
        String learningAssistantShow = "LearningAssistant_Show";
        String learningAssistantSpokenClick = "LearningAssistant_Spoken_Click";
        String learningAssistantListeningClick = "LearningAssistant_Listening_Click";
        String learningAssistantReadingClick = "LearningAssistant_Reading_Click";
        String learningAssistantSpaceClick = "LearningAssistant_Space_Click";
        String learningAssistantGrammarClick = "LearningAssistant_Grammar_Click";
        String learningAssistantTenseClick = "LearningAssistant_Tense_Click";
        String learningAssistantWritingClick = "LearningAssistant_Writing_Click";
        String learningAssistantTranslationClick = "LearningAssistant_Translation_Click";
        String learningAssistantChallengeClick = "LearningAssistant_Challenge_Click";
        String learningAssistantIntroductionClick = "LearningAssistant_Introduction_Click";
        /**
         * The Spoken section differs from the other six. It has Collapse, Unfold, AIHelp and
         * UserErrorcorrection labels and no keyboard labels.
         */
        String spokenShow = "Spoken_Show";
        String spokenReturnClick = "Spoken_Return_Click";
        String spokenDisclaimerClick = "Spoken_Disclaimer_Click";
        String spokenDisclaimerKnowClick = "Spoken_Disclaimer_Know_Click";
        String spokenCollapseClick = "Spoken_Collapse_Click";
        String spokenUnfoldClick = "Spoken_Unfold_Click";
        String spokenAIReadClick = "Spoken_AIRead_Click";
        String spokenAITranslationClick = "Spoken_AITranslation_Click";
        String spokenAIHelpClick = "Spoken_AIHelp_Click";
        String spokenAIHelpReadClick = "Spoken_AIHelp_Read_Click";
        String spokenUserReadClick = "Spoken_UserRead_Click";
        String spokenUserErrorcorrectionClick = "Spoken_UserErrorcorrection_Click";
        String spokenUserErrorcorrectionReadClick = "Spoken_UserErrorcorrection_Read_Click";
        String spokenRecordingClick = "Spoken_Recording_Click";
        /**
         * Writing, Grammar, Tense, Translation, Challenge and Introduction each have Show, Return,
         * Disclaimer, Voicekeyboard, Recording, Inputkeyboard, Inputkeyboard_Send, AIRead, AICopy
         * and UserCopy labels.
         */
        String writingShow = "Writing_Show";
        String writingReturnClick = "Writing_Return_Click";
        String writingDisclaimerClick = "Writing_Disclaimer_Click";
        String writingVoicekeyboardClick = "Writing_Voicekeyboard_Click";
        String writingRecordingClick = "Writing_Recording_Click";
        String writingInputkeyboardClick = "Writing_Inputkeyboard_Click";
        String writingInputkeyboardSendClick = "Writing_Inputkeyboard_Send_Click";
        String writingAIReadClick = "Writing_AIRead_Click";
        String writingAICopyClick = "Writing_AICopy_Click";
        String writingUserCopyClick = "Writing_UserCopy_Click";
        String grammarShow = "Grammar_Show";
        String grammarReturnClick = "Grammar_Return_Click";
        String grammarDisclaimerClick = "Grammar_Disclaimer_Click";
        String grammarVoicekeyboardClick = "Grammar_Voicekeyboard_Click";
        String grammarRecordingClick = "Grammar_Recording_Click";
        String grammarInputkeyboardClick = "Grammar_Inputkeyboard_Click";
        String grammarInputkeyboardSendClick = "Grammar_Inputkeyboard_Send_Click";
        String grammarAIReadClick = "Grammar_AIRead_Click";
        String grammarAICopyClick = "Grammar_AICopy_Click";
        String grammarUserCopyClick = "Grammar_UserCopy_Click";
        String tenseShow = "Tense_Show";
        String tenseReturnClick = "Tense_Return_Click";
        String tenseDisclaimerClick = "Tense_Disclaimer_Click";
        String tenseVoicekeyboardClick = "Tense_Voicekeyboard_Click";
        String tenseRecordingClick = "Tense_Recording_Click";
        String tenseInputkeyboardClick = "Tense_Inputkeyboard_Click";
        String tenseInputkeyboardSendClick = "Tense_Inputkeyboard_Send_Click";
        String tenseAIReadClick = "Tense_AIRead_Click";
        String tenseAICopyClick = "Tense_AICopy_Click";
        /**
         * AINew appears only for Tense and Challenge. Introduction has AIChange in its place.
         */
        String tenseAINewClick = "Tense_AINew_Click";
        String tenseUserCopyClick = "Tense_UserCopy_Click";
        String translationShow = "Translation_Show";
        String translationReturnClick = "Translation_Return_Click";
        String translationDisclaimerClick = "Translation_Disclaimer_Click";
        String translationVoicekeyboardClick = "Translation_Voicekeyboard_Click";
        String translationRecordingClick = "Translation_Recording_Click";
        String translationInputkeyboardClick = "Translation_Inputkeyboard_Click";
        String translationInputkeyboardSendClick = "Translation_Inputkeyboard_Send_Click";
        String translationAIReadClick = "Translation_AIRead_Click";
        String translationAICopyClick = "Translation_AICopy_Click";
        String translationUserCopyClick = "Translation_UserCopy_Click";
        String challengeShow = "Challenge_Show";
        String challengeReturnClick = "Challenge_Return_Click";
        String challengeDisclaimerClick = "Challenge_Disclaimer_Click";
        String challengeVoicekeyboardClick = "Challenge_Voicekeyboard_Click";
        String challengeRecordingClick = "Challenge_Recording_Click";
        String challengeInputkeyboardClick = "Challenge_Inputkeyboard_Click";
        String challengeInputkeyboardSendClick = "Challenge_Inputkeyboard_Send_Click";
        String challengeAIReadClick = "Challenge_AIRead_Click";
        String challengeAICopyClick = "Challenge_AICopy_Click";
        String challengeAINewClick = "Challenge_AINew_Click";
        String challengeUserCopyClick = "Challenge_UserCopy_Click";
        String introductionShow = "Introduction_Show";
        String introductionReturnClick = "Introduction_Return_Click";
        String introductionDisclaimerClick = "Introduction_Disclaimer_Click";
        String introductionVoicekeyboardClick = "Introduction_Voicekeyboard_Click";
        String introductionRecordingClick = "Introduction_Recording_Click";
        String introductionInputkeyboardClick = "Introduction_Inputkeyboard_Click";
        String introductionInputkeyboardSendClick = "Introduction_Inputkeyboard_Send_Click";
        String introductionAIReadClick = "Introduction_AIRead_Click";
        String introductionAICopyClick = "Introduction_AICopy_Click";
        String introductionAIChangeClick = "Introduction_AIChange_Click";
        String introductionUserCopyClick = "Introduction_UserCopy_Click";
    }

    public interface SearchDictionaryEvents {        //查词典
        /**
         * The search_dictionary_detail_ labels are followed by dicList_search_click, which uses a
         * camel-case prefix.
         */
        String searchDictionaryDetailShow = "search_dictionary_detail_show";
        String searchDictionaryDetailInputWordClick = "search_dictionary_detail_input_word_click";
        String searchDictionaryDetailCancleClick = "search_dictionary_detail_cancle_click";
        String searchDictionaryDetailSugClick = "search_dictionary_detail_sug_click";
        String searchDictionaryDetailClearClick = "search_dictionary_detail_clear_click";
        String dicListSearchClick = "dicList_search_click";
    }

    public interface MyListEvents {        //我的清单
        /**
         * The delete icon has a show and a click. The delete window has confirm and cancel clicks.
         */
        String myListEmptyShow = "my_list_empty_show";
        String myListCreateClick = "my_list_create_click";
        String myListNewWordClick = "my_list_new_word_click";
        String myNotebookShow = "my_notebook_show";
        String myNotebookClick = "my_notebook_click";
        String myListStarListShow = "my_list_star_list_show";
        String myListStarListClick = "my_list_star_list_click";
        String myListSelfListPlusClick = "my_list_self_list_plus_click";
        String myListSelfListClick = "my_list_self_list_click";
        String myListDeleteIconShow = "my_list_delete_icon_show";
        String myListDeleteIconClick = "my_list_delete_icon_click";
        String myListDeleteWindowConfirmClick = "my_list_delete_window_confirm_click";
        String myListDeleteWindowCancelClick = "my_list_delete_window_cancel_click";
    }

    public interface StudySummaryEvents {        //学习/复习总结
        /**
         * The study_summary_ and review_summary_ labels mirror each other. Start, share_report,
         * rest and more each have a show and a click in both, and detail has a click in both. The
         * detail_ acquired, share, cross and close clicks contain neither study nor review.
         */
        String studySummaryStartClick = "study_summary_start_click";
        String studySummaryShareReportClick = "study_summary_share_report_click";
        String reviewSummaryShareReportClick = "review_summary_share_report_click";
        String studySummaryRestClick = "study_summary_rest_click";
        String reviewSummaryRestClick = "review_summary_rest_click";
        String studySummaryShow = "study_summary_show";
        String reviewSummaryShow = "review_summary_show";
        String studySummaryRestShow = "study_summary_rest_show";
        String reviewSummaryRestShow = "review_summary_rest_show";
        String studySummaryShareReportShow = "study_summary_share_report_show";
        String reviewSummaryShareReportShow = "review_summary_share_report_show";
        String studySummaryStartShow = "study_summary_start_show";
        String reviewSummaryMoreShow = "review_summary_more_show";
        String reviewSummaryMoreClick = "review_summary_more_click";
        String studySummaryDetailClick = "study_summary_detail_click";
        String reviewSummaryDetailClick = "review_summary_detail_click";
        String detailAcquiredClick = "detail_acquired_click";
        String detailShareClick = "detail_share_click";
        String detailCrossClick = "detail_cross_click";
        String detailCloseClick = "detail_close_click";
        String studySummaryMoreShow = "study_summary_more_show";
        String studySummaryMoreClick = "study_summary_more_click";
        String reviewSummaryStartShow = "review_summary_start_show";
        String reviewSummaryStartClick = "review_summary_start_click";
    }

    public interface StudyCollectEvents {        //学习间收藏与报错
        /**
         * These collect-window labels match StartMemorizeEvents' start_memorize_collect_window_
         * labels word for word after the prefix. The one difference is that this set has a single
         * underscore before plus.
         */
        String studyCollectWindowPlusClick = "study_collect_window_plus_click";
        String studyCollectWindowNewWordsClick = "study_collect_window_new_words_click";
        String studyCollectWindowSelfListClick = "study_collect_window_self_list_click";
        String studyCollectWindowStarClick = "study_collect_window_star_click";
        String studyCollectWindowCoverClick = "study_collect_window_cover_click";
        /**
         * The horn, error and error report clicks share the study_ prefix.
         * learnpage_wordwindow_show follows them with a different prefix.
         */
        String studyHornClick = "study_horn_click";
        String studyErrorClick = "study_error_click";
        String studyErrorReportClick = "study_error_report_click";
        String learnpageWordwindowShow = "learnpage_wordwindow_show";
    }

}
