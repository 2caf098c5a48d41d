/*
 * Hosts ExtendedContentFragment in the activity's container and has no data of its own to load.
 */
package com.zenritec.recite.ui.tabmain.extend

import android.os.Bundle
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity

class ExtendedContentActivity : BaseActivity() {

    override fun getContentViewResId(): Int = R.layout.activity_extended_content

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is added only on first creation because after recreation the fragment
        // manager restores the existing one, and commitNow applies it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ExtendedContentFragment())
                .commitNow()
        }
    }

    override fun initData() = Unit
}
