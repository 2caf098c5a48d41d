/*
 * Binds Word items into ViewPager2 pages for a listening screen. Each page shows the word,
 * spelling, phonetic, meanings and example that the play-data settings ask for, and marks
 * whichever part is currently playing. Playback state lives in public fields (playing,
 * currentPlayItem, currentPlayingType) that the caller updates before rebinding pages. When
 * content display is off and the word is not in wordSet, a page shows only an animated
 * placeholder. All binding happens in the overridden onBindViewHolder, and onViewRecycled undoes
 * the animation and touch wiring.
 */
package com.zenritec.recite.ui.listen.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.zenritec.recite.R
import com.zenritec.recite.ui.learnnew.widget.SoundView
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.text.WMTextListener
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.common.util.UriUtil
import playdata.PlayDataSettings
import app.text2.TextSpanUtils
import question.Word
import app.review.model.PictureExampleList.PictureExample
import app.review.model.WordMeaning

/**
 * The ViewPager2 is used only to tell whether a bound position is the page currently on screen.
 */
class ListenWordsAdapter(private val viewPager2: ViewPager2) : BaseQuickAdapter<Word, BaseViewHolder>(R.layout.layout_item_listen_words, null) {
    var itemTouchListener:WMTextListener?=null
    var mPlayDataSettings: List<PlayDataSettings>? = null
    /**
     * Read once at construction. Words added to wordSet are shown in full even while showContent
     * is false.
     */
    var showContent = UserSettings.getInstance().isListenShowContent
    /**
     * Read once; 1 picks the getPhoneticLinesD text with the eng icon, and any other value picks
     * the comma list with the america icon.
     */
    val phoneticType = ReciteSettings.getInstance().phoneticType
    val wordSet: HashSet<Word> = HashSet()
    @JvmField
    var currentPosition = 0
    @JvmField
    var currentPlayItem:Word?=null
    @JvmField
    var currentPlayingType=0
    @JvmField
    var playing=false
    /**
     * 1:顺序循环
     */
    var repeatMode = 1

    /**
     * Left empty because onBindViewHolder is overridden and does all of the binding itself.
     */
    override fun convert(holder: BaseViewHolder, item: Word) {
    }

    /**
     * The id is the position, so two different words bound at the same position share an id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Both branches set a colour, so a recycled view never keeps the green from an earlier
     * binding.
     */
    fun setReading(view: TextView, isReading: Boolean) {
        if (isReading) {
            view.setTextColor(view.resources.getColor(R.color.color_listen_words_green))
        } else {
            view.setTextColor(view.resources.getColor(R.color.white_ffffff))
        }
    }

    /**
     * Null or empty content clears the view, so a recycled holder does not show the previous
     * word's text.
     */
    fun setTextContent(view: TextView, content: String?) {
        if (!TextUtils.isEmpty(content)) {
            view.text = content
        } else {
            view.text = ""
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            // These special rows have none of the word views, so binding stops here.
            BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW -> return
            BaseQuickAdapter.LOAD_MORE_VIEW -> return
            else -> {}
        }
        // Adapter positions count header rows, so headerLayoutCount is subtracted to index into
        // data.
        val item: Word = getItem(position - headerLayoutCount)
        val wordTv: TextView = holder.getView(R.id.tv_word)
        val spellingTv: TextView = holder.getView(R.id.tv_spelling)
        val phoneticTv: TextView = holder.getView(R.id.tv_phonetic)
        val exPlainTv: TextView = holder.getView(R.id.tv_ex_plain)
        val cnExplainTv: TextView = holder.getView(R.id.tv_cn_explain)
        val enExampleTv: TextView = holder.getView(R.id.tv_en_example)
        val cnExampleTv: TextView = holder.getView(R.id.tv_cn_example)
        val noExPlain: TextView = holder.getView(R.id.no_ex_plain)
        val noExample: TextView = holder.getView(R.id.no_example)
        val exampleContainer: View = holder.getView(R.id.example_container)
        val explainContainer: View = holder.getView(R.id.explain_container)
        val exPlainDesc: View = holder.getView(R.id.ex_plain_desc)
        val exampleDesc: View = holder.getView(R.id.example_desc)
        val spellingTip: TextView = holder.getView(R.id.tv_spelling_tip)
        val realPhoneticPic: SimpleDraweeView = holder.getView(R.id.real_phonetic_pic)
        val contentContainer = holder.getView<View>(R.id.content_container)
        val enExampleTts: SoundView = holder.getView(R.id.tv_en_example_tts)
        val exPlainTts: SoundView = holder.getView(R.id.tv_ex_plain_tts)
        val functionContainer: View = holder.getView(R.id.function_container)
        val wordTts: SoundView = holder.getView(R.id.word_sound_view)
        val showStatusIc = holder.getView<ImageView>(R.id.iv_hide_content)
        val lottieView: SimpleDraweeView = holder.getView(R.id.word_close_status)
        val tvCountText: TextView = holder.getView(R.id.tv_count)
        // Matching uses identity (===), so a different Word object with equal fields is not
        // treated as playing.
        val isSelected=if(playing&&currentPlayItem===item){
            true
        }else false

        // In mode 1 the counter assumes data holds two padding pages at each end around
        // data.size-4 real words. With data.size 10 (6 words): position 0 gives 10-4+0-2=4, shown
        // as "5/6"; position 1 gives "6/6"; position 2 gives "1/6"; position 8 gives 8-8=0, shown
        // as "1/6"; position 9 gives "2/6".
        if(repeatMode== 1){
            if(data.size>1){
                var currentItem=holder.layoutPosition
                var current:Int
                if(currentItem<=1){
                    current=data.size-4+currentItem-2
                }else if(currentItem>=data.size-2){
                    current=currentItem-(data.size-2)
                }else{
                    current=currentItem-2
                }
                tvCountText.text=(current+1).toString()+"/"+(data.size-4)
            }else{
                tvCountText.text="1"+"/"+"1"
            }
        }else{
            // Any other mode counts raw layout positions against the full list size.
            tvCountText.text=(holder.layoutPosition+1).toString()+"/"+(data.size)
        }

        // The hidden state shows the gif placeholder. Its controller is built only once per view,
        // and autoplay follows the value of playing at that moment. Later binds start or stop the
        // existing animation to match playing. The return skips all content binding, so the
        // content views stay invisible until a later bind takes the full path.
        if (!showContent && !wordSet.contains(item)) {
            showStatusIc.setImageResource(R.drawable.bg_hide_container)
            contentContainer.visibility = View.INVISIBLE
            lottieView.visibility = View.VISIBLE
            functionContainer.visibility = View.GONE
            if (lottieView.controller==null) {
                val controller =
                    Fresco.newDraweeControllerBuilder().setUri(
                        UriUtil.getUriForResourceId(R.drawable.gif_continue_reading)
                    ).setAutoPlayAnimations(playing).build()
                lottieView.controller = controller
            }else if(playing){
                //已关闭且正在播放：动画未运行时开启动画
                val isRun=lottieView.controller?.getAnimatable()?.run{
                    isRunning
                }?:false
                if(!isRun){
                    lottieView.controller?.animatable?.start()
                }
            }else{
                //已关闭且未播放：停止动画
                lottieView.controller?.getAnimatable()?.stop()

            }
            return
        }

        wordTts.useDarkIcon()
        exPlainTts.useDarkIcon()
        enExampleTts.useDarkIcon()

        // Only the page on screen gets the touch listener on its two English texts; other pages
        // have theirs cleared so off-screen pages do not react. The raw position, headers
        // included, is compared with currentItem.
        if (position == viewPager2.currentItem) {
            exPlainTv.setOnTouchListener(itemTouchListener)
            enExampleTv.setOnTouchListener(itemTouchListener)
        } else {
            exPlainTv.setOnTouchListener(null)
            enExampleTv.setOnTouchListener(null)
        }

        // Every content view is dimmed first; the code below passes only the relevant ones to
        // highlightViews.
        ViewUtils.dimViews(
            wordTv,
            phoneticTv,
            cnExplainTv,
            exPlainTv,
            cnExampleTv,
            enExampleTv,
            exPlainDesc,
            exampleDesc,
            spellingTv,
            spellingTip,
            enExampleTts,
            exPlainTts,
            noExPlain,
            noExample
        )

        // These flags record which play types are configured; they drive container visibility and
        // the empty placeholders further down.
        var hasExplainType = false
        var hasWordType = false
        var hasExampleType = false
        // 播放类型：0 单词，1 中文释义，2 英文释义，3 中文例句，4 英文例句，12 拼写
        if (null != mPlayDataSettings) {
            for (playDataSettings in mPlayDataSettings!!) {
                when (playDataSettings.getType()) {
                    0 -> {
                        hasWordType = true
                    }

                    3, 4 -> {
                        hasExampleType = true
                    }

                    2 -> {
                        hasExplainType = true
                    }
                }
                // This chain only ever sets views to VISIBLE; type codes outside 0, 1, 2, 3, 4 and
                // 12 reveal nothing.
                if(playDataSettings.getType()==0||playDataSettings.getType()==12){
                    wordTv.visibility=View.VISIBLE
                }else if(playDataSettings.getType()==1){
                           cnExplainTv.visibility=View.VISIBLE
                } else if(playDataSettings.getType()==2){
                    exPlainTv.visibility = View.VISIBLE
                    exPlainTts.visibility = View.VISIBLE
                    exPlainDesc.visibility = View.VISIBLE
                }else if(playDataSettings.getType()==3){
                    cnExampleTv.visibility = View.VISIBLE
                    exampleDesc.visibility = View.VISIBLE
                }else if(playDataSettings.getType()==4){
                    enExampleTts.visibility = View.VISIBLE
                    enExampleTv.visibility = View.VISIBLE
                    exampleDesc.visibility = View.VISIBLE
                }
            }
        }
        wordTv.text = item.word
        // Letters are spaced out, so "cat" becomes "c a t". If an exception occurs it is printed
        // and spellingTv keeps its earlier text.
        try {
            val spell = ArrayList<Char>()
            for (aChar in item.word.toCharArray()) {
                spell.add(aChar)
            }
            spellingTv.text = TextUtils.join(" ", spell)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The word's sound icon animates only while type 0 of this exact item is playing.
        if(isSelected&&currentPlayingType==0){
            wordTts.showPlayingAnimation()
        }else{
            wordTts.stopAndReset()
        }
        if (phoneticType == 1) {
            phoneticTv.compoundDrawablePadding = ScreenUtils2.dp2px(5f)
            phoneticTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_phonetic_eng, 0, 0, 0)
            phoneticTv.text = WordUtils.getPhoneticLinesD(item)
        } else {
            phoneticTv.compoundDrawablePadding = ScreenUtils2.dp2px(5f)
            phoneticTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_phonetic_america, 0, 0, 0)
            phoneticTv.text = WordUtils.getPhoneticCommaList(item)
        }
        var example: String = ""
        var exampleTrans: String = ""

        // The example pair comes from the tagged picture example; with none found, both strings
        // stay empty.
        val pictureExample: PictureExample? = WordUtils.getPictureExampleForTag(item)
        if (null != pictureExample) {
            example = pictureExample.exampleEn
            exampleTrans = pictureExample.exampleCn
        }
        var explain: String? = ""
        var explainTrans: String? = ""
        val wordMeaning: WordMeaning? = WordUtils.getPrimaryMeaning(item)
        if (null != wordMeaning) {
            // A non-empty character is joined to the Chinese meaning with four spaces in between,
            // and a null meaningCn becomes "".
            val character: String = if (!TextUtils.isEmpty(wordMeaning.character)) {
                wordMeaning.character + "    "
            } else {
                ""
            }
            explainTrans = character + (wordMeaning.meaningCn ?: "")
            explain = wordMeaning.meaningEn
        }

        setTextContent(exPlainTv, explain)
        setTextContent(cnExplainTv, explainTrans)
        setTextContent(enExampleTv, example)
        setTextContent(cnExampleTv, exampleTrans)

        // These calls run after setTextContent and re-apply the same strings with the green
        // highlight colour.
        TextSpanUtils.setHighlightText(
            exPlainTv,
            explain,
            null,
            R.color.color_listen_words_green,
            true,
            false
        )
        TextSpanUtils.setHighlightText(
            enExampleTv,
            example,
            null,
            R.color.color_listen_words_green,
            true,
            false
        )

        // The missing-explanation notice appears only when type 2 is configured. The explanation
        // sound icon is hidden either way, since there is nothing to read.
        if (TextUtils.isEmpty(explain)) {
            noExPlain.visibility = if (hasExplainType) View.VISIBLE else View.GONE
            exPlainTts.visibility = View.GONE
        } else {
            noExPlain.visibility = View.GONE
        }
        // The missing-example notice needs an example type configured and both the English and
        // Chinese sentences empty.
        if (hasExampleType && TextUtils.isEmpty(example) && TextUtils.isEmpty(exampleTrans)) {
            noExample.visibility = View.VISIBLE
        } else {
            noExample.visibility = View.GONE
        }
        if(TextUtils.isEmpty(example)){
            enExampleTts.visibility=View.GONE
        }
        exampleContainer.visibility = if (hasExampleType) View.VISIBLE else View.GONE
        explainContainer.visibility = if (hasExplainType) View.VISIBLE else View.GONE

        // Maps each play type to its view: 0 is the word and phonetic, 1 the Chinese meaning, 2
        // the English explanation and its icon, 3 the Chinese example, 4 the English example and
        // its icon, 12 the spelling.
        setReading(wordTv,isSelected&&currentPlayingType==0)
        setReading(phoneticTv,isSelected&&currentPlayingType==0)
        setReading(cnExplainTv,isSelected&&currentPlayingType==1)
        setReading(exPlainTv,isSelected&&currentPlayingType==2)
        if(isSelected&&currentPlayingType==2){
            exPlainTts.showPlayingAnimation()
        }else{
            exPlainTts.stopAndReset()
        }
        setReading(cnExampleTv,isSelected&&currentPlayingType==3)
        setReading(enExampleTv,isSelected&&currentPlayingType==4)
        if(isSelected&&currentPlayingType==4){
            enExampleTts.showPlayingAnimation()
        }else{
            enExampleTts.stopAndReset()
        }
        setReading(spellingTv, isSelected&&currentPlayingType == 12)
        // While spelling plays, the spelling is lit and the word is dimmed. Otherwise, if the word
        // type is configured, this reverses, and the sound icon and phonetic are lit only when
        // phonetic text exists. If neither case applies, everything keeps the dimming applied
        // earlier.
        if (isSelected&&currentPlayingType == 12) {
            ViewUtils.highlightViews(spellingTv, spellingTip)
            ViewUtils.dimViews(wordTv, phoneticTv, wordTts)
        } else if (hasWordType) {
            ViewUtils.dimViews(spellingTv, spellingTip)
            ViewUtils.highlightViews(wordTv)
            if (TextUtils.isEmpty(phoneticTv.text)) {
                ViewUtils.dimViews(wordTts, phoneticTv)
            } else {
                ViewUtils.highlightViews(wordTts, phoneticTv)
            }
        }
        realPhoneticPic.setImageURI(
            Uri.parse(
                "res:///" + R.drawable.gif_play_dark
            )
        )
        // Reaching this point means content is visible, so the placeholder animation is stopped
        // and the visibility set by the hidden branch is swapped back.
        lottieView.controller?.animatable?.stop()
        lottieView.visibility = View.GONE
        contentContainer.visibility = View.VISIBLE
        functionContainer.visibility = View.VISIBLE
        showStatusIc.setImageResource(R.drawable.bg_show_container)
    }

    /**
     * A recycled holder stops its placeholder animation and drops both touch listeners, so views
     * off screen neither animate nor handle touches.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val lottieView: SimpleDraweeView = holder.getView(R.id.word_close_status)
        lottieView.controller?.animatable?.stop()

        val enExampleTv = holder.getView<TextView>(R.id.tv_en_example)
        val exPlainTv = holder.getView<TextView>(R.id.tv_ex_plain)
        enExampleTv.setOnTouchListener(null)
        exPlainTv.setOnTouchListener(null)
    }
}
