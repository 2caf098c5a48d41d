package com.zenritec.recite.ui.learn.evaluate

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import com.zenritec.recite.db.learn.word.BaseWord
import app.recite.model.WordMeanGroup
import app.wordbook.PracticeResource
import collect2.CollectManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene
import com.zenritec.recite.commonconfig.fusionrewards.url
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardEvaluateType
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ToastUtils
import com.torlalin.enviornment.utils.ClickUtils
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.StringUtils
import permission2.PermissionHelper
import java.util.HashMap
import java.util.LinkedList

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionCallback {
    private lateinit var binding: ActivityEvaluateBinding
    private var page: Int = 0
    private var pageFrom: String? = null
    private var pronunciationType: Int = -1

    private lateinit var evaluateResultController: EvaluateResultController
    private val mList = LinkedList<LearnItem>()
    private lateinit var evaluateAdapter: EvaluateAdapter
    private var mCurrent: LearnItem? = null
    private var isRecording: Boolean = false

    @Volatile
    private var resourceScopeBean: PracticeResource? = null

    private var bizType: Int = 0

    /**
     * Two meanings match when their English text is equal; an entry whose wordMean is null never
     * matches. TextUtils.equals treats two null meaningEn values as equal.
     */
    private fun isSameMeaning(wordMeanExample: WordMeanGroup, other: WordMeanGroup): Boolean {
        return other.wordMean != null && TextUtils.equals(
            other.wordMean.meaningEn,
            wordMeanExample.wordMean.meaningEn
        )
    }

    private fun onBackClick(view: View) {
        // Pages 8 and 9 report through TrackingHelper with pageFrom as the type; every other page
        // logs the shared correctoracy_click event.
        if (page == 8 || page == 9) {
            TrackingHelper.trackEvent("followalonapage_return_click", "type", pageFrom)
        } else {
            EventLogger.logEvent(
                "position", "back",
                "correctoracy_click"
            )
        }
        onBackPressed()
    }

    private fun onRecordClick(view: View) {
        // With nothing in the list there is no word to record, so the tap is ignored before the
        // fast-click check.
        if (evaluateAdapter.itemCount == 0) {
            return
        }
        if (ClickUtils.isFastClick()) {
            return
        }
        // The same button toggles recording. A tap while recording stops and scores the current
        // item; otherwise the VIP check for bizType runs before anything starts.
        if (isRecording) {
            EventLogger.logEvent("state", "1", "correctoracy_say_click")
            stopAndShowRecord(mCurrent)
        } else {
            checkSTVipValid(bizType)
        }
    }

    private fun onSearchListClick(view: View) {
        if (page == 8 || page == 9) {
            TrackingHelper.trackEvent("followalonapage_list_click", "type", pageFrom)
            showSentenceList()
        } else {
            EventLogger.logEvent(
                "position", "list",
                "correctoracy_click"
            )
            showWordList()
        }
    }

    private fun onCollectClick(view: View) {
        val params = HashMap<String, Any?>()
        params["position"] = "collect"
        TrackingHelper.uploadEventWithParams("correctoracy_click", params)
        // Without a current item the tap is tracked but nothing is toggled. The collected state is
        // read before the toggle and passed as its click source.
        mCurrent?.also { item ->
            val clickSource = binding.collect.getCollectedState()
            CollectManager.toggleCollect(this, binding.collect, clickSource, false, item.word)
        }
    }

    private fun onWordLearnClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        val isTap = mCurrent?.word is BaseWord
        EventLogger.logEvent(
            "position", "word",
            "correctoracy_click"
        )
        val word = mCurrent?.word as BaseWord
        var belongType = word.belong_type
        var scopeId = word.belong_id
        // A practice resource with belongType 1 replaces the word's own scope, so learning opens
        // inside that resource. A null resourceId becomes an empty scope id.
        if (resourceScopeBean?.belongType == 1) {
            scopeId = resourceScopeBean?.resourceId ?: ""
            belongType = 1
        }
        ActivityLauncher.openWordLearningBelong(
            this,
            word.word,
            scopeId,
            belongType,
            -1
        )
    }



    private fun onResultToggleClick(view: View) {
        // Results open only when they are hidden and non-empty. Every other case, including an
        // empty list, takes the hide branch.
        if (!evaluateResultController.isRecyclerVisible && !CollectionUtils.isEmpty(
                evaluateResultController.items
            )
        ) {
            // Playback is paused first so audio does not keep running behind the results view.
            findPlayer2Pause()
            showEvaluateResult()
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent(
                    "followalonapage_correctionrecord_click",
                    "type",
                    pageFrom
                )
            } else {
                TrackingHelper.uploadEvent3("followalonapage_correctionrecord_click")
            }
        }else {
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("correctionpage_relisten_click", "type", pageFrom)
            } else {
                EventLogger.logEvent(
                    "position", "pack",
                    "gym_word_correctoracy_click"
                )
            }
            hideEvaluateResult()
        }

    }


    private fun onAdapterChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var source = "ciyika_yujing"
        var url = ""
        // The purchase source depends on the page. Pages 1 and 2 also depend on pronunciationType,
        // and an unmatched type sends an empty source. The fallback here is "oral_countdown", not
        // the "oral_trial_ended" used by the buy buttons.
        if (view.id == R.id.layout_vip_countdown) {
            if (page == 0 || page == 6) {
                source = "gym_oral_word"
            } else if (page == 1) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else {
                    ""
                }
            } else if (page == 2) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_DEEP_DIVE.type) {
                    "ciyika_yujing"
                } else {
                    ""
                }
            } else if (page == 3) {
                source = "sujika_fayinzhidao"
            } else if (page == 4) {
                source = "sujika_lijujiuyin"
            } else if (page == 5 || page == 7) {
                source = "gym_oral_sentence"
            } else {
                source = "oral_countdown"
            }
            TrackingHelper.trackEvent("correctoracy_pay_tip_click", "new_source", source)
            url = LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html?business_source=" + source
            ActivityLauncher.openWebViewTitle(this, url, false)
            TrackingHelper.uploadEvent3("correctoracy_renewinfo_checkequip_click")
        } else if (view.id == R.id.cl_in_evaluate) {
            // The position is checked against mList first. A row in state 2 replays a tap on the
            // record container, but only when no recording is running.
            if (mList.size > position) {
                val state = evaluateResultController.getItemAt(position)
                if (state?.state == 2) {
                    if (!isRecording) {
                        binding.readContainer.performClick()
                    }
                }
            }
        }
        else if (view.id == R.id.bg_voice) {
            EventLogger.logEvent(
                "position", "play",
                "gym_word_correctoracy_click"
            )
            // Playback is refused during recording, with a toast saying a recording is in
            // progress.
            if (isRecording) {
                ToastUtils.showSafely("录音中，请稍后重试")
                return
            }
            val voice = view.findViewById<ImageView>(R.id.iv_self_voice)
            val state = evaluateResultController.getItemAt(position)
            if (state != null) {
                // Only rows in state 1 with a url have a recording to play. The focused TTS player
                // is stopped first so two sounds never overlap.
                if (state.state == 1) {
                    if (state.url != null) {
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                        TTSAudioPlayer.Holder.INSTANCE
                            .setPlaybackCallback(VoicePlaybackCallback(voice,this))
                        // Any failure from the audio service is only printed, so playback still
                        // goes ahead.
                        try {
                            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            audioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                                AudioManager.FLAG_PLAY_SOUND
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The url is read from the controller again at play time rather than taken
                        // from the state checked above.
                        TTSAudioPlayer.Holder.INSTANCE
                            .playFile(evaluateResultController.getItemAt(position)?.url)
                    }
                }
            }
        } else if (view.id == R.id.buy_vip_container || view.id == R.id.left_count_container) {
            // The fast-click guard keeps a double tap from opening the purchase page twice.
            if (ClickUtils.isFastClick()) {
                return
            }

            if (page == 0 || page == 6) {
                source = "gym_oral_word"
            } else if (page == 1) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else {
                    ""
                }
            } else if (page == 2) {
                source = if (pronunciationType == MeaningCardEvaluateType.REAL_PERSON_PRO.type) {
                    "ciyika_zrfayin"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_GUIDANCE.type) {
                    "ciyika_fayinzhidao"
                } else if (pronunciationType == MeaningCardEvaluateType.PRO_DEEP_DIVE.type) {
                    "ciyika_yujing"
                } else {
                    ""
                }
            } else if (page == 3) {
                source = "sujika_fayinzhidao"
            } else if (page == 4) {
                source = "sujika_lijujiuyin"
            } else if (page == 5 || page == 7) {
                source = "gym_oral_sentence"
            } else {
                source = "oral_trial_ended"
            }
            // The left-count button always links with oral_countdown, whatever the page. Tracking
            // below still reports the source derived from the page.
            var query = "?business_source=$source"
            if (view.id == R.id.left_count_container) {
                query = "?business_source=oral_countdown"
            }
            if (page == 8 || page == 9) {
                TrackingHelper.trackEvent("correctionpage_viplink_click", "type", pageFrom)
            } else {
                // Tracking is wrapped so an exception while building its parameters is logged and
                // never stops the purchase page from opening.
                try {
                    val params = HashMap<String, Any?>()
                    val item = evaluateResultController.items[position]
                    // For itemType 4 the type is reported as 0; other items report their remaining
                    // count, e.g. leftCount 3 gives type 3.
                    val index = if (item.itemType == 4)
                        0 else evaluateResultController.items[position].leftCount
                    params["type"] = index
                    params["page"] = when (page) {
                        1 -> "details"
                        2 -> "card"
                        else -> "gym"
                    }
                    params["source"] = if (item.type == 0) "word" else "sentence"
                    params["location"] = pageFrom
                    params["new_source"] = source
                    TrackingHelper.uploadEventWithParams("correctoracy_pay_tip_click", params)
                } catch (e: Exception) {
                    Log.e("TAG", "initView: ", e)
                }
            }
            val ds = adapter.getItem(position)
            // A free-trial-expired item carries its own purchase page.
            if (ds is LearnResultItem) {
               if  (ds.itemType == 4 && ds.freeExpiredResult != null){
                   url = ds.freeExpiredResult?.url ?: ""
               }
            }
            // When no item url was found, the default sale page is opened with the query built
            // above.
            ActivityLauncher.openWebViewTitle(
                this,
                if (StringUtils.isEmpty(url))   LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html" + query else url,
                false
            )

        } else if (view.id == R.id.blank) {
            hideEvaluateResult()
        } else if (view.id == R.id.tv_share_unlock) {
            val item = evaluateResultController.items[position]
            val attrs = HashMap<String, Any?>()
            // This uses the same type, page and source rules as the buy buttons, and adds the
            // fission button marker.
            attrs["type"] =
                if (item.itemType == 4) 0 else evaluateResultController.items[position].leftCount
            attrs["page"] = when (page) {
                1 -> "details"
                2 -> "card"
                else -> "gym"
            }
            attrs["source"] = if (item.type == 0) "word" else "sentence"
            attrs["location"] = pageFrom
            attrs["button"] = "fission"
            TrackingHelper.uploadEventWithParams("correctoracy_pay_tip_click", attrs)
            ActivityLauncher.openWebViewTitle(
                this,
                FusionRewardsScene.TTS_CORRECTION.url(),
                false
            )
        }
    }

    private fun onGuideVisibilityChanged(show: Boolean) {
        if (show) {
            setButtonsEnabled(true, binding.wordEvaluateGuide)
        } else {
            setButtonsEnabled(false, binding.wordEvaluateGuide)
        }
    }

    companion object

}
