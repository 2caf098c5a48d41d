/*
 * Lets the user edit the shared list of text lines as one block of text and save it back. initView
 * gets the activity-scoped SharedViewModel and sets up the text watcher. Once the edit box is
 * measured, it starts a global layout listener that resizes the box as the visible window height
 * changes. The watcher keeps a 50,000-character cap, a live counter, the submit button's enabled
 * state and the edit count. That count and the saved flag decide whether back asks for
 * confirmation, posts a message or pops the back stack.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import app.analytics.TrackingHelper
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel

import com.zenritec.recite.databinding.FragmentEditText2Binding
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.ScreenUtils2

class EditTextFragment4rec : BaseVMFragment<FragmentEditText2Binding, EmptyViewModel>() {

    /**
     * Largest window-frame bottom seen so far; it only grows and stands for the full height when
     * no keyboard is shown.
     */
    var screenHeight = 0
    private var lastVisibleHeight = 0
    private var editTextPos: ViewUtils.ViewBounds? = null
    /**
     * Height of the character counter plus its vertical margins, kept free below the edit box when
     * it gets a fixed height.
     */
    private var gapHeight = 0
    /**
     * Starts at -1, so the first text set through the watcher, such as the load in initData,
     * leaves it at 0; any count above 0 means unsaved changes.
     */
    private var edited = -1
    /**
     * Set just before a setText made by the watcher, so the nested watcher call returns at once.
     */
    var skipChange = false
    /**
     * True while the counter is shown in the over-limit colour, so the normal colour is restored
     * once when the text fits again.
     */
    var lastNumMoreThen = false
    /**
     * After a save, back posts to the shared model instead of popping this fragment.
     */
    var saved = false

    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Only acts when the edit block sits in a ConstraintLayout; tablets get the vertical offset as
     * top and bottom margins, phones get 0. Runs again on every configuration change.
     */
    private fun adjustLayout() {
        if (binding.lltEdit.root.layoutParams is ConstraintLayout.LayoutParams) {
            if (ScreenUtil.isPadDevice()) {
                ConstraintBuilder(binding.rootView).beginBuild()
                    .topToTop(R.id.llt_edit, ScreenUtil.getVerticalOffset())
                    .bottomToBottom(R.id.llt_edit, ScreenUtil.getVerticalOffset())
                    .apply()
            } else {
                ConstraintBuilder(binding.rootView).beginBuild()
                    .topToTop(R.id.llt_edit, 0).bottomToBottom(R.id.llt_edit, 0).apply()
            }
        }
    }

    private fun back() {
        if (saved) {
            sharedViewModel.postMessage()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun initData() {
        super.initData()
        // Uses sharedViewModel, so it needs initView to have run first.
        val text = sharedViewModel.textLines.joinToString("\n")
        binding.lltEdit.editTxt.setText(text)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        TrackingHelper.trackEvent("editpage_show")
        val activity = requireActivity()
        sharedViewModel = ViewModelProvider(activity)[SharedViewModel::class.java]


        TrackingHelper.uploadEvent3("read_machine_add_material_t_show")
        adjustLayout()


        binding.topTitleText.text = getString(R.string.scan_result_edit_title)


        binding.btnSubmit.apply {
            isEnabled = false
            setUnselectedStyle()
            setTextColor(ResourceUtils.getColor(R.color.color_4dffffff))
        }
        initEdit()
        // Posted so the edit box has its bounds before they are read; the listener reads
        // editTextPos with !!, so it is registered only here.
        binding.lltEdit.editTxtHolder.post {
            editTextPos = ViewUtils.getViewBounds(binding.lltEdit.editTxt)
            // Adds the scroll offset so the stored top stays right even if the box has scrolled.
            editTextPos!!.y += binding.lltEdit.editTxt.scrollY
            val textNumParams =
                binding.lltEdit.currentTxtNum.layoutParams as LinearLayout.LayoutParams
            gapHeight = binding.lltEdit.currentTxtNum.height +
                    textNumParams.topMargin +
                    textNumParams.bottomMargin
            // Called once by hand so the size fits the current keyboard state before any layout
            // change.
            globalLayoutListener.onGlobalLayout()
            requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                globalLayoutListener
            )
            binding.lltEdit.editTxt.requestFocus()
        }
        binding.topLeftImage.setOnClickListener {
            onFragmentBackPressed()
        }
        // Clearing goes through the watcher, so it counts as an edit and disables submit.
        binding.lltEdit.tvClearAll.setOnClickListener {
            binding.lltEdit.editTxt.setText("")
        }
        binding.btnSubmit.setOnClickListener {
            TrackingHelper.trackEvent("editpage_save_click")
            val editText = binding.lltEdit.editTxt.text.toString()
            // Blank lines are dropped; if nothing is left, nothing is saved and no flag changes.
            val list = editText.split("\n").filter { it.isNotEmpty() }
            if (list.isNotEmpty()) {
                sharedViewModel.textLines.clear()
                sharedViewModel.textLines.addAll(list)
                // Resets the edit count so back no longer asks for confirmation until the text
                // changes again.
                edited = 0
                saved = true
                showToast("已保存")
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }


    // Fits the edit box above the soft keyboard whenever the visible window height changes.
    private val globalLayoutListener = OnGlobalLayoutListener {
        val rect = Rect()
        val activity: Activity = requireActivity()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.height()
        val bottom = rect.bottom
        // Keeps the largest bottom seen, so the keyboard-hidden height can be recognised later.
        if (screenHeight < bottom) {
            screenHeight = bottom
        }
        // Visible height equal to full height minus the status bar means the keyboard is hidden:
        // the box goes back to weight 1 and fills the space.
        if (visibleHeight == (screenHeight - ScreenUtils2.getStatusBarHeight(activity))
            && lastVisibleHeight != visibleHeight
        ) {
            val lp = binding.lltEdit.editTxt.layoutParams as LinearLayout.LayoutParams
            lp.height = ScreenUtils2.dp2px(0f)
            lp.weight = 1f
            binding.lltEdit.editTxt.layoutParams = lp
        } else if (lastVisibleHeight != visibleHeight) {
            val visibleBottom =
                visibleHeight + ScreenUtils2.getStatusBarHeight(activity)
            val editHeight = visibleBottom - editTextPos!!.y - gapHeight
            val lp = binding.lltEdit.editTxt.layoutParams as LinearLayout.LayoutParams
            lp.weight = 0f
            lp.height = editHeight
            binding.lltEdit.editTxt.layoutParams = lp
        }
        // Only a change in visible height resizes, so layout passes caused by setting layoutParams
        // here do not apply the same change again.
        lastVisibleHeight = visibleHeight
    }

    /**
     * Removes the listener from the activity's decor view so it no longer runs for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    /**
     * Always returns true, so the back press is consumed here whether or not the dialog appears.
     */
    override fun onFragmentBackPressed(): Boolean {
        TrackingHelper.trackEvent("editpage_return_click")
        if (edited > 0) {
            SelectDialog.Builder()
                .setContent("您有修改内容未保存，确定返回？")
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setOnPositive {
                    back()
                }.create().show(parentFragmentManager)
        } else {
            back()
        }
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentEditText2Binding {
        // The inflater must be non-null.
        return FragmentEditText2Binding.inflate(inflater!!, container, false)
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }


    private fun initEdit() {
        binding.lltEdit.editTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs after every change, including setText calls made by this fragment.
            override fun afterTextChanged(edited: Editable) {
                // Skips the nested call from the truncating setText below without counting it,
                // then clears the flag.
                if (skipChange) {
                    skipChange = false
                    return
                }
                if (binding.lltEdit.editTxt.text == null) return
                // The parameter is also named edited, so the fragment field is reached through the
                // qualified this.
                this@EditTextFragment4rec.edited++
                var num = binding.lltEdit.editTxt.text.toString().length
                // Over the cap the text is cut to its first 50,000 characters. Example: pasting up
                // to 50,010 keeps 50,000, shows the counter in red and puts the cursor at the end.
                if (num > 50000) {
                    binding.lltEdit.currentTxtNum
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.color_cc000a
                            )
                        )
                    ToastHelper.showSafely("字数超过50000字，已保留50000字。")
                    lastNumMoreThen = true
                    num = 50000
                    val sub = binding.lltEdit.editTxt.text
                        .toString()
                        .substring(0, 50000)
                    // Set before setText so the change it causes is not counted again or checked
                    // again.
                    skipChange = true
                    binding.lltEdit.editTxt.setText(sub)
                    binding.lltEdit.editTxt.setSelection(sub.length)
                } else if (lastNumMoreThen) {
                    lastNumMoreThen = false
                    binding.lltEdit.currentTxtNum
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_ffbdc2c7))
                }
                binding.lltEdit.currentTxtNum.text = "" + num
                // Submit is enabled only while some text is present.
                if (num == 0 || TextUtils.isEmpty(binding.lltEdit.editTxt.text.toString())) {
                    binding.btnSubmit.setTextColor(ResourceUtils.getColor(R.color.color_4dffffff))
                    binding.btnSubmit.isEnabled = false
                    binding.btnSubmit.setUnselectedStyle()
                } else {
                    binding.btnSubmit.setTextColor(ResourceUtils.getColor(R.color.white))
                    binding.btnSubmit.isEnabled = true
                    binding.btnSubmit.setSelectedStyle()
                }
            }
        })
    }


}
