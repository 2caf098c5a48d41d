/*
 * Loads the practice resources for one learning flow off the main thread, picks the resource
 * flagged as current, and builds the exercise cards shown for it, each with a "done/total"
 * progress label. loadLearnData runs loadResources on the io scheduler. loadResources reads the
 * system resources and the latest word-book resource, may move the current flag to the record
 * resource, and then calls prepareExercises. prepareExercises sets biBookText, runs updateProgress
 * to fill the nine progress fields, and then runs buildExerciseList, which reads those fields, so
 * updateProgress must come first. The results reach exerciseList, currentResource and
 * resourceLiveData on the main thread.
 */
package com.zenritec.recite.ui.learn.detail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.cache.GymPracticeLoader
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.constant.ConfigConstants
import app.lifecycle.AutoDisposeUtils
import io.reactivex.Observable
import list.item.BaseItem
import list.item.ExerciseItem
import list.item.ResourceItem
import com.zenritec.recite.base.rx.RxSchedulers
import app.plan.StudyPlanRepository
import app.db.word.GymSourceWordRepo
import app.wordbook.PracticeResource
import app.wordbook.WordBookRepository2

class GymViewModel : ViewModel() {
    /**
     * Set by updateProgress from the current resource and used by formatProgress as the
     * denominator of every label; a null resource leaves it unchanged.
     */
    var wordCount: Int = 0
    /**
     * Each progress field is null until the first load and "" when no label should show;
     * buildExerciseList copies a field onto its card only when it is non-empty.
     */
    var speakCnProgress: String? = null
    var listenCnChooseProgress: String? = null
    var fullSpellProgress: String? = null
    var kelinsProgress: String? = null
    var wordToCnChooseProgress: String? = null
    var cnToWordChooseProgress: String? = null
    var exampleSentenceProgress: String? = null
    var phraseGroupProgress: String? = null
    var combineSpellingProgress: String? = null

    @JvmField
    var resourceLiveData = MutableLiveData<List<PracticeResource>>()
    /**
     * Passed to every loader, DAO and repository call below, so every query is scoped to this
     * flow.
     */
    var learnFlow: Int = 32768

    /**
     * Written by prepareExercises on the io thread and read when the cards are built; a non-empty
     * value switches the sentence and phrase cards to their exam titles.
     */
    @Volatile
    @JvmField
    var biBookText: String = ""
    @JvmField
    var currentResource: PracticeResource? = null

    /**
     * Replaced, not mutated, by loadLearnData on the main thread once loading finishes.
     */
    var exerciseList: ArrayList<BaseItem> = ArrayList()
    /**
     * The loading dialog is shown on subscribe and hidden in doFinally. The subscription is
     * disposed with ctx's lifecycle. Any exception thrown inside loadResources, including database
     * errors, ends in the network-error toast.
     */
    fun loadLearnData(ctx: BaseActivity, needUpdateWordBook: Boolean, isFirstInitData: Boolean) {
        Observable.fromCallable { loadResources(isFirstInitData, needUpdateWordBook) }
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe { ctx.showLoadingDialog() }
                .doFinally { ctx.hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(ctx))
                .subscribe({ result ->
                    exerciseList = result.third
                    // result.first is -1 when no resource is current; otherwise it indexes
                    // result.second.
                    this.currentResource = if (result.first != -1) result.second[result.first] else null
                    resourceLiveData.value = result.second
                }, {
                    ToastHelper.showNetworkError()
                })
    }

    /**
     * Returns the index of the current resource in the combined list (or -1), the combined list,
     * and the exercise cards built for that resource.
     */
    private fun loadResources(isFirstInitData: Boolean, needUpdateWordBook: Boolean): Triple<Int, List<PracticeResource>, ArrayList<BaseItem>> {
        // On first entry the list comes from GymPracticeLoader. Otherwise it is read in stored
        // order, or left empty when the first active plan has a model-four belong type.
        // blockingFirst holds the io thread until the plan stream emits.
        val systemResourceList = if (isFirstInitData) {
            // 第一次进入
            GymPracticeLoader.loadGymList(learnFlow)
        } else {
            val firstStudyPlan = StudyPlanRepository.observeFirstActivePlan().blockingFirst()
            if (firstStudyPlan.isPresent && ConfigConstants.BelongTypes.isModelFour(firstStudyPlan.get().belong_type)) {
                emptyList<PracticeResource>()
            } else {
                GymPracticeResourceDaoProxy.readSystemResourceListByOrder(learnFlow)
            }
        }

        val proxy = GymPracticeResourceDaoProxy
        // The latest word-book resource has its words refreshed and is appended after all system
        // resources, so its index is always systemResourceList.size.
        val practiceResource = proxy.readLatestWordBookResource(learnFlow)
        practiceResource?.run {
            proxy.updateWords(this)
        }

        // Holds the index of the first resource with isCurrent == 1, scanning system resources
        // before the word book; it stays -1 when none is flagged.
        var indent = -1
        var index = 0
        val list = arrayListOf<PracticeResource>()
        list.addAll(systemResourceList)
        practiceResource?.run {
            list.add(this)
        }
        for (res in list) {
            if (res.isCurrent == 1) {
                indent = index
                break
            }
            index++
        }

        val current = if (indent >= 0) list[indent] else null
        if (current != null) {
            // When asked to update, the current resource is not the record, and the first system
            // resource is the record with words, the current flag moves to the record. The flow is
            // paused first and then both resources are rewritten. Example: [record(5 words), A, B
            // current] gives indent 2 before the swap and 0 after it.
            if (needUpdateWordBook && current.resourceId != "id_record" && !systemResourceList.isEmpty() && systemResourceList[0].resourceId == "id_record" && systemResourceList[0].wordCount > 0) {
                proxy.pauseResourceByLearnFlow(learnFlow)
                systemResourceList[0].isCurrent = 1
                current.isCurrent = 0
                proxy.insert(systemResourceList[0])
                proxy.insert(current)

                // The record is list[0] because the list begins with systemResourceList.
                indent = 0
            }
        }
        // Exercises are prepared here on the io thread, using the possibly swapped index.
        return Triple(indent, list, prepareExercises(if (indent >= 0) list[indent] else null))
    }

    /**
     * A belongType of 1 takes the level code of that word book. A resource id in SYSTEM_LIST takes
     * the level code of the book behind the current plan. Anything else leaves biBookText empty,
     * which builds the non-exam card titles.
     */
    fun prepareExercises(current: PracticeResource?): ArrayList<BaseItem> {
        // Cleared first so a level code from an earlier resource cannot carry over when neither
        // branch matches.
        biBookText = ""
        if (current?.belongType == 1) {
            val wordBook = WordBookRepository2.getWordBookById(current?.resourceId)
            biBookText = wordBook.levelCode
        } else if (current?.resourceId in GymPracticeResourceDaoProxy.SYSTEM_LIST) {
            // 判断是否系统内置资源
            val plan = StudyPlanRepository.findCurrentPlan(1)
            plan?.run {
                val wordBook = WordBookRepository2.getWordBookById(belong_id)
                biBookText = wordBook.levelCode
            }
        }
        updateProgress(current)
        return buildExerciseList(!TextUtils.isEmpty(biBookText))
    }

    /**
     * The denominator is always wordCount, not total, the number of type entries. Example with
     * wordCount 20 and total 15: a count of 15 gives "20/20" and a count of 7 gives "7/20".
     */
    fun formatProgress(total: Int, count: Int): String {
        return if (total > 0 && count == total) {
            "$wordCount/$wordCount"
        } else {
            "$count/$wordCount"
        }
    }

    /**
     * Cards come in a fixed order: an evaluate header with word and sentence practice (types 128
     * and 1024, no progress), a real-exam header with sentence and phrase cards, then a question
     * header with seven cards. Each exerciseType equals the bit that updateProgress counts for
     * that card.
     */
    fun buildExerciseList(hasBilingual: Boolean): ArrayList<BaseItem> {
        val list = ArrayList<BaseItem>()
        list.add(ResourceItem().apply {
            this.resourceId = R.drawable.gym_title_evaluate
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.icon_evaluate
            this.name = "单词陪练"
            this.des = "真人外教陪练"
            this.exerciseType = 128
        })
        //句子陪练入口
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.icon_evaluate_sentence
            this.name = "句子陪练"
            this.des = "真人外教陪练"
            this.exerciseType = 1024
        })

        list.add(ResourceItem().apply {
            resourceId = R.drawable.gym_title_real
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.ic_gym_old_exam
            // Title and description both follow hasBilingual, which is true only when a level code
            // was found.
            this.name = if (hasBilingual) "真题例句记单词" else "语境例句记单词"
            this.des = if (!hasBilingual) "场景训练" else "考试模拟"
            this.exerciseType = 64
            // Skipped when the label is empty, so the card keeps its own default progress.
            if (!TextUtils.isEmpty(exampleSentenceProgress)) {
                this.progress = exampleSentenceProgress
            }
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.icon_gym_old_exam_phrase
            this.name = if (hasBilingual) "真题词组记单词" else "实用词组记单词"
            this.des = if (!hasBilingual) "场景训练" else "考试模拟"
            this.exerciseType = 256
            if (!TextUtils.isEmpty(phraseGroupProgress)) {
                this.progress = phraseGroupProgress
            }
        })
        list.add(ResourceItem().apply {
            this.resourceId = R.drawable.gym_title_question
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.ic_gym_en_choose_cn
            this.name = "看单词选中文"
            this.des = "阅读写作"
            this.exerciseType = 2
            if (!TextUtils.isEmpty(wordToCnChooseProgress)) {
                this.progress = wordToCnChooseProgress
            }
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.ic_gym_cn_choose_en
            this.name = "看中文选单词"
            this.des = "阅读写作"
            this.exerciseType = 1
            if (!TextUtils.isEmpty(cnToWordChooseProgress)) {
                this.progress = cnToWordChooseProgress
            }
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.icon_gym_combine_spelling
            this.name = "组合拼写"
            this.des = "阅读写作"
            this.exerciseType = 512
            if (!TextUtils.isEmpty(combineSpellingProgress)) {
                this.progress = combineSpellingProgress
            }
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.ic_gym_spell
            this.name = "全拼默写"
            this.des = "阅读写作"
            this.exerciseType = 8
            if (!TextUtils.isEmpty(fullSpellProgress)) {
                this.progress = fullSpellProgress
            }
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.ic_gym_listen_choose_cn
            this.name = "听单词选中文"
            this.des = "听力训练"
            this.exerciseType = 16
            if (!TextUtils.isEmpty(listenCnChooseProgress)) {
                this.progress = listenCnChooseProgress
            }
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.ic_gym_kelins
            this.name = "柯林斯英义选单词"
            this.des = "阅读写作"
            this.exerciseType = 4
            if (!TextUtils.isEmpty(kelinsProgress)) {
                this.progress = kelinsProgress
            }
        })
        list.add(ExerciseItem().apply {
            this.imageRes = R.drawable.ic_gym_cn_speak_word
            this.name = "看中文说单词"
            this.des = "口语训练"
            this.exerciseType = 32
            if (!TextUtils.isEmpty(speakCnProgress)) {
                this.progress = speakCnProgress
            }
        })
        return list
    }

    /**
     * A null resource clears every label. Otherwise each entry from getExerciseTypes is treated as
     * a bit mask and counted once per bit set. Example: an entry of 3 counts toward both
     * cnToWordChoose (bit 1) and wordToCnChoose (bit 2).
     */
    fun updateProgress(current: PracticeResource?) {
        if (current == null) {
            speakCnProgress = ""
            listenCnChooseProgress = ""
            fullSpellProgress = ""
            kelinsProgress = ""
            wordToCnChooseProgress = ""
            cnToWordChooseProgress = ""
            exampleSentenceProgress = ""
            phraseGroupProgress = ""
            combineSpellingProgress = ""
            return
        }
        try {

            // Assigned before the query, so if the query throws, wordCount is already updated
            // while the labels keep their earlier strings.
            wordCount = current.wordCount
            val types: List<Int> = GymSourceWordRepo.getExerciseTypes(current.resourceId, current.belongType, learnFlow)
            val total = types.size
            // These locals shadow the fields of the same name; the fields are written through
            // this. below.
            var speakCnProgress = 0
            var listenCnChooseProgress = 0
            var fullSpellProgress = 0
            var kelinsProgress = 0
            var wordToCnChooseProgress = 0
            var cnToWordChooseProgress = 0
            var exampleSentenceProgress = 0
            var phraseGroupProgress = 0
            var combineSpellingProgress = 0

            for (type in types) {
                if ((type and 32) > 0) {
                    speakCnProgress++
                }
                if ((type and 16) > 0) {
                    listenCnChooseProgress++
                }
                if ((type and 8) > 0) {
                    fullSpellProgress++
                }
                if ((type and 4) > 0) {
                    kelinsProgress++
                }
                if ((type and 2) > 0) {
                    wordToCnChooseProgress++
                }
                if ((type and 1) > 0) {
                    cnToWordChooseProgress++
                }
                if ((type and 64) > 0) {
                    exampleSentenceProgress++
                }
                if ((type and 256) > 0) {
                    phraseGroupProgress++
                }
                if ((type and 512) > 0) {
                    combineSpellingProgress++
                }
            }
            // A label is shown only when at least one entry carries the bit and the resource has
            // words; otherwise it is set to "".
            this.speakCnProgress = if (speakCnProgress > 0 && wordCount > 0) {
                formatProgress(total, speakCnProgress)
            } else ""

            this.listenCnChooseProgress = if (listenCnChooseProgress > 0 && wordCount > 0) {
                formatProgress(total, listenCnChooseProgress)
            } else ""
            this.fullSpellProgress = if (fullSpellProgress > 0 && wordCount > 0) {
                formatProgress(total, fullSpellProgress)
            } else ""

            this.kelinsProgress = if (kelinsProgress > 0 && wordCount > 0) {
                formatProgress(total, kelinsProgress)
            } else ""

            this.wordToCnChooseProgress = if (wordToCnChooseProgress > 0 && wordCount > 0) {
                formatProgress(total, wordToCnChooseProgress)
            } else ""

            this.cnToWordChooseProgress = if (cnToWordChooseProgress > 0 && wordCount > 0) {
                formatProgress(total, cnToWordChooseProgress)
            } else ""

            this.exampleSentenceProgress = if (exampleSentenceProgress > 0 && wordCount > 0) {
                formatProgress(total, exampleSentenceProgress)
            } else ""

            this.phraseGroupProgress = if (phraseGroupProgress > 0 && wordCount > 0) {
                formatProgress(total, phraseGroupProgress)
            } else ""

            this.combineSpellingProgress = if (combineSpellingProgress > 0 && wordCount > 0) {
                formatProgress(total, combineSpellingProgress)
            } else ""
        } catch (e: Exception) {
            // A failure is only logged, and the caller still builds the cards from whatever labels
            // are stored.
            e.printStackTrace()
        }
    }
}
