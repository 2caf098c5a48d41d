/*
 * Hosts the teen-mode open and close flow. The launch extra "type" picks the entry: 0 shows the
 * status page with an open or close toggle, 1 goes straight to SetPasswordFragment with an
 * optional settings list, and 2 goes straight to CloseTeenModeFragment. Child fragments move the
 * flow on through gotoConfirm, gotoForget and subProcessOver. Results arrive through
 * TeenModeViewModel's confirm and close LiveData. On success the activity updates isYoungOpen,
 * posts EmptyBean17, sets RefreshStateHolder and finishes. Sub-flows started from the status page
 * are pushed under one back-stack name, so a single pop can unwind them.
 */
package com.zenritec.recite.ui.teen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.event.EmptyBean17
import app.practice.TeenModeSettingItem
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.ActivityTeenModeBinding
import com.zenritec.recite.utils.extensions.isYoungOpen
import com.torlalin.enviornment.utils.ScreenUtils2
import org.greenrobot.eventbus.EventBus

class TeenModeActivity : BaseVMActivity<ActivityTeenModeBinding, TeenModeViewModel>() {
    companion object {
        const val FROM_POPUP = "popup";
        const val FROM_SETTINGS = "settings";
        /**
         * Back-stack entry name that marks the start of a sub-flow; subProcessOver pops back to
         * just before it.
         */
        private const val subProcessBackStack = "subProcessBegin"

        @JvmStatic
        fun actionStart(context: Context, type: Int = 0) {
            val intent = Intent(context, TeenModeActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStartForClose(context: Context) {
            val intent = Intent(context, TeenModeActivity::class.java)
            intent.putExtra("forClose", true)
            intent.putExtra("type", 2)
            context.startActivity(intent)
        }

        /**
         * 跳转到青少年模式设置页面
         */
        @JvmStatic
        fun actionStartWithSettings(context: Context, settings: ArrayList<TeenModeSettingItem>, from:String) {
            val intent = Intent(context, TeenModeActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("settings", settings)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }


    /**
     * 0 means the status page, 1 direct password setup, 2 direct close; any value above 0 hides
     * the top bar title.
     */
    final var type: Int = 0
    private var from = ""  // 从哪个页面跳转过来的，目前是settings或者popup

    val bind: ActivityTeenModeBinding
        get() = binding

    override fun createBinding(
        inflater: LayoutInflater?,
        viewGroup: ViewGroup?
    ): ActivityTeenModeBinding {
        return ActivityTeenModeBinding.inflate(getLayoutInflater())
    }

    override fun createViewModel(): TeenModeViewModel {
        return TeenModeViewModel()
    }

    /**
     * The fragment is added over the status page, not in place of it, so popping the named entry
     * shows the status page again.
     */
    private fun close() {
        TrackingHelper.trackEvent("closeteenagemode_closeteenagemodebutton_click")
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.right_in, R.anim.left_out,
            R.anim.left_in, R.anim.right_out
        ).add(
            bind.container.id,
            CloseTeenModeFragment()
        ).addToBackStack(subProcessBackStack).commit()
    }

    private fun open() {
        TrackingHelper.trackEvent("openteenagemode_openteenagemodebutton_click")
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.right_in, R.anim.left_out,
            R.anim.left_in, R.anim.right_out
        ).add(
            bind.container.id,
            SetPasswordFragment()
        ).addToBackStack(subProcessBackStack).commit()
    }

    /**
     * Sets the texts for the current state and replaces the toggle's click handler. The handler is
     * wrapped in DebounceClickListener so a quick double tap does not start two sub-flows.
     */
    private fun refreshUI(opened: Boolean) {
        if (opened) {
            bind.txtToggle.text = getString(R.string.close_teen_mode)
            bind.txtTitle.text = getText(R.string.teen_mode_has_opened)
            bind.txtToggle.setOnClickListener(DebounceClickListener(View.OnClickListener {
                close()
            }))
        } else {
            bind.txtTitle.text = getText(R.string.teen_mode_has_not_opened)
            bind.txtToggle.text = getString(R.string.open_teen_mode)
            bind.txtToggle.setOnClickListener(DebounceClickListener(View.OnClickListener {
                open()
            }))
        }
    }

    /**
     * A "popup" entry sets the flag to 1 and any other entry resets it to -1. This overwrites a 1
     * left by an earlier popup entry.
     */
    private fun sendRefreshUserInfo() {
        EventBus.getDefault().post(EmptyBean17())
        if (from == FROM_POPUP) {
            RefreshStateHolder.refreshState.setValue(1)
        } else {
            RefreshStateHolder.refreshState.setValue(-1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        from = intent.getStringExtra("from") ?: ""
        if (type == 1) {
            // The safe cast gives null instead of throwing when the extra is missing or has
            // another type; the element type is not checked.
            val settings: ArrayList<TeenModeSettingItem>? = intent.getSerializableExtra("settings") as? ArrayList<TeenModeSettingItem>
            viewModel.settings = settings
        }
        // Pushes the top bar below the status bar, but only when it sits in a ConstraintLayout.
        if (bind.topbar.layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams = bind.topbar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null)
            bind.topbar.layoutParams = layoutParams
        }
        bind.txtDesc.text = Html.fromHtml(getString(R.string.teen_mode_desc))
        bind.topbar.getmLeftImage().setOnClickListener {
            onBackPressed()
        }

        // Any value of isYoungOpen above 0 counts as opened. The show event is tracked only for
        // the status page (type 0).
        if (isYoungOpen > 0) {
            refreshUI(true)
            if (type == 0)
                TrackingHelper.trackEvent("closeteenagemode_show")
        } else {
            refreshUI(false)
            if (type == 0)
                TrackingHelper.trackEvent("openteenagemode_show")
        }

        // A null value would throw at b!!. A failed confirm stays on the page with a retry toast.
        viewModel.confirmResultLiveData.observe(this) { b: Boolean? ->
            if (b!!) {
                isYoungOpen = 1
                sendRefreshUserInfo()
                finish()
            } else {
                showToast(getString(R.string.network_lost_retry))
            }
        }

        // A false close result does nothing here; there is no toast or state change.
        viewModel.closeResultLiveData.observe(this) { b: Boolean? ->
            if (b!!) {
                showToast(getString(R.string.teen_mode_has_closed))
                isYoungOpen = 0
                sendRefreshUserInfo()
                finish()
            }
        }

        // With type 0, the title shows only when the back stack is empty, meaning the status page
        // is visible; every other case blanks it.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                if (type > 0) {
                    bind.topbar.setTitle("")
                } else {
                    bind.topbar.setTitle(getString(R.string.teen_mode_title))
                }
            } else {
                bind.topbar.setTitle("")
            }
        }

        // The back-stack listener fires only on changes, so direct-entry types blank the title up
        // front.
        if (type > 0) {
            bind.topbar.setTitle("")
        }

        // After recreation FragmentManager restores the fragments it had, so adding again only
        // when savedInstanceState is null avoids a second copy. These entry fragments are not put
        // on the back stack.
        if (savedInstanceState == null && type == 2) {
            supportFragmentManager.beginTransaction().add(bind.container.id, CloseTeenModeFragment()).commit()
        } else if (savedInstanceState == null && type == 1) {
            // type 为 1 时直接进入设置密码
            supportFragmentManager.beginTransaction().add(bind.container.id, SetPasswordFragment()).commit()
        }
    }

    fun subProcessOver() {
        // POP_BACK_STACK_INCLUSIVE also removes the entry named subProcessBackStack, and so every
        // entry pushed after it, such as the confirm step.
        supportFragmentManager.popBackStack(subProcessBackStack, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Replace swaps out the password fragment, and the unnamed back-stack entry lets Back return
     * to it; its onResume then clears the field.
     */
    fun gotoConfirm() {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.right_in, R.anim.left_out,
            R.anim.left_in, R.anim.right_out
        ).replace(
            bind.container.id,
            ConfirmPasswordFragment()
        ).addToBackStack(null).commit()
    }

    /**
     * Pushed under the sub-flow name, so subProcessOver ends the forgot-password flow in one pop.
     */
    fun gotoForget() {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.right_in, R.anim.left_out,
            R.anim.left_in, R.anim.right_out
        ).replace(bind.container.id, ForgotPasswordFragment()).addToBackStack(subProcessBackStack)
            .commit()
    }
}
