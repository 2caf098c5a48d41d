/*
 * Shows a full-screen dialog that previews a word card image and lets the user share it to a
 * chosen channel or save it to the device. initView reads the card id, card type and top margin
 * from the arguments and loads the preview. The share view reports taps to shareGroup, which
 * checks permission or app availability, records the choice and calls doShare. doShare either
 * fetches text from the repository for channel 5 or loads the image as a bitmap, writes it to a
 * file and passes shareObject to ShareHelper. Results come back through shareCallback, which
 * closes the loading dialog, forwards the result to adapterShareCallback and dismisses this
 * dialog.
 */
package com.zenritec.recite.ui.wordcard

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.tencent.bugly.crashreport.CrashReport
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.databinding.DialogWordCardShareBinding
import com.zenritec.recite.share.dialog.CommonShareDialog
import com.zenritec.recite.ui.wordcard.share.ShareContentRepository
import com.zenritec.recite.utils.GlideImageUtils
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.LoadingDialog
import com.torlalin.enviornment.utils.CacheFileUtils
import app.analytics.TrackingHelper
import app.share.ShareUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission2.PermissionHelper
import share.ImageSaver
import share.ShareGroupCallback
import share.ShareHelper

/**
 * Channel taps arrive through ShareGroupCallback.shareGroup, and a storage grant arrives through
 * PermissionListener.onGranted, which resumes the save.
 */
class ShareWordCardDialog : CommonShareDialog(), ShareGroupCallback,
    PermissionHelper.PermissionListener {
    private lateinit var binding: DialogWordCardShareBinding
    /**
     * Holds an empty string when the argument is missing; doShare passes it to the repository to
     * fetch channel-5 text.
     */
    private var cardId: String = ""
    /**
     * Stays -1 when the argument is missing; getShareAnisPage maps only 2 and 3 to page names for
     * tracking.
     */
    private var cardType: Int = -1
    /**
     * The view comes from the binding inflated in onCreateView, not from this resource id.
     */
    override fun getContentViewResourceId(): Int {
        return 0
    }

    /**
     * Lazy, so the repository is only built the first time a channel-5 share runs.
     */
    private val shareRepository by lazy { ShareContentRepository() }

    override fun getStyle(): Int {
        return R.style.DialogCommon
    }

    override fun initData() {
    }

    /**
     * Shown at the start of doShare; each completion path in doShare and shareCallback calls
     * dismissSelf on it.
     */
    val loadingDialog = LoadingDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before initView runs, because initView reads its views.
        binding = DialogWordCardShareBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    /**
     * Makes the dialog window fill the screen and dims what lies behind it to 70 percent.
     */
    override fun setDisplay() {
        var window = dialog!!.window!!
        var attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.7f
        // Assigning the edited attributes back is what makes the window apply them.
        dialog!!.window!!.attributes = attributes
    }

    override fun initView() {
        // Each argument falls back to a default when arguments is null, so the dialog still opens
        // without them.
        val marginTop = arguments?.getInt("marginTop") ?: 0
        cardId = arguments?.getString("cardId", "") ?: ""
        cardType = arguments?.getInt("cardType", -1) ?: -1
        binding.ivCard.apply {
            val layoutParams = binding.ivCard.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = marginTop
            this.layoutParams = layoutParams
        }
        // The preview uses the same shareImgPath that doShare later loads as a bitmap.
        GlideImageUtils.loadImageAndHide(
            requireContext(),
            shareObject.shareImgPath.toString(),
            binding.ivCard,
            binding.loading
        )
        binding.shareView.setShareClickListener(this)
        binding.shareView.setShareType(5)
        binding.shareView.setGroupList(groupList)
        // Tapping anywhere on the root view closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Remembers the last tapped channel so the async steps in doShare report the result against
     * it.
     */
    private var clickShareGroupId = 0
    /**
     * Chooses between the save and share branches in doShare, and picks which failure message is
     * shown.
     */
    private var doSave = false
    override fun shareGroup(groupId: Int) {
        if (shareObject == null) {
            throw IllegalArgumentException("shareObject not be null")
        }
        // The selection listener is told about every tap, including taps later rejected by the
        // checks below.
        shareChannelClickListener?.onIndexSelected(groupId)
        clickShareGroupId = groupId
        if (groupId == 11) {
            // 11 saves the card image locally instead of sharing to a channel
            doSave = true
            // If storage permission is already held, the save starts now; otherwise onGranted
            // starts it once the user grants it, and doSave is already true by then.
            var permissionHelper = PermissionHelper(this.requireContext())
            permissionHelper.parentView = binding.root
            if (permissionHelper.hasPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                doShare()
            } else {
                permissionHelper.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionHelper.listener = this
            }
        } else {
            doSave = false
            // Channel 5 gets its version check before the general install check, so the user sees
            // the version-specific toast.
            if (groupId == 5 && ShareUtils.isNoteShareUnsupported(context)) {
                ToastHelper.showSafely("小红书版本过低，请更新后重试")
                return
            }
            if (!isAvailable(groupId)) {
                ToastHelper.showSafely("你还没有安装应用,请安装后重试")
                return
            }
            // thirdParty must be set before doShare, which branches on it.
            shareObject.thirdParty = groupId
            doShare()
        }
        // The early returns above skip tracking. Channel 11 reaches this call but maps to no
        // event.
        statisticShareClick(groupId)
    }

    /**
     * Channels 0 and 1 share one install check and 3 and 4 share another. Channels 2 and 5 each
     * have their own check, and any other id counts as available.
     */
    private fun isAvailable(channel: Int): Boolean {
        if ((channel == 0
                    || channel == 1)
            && !ShareUtils.isWeChatInstalled(requireContext())
        ) {
            return false
        }
        if ((channel == 3
                    || channel == 4)
            && !ShareUtils.isQqInstalled(requireContext())
        ) {
            return false
        }
        if (channel == 2
            && !ShareUtils.isWeiboInstalled(requireContext())
        ) {
            return false
        }

        if ((channel == 5)
            && !ShareUtils.isNoteShareSupported(requireContext())
        ) {
            return false
        }
        return true
    }

    private fun statisticShareClick(channelId: Int) {
        val properties: MutableMap<String, Any> = HashMap()
        properties["page"] = getShareAnisPage()
        // Ids with no mapping, such as 11 for saving, give null and send no event.
        val shareEvent = when (channelId) {
            3 -> "QQ_click"
            5 -> "XiaoHongShu_click"
            1 -> "Moments_click"
            0 -> "WeChat_click"
            4 -> "Qzone_click"
            2 -> "MicroBlog_click"
            else -> null
        }
        if (shareEvent != null) {
            TrackingHelper.uploadEventWithParams(shareEvent, properties)
        }
    }

    /**
     * Used as the page property of every share-click event.
     */
    fun getShareAnisPage(): String {
        return when (cardType) {
            2 -> "hot"
            3 -> "oxford"
            else -> "" // 其他类型
        }
    }

    /**
     * Channel 5 shares text fetched from the server; every other case, including saving, first
     * turns the card image into a local file.
     */
    fun doShare() {
        loadingDialog.show(parentFragmentManager, "loading")
        if (shareObject.thirdParty == 5) {
            // The fetch runs on the IO dispatcher, and each UI update switches back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val wordCardXhsContent = shareRepository.getWordCardXhsContent(cardId)
                // A null result is treated as a network error. onShareFailed2 also closes this
                // dialog.
                if (wordCardXhsContent == null) {
                    withContext(Dispatchers.Main) {
                        ToastHelper.showNetworkError()
                        shareCallback.onShareFailed2(clickShareGroupId, "分享失败", 0)
                        loadingDialog.dismissSelf()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        shareObject.xhsTitle = wordCardXhsContent.title
                        shareObject.xhsContent = wordCardXhsContent.getXhsContent()
                        loadingDialog.dismissSelf()
                        // The loading dialog is closed before ShareHelper takes over.
                        ShareHelper.share(requireContext(), shareObject, shareCallback)
                    }
                }
            }
        } else {
            // Loads the image at shareImgPath as a bitmap; the work that follows starts only once
            // Glide delivers it.
            GlideImageUtils.loadBitmap(
                requireContext(),
                shareObject.shareImgPath.toString(),
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        glideAnimation: GlideAnimation<in Bitmap>?
                    ) {

                        lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                // Each file is named by the current time in milliseconds plus
                                // .png.
                                val fileName = System.currentTimeMillis()
                                    .toString() + ".png"
                                if (doSave) {
                                    // The save branch writes to the camera directory, then reports
                                    // success; the success callback also closes the dialog.
                                    ImageSaver.saveBitmapToCameraDir(
                                        resource,
                                        fileName
                                    )
                                    withContext(Dispatchers.Main) {
                                        shareCallback.onShareSucceeded(clickShareGroupId, 0)
                                        ToastHelper.showSafely("保存成功")
                                        loadingDialog.dismissSelf()
                                    }
                                } else {
                                    var path: String? = null
                                    // When the bitmap is null, nothing is written and no callback
                                    // is made.
                                    if (resource != null) {
                                        val externalSubCacheDir =
                                            CacheFileUtils.getExternalSubCacheDir(
                                                LearnApp.getInstance().applicationContext,
                                                "img"
                                            )
                                        // The bitmap is written to the img subfolder of the
                                        // external cache. The returned path replaces shareImgPath,
                                        // so ShareHelper receives a local file.
                                        path = CacheFileUtils.saveBitmap(
                                            LearnApp.instance.applicationContext,
                                            externalSubCacheDir.path,
                                            fileName, resource
                                        )
                                        withContext(Dispatchers.Main) {
                                            shareObject.shareImgPath = path
                                            shareObject.thirdParty = clickShareGroupId
                                            ShareHelper.share(
                                                requireContext(),
                                                shareObject,
                                                shareCallback
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from writing or sharing shows a toast that matches
                                // the mode, then goes through the failure path.
                                withContext(Dispatchers.Main) {
                                    if (doSave) {
                                        ToastHelper.showSafely("保存失败")
                                    } else {
                                        ToastHelper.showSafely("分享失败")
                                    }
                                    shareCallback.onShareFailed2(clickShareGroupId, "分享失败", 0)
                                    loadingDialog.dismissSelf()
                                }
                            }
                        }

                    }

                    // The failure message depends on doSave, and onShareFailed2 shows it as a
                    // toast.
                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        loadingDialog.dismissSelf()
                        shareCallback.onShareFailed2(
                            clickShareGroupId,
                            if (doSave) "保存失败" else "分享失败",
                            0
                        )
                    }
                })
        }
    }


    /*******************分享回调监听  */
    val shareCallback: ShareHelper.ShareCallback = object : ShareHelper.ShareCallback {
        // Shows the message only when it is non-empty, forwards the result if a forwarding
        // callback is set, then closes this dialog.
        override fun onShareFailed2(channel: Int, msg: String, errCode: Int) {
            loadingDialog.dismissSelf()
            if (!TextUtils.isEmpty(msg)) {
                ToastHelper.showSafely(msg)
            }
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareFailed2(channel, msg, errCode)
            }
            dismissSelf()
        }

        // Cancel and success clear shareImgPath after forwarding; the failure path leaves it
        // unchanged.
        override fun onShareCancelled2(channel: Int, errCode: Int) {
            loadingDialog.dismissSelf()
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareCancelled2(channel, errCode)
            }
            if (shareObject != null) {
                shareObject.shareImgPath = null
            }
            dismissSelf()
        }

        override fun onShareSucceeded(channel: Int, errCode: Int) {
            loadingDialog.dismissSelf()
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareSucceeded(channel, errCode)
            }
            if (shareObject != null) {
                shareObject.shareImgPath = null
            }
            dismissSelf()
        }

        // The exception is only reported to crash reporting; the dialogs stay as they are.
        override fun onShareException(e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun resetShareEvent(channel: Int) {
    }

    /**
     * The only permission requested is storage for saving, so a grant resumes doShare in save
     * mode.
     */
    override fun onGranted(list: List<String?>?) {
        doShare()
    }

    /**
     * A denial does nothing, so the dialog stays open and no save happens.
     */
    override fun onDenied() {
    }

    override fun onCancel() {
    }

    fun requestPermission() {
    }
}
