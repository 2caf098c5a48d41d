/*
 * Binds evaluation list items (LearnItem) to a card that shows a word or sentence with caption
 * views, phonetic text, meaning and an inline player. The adapter holds page-wide state that its
 * single item provider reads on every bind: mode flags, the guide and resume positions, and a
 * pending audio URL. Each player view gets one PlayerController the first time it is bound. That
 * controller is cached in the view's tag -1 and registered with the shared VideoControllerManager,
 * while tag -2 is updated on every bind so the controller's listener always reads the item
 * currently shown. Recycled holders pause their controller.
 */
package com.zenritec.recite.ui.learn.adapter

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.learn.evaluate.EvaluateActivity
import com.zenritec.recite.ui.learn.evaluate.PlayerController
import com.zenritec.recite.ui.learn.evaluate.VideoControllerManager
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsWithGreenBgTextView2
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.video.PWPlayerView
import com.zenritec.recite.widget.video.PlayerControllerView
import com.torlalin.enviornment.utils.StringUtils
import app.player.PlayerProgressListener
import app.question.PlanWord

class EvaluateAdapter(
    data: MutableList<LearnItem>,
    val playerManager: VideoControllerManager
) : BaseProviderMultiAdapter<LearnItem>(data) {
    /**
     * Adapter position whose card shows the swipe guide; NO_POSITION shows it on no card. It is
     * assigned in init because it is declared without an initializer.
     */
    var guidePosition: Int
    /**
     * When true, the Chinese meaning comes from item.meaningCn, and whitespace in a word no longer
     * forces the plain phrase view.
     */
    var meaningCnMode = false
    /**
     * One-shot request: the card bound at this position starts playing, then the field goes back
     * to NO_POSITION so later rebinds do not restart it.
     */
    private var needResumePosition: Int
    fun setNeedResume(position: Int) {
        needResumePosition = position
    }

    /**
     * Read from settings once, when the adapter is built; only the value 2 is checked, to decide
     * whether a missing example is flagged.
     */
    var learnMode: Int = ReciteSettings.getInstance().evaluateMode360
    /**
     * Example audio URL of a "wordForRA" card that should show its placeholder text instead of
     * hiding it.
     */
    var pendingAudioUrl: String = ""

    init {
        addItemProvider(EvaluateItemProvider(this, 0, R.layout.layout_item_evaluate))
        guidePosition = NO_POSITION
        needResumePosition = NO_POSITION
    }

    /**
     * Pauses the controller cached in tag -1 so a card scrolled off screen stops playing; the null
     * check covers a view that has no controller.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val playerView = holder.getView<PWPlayerView>(R.id.evaluate_player)
        val pc = playerView.getTag(-1)
        if (null != pc) {
            (pc as PlayerController).pause()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): LearnItem {
        return data[position]
    }

    /**
     * Chooses the provider by LearnItem.itemType; the only provider registered in init answers to
     * type 0.
     */
    override fun getItemType(data: List<LearnItem>, position: Int): Int {
        return data[position].itemType
    }

    fun getRealPosition(position: Int): Int {
        return position
    }

    class EvaluateItemProvider(
        val adapter: EvaluateAdapter,
        private val viewType: Int,
        private val layoutResId: Int
    ) : BaseItemProvider<LearnItem>() {
        /**
         * Runs on every bind of a reused holder, so each branch sets the visibility of every view
         * it touches instead of relying on layout defaults.
         */
        override fun convert(helper: BaseViewHolder, item: LearnItem) {
            val dailyGuide = helper.getView<View>(R.id.daily_guide)
            val norsaRia: WordCaptionsTextView =
                helper.getView<WordCaptionsTextView>(R.id.word_caption)
            val norsaRiaWithGreenBg: WordCaptionsWithGreenBgTextView2 =
                helper.getView<WordCaptionsWithGreenBgTextView2>(R.id.word_caption_with_green_bg)
            val phoneticSymbol = helper.getView<TextView>(R.id.tv_phonetic_symbol)
            val meaningCn = helper.getView<TextView>(R.id.tv_meaning_cn)
            val tvPhrase = helper.getView<TextView>(R.id.tv_phrase)
            val sentence = helper.getView<TextView>(R.id.tv_sentence)
            val iconTogglePlay = helper.getView<ImageView>(R.id.icon_toggle_play)
            val videoMakingText = helper.getView<TextView>(R.id.video_making)
            val tvNoExmaple = helper.getView<TextView>(R.id.tv_no_exmaple)
            val shaderView = helper.getView<View>(R.id.view_shader)

            //判断是否无例句
            var noExample = false
            // Applies only in learn mode 2 to type-0 items: an example resource whose enData is
            // exactly empty marks the card as having no example, and a null resource leaves the
            // flag false.
            if (adapter.learnMode == 2 && item.type == 0 && item.word is PlanWord) {
                val planWord = item.word as PlanWord
                val wordExampleVideoResource = planWord.getWordExampleVideoResource()
                if ("" == wordExampleVideoResource?.enData) {
                    noExample = true
                }
            }
            tvNoExmaple.visibility = if (noExample) View.VISIBLE else View.GONE
            val playerView = helper.getView<PWPlayerView>(R.id.evaluate_player)
            // the item currently bound to this view is kept in the view's tag
            playerView.setTag(-2, item)
            // the player controller is kept in the view's tag
            if (null == playerView.getTag(-1)) {
                // The player controls and controller are built once per view and reused from tag
                // -1 on later binds; the listener captures this holder's views, which stay the
                // same for the holder's lifetime.
                val b = PlayerControllerView.Builder(playerView.context)
                b.setCoverHideDuration(400)
                b.setNeedDim(false)
                val controller = b.setShowLoadingAtOnce(false)
                    .setPlayStyle(2)
                    .build()
                playerView.setPlayController(controller)
                playerView.setShowNetToast(false)
                playerView.setEnableHw(false)
                val pc = PlayerController(playerView)
                pc.listener = object : PlayerProgressListener {
                    override fun onProgress(progress: Long, duration: Long) {
                        // Reads the item from tag -2 rather than a captured one, because this
                        // listener outlives the bind that created it.
                        val item = playerView.getTag(-2) as LearnItem
                        if (item.type == 0) {
                            // The entry-test syllable timing is used only when its URL is set and
                            // the timing exists; otherwise the default timing is used.
                            val syllableTimePoints = if (!TextUtils.isEmpty(item.exampleVideoResource.entryTestUrl)
                                && item.exampleVideoResource.syllableTimePoint != null
                            ) {
                                item.exampleVideoResource.syllableTimePoint
                            } else {
                                item.exampleVideoResource.defaultSyllableTimePoint
                            }
                            // Near the start (progress below 500, as after a replay) the caption
                            // is reset so it can animate again; the green-background caption
                            // resets only at exactly 0.
                            if (progress < 500) {
                                norsaRia.resetState()
                                norsaRia.setShouldAnimate(true)
                            }
                            if (progress == 0L) {
                                norsaRiaWithGreenBg.clearPlayingFlags()
                                norsaRiaWithGreenBg.cancelAnimator()
                                norsaRiaWithGreenBg.setShouldAnimate(true)
                            }

                            // Example: with syllableMiddleTs 800 and endTs 1500, progress 1000
                            // starts the forward animation and 1600 the backward one, while
                            // progress below 800 starts neither.
                            if (norsaRia.visibility == View.VISIBLE) {
                                if (progress > syllableTimePoints.endTs) {
                                    norsaRia.startBackwardAnimation()
                                } else if (progress > syllableTimePoints.syllableMiddleTs) {
                                    norsaRia.startForwardAnimation()
                                }
                            }
                        }

                        // While the activity is recording or showing a result, any progress tick
                        // pauses every managed player, so playback cannot run during it.
                        if (context is EvaluateActivity) {
                            if ((context as EvaluateActivity).recordingOrShowingResult()) {
                                adapter.playerManager.pauseAll(true)
                                return
                            }
                        }
                    }

                    override fun onState(state: Int) {
                        // Logs only for one fixed caption text and has no effect on playback.
                        if (TextUtils.equals("China", norsaRiaWithGreenBg.text)) {
                            Log.e("EvalDebug", "onPlayStateChanged::$state")
                        }

                        // States 4 and 5 reset both captions so the next playback animates from
                        // the start.
                        if (state == 4 || state == 5) {
                            if (TextUtils.equals("China", norsaRiaWithGreenBg.text)) {
                                Log.e("EvalDebug", "play state end reset")
                            }
                            norsaRia.resetState()
                            norsaRia.setShouldAnimate(true)

                            norsaRiaWithGreenBg.clearPlayingFlags()
                            norsaRiaWithGreenBg.cancelAnimator()
                            norsaRiaWithGreenBg.setShouldAnimate(true)
                        }

                        // The green-background caption highlights in state 1 and pauses in states
                        // 2, 3, 7 and 8; any other state leaves its animation as it is.
                        if (state == 1) {
                            if (norsaRiaWithGreenBg.visibility == View.VISIBLE) {
                                if (TextUtils.equals("China", norsaRiaWithGreenBg.text)) {
                                    Log
                                        .e(
                                            "EvalDebug",
                                            ("play state open" + norsaRiaWithGreenBg.text)
                                        )
                                }
                                norsaRiaWithGreenBg.startHighlightAnimation()
                                norsaRiaWithGreenBg.resumeAnimation()
                            }
                        } else if (state == 2 || state == 3 || state == 7 || state == 8) {
                            if (norsaRiaWithGreenBg.visibility == View.VISIBLE) {
                                norsaRiaWithGreenBg.pauseAnimation()
                            }
                        }

                        // The play icon is shown only in states 2 and 4, and only while the player
                        // is visible; every other state hides the icon and sets the pause image.
                        if (state == 2 || state == 4) {
                            iconTogglePlay.setImageResource(R.drawable.read_icon_play)
                            if (playerView.visibility == View.VISIBLE) {
                                iconTogglePlay.visibility = View.VISIBLE
                            }
                        } else {
                            iconTogglePlay.visibility = View.INVISIBLE
                            iconTogglePlay.setImageResource(R.drawable.read_icon_pause)
                        }
                    }
                }
                // Registering with the manager lets pauseAll, loadVideo and playController reach
                // this controller, and the state listener feeds onState above.
                adapter.playerManager.addController(pc)
                playerView.addPlayerStateListener(pc)
                playerView.setTag(-1, pc)
            }



            // Without a full syllable animation, the green caption is built from the syllable
            // parts and the full timeline; otherwise it is built from the animation data.
            if (item.exampleVideoResource.syllableAnimeFull == null) {
                norsaRiaWithGreenBg.setWordWithParts(
                    item.word.word,
                    item.exampleVideoResource.syllable,
                    item.exampleVideoResource.fullTimeline
                )
            } else {
                norsaRiaWithGreenBg.setSyllableWord(
                    item.word.word,
                    item.exampleVideoResource.syllableAnimeFull
                )
            }
            norsaRia.setWordAndSyllables(item.word.word, item.exampleVideoResource.syllable)
            val pc = playerView.getTag(-1) as PlayerController
            var hasVideo = false
            // Type 0 is a word card with video; any other type is a sentence card, which hides
            // both captions and the phonetic text and left-aligns the meaning.
            if (item.type == 0) {
                hasVideo = true
                // Empty words show as plain phrase text instead of an animated caption, and so
                // does any word containing whitespace unless meaningCn mode is on.
                if (item.word == null || TextUtils.isEmpty(item.word.word) || (!adapter.meaningCnMode && WordCaptionsTextView.containsWhitespace(
                        item.word.word
                    ))
                ) {
                    norsaRia.setShouldAnimate(false)
                    norsaRia.visibility = View.GONE

                    norsaRiaWithGreenBg.setShouldAnimate(false)
                    norsaRiaWithGreenBg.visibility = View.GONE

                    tvPhrase.visibility = View.VISIBLE
                    tvPhrase.text = item.word.word
                } else {
                    // The green caption is used when any of its timing sources or wordInfo exists;
                    // otherwise the other caption view is shown, so exactly one of the two is
                    // visible.
                    if(item.exampleVideoResource.fullTimeline != null
                        || item.exampleVideoResource.syllableAnimeFull != null
                        || item.wordInfo != null){
                        norsaRiaWithGreenBg.visibility = View.VISIBLE
                        norsaRiaWithGreenBg.clearPlayingFlags()
                        norsaRiaWithGreenBg.setShouldAnimate(true)

                        norsaRia.setShouldAnimate(false)
                        norsaRia.visibility = View.GONE
                    }else{
                        norsaRia.visibility = View.VISIBLE
                        norsaRia.setShouldAnimate(true)

                        norsaRiaWithGreenBg.setShouldAnimate(false)
                        norsaRiaWithGreenBg.visibility = View.GONE
                    }

                    tvPhrase.visibility = View.GONE
                }
                val bracketedPhoneticAlt = WordUtils.getBracketedPhoneticAlt(item.word)
                if (!TextUtils.isEmpty(bracketedPhoneticAlt)) {
                    phoneticSymbol.visibility = View.VISIBLE
                    phoneticSymbol.text = bracketedPhoneticAlt
                } else {
                    phoneticSymbol.visibility = View.GONE
                }
                if (!adapter.meaningCnMode) {
                    meaningCn.text = WordUtils.getMeaningCnPlain(item.word)
                } else {
                    meaningCn.text = if (null == item.meaningCn) "" else item.meaningCn
                }

                sentence.visibility = View.GONE
                meaningCn.gravity = Gravity.CENTER
            } else {
                phoneticSymbol.visibility = View.GONE

                norsaRia.setShouldAnimate(false)
                norsaRia.visibility = View.GONE

                norsaRiaWithGreenBg.setShouldAnimate(false)
                norsaRiaWithGreenBg.visibility = View.GONE

                tvPhrase.visibility = View.GONE
                sentence.text = if (null == item.content) "" else item.content

                sentence.visibility = View.VISIBLE
                meaningCn.gravity = Gravity.LEFT
                meaningCn.text = if (null == item.meaningCn) "" else item.meaningCn
            }
            // Word cards play the entry-test URL; other cards use the scene tip URL when
            // hasPlayUrl is true, the example audio for "wordForRA", and otherwise nothing.
            val url: String?
            if (item.type == 0) {
                url = item.exampleVideoResource.entryTestUrl
            } else {
                if(item.hasPlayUrl()){
                    url = item.exampleVideoResource.sceneTipUrl
                }else if ("wordForRA" == item.word.word) {
                    url = item.exampleVideoResource.exampleAudioUrl
                } else {
                    url = ""
                }
            }
            // The cover follows the same split: the word video cover for word cards, the example
            // video cover when hasPlayUrl is true, and otherwise empty.
            val cover: String?
            if (hasVideo) {
                cover = item.exampleVideoResource.wordVideoCover
            } else {
                if(item.hasPlayUrl()){
                    cover = item.exampleVideoResource.exampleVideoCover
                }else{
                    cover = ""
                }
            }
            // An empty URL hides the player and shows the placeholder text; otherwise the video is
            // loaded into this holder's controller.
            if (TextUtils.isEmpty(url)) {
                playerView.visibility = View.GONE
                iconTogglePlay.visibility = View.GONE
                videoMakingText.visibility = View.VISIBLE
            } else {
                videoMakingText.visibility = View.GONE
                iconTogglePlay.visibility = View.VISIBLE
                iconTogglePlay.setImageResource(R.drawable.read_icon_pause)
                playerView.visibility = View.VISIBLE
                adapter.playerManager.loadVideo(pc, url, cover)
            }
            // Runs after the URL block and overrides it: a "wordForRA" card never shows the
            // player, and it shows its placeholder text only while its audio URL equals
            // pendingAudioUrl.
            if ("wordForRA" == item.word.word) {
                playerView.visibility = View.GONE
                iconTogglePlay.visibility = View.GONE
                if (!StringUtils.isEmpty(adapter.pendingAudioUrl)) {
                    if (adapter.pendingAudioUrl == item.exampleVideoResource.exampleAudioUrl) {
                        videoMakingText.visibility = View.VISIBLE
                        videoMakingText.text = "- 音频制作中 -"
                    } else {
                        videoMakingText.visibility = View.GONE
                    }
                } else {
                    videoMakingText.visibility = View.GONE
                }
                shaderView.background = null
            }

            // Checked after visibility is final so a hidden player is never started; comparing
            // with helper.adapterPosition means only the requested card resumes.
            if (playerView.visibility == View.VISIBLE &&
                adapter.needResumePosition != NO_POSITION
                && adapter.needResumePosition == helper.adapterPosition
            ) {
                adapter.playerManager.playController(pc, true)
                adapter.needResumePosition = NO_POSITION
            }

            // The guide text depends on whether the next item in data is a word card or a
            // "wordForRA" card; the last item counts as having no next.
            if (adapter.guidePosition == helper.adapterPosition) {
                dailyGuide.visibility = View.VISIBLE
                val dailyGuideTxt = helper.getView<TextView>(R.id.daily_guide_txt)
                var next = ""
                val index = adapter.data.indexOf(item)
                val nextItem = adapter.data.getOrNull(index + 1)
                val hasNext =
                    (nextItem != null && nextItem.type == 0) || "wordForRA" == nextItem?.word?.word
                if (hasNext) {
                    next = "向上滑读下一个"
                } else {
                    next = "向上滑可跟读更多例句哦~"
                }
                dailyGuideTxt.text = next

            } else {
                dailyGuide.visibility = View.GONE
            }
        }

        override val itemViewType: Int
            get() = viewType

        override val layoutId: Int
            get() = layoutResId


    }

    companion object {
        const val NO_POSITION = -1
    }
}
