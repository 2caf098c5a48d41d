/*
 * Runs a CameraX photo screen: it shows a live preview, takes a full-quality still, compresses it
 * off the main thread and hands the resulting URI to an activity-scoped SharedViewModel; a picked
 * album image goes to the same place without compression. Starting the camera goes from a
 * permission check, through a post on the preview view, to startCamera, and then to
 * bindToLifecycle. startCamera rebuilds the preview, capture and analysis use cases from the
 * current flashMode each time it runs, so toggling or resetting the flash means restarting the
 * camera. All analyzers share one HandlerThread, which is created lazily and shut down in
 * onDestroy.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.mainExecutor
import com.zenritec.recite.course.extensions.permissionGranted
import com.zenritec.recite.databinding.FragmentTakePhotoBinding
import com.zenritec.recite.ui.learnnew.oblelin.snap.ObleLinActivity
import com.zenritec.recite.ui.learnnew.oblelin.snap.helper.LuminosityAnalyzer
import com.zenritec.recite.ui.mine.activity.MediaPickerActivity
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.CacheFileUtils
import com.torlalin.enviornment.utils.LogUtil
import app.config.env.EnvironmentManager
import app.analytics.TrackingHelper
import androidx.core.os.ExecutorCompat
import compress.ImageCompressor
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拍照识别助手
 */
class TakePhotoFragment :
    BaseVMFragment<FragmentTakePhotoBinding, TakePhotoViewModel>() {
    /**
     * Back camera by default. bindToLifecycle uses it only when hdrCameraSelector is null, and
     * takePicture compares it with the front camera to decide mirroring.
     */
    private var lensFacing = CameraSelector.DEFAULT_BACK_CAMERA
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var windowManager: WindowManager? = null
    private var displayId: Int = -1

    /**
     * When non-null, this selector takes precedence over lensFacing at bind time.
     */
    private var hdrCameraSelector: CameraSelector? = null

    /**
     * One looper thread serves every ImageAnalysis that startCamera builds. It is kept across
     * restarts and quit in onDestroy.
     */
    private var analysisThread: HandlerThread? = null

    /**
     * Becomes true only inside the posted block of startCameraWithPermission, once the permission
     * check has passed; the snap button reads it to choose between capturing and asking again.
     */
    private var isPermissionGranted = false

    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Assigned in initData; using it before then throws because it is lateinit.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    private var rotateAnimator: ObjectAnimator? = null

    /**
     * The storage path plus /snap_recg. takePicture makes sure this directory exists before each
     * capture.
     */
    private val outputDirectory by lazy {
        (LearnApp.getInstance().getStoragePath() + "/snap_recg").intern()
    }

    // 定义flash状态
    private var flashMode by Delegates.observable(ImageCapture.FLASH_MODE_OFF) { _, _, newMode ->
        binding.ivToggleFlash.setImageResource(if (newMode == ImageCapture.FLASH_MODE_ON) R.drawable.icon_snap_flash_on else R.drawable.icon_snap_flash_off)
    }

    companion object {

        private const val TAG = "TakePhotoFragment"
        /**
         * About 1.333 and 1.778; aspectRatio measures the screen's ratio against these two.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        /**
         * Checked before the camera is started from startCameraWithPermission.
         */
        val SNAP_NECESSARY_PERMISSION = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )

        /**
         * Album picking needs only the storage pair, not the camera.
         */
        val PIC_NECESSARY_PERMISSION = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )

        /**
         * A null context does nothing; otherwise it opens ObleLinActivity.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, ObleLinActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    /**
     * max/min makes the result independent of orientation: 1080x2340 gives 2.167, which is 0.389
     * from 16:9 and 0.833 from 4:3, so 16:9 is chosen. 1536x2048 gives 1.333, so 4:3. Ties go to
     * 4:3. Zero metrics (0/0) give NaN, the comparison is false, and 16:9 is chosen.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Removes the observers from the previously bound camera's state first, so that repeated
     * restarts (each flash change) do not leave observers stacked. If binding throws, the
     * exception is only logged and camera keeps its earlier value.
     */
    private fun bindToLifecycle(provider: ProcessCameraProvider, view: PreviewView) {
        try {
            camera?.cameraInfo?.cameraState?.removeObservers(this)
            camera =
                provider.bindToLifecycle(this, hdrCameraSelector ?: lensFacing, preview, imageCapture, imageAnalyzer)
            preview?.setSurfaceProvider(
                view.surfaceProvider
            )
            // Apply the torch mode once the camera is open
            camera?.cameraInfo?.cameraState?.observe(this) { cameraState ->
                if (cameraState.type == CameraState.Type.OPEN) {
                    // Runs on each transition to OPEN, so the torch follows flashMode whenever the
                    // camera reopens. FLASH_MODE_ON therefore lights a steady torch, not only a
                    // flash during capture.
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            camera?.cameraControl?.enableTorch(flashMode == ImageCapture.FLASH_MODE_ON)
                        } catch (e: CameraControlInternal.CameraControlException) {
                            Log.e(TAG, "Failed to set torch mode", e)
                        }
                    }
                }
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
            Log.e(TAG, "Failed to bind use cases", exc)
        }
    }


    /**
     * Whether compression succeeds, returns null or throws, a URI is posted, falling back to the
     * original one. The finally block hides the loading dialog on every path.
     */
    private fun compressImage(uri: Uri) {
        showLoadingDialog()
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val compressedFile = withContext(Dispatchers.IO) {
                    // requireContext is evaluated on the IO thread. If the fragment is no longer
                    // attached it throws, and the catch branch posts the uncompressed URI.
                    ImageCompressor.compress(uri, requireContext())
                }
                hiddenLoadingDialog()
                val resultUri = compressedFile?.let { Uri.fromFile(it) } ?: uri  // 如果压缩失败，使用原文件的URI
                sharedViewModel.postPhotoCaptured(resultUri)
                LogUtil.debug("Photo compressed and saved in $resultUri")
            } catch (e: Throwable) {
                hiddenLoadingDialog()
                Log.e(TAG, "压缩图片出错", e)
                sharedViewModel.postPhotoCaptured(uri)
            } finally {
                hiddenLoadingDialog()
            }
        }
    }

    /**
     * Each call makes a new LuminosityAnalyzer but wraps the same looper in an Executor, so frames
     * are never analysed on the main thread.
     */
    private fun setLuminosityAnalyzer(imageAnalysis: ImageAnalysis) {
        val imageAnalyzer = LuminosityAnalyzer()
        // The analyzer runs on its own looper thread so that frames are never analysed on the main
        // thread. All calls share one thread.
        val thread = analysisThread ?: HandlerThread("LuminosityAnalysis").apply { start() }
        // Storing the thread lets the next startCamera reuse it instead of starting another.
        analysisThread = thread
        imageAnalysis.setAnalyzer(ExecutorCompat.create(Handler(thread.looper)), imageAnalyzer)
    }

    /**
     * Asynchronous: the listener runs later on the main executor. Nothing is rebuilt until the
     * provider future completes.
     */
    private fun startCamera() {
        val previewView = binding.previewCamera

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // 相机初始化
            try {
                // The future is already complete inside its own listener, so get does not block. A
                // failure returns early and leaves the use cases as they were.
                cameraProvider = cameraProviderFuture.get()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return@addListener
            } catch (e: ExecutionException) {
                e.printStackTrace()
                return@addListener
            }

            // Fields stay zero when no display is reachable; aspectRatio then picks 16:9, as
            // traced there.
            val mMetrics = DisplayMetrics()
            // 兼容 android 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and above there is no fallback, so a null display leaves the metrics at
                // zero.
                previewView.display?.getRealMetrics(mMetrics)
            } else {
                val display = previewView.display
                if (display != null) {
                    display.getRealMetrics(mMetrics)
                } else {
                    // Fallback through the WindowManager obtained in initView; getMetrics reports
                    // the app area, which can be smaller than the real screen.
                    windowManager?.defaultDisplay?.getMetrics(mMetrics)
                }
            }

            //根据分辨率获取屏幕比率
            val screenAspectRatio = aspectRatio(mMetrics.widthPixels, mMetrics.heightPixels)

            // Non-null here because both failure branches above returned; the throw would surface
            // inside the executor callback.
            val localCameraProvider: ProcessCameraProvider =
                cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

            // 预览界面
            preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(Surface.ROTATION_0)
                .build()

            // 拍摄的时候是否需要闪光灯
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setFlashMode(flashMode)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(Surface.ROTATION_0)
                .build()

            // 图像分析
            imageAnalyzer = ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(Surface.ROTATION_0)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    // Attaches the analyzer as the use case is built, before binding.
                    setLuminosityAnalyzer(it)
                }

            // 解绑所有用例
            localCameraProvider.unbindAll()
            // unbindAll has just cleared any use cases from an earlier startCamera, so only this
            // set is bound to the lifecycle.
            bindToLifecycle(localCameraProvider, previewView)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Does nothing until the first startCamera has finished building imageCapture.
     */
    private fun takePicture() {
        val localImageCapture =
            imageCapture ?: return

        // Only the front camera gets a horizontally flipped output.
        val isReversedHorizontal = lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA
        // 创建元数据，使用前需要对照片进行镜像翻转
        val metadata = ImageCapture.Metadata().apply {
            // 如果采用前置镜头，反转水平轴
            this.isReversedHorizontal = isReversedHorizontal
        }

        val photoCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The file is named by the current millisecond, so two captures within one millisecond
        // would share a name.
        CacheFileUtils.ensureDirectory(File(outputDirectory))
        val file = File("$outputDirectory", "${System.currentTimeMillis()}.jpg")
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        // Callbacks run on the main thread. Both outcomes turn the flash off, which also restarts
        // the camera.
        localImageCapture.takePicture(outputOptions,
            requireContext().mainExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exception.message}")
                    turnOffFlash()
                    exception.printStackTrace()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // A null savedUri leads to no compression and no post, only a debug log.
                    output.savedUri?.let { uri ->
                        turnOffFlash()
                        compressImage(uri)
                    } ?: LogUtil.debug("")
                }
            })
    }

    /**
     * The flashMode observer swaps the icon, and startCamera rebuilds ImageCapture with the new
     * mode; the OPEN observer then sets the torch.
     */
    private fun toggleFlash() {
        flashMode = if (flashMode == ImageCapture.FLASH_MODE_OFF) {
            ImageCapture.FLASH_MODE_ON
        } else {
            ImageCapture.FLASH_MODE_OFF
        }
        startCamera()
    }


    /**
     * Restarts the camera even when the flash was already off.
     */
    private fun turnOffFlash() {
        flashMode = ImageCapture.FLASH_MODE_OFF
        startCamera()
    }


    override fun initData() {
        super.initData()
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    data?.data?.let { imageUri ->
                        LogUtil.debug("data: $imageUri")
                        // Picked images are posted as they are, skipping compressImage.
                        sharedViewModel.postPhotoCaptured(imageUri)
                    }
                }
            }
        binding.titleBack.setOnClickListener {
            TrackingHelper.uploadEvent3("photoscanning_camerapage_close_click")
            onBackPressed()
        }
        binding.ivSnap.setOnClickListener(DebounceClickListener {
            TrackingHelper.uploadEvent3("photoscanning_camerapage_takephotos_click")
            val oritation = EnvironmentManager.getInstance().context.resources.configuration.orientation
            // Landscape on a tablet is refused with a toast before any capture or permission work.
            if (oritation == Configuration.ORIENTATION_LANDSCAPE && isTablet()) {
                ToastHelper.showSafely("请切换至竖屏拍照")
                return@DebounceClickListener
            }
            // A first tap without permission only retries the permission and start; a later tap
            // captures.
            if (isPermissionGranted) {
                takePicture()
            } else {
                startCameraWithPermission()
            }
        })

        binding.ivToggleFlash.setOnClickListener(DebounceClickListener {
            toggleFlash()
        })

        binding.ivAlbum.setOnClickListener(DebounceClickListener {
            TrackingHelper.uploadEvent3("photoscanning_camerapage_album_click")
            lifecycleScope.launch {
                // When the storage check does not return true, this tap does nothing more.
                if (permissionGranted(this@TakePhotoFragment, PIC_NECESSARY_PERMISSION)) {
                    val intent = Intent(requireContext(), MediaPickerActivity::class.java).apply {
                        putExtra(MediaPickerActivity.fromKey, "readingaid")
                        putExtra(MediaPickerActivity.typeKey, 1)
                    }
                    pickImageLauncher.launch(intent)
                }
            }

        })

        // The post waits until the view is attached so that its display is available. This start
        // skips the permission check; because each startCamera unbinds everything first, the last
        // run decides what stays bound.
        val previewView = binding.previewCamera
        // 每当屏幕方向发生变化时，每个 Activity 都会有一个显示器 ID
        previewView.post {
            // 0 is used when the view has no display.
            displayId = previewView.display?.displayId ?: 0
            startCamera()
        }

        // Scoped to the activity so that other fragments observing SharedViewModel receive the
        // posted URIs. Assigned at the end of initData; its readers run later from callbacks.
        sharedViewModel = requireActivity().let {
            ViewModelProvider(it).get(SharedViewModel::class.java)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        TrackingHelper.uploadEvent3("photoscanning_camerapage_show")
        // Used only as the pre-R fallback for screen metrics in startCamera.
        windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }


    /**
     * The last back-stack entry closes the activity; otherwise one entry is popped. Returning true
     * always consumes the back press.
     */
    override fun onFragmentBackPressed(): Boolean {
        if (parentFragmentManager.backStackEntryCount == 1) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Resets the icon but does not restart the camera. The lifecycle-bound camera closes when
        // the fragment stops, and on reopening the OPEN observer reads this off value.
        flashMode = ImageCapture.FLASH_MODE_OFF
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely lets messages that are already due finish before the looper stops; clearing
        // the field makes a later setLuminosityAnalyzer start a new thread.
        analysisThread?.quitSafely()
        analysisThread = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCameraWithPermission()
    }

    override fun createViewModel(): TakePhotoViewModel {
        return TakePhotoViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentTakePhotoBinding {
        // Reflectively calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false.
        return FragmentTakePhotoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as FragmentTakePhotoBinding
    }

    /**
     * When the check fails, nothing starts and isPermissionGranted stays false, so the snap button
     * calls this again. When it passes, the flag is set inside the post, after startCamera has
     * been called.
     */
    private fun startCameraWithPermission() {
        lifecycleScope.launch {
            if (permissionGranted(this@TakePhotoFragment, SNAP_NECESSARY_PERMISSION)) {
                val previewView = binding.previewCamera
                // 每当屏幕方向发生变化时，每个 Activity 都会有一个显示器 ID
                previewView.post {
                    displayId = previewView.display?.displayId ?: 0
                    startCamera()
                    isPermissionGranted = true
                }
            }
        }
    }


}
