/*
 * Turns learning plans, unit exams, word exams and strengthen practice from the server into
 * ordered LearnInfo question lists for the teaching screens, and also supplies small helpers for
 * sounds, animations, meaning strings and spelling checks. The main path is
 * convertResponse2LearnInfo. It fills each word item with local dictionary data through
 * fillWithWords, then walks the plan's segments. For each segment it counts questions, skips
 * everything before a resume point, and passes each remaining step to addQuestion and
 * makeOutQuestionBy. Matching questions are built by convert2PrimaryLineToLineContentEntity,
 * createLineToLineContentEntity and convertTo. The object keeps no state, and all filter variables
 * live inside a single call.
 */
package com.zenritec.recite.ui.teaching

import android.text.TextUtils
import app.env.AppEnvironment
import app.learn.LearnInfo
import app.learn.LearnQuestion
import app.learn.LearnSession
import app.learn.LearningSegment
import app.learn.UnitExamState
import app.learn.WordExamState
import app.talbeto.WordItem
import question.Word
import app.wordbook.WordSearcher
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.cache.DataAccess
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.bean.primary.Meanings
import com.zenritec.recite.net.bean.primary.ReviewInfoResponse
import com.zenritec.recite.net.bean.primary.SegmentType
import com.zenritec.recite.net.bean.primary.Step
import com.zenritec.recite.net.bean.primary.StepType
import com.zenritec.recite.net.bean.primary.Strengthen
import com.zenritec.recite.net.bean.primary.UnitExamQuestion
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineContentEntity
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineEntity
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.NormalizerUtils
import com.tencent.bugly.crashreport.CrashReport
import java.util.LinkedList
import java.util.Locale
import kotlin.math.ceil

object PrimaryUtils {
    /**
     * Maps step types 1 through 11 to event names. Any other value, including the negative
     * unit-exam types and the 101+ strengthen types, returns an empty string.
     */
    fun getEventType(stepType: Int): String {
        when (stepType) {
            1 -> return "oral_word"
            2 -> return "oral_sentence"
            3 -> return "listen_choose_chinese"
            4 -> return "english_choose_chinese"
            5 -> return "phrase_practise"
            6 -> return "sentence_practise"
            7 -> return "chinese_choose_word"
            8 -> return "simple_write"
            9 -> return "write"
            10 -> return "exam"
            11 -> return "article_read"
        }
        return ""
    }

    /**
     * 获取正确答案的音效
     */
    fun getRightSound(isContainAnswer: Boolean): Int {
        // The wow sound plays when the answer is contained; otherwise the plain right-answer sound
        // is used.
        return if (isContainAnswer) {
            R.raw.sound_score_wow
        } else {
            R.raw.strengthen_answer_right
        }
    }

    /**
     * 获取正确答案的音效(音频短)
     */
    fun getRightSoundShort(isContainAnswer: Boolean): Int {
        return if (isContainAnswer) {
            R.raw.new_correct_pronunciation_wow
        } else {
            R.raw.strengthen_answer_right
        }
    }

    /**
     * 获取正确答案的lottie动画
     */
    fun getRightLottieAsset(isContainAnswer: Boolean): String {
        return if (isContainAnswer) {
            "lottie/primary/matching/wow.json"
        } else {
            "lottie/three_choose_one/three_choose_one.json"
        }
    }

    /**
     * Returns the image folder for the animation that getRightLottieAsset picks with the same
     * flag, so both calls must get the same value.
     */
    fun getRightLottieImageAsset(isContainAnswer: Boolean): String {
        return if (isContainAnswer) {
            "lottie/primary/matching/images"
        } else {
            "lottie/three_choose_one/images"
        }
    }

    /**
     * 支持的测试类型
     */
    fun isSupportType(stepType: Int): Boolean {
        // Accepts step types 1 to 10 (11 is excluded), the unit-exam types -3 to -1 made by
        // convertContentType2StepType, and the strengthen types 101 to 113. For example, 11 gives
        // false, 0 gives false and 113 gives false.
        return (1 <= stepType && stepType < 11) || (-3 <= stepType && stepType < 0) || (101 <= stepType && stepType < 114)
    }

    /**
     * 强化练习支持的测试类型
     */
    fun isStrengthenSupportType(stepType: Int): Boolean {
        // Strengthen.convert2LearnInfo uses this range to drop every question type outside 101 to
        // 113.
        return 101 <= stepType && stepType < 114
    }

    /**
     * 小学合并的题目
     */
    private fun convert2PrimaryLineToLineContentEntity(
        wordInfoList: List<WordInfo>?, reverseQuestion: Boolean
    ): ArrayList<PrimaryLineToLineContentEntity> {
        // Produces zero, one or two matching screens for one word list, so a long list is shown as
        // two shorter boards.
        val entityList = ArrayList<PrimaryLineToLineContentEntity>()
        wordInfoList?.let {
            // Up to 5 words stay in one group. Because the second sublist is then empty,
            // createLineToLineContentEntity returns null for it and only one entity is made.
            // Larger lists split with the extra word in the first half: 7 words give groups of 4
            // and 3, and 6 words give 3 and 3.
            val half = if (wordInfoList.size <= 5) {
                wordInfoList.size
            } else {
                if (wordInfoList.size % 2 == 0) {
                    wordInfoList.size / 2
                } else {
                    wordInfoList.size / 2 + 1
                }
            }
            createLineToLineContentEntity(ArrayList(wordInfoList.subList(0, half)),
                reverseQuestion)?.let {
                entityList.add(it)
            }

            // The second group gets the opposite reverseQuestion flag, so the two boards use
            // different right-side modes.
            createLineToLineContentEntity(
                ArrayList(wordInfoList.subList(half, wordInfoList.size)), !reverseQuestion
            )?.let {
                entityList.add(it)
            }
        }

        return entityList
    }

    private fun createLineToLineContentEntity(
        wordInfoList: List<WordInfo>,
        reverseQuestion: Boolean
    ): PrimaryLineToLineContentEntity? {
        // Returning null lets the caller skip an empty group rather than add a blank board.
        if (CollectionUtils.isEmpty(wordInfoList)) return null

        val entity = PrimaryLineToLineContentEntity()
        val leftList = ArrayList<PrimaryLineToLineEntity>()
        val rightList = ArrayList<PrimaryLineToLineEntity>()
        val size = wordInfoList.size
        // Each word gives a left entity with type 0 and a right entity whose type follows
        // reverseQuestion. convertTo as shown always returns an entity, so both lists end up with
        // one item per word.
        for (i in 0..<size) {
            val leftListEntity = convertTo(wordInfoList[i], false)
            val rightListEntity = convertTo(wordInfoList[i], reverseQuestion)

            if (leftListEntity != null) leftList.add(leftListEntity)

            if (rightListEntity != null) rightList.add(rightListEntity)
        }

        if (!(CollectionUtils.isEmpty(leftList) || CollectionUtils.isEmpty(
                rightList
            ))
        ) {
            // The two sides are shuffled separately so matching pairs don't sit on the same row.
            leftList.shuffle()
            rightList.shuffle()

            entity.left = leftList
            entity.right = rightList
        } else {
            return null
        }

        return entity
    }

    /**
     * Copies a WordInfo into one matching cell. Type 1 marks the reversed side, and url holds the
     * first picture's url or an empty string when there are no pictures.
     */
    fun convertTo(info: WordInfo, reverseQuestion: Boolean): PrimaryLineToLineEntity? {
        if (reverseQuestion) {
            // Only in debug builds, an exception report is posted when a reversed cell's word has
            // a picture list that is present but empty.
            if (info.wordPictures != null && info.wordPictures!!.size == 0 && AppEnvironment.isDebug()) {
                CrashReport.postCatchedException(
                    Throwable("matching question pics empty::" + info.word)
                )
            }
        }

        val entity = PrimaryLineToLineEntity()
        entity.itemId = info.itemId
        entity.word = info.word
        entity.type = if (reverseQuestion) 1 else 0
        entity.meaning = readMeaningStr(info.meanings)
        entity.meanings = info.meanings
        entity.url = if ((info.wordPictures?.size ?: 0) > 0) info.wordPictures!![0].url else ""
        entity.additional = info.additional

        return entity
    }

    /**
     * Builds the questions for one step and appends them to learnInfoList. Step 1 makes matching
     * boards from lastLearnWordList, which convertResponse2LearnInfo fills with the review items,
     * with the first board reversed. Steps 3, 4, 6, 7 and 9 make one question for the current
     * word. Step 8 makes matching boards from wordList (the learn items), not reversed. Step 10
     * makes one preview question. Any other step type adds nothing.
     */
    private fun makeOutQuestionBy(
        segment: LearningSegment,
        step: Step,
        currentWordInfo: WordInfo?,
        lastLearnWordList: List<WordInfo>?,
        wordList: List<WordInfo>?,
        learnInfoList: MutableList<LearnInfo>
    ) {
        when (step.stepType) {
            1 -> {
                lastLearnWordList?.takeIf { it.isNotEmpty() }?.let { last ->
                    convert2PrimaryLineToLineContentEntity(last, true).takeIf { it.isNotEmpty() }?.let { entityList ->
                        for (i in entityList.indices) {
                            // The second LearnQuestion argument is true only for the last board of
                            // the group, so the screen knows when the matching set ends.
                            learnInfoList.add(
                                LearnInfo(segment, step, LearnQuestion(entityList[i], i == entityList.size - 1))
                            )
                        }
                    }
                }
            }

            3, 4, 6, 7, 9 -> {

                // In segments that are not per-word, the caller passes null here, so these step
                // types add nothing there.
                currentWordInfo?.let {
                    learnInfoList.add(LearnInfo(segment, step, LearnQuestion(it)))
                }
            }

            8 -> {
                wordList?.takeIf { it.isNotEmpty() }?.let { last ->
                    convert2PrimaryLineToLineContentEntity(last, false).takeIf { it.isNotEmpty() }?.let { entityList ->
                        for (i in entityList.indices) {
                            learnInfoList.add(
                                LearnInfo(segment, step, LearnQuestion(entityList[i], i == entityList.size - 1))
                            )
                        }
                    }
                }
            }
            10 -> {
                if (!CollectionUtils.isEmpty(wordList)) {
                    // The preview lists only words not marked additional, in their original order.
                    val topList = ArrayList<WordInfo>()
                    wordList!!.forEach { item ->
                        if (!item.additional) {
                            topList.add(item)
                        }
                    }

                    val learnQuestion = LearnQuestion()
                    learnQuestion.previewList = topList
                    learnInfoList.add(LearnInfo(segment, step, learnQuestion))
                }
            }
        }
    }

    private fun addQuestion(
        segment: LearningSegment,
        step: Step,
        currentWordInfo: WordInfo?,
        lastLearnWordList: List<WordInfo>?,
        wordList: List<WordInfo>?,
        learnInfoList: MutableList<LearnInfo>
    ) {
        // Delegates unchanged, so the question building in makeOutQuestionBy is the one place to
        // change.
        makeOutQuestionBy(segment, step, currentWordInfo, lastLearnWordList, wordList, learnInfoList)
    }

    /**
     * Splits on ";" into one Meanings per piece. For example "a;b" gives two entries, and an empty
     * string gives one entry with empty text.
     */
    private fun splitToMeanings(meaningCn: String): List<Meanings> {
        val split = meaningCn.split(";")
        val meaningsList = ArrayList<Meanings>(split.size)
        for (meaning in split) {
            val temp = Meanings()
            temp.meaningCn = meaning
            meaningsList.add(temp)
        }

        return meaningsList
    }

    /**
     * Wraps each non-empty phonetic in brackets on its own line: ["a","b"] gives "[ a ]\n[ b ]".
     * An empty list gives an empty string, never null.
     */
    fun getPhoneticStr(list: List<String>): String? {
        return if (!list.isEmpty()) {
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(list[0])) {
                sb.append("[ ").append(list[0])
            }
            if (list.size > 1) {
                for (i in 1..<list.size) {
                    if (!TextUtils.isEmpty(list[i])) {
                        sb.append(" ]\n[ ").append(list[i])
                    }
                }
            }
            sb.append(" ]")
            sb.toString()
        } else {
            ""
        }
    }

    /**
     * When the plan is missing, shows a toast, starts a full data sync and closes the activity.
     * When isMissing is false, nothing happens.
     */
    fun onPlanMissing(context: BaseActivity, isMissing: Boolean) {
        if (isMissing) {
            ToastHelper.showSafely("\u627e\u4e0d\u5230\u76f8\u5e94\u8ba1\u5212")
            DataAccess.startFullSync()
            context.finish()
        }
    }

    /**
     * For each requested meaning id in order, finds the first parsed meaning with that id and
     * appends its word class and Chinese text, separated by ";". Ids with no match are skipped
     * silently.
     */
    fun readCharacterAndMeaningCn(meanings: List<Int>?, word: Word?): String {
        if (meanings == null || meanings.isEmpty() || word == null) {
            return ""
        } else {
            val parseMeanings = WordUtils.parseMeanings(word)
            val sb = java.lang.StringBuilder()
            for (m in meanings) {
                for (meaning in parseMeanings) {
                    if (meaning.id == m) {
                        if (sb.isNotEmpty()) {
                            sb.append(";")
                        }
                        sb.append(meaning.character)
                        sb.append(meaning.meaningCn)
                        break
                    }
                }
            }

            return sb.toString()
        }
    }

    /**
     * Same lookup as readCharacterAndMeaningCn but appends only the Chinese text, without the word
     * class.
     */
    fun readMeaningCn(meanings: List<Int>?, word: Word?): String {
        if (meanings == null || meanings.isEmpty() || word == null) {
            return ""
        } else {
            val parseMeanings = WordUtils.parseMeanings(word)
            val sb = java.lang.StringBuilder()
            for (m in meanings) {
                for (meaning in parseMeanings) {
                    if (meaning.id == m) {
                        if (sb.isNotEmpty()) {
                            sb.append(";")
                        }
                        sb.append(meaning.meaningCn)
                        break
                    }
                }
            }

            return sb.toString()
        }
    }

    /**
     * 取词义 将多个词义合并显示
     */
    fun readMeaningStr(meanings: List<Meanings>?): String {
        if (meanings == null || meanings.isEmpty()) {
            return ""
        }

        // Joins the meanings in list order with ";" between them, with no leading separator.
        val sb = StringBuilder()
        for (meaning in meanings) {
            if (sb.isNotEmpty()) {
                sb.append(";")
            }
            sb.append(meaning.meaningCn)
        }

        return sb.toString()
    }

    /**
     * 取词义 将多个带有词性的不同词义合并显示
     */
    fun readCharacterAndMeaningMergeStr(meanings: List<Meanings>?): String {
        if (meanings == null || meanings.isEmpty()) {
            return ""
        }

        // Groups meanings by word class so each class appears once with its meanings joined by
        // ";". Input [n. a, v. b, n. c] gives the pieces "n.a;c" and "v.b". They are joined in
        // HashMap iteration order, not input order.
        val map = HashMap<String?, String?>()
        for (meaning in meanings) {
            if (meaning != null) {
                if (map[meaning.character] != null) {
                    map[meaning.character ?: ""] = "${map[meaning.character]};${meaning.meaningCn}"
                } else {
                    map[meaning.character ?: ""] = meaning.meaningCn ?: ""
                }
            }
        }

        val sb = StringBuilder()
        for ((key, value) in map) {
            if (sb.isNotEmpty()) {
                sb.append(";")
            }
            sb.append(key)
            sb.append(value)
        }

        return sb.toString()
    }

    /**
     * Both strings are lowercased with Locale.ROOT, passed through NormalizerUtils, and reduced by
     * getLetter to ASCII letters and digits before comparing. As a result, "ice-cream" and "Ice
     * Cream" both reduce to "icecream" and compare equal.
     */
    fun spellCheckAnswer(input: String, answer: String): Boolean {
        return getLetter(
            NormalizerUtils.getNormalizer(input.lowercase(Locale.ROOT))
        ) == getLetter(
            NormalizerUtils.getNormalizer(answer.lowercase(Locale.ROOT))
        )
    }

    private fun getLetter(str: String): String {
        val sb = StringBuffer()
        for (i in 0..<str.length) {
            val c = str[i]
            // '{' follows 'z' and '[' follows 'Z', so these bounds cover a to z and A to Z, and
            // codes 48 to 57 are the digits 0 to 9. Every other character is dropped.
            if ('a' <= c && c < '{' || 'A' <= c && c < '[' || c.code in 48..<58) {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * 单元检测
     */
    fun UnitExamResponse.convert2LearnInfo(): LinkedList<LearnInfo> {
        // Wraps each exam question with the step from convertContentType2StepType. Questions whose
        // content type maps to 0 are dropped, so the result can be shorter than the list.
        val mLearnInfoList = LinkedList<LearnInfo>()
        list?.let {
            for (question in it) {
                val learnQuestion = LearnQuestion()
                learnQuestion.unitExamQuestion = question
                val step = convertContentType2StepType(question.contentType)
                if (step.stepType != 0) {
                    mLearnInfoList.add(LearnInfo(LearningSegment.UNIT_TESTING, step, learnQuestion))
                }
            }
        }

        return mLearnInfoList
    }

    fun UnitExamState.convert2LearnInfo(): LinkedList<LearnInfo> {
        // Does the same conversion as the UnitExamResponse version, but from a saved exam state,
        // so resumed exams get identical step types.
        val mLearnInfoList = LinkedList<LearnInfo>()
        questions?.let {
            for (question in it) {
                val learnQuestion = LearnQuestion()
                learnQuestion.unitExamQuestion = question
                val step = convertContentType2StepType(question.contentType)
                if (step.stepType != 0) {
                    mLearnInfoList.add(LearnInfo(LearningSegment.UNIT_TESTING, step, learnQuestion))
                }
            }
        }

        return mLearnInfoList
    }

    /**
     * @param contentType in [UnitExamQuestion]
     */
    private fun convertContentType2StepType(contentType: Int): Step {
        // Content types 1, 2 and 3 become step types -1, -2 and -3, which isSupportType accepts.
        // Any other content type becomes 0, which callers treat as unsupported.
        val step = Step()
        when (contentType) {
            1 -> {
                step.stepType = -1
            }

            2 -> {
                step.stepType = -2
            }

            3 -> {
                step.stepType = -3
            }

            else -> step.stepType = 0
        }

        return step
    }

    /**
     * 将服务器返回的匹配数据转换成客户端支持的数据
     */
    fun UnitExamResponse.convert2MatchingEntity(): PrimaryLineToLineContentEntity {
        // Both sides are built the same way, with type 0, the word, the raw meaning text and that
        // text split on ";". They differ only by their separate shuffles, and a null matchWords
        // gives two empty sides.
        val left = ArrayList<PrimaryLineToLineEntity>()
        val right = ArrayList<PrimaryLineToLineEntity>()
        matchWords?.forEach {
            //左侧数据
            val leftEntity = PrimaryLineToLineEntity()
            leftEntity.type = 0
            leftEntity.word = it.word

            leftEntity.meaning = it.meaningCn
            leftEntity.meanings = ArrayList<Meanings>().apply {
                it.meaningCn?.let { meaning ->
                    addAll(splitToMeanings(meaningCn = meaning))
                }
            }

            left.add(leftEntity)

            //右侧数据
            val rightEntity = PrimaryLineToLineEntity()
            rightEntity.type = 0
            rightEntity.word = it.word

            rightEntity.meaning = it.meaningCn
            rightEntity.meanings = ArrayList<Meanings>().apply {
                it.meaningCn?.let { meaning ->
                    addAll(splitToMeanings(meaningCn = meaning))
                }
            }

            right.add(rightEntity)
        }

        return PrimaryLineToLineContentEntity().apply {
            this.left = left.shuffled()
            this.right = right.shuffled()
        }
    }

    fun WordExamState.convert2LearnInfo(): LinkedList<LearnInfo> {
        // Every question is kept with no type check. Each one gets a fresh LearningSegment and a
        // Step made from its question type.
        val mLearnInfoList = LinkedList<LearnInfo>()
        questions?.let {
            for (question in it) {
                val learnQuestion = LearnQuestion().apply {
                    word = question
                }
                val step = Step(question.questionType)

                mLearnInfoList.add(LearnInfo(LearningSegment(), step, learnQuestion))
            }
        }

        return mLearnInfoList
    }

    fun Strengthen.convert2LearnInfo(): LinkedList<LearnInfo> {
        // Only questions whose type passes isStrengthenSupportType are added, all under the
        // strengthen practice segment.
        val mLearnInfoList = LinkedList<LearnInfo>()
        questions?.let {
            for (question in it) {
                val learnQuestion = LearnQuestion().apply {
                    word = question
                }
                val type = question.questionType
                val step = Step(type)
                if (isStrengthenSupportType(type)) {
                    mLearnInfoList.add(LearnInfo(LearningSegment.STRENGTHEN_PRACTICE, step, learnQuestion))
                }
            }
        }

        return mLearnInfoList
    }

    /**
     * currentWordId, filterSegmentType and filterStepType mark a resume point, where 0 or null
     * means no filtering. Everything before that point is counted into passedCount instead of
     * being built as questions, while totalQuestionCount always counts the whole plan.
     */
    fun convertResponse2LearnInfo(
        response: LearnInfoResponse,
        reviewResponse: ReviewInfoResponse,
        currentWordId: Long? = null,
        @SegmentType filterSegmentType: Int = 0,
        @StepType filterStepType: Int = 0
    ): LearnSession {
        val session = LearnSession()
        session.pattern = response.pattern
        session.learnItems = response.items
        session.reviewItems = reviewResponse.items

        // Words are filled before any question is built, so every WordInfo passed to
        // makeOutQuestionBy already carries its local Word.
        fillWithWords(session.learnItems)
        fillWithWords(session.reviewItems)

        session.segments = ArrayList()

        var totalQuestionCount = 0
        var passedQuestionCount = 0
        var segmentFilterType = filterSegmentType
        var stepFilterType = filterStepType // 是否已过滤到最后的StepType
        var currentWordIdForStepType: Long? = currentWordId
        // 这几类题目基于单词列表生成，不按单个单词过滤
        if (stepFilterType == 1
            || stepFilterType == 8
            || stepFilterType == 10
        ) {
            currentWordIdForStepType = null
        }
        val learnItems = session.learnItems
        // Additional words are left out of the per-word segments and of their question counts, but
        // not out of the list-based steps.
        val wordNotAdditional = if (learnItems != null) {
            ArrayList<WordInfo>().also { list ->
                for (item in learnItems) {
                    if (!item.additional) list.add(item)
                }
            }
        } else null
        val learnItemCount = wordNotAdditional?.size ?: 0 // 需要被学习的单词个数
        // Review questions are counted only when there is no segment filter or the filter is the
        // review segment type 1, and only when review items exist.
        val hasReviewItem =
            (segmentFilterType == 0 || segmentFilterType == 1)
                    && !CollectionUtils.isEmpty(session.reviewItems)
        response.pattern?.segments?.forEach { segment ->
            // fold
            val total = if (segment.segmentType == 2 || segment.segmentType == 4) {
                val totalForWords = learnItemCount * (segment.steps?.size ?: 0) // 单词个数 * (供1个单词学习的题目步骤个数) = 总体题目个数
                totalQuestionCount += totalForWords
                session.countMap[segment.segmentType] =
                    session.countMap[segment.segmentType]?.plus(totalForWords) ?: totalForWords
                totalForWords
            } else if (segment.segmentType == 5) {
                // Type 5 counts as one question and stores 1 under key 2 with put, replacing
                // whatever count a type 2 segment left there.
                session.countMap.put(2, 1)
                totalQuestionCount++
                1
            } else if (segment.segmentType == 1) {
                if (hasReviewItem) {
                    // Review boards are counted at five words each, rounded up, so 12 review items
                    // count as 3.
                    val totalForReviewWords = ceil((session.reviewItems?.size ?: 0) * 1.0f / 5).toInt()
                    totalQuestionCount += totalForReviewWords
                    session.countMap.put(segment.segmentType, totalForReviewWords)
                    totalForReviewWords
                } else 0
            } else {
                session.countMap.put(segment.segmentType, 1)
                totalQuestionCount++
                1
            }
            // filter
            if (segmentFilterType != 0 && segment.segmentType != segmentFilterType) {
                passedQuestionCount += total
                return@forEach
            }
            //add
            val mLearnSegment = LearningSegment()
            mLearnSegment.segmentType = segment.segmentType
            mLearnSegment.learnInfoList = ArrayList()
            var passedCount = 0
            // In per-word segments, each word before the one with currentWordIdForStepType is
            // skipped and all its steps count as passed.
            if (mLearnSegment.segmentType == 2 || mLearnSegment.segmentType == 4) {
                wordNotAdditional?.forEach { wordItem ->
                    var shouldIteration = true
                    if (currentWordIdForStepType != null) {
                        if (wordItem.itemId != currentWordIdForStepType) {
                            passedCount += segment.steps?.size ?: 0
                            shouldIteration = false
                        }
                    }

                    if (shouldIteration) {
                        segment.steps?.forEach { step ->
                            if (stepFilterType == 0) {
                                addQuestion(
                                    mLearnSegment,
                                    step,
                                    wordItem,
                                    session.reviewItems,
                                    session.learnItems,
                                    mLearnSegment.learnInfoList!!
                                )
                            } else {
                                // The step matching filterStepType is itself counted as passed and
                                // not built, so questions resume at the next step. For example,
                                // steps [3, 4, 7] with filter 4 pass 3 and 4 and build only 7.
                                if (stepFilterType == step.stepType) {
                                    stepFilterType = 0 // 已到达指定的stepType，接下来的的属性都不需要过滤了
                                }
                                passedCount++
                            }
                        }
                        // The word filter is dropped after the first word that is iterated. A step
                        // filter that hasn't matched yet keeps counting later steps as passed
                        // until one matches.
                        currentWordIdForStepType = null// 跳过已学习的单词(仅有第一个单词需要过滤)
                    }
                }
            } else {
                // Here the current word is null, so only the list-based step types 1, 8 and 10 can
                // produce questions in these segments.
                segment.steps?.forEach { step ->
                    if (stepFilterType == 0) {
                        addQuestion(
                            mLearnSegment,
                            step,
                            null,
                            session.reviewItems,
                            session.learnItems,
                            mLearnSegment.learnInfoList!!
                        )
                    } else {
                        if (stepFilterType == step.stepType) {
                            stepFilterType = 0 // 已到达指定的stepType，接下来的的属性都不需要过滤了
                        }
                        passedCount++
                    }
                }
            }
            passedQuestionCount += passedCount
            // A segment that produced no questions is left out of the session, but its passed and
            // total counts still apply.
            if (!CollectionUtils.isEmpty(mLearnSegment.learnInfoList)) {
                session.segments!!.add(mLearnSegment)
            }
            segmentFilterType = 0 // 已到达指定的SegmentType，接下来的的属性都不需要过滤了
        }

        // The screens can use passedCount and totalQuestionCount for progress, since passed covers
        // every skipped question counted above.
        session.passedCount = passedQuestionCount
        session.totalQuestionCount = totalQuestionCount

        return session
    }

    /**
     * Wraps one item in a list so it goes through the same lookup as fillWithWords.
     */
    fun <T : WordItem> fillWithWord(word: T) {
        fillWithWords(listOf(word))
    }

    /**
     * Looks up all word strings in one search. Each item then gets its match by exact word text,
     * or null when nothing was found. An empty or null list returns without searching.
     */
    fun <T : WordItem> fillWithWords(words: List<T>?) {
        if (CollectionUtils.isEmpty(words)) return

        val searchResult = WordSearcher.searchWordsWithFallback(WordUtils.getStrings(words!!))
        val wordSet = searchResult.first
        val wordMap: MutableMap<String?, Word?> = HashMap()
        for (w in wordSet) {
            // Keys are the found words' text, so if two results share a text, the later one
            // replaces the earlier.
            wordMap[w!!.word] = w
        }
        for (wordItem in words) {
            wordItem.saveLocalWord(wordMap[wordItem.str])
        }
    }
}
