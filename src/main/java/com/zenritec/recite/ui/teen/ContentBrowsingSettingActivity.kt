/*
 * Lets the user pick which teen-mode content settings are on, either when first turning teen mode
 * on (setup) or when editing later (edit, with a password from the intent). initView reads the
 * intent extras, records the current teen-mode flag, wires the list and the buttons for the mode,
 * registers LiveData observers and only then asks the ViewModel to fetch settings. Each data
 * delivery and each adapter callback runs updateButtonState, which keeps the action button's
 * enabled state and style in step with the items. Clicks log a tracking event with every item's
 * state, then either open TeenModeActivity or ask the ViewModel to save or close; save and close
 * results show a toast and finish.
 */
package com.zenritec.recite.ui.teen

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.ActivityContentBrowsingSettingBinding
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.extensions.isYoungOpen
import com.zenritec.recite.widget.BtnTextView
import com.torlalin.enviornment.utils.ScreenUtils2
import app.practice.TeenModeSettingItem

/**
 * 青少年内容浏览设置页面
 * 支持首次进入（MODE_SETUP）和二次编辑（MODE_EDIT）两种模式
 */
class ContentBrowsingSettingActivity : BaseVMActivity<ActivityContentBrowsingSettingBinding, ContentBrowsingSettingViewModel>() {

    /**
     * MODE_SETUP is also the fallback when the intent carries no mode, so any launch without
     * EXTRA_MODE behaves as first-time setup.
     */
    companion object {
        const val MODE_SETUP = 0
        const val MODE_EDIT = 1

        private const val EXTRA_MODE = "mode"
        private const val EXTRA_PASSWORD = "password"
        private const val EXTRA_FROM = "from"

        @JvmStatic
        fun actionStart(context: Context, mode: Int, from: String = "") {
            val intent = Intent(context, ContentBrowsingSettingActivity::class.java).apply {
                putExtra(EXTRA_MODE, mode)
                putExtra(EXTRA_FROM, from)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStartForEdit(context: Context, password: String) {
            val intent = Intent(context, ContentBrowsingSettingActivity::class.java).apply {
                putExtra(EXTRA_MODE, MODE_EDIT)
                putExtra(EXTRA_PASSWORD, password)
            }
            context.startActivity(intent)
        }
    }

    private var mode: Int = MODE_SETUP
    private var from: String = ""
    private var password: String = ""
    /**
     * Guards the page-load tracking event so it is sent once per activity instance even if the
     * settings observer fires again.
     */
    private var pageLoadReported: Boolean = false
    
    // 记录初始值，用于检测状态变化
    private var initialYoungOpen: Int = 0

    /**
     * The adapter calls back into updateButtonState, which re-checks the items on every change.
     */
    private val settingAdapter by lazy {
        TeenModeSettingAdapter { updateButtonState() }
    }

    override fun createViewModel(): ContentBrowsingSettingViewModel {
        return ContentBrowsingSettingViewModel()
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityContentBrowsingSettingBinding {
        // Inflates with the activity's own layoutInflater; the inflater and container arguments
        // are ignored.
        return ActivityContentBrowsingSettingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mode = intent.getIntExtra(EXTRA_MODE, MODE_SETUP)
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        password = intent.getStringExtra(EXTRA_PASSWORD) ?: ""
        // Snapshot taken at creation; onResume compares the live flag against it to detect that
        // teen mode was turned on elsewhere.
        initialYoungOpen = isYoungOpen
        
        // 设置 topbar 状态栏高度适配
        if (binding.topbar.layoutParams is ConstraintLayout.LayoutParams) {
            (binding.topbar.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pushes the top bar below the status bar; assigning layoutParams back makes the
                // new margin take effect.
                topMargin = ScreenUtils2.getStatusBarHeight(null)
                binding.topbar.layoutParams = this
            }
        }
        
        binding.topbar.getmLeftImage().setOnClickListener {
            onBackPressed()
        }

        // 设置 RecyclerView
        binding.rvSettings.layoutManager = LinearLayoutManager(this)
        binding.rvSettings.adapter = settingAdapter

        // 设置模式相关 UI
        setupModeUI()

        // 观察数据
        observeData()

        // 平板设备下调整 padding
        adjustLayoutForPad()

        // 加载数据
        viewModel.fetchSettings()
    }

    /**
     * Size or orientation changes can change the pad offset, so the side padding is recomputed
     * here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayoutForPad()
    }

    /**
     * 平板设备下调整左右 padding
     */
    private fun adjustLayoutForPad() {
        // On a non-pad device the offset is 0, clearing any side padding left from an earlier pad
        // layout; top and bottom padding are kept.
        val offset = if (ScreenUtil.isPadDevice()) ScreenUtil.getVerticalOffset() else 0
        binding.scrollView.setPadding(
            offset,
            binding.scrollView.paddingTop,
            offset,
            binding.scrollView.paddingBottom
        )
    }

    /**
     * 根据模式设置 UI 显示
     */
    private fun setupModeUI() {
        // Setup shows only the enable button; edit shows the save and close pair instead.
        if (mode == MODE_SETUP) {
            // 首次进入模式：显示开启按钮
            binding.btnEnable.visibility = View.VISIBLE
            binding.llEditButtons.visibility = View.GONE
            // 初始化按钮为禁用状态（无勾选项）
            binding.btnEnable.setEnabled(false)
            // Starts disabled because no items are loaded yet; updateButtonState re-enables it
            // once the data arrives.
            applyDisabledStyle(binding.btnEnable)
            binding.btnEnable.setOnClickListener(DebounceClickListener {
                onEnableClick()
            })
        } else {
            // 二次编辑模式：显示保存按钮
            binding.btnEnable.visibility = View.GONE
            binding.llEditButtons.visibility = View.VISIBLE
            // 初始化按钮为禁用状态（无更改）
            binding.btnSave.setEnabled(false)
            applyDisabledStyle(binding.btnSave)
            binding.btnSave.setOnClickListener(DebounceClickListener {
                onSaveClick()
            })
            binding.btnClose.setOnClickListener(DebounceClickListener {
                onCloseClick()
            })
        }
    }

    /**
     * 观察 ViewModel 数据
     */
    private fun observeData() {
        // 设置数据
        viewModel.settingsLiveData.observe(this) { settings ->
            settingAdapter.setData(settings)
            // Button state is refreshed after setData so it reflects the freshly loaded items, not
            // the earlier empty list.
            updateButtonState()
            
            // 打点：页面加载完成
            if (!pageLoadReported) {
                pageLoadReported = true
                val params = buildSettingsParams(settings)
                // The key/value array is spread as varargs after the event name.
                TrackingHelper.trackEvent("teenage_mode_content_settings_page_load", *params)
            }
        }

        // 加载中
        viewModel.loadingLiveData.observe(this) { isLoading ->
            showLoading(isLoading)
        }

        // 错误提示
        viewModel.errorLiveData.observe(this) { error ->
            showToast(error)
        }

        // 保存成功
        viewModel.saveResultLiveData.observe(this) {
            showToast(getString(R.string.teen_mode_changes_saved))
            // Closes the page once the ViewModel reports a successful save.
            finish()
        }

        // 关闭成功
        viewModel.closeResultLiveData.observe(this) {
            showToast(getString(R.string.teen_mode_has_closed))
            finish()
        }
    }

    /**
     * 构建设置项打点参数
     * 格式：teenager_key1, "true", teenager_key2, "false", ...
     */
    private fun buildSettingsParams(items: List<TeenModeSettingItem>): Array<Any> {
        // An item with key "Video" and enabled true adds "teenager_video" then "true", so the list
        // alternates name and value.
        val params = mutableListOf<Any>()
        items.forEach { item ->
            params.add("teenager_${item.key.lowercase()}")
            params.add(item.enabled.toString())
        }
        return params.toTypedArray()
    }

    /**
     * 更新按钮状态
     * - 有勾选项才可点击
     * - 编辑模式有更改才可保存
     */
    private fun updateButtonState() {
        // Reads the adapter's current items, so toggles made since loading are included.
        val currentItems = settingAdapter.items
        val hasEnabled = viewModel.hasAtLeastOneEnabled(currentItems)

        if (mode == MODE_SETUP) {
            binding.btnEnable.setEnabled(hasEnabled)
            if (hasEnabled) {
                binding.btnEnable.setSelectedStyle()
            } else {
                applyDisabledStyle(binding.btnEnable)
            }
        } else {
            val hasChanges = viewModel.hasChanges(currentItems)
            // Edit mode needs both conditions: turning every item off is refused even though it is
            // a change, and unchanged settings cannot be saved.
            val canSave = hasChanges && hasEnabled

            binding.btnSave.setEnabled(canSave)

            if (canSave) {
                binding.btnSave.setSelectedStyle()
            } else {
                applyDisabledStyle(binding.btnSave)
            }
        }
    }

    /**
     * 应用禁用样式（禁用背景色+禁用文字色）
     */
    private fun applyDisabledStyle(btnTextView: BtnTextView) {
        // The unselected style is applied first, then both gradient ends get the same disabled
        // color, giving a flat background with the disabled text color.
        btnTextView.setUnselectedStyle()
        val disabledBg = ResourceUtils.getColor(R.color.content_browsing_btn_disabled_bg)
        val disabledText = ResourceUtils.getColor(R.color.content_browsing_btn_disabled_text)
        btnTextView.setUnselectedStartColor(disabledBg)
        btnTextView.setUnselectedEndColor(disabledBg)
        btnTextView.setTextColor(disabledText)
    }

    /**
     * 点击开启按钮
     */
    private fun onEnableClick() {
        val items = settingAdapter.items
        // 打点：点击开启按钮
        val params = buildSettingsParams(items)
        // The button_name value tells apart the enable, save and close clicks, which all share one
        // event name.
        TrackingHelper.trackEvent("teenage_mode_content_settings_button_click", "button_name", "开启", *params)

        // 进入 TeenModeActivity
        TeenModeActivity.actionStartWithSettings(this, ArrayList(items), from)
    }

    /**
     * 点击保存按钮
     */
    private fun onSaveClick() {
        val items = settingAdapter.items
        // 打点：点击修改按钮
        val params = buildSettingsParams(items)
        TrackingHelper.trackEvent("teenage_mode_content_settings_button_click", "button_name", "修改", *params)
        // Uses the password passed by actionStartForEdit; the save button only exists in edit
        // mode.
        viewModel.saveSettings(password, items)
    }

    /**
     * 点击关闭按钮
     */
    private fun onCloseClick() {
        val items = settingAdapter.items
        // 打点：点击关闭按钮
        val params = buildSettingsParams(items)
        TrackingHelper.trackEvent("teenage_mode_content_settings_button_click", "button_name", "关闭", *params)
        // Closing teen mode uses the same password; the result arrives through
        // closeResultLiveData, which shows a toast and finishes.
        viewModel.closeTeenMode(password)
    }
    
    /**
     * 页面可见时检查青少年模式开启状态
     */
    override fun onResume() {
        super.onResume()
        // 首开模式下，如果青少年模式从关闭变为开启，则结束当前页面
        if (mode == MODE_SETUP) {
            // Example: the page opens with the flag at 0, TeenModeActivity turns it on so it reads
            // 1, and returning here finishes this page.
            if (initialYoungOpen <= 0 && isYoungOpen > 0) {
                // 从弹窗入口进入时通知刷新
                if (from == "popup") {
                    // Popup launches signal a refresh through the shared holder instead of showing
                    // a toast.
                    RefreshStateHolder.refreshState.value = 1
                } else {
                    // 其他入口需要显示成功提示
                    showToast(getString(R.string.teen_mode_has_opened))
                }
                // Removes this setup page from the back stack once teen mode is already on.
                finish()
            }
        }
    }
}
