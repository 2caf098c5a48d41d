/*
 * Shows a list of images, one per String item, with each item's string handed to the image view's
 * setImageURI.
 */
package com.zenritec.recite.ui.teaching.middle.pre

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenritec.recite.databinding.ItemMiddleSchoolImageBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class ImageAdapter : BaseBindingAdapter<ItemMiddleSchoolImageBinding, String>() {

    override fun viewBindingData(binding: ItemMiddleSchoolImageBinding, item: String, position: Int) {
        binding.imageview.setImageURI(item)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMiddleSchoolImageBinding {
        // The false flag inflates the item without attaching it to parent.
        return ItemMiddleSchoolImageBinding.inflate(inflater, parent, false)
    }
}
