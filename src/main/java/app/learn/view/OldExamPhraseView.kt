/*
 * Shows an old-exam phrase question made of the English phrase, a hidden Chinese meaning and an
 * option list. setData binds a Question, wires taps to the phrase audio and applies the theme and
 * the mix-check mode. The option view's callbacks become QuestionStateImpl objects sent to
 * answerListener. The view registers on RxBus in initViews and unregisters on detach, and it locks
 * and unlocks option touch around the familiar-button flow.
 */
package app.learn.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torlalin.enviornment.rxbus.RxBus
import app.event.OnFlag
import app.navigation.NormalThemeListener
import app.recite.model.WordTagItem
import app.text.filter.ExampleTextHelper
import app.text2.TextSpanUtils
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutOldexamPhraseSelectMeaningBinding
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView.QuestionStateImpl
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.FamiliarBtn
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.ViewUtils
import app.question.Question
import view2.GestureHandler
import view2.SingleTapListener

class OldExamPhraseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WordWindowView(context, attrs, defStyleAttr), NormalThemeListener {

    /**
     * Stays null until initViews binds the layout, and every access goes through ?., so calls made
     * before that do nothing.
     */
    private var binding: LayoutOldexamPhraseSelectMeaningBinding? = null

    //当前问题
    private var currentQuestion: Question? = null

    override fun applyDarkTheme() {
        binding?.optionTextView?.applyDarkTheme()

        binding?.imgTts?.useDarkIcon()
        binding?.tvOldExamChn?.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80))
        binding?.tvOldExamEng?.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80))
    }

    override fun applyNormalTheme() {
        binding?.imgTts?.useLightIcon()
        binding?.tvOldExamChn?.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90))
        binding?.tvOldExamEng?.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90))
        binding?.optionTextView?.applyNormalTheme()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_oldexam_phrase_select_meaning
    }

    /**
     * Reloads the familiar button from the last question given to setData, or from null if none
     * has been given.
     */
    override fun onPrepareNext() {
        familiarBtn?.loadState(currentQuestion)
    }

    override fun initViews() {
        // Pairs with the unregister in onDetachedFromWindow. This registration is what lets
        // onChangeMixCheckModeEvent receive OnFlag events.
        RxBus.getDefault().register(this)
        binding =
            LayoutOldexamPhraseSelectMeaningBinding.bind(findViewById(R.id.old_exam_phrase_root))
        binding?.optionTextView?.setFromEntryTest(false)
        binding?.optionTextView?.hideCover()
        binding?.optionTextView?.setOptionSelectListener(object : OptionTextQuestionView.OptionSelectListener {
            // Each answer callback returns early when there is no listener and disables the
            // familiar button before reporting. Here a success submits the answer and a failure
            // ends it.
            override fun onContinue(success: Boolean, optionIndex: Int) {
                if (answerListener == null) {
                    return
                }
                if (familiarBtn != null) {
                    familiarBtn?.setEnabled(false)
                }

                val state = QuestionStateImpl(false, 65536, optionIndex)
                if (success) {
                    answerListener?.onAnswerSubmit(state)
                } else {
                    answerListener?.onAnswerEnd(state)
                }
            }

            // Reports the start with the attempt count and re-renders the English phrase with the
            // second flag false, not the true used in setData. It then hides the familiar button
            // and disposes the card's gesture subscription if one is held.
            override fun onProgress(answeredTimes: Int, optionIndex: Int) {
                val state = QuestionStateImpl(false, 65536, optionIndex)
                state.answeredTimes = answeredTimes
                answerListener?.onAnswerStart(state)

                currentQuestion?.run {
                    binding?.tvOldExamEng?.text = TextSpanUtils.htmlToSpannable(
                        getWordOldExamPhrase().enLabel,
                        false,
                        true,
                        ReciteSettings.getInstance().learnMode == 1
                    )
                }

                familiarBtn?.visibility = View.GONE

                if (cardViewModel.gestureDisposable != null) {
                    cardViewModel.gestureDisposable.dispose()
                }
            }

            override fun onFinish(isCorrect: Boolean, optionIndex: Int) {
                if (answerListener == null) {
                    return
                }
                if (familiarBtn != null) {
                    familiarBtn?.setEnabled(false)
                }

                // Unlike onContinue, this passes the correctness into the state and always reports
                // through onAnswerEnd.
                val state = QuestionStateImpl(isCorrect, 65536, optionIndex)
                answerListener?.onAnswerEnd(state)
            }

            override fun onRightAnswer(optionIndex: Int) {
                if (answerListener == null) {
                    return
                }
                if (familiarBtn != null) {
                    familiarBtn?.setEnabled(false)
                }

                // Uses the two-argument constructor, which takes no option index.
                val state = QuestionStateImpl(65536, true)
                answerListener?.onAnswerEnd(state)
            }
        })

        // Reveals tvOldExamChn, which setData hides for each new question.
        binding?.optionTextView?.setShowMeaningClickListener {
            showChineseMeaning(
                it
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }

    override fun setData(question: Question?) {
        if (question == null) {
            return
        }

        this.currentQuestion = question

        val word = question.getWordOldExamPhrase()

        // The view, its container and the TTS icon share one tap listener that plays the phrase;
        // the English text gets textListener instead.
        val onTapListener = SingleTapListener { v -> playSound(word, v) }

        GestureHandler.attach(this, onTapListener, doubleClickListener)

        GestureHandler.attach(
            binding?.llOldExamContainer,
            onTapListener,
            doubleClickListener
        )

        binding?.tvOldExamEng?.setOnTouchListener(textListener)

        GestureHandler.attach(binding?.imgTts, onTapListener, doubleClickListener)

        binding?.tvOldExamChn?.text = word.meanCn

        // Resets the familiar button and shows it again for every question, because onProgress
        // hides it once answering starts.
        familiarBtn?.setFamiliarRunnning(false)

        familiarBtn?.visibility = View.VISIBLE
        familiarBtn?.loadFamiliarState(question, true, true)

        // A learnMode of 1 takes the dark branch, and the same flag is passed to the phrase
        // renderer below.
        val isDarkMode = ReciteSettings.getInstance().learnMode == 1

        if (isDarkMode) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }

        updateMixCheckMode()

        binding?.tvOldExamEng?.text = TextSpanUtils.htmlToSpannable(
            word.enLabel,
            true,
            true,
            isDarkMode
        )

        // The meaning is filled in above but hidden here, so only the English phrase shows until
        // the show-meaning control is used.
        ViewUtils.setGone(
            binding?.tvOldExamChn
        )

        binding?.optionTextView?.setShowMeaningVisibility(true)

        binding?.optionTextView?.setQuestion(question, 0)
    }

    override fun setMasterViewListener(listener: FamiliarBtn.MasterClickListener?) {
        // Wraps the caller's listener so that any type other than 0 first undoes the touch lock
        // set in onStartFamiliar, and then forwards the event.
        familiarBtn?.setOnMasterClickListener { type, selected ->
            if (type != 0) {
                binding?.optionTextView?.unlockTouch()
            }
            listener?.onStateChanged(type, selected)
        }
    }

    override fun getOptionViewHeight(): Int {
        return binding?.optionTextView?.height ?: 0
    }

    override fun shouldAnimate(): Boolean {
        return false
    }

    override fun onAnswerSelected(selectedChoiceIndex: Int) {

    }

    /**
     * onStartFamiliar and onCancelAction bracket the familiar action by locking and then unlocking
     * the option list.
     */
    override fun onCancelAction() {
        binding?.optionTextView?.unlockTouch()
    }

    override fun onStartFamiliar() {
        binding?.optionTextView?.lockTouch()
    }

    /**
     * Runs on the main thread, so it can update the option view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMixCheckModeEvent(event: OnFlag) {
        binding?.optionTextView?.setTurnOnShowMixCheckMode(event.isOn)
    }

    private fun showChineseMeaning(v: View) {
        binding?.tvOldExamChn?.visibility = View.VISIBLE
    }

    /**
     * The tapped view is not used. The tag-stripped enLabel is passed as both the first and second
     * argument to the URL builder, and the icon toggles playback of that URL.
     */
    private fun playSound(word: WordTagItem, v: View) {
        binding?.imgTts?.playOrStop(
            WordUtils.buildWordAudioUrl(
                ExampleTextHelper.stripHtmlTags(word.enLabel),
                ExampleTextHelper.stripHtmlTags(word.enLabel),
                4
            )
        )
    }

    private fun updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            binding?.optionTextView?.setTurnOnShowMixCheckMode(true)
        } else {
            binding?.optionTextView?.setTurnOnShowMixCheckMode(false)
        }
    }
}
