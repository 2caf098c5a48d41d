/*
 * Runs one spelling question: the stem view takes typed input, a tip button plays the word's audio
 * and shows a spelling hint, and an unknown button first reveals the word, then reports a miss on
 * a second press. Each outcome is packed into a LearnResult and handed to
 * operate?.doOnFinishQuestionClick. The canAnswer flag lets at most one typed answer through per
 * setup. The keyboard listener, registered in initView, moves the bottom bar and stem view above
 * the soft keyboard. The word is set up on the first onResume only, and onDestroyView removes
 * every listener that initView and the tip button attached.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.player3.PlaybackCallback
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentChnSpellEngBinding
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngStemView
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.KeyboardHeightProvider
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.rxbus.RxBus
import kotlin.math.abs

class ChnSpellEngFragment : BaseLearningFragment() {

    private lateinit var binding: FragmentChnSpellEngBinding
    /**
     * Set by the keyboard listener; startWriting reads it so it does not open a keyboard that is
     * already showing.
     */
    private var keyboardShown = false
    /**
     * True only after setupWord has bound a word; cleared by the first answer or by the unknown
     * button, so later answers are ignored.
     */
    private var canAnswer = false
    private var tipAnimation: AnimationDrawable? = null
    /**
     * Counts tip presses since the last setupWord; showSpellTip passes whether this is the first
     * press.
     */
    private var attemptCount = 0
    private lateinit var keyBoardHelper: KeyboardHeightProvider

    private var hasLoaded = false

    /**
     * Setting this back to false makes the next onResume run setupWord again.
     */
    var isLoaded: Boolean
        get() = hasLoaded
        set(isLoaded) {
            hasLoaded = isLoaded
        }

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        return FragmentChnSpellEngBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        RxBus.getDefault().register(this)
        // The helper is built from the hosting activity and must be stopped in onDestroyView,
        // which is done there.
        keyBoardHelper = KeyboardHeightProvider(ViewUtils.getAppCompatActivity(context))
        keyBoardHelper.startListening(keyBoardListener)

        val topSpace = ScreenUtils2.dp2px(50f)
        val statusBarHeight = ScreenUtils2.getStatusBarHeight(context)
        val params: ConstraintLayout.LayoutParams =
            binding.contaienr.layoutParams as ConstraintLayout.LayoutParams
        // Pushes content below the status bar, e.g. 50dp at density 2 gives 100px, plus a 48px
        // status bar gives a 148px top margin.
        params.topMargin = topSpace + statusBarHeight
        binding.engWriteStemView.setListener(object : ChnSpellEngStemView.Listener {
            override fun onAnswered(correct: Boolean) {
                // Drops answers that arrive after one was already accepted or after the word was
                // revealed.
                if (!canAnswer) {
                    return
                }
                canAnswer = false
                if (correct) {
                    // A correct answer makes the edit field unfocusable so no more typing reaches
                    // it.
                    binding.engWriteStemView.edit.isFocusable = false
                    playSound(R.raw.answer_right)
                }
                cancelPendingStart()
                binding.bottomContainer.visibility = View.GONE
                binding.spellTipView.visibility = View.GONE

                // If learnInfo is null the UI is already hidden but nothing is reported; a null
                // segment or step throws here.
                val result = learnInfo?:return
                val currentSegment = segment!!
                val currentStep = step!!
                val learnResult = LearnResult().apply {
                    // The score is 1 for correct and 0 otherwise.
                    addResult(currentSegment, currentStep, result, if (correct) 1 else 0, null, null)
                }
                operate?.doOnFinishQuestionClick(learnResult, result, correct, true)
            }

            override fun onInputChanged() {
                binding.spellTipView.visibility = View.GONE
            }
        })
    }

    private val keyBoardListener: KeyboardHeightProvider.KeyboardListener =
        object : KeyboardHeightProvider.KeyboardListener {
            override fun onKeyboardChanged(
                height: Double,
                statusBarHeight: Int,
                navigationBarHeight: Int
            ) {
                // Lift the bottom bar and the stem view above the keyboard
                val params: ConstraintLayout.LayoutParams =
                    binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams
                // The keyboard height without system bars, e.g. 900 - 60 - 120 = 720; abs keeps
                // the margin from going negative.
                val realHeight = abs(height - statusBarHeight - navigationBarHeight).toInt()
                params.bottomMargin = ScreenUtils2.dp2px(18f) + realHeight
                binding.bottomContainer.layoutParams = params
                val stemViewParams: ConstraintLayout.LayoutParams =
                    binding.engWriteStemView.layoutParams as ConstraintLayout.LayoutParams
                // The stem view ends above both the keyboard and the bar, using the bar's current
                // measured height; height 0 lets the constraints size it.
                stemViewParams.bottomMargin = realHeight + ScreenUtils2.dp2px(31f) + binding.bottomContainer.height
                stemViewParams.height = 0
                binding.engWriteStemView.layoutParams = stemViewParams
                keyboardShown = true
            }

            // Restores only the bar's base 18dp margin and clears the shown flag.
            override fun onKeyboardClosed() {
                val params: ConstraintLayout.LayoutParams =
                    binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams
                params.apply {
                    bottomMargin = ScreenUtils2.dp2px(18f)
                }
                binding.bottomContainer.layoutParams = params
                keyboardShown = false
            }
        }

    /**
     * First press reveals the correct word and blocks input, then rebinds the same button so a
     * second press reports the question as missed.
     */
    private fun onUnknownClick(v: View) {
        canAnswer = false
        binding.engWriteStemView.disableInput()
        cancelPendingStart()
        binding.engWriteStemView.showRightWord(true)
        binding.tvUnknown.setOnClickListener { v -> onRevealClick(v) }
    }

    private fun onTipClick(word: WordInfo, v: View?) {
        // The same word is passed for both text arguments; when no URL comes back, only the
        // written hint is shown.
        val url = WordUtils.buildWordAudioUrl(word.word, word.word, 0)
        if (!TextUtils.isEmpty(url)) {
            // Any playing audio is stopped before the listener is attached; the listener detaches
            // itself on complete, stop or error.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            val player = TTSAudioPlayer.getFocusPlayer()
            player.addListener(ttsListener)
            player.playUrlAllowOffline(url)
        }
        showSpellTip()
    }

    private val ttsListener: PlaybackCallback = object : PlaybackCallback {
        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {}
        override fun onComplete() {
            tipAnimation?.stop()
            binding.imgTip.setImageResource(R.drawable.icon_eng_write_tip_default_light)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onStart() {
            binding.imgTip.setImageResource(R.drawable.gif_spell_tip_speeching)
            // Assumes the speaking drawable is an AnimationDrawable; the cast throws otherwise.
            tipAnimation = binding.imgTip.drawable as AnimationDrawable
            tipAnimation?.start()
        }

        override fun onStop() {
            tipAnimation?.stop()
            binding.imgTip.setImageResource(R.drawable.icon_eng_write_tip_default_light)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onPrepared() {}
        override fun onPause() {}
        override fun onError(what: Int, extra: Bundle?) {
            tipAnimation?.stop()
            binding.imgTip.setImageResource(R.drawable.icon_eng_write_tip_default_light)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }
    }

    /**
     * Reports a score of 0 with correct set to false, the same path a wrong typed answer takes.
     */
    private fun onRevealClick(v: View?) {
        val info = learnInfo ?: return
        cancelPendingStart()
        val result = LearnResult()
        result.addResult(segment!!, step!!, info, 0, null, null)
        operate?.doOnFinishQuestionClick(result, info, false, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Converts the new screen height from dp to pixels so keyboard height is measured against
        // the current screen.
        keyBoardHelper.setFullHeight(ScreenUtils2.dp2px(newConfig.screenHeightDp.toFloat()))
    }

    override fun onDestroyView() {
        // Removes the pending start, the TTS listener, keyboard tracking and the bus registration
        // before the view goes away.
        binding.engWriteStemView.removeCallbacks(delayedStartRunnable)
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener)
        keyBoardHelper.stopListening()
        RxBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume binds the word; later resumes just reopen the keyboard.
        if (!hasLoaded) {
            hasLoaded = true
            setupWord(learnInfo?.question?.word)
        }
        binding.engWriteStemView.showKeyboard()
    }

    /**
     * Removed in cancelPendingStart and onDestroyView so it cannot open the keyboard after an
     * answer.
     */
    private val delayedStartRunnable = Runnable { startWriting() }

    private fun cancelPendingStart() {
        binding.engWriteStemView.removeCallbacks(delayedStartRunnable)
        binding.engWriteStemView.hideKeyboard()
    }

    private fun playSound(soundId: Int) {
        // The answer sound plays only when the user's auto-read setting is on.
        if (UserSettings.getInstance().isAutoReadMineOn) {
            TTSAudioPlayer.getPlainPlayer().stopIfPlaying()
            TTSAudioPlayer.getPlainPlayer().playRawResource(soundId)
        }
    }

    private fun setupWord(word: WordInfo?) {
        // Resets the tip counter even when the word is null; a null word leaves the view and
        // canAnswer untouched.
        attemptCount = 0
        if (word == null) {
            return
        }
        binding.engWriteStemView.enableInput()
        binding.engWriteStemView.setData(word)
        // Posting defers the focus request until the stem view has processed the new data.
        binding.engWriteStemView.post { focusWriteView() }
        canAnswer = true
        binding.tvTip.text = "提示"
        binding.tvUnknown.setOnClickListener { v -> onUnknownClick(v) }
        binding.bottomContainer.visibility = View.VISIBLE
        binding.tipContainer.setOnClickListener { v -> onTipClick(word, v) }
        canAnswer = true
    }

    private fun startWriting() {
        if (keyboardShown) {
            return
        }
        binding.engWriteStemView.showKeyboard()
    }

    private fun focusWriteView() {
        binding.engWriteStemView.requestFocus()
    }

    private fun showSpellTip() {
        ++attemptCount
        binding.spellTipView.visibility = View.VISIBLE
        // Only the first tip press since setup gets mustFirst as true.
        val mustFirst = attemptCount == 1

        val word = learnInfo?.question?.word
        binding.spellTipView.showWordInfoTip(mustFirst, word)
        binding.tvTip.text =
            if (attemptCount >= 1) "拼写提示" else "提示"
    }

}
