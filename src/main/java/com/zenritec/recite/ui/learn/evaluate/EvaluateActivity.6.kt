package com.zenritec.recite.ui.learn.evaluate

import app.analytics.TrackingHelper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import audio.Mojo
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.dialog.EvaluateModeDialog
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.StringUtils
import dn.k0_2
import app.recite.event.ActionType
import app.recite.event.WordEvent
import menu.MenuItem
import app.navigation.ActivityLauncher
import permission2.PermissionHelper
import com.zenritec.recite.base.rx.RxSchedulers
import app.learn3.RASentenceItem
import speech.AiSpeechAudioResult
import app.welnorex.WelnoRexUploader
import app.text.filter.ExampleTextHelper
import java.util.LinkedList

/**
 * 语音评测页面
 */
class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {


    private var page = 0
    private var bookId: String? = null
    private var unitId: Int? = null
    private var sentenceList: List<RASentenceItem>? = null
    private val mList = LinkedList<LearnItem>()
    private var mCurrent: LearnItem? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mSnapHelper: PagerSnapHelper
    private var isRecording = false
    private var path: String? = null

    private var pageFrom: String? = ""

    /**
     * 上次的位置
     */
    private var mCurrentPosition = 0

    lateinit var evaluateResultController: EvaluateResultController

    private lateinit var viewModel: EvaluateViewModel
    private lateinit var binding: ActivityEvaluateBinding


    private val playRunnable: Runnable = Runnable {
        val snapHelper: PagerSnapHelper = mSnapHelper;
        val layoutManager: LinearLayoutManager = layoutManager
        val snapChild = snapHelper.findSnapView(layoutManager)
        if (snapChild != null) {
            val childCurrentPosition: Int = layoutManager.getPosition(snapChild);
            mCurrentPosition = childCurrentPosition;
            updateProgress(mCurrentPosition)
            // Position and progress always follow the snap, but audio starts only while resumed. A
            // run that lands after onPause therefore does not start playback.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                findPlayer2Play(mCurrentPosition, true)
            }
        }
    }


    override fun onPause() {
        // An active recording is finished before pausing, so it does not run on in the background.
        if (isRecording) {
            finishAudioRecording()
        }
        AliasanPlayer.pausePlay()
        super.onPause()
    }


    private fun readAudio(item: LearnItem?) {
        var url: String? = null
        if (item != null) {
            if (TextUtils.equals(
                    ExampleTextHelper.filterBLabel(item.content.toString()),
                    ExampleTextHelper.filterBLabel(item.exampleVideoResource.exampleEnLabeled)
                )
            ) {
                // When the item text matches the example text, ignoring b labels, the example
                // audio is preferred. A built word audio URL is used only if the example URL is
                // empty.
                if (item.exampleVideoResource.exampleAudioUrl.isNullOrEmpty()) {
                    url = WordUtils.buildWordAudioUrl(
                        item.word?.word,
                        ExampleTextHelper.filterBLabel(item.content.toString()),
                        item.type
                    )
                } else {
                    url = item.exampleVideoResource.exampleAudioUrl
                }
            } else {
                // On pages 8 and 9 the example audio is used even when the texts differ.
                url = if (page == 8 || page == 9) {
                    item.exampleVideoResource.exampleAudioUrl
                } else {
                    WordUtils.buildWordAudioUrl(
                        item.word?.word,
                        ExampleTextHelper.filterBLabel(item.content.toString()),
                        item.type
                    )
                }
            }
        }

        LogUtil.debug("url: $url")
        // Pages 8 and 9 also hand the URL to Mojo, with a ResponseCallback bound to this activity.
        if (page == 8 || page == 9) {
            Mojo.loadAudio(
                url,
                ResponseCallback(url, this@EvaluateActivity)
            )
        }

        // Playback always runs; a null item leaves url null here.
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(url)
    }

    private fun reportCurrent(
        progress: Int,
        text: String?,
        res: AiSpeechAudioResult?,
        isGym: Boolean
    ) {
        // With five items maxProgress is 4, so the last-item flag passed below is true at index 3.
        // With one item maxProgress is 1 and the flag is true at index 0.
        val maxProgress = if (mList.size > 1) mList.size - 1 else mList.size
        // progress counts from 1, so it maps to index progress - 1, clamped to 0 and to the last
        // item. An empty mList still leaves index at -1, so this needs at least one item.
        var index = if (progress > 0) progress - 1 else 0
        if (index >= mList.size) {
            index = mList.size - 1
        }
        if (isPrimaryGym()) {
            // Local copies let the null checks below smart-cast these mutable properties to
            // non-null.
            val bookId = this.bookId
            val unitId = this.unitId
            // Reading reports are sent only when the item has wordInfo and both course ids are
            // set.
            if (mList[index].wordInfo != null && bookId != null && unitId != null) {
                //带课程信息，可以上报阅读答案
                if (res == null) {
                    // Gym mode reports through the view model; otherwise the shared
                    // SubmitReadAnswerViewModel submits directly.
                    if (isGym) {
                        viewModel.reportReadAnswer(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.filterBLabel(mList[index].content.toString()),
                            index == maxProgress - 1
                        )
                    } else {
                        SubmitReadAnswerViewModel.submitReadAnswer(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.filterBLabel(mList[index].content.toString()),
                            index == maxProgress - 1
                        )
                    }
                } else {
                    if (isGym) {
                        viewModel.reportReadResult(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.filterBLabel(mList[index].content.toString()),
                            index == maxProgress - 1,
                            text?:"",
                            res
                        )
                    } else {
                        SubmitReadAnswerViewModel.submitReadAnswer(
                            if (page == 6) {
                                1
                            } else {
                                2
                            },
                            bookId,
                            unitId,
                            mList[index].wordInfo!!.itemId,
                            mList[index].word.word,
                            ExampleTextHelper.filterBLabel(mList[index].content.toString()),
                            index == maxProgress - 1,
                            text?:"",
                            res
                        )
                    }
                }
            }
        }
        if (res != null) {
            if (!isPrimaryGym()) {
                //上报日常学习中评测的情况
                if (res.result.overall > 0) {
                    if (mList[index].type == 0) {
                        //单词
                        WelnoRexUploader.uploadLog2(
                            WordEvent.generateNormalWord(
                                mList[index].word.word,
                                ActionType.ACTION_PRACTICE_ROOM_FOLLOW_UP_ON_WORDS.code
                            )
                        );
                    } else {

                        // Sentences are split into words, and each word is looked up off the main
                        // thread before it is logged. A null split logs nothing.
                        val wordList =
                            StringUtils.splitContent(mList[index].content.toString())
                        if (wordList != null) {
                            for (word in wordList) {
                                k0_2.fromCallable {
                                    toWordEntry(
                                        word
                                    )
                                }.compose(
                                    RxSchedulers.subscribeOnIo()
                                ).subscribe({ wordEntry ->
                                    onWordEntryNext(
                                        WordLookupCallback(word),
                                        wordEntry
                                    )
                                }) { throwable ->
                                    onWordEntryError(
                                        WordLookupHandler(word),
                                        throwable
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun resetState(reset: Boolean) {
        binding.llReadContainer.setBackgroundResource(R.drawable.bg_evaluate_unselect)
        // reset picks the "read again" label over the "start reading" one.
        binding.tvEvaluate.text = if (reset) "再读一遍" else "开始跟读"
        binding.ivEvaluate.setImageResource(R.drawable.read_icon_microphone)
        binding.tvEvaluate.setTextColor(ResourceUtils.getColor(R.color.color_19263A))
        // Re-enables the controls and restores full opacity.
        setButtonsEnabled(
            true,
            binding.wordEvaluateGuide,
            binding.wordList,
            binding.wordNext,
            binding.wordDetail,
            binding.collect,
            binding.settings
        )

        isRecording = false
        binding.ivEvaluateSpeaking.visibility = View.GONE
    }


    private fun setButtonsEnabled(isEnable: Boolean, vararg views: View) {
        for (view in views) {
            // Disabled views are dimmed to half opacity, not hidden.
            view.alpha = if (isEnable) 1f else 0.5f;
            view.isEnabled = isEnable
        }
    }

    /** 每条评测的客观评分设置  */
    private fun showEvaluate(item: LearnItem) {
        val rfControl = LearnResultItem()
        // The control item carries the recorded audio path. rf holds the evaluation of the user's
        // audio.
        rfControl.url = path
        rfControl.type = item.type
        rfControl.content = item.content
        rfControl.itemType = 0
        rfControl.word = item.word;
        rfControl.token = item.token
        //基于用户音频的评测结果
        val rf = LearnResultItem()
        //设置元素类型
        rf.itemType =
            if ((item.type == 0 && !WordCaptionsTextView.containsWhitespace(item.content))) 1 else 2
        //设置内容类型
        rf.type = item.type
        rf.content = item.content
        rf.word = item.word;
        rf.token = item.token
        evaluateResultController.addItems(true, rfControl, rf)
        if (page == 8) {
            // On page 8 the result pair is also kept on the sentence at the current position, with
            // its result list created on first use.
            val resultList = if (sentenceList?.get(mCurrentPosition)?.evalResultList == null) {
                ArrayList<LearnResultItem>().also {
                    sentenceList?.get(mCurrentPosition)?.evalResultList = it
                }
            } else {
                sentenceList?.get(mCurrentPosition)?.evalResultList
            }
            resultList?.add(rfControl)
            resultList?.add(rf)
        }
    }

    private fun showEvaluateResult() {
        EventLogger.logEvent("position", "unfold", "correctoracy_click")
        binding.tvWordEvaluateGuide.text = "再听一遍"
        binding.bottomContainer.setBackgroundResource(R.color.color_1f202d)
        binding.clRootView.setBackgroundResource(R.color.color_1f202d)
        // The result view is marked finished only on pages 8 and 9.
        evaluateResultController.isFinished =
            (page == 8 || page == 9)
        evaluateResultController.showAtPosition(mCurrentPosition, nextIsWord())
        // Pages 8 and 9 log the correction page event with pageFrom; other pages log whether the
        // item is a word or a sentence.
        if (page != 8 && page != 9) {
            val params = mapOf("page" to if (mCurrent?.type == 0) "word" else "sentence")
            TrackingHelper.uploadEventWithParams("gym_word_correctoracy_show", params)
        } else {
            TrackingHelper.trackEvent("correctionpage_show", "type", pageFrom)
        }
    }

    private fun showMoreWindow(view: View) {
        val window = CommonPopupWindow()
        val items = ArrayList<MenuItem>()
        items.add(MenuItem(R.drawable.pop_icon_model, "练习模式", { _ ->
            val params = mapOf("position" to "set")
            TrackingHelper.uploadEventWithParams("correctoracy_click", params)
            val dialog = EvaluateModeDialog()
            dialog.callback =
                object : EvaluateModeDialog.SelectCallback {
                    override fun onSelect(mode: Int) {
                        onModeSelected(this@EvaluateActivity, mode)
                    }
                }
            dialog.pageFrom = page
            dialog.show(supportFragmentManager)
        }))
        items.add(MenuItem(R.drawable.icon_feedback, "意见反馈", { _ ->
            val params = mapOf("position" to "feedback")
            TrackingHelper.uploadEventWithParams("correctoracy_click", params)
            ActivityLauncher.openTcFeedback(
                this@EvaluateActivity,
                3, 13
            )
        }))
        window.showMenuOfType(view, items, false, 1)
    }

    override fun onPermissionGranted(requestCode: Int) {
        // The flag is set for any granted request, but recording starts only for the recorder
        // request.
        activePermission = true;
        if (requestCode == REQ_RECORDER_PERM) {
            startAudioRecording()
        }
    }

    override fun onPermissionDenied(
        requestCode: Int,
        permissions: MutableList<String>,
        grantResults: IntArray
    ) {
    }

    companion object {
        private const val REQ_RECORDER_PERM = 1
    }
}
