/*
 * Base activity that ties a view binding and a view model to the screen and sends loading,
 * content, empty and error states through a status handler. The content view is the binding's
 * root. createContentView returns that root and also creates the status handler, so the show
 * methods only work after it has run. Subclasses supply the binding and the model through the host
 * interface. They can opt in to reloading data when the screen resumes.
 */
package com.zenritec.recite.base.kt

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.screen.FullScreenProvider
import app.status.StatusViewManager
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.common.status_handler.StatusHandler

abstract class BaseVMActivity<Binding : ViewBinding, VModel : ViewModel> : BaseActivity(),
    ViewBindingHost<Binding, VModel>, FullScreenProvider {
    /**
     * 允许子界面重入时，自动更新数据
     */
    open fun autoRefresh(): Boolean {
        return false
    }
    /**
     * Defaults to true, which makes getLayoutType return 1; a subclass returning false gets 2.
     */
    override fun fullScreen(): Boolean {
        return true
    }
    open fun reloadData() {}

    companion object {
        const val INVALID_RES_ID = -1
    }

    /**
     * Created on first access by createViewModel and passed to getViewModel, which backs the
     * public viewModel property.
     */
    private val vm: VModel by lazy {
        createViewModel()
    }
    val binding: Binding by lazy {
        createBinding()
    }
    val viewModel: VModel by getViewModel(vm)
    /**
     * Assigned in createContentView; calling any show method before that throws because the
     * property is still uninitialized.
     */
    lateinit var statusHandler: StatusHandler
    /**
     * Stays true until initDataAfterDrawView runs, so onResume cannot call reloadData before then
     * even if autoRefresh returns true.
     */
    var firstLoad = true
    /**
     * Returns -1 because the layout comes from the binding in createContentView, not from a
     * resource id.
     */
    override fun getContentViewResId(): Int {
        return INVALID_RES_ID
    }

    override fun getLayoutType(): Int {
        if (fullScreen()) {
            return 1
        }
        return 2
    }
    override fun createContentView(): View {
        statusHandler = createStatusHandler()
        return binding.root
    }
    /**
     * Wraps the activity's android.R.id.content frame, and its retry action calls reloadData.
     */
    open fun createStatusHandler(): StatusHandler {
        return StatusViewManager(
            findViewById<View>(android.R.id.content) as FrameLayout, true
        ) { reloadData() }
    }

    override fun onResume() {
        super.onResume()
        // Refresh when returning to the screen after the first load
        if (!firstLoad && autoRefresh()) {
            reloadData()
        }
    }

    fun showLoading(showLoading: Boolean) {
        if (showLoading) {
            showLoadingDialog()
        } else {
            hiddenLoadingDialog()
        }
    }
    open fun onShowContent() {}
    fun showContent() {
        statusHandler.showContent()
        onShowContent()
    }

    open fun onShowError() {}

    open fun onShowLoading() {}

    open fun onShowEmpty() {}
    fun showLoading() {
        statusHandler.showLoading()
        onShowLoading()
    }

    fun showErrorView(errorMsg: CharSequence? = null) {
        statusHandler.showError(errorMsg)
        onShowError()
    }


    override fun initDataAfterDrawView() {
        firstLoad = false
    }

    override fun initView(savedInstanceState: Bundle?) {
        onBindingCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun showEmptyView(emptyTxt: String? = null) {
        statusHandler.showEmpty(emptyTxt)
        onShowEmpty()
    }

    fun setErrorView(view: View?) {
        statusHandler.setErrorView(view)
    }
    override fun setCustomTheme() {
        // Applies the default theme before handing off to the superclass's own theme handling.
        setTheme(R.style.DefaultActivityTheme)
        super.setCustomTheme()
    }

    override fun initData() {

    }

    override fun onBindingCreated(savedInstanceState: Bundle?) {

    }

    override fun provideLifecycleOwner(): LifecycleOwner {
        return this
    }
}
