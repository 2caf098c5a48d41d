/*
 * Activity that hosts a single VideoTabMainFragment inside the shared common container layout.
 * Once the binding exists, the base class callback calls recreateFragment, which empties the
 * container and queues a fresh fragment. A configuration change delivered to the activity makes it
 * recreate itself rather than adapt in place. The binding comes from the generated class's static
 * inflate method, and the view model is a new TabMainViewModel.
 */
package com.zenritec.recite.ui.tabmain.extend.more

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.CommonContainerBinding
import com.zenritec.recite.ui.tabmain.viewmodel.TabMainViewModel
import com.zenritec.recite.ui.video.videotab.VideoTabMainFragment

/**
 * Classname     OralVideoActivity
 */
class OralVideoActivity : BaseVMActivity<CommonContainerBinding, TabMainViewModel>() {
	
	private fun recreateFragment(){
		Log.d("YYYY==","recreateFragment")
		// After recreation the fragment manager may have restored an old fragment here; commitNow
		// removes it synchronously before the new fragment is queued.
		supportFragmentManager.findFragmentById(R.id.container_common)?.let {
			supportFragmentManager.beginTransaction().remove(it).commitNow()
		}
		// commit is asynchronous, so the new fragment attaches after this method returns.
		supportFragmentManager.beginTransaction().replace(R.id.container_common,VideoTabMainFragment()).commit()
	}
	
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// recreate() tears the activity down and builds it again, so the container gets a new
		// fragment for the new configuration.
		recreate()
	}
	// inflates the binding reflectively through its static inflate(LayoutInflater)
	override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): CommonContainerBinding {
		// The inflater and group parameters are ignored; the activity's own layoutInflater is
		// used.
		return CommonContainerBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
				.invoke(null, layoutInflater) as CommonContainerBinding
	}
	override fun createViewModel(): TabMainViewModel {
		return TabMainViewModel()
	}
	
	companion object {
		private const val TAG_ORAL_VIDEO = "tag_oral_video"
		fun start(context: Context) {
			context.startActivity(Intent(context,OralVideoActivity::class.java))
		}
	}
	override fun onBindingCreated(savedInstanceState: Bundle?) {
		recreateFragment()
	}
}
