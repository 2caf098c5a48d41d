/*
 * Shows a list of snap-recognised words passed in through the launch intent, and lets the user
 * snap again after a premium check. start() packs the word list and sample flag into the intent,
 * and the lazy properties read them back when onBindingCreated fills the RecyclerView adapter. The
 * snap-again button asks ObleLinLandingViewModel for the SNAP premium right. observe() handles the
 * reply on useStateLiveData by opening the VIP purchase flow or by notifying callbacks registered
 * for this class and closing the page, and it mirrors loadingRight in a loading dialog.
 */
package com.zenritec.recite.ui.learnnew.oblelin.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.ActivityLauncher
import app.util.fn.ItemClickListener
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.fitEdgeScreen
import com.zenritec.recite.databinding.ActivitySnapCorrectionDetailBinding
import com.zenritec.recite.ui.learnnew.oblelin.landing.ObleLinLandingViewModel
import com.zenritec.recite.ui.learnnew.oblelin.landing.TrialBizId
import com.zenritec.recite.ui.learnnew.oblelin.landing.TrialType
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapResultWord
import com.zenritec.recite.ui.teaching.middle.question.buyVip
import util2.Callback2

class SnapCorrectionDetailsActivity :
    BaseVMActivity<ActivitySnapCorrectionDetailBinding, ObleLinLandingViewModel>() {

    /**
     * Read once from the intent extra written by start(); the safe cast gives null when the extra
     * is missing or of another type.
     */
    private val words: ArrayList<SnapResultWord>? by lazy { intent?.getSerializableExtra(KEY_WORDS) as? ArrayList<SnapResultWord>? }
    /**
     * Falls back to false when the intent or the extra is absent.
     */
    private val isSample: Boolean by lazy { intent?.getBooleanExtra(KEY_IS_SAMPLE, false) ?: false }

    private val detailAdapter: SnapDetailAdapter by lazy { SnapDetailAdapter() }
    /**
     * Tapping a row opens the simple search card for that row's word, passing false as the third
     * argument.
     */
    private val itemClickEvent: ItemClickListener<SnapResultWord> =
        ItemClickListener { item, index ->
            ActivityLauncher.openSearchWordSimpleCard(this, item.word, false)
        }

    override fun createViewModel(): ObleLinLandingViewModel {
        return ObleLinLandingViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivitySnapCorrectionDetailBinding {
        // Calls the binding's static inflate(LayoutInflater) through reflection, using the
        // activity's own layoutInflater.
        return ActivitySnapCorrectionDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySnapCorrectionDetailBinding
    }


    override fun onBindingCreated(savedInstanceState: Bundle?) {
        binding.titleDetail.fitEdgeScreen()
        // The debounce wrapper limits rapid repeated taps; the result of the premium request
        // arrives through useStateLiveData in observe().
        binding.bottomSnapAgain.setOnClickListener(DebounceClickListener {
            TrackingHelper.trackEvent("photograph_word_list_photograph_click")
            viewModel.getPremiumRight(TrialType.SNAP, TrialBizId.SNAP)
        })

        binding.rv.layoutManager = LinearLayoutManager(this)
        // The click listener is set before the adapter is attached and filled, so rows can be
        // tapped as soon as they appear.
        detailAdapter.setItemClickEvent(itemClickEvent)
        binding.rv.adapter = detailAdapter
        detailAdapter.updateAll(words)

        // Observers are registered only after the list is set up.
        observe()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a word card, so the show event can be sent
        // more than once per visit; source is "eg" for sample data and "formal" otherwise.
        TrackingHelper.trackEvent("photograph_word_list_show", "source", if (isSample) "eg" else "formal")
    }

    private fun observe() {
        viewModel.useStateLiveData.observe(this@SnapCorrectionDetailsActivity, EventObserver {
            when (it.first) {
                0 -> {//未购买 VIP
                    buyVip(this@SnapCorrectionDetailsActivity, "photograph_correct")
                }
                1 -> {
                    // 通知本页面注册的回调
                    val callbacks = ClassPairLookup.lookupByClassPair(
                        SnapCorrectionDetailsActivity::class.java,
                        StringBuilder(),
                        Boolean::class.javaObjectType,
                        GlobalCallbackManager.cachedMap
                    ) as? ArrayDeque<Callback2<Boolean>>
                    callbacks?.forEach { callback -> callback.onCallback(true) }
                    onBackPressed()
                }
                // Does the same as case 1: notifies the registered callbacks with true and closes
                // the page.
                2 -> {
                    // 通知本页面注册的回调
                    val callbacks = ClassPairLookup.lookupByClassPair(
                        SnapCorrectionDetailsActivity::class.java,
                        StringBuilder(),
                        Boolean::class.javaObjectType,
                        GlobalCallbackManager.cachedMap
                    ) as? ArrayDeque<Callback2<Boolean>>
                    callbacks?.forEach { callback -> callback.onCallback(true) }
                    onBackPressed()
                }
            }
        })
        // Shows the loading dialog while the premium check reports loading and hides it when the
        // check ends.
        viewModel.loadingRight.observe(this@SnapCorrectionDetailsActivity) { isShow ->
            if (isShow) showLoadingDialog() else hiddenLoadingDialog()
        }
    }


    companion object {

        private const val KEY_WORDS = "WORDS"
        private const val KEY_IS_SAMPLE = "IS_SAMPLE"

        fun start(context: Context?, data:ArrayList<SnapResultWord>, isSample:Boolean) {
            // A null context starts nothing.
            if (context != null) {
                context.startActivity(Intent(context,SnapCorrectionDetailsActivity::class.java).apply {
                    putExtra(KEY_IS_SAMPLE,isSample)
                    // The list is stored as a Serializable extra under KEY_WORDS and read back by
                    // words.
                    putExtra(KEY_WORDS,data)
                })
            }
        }
    }
}
