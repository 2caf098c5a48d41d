/*
 * Base fragment that builds its root view from a view binding, attaches a status handler to that
 * root and offers show methods for content, error, empty and loading states. generateRootView does
 * the setup in a fixed order: it creates the binding, then the handler on the binding's root, then
 * registers listeners added earlier. Listeners added before the handler exists are queued in
 * tempStatusListeners and attached during that last step.
 */
package com.zenritec.recite.base.kt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.status.StatusListener
import app.status.StatusViewManager
import com.zenritec.recite.base.BaseFragment
import com.zenritec.recite.course.common.status_handler.StatusHandler

abstract class BaseVMFragment<Binding : ViewBinding, VModel : ViewModel> : BaseFragment(),
    ViewBindingHost<Binding, VModel> {


    private var _binding: Binding? = null
    private val vm: VModel by lazy {
        createViewModel()
    }
    /**
     * Throws while _binding is null, including before generateRootView has run; isBindingNull lets
     * callers check first.
     */
    val binding: Binding get() = _binding!!
    val viewModel: VModel by getViewModel(vm)
    override fun onBindingCreated(savedInstanceState: Bundle?) {

    }

    /**
     * Returns -1 because the root view comes from generateRootView, not from a layout resource.
     */
    override fun getRootViewResource(): Int {
        return -1
    }
    override fun generateRootView(inflater: LayoutInflater?, parent: ViewGroup?): ViewGroup {
        _binding = createBinding(inflater, parent)
        // The handler needs the binding's root, so it has to be created after the binding and
        // before the queued listeners are attached.
        statusHandler = createStatusHandler(binding.root as ViewGroup)
        addTempStatusListener()
        return binding.root as ViewGroup
    }
    // Listeners registered before the status handler exists
    private val tempStatusListeners = mutableListOf<StatusListener>()
    lateinit var statusHandler: StatusHandler
    /**
     * Uses the binding root as its container, and its retry action calls reloadData.
     */
    open fun createStatusHandler(result: ViewGroup): StatusHandler {
        return StatusViewManager(true, result) {
            reloadData()
        }
    }
    private fun addTempStatusListener() {
        if (tempStatusListeners.isNotEmpty()) {
            tempStatusListeners.forEach {
                statusHandler.addStatusListener(it)
            }
        }

    }
    open fun reloadData() {

    }
    fun showContent() {
        statusHandler.showContent()

    }

    fun showError(errMsg: String? = null) {
        statusHandler.showError(errMsg)

    }
    fun showEmpty(errMsg: String? = null) {
        statusHandler.showEmpty(errMsg)

    }
    fun showLoading() {
        statusHandler.showLoading()
    }

    /**
     * Attaches the listener directly once the handler exists; before that it is queued for
     * generateRootView to attach.
     */
    fun addOnStatusChangeListener(l: StatusListener) {
        if (::statusHandler.isInitialized) {
            statusHandler.addStatusListener(l)
        } else {
            tempStatusListeners.add(l)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun provideLifecycleOwner(): LifecycleOwner {
        return this
    }

    fun isBindingNull(): Boolean = _binding == null
}
