/*
 * Binds each Word into a dictation list row, choosing per row between a masked state with a
 * looping GIF and a revealed state that shows the word, phonetic, Chinese meaning and sound icon.
 * The caller drives rendering through public state. playing, currentPlayItem and
 * currentPlayingType pick which row is highlighted and which part of it. showContent and wordSet
 * decide masking, and repeatMode changes how the row counter is computed. Changes to these fields
 * show only after the affected rows are rebound. onViewRecycled stops the GIF that convert may
 * have started.
 */
package com.zenritec.recite.ui.dictation.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.zenritec.recite.R
import com.zenritec.recite.ui.learnnew.widget.SoundView
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.text.WMTextListener
import com.torlalin.enviornment.utils.ViewUtils

import com.facebook.common.util.UriUtil

import com.facebook.drawee.backends.pipeline.Fresco

import question.Word
import playdata.PlayDataSettings
import com.torlalin.enviornment.utils.ScreenUtils2

class DictationWordsAdapter : BaseQuickAdapter<Word, BaseViewHolder>(R.layout.layout_item_dictation_words) {
    /**
     * Read once when the adapter is created, so a later change to the phonetic setting only
     * applies to a new adapter.
     */
    val phoneticType = ReciteSettings.getInstance().getPhoneticType()
    var mPlayDataSettings: List<PlayDataSettings>? = null
    var currentPlayingType = 1   //当前正在播放的状态
    val wordSet: HashSet<Word> = HashSet()
    var currentPosition = 0
    /**
     * Set from user settings but writable; when false, only words placed in wordSet are revealed.
     */
    var showContent = UserSettings.getInstance().isDictationShowContent()  //是否显示内容
    var currentPlayItem: Word? = null  //当前正在播放的单词
    var playing = false
    var itemTouchListener: WMTextListener? = null
    var repeatMode: Int = 2

    /**
     * Green marks the part being read. Every other bind resets the colour to white, which matters
     * because recycled views keep their previous colour.
     */
    private fun setReading(textView: TextView, isReading: Boolean) {
        if (isReading){
            textView.setTextColor(textView.resources.getColor(R.color.color_listen_words_green))
        }else{
            textView.setTextColor(textView.resources.getColor(R.color.white_ffffff))
        }
    }

    /**
     * Ids follow positions, not words, so a word moved to another position gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun convert(holder: BaseViewHolder, word: Word) {
        val tvWord = holder.getView<TextView>(R.id.tv_word)
        val tvUsPhonetic = holder.getView<TextView>(R.id.tv_phonetic)
        val tvCnExplain = holder.getView<TextView>(R.id.tv_cn_explain)
        val realPhoneticPic = holder.getView<SimpleDraweeView>(R.id.real_phonetic_pic)
        val functionContainer: View = holder.getView(R.id.function_container)
        val wordSoundView: SoundView = holder.getView(R.id.word_sound_view)
        val ivReciteHideContent = holder.getView<ImageView>(R.id.iv_hide_content)
        val ivContinueReading = holder.getView<SimpleDraweeView>(R.id.word_close_status)
        val countTv = holder.getView<TextView>(R.id.tv_count)
        val wordContainer = holder.getView<ConstraintLayout>(R.id.word_container)
        val contentContainer = holder.getView<FrameLayout>(R.id.ll_content)
        // Identity comparison: only the exact Word instance held in currentPlayItem counts as
        // reading, not an equal copy.
        val reading = playing && currentPlayItem === word
        // Outside mode 1 the counter is simply the 1-based position over the list size.
        if (repeatMode != 1) {
            countTv.text = (holder.layoutPosition + 1).toString() + "/" + data.size
        } else {
            //循环模式下首尾各多出两项，序号需换算
            if (data.size > 1) {
                val position = holder.layoutPosition
                var page = 1
                // With 3 real words the list holds 7 items. Positions 0 to 6 show 2, 3, 1, 2, 3,
                // 1, 2, each over 3, so each padded copy shows the number of the word it repeats.
                page = if (position <= 1) {
                    data.size - 4 + position - 1
                } else {
                    if (position >= data.size - 2) {
                        position - (data.size - 2) + 1
                    } else {
                        position - 2 + 1
                    }
                }
                countTv.text = page.toString() + "/" + (data.size - 4)
            } else {
                countTv.text = "1/1"
            }
        }

        // In the masked branch the content stays in the layout (INVISIBLE) and the GIF takes the
        // place of the function area.
        if (!showContent && !wordSet.contains(word)) {
            ivReciteHideContent.setImageResource(R.drawable.bg_hide_container)
            contentContainer.visibility = View.INVISIBLE
            ivContinueReading.visibility = View.VISIBLE
            functionContainer.visibility = View.GONE
            // The controller is built only on a view's first masked bind; later binds reuse it and
            // only start or stop its animation. Auto-play applies only if playing was true when
            // the controller was created.
            if (ivContinueReading.controller == null) {
                val gifController = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.gif_continue_reading))
                    .setAutoPlayAnimations(playing)
                    .build()
                ivContinueReading.controller = gifController
            } else {
                if (playing) {
                    // Checking isRunning avoids restarting a GIF that is already animating.
                    if (ivContinueReading.controller?.animatable?.isRunning != true) ivContinueReading.controller?.animatable?.start()
                } else ivContinueReading.controller?.animatable?.stop()
            }
        } else {
            wordSoundView.useDarkIcon()
            contentContainer.visibility = View.VISIBLE
            if (mPlayDataSettings != null) {
                // Each entry overwrites the explanation's visibility, so the last entry decides
                // it; wordContainer is hidden whenever the list has any entry.
                for (playDataSetting in mPlayDataSettings!!) {
                    if (playDataSetting.type == 1) {
                        tvCnExplain.visibility = View.VISIBLE
                    } else {
                        tvCnExplain.visibility = View.GONE
                    }
                    wordContainer.visibility = View.GONE
                }
            }

            tvWord.text = word.word
            //是否是正在播放单词
            if (reading && currentPlayingType == 0) {
                wordSoundView.showPlayingAnimation()
            } else {
                wordSoundView.stopAndReset()
            }
            // Type 1 shows the icon_phonetic_eng icon with getPhoneticLinesD; any other value
            // shows the icon_phonetic_america icon with getPhoneticCommaList.
            if (phoneticType == 1) {
                tvUsPhonetic.compoundDrawablePadding = ScreenUtils2.dp2px(5f)
                tvUsPhonetic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_phonetic_eng, 0, 0, 0)
                tvUsPhonetic.text = WordUtils.getPhoneticLinesD(word)
            } else {
                tvUsPhonetic.compoundDrawablePadding = ScreenUtils2.dp2px(5f)
                tvUsPhonetic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_phonetic_america, 0, 0, 0)
                tvUsPhonetic.text = WordUtils.getPhoneticCommaList(word)
            }
            val example = WordUtils.getPictureExampleForTag(word)
            var enExample = ""
            if (example != null) {
                enExample = example.exampleEn
                example.exampleCn
            }
            var meaning = ""
            val bestMeaning = WordUtils.getPrimaryMeaning(word)  //按规则显示的释义
            if (bestMeaning != null) {
                // The part-of-speech text is put directly in front of the Chinese meaning. A null
                // meaningCn adds nothing, and a missing primary meaning leaves the text empty.
                val character = if (!TextUtils.isEmpty(bestMeaning.character)) {
                    bestMeaning.character + ""
                } else {
                    ""
                }
                meaning = character + (bestMeaning.meaningCn ?: "")
                bestMeaning.meaningEn
            }
            setTextContent(tvCnExplain, meaning)
            TextUtils.isEmpty(enExample)
            // Type 0 highlights the word and phonetic, and type 1 the explanation. Type 12 changes
            // no colour here but calls ViewUtils.highlightViews.
            setReading(tvWord, reading && currentPlayingType == 0)
            setReading(tvUsPhonetic, reading && currentPlayingType == 0)
            setReading(tvCnExplain, reading && currentPlayingType == 1)
            if (reading && currentPlayingType == 12) {
                ViewUtils.highlightViews(tvWord, tvUsPhonetic, wordSoundView)
            }

            realPhoneticPic.setImageURI(Uri.parse("res:///2131233125"))
            // Stops a GIF left over from an earlier masked bind of this recycled view before
            // hiding it.
            ivContinueReading.controller?.animatable?.stop()
            ivContinueReading.visibility = View.GONE
            functionContainer.visibility = View.VISIBLE
            ivReciteHideContent.setImageResource(R.drawable.bg_show_container)
        }
        // The hide-content icon is shown only while currentPlayingType is 1, in both branches.
        if (currentPlayingType == 1) {
            ivReciteHideContent.visibility = View.VISIBLE
        } else {
            ivReciteHideContent.visibility = View.GONE
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Stops the masked-row GIF so a view leaving the screen does not keep animating.
        holder.getView<SimpleDraweeView>(R.id.word_close_status).controller?.animatable?.stop()
    }

    /**
     * Null or empty content clears the view instead of leaving text from a previous bind.
     */
    private fun setTextContent(textView: TextView, content: String?) {
        if (!TextUtils.isEmpty(content)) {
            textView.text = content
        } else {
            textView.text = ""
        }
    }

}
