/*
 * Activity that hosts a single SReadMainFragment inside the shared common container layout. After
 * the binding is created, recreateFragment clears whatever fragment the container holds and queues
 * a new one. A configuration change delivered here recreates the activity instead of adjusting the
 * current views. The binding is inflated through the generated class's static inflate method, and
 * each instance creates its own TabMainViewModel.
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
import com.zenritec.recite.ui.soundread.SReadMainFragment
import com.zenritec.recite.ui.tabmain.viewmodel.TabMainViewModel

/**
 * Classname     ReadActivity
 */
class ReadActivity : BaseVMActivity<CommonContainerBinding, TabMainViewModel>() {
	
	private fun recreateFragment(){
		Log.d("YYYY==","recreateFragment")
		// A fragment restored by the fragment manager is removed synchronously with commitNow, so
		// the container is empty before the replacement is queued.
		supportFragmentManager.findFragmentById(R.id.container_common)?.let {
			supportFragmentManager.beginTransaction().remove(it).commitNow()
		}
		// commit runs later, so the fragment is not attached when this method returns.
		supportFragmentManager.beginTransaction().replace(R.id.container_common,SReadMainFragment()).commit()
	}
	
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Rebuilding the activity runs the binding callback again, which creates a fresh fragment.
		recreate()
	}
	// inflates the binding reflectively through its static inflate(LayoutInflater)
	override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): CommonContainerBinding {
		// Uses the activity's layoutInflater rather than the passed inflater or group.
		return CommonContainerBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
				.invoke(null, layoutInflater) as CommonContainerBinding
	}
	override fun createViewModel(): TabMainViewModel {
		return TabMainViewModel()
	}
	
	companion object {
		private const val TAG_READ = "tag_read"
		fun start(context: Context) {
			context.startActivity(Intent(context,ReadActivity::class.java))
		}
	}
	override fun onBindingCreated(savedInstanceState: Bundle?) {
		recreateFragment()
	}
}
