/*
 * Reads and writes learning, auto-read, dictation, guide and red-dot settings for the app, mostly
 * as top-level properties backed by the common preference store that learnSp returns. Each getter
 * reads storage on every access, so a value written through one property or directly to the same
 * key is seen at once. Setters also assign the backing field, but the getters do not read it. A
 * few settings go through the UserSettings or ReciteSettings singletons instead of a raw key.
 * Several read-only getters write as they read (first-guide flag, dialog counter, textbook
 * normalization), so how many times they are read changes what later reads return.
 */
package com.zenritec.recite.utils.extensions

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import text.TextBuilder2

import com.zenritec.recite.defaultresouce.kt.getIntListFromSharedPreferences
import com.zenritec.recite.defaultresouce.kt.saveIntListToSharedPreferences
import com.zenritec.recite.ui.dictation.dialog.DictationPlayDurationSetting
import com.zenritec.recite.ui.dictation.dialog.DictationPlayTimesSetting
import com.zenritec.recite.ui.learnnew.simplemcard2.defaultSimpleCardIndex
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.UserSettings
import com.torlalin.enviornment.utils.PreferenceHelper

const val KEY_SNAP_SAMPLE_ONCE = "SNAP_SAMPLE_ONCE"

//是否显示 学习设置菜单栏红点
const val KEY_WORD_LEARNING_SETTING_SHOW_RED_DOT = "WORD_LEARNING_SETTING_SHOW_RED_DOT"

//是否显示 小贴士 红点
const val KEY_LEARNING_TIPS_RED_DOT = "LEARNING_TIPS_RED_DOT"

//默听 播放遍数
const val KEY_DICTATION_PLAY_SETTING_TIMES = "KEY_DICTATION_PLAY_SETTING_TIMES"

//默听 播放间隔
const val KEY_DICTATION_PLAY_SETTING_INTERVALS = "KEY_DICTATION_PLAY_SETTING_INTERVALS"

//默听是否显示过引导页
const val KEY_DICTATION_SHOW_GUIDE = "KEY_DICTATION_SHOW_GUIDE"


/**
 * Calls UserSettings.getInstance() on every access rather than caching, so it always returns the
 * instance's current commonSettings.
 */
val learnSp: PreferenceHelper
    get() {
        return UserSettings.getInstance().commonSettings
    }

/**
 * True only when learnMode equals 2, the same test that getAutoReadQuestionTitle applies.
 */
fun isFastLearn(): Boolean {
    return ReciteSettings.getInstance().learnMode == 2
}

/**
 * 历史教材/单词本只显示单词的（old）
 */
private val textBookOldSwitch: Int
    get() = learnSp.getInt("TextbookOnlyDefinitions", 1)

var hasEnteredMallOnce: Boolean = false
    get() = learnSp.getBoolean("has_entered_mall_once", false)
    set(hasEnteredMallOnce) {
        field = hasEnteredMallOnce
        learnSp.putBoolean("has_entered_mall_once", hasEnteredMallOnce)
    }

var hasShownSnapSamples: Boolean = false
    get() = learnSp.getBoolean(KEY_SNAP_SAMPLE_ONCE, false)
    set(hasShownSnapSamples) {
        field = hasShownSnapSamples
        learnSp.putBoolean(KEY_SNAP_SAMPLE_ONCE, hasShownSnapSamples)
    }

/**
 * Evaluated once when the file's properties are initialized; isHighScoreMode() below reads
 * learnWordMethodSaved directly instead of this value.
 */
private var isHighScoreMode = (UserSettings.getInstance().learnWordMethodSaved
    == 2)

fun isHighScoreMode(): Boolean {
    return UserSettings.getInstance().learnWordMethodSaved == 2
}

/**
 * Maps true to learnWordMethod 2 and false to 1; the getter above checks learnWordMethodSaved
 * against 2.
 */
fun setHighScoreMode(highScoreMode: Boolean) {
    isHighScoreMode = highScoreMode
    if (isHighScoreMode) {
        UserSettings.getInstance().learnWordMethod = 2
    } else {
        UserSettings.getInstance().learnWordMethod = 1
    }
}

/**
 * 是否打开了词卡中的词内容 自动读
 */
var meaningCardWordAutoRead = true
    get() = UserSettings.getInstance().isCardWordVoice()
    set(cardAutoRead) {
        field = cardAutoRead
        UserSettings.getInstance().setCardWordVoice(cardAutoRead)
    }
/**
 * 是否打开了词卡中的例句内容 自动读
 */
var meaningCardSentenceAutoRead = true
    get() = UserSettings.getInstance().isCardSentenceVoice()
    set(sentenceAutoRead) {
        field = sentenceAutoRead
        UserSettings.getInstance().setCardSentenceVoice(sentenceAutoRead)
    }

/**
 * 是否打开了设置-答题页题干 自动读
 */
var settingsQuestionTitleAutoRead = true
    get() = learnSp.getBoolean(
        "KEY_SETTING_AUTO_READ_QUESTION_TITLE",
        true
    )
    set(questionTitleAutoRead) {
        field = questionTitleAutoRead
        learnSp.putBoolean(
            "KEY_SETTING_AUTO_READ_QUESTION_TITLE",
            questionTitleAutoRead
        )
    }

/**
 * The question-title switch counts only in learnMode 2; in any other mode this returns false even
 * when the switch is on.
 */
fun getAutoReadQuestionTitle(): Boolean {
    return ReciteSettings.getInstance().learnMode == 2 && settingsQuestionTitleAutoRead
}

/**
 * True if at least one of the three auto-read switches is on; isSettingAutoReadAllOn requires all
 * three.
 */
fun isSettingAutoReadOn(): Boolean {
    return meaningCardWordAutoRead || meaningCardSentenceAutoRead || settingsQuestionTitleAutoRead
}

fun isSettingAutoReadAllOn(): Boolean {
    return meaningCardWordAutoRead && meaningCardSentenceAutoRead && settingsQuestionTitleAutoRead
}

/**
 * 答题中页面展示所需-全部/部分已开启自动读/已关闭
 */
fun getAutoReadDesc(): String {
    val autoReadDesc: String

    // Cases are tested in order: all three on gives "全部", none on gives "已关闭", and a partial mix
    // lists the enabled items, e.g. word and sentence on gives "词义卡单词、词义卡例句".
    autoReadDesc = if (isSettingAutoReadAllOn()) {
        "全部"
    } else if (!isSettingAutoReadOn()) {
        "已关闭"
    } else if (!isSettingAutoReadAllOn() && isSettingAutoReadOn()) {
        getAutoReadTitle()
    } else {
        ""
    }
    return autoReadDesc
}

/**
 * A separator is added only when the builder already has text, so there is never a leading "、";
 * with only sentence and title on the result is "词义卡例句、答题页题干".
 */
private fun getAutoReadTitle(): String {
    val builder = StringBuilder()
    if (meaningCardWordAutoRead) {
        builder.append("词义卡单词")
    }
    if (meaningCardSentenceAutoRead) {
        if (builder.isNotEmpty()) {
            builder.append("、")
        }
        builder.append("词义卡例句")
    }
    if (settingsQuestionTitleAutoRead) {
        if (builder.isNotEmpty()) {
            builder.append("、")
        }
        builder.append("答题页题干")
    }
    return builder.toString()
}

/**
 * Builds a comma-joined token list in the same order as getAutoReadTitle; the title token also
 * depends on audioSettingPlay3, e.g. word and title on with it false gives
 * "shorthand_word,question_stem_1", and nothing on gives "none".
 */
fun getAutoReadTitleAnis(): String {
    val builder = TextBuilder2.newBuilder("")
    if (meaningCardWordAutoRead) {
        builder.append("shorthand_word")
    }
    if (meaningCardSentenceAutoRead) {
        if (builder.isNotEmpty()) {
            builder.append(",")
        }
        builder.append("shorthand_sentence")
    }
    if (settingsQuestionTitleAutoRead) {
        if (builder.isNotEmpty()) {
            builder.append(",")
        }
        if (audioSettingPlay3) {
            builder.append("question_stem_3")
        } else {
            builder.append("question_stem_1")
        }
    }
    return if (builder.toString().isEmpty()) "none" else builder.toString()
}

/**
 * Defaults to true when the key was never stored.
 */
var audioSettingPlay3: Boolean = true
    get() = learnSp.getBoolean("key_audio_setting_play_3", true)
    set(audioSettingPlay3) {
        field = audioSettingPlay3
        learnSp.putBoolean("key_audio_setting_play_3", audioSettingPlay3)
    }

/**
 * 老教材单词定义开关
 */

var textbookOnlyDefinitions =
    if (learnSp.getInt("TextbookOnlyDefinitions", 1) == 0) run {
        // Runs once at initialization with the same logic as the getter: a stored 0 is overwritten
        // with 1 before 1 is returned, and a missing key reads as 1.
        learnSp.putInt(
            "TextbookOnlyDefinitions",
            1
        );1
    } else {
        learnSp.getInt("TextbookOnlyDefinitions", 1)
    }
    // 存储值为 0 时改写为 1
    get() = if (learnSp.getInt("TextbookOnlyDefinitions", 1) == 0) run {
        // Reading can therefore write to storage; any value other than 0 is returned unchanged.
        learnSp.putInt(
            "TextbookOnlyDefinitions",
            1
        );1
    } else {
        learnSp.getInt("TextbookOnlyDefinitions", 1)
    }
    set(textbookOnlyDefinitions) {
        field = textbookOnlyDefinitions
        learnSp.putInt("TextbookOnlyDefinitions", textbookOnlyDefinitions)
    }

var wordCardDropOn: Int = 1
    get() = learnSp.getInt("key_word_card_drop", 1)
    set(wordCardDropOn) {
        field = wordCardDropOn
        learnSp.putInt("key_word_card_drop", wordCardDropOn)
    }

var isYoungOpen: Int = 0
    get() = learnSp.getInt("key_young_open", 0)
    set(youngOpen) {
        field = youngOpen
        learnSp.putInt("key_young_open", youngOpen)
    }

/**
 * 老教材单词定义
 */
fun isTextbookOnlyDefinitions(): Boolean {
    // The getter never returns 0, so in practice this is true only for a stored 1 or a missing
    // key; the 2 written by changeSettingTextBookOnlyDefinitions makes it false.
    return textbookOnlyDefinitions == 0 || textbookOnlyDefinitions == 1
}

/**
 * 老教材单词定义开关修改标识
 * @param currentState 当前的状态，打开跟关闭
 */
fun changeSettingTextBookOnlyDefinitions(currentState: Boolean) {
    // On is stored as 1 and off as 2, so turning the switch off makes isTextbookOnlyDefinitions
    // return false.
    val textbookValue = if (currentState) 1 else 2
    textbookOnlyDefinitions = textbookValue
}

var localRecommend = true
    get() = learnSp.getBoolean("local_recommend", true)
    set(localRecommend) {
        field = localRecommend
        // Writes through the raw preferences editor with apply, then posts the value so observers
        // of localRecommendLiveData receive it asynchronously on the main thread.
        learnSp.preferences.edit().putBoolean("local_recommend", localRecommend)
            .apply()
        _recommendLiveData.postValue(localRecommend)
    }

/**
 * Seeded from the stored value when the file is initialized; later changes arrive only through the
 * setter above.
 */
private val _recommendLiveData = MutableLiveData<Boolean>(localRecommend)

val localRecommendLiveData: LiveData<Boolean> = _recommendLiveData

/**
 * A key that was never written reads as true, because the getter's default applies, not the false
 * initializer.
 */
var shouldShowMainTabCheckInAndGroupPosition3_11: Boolean = false
    get() = learnSp.getBoolean("should_show_main_tab_check_in_and_group_position3_11", true)
    set(value) {
        field = value
        learnSp.putBoolean("should_show_main_tab_check_in_and_group_position3_11", value)
    }

/**
 * Like the property above, this reads true until false is stored.
 */
var shouldShowUfoExtended: Boolean = false
    get() = learnSp.getBoolean("should_show_ufo_extended", true)
    set(value) {
        field = value
        learnSp.putBoolean("should_show_ufo_extended", value)
    }

/**
 * Three states: null when the key is absent, otherwise the stored flag; assigning null removes the
 * key, so later reads return null again.
 */
var shouldChooseNewSimpleCard: Boolean? = null
    get() = if (learnSp.preferences.contains("should_new_simple_card")) learnSp.getBoolean(
        "should_new_simple_card",
        false
    ) else null
    set(value) {
        field = value
        if (value != null) learnSp.putBoolean("should_new_simple_card", value) else learnSp.preferences.edit()
            .remove("should_new_simple_card").apply()
    }

var shouldShowMineTabGuide: Boolean = false
    get() = learnSp.getBoolean("should_show_mine_tab_guide", true)
    set(value) {
        field = value
        learnSp.putBoolean("should_show_mine_tab_guide", value)
    }

/**
 * Returns -1 when nothing has been stored; the edit block applies the change asynchronously rather
 * than committing it.
 */
var showSharedAwardTime: Long = -1L
    get() {
        return learnSp.preferences.getLong("show_shared_award_time", -1)
    }
    set(value) {
        field = value
        learnSp.preferences.edit {
            putLong("show_shared_award_time", value)
        }
    }

var shouldYoungModelGuideShow: Boolean = true
    get() = learnSp.getBoolean("shouldYoungModelGuideShow", true)
    set(value) {
        field = value
        learnSp.putBoolean("shouldYoungModelGuideShow", value)
    }


/**
 * Falls back to defaultSimpleCardIndex when nothing is stored.
 */
var newSimpleCardTabList: List<Int> = defaultSimpleCardIndex
    get() = learnSp.preferences.getIntListFromSharedPreferences(
        "new_simple_card_tab",
        defaultSimpleCardIndex
    )
    set(value) {
        field = value
        // Saves under the same key the getter reads, so an empty or missing list falls back as the
        // helper's getter decides.
        learnSp.preferences.saveIntListToSharedPreferences("new_simple_card_tab", value)
    }

/**
 * Defaults to the times value of DictationPlayTimesSetting.THIRD when nothing is stored.
 */
var dictationPlaySettingTimes: Int = DictationPlayTimesSetting.THIRD.times
    get() = learnSp.getInt(
        KEY_DICTATION_PLAY_SETTING_TIMES,
        DictationPlayTimesSetting.THIRD.times
    )
    set(value) {
        field = value
        learnSp.putInt(KEY_DICTATION_PLAY_SETTING_TIMES, value)
    }

/**
 * Stores and returns the mills value of the chosen DictationPlayDurationSetting, defaulting to
 * SECOND_3.
 */
var dictationPlaySettingInterval: Int = DictationPlayDurationSetting.SECOND_3.mills
    get() = learnSp.getInt(
        KEY_DICTATION_PLAY_SETTING_INTERVALS,
        DictationPlayDurationSetting.SECOND_3.mills
    )
    set(value) {
        field = value
        learnSp.putInt(KEY_DICTATION_PLAY_SETTING_INTERVALS, value)
    }


/**
 * The first read returns true and immediately stores false, so only that first access ever sees
 * true; reading it for any other purpose uses up the guide.
 */
val needShowDictationFirstGuide: Boolean
    get() {
        val ret = learnSp.getBoolean(KEY_DICTATION_SHOW_GUIDE, true)
        if (ret) {
            learnSp.putBoolean(KEY_DICTATION_SHOW_GUIDE, false)
        }
        return ret
    }


var isWordLearningSettingShowRedDot: Boolean = true
    get() {
        return learnSp.getBoolean(KEY_WORD_LEARNING_SETTING_SHOW_RED_DOT, true)
    }
    set(value) {
        field = value
        learnSp.putBoolean(KEY_WORD_LEARNING_SETTING_SHOW_RED_DOT, value)
    }

var isLearningTipsShowRedDot: Boolean = true
    get() {
        return learnSp.getBoolean(KEY_LEARNING_TIPS_RED_DOT, true)
    }
    set(value) {
        field = value
        learnSp.putBoolean(KEY_LEARNING_TIPS_RED_DOT, value)
    }

/**
 * The combined red dot stays on while either the word-setting dot or the tips dot is still
 * pending.
 */
val isLearningSettingsShowRedDot: Boolean
    get() {
        return isWordLearningSettingShowRedDot || isLearningTipsShowRedDot
    }

val shouldShowObleLinDialog: Boolean
    // 最多提示 3 次
    get() {
        // Stored counts 0, 1 and 2 each return true and are incremented; once the count reaches 3
        // every later read returns false without writing.
        val num = learnSp.getInt("snap_correct_dialog", 0)
        if (num < 3) {
            learnSp.putInt("snap_correct_dialog", num + 1)
            return true
        }
        return false
    }
