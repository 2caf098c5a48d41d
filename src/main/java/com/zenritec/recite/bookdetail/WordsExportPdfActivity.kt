/*
 * Shows a ViewPager2 preview of PDF export templates and exports the current word list as a PDF in
 * the template on screen. The export request is handed over through ExportRequestHolder by
 * start(), and the pager page picks both the module and the request type. Tapping export checks
 * the storage-write permission: if it is held, the export runs at once; if not, the permission is
 * requested and onGranted runs the same export. The view model reports back through
 * savedPathLiveData, which opens PdfViewActivity and closes this screen, or errorLiveData, which
 * hides the loading dialog. VIP state from UserRightProvider decides whether the export button or
 * the buy/unlock bar is shown.
 */
package com.zenritec.recite.bookdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.bookdetail.bean.ExportRequest
import com.zenritec.recite.bookdetail.util.WordExportPageTransform
import com.zenritec.recite.bookdetail.vm.ExportPdfViewModel
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepository
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene
import com.zenritec.recite.commonconfig.fusionrewards.url

import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ActivityExportPdfBinding
import com.zenritec.recite.ui.teaching.middle.question.buyVip
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.ScreenUtils2
import app.lifecycle.AutoDisposeUtils
import permission2.PermissionHelper
import app.navigation.ActivityLauncher
import app.analytics.TrackingHelper
import com.torlalin.enviornment.utils.DensityUtils

/**
 * 单词导出PDF界面
 *
 */
class WordsExportPdfActivity :
    BaseVMActivity<ActivityExportPdfBinding, ExportPdfViewModel>(),
    PermissionHelper.PermissionListener {

    /**
     * Read on first access from the holder that start() fills, not from the Intent, so it can be
     * null; initData checks for that, and later export paths dereference it with !!.
     */
    private val words by lazy { ExportRequestHolder.request }
    private val tabType by activityExtra<Int>("tab_type")

    companion object {
        // Only the tab type goes into the Intent; the request object is stored in
        // ExportRequestHolder before launching.
        fun start(context: Context, exportRequest: ExportRequest, tabType: Int) {
            ExportRequestHolder.saveRequest(exportRequest)
            val intent = Intent(context, WordsExportPdfActivity::class.java)
            intent.putExtra("tab_type", tabType)
            context.startActivity(intent)
        }
    }

    /**
     * Acts only on pad devices. Landscape pads both sides of the pager's inner RecyclerView by
     * ScreenUtil.getHorizontalOffset(), and portrait pads them by 15dp, so neighbouring previews
     * peek in from the sides.
     */
    private fun adjustLayout(configuration: Configuration) {
        // 横竖屏适配
        if (ScreenUtil.isPadDevice()) {
            // ViewPager2 keeps its RecyclerView as child 0; the cast depends on that.
            val recyclerView = binding.viewpager.getChildAt(0) as RecyclerView
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.setPadding(
                    ScreenUtil.getHorizontalOffset(),
                    0,
                    ScreenUtil.getHorizontalOffset(),
                    0
                )
            } else {
                recyclerView.setPadding(ScreenUtils2.dp2px(15f), 0, ScreenUtils2.dp2px(15f), 0)
            }
            // Posted so the transform runs after the new padding has been laid out; run at once,
            // it would use the old page offsets.
            binding.viewpager.post {
                // 横竖屏切换后，刷新页面变换
                binding.viewpager.requestTransform()
            }
            // Re-selecting the same page without animation snaps it back to the centre after the
            // padding change.
            binding.viewpager.setCurrentItem(binding.viewpager.currentItem, false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the padding for the new orientation.
        adjustLayout(newConfig)
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityExportPdfBinding {
        // Calls the binding's static inflate(LayoutInflater) by reflection, using the activity's
        // own layoutInflater; the inflater and container parameters are ignored.
        return ActivityExportPdfBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityExportPdfBinding
    }

    override fun createViewModel(): ExportPdfViewModel {
        return ExportPdfViewModel()
    }

    override fun initData() {
        if (words == null) {
            // finish() does not return from this method, so the observers below are still
            // registered.
            ToastHelper.showSafely("数据错误")
            finish()
        }
        viewModel.savedPathLiveData.observe(this) {
            // Both parts of the view model's pair are passed on to PdfViewActivity together with
            // the fixed title; this activity then finishes.
            PdfViewActivity.start(this, it.first, "单词表", it.second)
            finish()
        }
        viewModel.errorLiveData.observe(this) {
            // Only the loading dialog is dismissed; the page and request stay as they were, so the
            // user can tap export again.
            hiddenLoadingDialog()
            ToastHelper.showSafely("网络错误，请稍后重试")
        }
    }

    override fun onGranted(list: List<String>?) {
        // Reached after a permission request succeeds; it repeats the export from the click
        // handler, with a shorter loading message.
        showLoadingDialog("PDF生成中...")
        val pdfModules = viewModel.pdfModules
        val module = pdfModules[binding.viewpager.currentItem]
        val request = words!!
        // The request type is the 1-based page index: page 0 gives type 1 and page 5 gives type 6.
        // The shared request object is changed in place.
        request.type = binding.viewpager.currentItem + 1
        viewModel.exportPdf(request, module)
    }

    override fun onDenied() {

    }

    override fun onCancel() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adjustLayout(resources.configuration)
        initViewPager()
        showBuyVipOrExportPdf()
        binding.tvExport.setOnClickListener(DebounceClickListener(View.OnClickListener {
            // With the permission held, export starts now; otherwise only the request is made, and
            // the export continues in onGranted.
            if (aiEnglishPermission.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showLoadingDialog("PDF生成中...", "若导出的单词较多，就需要多等一会哦~")
                val pdfModules = viewModel.pdfModules
                val module = pdfModules[binding.viewpager.currentItem]
                val request = words!!
                request.type = binding.viewpager.currentItem + 1
                viewModel.exportPdf(request, module)
            } else {
                aiEnglishPermission.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Logged on every tap, whether the export started or a permission request was made.
            TrackingHelper.trackEvent(
                "export_formwork_pdf_click",
                "type",
                positionToType(binding.viewpager.currentItem)
            )
        }))
        binding.tvExport.mediumBold()
        binding.tvExportSmall.mediumBold()
        binding.tvShareUnlock.mediumBold()
        // Falls back to the built-in label when the reward config has no button text.
        binding.tvShareUnlock.text = FusionRewardsRepository.getConfigOrDefault().buttonText ?:"免费解锁"
        binding.tvExportSmall.setOnClickListener(DebounceClickListener(View.OnClickListener {
            buyVip(this, "export_pdf")
            TrackingHelper.trackEvent(
                "export_formwork_buy_pdf_click",
                "type",
                positionToType(binding.viewpager.currentItem)
            )
        }))
        binding.tvShareUnlock.setOnClickListener(DebounceClickListener(View.OnClickListener {
            ActivityLauncher.openWebViewTitle(this, FusionRewardsScene.EXPORT_PDF.url(), false)
            TrackingHelper.trackEvent(
                "export_formwork_unlock_pdf_click",
                "type",
                positionToType(binding.viewpager.currentItem)
            )
        }))
        initUserRightObservable()
    }

    /**
     * Starts at 1, so an error on the VIP stream triggers at most one delayed refresh per activity
     * instance.
     */
    private var refreshRightCount = 1

    private fun initUserRightObservable() {
        // Bound to this activity's lifecycle through AutoDispose, so the subscription ends with
        // the screen; each emission re-evaluates the bottom buttons.
        UserRightProvider.getInstance().vipInfoObservable
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe({
                showBuyVipOrExportPdf()
            } , {
                // The first error triggers a delayed refresh and drops the count to 0; any later
                // error does nothing.
                if (refreshRightCount > 0) {
                    // 刷新一次
                    UserRightProvider.getInstance().refreshVipInfoDelayed().subscribe()
                    refreshRightCount--
                }
            })
    }

    private fun showBuyVipOrExportPdf() {
        val hasVipRole = UserRightProvider.getInstance().hasVipRole()
        // VIP users see only the export button. Other users see the bottom bar, and the
        // free-unlock button appears only when openStatus is exactly true, so null hides it.
        binding.llBottomShare.visibility = if (hasVipRole) View.GONE else View.VISIBLE
        binding.tvExport.isVisible = hasVipRole
        binding.tvShareUnlock.isVisible = !hasVipRole && FusionRewardsRepository.getConfigOrDefault().openStatus == true
    }

    /**
     * 初始化PDF模板预览页
     */
    private fun initViewPager() {
        val modules = viewModel.pdfModules
        // The start page comes from getExportLimitValue(); it must be a valid index into
        // pdfModules, or this lookup throws.
        val module = modules[viewModel.getExportLimitValue()]
        binding.viewpager.adapter = PdfViewPagerAdapter().apply {
            updateAll(modules.map { it.imageSrc })
        }
        // Keeps every template page attached, so the side previews drawn by the transformer are
        // always present.
        binding.viewpager.offscreenPageLimit = viewModel.pdfModules.size
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the labels and the snap hint in step with the page the user lands on.
                val module = viewModel.pdfModules[position]
                binding.tvLine1.text = module.typeName
                binding.tvLine2.text = module.desc
                binding.tvSupportSnap.isVisible = module.isSupportSnap == true
                TrackingHelper.trackEvent("export_formwork_show", "type", positionToType(position))
            }
        })
        // 设置预览页的变换效果
        val pagerMarginTransformer = CompositePageTransformer()
        pagerMarginTransformer.addTransformer(WordExportPageTransform())
        binding.viewpager.setPageTransformer(pagerMarginTransformer)
        // By this point the adapter has been set; the clipping changes let the padded pages draw
        // outside their bounds.
        if (binding.viewpager.childCount > 0) {
            val childAt = binding.viewpager.getChildAt(0)
            if (childAt is RecyclerView) {
                with(childAt) {
                    // ViewPager2 的关键设置
                    clipChildren = false  // 让子视图（我们的图片）可以溢出父容器的边界
                    clipToPadding = false // 让子视图区域测量到整个父容器区域
                    overScrollMode = View.OVER_SCROLL_NEVER // 禁用过度滚动效果
                }
            }
        }
        // Labels for the start page are set right away, before any page-selected callback arrives.
        binding.tvLine1.text = module.typeName
        binding.tvLine2.text = module.desc

        binding.tvSupportSnap.apply {
            val ss = SpannableStringBuilder("支持拍照批改")
            // Indices 0 to 6 cover all six characters of the label, so the whole text is
            // underlined.
            ss.setSpan(UnderlineSpan(), 0, 6, 0) // 起始和结束索引之间的文字添加下划线样式
            text = ss // 使用带格式的SpannableStringBuilder设置TextView的文本内容
            movementMethod = LinkMovementMethod.getInstance() // 支持链接点击
            setOnClickListener(DebounceClickListener(View.OnClickListener {
                TrackingHelper.trackEvent("photograph_correct_meaning_click")
                this@WordsExportPdfActivity.toWebView("https://oss.app.example/h5/app/article-store/each/web/index.html?id=10021")
            }))
            // Same rule as in onPageSelected: the hint shows only when isSupportSnap is true.
            isVisible = module.isSupportSnap == true
        }
        // The unit argument 1 equals TypedValue.COMPLEX_UNIT_DIP, so both slider widths, 6dp and
        // 12dp, are converted to pixels with the system display metrics, like the height below.
        binding.indicatorView.setSliderWidth(
            DensityUtils.applyDimension(1,6f),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
            )
        )
        binding.indicatorView.setSliderHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
            )
        )
        binding.indicatorView.setupWithViewPager(binding.viewpager)
        // The starting page's exposure event is logged by onPageSelected: the jump below fires it
        // for any other page, the pager's first layout for page 0.
        // The preview opens on the exportLimit page without scroll animation.
        binding.viewpager.setCurrentItem(viewModel.getExportLimitValue(), false)
    }

    // 预览页位置对应的埋点类型
    private fun positionToType(position: Int): String {
        // Maps pages 0 to 5 to the tracking labels; any other position gives an empty string.
        return when (position) {
            0 -> "A4"
            1 -> "two_list"
            2 -> "ebbinghaus"
            3 -> "copy"
            4 -> "dictation_book"
            5 -> "dictation_book_pro"
            else -> ""
        }
    }
}
