/*
 * Base-activity subclass with no word content: it recommends nothing, reports no selected words,
 * and supplies an inflated ActivityCaEmptyBinding as the container content.
 */
package com.zenritec.recite.contextarticle

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.word.WordItem
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.databinding.ActivityCaEmptyBinding
import com.zenritec.recite.databinding.ActivityContextArticleBinding

class CAEmptyActivity : CustomBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CAEmptyActivity::class.java))
        }
    }

    private val emptyViewModel by viewModels<EmptyViewModel>()
    private lateinit var childBinding: ActivityCaEmptyBinding

    override fun getRecommendWords() {

    }

    override fun getSelectWords(): List<WordItem>? { return null }

    override fun getContainerBinding(): ViewBinding {
        // The base binding must already exist, since binding!! throws otherwise; the view takes
        // the container as layout parent but is not attached to it here.
        childBinding = ActivityCaEmptyBinding.inflate(layoutInflater, binding!!.container, false)
        return childBinding
    }
}
