/*
 * Shows one Inspiration inside a simple word card: the author's avatar and name, a useful-count
 * control, an optional picture, video cover or text, and a more-menu. Once inflation has bound the
 * layout, render fills every part for a given inspiration and fragment. It picks the dark or
 * normal palette from the learn mode and at most one media branch from the template type. Clicks
 * open user info, detail, search or add screens, send tracking events, or show a popup menu. In
 * that menu the owner can delete through the recite API, which announces the deletion on RxBus,
 * and other users can open a complaint dialog.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import app.analytics.TrackingHelper
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.api.ApiHolder
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.LayoutSimpleInspirationBinding
import com.zenritec.recite.ui.learn.wordmnemonic.widget.ComplainDialog
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.zenritec.recite.ui.learnnew.LearnActivity
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleCardTabFrag
import com.zenritec.recite.ui.learnnew.question.LearnModeNames
import com.zenritec.recite.utils.ImageLoader
import com.zenritec.recite.utils.ImageUrlUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.widget.dialog.UserInfoDialog
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.torlalin.enviornment.utils.ScreenUtils
import app.model2.WordDetailTab
import app.event.InspirationDeleteEvent
import kotlin.jvm.JvmOverloads
import menu.MenuItem
import app.recite.model.DeleteInspirationRequest
import app.recite.model.Inspiration
import app.navigation.ActivityLauncher
import app.base2.ApiResponse
import app.base2.BaseModel
import app.question.PlanWord
import com.zenritec.recite.base.rx.RxSchedulers
import throttle.ClickThrottle

class SimpleInspirationView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : LinearLayout(context, set) {
    /**
     * Assigned only in onFinishInflate, so render, updateThumb and the theme methods must not run
     * before inflation finishes, or the lateinit access throws.
     */
    private lateinit var bind: LayoutSimpleInspirationBinding
    /**
     * Read by applyNormalTheme and applyDarkTheme to pick the VIP name colour; while it is null,
     * both fall back to the non-VIP colour.
     */
    var inspiration: Inspiration? = null
    /**
     * Kept so the delete confirmation in the owner menu can use this fragment's
     * childFragmentManager.
     */
    var fragment: SimpleCardTabFrag? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view itself, which requires the layout's child views to already be
        // attached when inflation completes.
        bind = LayoutSimpleInspirationBinding.bind(this)
        val cornerStyle = com.facebook.drawee.generic.RoundingParams.fromCornersRadius(5f)
        // With round-as-circle set, the avatar is clipped to a circle, and the placeholder and
        // failure images both use the default header drawable.
        cornerStyle.setRoundAsCircle(true)
        bind.imgHeader.hierarchy?.setRoundingParams(cornerStyle)
        bind.imgHeader.hierarchy?.setPlaceholderImage(R.drawable.icon_defaule_header)
        bind.imgHeader.hierarchy?.setFailureImage(R.drawable.icon_defaule_header)
    }

    /**
     * Fills the card in a fixed order: store the fields, hide every optional view, apply the theme
     * and sizes, bind author and count, attach listeners, then show one media or text branch.
     * Because every optional view is reset first, a view reused for another inspiration keeps none
     * of the previous media.
     */
    fun render(
        baseWord: PlanWord, inspiration: Inspiration,
        isBigWord: Boolean, fragment: SimpleCardTabFrag
    ) {
        // Must be assigned before the theme call below, since both theme methods read this field
        // for the name colour.
        this.inspiration = inspiration
        bind.tvCountUseful.setVisibility(GONE)
        bind.ivInspiration.setVisibility(GONE)

        bind.imgPicture.setVisibility(GONE)
        bind.imgPlayer.setVisibility(GONE)
        bind.tvContent.setVisibility(GONE)

        this.fragment = fragment
        // learn mode 1 is the dark theme
        val isDarkTheme = ReciteSettings.getInstance().learnMode == 1
        if (isDarkTheme) {
            applyDarkTheme()
        } else {
            applyNormalTheme()
        }
        // Resets the media view to the fixed dimen size, so a media branch below only overrides
        // that size when the media reports positive dimensions.
        adjustFontSize()

        setImageURI(inspiration.userAvatar)
        bind.imgHeader.setOnClickListener {
            UserInfoDialog.show4(
                context, inspiration.uid
            )
        }
        // INVISIBLE rather than GONE keeps the tag's space, so the name stays in the same place
        // whether or not the viewer wrote this inspiration.
        bind.tvUserTag.setVisibility(if (TextUtils.equals(inspiration.uid, UserSession.getInstance().uuid)) VISIBLE else INVISIBLE)
        bind.ivVipState.setVisibility(if (inspiration.showVipSign()) VISIBLE else GONE)
        bind.ivVipState.setImageResource(if (inspiration.isSVip) R.drawable.icon_avatar_svip else R.drawable.icon_avatar_vip)
        bind.tvUserName.setOnClickListener {
            UserInfoDialog.show4(
                context, inspiration.uid
            )
        }
        bind.tvUserName.setText(inspiration.userNickName)

        // Hidden at the top of render and shown again here; the dark flag passed in matches the
        // palette chosen above.
        bind.tvCountUseful.setVisibility(VISIBLE)
        bind.tvCountUseful.bindInspiration(inspiration, isDarkTheme)
        bind.tvCountUseful.setOnClickListener {
            // Clicks that ClickThrottle reports as falling within its interval are dropped, so a
            // fast double tap toggles the thumb only once.
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            bind.tvCountUseful.toggleThumb(inspiration, fragment)
        }

        bind.ivEditMore.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) {
                return@setOnClickListener
            }
            // Same ownership test as the user tag: the inspiration's uid compared with the session
            // uuid decides between the edit/delete menu and the report menu.
            val isOwner =
                TextUtils.equals(inspiration.uid, UserSession.getInstance().uuid)
            if (isOwner) {
                val popupWindow = CommonPopupWindow()
                popupWindow.forceDark = false
                popupWindow.showMenuOfType(
                    bind.ivEditMore,
                    getMenuListOfMine(inspiration),
                    false,
                    1
                )
            } else {
                val popupWindow = CommonPopupWindow()
                popupWindow.forceDark = false
                popupWindow.showMenuOfType(
                    bind.ivEditMore,
                    getMenuListOfOther(inspiration),
                    false,
                    1
                )
            }
        }

        // Only big-word cards show the footer with the more-info and add links; other cards hide
        // the whole container.
        if (isBigWord) {
            bind.tvMoreInfoContainer.setVisibility(VISIBLE)
            bind.tvMoreInfo.setOnClickListener {
                traceJumpClickPoint("help")
                ActivityLauncher.openSearchWordAutoScroll(
                    context,
                    inspiration.word,
                    true,
                    WordDetailTab.Inspiration
                )
            }
            bind.tvAdd.setOnClickListener(View.OnClickListener {
                // The add screen gets the planned word from baseWord rather than the inspiration's
                // word, with the other arguments passed as given.
                traceJumpClickPoint("add_help")
                ActivityLauncher.openAddInspiration(
                    context,
                    baseWord.word,
                    4,
                    ""
                )
            })
        } else {
            bind.tvMoreInfoContainer.setVisibility(GONE)
        }
        // template type 2 is a picture, 4 is a video
        if (inspiration.templateType == 2 &&
            inspiration.inspirationMedia.inspirationImages != null && inspiration.inspirationMedia.inspirationImages.size > 0
        ) {
            bind.ivInspiration.setVisibility(VISIBLE)
            bind.imgPicture.setVisibility(VISIBLE)
            // Only the first image is shown, even when the list holds several.
            val imageInfo = inspiration.inspirationMedia.inspirationImages[0]
            val layoutParams = bind.ivInspiration.getLayoutParams()
            // If either side is zero or negative, or there are no layout params, the size set by
            // adjustFontSize stays in place.
            if (imageInfo.width > 0 && imageInfo.height > 0 && layoutParams != null) {
                resizeWithAndHeight(imageInfo.width, imageInfo.height).let {
                    layoutParams.width = it.first
                    layoutParams.height = it.second
                }
            }
            bind.ivInspiration.setLayoutParams(layoutParams)
            bindPicture(inspiration, imageInfo.picUrl, layoutParams)
        } else if (inspiration.templateType == 4 &&
            inspiration.inspirationMedia.inspirationVideos != null && inspiration.inspirationMedia.inspirationVideos.size > 0
        ) {
            bind.ivInspiration.setVisibility(VISIBLE)
            bind.imgPlayer.setVisibility(VISIBLE)
            val videoInfo = inspiration.inspirationMedia.inspirationVideos[0]
            val layoutParams = bind.ivInspiration.getLayoutParams()
            // Same sizing rule as the picture branch, applied to the first video's reported size,
            // with its cover image shown instead of the video.
            if (videoInfo.width > 0 && videoInfo.height > 0 && layoutParams != null) {
                resizeWithAndHeight(videoInfo.width, videoInfo.height).let {
                    layoutParams.width = it.first
                    layoutParams.height = it.second
                }
            }
            bind.ivInspiration.setLayoutParams(layoutParams)
            bindPicture(inspiration, videoInfo.coverUrl, layoutParams)
        } else if (!TextUtils.isEmpty(inspiration.content)) {
            bind.tvContent.setVisibility(VISIBLE)
            bind.tvContent.setText(inspiration.content)
        }
    }

    /**
     * Scales the longer side down to ScreenUtils.maxMediaSize and keeps the aspect ratio; media
     * already within the limit is returned unchanged and is never enlarged. For example, with a
     * max of 600, a 1200x800 picture becomes 600x400, and a 300x900 picture becomes 200x600.
     * Square media takes the width branch because the comparison is >=.
     */
    private fun resizeWithAndHeight(width: Int, height: Int): Pair<Int, Int> {
        var realWidth = width
        var realHeight = height
        val max = ScreenUtils.maxMediaSize
        if (realWidth >= realHeight && realWidth > max) {
            realHeight = (max * 1f / realWidth * realHeight).toInt()
            realWidth = max
        } else if (realHeight >= realWidth && realHeight > max) {
            realWidth = (max * 1f / realHeight * realWidth).toInt()
            realHeight = max
        }
        return Pair(realWidth, realHeight)
    }

    fun bindPicture(
        inspiration: Inspiration,
        url: String,
        params: ViewGroup.LayoutParams
    ) {
        // The URL is built from the same width and height as the view, so the loaded image is
        // requested at the size it is displayed.
        bind.ivInspiration.setLayoutParams(params)
        ImageLoader.loadResizedImage(
            bind.ivInspiration, Uri.parse(
                ImageUrlUtils.buildResizedUrl(
                    url, params.width, params.height, 90
                )
            ), params.width, params.height
        )
        // Picture and video taps send different tracking positions, and both then open the
        // inspiration detail screen.
        bind.ivInspiration.setOnClickListener {
            if (inspiration.templateType == 4) {
                traceJumpClickPoint("video_help")
            } else if (inspiration.templateType == 2) {
                traceJumpClickPoint("picture_help")
            }
            ActivityLauncher.openInspirationDetail(context, inspiration)
        }
    }

    /**
     * Re-reads the dimen resources after a configuration change. This also resets the media view
     * to the fixed dimen size.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        adjustFontSize()
    }

    /**
     * Sets the content text size in raw pixels from a dimen, the media view's width and height,
     * and the top margin of the more-info container. The margin cast assumes the container sits in
     * a LinearLayout.
     */
    private fun adjustFontSize() {
        bind.tvContent.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenFloat(R.dimen.simple_card_inspiration_content_font_size)
        )
        bind.ivInspiration.getLayoutParams().width =
            ScreenUtil.getDimenPx(R.dimen.simple_card_inspiration_image_size)
        bind.ivInspiration.getLayoutParams().height =
            ScreenUtil.getDimenPx(R.dimen.simple_card_inspiration_image_size)
        (bind.tvMoreInfoContainer.getLayoutParams() as LinearLayout.LayoutParams).topMargin =
            ScreenUtil.getDimenPx(R.dimen.inspiration_tv_more_info_container_margin_top)
    }

    /**
     * A null or empty URL shows the default header drawable instead of leaving the previous avatar
     * in place.
     */
    fun setImageURI(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            bind.imgHeader.setImageURI(url)
        } else {
            bind.imgHeader.setActualImageResource(R.drawable.icon_defaule_header)
        }
    }

    /**
     * The dark flag follows the current learn mode, as in render.
     */
    fun updateThumb(ins: Inspiration) {
        // Only the count view is rebound; the listeners and colours that render set stay
        // unchanged.
        bind.tvCountUseful.bindInspiration(ins, ReciteSettings.getInstance().learnMode == 1)
    }

    /**
     * Tracks only when the hosting activity is a BaseLearnActivity. A LearnActivity names its mode
     * from currentLearnFlow2, any other learn activity from learnFlow, and non-learn hosts send no
     * event.
     */
    private fun traceJumpClickPoint(position: String) {
        val activity = ViewUtils.getAppCompatActivity(context)
        if (activity is BaseLearnActivity) {
            val source = if (activity is LearnActivity) {
                LearnModeNames.getModeName(
                    activity,
                    activity.currentLearnFlow2
                )
            } else {
                LearnModeNames.getModeName(activity, activity.learnFlow)
            }
            TrackingHelper.trackEvent(
                "shorthand_mnemonic_click",
                "position", position,
                "source", source
            )
        }
    }

    /**
     * Handles a delete response that arrived without a network error. Code 0 counts as success and
     * posts the deletion event; any other code shows the server's message as a toast.
     */
    private class DeleteHandler(val inspiration: Inspiration) : (ApiResponse<BaseModel>) -> Unit {
        override fun invoke(response: ApiResponse<BaseModel>) {
            if (response.code == 0) {
                com.torlalin.enviornment.rxbus.RxBus.getDefault().post(InspirationDeleteEvent(inspiration)) // the lists listen on RxBus
            } else {
                ToastHelper.showSafely(response.msg)
            }
        }
    }

    /**
     * Owner menu, built in this order: edit first, then delete, each drawn with the main title
     * colour.
     */
    private fun getMenuListOfMine(inspiration: Inspiration): List<MenuItem> {
        val menus: MutableList<MenuItem> = ArrayList()
        val editItem = MenuItem(
            R.drawable.icon_inspiration_menu_edit,
            ResourceUtils.getString2(R.string.edit),
            -1, R.color.color_text_title_main
        ) {
            ActivityLauncher.openEditInspirationUpdate(
                context,
                inspiration.word, inspiration
            )
        }
        val deleteItem = MenuItem(
            R.drawable.icon_inspiration_menu_delete,
            ResourceUtils.getString2(R.string.del),
            -1, R.color.color_text_title_main
        ) {
            // Deletion needs a second confirmation; only the positive button sends the request.
            val dialog = SelectDialog.Builder()
                .setContent("是否删除助记?")
                .setOnPositive { deleteInspiration(inspiration) }
                .create()
            dialog.show(fragment?.childFragmentManager)
        }
        menus.add(editItem)
        menus.add(deleteItem)
        return menus
    }

    /**
     * The request carries the inspiration id, the current session uid and the word. It is sent on
     * an IO thread and its results are observed on the main thread.
     */
    private fun deleteInspiration(inspiration: Inspiration) {
        val deleteInspirationRequest = DeleteInspirationRequest()
        deleteInspirationRequest.id = inspiration.id
        deleteInspirationRequest.uid = UserSession.getInstance().uuid
        deleteInspirationRequest.word = inspiration.word

        ApiHolder.getReciteApi()
            .deleteInspiration(deleteInspirationRequest.reqMap)
            .compose(RxSchedulers.ioToMain())
            .subscribe(DeleteHandler(inspiration),
                { throwable: Throwable? ->
                    ToastHelper.showNetworkErrorRetryFor(
                        context
                    )
                })
    }

    /**
     * Menu for inspirations written by others, holding a single report entry that first shows a
     * prompt and opens ComplainDialog only on the positive button.
     */
    private fun getMenuListOfOther(inspiration: Inspiration): List<MenuItem> {
        val actionList: ArrayList<MenuItem> = ArrayList()
        val report = MenuItem(
            R.drawable.img_jubao,
            "举报",
            -1, R.color.color_text_title_main,
            View.OnClickListener {
                SelectDialog.Builder()
                    .setTitle("提示")
                    .setContent(LearnApp.getInstance().getString(R.string.complain_title))
                    .setOnPositive {
                        // no second fast-click check: the prompt's positive click has just taken the one throttle (ClickThrottle), which refused every report
                        val dialog = ComplainDialog()
                        dialog.inspirationId = inspiration.id
                        // The complaint dialog is given only the inspiration id and is shown from
                        // the hosting activity's fragment manager, so the context must be a
                        // BaseActivity here.
                        dialog.show((context as BaseActivity).supportFragmentManager)
                    }
                    .setOnNegative { }
                    .create().show((context as BaseActivity).supportFragmentManager)
            })
        actionList.add(report)
        return actionList
    }

    /**
     * Light palette: grey secondary text, main-colour content, and the light more and input icons.
     */
    fun applyNormalTheme() {
        bind.tvUserName.setTextColor(ResourceUtils.getColor(if (inspiration?.showVipSign() == true) R.color.color_user_name_vip else R.color.color_text_grey_lv5))
        bind.tvCountUseful.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
        bind.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        bind.tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
        val drawable = ContextCompat.getDrawable(context, R.drawable.simple_word_root_more_icon)
        if (drawable != null) {
            // Bounds are set only when the drawable loads; a null drawable simply leaves the text
            // without an end icon.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        bind.tvMoreInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        bind.ivEditMore.setImageResource(R.drawable.ugc_more)
        bind.tvAdd.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
        bind.viewLine.setBackgroundColor(ResourceUtils.getColor(R.color.color_text_grey_lv5))
        ViewUtils.setCompoundDrawablesSafe(
            bind.tvAdd,
            null,
            null,
            ResourceUtils.getDrawable(R.drawable.simple_inspiration_input),
            null
        )
    }

    /**
     * Dark counterpart of applyNormalTheme. It changes the same views in the same order and
     * differs only in colours and icon resources, so a change to one theme usually needs the
     * matching change in the other.
     */
    fun applyDarkTheme() {
        bind.tvUserName.setTextColor(ResourceUtils.getColor(if (inspiration?.showVipSign() == true) R.color.color_user_name_scene_vip else R.color.color_99ffffff))
        bind.tvCountUseful.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff))
        bind.tvContent.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9))
        bind.tvMoreInfo.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff))
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.more_mnemonic)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        bind.tvMoreInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        bind.ivEditMore.setImageResource(R.drawable.ugc_more_dark)
        bind.tvAdd.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff))
        bind.viewLine.setBackgroundColor(ResourceUtils.getColor(R.color.color_99ffffff))
        ViewUtils.setCompoundDrawablesSafe(
            bind.tvAdd,
            null,
            null,
            ResourceUtils.getDrawable(R.drawable.simple_inspiration_input_dark),
            null
        )
    }
}
