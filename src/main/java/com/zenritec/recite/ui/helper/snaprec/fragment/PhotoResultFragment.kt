/*
 * Shows a preview of the photo whose Uri arrives in the fragment arguments, and lets the user go
 * back, confirm the photo, or ask to crop it. Confirm and crop both hand the same Uri to a
 * SharedViewModel scoped to the host activity, so the outcome reaches whatever else in that
 * activity uses that model. Create the fragment through newInstance so the "uri" argument exists
 * before initData reads it. Each click sends a tracking event before acting.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.TrackingHelper
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.FragmentPhotoResultBinding
import com.torlalin.enviornment.utils.LogUtil

class PhotoResultFragment : BaseVMFragment<FragmentPhotoResultBinding,
        EmptyViewModel>() {
    /**
     * Stays null until initData runs, and also if the arguments hold no "uri" entry.
     */
    private var uri: Uri? = null

    private lateinit var sharedViewModel: SharedViewModel

    override fun initData() {
        super.initData()
        TrackingHelper.uploadEvent3("photoscanning_picturepage_show")
        val activity = requireActivity()
        // Taking the provider from the activity, not the fragment, yields the instance other
        // holders in that activity share.
        sharedViewModel = ViewModelProvider(activity).get(SharedViewModel::class.java)
        binding.apply {
            tvBack.setOnClickListener(DebounceClickListener(View.OnClickListener {
                TrackingHelper.uploadEvent3("photoscanning_picturepage_cancel_click")
                onBackPressed()
            }))
            uri = arguments?.getParcelable("uri")
            LogUtil.debug("uri: $uri")
            uri?.let {
                ivPhotoPreview.setImageURI(it)
            }
            btnConfirm.setOnClickListener(DebounceClickListener(View.OnClickListener {
                TrackingHelper.uploadEvent3("photoscanning_picturepage_confirm_click")
                // Confirm logs and does nothing when no Uri was passed.
                if (uri == null) {
                    LogUtil.debug("url null")
                } else {
                    sharedViewModel.postPhotoCropped(uri!!)
                }
            }))
            ivScan.setOnClickListener(DebounceClickListener(View.OnClickListener {
                TrackingHelper.uploadEvent3("photoscanning_picturepage_cropping_click")
                sharedViewModel.postPhotoSelected(uri!!)
            }))
        }
    }

    // Inflates the view binding through its generated static inflate method
    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): FragmentPhotoResultBinding {
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) method by reflection,
        // since Boolean::class.java resolves to the primitive boolean.
        val method = FragmentPhotoResultBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // The receiver is null because the method is static, and false keeps the view unattached
        // to the group.
        return method.invoke(null, inflater, group, false) as FragmentPhotoResultBinding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

    override fun onFragmentBackPressed(): Boolean {
        // Pops the top entry of the parent fragment manager's back stack and always returns true.
        parentFragmentManager.popBackStack()
        return true
    }

    companion object {
        fun newInstance(uri: Uri): PhotoResultFragment {
            val bundle = Bundle()
            // Stored under the same "uri" key that initData reads back with getParcelable.
            bundle.putParcelable("uri", uri)
            val fragment = PhotoResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
