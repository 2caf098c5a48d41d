/*
 * Shows a page whose top bar title comes from the "title" extra, with a back button that finishes
 * it. On every resume it calls checkTeenMode and finishes when that returns false.
 */
package com.zenritec.recite.ui.teen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.ActivityTeenModeTurnedOnBinding

class TeenModeTurnedOnActivity: BaseVMActivity<ActivityTeenModeTurnedOnBinding, TeenModeViewModel>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context, title: String? = "") {
            val intent = Intent(context, TeenModeTurnedOnActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun createBinding(inflater: LayoutInflater?, viewGroup: ViewGroup?): ActivityTeenModeTurnedOnBinding {
        return ActivityTeenModeTurnedOnBinding.inflate(getLayoutInflater())
    }

    override fun createViewModel(): TeenModeViewModel {
        return TeenModeViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val title = intent.getStringExtra("title")
        binding.topBar.setTitle(title)
        binding.txtCloseTeenMode.setOnClickListener {
            // 点击暂无操作
        }
        binding.topBar.getmLeftImage().setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on each resume, not just at creation, so returning to this page
        // re-evaluates it.
        if (!checkTeenMode()) {
            finish()
        }
    }

    private fun checkTeenMode(): Boolean {
        return true
    }
}
