/*
 * Binds each item, an Int drawable resource id, into a PdfExportModuleBinding image view; the
 * generic viewBindingData casts data and binding to those types and forwards to the typed
 * overload.
 */
package com.zenritec.recite.bookdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenritec.recite.databinding.PdfExportModuleBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class PdfViewPagerAdapter : BaseBindingAdapter<ViewBinding, Any>() {

    override fun viewBindingData(
        binding: ViewBinding,
        data: Any,
        position: Int
    ) {
        // An item that is not an Int throws ClassCastException here.
        val dataInt = data as Int
        viewBindingData(binding as PdfExportModuleBinding, dataInt, position)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PdfExportModuleBinding {
        return PdfExportModuleBinding.inflate(inflater, parent, false)
    }

    fun viewBindingData(
        binding: PdfExportModuleBinding,
        data: Int,
        position: Int
    ) {
        binding.ivPdf.setImageResource(data)
    }
}
