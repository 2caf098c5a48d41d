/*
 * Shows the middle-school question intro page, where one button either opens membership purchase,
 * starts a free trial or goes on to the questions. The choice depends on an integer trial status
 * held by the activity-scoped FreeTrialViewModel. initView reads the request from arguments, sets
 * up layout, banner and observers, and then asks that view model to load. Its LiveData fields
 * (status, tips, member count, loading, success, unlock result) drive the UI. The same load is
 * repeated on retry, on every resume after the first, and whenever membership info changes through
 * either the VIP observable or the rxbus event.
 */
package com.zenritec.recite.ui.teaching.middle.pre

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.databinding.ActivityMiddleSchoolJoinPrimeBinding
import com.zenritec.recite.databinding.ItemMiddleSchoolImageBinding
import com.zenritec.recite.net.kt.adapter.BaseAdapter
import com.zenritec.recite.net.kt.adapter.HolderViewBinding
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import com.zenritec.recite.ui.teaching.middle.question.MiddleSchoolViewModel
import com.zenritec.recite.ui.teaching.middle.question.buyVip
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.NetworkUtils2
import app.analytics.TrackingHelper
import app.recite.model.UserRightInfo
import com.facebook.common.util.UriUtil
import app.lifecycle.AutoDisposeUtils
import com.torlalin.enviornment.utils.DensityUtils

/**
 * The fragment's own view model is an EmptyViewModel, so all page state lives in view models
 * scoped to the host activity.
 */
class MiddleSchoolJoinPrimeFragment : BaseVMFragment<ActivityMiddleSchoolJoinPrimeBinding, EmptyViewModel>() {

    /*
    初中直接开通会员或者直接进行题目的下一步页面
     */

    //页面参数
    private var request: MiddleSchoolQuestionRequest? = null

    //免费试用 VM
    private val freeTrialViewModel: FreeTrialViewModel by this.activityViewModels()

    private val mainViewModel: MiddleSchoolViewModel by this.activityViewModels()


    /**
     * Stays false until the first onResume, so that resume does not repeat the load initView
     * already started; every later resume, such as returning from the purchase page, reloads.
     */
    private var needResumeRequest = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Null when the argument is missing or of another type, in which case loadData and every
        // reload path do nothing.
        request = arguments?.getSerializable("KEY_MIDDLE_SCHOOL_REQUEST")
                as? MiddleSchoolQuestionRequest
        adjustLayout()
        initPageStatus()
        initTitle()
        loadBanner()
        //开通会员之后的页面
        initUserRightObservable()
        observe()
        //页面点击
        initJoinPrimeOrGo2Questions()
        // Called last, after all observers are registered.
        loadData(request)

    }

    private fun adjustLayout() {
        // Only pads get the fixed content width; phones keep the width from the layout.
        if (ScreenUtil.isPadDevice()) {
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }


    //启动布局变更,pad/phone相互转换的时候需要调整
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    private fun initPageStatus() {
        binding.statusLayout.run {
            backViewVisibility = View.GONE
            // Retry reuses the same request, so it can recover from a failed load but not from a
            // missing argument.
            setOnRetryListener {
                loadData(request)
            }
        }
    }

    private fun initTitle() {
        binding.titlePrime.addSystemWindowInsetToMargin(top = true)
        binding.titleBack.setOnClickListener(DebounceClickListener {
            activity?.onBackPressed()
        })
    }


    private fun loadBanner() {
        val images = mutableListOf<String>()
        images.add(UriUtil.getUriForResourceId(R.drawable.icon_middle_school_banner1).toString())
        images.add(UriUtil.getUriForResourceId(R.drawable.icon_middle_school_banner2).toString())
        binding.viewpager2.run {
            // 两侧页面各露出 24dp 宽度
            val offset = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f).toInt()
            // A ViewPager2's first child is its internal RecyclerView. Padding it by 24dp on each
            // side with clipToPadding off lets the neighbouring pages peek in at both edges.
            val recyclerView = getChildAt(0) as RecyclerView

            recyclerView.setPadding(
                offset,
                0, offset, 0
            )
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
            val adapter: BaseAdapter<HolderViewBinding<ItemMiddleSchoolImageBinding>, String> = ImageAdapter()
            adapter.updateAll(images)
            this.adapter = adapter
        }
        binding.indicator.apply {
            setIndicatorStyle(4)
            setSliderColor(
                findColor(R.color.color_indicator_unselected),
                findColor(R.color.color_indicator_selected)
            )

            setSlideMode(3)
            // Sizes are converted from dp with the system display metrics rather than the
            // fragment's resources.
            setSliderWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics)
            )
            setSliderGap(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
            )
            setupWithViewPager(binding.viewpager2)
        }

    }


    private fun initUserRightObservable() {
        // Both a new emission and an error trigger a reload. AutoDispose ends the subscription
        // with the fragment's lifecycle.
        UserRightProvider.getInstance().vipInfoObservable
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe({
                loadData(request)
            }, {
                loadData(request)
            })
    }


    override fun onResume() {
        super.onResume()
        if (needResumeRequest) {
            loadData(request)
        }
        if (!needResumeRequest) {
            needResumeRequest = true
        }
    }


    private fun observe() {
        //按钮状态
        freeTrialViewModel.trialStatus.observe(this) {
            binding.run {
                // Status 2 shows the arrow with an empty label, 1 shows the free-trial label and 0
                // the open-now label. Each logs a show event with the book id, or an empty string
                // if there is no request. Any other value changes nothing and logs nothing.
                viewArrow.visibility = if (it == 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                when (it) {
                    1 -> {
                        tvJoinPrime.text = "免费试用"
                        TrackingHelper.trackEvent(
                            "zhentipage_show",
                            "button", "free_trial", "cishu", (request?.bookId ?: "")
                        )
                    }

                    2 -> {
                        tvJoinPrime.text = ""
                        TrackingHelper.trackEvent(
                            "zhentipage_show",
                            "button", "next", "cishu", (request?.bookId ?: "")
                        )
                    }

                    0 -> {
                        TrackingHelper.trackEvent(
                            "zhentipage_show",
                            "button", "open", "cishu", (request?.bookId ?: "")
                        )
                        tvJoinPrime.text = "立即开通"
                    }

                }
            }
        }
        //正在加载中
        freeTrialViewModel.loading.observe(this) {
            // A false value does not hide the dialog; it is dismissed only in the unitUnlocked
            // observer.
            if (it) {
                showLoadingDialog()
            }
        }
        //描述
        freeTrialViewModel.tips.observe(this) { desc ->
            binding.tvDesc.text = desc
        }
        // The load result is forwarded to the status layout, whose retry listener was set in
        // initPageStatus.
        freeTrialViewModel.success.observe(this, binding.statusLayout::onRequestResult)

        freeTrialViewModel.unitUnlocked.observe(this) { result ->
            hiddenLoadingDialog()
            if (result) {
                gotoQuestion()
            } else {
                // A failed unlock shows the network toast only while connected; offline failures
                // show nothing here.
                if (NetworkUtils2.isConnected()) {
                    ToastHelper.showNetworkError()
                }
            }
        }
        freeTrialViewModel.vipNum.observe(this) { count ->
            binding.tvQuestionBadge.apply {
                // A zero or negative count hides the badge, but its text is still set.
                visibility = if (count > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = "${count}人已开通"
            }
        }
    }


    //初中题目开通或者免费
    private fun initJoinPrimeOrGo2Questions() {
        binding.tvJoinPrime.setOnClickListener(DebounceClickListener {
            // A click before any status has arrived is ignored.
            val value = freeTrialViewModel.trialStatus.value ?: return@DebounceClickListener
            val map = hashMapOf<String, Any>()
            // Statuses 1 and 2 both go on to the questions, and 0 opens the purchase flow with
            // this page's source tag. Any other value still uploads a click event carrying only
            // the book id.
            when (value) {
                1 -> {
                    gotoQuestion()
                    map["button"] = "free_trial"
                }

                2 -> {
                    gotoQuestion()
                    map["button"] = "next"
                }

                0 -> {
                    buyVip(context, "middle_school_summary_page_exam")
                    map["button"] = "open"
                }
            }
            map["cishu"] = request?.bookId ?: ""
            TrackingHelper.uploadEventWithParams("zhentipage_btn_click", map)
        })
    }

    //跳转到下一页
    private fun gotoQuestion() {
        // Navigation is left to the shared view model. The unlock result observed in observe()
        // either opens the questions or shows the network toast.
        freeTrialViewModel.postLineContent()

    }

    //加载页面
    private fun loadData(request: MiddleSchoolQuestionRequest?) {
        // Returns early when there is no request, so no load happens.
        request ?: return
        freeTrialViewModel.loadMiddleSchoolQuestions(request)

    }


    //检测到用户信息发生变化,需要通知到页面中,进行逻辑的判决
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRightChanged(right: UserRightInfo) {
        // The rxbus event is delivered on the main thread. Its payload is ignored, and the page
        // simply reloads.
        loadData(request)
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityMiddleSchoolJoinPrimeBinding {
        // Calls the generated binding's static inflate(inflater, container, attachToParent)
        // through reflection. Passing false leaves attaching the view to the fragment framework.
        return ActivityMiddleSchoolJoinPrimeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as ActivityMiddleSchoolJoinPrimeBinding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

}
