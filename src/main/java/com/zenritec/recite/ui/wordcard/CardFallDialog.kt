/*
 * Shows a full-screen dialog that reveals a dropped word card. After a 200 ms delay, the card
 * rises from the bottom of the screen, settles, then pops open while it flips and a particle view
 * plays. Once that ends, the close, flip, like and share controls appear. The card, the learning
 * flag and the source are read from arguments that create packs. Likes go through ListViewModel,
 * whose LiveData result updates the counter and posts an EventBus event. Closing by button or back
 * key uses a counter kept in AppSettings to decide whether onCloseListener receives true.
 */
package com.zenritec.recite.ui.wordcard

import app.analytics.TrackingHelper
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.fragmentExtra
import com.zenritec.recite.course.extensions.fragmentExtraWithDefault
import com.zenritec.recite.databinding.DialogWordCardDropBinding
import com.zenritec.recite.share.dialog.CommonShareDialog
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.vm.ListViewModel
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.GlideImageUtils
import com.zenritec.recite.utils.NumberFormatUtils
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.torlalin.enviornment.utils.ScreenUtils
import event.WordCardLikeEvent
import event.WordCardShowEvent
import org.greenrobot.eventbus.EventBus
import app.calrovik.model.CalroVikTheme
import share.CrashReportingShareCallback
import share.ShareHelper
import com.torlalin.enviornment.utils.DensityUtils
import java.util.HashMap

/**
 * 卡片掉落弹窗
 */
class CardFallDialog : BaseDialog() {
    lateinit var binding: DialogWordCardDropBinding
    /**
     * Gets true when the close logic decides a share prompt should follow. create sets it directly
     * on the instance rather than putting it in the arguments.
     */
    var onCloseListener: ((showShare: Boolean) -> Unit)? = null
    companion object {
        /**
         * Puts card, inLearn and source into the arguments Bundle under the same keys the
         * delegated properties below read.
         */
        fun create(
            card: WordCard,
            inLearn: Boolean,
            onCloseListener: ((showShare: Boolean) -> Unit)? = null,
            source: String
        ): CardFallDialog {
            val dialog = CardFallDialog()
            val args = Bundle()
            args.putSerializable("card", card)
            args.putSerializable("inLearn", inLearn)
            args.putSerializable("source", source)
            dialog.arguments = args
            dialog.onCloseListener = onCloseListener
            return dialog
        }
    }

    /**
     * The type is nullable, but almost every use is card!!, so a dialog shown without a "card"
     * argument throws as soon as initView runs.
     */
    private val card: WordCard? by fragmentExtra("card")
    private val inLearn: Boolean by fragmentExtraWithDefault("inLearn", false)
    private val source: String by fragmentExtraWithDefault("source", "")

    /**
     * The theme is looked up lazily by the card's tagId, or by 0 when there is no card. setData
     * dereferences it with !!, so getTheme must return a theme for that tag.
     */
    private val rootTheme: CalroVikTheme? by lazy {
        WordCardManager.instance.getTheme(card?.tagId ?: 0)
    }

    private val viewModel by viewModels<ListViewModel>()

    /**
     * Becomes true only when openAnim ends. initView checks it so that a recreated view is not
     * hidden again and does not replay the fall.
     */
    private var animated = false
    /**
     * Becomes true once the user flips, likes or shares. Both close paths then reset the close-tip
     * counter instead of advancing it.
     */
    private var action = false

    /**
     * 动画集合
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Cancels only a running set, so a finished or absent set is left alone. It is called before a
     * new set is built and again in onDestroy.
     */
    private fun cancelAnimSet() {
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
    }

    /**
     * 卡片掉落动画
     */
    private fun fallAnim() {
        // This runs from a delayed post, so the dialog may already be detached. Without this
        // check, requireContext would throw.
        if (!isAdded) {
            return
        }
        // The first step starts at screen height minus the layout's top, which puts the card just
        // below the screen, and moves it to -20 converted by DensityUtils. Over the same 300 ms it
        // shrinks to 0.75 and its 60° X tilt goes to 0.
        val combineTransAnim = ObjectAnimator.ofPropertyValuesHolder(
            binding.flipAnimLayout,
            //起始位置在屏幕底部
            PropertyValuesHolder.ofFloat(
                "translationY",
                (ScreenUtils.getScreenHeight(requireContext()) - binding.flipAnimLayout.top).toFloat(),
                DensityUtils.applyDimension(1, -20f)
            ),
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.75f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.75f),
            PropertyValuesHolder.ofFloat("rotationX", 60f, 0f)
        ).setDuration(300)
        combineTransAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // initView hides the layout, so it becomes visible only when the fall actually
                // starts.
                binding.flipAnimLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The second step moves the card from the -20 overshoot down to its resting translation of
        // 0 in 200 ms.
        val tranAnim = ObjectAnimator.ofFloat(
            binding.flipAnimLayout,
            "translationY",
            DensityUtils.applyDimension(1, -20f),
            0f
        ).setDuration(200)

        // The third step is a 700 ms pulse through the keyframes 0.75, 0.65, 1.1 and 1. It ends at
        // full size.
        val openAnim = ObjectAnimator.ofPropertyValuesHolder(
            binding.flipAnimLayout,
            PropertyValuesHolder.ofFloat("scaleX", 0.75f, 0.65f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.75f, 0.65f, 1.1f, 1f)
        ).setDuration(700)
        openAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.flipAnimLayout.visibility = View.VISIBLE
                // The flip is posted 250 ms into the 700 ms pulse, so it happens while the card is
                // shrinking toward 0.65 and starting to grow.
                mHandler.postDelayed({ binding.flipAnimLayout.flip(true) }, 250)
                //开启粒子效果
                binding.crackerView.visibility = View.VISIBLE
                binding.crackerView.playAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                //动画结束
                binding.ivFront.visibility = View.GONE
                binding.cardBack.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.btnFlip.visibility = View.VISIBLE
                binding.tvLikeLayout.visibility = View.VISIBLE
                binding.tvShareLayout.visibility = View.VISIBLE
                animated = true
                //停止粒子效果
                binding.crackerView.cancelAnimation()
                binding.crackerView.visibility = View.GONE

                // The tap-to-flip is attached only now, so taps during the animation do nothing. A
                // tap also counts as an action.
                binding.flipAnimLayout.setOnClickListener(DebounceClickListener { binding.flipAnimLayout.flip();action = true })
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // The order is fall for 300 ms, then settle for 200 ms, then pulse for 700 ms, about 1200
        // ms in total. Any earlier set is cancelled first so that two sets never drive the same
        // view.
        cancelAnimSet()
        animatorSet = AnimatorSet()
        animatorSet?.play(combineTransAnim)?.before(tranAnim)
        animatorSet?.play(tranAnim)?.before(openAnim)
        animatorSet?.start()

    }

    /**
     * Returns 0 because the view comes from the binding inflated in onCreateView.
     */
    override fun getContentViewResourceId(): Int {
        return 0
    }

    override fun initView() {
        // The close flow works like this. If the user acted, the counter resets to 0. Otherwise,
        // in learning mode and with the tip not yet shown, the first close moves the counter from
        // 0 to 1 and passes false. Later closes find a counter of 1 or more and pass true without
        // changing it.
        binding.ivClose.setOnClickListener {
            var showShare = false
            if (action) {
                AppSettings.getInstance().wordCardDropCloseTipCounter = 0
            } else if (!AppSettings.getInstance().isWordCardDropCloseTipShown && inLearn) {
                val counter = AppSettings.getInstance().wordCardDropCloseTipCounter
                if (counter >= 1) {
                    showShare = true
                } else {
                    AppSettings.getInstance().wordCardDropCloseTipCounter = counter + 1
                }
            }
            onCloseListener?.invoke(showShare)
            dismiss()
            wordCardClickStatistics("close")
        }

        // On the first show, the controls and the card are hidden until the animation reveals
        // them. The flip button listener is attached only on this path.
        if (!animated) {
            binding.ivClose.visibility = View.GONE
            binding.btnFlip.visibility = View.GONE
            binding.tvLikeLayout.visibility = View.GONE
            binding.tvShareLayout.visibility = View.GONE
            binding.flipAnimLayout.visibility = View.GONE
            mHandler.postDelayed({ fallAnim() }, 200)
            binding.btnFlip.setOnClickListener {
                binding.flipAnimLayout.flip()
                action = true
                wordCardClickStatistics("overturn")
            }
        }
        // The callback given to the card back flips the card and counts as an action, just like
        // the flip button does.
        binding.cardBack.setData(card!!, rootTheme!!) {
            binding.flipAnimLayout.flip()
            action = true
        }
        GlideImageUtils.loadImageAndHide(
            context,
            card!!.imageFront,
            binding.ivFront2,
            binding.loading2
        )

        // 喜爱+
        binding.tvLike.text = NumberFormatUtils.formatCount(card!!.favouriteCount)
        // The colour and heart icon follow isFavourite: red when it is true, white and black when
        // it is false.
        binding.tvLike.setTextColor(
            resources.getColor(
                if (card!!.isFavourite) R.color.color_card_like_red else R.color.white_ffffff
            )
        )
        binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (card!!.isFavourite) R.drawable.icon_heart_red else R.drawable.icon_heart_black,
            0,
            0,
            0
        )
        // Compound drawable tint needs API 23. A non-favourite heart is tinted white, and a
        // favourite keeps its own red.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.tvLike.setCompoundDrawableTintList(
                if (card!!.isFavourite) null else ColorStateList.valueOf(
                    resources.getColor(
                        R.color.white_ffffff
                    )
                )
            )
        }

        // 分享
        binding.tvShare.text = NumberFormatUtils.formatCount(card!!.shareCount)
        // likeCard receives the current isFavourite state. The visible change happens only when
        // resultCountLiveData reports the delta.
        binding.tvLike.setOnClickListener(DebounceClickListener(View.OnClickListener {
            viewModel.likeCard(card!!.cardId, card!!.isFavourite)
            action = true
            wordCardClickStatistics("like")
        }))
        binding.tvShare.setOnClickListener(DebounceClickListener(View.OnClickListener {
            showShareDialog()
            action = true
            wordCardClickStatistics("share")
        }))
        // The value is the change in like count. For a positive value the count is incremented and
        // the heart turns red. For a negative value the count is decremented but never drops below
        // 0, so 0 minus 1 stays 0. A value of 0 changes nothing and posts no event.
        viewModel.resultCountLiveData.observe(this, { integer ->
            // integer是喜爱数量变化量
            if (integer > 0) {
                card!!.favouriteCount += 1
                card!!.isFavourite = true
                binding.tvLike.text = NumberFormatUtils.formatCount(card!!.favouriteCount)
                binding.tvLike.setTextColor(resources.getColor(R.color.color_card_like_red))
                binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_heart_red, 0, 0, 0)
                if (Build.VERSION.SDK_INT >= 23) {
                    binding.tvLike.setCompoundDrawableTintList(null)
                }
            } else if (integer < 0) {
                card!!.favouriteCount = (card!!.favouriteCount - 1).coerceAtLeast(0)
                card!!.isFavourite = false
                binding.tvLike.text = NumberFormatUtils.formatCount(card!!.favouriteCount)
                binding.tvLike.setTextColor(resources.getColor(R.color.white_ffffff))
                binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_heart_black, 0, 0, 0)
                if (Build.VERSION.SDK_INT >= 23) {
                    binding.tvLike.setCompoundDrawableTintList(ColorStateList.valueOf(resources.getColor(R.color.white_ffffff)))
                }
            }
            if (integer != 0) {
                EventBus.getDefault().post(WordCardLikeEvent(integer > 0, card))
            }
        })
        // When the view is built, the fall is reported to the view model and a show event is
        // posted. Both happen again if the view is recreated.
        viewModel.cardFallReport(card!!.cardId)
        EventBus.getDefault().post(WordCardShowEvent(card!!)) // 卡片展示事件
        val map = HashMap<String, Any>()
        // The type is 2 for "hot" and 3 for "oxford". Any other card type gives "kaoyan" when
        // tagId is 52 and "siji" otherwise. wordCardClickStatistics repeats the same mapping.
        when (card!!.cardType) {
            2 -> map["type"] = "hot"
            3 -> map["type"] = "oxford"
            else -> {
                if (card!!.tagId == 52) {
                    map["type"] = "kaoyan"
                } else {
                    map["type"] = "siji"
                }
            }
        }
        map["source"] = source

        TrackingHelper.uploadEventWithParams("word_card_show", map)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView, because initView uses it right away.
        binding = DialogWordCardDropBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the animation so its listeners do not touch views after the dialog is
        // destroyed.
        cancelAnimSet()
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // On the first back press, the listener removes itself, computes showShare the same
            // way as the close button, and calls the listener. It returns false, so the default
            // back handling still runs. Unlike the close button, it records no click statistic.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        this@CardFallDialog.dialog!!.setOnKeyListener(null)
                        var showShare = false
                        if (action) {
                            AppSettings.getInstance().wordCardDropCloseTipCounter = 0
                        } else if (!AppSettings.getInstance().isWordCardDropCloseTipShown && inLearn) {
                            val counter = AppSettings.getInstance().wordCardDropCloseTipCounter
                            if (counter < 1) {
                                AppSettings.getInstance().wordCardDropCloseTipCounter = counter + 1
                            } else {
                                showShare = true
                            }

                        }
                        onCloseListener?.invoke(showShare)
                    }
                }
                false
            }
        }
    }
    /**
     * The window fills the screen, is centred, and dims what is behind it at 0.7.
     */
    override fun setDisplay() {
        val window = dialog!!.window!!
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.7f
        dialog!!.window!!.attributes = lp
    }

    override fun getStyle(): Int {
        return R.style.DialogCommon
    }

    override fun getAnimId(): Int {
        return R.style.center_dialog_anim
    }

    /**
     * Sends word_card_click with the same type and source as the show event, plus the position of
     * the control that was tapped.
     */
    private fun wordCardClickStatistics(position: String){
        val map = HashMap<String, Any>()
        when (card!!.cardType) {
            2 -> map["type"] = "hot"
            3 -> map["type"] = "oxford"
            else -> {
                if (card!!.tagId == 52) {
                    map["type"] = "kaoyan"
                } else {
                    map["type"] = "siji"
                }
            }
        }
        map["source"] = source
        map["position"] = position
        TrackingHelper.uploadEventWithParams("word_card_click", map)
    }

    /**
     * Builds a share object from the app name and the card's front image.
     */
    private fun showShareDialog() {
        val curCard = card!!
        val shareObject = ShareHelper.createShareObjectWithoutContent(
            LearnApp.getInstance().getString(R.string.app_name),
            LearnApp.instance.getString(R.string.app_name),
            null,
            null,
            curCard.imageFront,
            1
        )

        //添加小红书配置参数
        if (curCard.needXhsShare()) {
            // For cards where needXhsShare is true, the front and back images are both attached
            // and the title and content are left empty.
            shareObject.xhsTitle = ""
            shareObject.xhsContent = ""
            shareObject.xhsShareImgPath = listOf(curCard.imageFront, curCard.imageBack)
        }

        val builder = CommonShareDialog.ShareDialogBuilder(requireActivity())
        builder.shareUiStyle = 5
        val dialog = builder
            .setShareObjectAndStyle(shareObject)
            .showXhs(curCard.needXhsShare())
            .setShareEvent("root_card")
            .setShareChannelClickListener { channel -> }
            .setAdapterShareCallback(object : CrashReportingShareCallback() {
                override fun onShareFailed2(channel: Int, message: String?, shareType: Int) {
                    //分享失败
                }

                // Only a successful share is reported and increments the local share count, and
                // the label is refreshed from it. Failure and cancel do nothing.
                override fun onShareSucceeded(channel: Int, shareType: Int) {
                    viewModel.shareReport(curCard.cardId)
                    curCard.shareCount = curCard.shareCount + 1
                    binding.tvShare.text = NumberFormatUtils.formatCount(curCard.shareCount)
                }

                override fun onShareCancelled2(channel: Int, shareType: Int) {
                    //分享取消
                }
            })
            .build()

        // The cast requires the builder to return a ShareWordCardDialog. marginTop, cardId and
        // cardType are added only when it has no arguments yet. Existing arguments are passed
        // through unchanged.
        val dialogFragment = dialog as ShareWordCardDialog
        var args = dialogFragment.arguments
        if (args == null) {
            args = Bundle()
            // ivClose's top is passed as marginTop.
            args.putInt("marginTop", binding.ivClose.top)
            args.putString("cardId", curCard.cardId)
            args.putInt("cardType", card?.cardType ?: -1)
        }
        dialogFragment.setArguments(args)
        dialogFragment.show(childFragmentManager, "ShareWordCardDialog")
    }
}
