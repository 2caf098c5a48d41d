/*
 * Lets the user crop and rotate the photo passed in as the "uri" argument, then hands the cropped
 * file back to the flow. initData gets the activity-scoped SharedViewModel, configures the crop
 * view for that uri and wires the confirm, close and rotate buttons. Confirming crops into a new
 * dated JPEG cache file. When saving completes, the fragment pops itself and posts the result uri
 * to SharedViewModel, which the host activity turns into the next step. Load and crop errors only
 * show a toast.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.FragmentCropBinding
import com.zenritec.recite.ui.mine.media.cropiwa.TooLargeException
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.FileUtils
import com.torlalin.enviornment.utils.LogUtil
import java.io.File
import crop.config.CropMode
import crop.config.CropOptions
import crop.image.ImageLoadListener
import crop.shape.RectCropShape

class CropFragment : BaseVMFragment<FragmentCropBinding, CropViewModel>() {

    /**
     * Shared with the host activity. It is assigned in initData before initCropView, so the save
     * callback can reach it.
     */
    private lateinit var sharedViewModel: SharedViewModel
    private val TAG = "CropFragment"

    companion object {
        /**
         * Stores the image uri under "uri". initData reads it back, and without it the crop view
         * is never configured.
         */
        fun newInstance( uri: Uri): CropFragment {
            val bundle = Bundle().apply {
                putParcelable("uri", uri)
            }
            val fragment = CropFragment().apply {
                arguments = bundle
            }
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentCropBinding {
        // Calls inflate(inflater, container, false) by reflection, so the view is not attached to
        // the container here.
        return FragmentCropBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentCropBinding
    }

    override fun createViewModel(): CropViewModel {
        return CropViewModel()
    }

    /**
     * Each call creates a fresh dated cache .jpg as the crop target, encoded as JPEG at quality
     * 90.
     */
    fun getSaveConfig(): CropOptions {
        return CropOptions.Builder(Uri.fromFile(FileUtils.createDatedCacheFile("jpg")))
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .setQuality(90)
            .build()
    }

    fun initCropView(imageUri: Uri) {
        // A missing file is only logged; the crop view still loads from the uri itself.
        var bitmapFile = File(FileUtils.getFilePathFromUri(requireContext(), imageUri))
        if (!bitmapFile.exists()) {
            LogUtil.debug("file ${bitmapFile.absolutePath} not exist")
        }
        binding?.let {
            val frameW = it.cropView.width
            val frameH = it.cropView.height

            it.cropView.configureOverlay()
                .setDynamicCrop(false)
                .setShouldDrawGrid(true)
                .setCropShape(RectCropShape(it.cropView.configureOverlay())).apply()

            // Caps the image at the crop view's current size, allows scaling from 0.2x to 6x and
            // starts centred inside the frame.
            it.cropView.configureImage().setMaxSize(it.cropView.width,it.cropView.height)
                .setMaxScale(6f)
                .setMinScale(0.2f)
                .setInitialPosition(CropMode.CENTER_INSIDE)
                .apply()

            it.cropView.setImageUri(imageUri)

            // Pops this fragment first, then posts the saved uri so the activity can show the next
            // step.
            it.cropView.setCropSaveCompleteListener { uri ->
                LogUtil.debug("bitmapuri: ${uri}")
                onBackPressed()
                sharedViewModel.postPhotoCaptured(uri)
            }

            it.cropView.setInvalidCroppingListener({
                LogUtil.debug("")
                ToastHelper.showSafely("图片已损坏")
            })

            // This listener and onLoadFailed both map TooLargeException to a "too large, pick
            // another image" toast and any other error to an "image damaged" toast.
            it.cropView.setErrorListener{ error ->
                Log.e(TAG, "initCropView: ",error,)
                if(error is TooLargeException){
                    ToastHelper.showSafely("图片太大，请选择其他图片")
                }else{
                    ToastHelper.showSafely("图片已损坏")
                }
            }

            it.cropView.setImageLoadListener(object: ImageLoadListener.Callback{
                override fun onLoadFailed(e: Throwable?) {
                    Log.e(TAG, "onLoadFailed: ",e,)
                    if(e is TooLargeException){
                        ToastHelper.showSafely("图片太大，请选择其他图片")
                    }else{
                        ToastHelper.showSafely("图片已损坏")
                    }
                }

                override fun onImageLoaded(imageUri: Uri?, resultBitmap: Bitmap?) {
                    LogUtil.debug("uri: ${imageUri}")
                }

            })
        }
    }

    override fun initData() {
        super.initData()
        // Scoped to the activity, so this is the same instance PhotoCropActivity observes.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        arguments?.let {
            it.getParcelable<Uri>("uri")?.let {
                initCropView(it)
            }
        }
        binding.let {
            it.ivRight.setOnClickListener(DebounceClickListener(View.OnClickListener {
                // Crops only when the crop view reports it can; otherwise the tap does nothing.
                if (isCropViewValid()) {
                    doCrop(getSaveConfig())
                }
            }))
            it.ivClose.setOnClickListener(DebounceClickListener(View.OnClickListener {
                onBackPressed()
            }))
            it.ivRotate.setOnClickListener(DebounceClickListener(View.OnClickListener {
                if (isCropViewValid()) {
                    // Adds 90 degrees to the view's rotation, modulo 360; for example, 270 becomes
                    // 0.
                    val rotation = (binding.cropView.rotation.toInt() + 90) % 360
                    binding.cropView.rotation = rotation.toFloat()
                }
            }))
        }
    }

    fun doCrop(config: CropOptions) {
        binding?.cropView?.crop(config)
    }

    fun isCropViewValid(): Boolean {
        return binding.cropView.canCrop()
    }

    /**
     * Pops the back stack itself and returns true to mark Back as handled.
     */
    override fun onFragmentBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

}
