/*
 * Hosts the two learn-mode explanation pages in a ViewPager2 linked to a tab layout, and opens on
 * the page the caller picked. start encodes the boolean as page index 0 or 1 in the intent.
 * onBindingCreated reads that index back only after attaching the adapter and the tab mediator. On
 * tablets the guide view's width is set to the content width, both at creation and after every
 * configuration change.
 */
package com.zenritec.recite.ui.learn.plan.mode

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.databinding.ActivityLearnModeExplanationBinding
import com.zenritec.recite.utils.ScreenUtil

class LearnModelExplanationActivity : BaseVMActivity<ActivityLearnModeExplanationBinding, EmptyViewModel>() {
    companion object {

        private const val KEY_INDEX="key_index";

        @JvmStatic
        fun start(context: Context?, highScore: Boolean) {
            // A null context makes the call do nothing.
            context ?: return
            val intent = Intent(context,LearnModelExplanationActivity::class.java)
            intent.putExtra(KEY_INDEX, if (highScore) 1 else 0)
            context.startActivity(intent)
        }

    }

    /**
     * Only tablets get a width written into the guide view's existing layout params; on other
     * devices the layout's own width is kept.
     */
    fun adjustLayout() {
        if (isTablet()) {   // 平板适配
            val params = binding?.vGuideView?.layoutParams
            params?.width = ScreenUtil.getContentWidth()
        }
    }
    override fun onBindingCreated(bundle: Bundle?) {
        adjustLayout()
        binding.run {
            titleBar.addSystemWindowInsetToMargin(top = true)
            vp.adapter = LearnModeVPAdapter(this@LearnModelExplanationActivity)
            // Tab titles follow the page index. Index 0 gets the first title and any other index
            // the second, so the titles must stay in step with the adapter's position-to-page
            // mapping.
            TabLayoutMediator(tabLayout,vp,){tab,index-> tab.text = if (index==0) "自由模式" else "高分模式"}.attach()
            val index = intent?.getIntExtra(KEY_INDEX,0) ?:0
            // A missing intent or extra gives index 0. The jump is not animated, and it comes
            // after the adapter is set so that the pager has pages to select.
            vp.setCurrentItem(index,false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): ActivityLearnModeExplanationBinding {
        // inflate(LayoutInflater) of the binding class, looked up by reflection with the activity's inflater
        return ActivityLearnModeExplanationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLearnModeExplanationBinding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }
}
