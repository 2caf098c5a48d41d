/*
 * Defines integer codes for study segment types, exercise step types, media types and data types,
 * plus an extension that copies a report unit into a UnitProgress. All codes are plain Int
 * constants, so the groups overlap: for example, 1 is a review segment, a matching step, a picture
 * media type and a media data type. Callers must therefore know which group a number belongs to.
 * Step codes fall in the ranges 0 to 10, -1 to -3, 101 to 113 and 201 to 210. Codes 201 to 210
 * carry the same names as ExerciseTypes 1 to 10, offset by 200.
 */
package app.word.model

import app.review.model.UnitProgress
import com.zenritec.recite.net.bean.primary.ReportStudyUnit

// Segment类型
const val SEGMENT_TYPE_INVALID = 0

/**
 * 复习
 */
const val SEGMENT_TYPE_REVIEW = 1


const val SEGMENT_TYPE_LEARN = 2

const val SEGMENT_TYPE_PRACTICE = 3

const val SEGMENT_TYPE_SPELL = 4

const val SEGMENT_TYPE_PREVIEW = 5

/**
 * 单元测试 typeId = 100000
 */
const val SEGMENT_TYPE_UNIT_TESTING = 100000

/**
 * Segment codes from 100000 upward form a band apart from the small ones, so adding a new code
 * there cannot collide with 0 to 5.
 */
const val SEGMENT_TYPE_STRENGTHEN = 100001


/**
 * 训练闯关
 */
const val SEGMENT_TYPE_GYM = 100002

/**
 * 小学训练闯关
 */
const val SEGMENT_TYPE_PRIMARY_GYM = 100003

/**
 * Step codes begin here, and 0 marks an invalid step, as segment code 0 does.
 */
const val STEP_TYPE_INVALID = 0

const val STEP_TYPE_MATCHING = 1

@Deprecated("和题型3合并")
const val STEP_TYPE_WATCH_WORD_VIDEO = 2

/**
 * 音卡（视频）
 * 观看单词视频视图
 */
const val STEP_TYPE_WATCH_WORD_VIDEO_WITH_PIC = 3

const val STEP_TYPE_READ_FOLLOW_WORD = 4

/**
 * 观看句子视频视图
 */
@Deprecated("和题型6合并")
const val STEP_TYPE_WATCH_SENTENCE_VIDEO = 5

/**
 * // 音卡(视频->练习
 */
const val STEP_SHOW_CARD = 7

/**
 * 词库识记 单元下栅格+图片选词
 */
const val STEP_TYPE_PRACTICE_MATCHING = 8

/**
 * 拼写
 */
const val STEP_TYPE_SPELL = 9


/**
 * 课前预习
 */
const val STEP_TYPE_PREVIEW = 10


/**
 * 专项突破的文本选词
 */
const val STEP_TYPE_UNIT_TESTING_TEXT = -1

/**
 * 专项突破的图片选词
 */
const val STEP_TYPE_UNIT_TESTING_PIC = -2

/**
 * 专项突破的语音选词
 */
const val STEP_TYPE_UNIT_TESTING_VOICE = -3

/**
 * 课后练习的的语境选词题，和练习的音卡(视频的语境选词合并)
 */
const val STEP_TYPE_SENTENCE_VIDEO_SELECT_WORD = 6


/**
 * 课后练习的图片选词
 */
const val STEP_TYPE_PIC_SELECT_WORD = 101

/**
 * 课后练习的语音选词
 */
const val STEP_TYPE_VOICE_SELECT_WORD = 102

const val STEP_TYPE_PIC_WORD_JUDGE = 103

const val STEP_TYPE_SENTENCE_COMBINING = 104

/**
 * 课后练习的语境选词
 */
const val STEP_TYPE_CONTEXT_SELECT = 105


/**
 * Codes 108 and 109 fill the gap between 107 and 110, which are declared further down; the 101 to
 * 113 band is spread across this file, so check it all before picking a new value.
 */
const val STEP_TYPE_PHRASE_SPELL = 108

const val STEP_TYPE_SENTENCE_SPELL = 109


/**
 * 小学词汇对战
 */
const val STEP_TYPE_WORD_SPARRING = 201


/**
 * 小学句子对战
 */
const val STEP_TYPE_SENTENCE_SPARRING = 202

/**
 * 小学听力选释义
 */
const val STEP_TYPE_VOICE_SELECT_INTERPRETATION = 203

/**
 * 小学英选中
 */
const val STEP_TYPE_ENGLISH_SELECT_INTERPRETATION = 204

/**
 * 小学词组操练
 */
const val STEP_TYPE_PHRASE_PRACTICE = 205


/**
 * 小学句子操练
 */
const val STEP_TYPE_SENTENCE_PRACTICE = 206


/**
 * 小学中选英
 */
const val STEP_TYPE_CHINESE_SELECT_WORD = 207


/**
 * 小学组合拼音
 */
const val STEP_TYPE_COMBINATION_PINYIN = 208


/**
 * 小学注音全文默写
 */
const val STEP_TYPE_SPELLED_ALL_DICTATION = 209


/**
 * 小学观音判真题
 */
const val STEP_TYPE_TRUE_QUESTION_DRILL = 210

/**
 * Media codes reuse 1 and 2, so they are only distinct within their own group.
 */
const val MEDIA_TYPE_PIC = 1
const val MEDIA_TYPE_VIDEO = 2


/**
 * Data type codes 1 to 5 are a group separate from media codes, although their values overlap.
 */
const val DATA_TYPE_MEDIA = 1

const val DATA_TYPE_SPELLING = 2

const val DATA_TYPE_TRANSFORM = 3
const val DATA_TYPE_ARTFUL_MNEMONICS = 4
const val DATA_TYPE_ASSOCIATE = 5


/**
 * 核心音节拼读
 */
const val STEP_TYPE_CORE_SYLLABLE_SPELL: Int = 106
/**
 * 核心音节发音
 */
const val STEP_TYPE_CORE_SYLLABLE_SPEAK: Int = 107
/**
 * 短语朗读
 */
const val STEP_TYPE_PHRASE_SPEAK: Int = 110
/**
 * 句子朗读
 */
const val STEP_TYPE_SENTENCE_SPEAK: Int = 111
/**
 * 短文填空
 */
const val STEP_TYPE_SHORT_ESSAY_COMPLETION: Int = 112
/**
 * 听音短文填空
 */
const val STEP_TYPE_TEXT_COMPLETION: Int = 113

/**
 * Builds a new UnitProgress field by field and returns it, leaving the receiver unchanged; any
 * UnitProgress field not assigned here keeps its default. A property added to ReportStudyUnit is
 * not carried over unless a line is added here.
 */
fun ReportStudyUnit.convert2SchoolUnit(): UnitProgress {
    val progress = UnitProgress()
    progress.unitId = this.unitId
    progress.unit = (this.unit)
    progress.title = (this.title)
    progress.module = this.module
    progress.finishTimes = this.finishTimes
    progress.learntCount = this.learntCount
    progress.examScore = this.examScore
    progress.wordCount = this.wordCount
    // The names differ on the two sides: existExam is stored in isExistExam.
    progress.isExistExam = (this.existExam)

    return progress

}
