/*
 * Turns server question data into ready-to-show questions and then into one question screen each,
 * plus small helpers that build answer, progress, tracking and speech-scoring payloads.
 * Wrong-question sets are flattened by `convert`. `prepare` parses each question's JSON `content`
 * according to `unitType` into a typed item, fills the per-option `OralOption` view state, sets
 * video preload fields and sets `questionFragmentType`. `createQuestionFragments` reads that
 * field, so `prepare` has to run on the list first, or every question falls through to the default
 * screen. All of these helpers change the given `Question` objects in place rather than copying
 * them.
 */
package com.zenritec.recite.course.question.entity

import app.analytics.TrackingHelper
import android.os.SystemClock
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.cache.VideoCacheManager
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.course.mistake.bean.WrongQuestionPart
import com.zenritec.recite.course.question.adapter.fakeim.FakeIM
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMEntity
import com.zenritec.recite.course.question.adapter.fakeim.STongTestState
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse.Question
import com.zenritec.recite.course.question.entity.followup.FollowUpAnswer
import com.zenritec.recite.course.question.entity.followup.KeyWord
import com.zenritec.recite.course.question.entity.followup.QuestionItemFollowUp
import com.zenritec.recite.course.question.entity.linetoline.LineToLineContentEntity
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.course.question.entity.mutiplechoice.answer.QuestionItemMultipleChoiceAnswer
import com.zenritec.recite.course.question.entity.videoclass.VideoExplicatedClass
import com.zenritec.recite.course.question.fragments.BaseQuestionViewModel
import com.zenritec.recite.course.question.fragments.common.FragmentAudioUpOptionDown
import com.zenritec.recite.course.question.fragments.common.FragmentVideoUpOptionDown
import com.zenritec.recite.course.question.fragments.followup.FragmentFollowUpVideoQuestion
import com.zenritec.recite.course.question.fragments.line.FragmentLineToLineQuestionRefactor
import com.zenritec.recite.course.question.fragments.word.FragmentWordUpDownQuestion
import com.zenritec.recite.course.question.fragments.word.FragmentWordVideoUpDownQuestion
import com.torlalin.enviornment.utils.GsonUtils
import eval.model.KeyPoint
import eval.model.ScoreRequest
import app.lesson.LessonNavigator

/*
 * Special for question
 * */

const val QUESTION_TYPE_SELECT = 300
/**
 * These codes are compared against `Question.unitType` in `getTypeString` and `getMainStr`.
 */
const val QUESTION_TYPE_LINE = 301
const val QUESTION_TYPE_FOLLOW_SPEAK = 302
const val QUESTION_TYPE_VIDEO_EXPLICATED = 303
const val QUESTION_TYPE_FACE_TO_FACE = 304

/**
 * 转换错题集得到的数据
 * */
fun WrongQuestionData.convert(): List<Question> {
    // Parts are added in `labelLists` order, so all of one label's questions stay together; an
    // empty `labelLists` gives an empty list.
    val questions = mutableListOf<Question>()
    for (part in labelLists) {
        questions.addAll(part.convert())
    }
    return questions
}

/**
 * 转换一个错题类型数据
 * */
fun WrongQuestionPart.convert(): List<Question> {
    val questions = mutableListOf<Question>()
    // The `map` is used for its side effect: it stamps each question with its lesson's name and
    // this part's `labelId` in place, then yields that lesson's question list so it can be
    // flattened below.
    val ls = lessonList.map {
        val qs = it.questions
        for (question in qs) {
            question.lessonName = it.lessonName
            question.labelId = labelId
        }
        it.questions
    }
    // Lists are appended in `lessonList` order, and within a lesson the server order is kept.
    for (l in ls) {
        questions.addAll(l)
    }
    return questions
}

/**
 * 创建答题时所用的带外层固定参数的实体
 * */
fun Question.answerParam(answer: String, answerScore: Int = 0, talkNum: Int = 0): QuestionAnswerParam {
    // The four ids are widened to `Long` for the request; when the caller omits them,
    // `answerScore` and `talkNum` default to 0.
    return QuestionAnswerParam(
        courseId.toLong(),
        lessonId.toLong(),
        partId.toLong(),
        unitId.toLong()
    ).apply {
        this.answer = answer
        this.answerScore = answerScore
        this.talkNum = talkNum
    }
}

/**
 * 评分动画的资源目录
 * */
const val scoreLottieBaseSrc = "lottie/face_to_face/score/"

/**
 * 视频缓存的key
 * */
fun Question.getVideoUrlKey(): String =
    "_video_oral_class_${pendingPreloadVideoUrl?.hashCode() ?: ""}"

/**
 * 优先取本地缓存的视频地址, 没有则用接口返回的地址
 * */
fun Question.getVideoUrlFromLocalOrAPi(): String? =
    VideoCacheManager.getInstance().getCachedPath("_video_oral_class_${pendingPreloadVideoUrl?.hashCode() ?: ""}")
        .takeUnless { it.isNullOrEmpty() } ?: pendingPreloadVideoUrl

/**
 * 是否显示音标
 * */
val QuestionItemMultipleChoice.showPhonetic: Boolean
    get() = selectType == QuestionChoiceType.WORD_VIDEO_TITLE_EN_OPTION_CN.choiceType

/**
 * The scaled `mark` decides `index` in the table below, and `index` is used as a position in
 * `ScoreType.values()`, so the `ScoreType` entries must stay in this order with at least five of
 * them. Integer division drops the half: score 21 gives 10 + 50 = 60, index 1; score 0 gives 50,
 * index 0; score 40 gives 70, index 2; score 100 gives 100, index 4. Scores above 100 go through
 * `else` to 4, and negative scores land in the first range.
 */
fun getScoreToAnimType(score: Int): Pair<String, Int?> {
    //将得分折算到50分以上的区间
    val mark = score / 2 + 50
    val index = when (mark) {
        in Int.MIN_VALUE until 60 -> 0
        in 60..69 -> 1
        in 70..84 -> 2
        in 85..94 -> 3
        in 95..100 -> 4
        else -> 4
    }
    val type = ScoreType.values()[index].type
    val fakeImMessageLevel = ScoreType.values()[index].fakeImMessageLevel
    return type to fakeImMessageLevel
}

/**
 * 创建各个实项题型, 看[QuestionFragmentType].
 * */
fun List<Question>.createQuestionFragments(): List<BaseVMFragment<out ViewBinding, out BaseQuestionViewModel>> {
    val contents: MutableList<BaseVMFragment<out ViewBinding, out BaseQuestionViewModel>> =
        mutableListOf()

    // The fragment at position i matches the question at position i. Only the fallback branch
    // passes the index through `newInstance`; the other branches use the no-argument constructors.
    for (i in 0 until size) {
        val fragment: BaseVMFragment<out ViewBinding, out BaseQuestionViewModel> = when (this[i].questionFragmentType) {
            //抽取出通用的听说模板

            QuestionFragmentType.FRAGMENT_WORD_UP_DOWN.fragmentType ->
                FragmentWordUpDownQuestion()
            QuestionFragmentType.FRAGMENT_WORD_VIDEO.fragmentType ->
                FragmentWordVideoUpDownQuestion()
            QuestionFragmentType.FRAGMENT_COMMON_AUDIO.fragmentType ->
                FragmentAudioUpOptionDown()
            QuestionFragmentType.FRAGMENT_COMMON_VIDEO.fragmentType ->
                FragmentVideoUpOptionDown()
            QuestionFragmentType.FRAGMENT_LINE_TO_LINE.fragmentType ->
                FragmentLineToLineQuestionRefactor()
            QuestionFragmentType.FRAGMENT_FOLLOWUP.fragmentType ->
                FragmentFollowUpVideoQuestion()
            else -> {
                FragmentWordUpDownQuestion.newInstance(i)
            }
        }

        contents.add(fragment)
    }
    return contents
}



/**
 * 单词视频听说测评
 * */
fun List<QuestionSet.QuestionItem>.createFragments(): List<BaseVMFragment<out ViewBinding, out BaseQuestionViewModel>> {
    val contents: MutableList<BaseVMFragment<out ViewBinding, out BaseQuestionViewModel>> = mutableListOf()

    // `questionType` codes 1–4 pick the screen, and any other code falls back to the word up/down
    // screen; every branch passes the list position as the index.
    for (i in 0 until size) {
        val fragment: BaseVMFragment<out ViewBinding, out BaseQuestionViewModel> = when (this[i].questionType) {
            1 -> FragmentWordUpDownQuestion.newInstance(i)
            2 -> FragmentWordVideoUpDownQuestion.newInstance(i)
            3 -> FragmentFollowUpVideoQuestion.newInstance(i)
            4 -> FragmentLineToLineQuestionRefactor.newInstance(i)
            else -> FragmentWordUpDownQuestion.newInstance(i)

        }
        contents.add(fragment)
    }
    return contents
}



/**
 * Mutates each item and its options in place and returns the same items. Only the last item gets
 * isLastQuestion = true.
 */
fun List<QuestionSet.QuestionItem>.convert() = mapIndexed { index, item ->
    item.apply {
        // The last-item check is made again for every option below, so the question and all of its
        // options agree on `isLastQuestion`.
        isLastQuestion = index == this@convert.size - 1
        questionIndex = index
        option?.forEachIndexed { i, option ->
            option.oralOption = OralOption().apply {
                optionIndex = i
                questionIndex = index
                isRightAnswer = option.rightAnswer
                isLastQuestion = index == this@convert.size - 1
                textUp = option.optionStr1
                textDown = option.optionStr2
                audioUrl = option.audioUrl
                textWordType = option.textWordType
                // Each option gets its question's video URL, so an option can play the clip
                // without a reference back to its item.
                videoUrl = item.questionVideoUrl
            }
        }
        option = option
    }
}

/**
 * Returns a new list that holds the same, now changed, question objects. `questionId` is replaced
 * with the list position, so any later code that looks questions up by `questionId` sees 0..size-1
 * and not the server ids.
 */
fun <T : Question> List<T>.prepare(): List<T> {
    val prepared = mutableListOf<T>()
    for ((index, question) in this.withIndex()) {
        question.isLastQuestion = index == this.size - 1
        question.questionIndex = index
        question.questionId = index.toLong()

        // Unit types that no branch handles are still added to the result, but no content is
        // parsed for them and no `questionFragmentType` is set.
        when (question.unitType) {
            QuestionType.MultipleChoice.contentType -> {
                //题型为选择题的情况修改视频播放地址

                question.itemMultipleChoice = GsonUtils.convert(
                    QuestionItemMultipleChoice::class.java,
                    question.content
                ).apply {

                    //答案
                    val selectedAnswer =
                        runCatching { Gson().fromJson(question.answer, QuestionItemMultipleChoiceAnswer::class.java) }.getOrNull()

                    // `selectedAnswer` is null when `answer` is missing or malformed JSON; then no
                    // option is marked as chosen and `countClick` is never called. A `selectType`
                    // that no branch below matches leaves `questionFragmentType` unset and gives
                    // no option an `oralOption`.
                    when (selectType) {
                        QuestionChoiceType.WORD_TITLE_CN.choiceType, //概念题, 上大文选下小文
                        QuestionChoiceType.WORD_TITLE_IMAGE.choiceType -> {//概念题, 上大文选下图

                            // Both text-title and image-title concept questions use the same word
                            // up/down screen; the options only differ in the content the server
                            // sends.
                            question.questionFragmentType =
                                QuestionFragmentType.FRAGMENT_WORD_UP_DOWN.fragmentType

                            options?.forEachIndexed { i, option ->
                                option.oralOption = OralOption().apply {

                                    optionIndex = i
                                    questionIndex = index

                                    isRightAnswer = option.rightAnswer()

                                    isLastQuestion = index == this@prepare.size - 1

                                    textUp = option.content

                                    textDown = option.translation

                                    audioUrl = option.audioUrl

                                    selectedAnswer?.run {
                                        // Every option runs countClick, not only the chosen one.
                                        // Only the option whose index equals answeredIndex gets
                                        // isChosen = true.
                                        isChosen = answeredIndex == optionIndex
                                        countClick()
                                    }
                                }
                            }
                        }
                        QuestionChoiceType.WORD_VIDEO_TITLE_EN_OPTION_CN.choiceType -> {
                            //概念题, 上小视频选下文
                            question.questionFragmentType =
                                QuestionFragmentType.FRAGMENT_WORD_VIDEO.fragmentType

                            // `isHasVideoUrl` is false for both a null and an empty URL, but the
                            // URL is still stored for preloading. `getVideoUrlKey` hashes whatever
                            // is stored here.
                            question.isHasVideoUrl = !videoUrl.isNullOrEmpty()
                            //单词类的提前自动预缓存
                            question.pendingPreloadVideoUrl = videoUrl

                            options?.forEachIndexed { i, option ->
                                option.oralOption = OralOption().apply {

                                    optionIndex = i
                                    questionIndex = index

                                    isRightAnswer = option.rightAnswer()

                                    isLastQuestion = index == this@prepare.size - 1

                                    textUp = option.content

                                    textDown = option.translation

                                    // In this branch `enText` takes the option's translation, the
                                    // same value as `textDown`.
                                    enText = option.translation

                                    audioUrl = option.audioUrl

                                    selectedAnswer?.run {
                                        isChosen = answeredIndex == optionIndex
                                        countClick()
                                    }
                                }
                            }
                        }
                        QuestionChoiceType.WORD_VIDEO_TITLE_NONE_OPTION_EN.choiceType -> {
                            //概念题, 上小视频选下文,下文是英文(模板等效于QuestionChoiceType.WORD_VIDEO_TITLE_EN_OPTION_CN)
                            question.isHasVideoUrl = !videoUrl.isNullOrEmpty()
                            //单词类的提前自动预缓存
                            question.pendingPreloadVideoUrl = videoUrl
                            question.questionFragmentType =
                                QuestionFragmentType.FRAGMENT_WORD_VIDEO.fragmentType

                            options?.forEachIndexed { i, option ->

                                option.oralOption = OralOption().apply {

                                    optionIndex = i
                                    questionIndex = index

                                    isRightAnswer = option.rightAnswer()

                                    isLastQuestion = index == this@prepare.size - 1

                                    textUp = option.content

                                    textDown = option.translation

                                    // Unlike the two neighbouring video branches, `enText` here is
                                    // the option's own content (`textUp`) and not its translation,
                                    // because in this layout the options are English.
                                    enText = textUp

                                    audioUrl = option.audioUrl

                                    selectedAnswer?.run {
                                        isChosen = answeredIndex == optionIndex
                                        countClick()
                                    }
                                }
                            }
                        }
                        QuestionChoiceType.WORD_VIDEO_TITLE_NONE_OPTION_CN.choiceType -> {
                            //概念题, 文字为选项, 小视频为题目
                            question.questionFragmentType =
                                QuestionFragmentType.FRAGMENT_WORD_VIDEO.fragmentType
                            question.isHasVideoUrl = !videoUrl.isNullOrEmpty()
                            //单词类的提前自动预缓存
                            question.pendingPreloadVideoUrl = videoUrl

                            options?.forEachIndexed { i, option ->
                                option.oralOption = OralOption().apply {

                                    optionIndex = i
                                    questionIndex = index

                                    isRightAnswer = option.rightAnswer()

                                    isLastQuestion = index == this@prepare.size - 1

                                    textUp = option.content

                                    textDown = option.translation

                                    enText = option.translation

                                    audioUrl = option.audioUrl

                                    selectedAnswer?.run {
                                        isChosen = answeredIndex == optionIndex
                                        countClick()
                                    }
                                }
                            }
                        }
                        // Audio-mode options only get `textUp`; `textDown`, `audioUrl` and the
                        // video flags stay at their `OralOption` defaults.
                        QuestionChoiceType.COMMON_TITLE_AUDIO.choiceType -> {
                            //通用模式 - 音频类型的选择
                            question.questionFragmentType =
                                QuestionFragmentType.FRAGMENT_COMMON_AUDIO.fragmentType

                            options?.forEachIndexed { i, option ->
                                option.oralOption = OralOption().apply {

                                    optionIndex = i
                                    questionIndex = index

                                    isRightAnswer = option.rightAnswer()

                                    isLastQuestion = index == this@prepare.size - 1

                                    textUp = option.content

                                    selectedAnswer?.run {
                                        isChosen = answeredIndex == optionIndex
                                        countClick()
                                    }
                                }
                            }
                        }
                        // Video-mode questions set the same preload fields as the word-video
                        // branches, but their options, like the audio mode's, carry only `textUp`.
                        QuestionChoiceType.COMMON_TITLE_VIDEO.choiceType -> {
                            //通用模式 - 视频类型的选择
                            question.questionFragmentType =
                                QuestionFragmentType.FRAGMENT_COMMON_VIDEO.fragmentType
                            question.isHasVideoUrl = !videoUrl.isNullOrEmpty()

                            question.pendingPreloadVideoUrl = videoUrl

                            options?.forEachIndexed { i, option ->
                                option.oralOption = OralOption().apply {

                                    optionIndex = i
                                    questionIndex = index

                                    isRightAnswer = option.rightAnswer()

                                    isLastQuestion = index == this@prepare.size - 1

                                    textUp = option.content

                                    selectedAnswer?.run {
                                        isChosen = answeredIndex == optionIndex
                                        countClick()
                                    }
                                }
                            }
                        }
                    }
                    options = options
                }
            }
            QuestionType.LINE_TO_LINE.contentType -> {
                // `answer` is read as a JSON array of left-column indexes that were answered
                // wrongly. For example, "[0,2]" marks left items 0 and 2. A malformed or missing
                // answer gives null, and then no item is marked wrong.
                val answers = runCatching { GsonBuilder().create().fromJson<ArrayList<Int>>(question.answer, object : TypeToken<ArrayList<Int>>() {}.type) }.getOrNull()

                //题型为连线对话题的情况修改答案
                question.itemLineToLineEntity =
                    GsonUtils.convert(LineToLineContentEntity::class.java, question.content)
                        ?.apply {
                            // `mapIndexed` with `apply` returns the same items, only flagged; a
                            // null `left` stays null.
                            left = left?.mapIndexed { index, it -> //判定左侧是否为错误项
                                it.apply {
                                    isWrongAnswered = answers?.contains(index) == true
                                }
                            }
                        }
                // The screen type is set even when `content` did not parse and
                // `itemLineToLineEntity` is null.
                question.questionFragmentType = QuestionFragmentType.FRAGMENT_LINE_TO_LINE.fragmentType
            }
            QuestionType.FOLLOWUP.contentType -> {
                //题型为跟读题的情况, 增加假聊天列表的数据
                val keyAnswer = runCatching { Gson().fromJson(question.answer, FollowUpAnswer::class.java) }.getOrNull()

                // Video presence and preloading come from the parsed follow-up item; if parsing
                // returns null, `isHasVideoUrl` is false and the preload URL is null.
                question.itemFollowUp =
                    GsonUtils.convert(QuestionItemFollowUp::class.java, question.content)
                question.isHasVideoUrl = !question.itemFollowUp?.videoUrl.isNullOrEmpty()
                question.pendingPreloadVideoUrl = question.itemFollowUp?.videoUrl

                //用已有的评测结果生成假聊天记录
                val fakeIMEntities = mutableListOf<FakeIMEntity>().apply {
                    // The rebuilt chat always has two entries in this order: a score card from the
                    // stored evaluation result, marked as succeeded and stamped with the current
                    // uptime, then the recorded audio. With no stored answer, the card gets a null
                    // result and the audio an empty URL.
                    add(
                        FakeIMEntity.createScoreCard(keyAnswer?.xunfeiResult,
                            question.itemFollowUp?.nonOpenAnswer ?: "",
                            STongTestState.SUCCEEDED.state,
                            SystemClock.uptimeMillis()
                        )
                    )

                    add(FakeIMEntity.createAudio(FakeIM.FakeIMAudioMsg(keyAnswer?.recorderUrl
                        ?: "")))
                }
                // When `itemFollowUp` is null the safe call skips this, and the list built above
                // is dropped.
                question.itemFollowUp?.fakeIMEntities = fakeIMEntities

                question.questionFragmentType =
                    QuestionFragmentType.FRAGMENT_FOLLOWUP.fragmentType

            }
            //VideoExplicatedClass
            QuestionType.VIDEO_EXPLICATED_CLASS.contentType -> {
                // This branch sets no `questionFragmentType`, so `createQuestionFragments` uses
                // its fallback screen for these questions. `isHasVideoUrl` is set to true without
                // checking the parsed URL.
                question.videoExplicatedClass = GsonUtils.convert(VideoExplicatedClass::class.java, question.content)
                question.isHasVideoUrl = true
                question.pendingPreloadVideoUrl = question.videoExplicatedClass?.videoUrl

            }
            else -> {

            }
        }
        // Every input question ends up in the result, in input order, whichever branch ran.
        prepared.add(question)
    }
    return prepared
}


/**
 * Gives a display label for the three handled unit types and an empty string for any other.
 */
fun Question.getTypeString(): String = when (unitType) {
    QUESTION_TYPE_SELECT -> {
        "选择题"
    }
    QUESTION_TYPE_LINE -> {
        "连线题"
    }
    QUESTION_TYPE_FOLLOW_SPEAK -> {
        "跟读题"
    }
    else -> ""
}

/**
 * A null `enText` for a choice or follow-up question becomes "" through the trailing elvis.
 */
fun Question.getMainStr(): String {
    return when (unitType) {
        QUESTION_TYPE_SELECT -> {
            itemMultipleChoice?.enText
        }
        QUESTION_TYPE_LINE -> {

            var leftS = ""
            // Needs `itemLineToLineEntity`, which `prepare` fills in; if it is null, the `!!`
            // throws. Left contents are joined with "、" and no separator is added after the last
            // one: "a", "b", "c" gives "a、b、c".
            itemLineToLineEntity!!.left?.forEachIndexed { index, it ->
                leftS += it.content
                leftS += if (index == itemLineToLineEntity!!.left!!.size -1) "" else "、"
            }
            "单词短语释义：${leftS}"
        }
        QUESTION_TYPE_FOLLOW_SPEAK -> {
            itemFollowUp?.enText
        }
        else -> ""
    } ?: ""
}

/**
 * 上报统计事件
 * @param [action] 当前统计的事件动作
 * @param [args] 成对的键值:
 * ```
 * args[0] -> key1, args[1] -> value1;
 * args[2] -> key2, args[3] -> value2;
 * ...
 * ```
 * */
fun Question.statisticsReport(action: String, vararg args: String) {
    // The four context keys go in first, so a pair in `args` that uses the same key overwrites
    // them.
    mutableMapOf<String, Any>().apply {
        this["partType"] = LessonNavigator.getInstance().currentPartType
        this["lessonId"] = lessonId
        this["unitId"] = unitId
        this["lessonLabel"] = LessonNavigator.getInstance().lessonLabel
        // Arguments are read as key/value pairs. With an odd count, the last key gets "" as its
        // value; for example ("mode", "video", "retry") sends mode=video and retry="".
        for (i in args.indices step 2) {
            this[args[i]] = args.getOrNull(i + 1) ?: ""
        }
    }.let { TrackingHelper.uploadEventWithParams(action, it) }
}

/**
 * 生成学习进度上报数据
 * @param [costTime] 学习时间
 * @param [partFinish] 这个part是否全部完成
 * */
fun Question.timeUpload(costTime: Int, partFinish: Boolean): PartProgressInfo {
    // The question's ids are widened to `Long`; `costTime` is passed through in whatever unit the
    // caller used.
    return PartProgressInfo().apply {
        this.costTime = costTime
        this.isPartFinish = partFinish
        this.partId = this@timeUpload.partId.toLong()
        this.courseId = this@timeUpload.courseId.toLong()
        this.lessonId = this@timeUpload.lessonId.toLong()
    }
}

fun List<KeyWord>.toOpenEvalRequest(): ScoreRequest {
    var standardStr = ""
    forEach { item ->
        standardStr += "${item.word} ${item.synonyms.joinToString(" ")}"
    }
    // The key points come from `toEvalKeyPoints`, which gives a non-null list for a non-null
    // receiver; the `?: emptyList()` only matters for a null result.
    return ScoreRequest(standardStr, this.toEvalKeyPoints() ?: emptyList(), 1.0)
}

fun List<KeyWord>?.toEvalKeyPoints(): List<KeyPoint>? {
    if (this == null) {
        return null
    }

    // Each keyword becomes one `KeyPoint` of the form word|synonym|…, with weight 1.0: word "big"
    // with synonyms ["large", "huge"] gives "big|large|huge".
    return map { keyWord ->
        "${keyWord.word}|${keyWord.synonyms.joinToString("|")}".let {
            KeyPoint(it, 1.0)//得分规则, 权重为1.0
        }
    }
}

fun QuestionItemFollowUp.toOpenEvalRequest(): ScoreRequest {
    var standardStr = ""
    // When `keywords` is null, the standard string stays empty and `toEvalKeyPoints` returns null,
    // so the request is sent with no key points.
    keywords?.forEach { item ->
        standardStr += "${item.word} ${item.synonyms.joinToString(" ")}"
    }
    return ScoreRequest(standardStr, keywords.toEvalKeyPoints() ?: emptyList(), 1.0)
}
