/*
 * Renders a word's detail card as a multi-type RecyclerView list. convert reads each item's
 * itemType and passes it to one bind method, which fills the layout registered for that type in
 * init. The top row shows the word, its meaning and a US or UK phonetic, with tap-to-play audio.
 * Most other rows build their views by hand, after emptying their container so a recycled holder
 * never keeps old children. Audio rows share one TTSAudioPlayer callback and the imgTip and
 * animationDrawable fields. The picture/video row keeps its pager adapter in videoAdatper, and
 * onPause and onDestoryView act on that adapter.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.net.bean.primary.DataInfo
import com.zenritec.recite.net.bean.primary.Media
import com.zenritec.recite.net.bean.primary.MediaMore
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.widget.FourLineGridTextView
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ScreenUtils2.dp2px
import com.torlalin.enviornment.utils.ScreenUtils2.px2dp
import kotlin.jvm.internal.Ref
import app.recite.model.WordResource
import app.navigation.ActivityLauncher
import app.recite.event.PageType
import app.player3.PlaybackCallback
import app.analytics.TrackingHelper
import app.text2.TextSpanUtils
import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint
import app.question.PlanWord

/**
 * pageFrom is the caller's page code. It is matched against -1 and PageType codes only to pick
 * tracking events and the source value of the sale page; it does not change any layout.
 */
class SimpleCardAdapter(private val pageFrom : Int) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(null) {
    /**
     * Each view type value must equal the itemType of the entity bound to it, because convert
     * casts by type: 0 needs a WordInfo, 1 a MediaMore, and every other registered type a
     * DataInfo.
     */
    companion object {
        const val ITEM_VIEW_TYPE_TOP = 0
        const val ITEM_VIEW_TYPE_PICTURE_VIDEO = 1
        const val ITEM_VIEW_TYPE_SPELL = 2
        const val ITEM_VIEW_TYPE_DEFORMATION = 3
        const val ITEM_VIEW_TYPE_REMEMBER = 4
        const val ITEM_VIEW_TYPE_ASSOCIATE = 5
        const val ITEM_VIEW_TYPE_EXPAND = 6
        const val ITEM_VIEW_TYPE_CONNECTIVE = 7
        const val ITEM_VIEW_TYPE_COMMON = 8
        const val ITEM_VIEW_TYPE_SENTENCE = 9
        const val ITEM_VIEW_TYPE_NEW_CONCEPT_SENTENCE = 10

        /**
         * Hex colors read with Color.parseColor for the hand-built rows. Gray is used for
         * secondary text, and black for syllable boxes, expand text and associate titles.
         */
        const val TEXT_COLOR_GRAY = "#737086"
        const val TEXT_COLOR_BLACK = "#17181E"
    }

    /**
     * Pager adapter of the most recently bound picture/video row. A new one replaces it on each
     * bind, so onPause, onDestoryView and the audio clicks only reach the latest one.
     */
    private var videoAdatper : SimpleCardPictureVideoAdapter? = null

    /**
     * Frame animation taken from imgTip when playback starts, kept so the stop, error and complete
     * callbacks can halt it.
     */
    private var animationDrawable : AnimationDrawable? = null

    //记录当前操作的语音播放而描述
    private var imgTip : ImageView? = null

    private var textViewTip : TextView? = null

    /**
     * Handed to each new SimpleCardPictureVideoAdapter inside bindPictureVideo, so it must be set
     * before that row binds; changing it later does not reach an adapter that is already built.
     */
    var onShowPicListener: SimpleCardPictureVideoAdapter.ItemClickListener? = null

    //来源，决定顶部视图的展示方式
    var flow = -1

    /**
     * Registers one layout per view type. Deformation and remember are registered out of numeric
     * order, which has no effect because the lookup is by key.
     */
    init {
        addItemType(ITEM_VIEW_TYPE_TOP,R.layout.layout_simple_card_top_view)
        addItemType(ITEM_VIEW_TYPE_PICTURE_VIDEO,R.layout.layout_simple_card_item_picture_video)
        addItemType(ITEM_VIEW_TYPE_SPELL,R.layout.layout_simple_card_item_spell)
        addItemType(ITEM_VIEW_TYPE_REMEMBER,R.layout.layout_simple_card_item_remember)
        addItemType(ITEM_VIEW_TYPE_DEFORMATION,R.layout.layout_simple_card_item_deformation)
        addItemType(ITEM_VIEW_TYPE_ASSOCIATE,R.layout.layout_simple_card_item_associate)
        addItemType(ITEM_VIEW_TYPE_EXPAND,R.layout.layout_simple_card_item_expand)
        addItemType(ITEM_VIEW_TYPE_CONNECTIVE,R.layout.layout_simple_card_item_connective)
        addItemType(ITEM_VIEW_TYPE_COMMON,R.layout.layout_simple_card_item_common)
        addItemType(ITEM_VIEW_TYPE_SENTENCE,R.layout.layout_simple_card_item_sentence)
        addItemType(ITEM_VIEW_TYPE_NEW_CONCEPT_SENTENCE,R.layout.layout_simple_card_item_new_concept_sentence)
    }

    /**
     * Dispatches on itemType and casts to the entity class that the type implies. A type with no
     * branch binds nothing, and a mismatched entity throws ClassCastException at the cast.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if(ITEM_VIEW_TYPE_TOP==item.itemType){
            //TopView
            bindTopView(helper,item as WordInfo)
        }else if(ITEM_VIEW_TYPE_PICTURE_VIDEO==item.itemType){
            //图片 视频
            bindPictureVideo(helper,item as MediaMore)

        }else if(ITEM_VIEW_TYPE_SPELL==item.itemType){
            //单词拼读
            bindSpell(helper,item as DataInfo)


        } else if(ITEM_VIEW_TYPE_DEFORMATION==item.itemType){
            //变形
            bindDeformation(helper,item as DataInfo)


        } else if(ITEM_VIEW_TYPE_REMEMBER==item.itemType){
            //记忆
            bindRemember(helper,item as DataInfo)

        } else if(ITEM_VIEW_TYPE_ASSOCIATE==item.itemType){
            //联想和例句
            bindAssociate(helper,item as DataInfo)

        } else if(ITEM_VIEW_TYPE_EXPAND==item.itemType){
            //拓展用法
            bindExpand(helper,item as DataInfo)

        }else if(ITEM_VIEW_TYPE_CONNECTIVE==item.itemType){
            //固定搭配
            bindConnective(helper,item as DataInfo)

        }else if(ITEM_VIEW_TYPE_COMMON==item.itemType){
            //常用表达
            bindCommon(helper,item as DataInfo)

        }else if(ITEM_VIEW_TYPE_SENTENCE==item.itemType){
            //例句
            bindSentence(helper,item as DataInfo)

        }else if(ITEM_VIEW_TYPE_NEW_CONCEPT_SENTENCE==item.itemType){
            // 新概念-例句
            bindNewConceptSentence(helper,item as DataInfo)
        }
    }

    /**
     * Binds the header row. The first phonetic of each accent is wrapped in brackets, and the one
     * matching the saved setting is shown. The click lambdas share phoneticStyle and the two
     * bracketed strings through Ref holders, so toggling the accent also changes what a later tap
     * on the voice icon plays.
     */
    private fun bindTopView( helper: BaseViewHolder,item: WordInfo){
        UserSettings.getInstance().phoneticSex
        // A phoneticType of 2 selects the US style (0). Any other value, including an unset one,
        // falls to the UK style (1).
        val tranType = ReciteSettings.getInstance().phoneticType
        //当前的音标风格
        val phoneticStyle = Ref.IntRef()
        if(tranType == 2){
            //美音
            phoneticStyle.element = 0
        }else{
            phoneticStyle.element = 1
        }


        val changePhonetic = helper.getView<ImageView>(R.id.tv_change_btn)
        val tranTextView : TextView = helper.getView(R.id.tv_tran)

        // Only the first US phonetic is used, and a null or empty list leaves an empty string.
        // Brackets are added only to a non-empty value, so a list of ["a-b"] shows [a-b], while an
        // empty list shows the no-US-phonetic string instead.
        val usPhonetic = Ref.ObjectRef<String>()
        usPhonetic.element = ""
        if(!item.phoneticUs.isNullOrEmpty()){
            usPhonetic.element = item.phoneticUs?.get(0)?:""
        }
        if(!TextUtils.isEmpty(usPhonetic.element)){
            usPhonetic.element = "["+usPhonetic.element+"]"
        }

        val enPhonetic = Ref.ObjectRef<String>()
        enPhonetic.element = ""
        if(!item.phoneticGb.isNullOrEmpty()){
            enPhonetic.element = item.phoneticGb?.get(0)?:""
        }
        if(!TextUtils.isEmpty(enPhonetic.element)){
            enPhonetic.element = "["+enPhonetic.element+"]"
        }

        // Style 0 shows the US text and icon; any other style shows the UK text and icon. An empty
        // phonetic falls back to the matching no-phonetic string, so the text is never blank.
        if(phoneticStyle.element == 0){
            //美音
            if(TextUtils.isEmpty(usPhonetic.element)){
                //为空的时候
                tranTextView.text = tranTextView.context.getString(R.string.simple_card_no_ame_tran)
            }else{
                tranTextView.text = usPhonetic.element
            }
            changePhonetic.setImageResource(R.drawable.icon_simple_card_us)
        }else{
            if(TextUtils.isEmpty(enPhonetic.element)){
                //为空
                tranTextView.text = tranTextView.context.getString(R.string.simple_card_no_eng_tran)
            }else{
                tranTextView.text = enPhonetic.element
            }
            changePhonetic.setImageResource(R.drawable.icon_simple_card_uk)
        }


        val chineseText = helper.getView<TextView>(R.id.tv_content_chinese)
        //完整的英文单词
        val fourText = helper.getView<FourLineGridTextView>(R.id.ftv_simple_card_text)
        // On large screens the sizes come from expanded dimens, converted from px to dp, and are
        // assigned to textSize, which TextView reads as sp.
        if(ScreenUtils.isLargeScreen(context)){
            chineseText.textSize =
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_top_view_chinese_text_size)).toFloat()
            fourText.textSize =
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_top_view_four_text_size)).toFloat()
            fourText.minHeight =
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_top_view_four_min_height))
        }
        //较长的单词不加字间距
        if(!TextUtils.isEmpty(item.word) && !WordCaptionsTextView.containsWhitespace(item.word)){
            // The outer check skips text containing whitespace. As a result, only single words of
            // 14 or more characters (for example a 15-letter word) lose their letter spacing, and
            // a phrase keeps it at any length.
            if(item.word?.length?:0>=14){
                fourText.letterSpacing = 0f
            }
        }
        //四线格暂时不画了
        if(flow==1 || flow==10000 || flow==10001){
            // For flow 1, 10000 and 10001, the word and meaning are start-aligned and the word
            // view gets width 0. ll_bottom also loses its end-to-parent constraint, because -1 is
            // ConstraintLayout's unset value.
            fourText.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            fourText.shouldDraw =false
            fourText.layoutParams.width =0
            chineseText.gravity =Gravity.CENTER_VERTICAL or Gravity.START
            val bottomLayoutParam =helper.getView<View>(R.id.ll_bottom).layoutParams as ConstraintLayout.LayoutParams
            bottomLayoutParam.endToEnd = -1
        }
        // Meanings are merged by PrimaryUtils into one string; the tutor screen receives the same
        // merged text.
        chineseText.text = PrimaryUtils.readCharacterAndMeaningMergeStr(item.meanings)
        // Flow 10001 hides the word entirely; every other flow shows it in the semi-bold italic
        // font.
        if(flow == 10001){
            //隐藏单词显示框
            fourText.visibility = View.GONE
        }else{
            fourText.text = item.word
            fourText.typeface = FontManager.getInstance().semiBoldItalicFont
        }

        val imgVoice = helper.getView<ImageView>(R.id.iv_voice)
        // Tapping the phonetic text forwards to the voice icon, so both go through one playback
        // path.
        tranTextView.setOnClickListener {
            //跳到语音那里去
            imgVoice.performClick()
        }
        //音频
        imgVoice.setOnClickListener {
            // Before a new playback, the shared listener is detached and the previous icon reset,
            // so an earlier row stops showing the speaking animation when another voice icon takes
            // over imgTip.
            if(imgTip != null){
                TTSAudioPlayer.getFocusPlayer().removeListener(listener)
                imgTip?.setImageResource(R.drawable.icon_simple_card_voice)
            }

            // imgTip is set before addListener so that onStart animates this row's icon and not
            // the previous one.
            imgTip = imgVoice
            // Accent code 2 is requested for the US style and 1 for the UK style. The video is
            // paused and any current TTS stopped first, so only one sound plays.
            if(phoneticStyle.element == 0){
                //美音
                videoAdatper?.pauseVideo()
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                TTSAudioPlayer.getFocusPlayer().addListener(listener)
                TTSAudioPlayer.getFocusPlayer().playUrl(
                    WordUtils.buildPhoneticAudioUrl(item.word, item.word, 0, 2,
                    UserSettings.getInstance().phoneticSex),true)
            }else{
                //英音
                videoAdatper?.pauseVideo()
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                TTSAudioPlayer.getFocusPlayer().addListener(listener)
                TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.buildPhoneticAudioUrl(
                    item.word, item.word, 0, 1, UserSettings.getInstance().phoneticSex),true)

            }
        }
        //切换音标
        changePhonetic.setOnClickListener {
            // Toggling flips phoneticStyle, updates the text and icon, logs which direction was
            // chosen and plays the new accent at once. Because phoneticStyle is shared, the next
            // voice tap uses the new accent too.
            if(imgTip != null){
                TTSAudioPlayer.getFocusPlayer().removeListener(listener)
                imgTip?.setImageResource(R.drawable.icon_simple_card_voice)
            }
            videoAdatper?.pauseVideo()
            imgTip = imgVoice
            if(phoneticStyle.element == 0){
                //美音 换成英音
                TrackingHelper.uploadEventWithParams("primary_word_details_click", mapOf(Pair("position","change_English")))
                phoneticStyle.element =1 // 1 英音 other 美音
                if(TextUtils.isEmpty(enPhonetic.element)){
                    //为空的情况下
                    tranTextView.text = tranTextView.context.getString(R.string.simple_card_no_eng_tran)
                }else{
                    tranTextView.text = enPhonetic.element
                }

                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                TTSAudioPlayer.getFocusPlayer().addListener(listener)
                TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.buildPhoneticAudioUrl(
                    item.word, item.word, 0, 1, UserSettings.getInstance().phoneticSex),true)
                changePhonetic.setImageResource(R.drawable.icon_simple_card_uk)
            }else{
                //英音 换成美音
                TrackingHelper.uploadEventWithParams("primary_word_details_click", mapOf(Pair("position","change_America")))

                phoneticStyle.element = 0
                if(TextUtils.isEmpty(usPhonetic.element)){
                    //为空的情况下
                    tranTextView.text = tranTextView.context.getString(R.string.simple_card_no_ame_tran)
                }else{
                    tranTextView.text = usPhonetic.element
                }
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                TTSAudioPlayer.getFocusPlayer().addListener(listener)
                TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.buildPhoneticAudioUrl(
                    item.word, item.word, 0, 2, UserSettings.getInstance().phoneticSex),true)
                changePhonetic.setImageResource(R.drawable.icon_simple_card_us)
            }
        }

        //单词小老师
        val tvLead = helper.getView<View>(R.id.rl_card_lead)
        // The tutor entry does nothing unless localWord is set. pageFrom -1 and the word-list page
        // log different click events; other pages log none.
        tvLead.setOnClickListener {

            if(item.localWord != null){
                //拆解
                when (pageFrom) {
                    -1 -> {
                        TrackingHelper.uploadEventWithParams("primary_word_details_click", mapOf(Pair("position","pronunciation_guide")))
                    }
                    PageType.PRIMARY_WORD_LIST.code -> {
                        TrackingHelper.uploadEvent3("primary_detail_fayinzhidao_click")
                    }
                }
                // Copies the word's video data into a WordResource for the evaluation screen. Its
                // Chinese example text is the same merged meaning shown in the header.
                val word = WordResource().apply {
                    setWord(item.localWord?.word)
                    setSyllable(item.wordVideo?.syllable)
                    setWordVideoUrl(item.wordVideo?.videoUrl)
                    setWordVideoCover(item.wordVideo?.videoCoverUrl)
                    setFullTimeline(item.wordVideo?.fullTimeline)
                    setSyllableAnimeFull(item.wordVideo?.syllableAnimeFull)
                    //复制音节时间点，缺失的值保留默认
                    val sourceTimePoint = item.wordVideo?.syllableTimePoint
                    // Each time point takes the source value when present and otherwise keeps
                    // SyllableTimePoint's own default. A partly filled source therefore gives a
                    // mixed object rather than nulls.
                    val timePoint = SyllableTimePoint()
                    val startTs = sourceTimePoint?.startTs
                    val endTs = sourceTimePoint?.endTs
                    val middleTs = sourceTimePoint?.syllableMiddleTs
                    timePoint.startTs = startTs ?: timePoint.startTs
                    timePoint.endTs = endTs ?: timePoint.endTs
                    timePoint.syllableMiddleTs = middleTs ?: timePoint.syllableMiddleTs
                    setSyllableTimePoint(timePoint)
                    exampleCn = PrimaryUtils.readCharacterAndMeaningMergeStr(item.meanings)
                }
                // localWord was checked non-null at the top of this same click handler, which is
                // what the !! relies on.
                ActivityLauncher.openEvaluateAnchor(tvLead.context, PlanWord(item.localWord!!), word, 4, item.localWord!!.word, "primary_simple_card_word")

            }
        }

    }

    /**
     * Builds the spelling equation from syllable split on "|". Each piece becomes a boxed bold
     * TextView, with "+" between pieces, then "=" and a box holding all pieces joined. For
     * "ap|ple" the row reads [ap] + [ple] = [apple]. Views are created anew on every bind, after
     * removeAllViews.
     */
    private fun bindSpell( helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_spell))

        //音标字体大小
        val phoneticTextSize: Float = if(ScreenUtils.isLargeScreen(context)){
            px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_spell_text_size))
                .toFloat()
        }else{
            15f
        }
        //处理内容
        val flexLayout = helper.getView<FlexboxLayout>(R.id.fl_layout)

        // This Paint is used only for measuring. Its size is the label size converted from dp to
        // px, and it is fake bold to approach the bold typeface, so each box is wide enough for
        // its text.
        val textPaint = Paint()
        textPaint.textSize = dp2px(phoneticTextSize).toFloat()
        textPaint.isFakeBoldText = true
        //计算title的宽度
        flexLayout.removeAllViews()
        // A null syllable gives a null list, so only "=" and an empty box appear. An empty string
        // instead splits into one empty piece, giving an empty box, "=", and another empty box.
        val spellStr = item.syllable
        val spellList = spellStr?.split("|")
        val spellSB = StringBuffer()
        if(!spellList.isNullOrEmpty()){
            //存在
            for((index,value) in spellList.withIndex() ){
                spellSB.append(value)
                val spellTextView = TextView(context)
                spellTextView.textSize = phoneticTextSize
                spellTextView.setTextColor(Color.parseColor(TEXT_COLOR_BLACK))
                spellTextView.text = value
                spellTextView.gravity = Gravity.CENTER
                spellTextView.includeFontPadding = false
                spellTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                //拼读提示的宽度
                val spellWidth = textPaint.measureText(value)+dp2px(18f)
                val mlp = ViewGroup.LayoutParams(spellWidth.toInt(),dp2px(38.6f))
                spellTextView.layoutParams = mlp
                val layoutParams = ViewGroup.MarginLayoutParams(spellWidth.toInt(),dp2px(38.6f))
                spellTextView.setBackgroundResource(R.drawable.bg_simple_card_spell_item)
                flexLayout.addView(spellTextView,layoutParams)
                // Adds "+" after every piece except the last, so n pieces get n-1 plus signs.
                if(index<spellList.size-1){
                    //不是最后一个的时候，加上"+"
                    val spellTipTextView = TextView(context)
                    val plusTextSize =if(ScreenUtils.isLargeScreen(context)){
                        px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size))
                            .toFloat()
                    }else{
                        18f
                    }
                    spellTipTextView.textSize = plusTextSize
                    spellTipTextView.setTextColor(Color.parseColor(TEXT_COLOR_BLACK))
                    spellTipTextView.text = "+"
                    spellTipTextView.includeFontPadding = false
                    spellTipTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    spellTipTextView.gravity = Gravity.CENTER
                    //拼读提示的宽度
                    val spellTipWidth = textPaint.measureText("+")+dp2px(plusTextSize)
                    val spellTipMlp = ViewGroup.LayoutParams(spellTipWidth.toInt(),dp2px(38.6f))
                    spellTipTextView.layoutParams = spellTipMlp
                    val spellTipParam = ViewGroup.MarginLayoutParams(spellTipWidth.toInt(),dp2px(38.6f))
                    flexLayout.addView(spellTipTextView,spellTipParam)
                }
            }
        }

        //"="
        val spellTipTextView = TextView(context)
        // The "=" box uses the same sizing as "+", but unlike "+" it keeps the default font
        // padding.
        val plusTextSize =if(ScreenUtils.isLargeScreen(context)){
            px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size))
                .toFloat()
        }else{
            18f
        }
        spellTipTextView.textSize = plusTextSize
        spellTipTextView.setTextColor(Color.parseColor(TEXT_COLOR_BLACK))
        spellTipTextView.text = "="
        spellTipTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        spellTipTextView.gravity = Gravity.CENTER
        //拼读提示的宽度
        val spellTipWidth = textPaint.measureText("=")+dp2px(plusTextSize)
        val spellTipMlp = ViewGroup.LayoutParams(spellTipWidth.toInt(),dp2px(38.6f))
        spellTipTextView.layoutParams = spellTipMlp
        val spellTipParam = ViewGroup.MarginLayoutParams(spellTipWidth.toInt(),dp2px(38.6f))
        flexLayout.addView(spellTipTextView,spellTipParam)

        val spellTextView = TextView(context)
        spellTextView.textSize =phoneticTextSize
        spellTextView.setTextColor(Color.parseColor(TEXT_COLOR_BLACK))
        spellTextView.text = spellSB.toString()
        spellTextView.gravity = Gravity.CENTER
        spellTextView.includeFontPadding = false
        spellTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        //拼读提示的宽度
        val spellWidth = textPaint.measureText(spellSB.toString())+dp2px(20f)
        val mlp = ViewGroup.MarginLayoutParams(spellWidth.toInt(),dp2px(38.6f))
        val tmlp = ViewGroup.LayoutParams(spellWidth.toInt(),dp2px(38.6f))
        spellTextView.layoutParams = tmlp
        spellTextView.setBackgroundResource(R.drawable.bg_simple_card_spell_item)
        flexLayout.addView(spellTextView,mlp)
    }

    /**
     * Each item becomes one line, with name as a gray non-bold title and word as a bold value in
     * #19263A. Sizes are passed title first, so the title gets the smaller size (16 on normal
     * screens) and the value the key size (18).
     */
    private fun bindDeformation(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_deformation))
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_container)
        //清空缓存
        linearLayout.removeAllViews()

        val textSizeValue :Int
        val keyTextSizeValue :Int

        if(ScreenUtils.isLargeScreen(context)){
            keyTextSizeValue =
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size))
            textSizeValue =
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size))
        }else{
            keyTextSizeValue = 18
            textSizeValue = 16
        }

        item.items?.forEachIndexed { index, value ->
            addSpannableStringTextView(linearLayout, index, value.name, value.word,textSizeValue,keyTextSizeValue, TEXT_COLOR_GRAY , "#19263A", false,true)

        }
    }

    /**
     * Adds one TextView per item, each with an 11dp top margin. The text goes through
     * buildClickableHighlight with the dark color, and on normal screens the default TextView size
     * is kept.
     */
    private fun bindRemember(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_remember))
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_container)
        //清空缓存
        linearLayout.removeAllViews()
        item.items?.forEachIndexed { _, value ->
            val rememberTextView = TextView(linearLayout.context)
            rememberTextView.setTextColor(Color.parseColor(TEXT_COLOR_GRAY))
            if(ScreenUtils.isLargeScreen(context)){
                rememberTextView.textSize =
                        px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat()
            }
            rememberTextView.text = TextSpanUtils.buildClickableHighlight(value.text,R.color.color_17181E,false,false)
            val rememberParam = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT)
            rememberParam.topMargin = dp2px(11f)
            rememberTextView.gravity = Gravity.START
            linearLayout.addView(rememberTextView,rememberParam)
        }

    }

    /**
     * The reverse of deformation: word is the bold black title at the key size (18 on normal
     * screens) and name is the gray value at 16. Sizes are recomputed for each item, although they
     * do not differ between items.
     */
    private fun bindAssociate(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_associate))
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_container)
        //清空缓存
        linearLayout.removeAllViews()

        item.items?.forEachIndexed { index, value ->
            val textSizeValue :Int
            val keyTextSizeValue :Int

            if(ScreenUtils.isLargeScreen(context)){
                keyTextSizeValue =
                        px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size))
                textSizeValue =
                        px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size))
            }else{
                keyTextSizeValue = 18
                textSizeValue = 16
            }
            addSpannableStringTextView(linearLayout, index, value.word, value.name,keyTextSizeValue,textSizeValue, TEXT_COLOR_BLACK, TEXT_COLOR_GRAY)

        }
    }

    /**
     * Shows only the first item's text, in one view with a 32dp right margin. When there are no
     * items, an empty view is still added.
     */
    private fun bindExpand(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_expand))
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_container)
        //清空缓存
        linearLayout.removeAllViews()
        val expandTextView = TextView(linearLayout.context)
        val textSize = 16f
        expandTextView.textSize = textSize
        if(ScreenUtils.isLargeScreen(context)){
            expandTextView.textSize =
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat()
        }
        expandTextView.gravity = Gravity.START
        expandTextView.setTextColor(Color.parseColor(TEXT_COLOR_BLACK))
        val textLayoutParam = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textLayoutParam.topMargin = dp2px(11f)
        textLayoutParam.rightMargin = dp2px(32f)
        if(!item.items.isNullOrEmpty()){
            // The !! follows the isNullOrEmpty check just above, so items has at least one element
            // here.
            expandTextView.text = TextSpanUtils.buildClickableHighlight(item.items!![0].text,R.color.color_17181E,false,false)
        }
        linearLayout.addView(expandTextView,textLayoutParam)
    }

    /**
     * Each item adds a heading line: its name after two spaces, with a 3x3dp drawable on the left.
     * One highlighted line follows for each entry in texts. The first heading gets an 11dp top
     * margin and later ones 15dp. Because index is incremented before the inner loop, the lines
     * under a heading are always spaced 8dp.
     */
    private fun bindConnective(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_connective))
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_container)
        //清空缓存
        linearLayout.removeAllViews()

        var index = 0
        item.items?.forEach { value ->
            val answerTextView = TextView(linearLayout.context)
            answerTextView.textSize = 16f
            if(ScreenUtils.isLargeScreen(context)){
                answerTextView.textSize =
                        px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat()
            }
            answerTextView.setTextColor(Color.parseColor(TEXT_COLOR_GRAY))
            val answerLayoutParam = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            if(index == 0){
                answerLayoutParam.topMargin = dp2px(11f)
            }else{
                answerLayoutParam.topMargin = dp2px(15f)
            }
            index++

            //设置起始
            val startRestrainSB = "  ${value.name}"
            answerTextView.text = startRestrainSB
            // The drawable is given bounds explicitly because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
            val txtStart = answerTextView.context.resources.getDrawable(R.drawable.left_bg_for_simple_card).apply {
                //设置宽高
                setBounds(0, 0,dp2px(3f), dp2px(3f))
            }
            answerTextView.setCompoundDrawables(txtStart,null,null,null)
            linearLayout.addView(answerTextView,answerLayoutParam)

            val valueList = value.texts
            valueList?.forEach { text ->
                val netTextView = TextView(linearLayout.context)
                netTextView.textSize = (
                        if(ScreenUtils.isLargeScreen(context)) px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat() else 16f)
                netTextView.gravity = Gravity.START
                netTextView.setTextColor(Color.parseColor(TEXT_COLOR_GRAY))
                netTextView.text = TextSpanUtils.buildClickableHighlight(text,R.color.color_17181E,false,false)
                val netLayoutParam = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                if(index == 0){
                    netLayoutParam.topMargin = dp2px(11f)
                }else{
                    netLayoutParam.topMargin = dp2px(8f)
                }
                linearLayout.addView(netTextView,netLayoutParam)
            }


        }
    }

    /**
     * Uses only the first item. The image is shown only when picture is non-empty; the collocation
     * and example follow in both languages, with examples highlighted in green. When items is null
     * or empty, nothing is set on the views.
     */
    private fun bindCommon(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_common))
        if(!item.items.isNullOrEmpty()){
            val firstItem = item.items!![0]

            //有图
            if(TextUtils.isEmpty(firstItem.picture)){
                helper.getView<SimpleDraweeView>(R.id.img).visibility = View.GONE
            }else{
                helper.getView<SimpleDraweeView>(R.id.img).visibility = View.VISIBLE
                helper.getView<SimpleDraweeView>(R.id.img).setImageURI(firstItem.picture)
            }
            //英文
            helper.getView<TextView>(R.id.tv_common_english_content).text = firstItem.collocationEn
            //中文
            helper.getView<TextView>(R.id.tv_common_chinese_content).text = firstItem.collocationCn
            if(ScreenUtils.isLargeScreen(context)){
                helper.getView<TextView>(R.id.tv_common_english_content).setTextSize(
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size)).toFloat())
                helper.getView<TextView>(R.id.tv_common_chinese_content).setTextSize(
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat())
            }
            //例句-中文
            helper.getView<TextView>(R.id.tv_common_chinese_sentence).text= TextSpanUtils.buildClickableHighlight(firstItem.exampleCnLabel,R.color.color_2DD388,false,false)
            //例句-英文
            helper.getView<TextView>(R.id.tv_common_english_sentence).text=  TextSpanUtils.buildClickableHighlight(firstItem.exampleEnLabel,R.color.color_2DD388,false,false)
            if(ScreenUtils.isLargeScreen(context)){
                helper.getView<TextView>(R.id.tv_common_english_sentence).setTextSize(
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size)).toFloat())
                helper.getView<TextView>(R.id.tv_common_chinese_sentence).setTextSize(
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat())
            }
        }

    }

    /**
     * Binds the same example fields as bindCommon, without picture or collocation, and reads only
     * the first item.
     */
    private fun bindSentence(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_sentence))
        if(!item.items.isNullOrEmpty()){
            val firstItemSentence = item.items!![0]
            //例句-中文
            helper.getView<TextView>(R.id.tv_common_chinese_sentence).text=  TextSpanUtils.buildClickableHighlight(firstItemSentence.exampleCnLabel,R.color.color_2DD388,false,false)
            //例句-英文
            helper.getView<TextView>(R.id.tv_common_english_sentence).text=  TextSpanUtils.buildClickableHighlight(firstItemSentence.exampleEnLabel,R.color.color_2DD388,false,false)
            if(ScreenUtils.isLargeScreen(context)){
                helper.getView<TextView>(R.id.tv_common_english_sentence).setTextSize(
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size)).toFloat())
                helper.getView<TextView>(R.id.tv_common_chinese_sentence).setTextSize(
                    px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat())
            }
        }
    }
    /**
     * Binds the first item's examples and makes the whole row open the course sale web page for
     * that item's skuId. A null or empty list binds nothing and sets no click listener.
     */
    private  fun bindNewConceptSentence(helper: BaseViewHolder,item: DataInfo){
        labelTextSize(helper.getView(R.id.tv_item_new_concept_sentence))
        val items = item.items
        items?.let {
            it.firstOrNull()?.let {
                //例句-中文
                helper.getView<TextView>(R.id.tv_common_chinese_sentence).text=  TextSpanUtils.buildClickableHighlight(it.exampleCnLabel,R.color.color_2DD388,false,false)
                //例句-英文
                helper.getView<TextView>(R.id.tv_common_english_sentence).text=  TextSpanUtils.buildClickableHighlight(it.exampleEnLabel,R.color.color_2DD388,false,false)
                if(ScreenUtils.isLargeScreen(context)){
                    helper.getView<TextView>(R.id.tv_common_english_sentence).setTextSize(
                        px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_key_text_size)).toFloat())
                    helper.getView<TextView>(R.id.tv_common_chinese_sentence).setTextSize(
                        px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_item_text_size)).toFloat())
                }

                helper.itemView.setOnClickListener { _ ->
                    //key 为埋点事件，value 为来源
                    val (key,value) =when(pageFrom) {
                        PageType.PAGE_LEARN.code -> {
                            Pair("xiaoxueliucheng_sujika_AI_click","primarycard")
                        }
                        PageType.PRIMARY_WORD_LIST.code -> {
                            Pair("xiaoxueliucheng_ciyika_AI_click","primaryciyika")
                        }
                        else -> {
                            Pair("","")
                        }
                    }

                    // The page opens before the event is logged. skuId and source are inserted
                    // into the query string as they are, without encoding.
                    context.toWebView("https://oss.course.example/h5/app/app-course/index.html#/commonsale?skuId=${it.skuId}&source=$value")
                    if (key.isNotEmpty()) TrackingHelper.uploadEvent3(key)

                }
            }
        }

    }

    /**
     * Enlarges a row's label only on large screens; elsewhere the layout's own size stays.
     */
    private fun labelTextSize(textView :TextView){
        if(ScreenUtils.isLargeScreen(context)){
            textView.textSize = px2dp(ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_label_text_size)).toFloat()
        }
    }

    /**
     * On large screens the row height is set from a dimen before the row is filled. The media list
     * puts the example video first (type 3, carrying its cover and example sentences), followed by
     * medias. A new SimpleCardPictureVideoAdapter is made on each bind.
     */
    private fun bindPictureVideo(helper: BaseViewHolder,item: MediaMore){
        if(ScreenUtils.isLargeScreen(context)){
            val layout = helper.itemView.layoutParams
            layout.height = ScreenUtil.getExpandedDimenPx(R.dimen.simple_card_picture_video_item_height)
        }
        //可左右滑的媒体
        val viewGroup = helper.getView<ViewGroup>(R.id.ll_picture_video)
        viewGroup.removeAllViews()

        val newList = ArrayList<Media>()
        //如果存在视频，则默认放第一个
        if(item.exampleVideo?.videoUrl!= null && !TextUtils.isEmpty(item.exampleVideo?.videoUrl)){
            val isHaveImage = Media()
            isHaveImage.type = 3
            isHaveImage.url = item.exampleVideo?.videoUrl
            isHaveImage.videoCoverUrl = item.exampleVideo?.videoCoverUrl
            isHaveImage.exampleCn = item.exampleVideo?.exampleCn
            isHaveImage.exampleEnLabel = item.exampleVideo?.exampleEnLabel
            newList.add(isHaveImage)
        }

        // When medias is null, no adapter is made and nothing is added to ll_picture_video, even
        // if a video was found. In that case videoAdatper keeps whatever value it had before.
        if(item.medias != null){
            //说明有数据的情况下才执行添加操作
            videoAdatper = SimpleCardPictureVideoAdapter(pageFrom)
            videoAdatper?.setItemClickListener(onShowPicListener)
            videoAdatper?.wordInfo = item.localWord
            newList.addAll(item.medias!!)
            videoAdatper?.mediaList = newList
            // instantiateItem is called once per list index with ll_picture_video as the
            // container; a video plus two medias gives calls for 0, 1 and 2.
            newList.forEachIndexed { index, _ ->
                if(videoAdatper != null){
                    videoAdatper?.instantiateItem(viewGroup, index)
                }
            }
        }
    }

    /**
     * Pauses only the latest video adapter and stops any TTS playing on the shared focus player.
     */
    fun onPause(){
        videoAdatper?.pauseVideo()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    /**
     * Releases the player of the latest video adapter only; adapters replaced earlier in
     * bindPictureVideo are not reached from here.
     */
    fun onDestoryView(){
        videoAdatper?.releasePlayer()
    }


    /**
     * Stops TTS when the adapter leaves its RecyclerView, before the base class detaches it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        super.onDetachedFromRecyclerView(recyclerView)

    }
    /**
     * 添加一行由标题和内容组成的带样式文本
     */
    private fun addSpannableStringTextView(layout: LinearLayout, index: Int, title: String?, text: String?, titleTextSize: Int, textSize: Int, titleColor: String, textColor: String,
                                           isBoldTitle : Boolean = true,isBoldText : Boolean = false){
        // Builds the string "title  text" with two spaces. Title styles cover [0, title.length)
        // and text styles [title.length+2, end). For title "ran" and text "run" the string is "ran
        // run": the title spans 0 to 3 and the text spans 5 to 8. A null title or text adds no
        // line.
        if(title == null || text == null){
            return
        }

        val textView  = TextView(layout.context)
        // The 10sp base size applies only to the two spaces, because both parts carry their own
        // AbsoluteSizeSpan in dip units.
        textView.textSize = 10f
        textView.gravity = Gravity.START
        //英文样式
        val hangShowEnglishSb =SpannableString("$title  $text")
        //标题
        hangShowEnglishSb.setSpan(ForegroundColorSpan(Color.parseColor(titleColor)),0,title.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //标题的字号...这个得用这一个，否则字大小会不变化
        hangShowEnglishSb.setSpan(AbsoluteSizeSpan(titleTextSize,true),0,title.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if(isBoldTitle){
            //标题字体加粗
            hangShowEnglishSb.setSpan(StyleSpan(Typeface.BOLD),0,title.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        //中文
        hangShowEnglishSb.setSpan(ForegroundColorSpan(Color.parseColor(textColor)),title.length+2,hangShowEnglishSb.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //中文字号
        hangShowEnglishSb.setSpan(AbsoluteSizeSpan(textSize,true),title.length+2,hangShowEnglishSb.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val layoutParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        if(isBoldText){
            hangShowEnglishSb.setSpan(StyleSpan(Typeface.BOLD),title.length+2,hangShowEnglishSb.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        if (index == 0) {
            layoutParams.topMargin = ScreenUtils2.dp2px(11f)
        } else {
            layoutParams.topMargin = ScreenUtils2.dp2px(6f)
        }
        textView.text = hangShowEnglishSb
        layout.addView(textView, layoutParams)

    }

    /**
     * One callback object is shared by every audio row and drives whatever imgTip holds, so the
     * icon that last set imgTip is the one animated and reset. The end callbacks detach the
     * listener itself, so it stays attached only from a play request until playback ends.
     */
    private val listener = object : PlaybackCallback {
        override fun onStart() {
            //开始播放，展示播放动画
            imgTip?.setImageResource(R.drawable.gif_card_tip_speeching)
            // The drawable just set from gif_card_tip_speeching is cast to AnimationDrawable so it
            // can be started and later stopped.
            animationDrawable = imgTip?.drawable as AnimationDrawable
            animationDrawable?.start()
        }

        override fun onPause() {
        }

        // Stop, error and complete share the same cleanup: halt the animation, restore the static
        // voice icon and detach this listener.
        override fun onStop() {
            //正在停止
            animationDrawable?.stop()
            imgTip?.setImageResource(R.drawable.icon_simple_card_voice)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onError(playResultCode: Int, extras: Bundle?) {
            //播放失败
            animationDrawable?.stop()
            imgTip?.setImageResource(R.drawable.icon_simple_card_voice)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onComplete() {
            //播放完毕
            animationDrawable?.stop()
            imgTip?.setImageResource(R.drawable.icon_simple_card_voice)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onPrepared() {
        }

        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        }
    }

}
