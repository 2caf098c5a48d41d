/*
 * Runs one spelling exercise: the user sees a word's Chinese meaning and types the English word.
 * Whatever is typed is checked against learnInfo's word. A state field switches between input and
 * commit, and it decides whether the commit button and the editor action check the answer or
 * finish the question. finishQuestion reports a LearnResult through operate. A keyboard height
 * listener keeps the bottom bar above the soft keyboard. refreshPhonetic shows the phonetic for
 * the chosen accent and calls playVoice, which attaches a shared playback listener that animates
 * the play icon and detaches itself when playback ends.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.player3.PlaybackCallback

import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentChnSpellEng2Binding
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PracticeRoomActivity
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.KeyboardHeightProvider
import com.torlalin.enviornment.utils.KeyboardUtils
import com.torlalin.enviornment.utils.LogUtil

import kotlin.math.abs
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * 中文拼写英文，state
 * 1-输入；2-提交；
 */
class ChnSpellEngFragment2 : BaseLearningFragment() {
    /**
     * Set only in generateRootView; every handler below reads it, so any access before inflation
     * throws.
     */
    private lateinit var binding: FragmentChnSpellEng2Binding
    /**
     * Created and started in initView and stopped in onDestroyView; onConfigurationChanged clears
     * its initialized flag.
     */
    private lateinit var keyboardHelper: KeyboardHeightProvider
    private var keyboardShown = false
    /**
     * Taken from ivPlay's drawable when playback starts, and stopped on stop, completion or error.
     */
    private var voiceAnimation: AnimationDrawable? = null

    //2-美式发音；1-英式发音；
    private var accentMode = 2
    private var cursor = 0
    private var focusPending = false

    /**
     * Raised once per checkAnswer call, so after one wrong submission it is 2 and a later correct
     * answer no longer counts as first try.
     */
    private var attemptCount = 0
    /**
     * Set only in checkAnswer, and only when the first attempt is correct; it becomes the 1/0
     * score passed to LearnResult.addResult.
     */
    private var correctOnFirstTry = false
    /**
     * True while the wrong-answer tip is showing; the next edit keeps only the newly typed
     * characters and clears this flag.
     */
    private var hasError = false
    /**
     * Filled by onTextChanged with the insertion offset and inserted length, so afterTextChanged
     * can cut out only the new characters; both go back to 0 at the end of every afterTextChanged.
     */
    private var selectionStart = 0
    private var selectionLength = 0
    /**
     * Makes onResume call loadWord only on the first resume.
     */
    var isLoaded = false

    //界面状态
    //输入状态
    private val stateInput = 1
    //提交状态
    private val stateCommit = 2
    /**
     * Starts as input; a correct checkAnswer moves it to commit, and an edit that makes the text
     * incorrect moves it back.
     */
    private var state = stateInput

    private val keyboardListener = object : KeyboardHeightProvider.KeyboardListener {
        override fun onKeyboardChanged(keyboardHeightInPx: Double, softKey: Int, statusSoftKey: Int) {
            val layoutParams = binding.rlBottom.layoutParams as ConstraintLayout.LayoutParams
            // Example: keyboard 900 px, softKey 120, statusSoftKey 60 gives abs(720) = 720 px plus
            // 16 dp of margin; abs keeps the margin positive if the subtraction goes negative.
            val boardHeight =
                abs(keyboardHeightInPx - softKey - statusSoftKey).toInt() + ScreenUtils2.dp2px(16f)
            layoutParams.bottomMargin = boardHeight
            binding.rlBottom.layoutParams = layoutParams
            keyboardShown = true
            LogUtil.debug("screenHeight: $keyboardHeightInPx, height: $softKey, statusBarHeight: $statusSoftKey")
            LogUtil.debug("rlBottomBottomMargin: $boardHeight")
        }

        // Restores the 10 dp resting margin when the keyboard hides.
        override fun onKeyboardClosed() {
            val layoutParams = binding.rlBottom.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = ScreenUtils2.dp2px(10f)
            binding.rlBottom.layoutParams = layoutParams
            keyboardShown = false
        }
    }

    /**
     * One shared instance: playVoice adds it before each playback, and it removes itself on stop,
     * completion or error, so it is registered at most for the current clip.
     */
    private val playbackListener = object : PlaybackCallback {
        override fun onStart() {
            binding.ivPlay.setImageResource(R.drawable.gif_iv_sound_green2)
            // The sound resource must be an animation drawable for this cast to succeed.
            voiceAnimation = binding.ivPlay.drawable as AnimationDrawable
            voiceAnimation?.start()
        }

        override fun onStop() {
            voiceAnimation?.stop()
            binding.ivPlay.setImageResource(R.drawable.icon_eng_write_tip_default_light1)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onPause() {

        }

        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {

        }

        override fun onComplete() {
            voiceAnimation?.stop()
            binding.ivPlay.setImageResource(R.drawable.icon_eng_write_tip_default_light1)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onPrepared() {

        }

        override fun onError(code: Int, bundle: Bundle?) {
            voiceAnimation?.stop()
            binding.ivPlay.setImageResource(R.drawable.icon_eng_write_tip_default_light1)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }
    }

    override fun generateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewGroup {
        // attachToParent is false, so the caller attaches the returned root.
        binding = FragmentChnSpellEng2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Plays the raw resource id given as mode on the plain player, only when the auto-read setting
     * is on; any current plain playback is stopped first so the sounds don't overlap.
     */
    fun playAtIndex(mode: Int) {
        if (UserSettings.getInstance().isAutoReadMineOn) {
            TTSAudioPlayer.getPlainPlayer().stopIfPlaying()
            TTSAudioPlayer.getPlainPlayer().playRawResource(mode)
        }
    }

    /**
     * The focus request is posted so it runs after the view is laid out; a null word leaves focus
     * alone.
     */
    fun loadWord(word: WordInfo?) {
        cursor = 0
        if (word != null) {
            binding.etInput.post { binding.etInput.requestFocus() }
            focusPending = true
        }
    }

    override fun initView(view: Bundle?) {
        super.initView(view)
        // The keyboard height provider is built from the AppCompatActivity resolved from context.
        keyboardHelper = KeyboardHeightProvider(
            ViewUtils.getAppCompatActivity(
                context
            )
        )
        keyboardHelper.startListening(keyboardListener)
        //填写信息提示
        binding.ivInputTips.setOnClickListener {
            // The tip button clears any error state, empties the input, shows the word as a hint,
            // then shows the phonetic and plays the audio.
            if (binding.llChnSpellErrorTip.visibility == View.VISIBLE) {
                binding.llChnSpellErrorTip.visibility = View.GONE
                hasError = false
                binding.etInput.setTextColor(Color.parseColor("#19263A"))
            }
            // setText fires the text watcher, which clears the hint and hides the phonetic line,
            // so the hint and refreshPhonetic have to come after this call.
            binding.etInput.setText("", TextView.BufferType.EDITABLE)
            binding.etInput.hint = getWordText()
            refreshPhonetic()
        }
        //设置汉译
        binding.tvContentInterpretation.text =
            PrimaryUtils.readCharacterAndMeaningMergeStr(
                learnInfo?.question?.word?.meanings
            )
        //按钮置灰
        binding.btCommit.alpha = 0.3f
        //查看单词卡片
        binding.tvCard.setOnClickListener {
            // Only acts when hosted by PracticeRoomActivity: it hides the keyboard and reports the
            // question as finished, with toStudySimpleCard set.
            if (context is PracticeRoomActivity) {
                KeyboardUtils.hideKeyboard(binding.etInput)
                learnInfo?.let {
                    val result = LearnResult()
                    result.toStudySimpleCard = true
                    // segment and step must be non-null here, or the !! throws.
                    result.addResult(segment!!, step!!, it, if (correctOnFirstTry) 1 else 0, null, null)
                    operate?.doOnFinishQuestionClick(result, it, correctOnFirstTry, true)
                }
            }
        }
        // The same button checks the answer in input state and moves to the next item in commit
        // state.
        binding.btCommit.setOnClickListener {
            if (state == stateCommit) {
                finishQuestion()
            } else {
                checkAnswer()
            }
        }
        // Stays disabled and dimmed to 0.3 alpha until the text watcher sees input.
        binding.btCommit.isClickable = false
        //看发音控制
        binding.llVoiceTip.setOnClickListener { refreshPhonetic() }
        //2-美式发音；1-英式发音；
        binding.tvVoicePlayTip.setOnClickListener {
            // Flips between 2 and 1; refreshPhonetic then shows that accent's phonetic and plays
            // audio with it.
            if (accentMode == 2) {
                accentMode = 1
            } else {
                accentMode = 2
            }
            refreshPhonetic()
        }
        //播放音频
        binding.ivPlay.setOnClickListener { refreshPhonetic() }
        // Lets long input wrap over any number of lines instead of scrolling sideways.
        binding.etInput.setHorizontallyScrolling(false)
        binding.etInput.maxLines = Int.MAX_VALUE
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Records where the edit happened and how many characters were inserted, for use in
            // afterTextChanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                selectionStart = start
                selectionLength = count
            }

            override fun afterTextChanged(s: Editable?) {
                //提交后或出错时，只保留新输入的字符
                if (state == stateCommit || hasError) {
                    binding.etInput.removeTextChangedListener(this)
                    if (selectionLength > 0) {
                        // Example: the field holds "aple" and the user types "p" at index 1, so
                        // start = 1 and count = 1, and the field becomes "p".
                        val symbol =
                            s.toString().substring(selectionStart, selectionStart + selectionLength)
                        binding.etInput.setText(symbol)
                        binding.etInput.setSelection(symbol.length)
                    } else {
                        binding.etInput.setText("")
                    }
                    binding.etInput.addTextChangedListener(this)
                }
                if (hasError) {
                    binding.llChnSpellErrorTip.visibility = View.GONE
                    hasError = false
                }
                // Any edit in commit state that leaves the text incorrect returns to input: the
                // answer label is hidden, the edit field is shown, and the button text goes back
                // to submit.
                if (state == stateCommit && !isAnswerCorrect()) {
                    binding.ivInputTips.visibility = View.VISIBLE
                    state = stateInput
                    binding.tvInput.text = ""
                    binding.tvInput.visibility = View.GONE
                    binding.etInput.visibility = View.VISIBLE
                    binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
                    binding.etInput.requestFocus()
                    binding.btCommit.text = "提交"
                }
                // Empty text keeps the button usable only while the committed-answer label is
                // visible.
                if (s == null || TextUtils.isEmpty(s.toString()) || s.toString().length <= 0) {
                    if (binding.tvInput.visibility != View.VISIBLE) {
                        binding.btCommit.isClickable = false
                        binding.btCommit.alpha = 0.3f
                    } else {
                        binding.btCommit.isClickable = true
                        binding.btCommit.alpha = 1f
                    }
                } else {
                    binding.btCommit.isClickable = true
                    binding.btCommit.alpha = 1f
                }
                // Every edit hides the phonetic line, clears the hint and the answer color, and
                // hides the result animation.
                binding.llVoiceTip.visibility = View.VISIBLE
                binding.llVoicePlayTip.visibility = View.GONE
                binding.etInput.hint = ""
                selectionStart = 0
                selectionLength = 0
                binding.etInput.setTextColor(Color.parseColor("#19263A"))
                binding.lottieStudyResult.visibility = View.GONE
            }
        })
        // For editor action id 6, this follows the commit button's logic, but it checks only
        // non-empty text; other actions fall through unhandled.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 6) {
                if (state == stateCommit) {
                    finishQuestion()
                    return@setOnEditorActionListener true
                } else {
                    if (binding.etInput.text.toString().isNotEmpty()) {
                        checkAnswer()
                        return@setOnEditorActionListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Clears the keyboard helper's initialized flag after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        keyboardHelper.setInitialized(false)
    }

    /**
     * Both the keyboard listener and the playback listener touch binding, so they are detached
     * before the view goes away.
     */
    override fun onDestroyView() {
        keyboardHelper.stopListening()
        TTSAudioPlayer.getFocusPlayer().removeListener(playbackListener)
        super.onDestroyView()
    }

    /**
     * The word loads once, but the keyboard is shown on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            loadWord(learnInfo?.question?.word)
        }
        KeyboardUtils.showKeyboard(binding.etInput)
    }

    /**
     * 播放单词发音
     * 2-美式发音；1-英式发音；
     */
    fun playVoice() {
        // The word is passed for both word arguments; accentMode and the user's phonetic sex
        // setting pick the voice, and an empty URL plays nothing.
        val word = learnInfo?.word
        val phoneticUrl = WordUtils.buildPhoneticAudioUrl(
            word,
            word,
            0,
            accentMode,
            UserSettings.getInstance().phoneticSex
        )
        if (!TextUtils.isEmpty(phoneticUrl)) {
            // Stops the current focus playback before attaching the listener, so the stop event
            // goes to the previous listener state.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            val player = TTSAudioPlayer.getFocusPlayer()
            player.addListener(playbackListener)
            player.playUrlAllowOffline(phoneticUrl)
        }
    }


    /**
     * Compares the raw input with the lowercased word via spellCheckAnswer; a missing word is
     * compared as "".
     */
    fun isAnswerCorrect(): Boolean {
        val input = binding.etInput.text.toString()
        val correct = learnInfo?.word?.lowercase() ?: ""
        return PrimaryUtils.spellCheckAnswer(input, correct)
    }

    /**
     * Each call counts as one attempt, whether the answer is right or wrong.
     */
    fun checkAnswer() {
        attemptCount++
        if (isAnswerCorrect()) {
            binding.ivInputTips.visibility = View.GONE
            binding.btCommit.text = "继续"
            binding.tvInput.text = getWordText()
            binding.tvInput.visibility = View.VISIBLE
            // tvInput is made visible before this clear, so the watcher keeps the button enabled;
            // state is set to commit only after the clear, so the watcher does not strip or revert
            // anything.
            binding.etInput.setText("")
            binding.etInput.visibility = View.INVISIBLE
            state = stateCommit
            binding.etInput.setTextColor(Color.parseColor("#47CF7C"))
            if (attemptCount <= 1) {
                correctOnFirstTry = true
            }
            // The animation and sound play only on a first-try correct answer when answerManager's
            // count is at least 2, so getRightSound is always passed true here.
            if ((answerManager?.count ?: 0) >= 2 && correctOnFirstTry) {
                binding.lottieStudyResult.visibility = View.VISIBLE
                binding.lottieStudyResult.playAnimation()
                if (UserSettings.getInstance().isAutoReadMineOn) {
                    TTSAudioPlayer.getPlainPlayer().playRawResource(
                        PrimaryUtils.getRightSound(
                            (answerManager?.count
                                ?: 0) >= 2
                        )
                    )
                }
            }
        } else {
            // On a wrong answer, the error color and the correct word are shown and the button is
            // disabled until the next edit.
            binding.etInput.setTextColor(Color.parseColor("#FA645F"))
            binding.llChnSpellErrorTip.visibility = View.VISIBLE
            hasError = true
            binding.tvChnSpellErrorTip.text = getWordText()
            binding.btCommit.isClickable = false
            binding.btCommit.alpha = 0.3f
        }
        // Moves the cursor to the end and, in both outcomes, shows the phonetic and plays the
        // word.
        binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
        refreshPhonetic()
        binding.etInput.hint = ""
    }

    //点击继续下一个学习项
    fun finishQuestion() {
        // Reports a score of 1 if the word was correct on the first try, else 0; segment and step
        // must be non-null.
        learnInfo?.let {
            val result = LearnResult()
            result.addResult(segment!!, step!!, it, if (correctOnFirstTry) 1 else 0, null, null)
            operate?.doOnFinishQuestionClick(result, it, correctOnFirstTry, true)
        }
    }

    /**
     * Prefers the syllable form with "|" replaced by a middle dot, so "ap|ple" becomes "ap · ple";
     * otherwise it returns learnInfo's plain word, which may be null.
     */
    fun getWordText(): String? {
        var wordText = learnInfo?.word
        if (!TextUtils.isEmpty(learnInfo?.question?.word?.syllable)) {
            wordText = learnInfo?.question?.word?.syllable?.replace("|", " \u00B7 ")
        }
        return wordText
    }

    //2-美式发音；1-英式发音；
    fun refreshPhonetic() {
        // Swaps the voice tip for the play row, so the watcher and this method toggle the same two
        // views in opposite directions.
        var phonetic: String?
        binding.llVoiceTip.visibility = View.GONE
        binding.llVoicePlayTip.visibility = View.VISIBLE
        if (accentMode == 2) {
            binding.tvVoicePlayTip.text = "美"
            val phoneticList = learnInfo?.question?.word?.phoneticUs
            // Only the first phonetic entry is used; for example ["ˈæpl"] is shown as "[ˈæpl]" at
            // 16 dp with a -2 dp top margin, and an empty list shows the placeholder text at 14
            // dp.
            phonetic = if (!phoneticList.isNullOrEmpty()) {
                phoneticList[0]
            } else {
                ""
            }
            if (!TextUtils.isEmpty(phonetic)) {
                phonetic = "[$phonetic]"
                (binding.tvPhonetic.layoutParams as LinearLayout.LayoutParams).topMargin =
                    ScreenUtils2.dp2px(-2f)
                binding.tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            } else {
                (binding.tvPhonetic.layoutParams as LinearLayout.LayoutParams).topMargin =
                    ScreenUtils2.dp2px(0f)
                binding.tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                phonetic = "暂无美式音标"
            }
        } else {
            binding.tvVoicePlayTip.text = "英"
            val phoneticList = learnInfo?.question?.word?.phoneticGb
            // Same layout rules as the US branch, applied to the British phonetic list.
            phonetic = if (!phoneticList.isNullOrEmpty()) {
                phoneticList[0]
            } else {
                ""
            }
            if (!TextUtils.isEmpty(phonetic)) {
                phonetic = "[$phonetic]"
                (binding.tvPhonetic.layoutParams as LinearLayout.LayoutParams).topMargin =
                    ScreenUtils2.dp2px(-2f)
                binding.tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            } else {
                (binding.tvPhonetic.layoutParams as LinearLayout.LayoutParams).topMargin =
                    ScreenUtils2.dp2px(0f)
                binding.tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                phonetic = "暂无英式音标"
            }
        }
        binding.tvPhonetic.text = phonetic
        // Audio always follows the phonetic update, so every tip tap, accent toggle, play tap and
        // answer check plays the word.
        playVoice()
    }

}
