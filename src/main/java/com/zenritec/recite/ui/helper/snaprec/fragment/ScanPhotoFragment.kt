/*
 * Shows a chosen photo, uploads it, runs text recognition on the returned upload id and hands the
 * recognized text to an activity-wide shared view model. newInstance puts the image uri and an
 * optional "from" tag into the arguments, and initData reads them back. A lifecycle coroutine then
 * runs upload, recognition, a cache-file write on the IO dispatcher, an append to the shared text
 * and a post of the file path, in that order. A failed upload, empty recognition or rejected
 * append shows a toast, and the last two also leave through onFragmentBackPressed.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.ApiResponse
import app.recite.model.FileMd5Info
import app.upload.ProgressListener
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.FragmentScanPhotoBinding
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.CacheFileUtils
import com.torlalin.enviornment.utils.LogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.torlalin.enviornment.utils.NetworkUtils2

class ScanPhotoFragment : BaseVMFragment<FragmentScanPhotoBinding, ScanViewModel>() {

    var uri: Uri? = null
    lateinit var sharedViewModel: SharedViewModel
    override fun initData() {
        super.initData()
        // Scoped to the activity rather than this fragment, so other screens of the same activity
        // see the appended text and the posted path after this fragment is popped.
        sharedViewModel = ViewModelProvider(this.requireActivity()).get(SharedViewModel::class.java)
        binding.apply {
            ivClose.setOnClickListener(DebounceClickListener{
                onBackPressed()
            })
            val from = arguments?.getString("from")
            // Nothing is uploaded or previewed when no uri argument was given, for example when
            // the fragment was not built through newInstance.
            uri = arguments?.getParcelable("uri")
            LogUtil.debug("uri: $uri, from: $from")
            if (uri != null) {
                binding.ivPhotoPreview.setImageURI(uri)
                lifecycleScope.launch {
                    // Only the exact tag "add_word" picks source 26 and word-list recognition; any
                    // other value, null included, picks source 27 and helper recognition. With
                    // from = null, uploadPhotoSource27 runs and then recognizeHelperImage runs.
                    val uploadPhotoFieldId = if (from != "add_word") {
                        scanViewModel.uploadPhotoSource27(requireContext(), uri!!)
                    } else {
                        scanViewModel.uploadPhotoSource26(requireContext(), uri!!)
                    }
                    LogUtil.debug("uploadPhotoFieldId: $uploadPhotoFieldId")
                    // A null id means the upload failed; the toast text depends on the
                    // connectivity check, and the screen stays open with the animation paused.
                    if (uploadPhotoFieldId == null) {
                        binding.lottieView.pauseAnimation()
                        // 上传失败，显示错误信息
                        if(!NetworkUtils2.isConnected(context)) {
                            ToastHelper.showSafely("网络异常，请检查网络后再试")
                        }else {
                            ToastHelper.showSafely("上传图片失败, 请重试")
                        }
                        return@launch
                    }
                    val result = if (from != "add_word") {
                        scanViewModel.recognizeHelperImage(uploadPhotoFieldId)
                    } else {
                        scanViewModel.recognizeWordlistImage(uploadPhotoFieldId)
                    }
                    LogUtil.debug("recognize text: $result")
                    // Null and "" are treated alike and close the screen.
                    if (result.isNullOrEmpty()) {
                        ToastHelper.showSafely("识别结果为空, 请重试")
                        onBackPressed()
                    } else {
                        val txtFile = File(activity?.externalCacheDir, "scan_result.txt")
                        // The file write runs off the main thread; its absolute path is posted
                        // only after the append below succeeds.
                        val absPath = withContext(Dispatchers.IO) {
                            CacheFileUtils.writeStringToFile(txtFile, result)
                        }.absolutePath
                        val isAppended = sharedViewModel.appendText(result)
                        // A false return leads to the toast about too many characters, and neither
                        // the text nor the path is posted.
                        if (!isAppended) {
                            ToastHelper.showSafely("文件字符数过大，上传失败")
                            onBackPressed()
                        } else {
                            sharedViewModel.postMessage(absPath)
                        }
                    }
                }
            }
        }
    }


    /**
     * Returning true marks the back press as handled after this fragment is popped from its parent
     * manager.
     */
    override fun onFragmentBackPressed(): Boolean {
        binding.lottieView.pauseAnimation()
        parentFragmentManager.popBackStack();
        return true;
    }

    private var fileUploadConsumer: ProgressListener<ApiResponse<FileMd5Info>>? = null

    var scanViewModel = createViewModel()
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentScanPhotoBinding {
        // Calls the binding's static inflate(inflater, container, attachToParent) by reflection
        // with false, so the layout is not attached to the container here.
        return FragmentScanPhotoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentScanPhotoBinding
    }

    override fun createViewModel(): ScanViewModel {
        return ScanViewModel()
    }


    companion object {
        fun newInstance(uri: Uri, from: String?=null): ScanPhotoFragment {
            val fragment = ScanPhotoFragment()
            val args = Bundle()
            args.putParcelable("uri", uri)
            args.putString("from", from)
            fragment.arguments = args
            return fragment
        }
    }
}
