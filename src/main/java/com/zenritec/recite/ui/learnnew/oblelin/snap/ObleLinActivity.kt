/*
 * Runs a full-screen CameraX capture screen whose photo goes to the view model for resizing and
 * upload, and whose result or example pages are shown as fragments over the camera. startCamera
 * builds the preview, capture and analysis use cases and binds them through bindToLifecycle. Each
 * flash change or capture outcome calls startCamera again, and the torch is then set when the
 * camera reports it is open. The shutter button first checks permission, sample mode and
 * orientation, then asks the view model for a trial check; only the useStateLiveData observer
 * calls takePicture. A callback registered in GlobalCallbackManager.cachedMap lets another screen
 * clear both overlay fragments, and it is removed again on destroy.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.loadUri
import com.zenritec.recite.course.extensions.mainExecutor
import com.zenritec.recite.course.extensions.permissionGranted
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ActivityObleLinBinding
import com.zenritec.recite.ui.learnnew.oblelin.details.SnapCorrectionDetailsActivity
import com.zenritec.recite.ui.learnnew.oblelin.landing.ObleLinLandingActivity
import com.zenritec.recite.ui.learnnew.oblelin.snap.fragments.ObleLinResultFragment
import com.zenritec.recite.ui.learnnew.oblelin.snap.fragments.ObleLinSampleFragment
import com.zenritec.recite.ui.learnnew.oblelin.snap.helper.LuminosityAnalyzer
import com.zenritec.recite.ui.teaching.middle.question.buyVip
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.extensions.hasShownSnapSamples
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.CacheFileUtils
import androidx.core.os.ExecutorCompat
import util2.Callback2
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the CameraX use cases, the flash state, the sample and result overlays, and the background
 * thread for image analysis.
 */
class ObleLinActivity : BaseVMActivity<ActivityObleLinBinding, ObleLinViewModel>() {
    /**
     * Null until the first startCamera listener runs, so takePicture returns early before then.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * Replaced on every bind; bindToLifecycle uses the old value to detach its state observer
     * first.
     */
    var camera: Camera? = null
    private var preview: Preview? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Set only in startCameraWithPermission once the permission check succeeds; the shutter button
     * asks for permission again while it is false.
     */
    private var isPermissionGranted = false
    /**
     * Every assignment, including one to the same value, resets the flash icon; the capture use
     * case only picks up the value when startCamera builds it again.
     */
    var flashMode: Int by Delegates.observable(ImageCapture.FLASH_MODE_OFF) {_, _, newValue ->
        if (newValue == ImageCapture.FLASH_MODE_ON) {
            binding.ivToggleFlash.setImageResource(R.drawable.icon_snap_flash_on)
        } else {
            binding.ivToggleFlash.setImageResource(R.drawable.icon_snap_flash_off)
        }
    }
        /**
         * Outside code can read the mode but must not set it, because the icon update and the
         * camera rebind both run inside this class.
         */
        private set
    /**
     * Path of a "snap" folder under the app's storage path; takePicture creates it if needed and
     * saves each photo into it.
     */
    private val outputDirectory by lazy {
        ("${LearnApp.getInstance().getStoragePath()}/snap" as java.lang.String).intern()
    }

    /**
     * Starts as -1 and is set from the preview's display once it is posted; 0 is used when that
     * display is null.
     */
    private var displayId: Int = -1
    /**
     * Used both for binding and for the front-camera mirror flag in takePicture.
     */
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * When non-null, bindToLifecycle prefers this selector over lensFacing.
     */
    private var hdrCameraSelector: CameraSelector? = null
    /**
     * One thread serves every analyzer built by repeated startCamera calls, until onDestroy quits
     * it.
     */
    private var analysisThread: HandlerThread? = null

    /** Aspect ratio is used for both preview and image capture. */
    private fun aspectRatio(width: Int, height: Int): Int {
        // Divides the long side by the short side so portrait and landscape give the same ratio.
        // For 1080x2340 the ratio is 2.17: it is 0.83 from 4:3 and 0.39 from 16:9, so 16:9 is
        // returned. For 1080x1440 it is exactly 4:3. A tie goes to 4:3 because of the <=.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        // If both sides are 0 the division gives NaN, the comparison above is false and 16:9 is
        // returned.
        return AspectRatio.RATIO_16_9
    }

    /**
     * Binds the current preview, capture and analysis use cases to this activity's lifecycle, and
     * sets the torch whenever the new camera opens. Exceptions from binding are only logged.
     */
    private fun bindToLifecycle(processCameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        try {
            // A variable number of use-cases can be passed here
            camera?.cameraInfo?.cameraState?.removeObservers(this)
            // The use cases come from the fields, so startCamera must build them all before it
            // calls this method.
            camera = processCameraProvider.bindToLifecycle(
                this, this.hdrCameraSelector ?: lensFacing, preview, imageCapture, imageAnalyzer
            )

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(previewView.surfaceProvider)

            // The torch mirrors flashMode each time the camera reaches OPEN, so the light stays on
            // in the viewfinder and does not only fire at capture.
            camera?.cameraInfo?.cameraState?.observe(this) { state ->
                if (state.type == CameraState.Type.OPEN) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            // A failure of the torch request is swallowed, and the flash icon
                            // keeps showing the chosen mode.
                            camera?.cameraControl?.enableTorch(flashMode == ImageCapture.FLASH_MODE_ON)
                        } catch (e: CameraControlInternal.CameraControlException) {

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Connects the view model's streams to the UI: upload results, sample mode, sample data, the
     * cropped image and the trial check.
     */
    private fun observe() {

        viewModel.loadingRight.observe(this) {
        }

        // A success carries a pair of the result and an id, which open the result fragment over
        // the camera. A failure only hides the preview and stops the shutter animation.
        viewModel.uploadResult.observe(this, EventObserver { result ->
            result.getOrNull()?.let { pair ->
                val successResult = pair.first
                val id = pair.second
                binding.cameraResultPreview.visibility = View.GONE
                val resultFragment = ObleLinResultFragment.create(false, successResult, id)
                supportFragmentManager.beginTransaction().apply {
                    if (!resultFragment.isAdded) {
                        add(
                            R.id.fragment_container_result,
                            resultFragment,
                            resultFragment.javaClass.canonicalName
                        )
                    }
                    // show and setMaxLifecycle run whether or not the add happened, so the
                    // fragment always ends visible and resumed.
                    show(resultFragment)
                    setMaxLifecycle(resultFragment, Lifecycle.State.RESUMED)
                }.commitAllowingStateLoss()
                showSnapLoading(false)
            } ?: run {
                // This branch is reached on failure or on a success that holds null; only the
                // failure case resets the UI.
                if (result.isFailure) {
                    binding.cameraResultPreview.visibility = View.GONE
                    showSnapLoading(false)
                }
            }
        })

        // true enters sample mode: the capture controls are hidden and samples are requested.
        // false leaves it by removing the sample fragment at once, with errors only logged. Both
        // cases send a page-show event.
        viewModel.showSampleLoading.observe(this, EventObserver {
            toggleSamplesUI(it)
            if (it) {
                viewModel.requestShowSample()
            }
            if (!it) {
                try {
                    // The lookup is by the class's canonical name, the same tag used when the
                    // sample fragment is added below.
                    val fragment = runCatching {
                        supportFragmentManager.findFragmentByTag(ObleLinSampleFragment::class.java.canonicalName) as? ObleLinSampleFragment
                    }.getOrNull()
                    if (fragment != null) {
                        supportFragmentManager.beginTransaction().remove(fragment)
                            .commitNowAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            TrackingHelper.trackEvent("photograph_correct_middle_page_show", "type", if (it) "photograph_eg" else "photograph_formal")
        })

        // Each emission adds a fresh sample fragment tagged with its class name.
        viewModel.samples.observe(this) {
            val sampleFragment = ObleLinSampleFragment()
            supportFragmentManager.beginTransaction().apply {
                if (!sampleFragment.isAdded) {
                    add(
                        R.id.fragment_container_sample,
                        sampleFragment,
                        sampleFragment.javaClass.canonicalName
                    )
                }
                show(sampleFragment)
                setMaxLifecycle(sampleFragment, Lifecycle.State.RESUMED)
            }.commitAllowingStateLoss()
        }

        // Records the cropped image as the selected one, shows it over the live preview and starts
        // the upload, whose outcome arrives through uploadResult.
        viewModel.croppedUri.observe(this) { uri ->
            viewModel.updateSelectedUri(uri)
            binding.cameraResultPreview.visibility = View.VISIBLE
            binding.cameraResultPreview.loadUri(uri)
            viewModel.uploadImage(uri)
        }

        viewModel.loadingRight.observe(this, ::showLoading)
        // The first element picks the action: 0 shows a dialog whose positive button opens the
        // membership purchase, 1 and 2 take a picture, and any other value does nothing.
        viewModel.useStateLiveData.observe(this, EventObserver { res ->
            when(res.first) {
                0 -> {
                    SelectDialog.Builder()
                        .setTitle("免费试用次数已用尽")
                        .setContent("开通会员畅享「拍照批改」等10余项学习装备")
                        .setNegativeText("知道了")
                        .setPositiveText("立即开通")
                        .setOnPositive {
                            buyVip(this@ObleLinActivity, "photograph_correct")
                        }
                        .create()
                        .show(supportFragmentManager)
                }
                1, 2 -> {
                    takePicture()
                }
            }
        })
    }

    /**
     * Moves the title bar below the status bar, wires back and sample taps, and decides the
     * starting mode.
     */
    private fun setUpTitle() {
        binding.titleContainer.addSystemWindowInsetToMargin(
            top = true
        )
        binding.titleBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvSample.setOnClickListener(DebounceClickListener { v ->
            TrackingHelper.trackEvent("photograph_correct_photograph_page_click", "position", "example")
            // Taps are ignored while samples are still loading, so a second request cannot start.
            if (viewModel.isSampleLoading()) return@DebounceClickListener
            viewModel.setShowSampleLoading(true)
        })
        // Sample mode opens on its own only until hasShownSnapSamples is set, which onPause and
        // the example shot do.
        viewModel.setShowSampleLoading(!hasShownSnapSamples)
    }

    /**
     * Swaps the shutter icon for a loading animation and back again.
     */
    private fun showSnapLoading(showLoading: Boolean) {
        if (showLoading) {
            binding.ivSnap.visibility = View.GONE
            binding.ivSnapLoading.visibility = View.VISIBLE
            // A running animation is cancelled before playAnimation, so each capture starts the
            // animation from the beginning.
            if (binding.ivSnapLoading.isAnimating) {
                binding.ivSnapLoading.cancelAnimation()
            }
            binding.ivSnapLoading.playAnimation()
        } else {
            if (binding.ivSnapLoading.isAnimating) {
                binding.ivSnapLoading.cancelAnimation()
            }
            binding.ivSnapLoading.visibility = View.GONE
            binding.ivSnap.visibility = View.VISIBLE
        }
    }

    /** Initialize CameraX, and prepare to bind the camera use cases  */
    private fun startCamera() {
        // Builds new use cases and binds them every time it runs; the flash toggle and
        // turnOffFlash call it again to apply a changed flashMode.
        val previewView = binding.previewCamera
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread, so the view and lifecycle calls below are made on
        // the UI thread.
        cameraProviderFuture.addListener(Runnable {
            // CameraProvider
            cameraProvider = try {
                cameraProviderFuture.get()
            } catch (exc: InterruptedException) {
                exc.printStackTrace()
                return@Runnable
            } catch (exc: ExecutionException) {
                exc.printStackTrace()
                return@Runnable
            }

            // Get screen metrics used to setup camera for full screen resolution
            val metrics = DisplayMetrics().also {
                // On API 30 and later a null display leaves the metrics at zero, which gives 16:9
                // in aspectRatio. Older versions fall back to the default display.
                if (Build.VERSION.SDK_INT >= 30) {
                    previewView.display?.getRealMetrics(it)
                        ?: return@also
                } else {
                    previewView.display?.getRealMetrics(it) ?: windowManager.defaultDisplay.getMetrics(
                        it
                    )
                }
            }

            // Preview, capture and analysis all get this ratio, so the saved photo frames the same
            // area as the viewfinder.
            val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)

            // CameraProvider
            val cameraProvider = cameraProvider
                ?: throw IllegalStateException("Camera initialization failed.")

            // Preview
            preview = Preview.Builder().apply {
                // We request aspect ratio but no resolution
                setTargetAspectRatio(screenAspectRatio)
                // Set initial target rotation
                setTargetRotation(0)
            }.build()

            // ImageCapture
            imageCapture = ImageCapture.Builder().apply {
                // Favours image quality over shutter lag, and the flash mode is fixed when the use
                // case is built, which is why flash changes rebuild it.
                setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                setFlashMode(flashMode)
                setTargetAspectRatio(screenAspectRatio)
                // Rotation 0 is used for every use case, whatever the device orientation;
                // landscape use on tablets is blocked at the shutter instead.
                setTargetRotation(0)
            }.build()


            // ImageAnalysis
            imageAnalyzer = ImageAnalysis.Builder().apply {
                setTargetAspectRatio(screenAspectRatio)
                setTargetRotation(0)
                // Keeps only the newest frame, so a slow analyzer drops frames instead of queueing
                // them.
                setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            }.build().apply {
                // The analyzer's thread is set up here, before binding, so frames are never
                // delivered without a handler.
                setLuminosityAnalyzer(this)
            }

            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll()

            // Rebinding comes right after unbindAll, which detaches the previous use cases.
            bindToLifecycle(cameraProvider, previewView)
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Runs the luminosity analyzer on a background looper so frame work stays off the main thread.
     */
    private fun setLuminosityAnalyzer(analysis: ImageAnalysis) {
        // The thread is created and started only once, then reused by every later analyzer.
        val handlerThread = analysisThread ?: HandlerThread("LuminosityAnalysis").apply { start() }
        analysisThread = handlerThread
        analysis.setAnalyzer(ExecutorCompat.create(Handler(handlerThread.looper)), LuminosityAnalyzer())
    }

    /**
     * Saves a JPEG from the current capture use case and hands the saved uri to the view model for
     * resizing to the preview size.
     */
    private fun takePicture() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        // The loading animation starts before the capture. The error path stops it; the success
        // path leaves it for the upload result to stop.
        showSnapLoading(true)

        // Create metadata object and initialize its values
        val metadata = ImageCapture.Metadata().apply {

            // Mirror image when using the front camera
            isReversedHorizontal = lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA
        }
        val collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        CacheFileUtils.ensureDirectory(File(outputDirectory))
        // The file is named by the current time in milliseconds, so two captures in the same
        // millisecond would share a name.
        val newImage = File(outputDirectory, "${System.currentTimeMillis()}.jpg")

        val outputOptions = ImageCapture.OutputFileOptions.Builder(newImage).apply {
            // Setup image capture metadata
            setMetadata(metadata)
        }.build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(outputOptions, mainExecutor(), object : ImageCapture.OnImageSavedCallback {
            // The flash is reset after a failed capture, which also rebinds the camera.
            override fun onError(exc: ImageCaptureException) {
                showSnapLoading(false)
                turnOffFlash()
                exc.printStackTrace()
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                val savedUri = output.savedUri
                // Only a non-null uri goes on to resizeImage; the loading state is left as it is
                // otherwise.
                if (savedUri != null) {
                    turnOffFlash()
                    // The preview's pixel size lets the view model crop the photo to what the user
                    // saw, and the output folder is the same one the photo was saved in.
                    viewModel.resizeImage(this@ObleLinActivity, savedUri, binding.previewCamera.width, binding.previewCamera.height, outputDirectory)
                }
            }
        })
    }

    /**
     * Runs on every pause, including the one when another screen opens over this one.
     */
    override fun onPause() {
        super.onPause()
        hasShownSnapSamples = true
        // Leaving the screen marks the samples as seen and resets the icon and the current capture
        // to flash off. The camera is not rebound here, so the torch follows on the next startCamera.
        this.flashMode = ImageCapture.FLASH_MODE_OFF
        imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The thread is cleared after quitSafely so that any later setLuminosityAnalyzer call would
     * start a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        analysisThread?.quitSafely()
        analysisThread = null
    }


    /**
     * Flips the stored mode, then rebuilds the camera so the new capture flash and torch state
     * take effect.
     */
    private fun toggleFlash() {
        if (flashMode == ImageCapture.FLASH_MODE_OFF) {
            flashMode = ImageCapture.FLASH_MODE_ON
        } else {
            flashMode = ImageCapture.FLASH_MODE_OFF
        }
        startCamera()
    }

    /**
     * true hides the grid, sample button and flash toggle and shows the hint; false does the
     * reverse.
     */
    private fun toggleSamplesUI(it: Boolean) {
        binding.groupGridLines.visibility = if (it) View.GONE else View.VISIBLE
        binding.tvSample.visibility = if (it) View.GONE else View.VISIBLE
        binding.ivToggleFlash.visibility = if (it) View.GONE else View.VISIBLE
        binding.ivSnapHint.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Called after each capture, so every photo leaves the flash off and the camera rebuilt.
     */
    private fun turnOffFlash() {
        flashMode = ImageCapture.FLASH_MODE_OFF
        startCamera()
    }

    /**
     * Back closes the top overlay first: a result fragment goes to the dispatcher, a sample
     * fragment is removed and sample mode is left, and only with neither does the activity's own
     * back handling run.
     */
    override fun onBackPressed() {
        val resultFragment = runCatching {
            supportFragmentManager.findFragmentByTag(ObleLinResultFragment::class.java.canonicalName) as? ObleLinResultFragment
        }.getOrNull()
        if (resultFragment != null) {
            super.onBackPressedDispatcher.onBackPressed()
            return
        }

        // Stays false when no sample fragment exists, so the call falls through to the default
        // back handling.
        var isHandled = false
        val sampleFragment = runCatching {
            supportFragmentManager.findFragmentByTag(ObleLinSampleFragment::class.java.canonicalName) as? ObleLinSampleFragment
        }.getOrNull()
        if (sampleFragment != null) {
            try {
                supportFragmentManager.beginTransaction().remove(sampleFragment)
                    .commitNowAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            viewModel.setShowSampleLoading(false)
            isHandled = true
        }
        if (!isHandled) super.onBackPressed()
    }

    override fun createViewModel(): ObleLinViewModel {
        return ObleLinViewModel()
    }
    override fun createBinding(inflater: LayoutInflater?, parent: ViewGroup?): ActivityObleLinBinding {
        // Calls the binding's static inflate(LayoutInflater) through reflection with the
        // activity's own inflater; the inflater and parent passed in are not used.
        return ActivityObleLinBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityObleLinBinding
    }

    /**
     * Order matters: the title setup sets the starting sample mode before observe() subscribes,
     * and the camera is requested first.
     */
    override fun onBindingCreated(savedInstanceState: Bundle?) {
        setUpTitle()
        startCameraWithPermission()
        // When called with true, removes both the result and the sample fragment, which returns
        // the screen to live capture.
        val callback = Callback2<Boolean> {
            if (it){
                try {
                    val fragment = runCatching {
                        supportFragmentManager.findFragmentByTag(ObleLinResultFragment::class.java.canonicalName) as? ObleLinResultFragment
                    }.getOrNull()
                    if (fragment != null) {
                        supportFragmentManager.beginTransaction().remove(fragment)
                            .commitNowAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val fragment = runCatching {
                        supportFragmentManager.findFragmentByTag(
                            ObleLinSampleFragment::class.java.canonicalName
                        ) as? ObleLinSampleFragment
                    }.getOrNull()
                    if (fragment != null) {
                        supportFragmentManager.beginTransaction().remove(fragment)
                            .commitNowAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The key is the SnapCorrectionDetailsActivity class name joined to the Boolean class
        // name. If the lookup finds nothing, an empty deque is stored under that key so the next
        // lookup can take this callback.
        ClassPairLookup.lookupByClassPair(
            SnapCorrectionDetailsActivity::class.java,
            StringBuilder(),
            Boolean::class.javaObjectType,
            GlobalCallbackManager.cachedMap
        ) ?: run {
            GlobalCallbackManager.cachedMap[SnapCorrectionDetailsActivity::class.java.name + Boolean::class.javaObjectType.name] = ArrayDeque<Callback2<Boolean>>()
        }
        (ClassPairLookup.lookupByClassPair(
            SnapCorrectionDetailsActivity::class.java,
            StringBuilder(),
            Boolean::class.javaObjectType,
            GlobalCallbackManager.cachedMap
        ) as? ArrayDeque<Callback2<Boolean>>)?.apply {
            // Each live instance of this activity adds its own callback, so several screens can be
            // registered under the same key.
            add(callback)
        }
        // Unregister the callback again when this activity is destroyed
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                (ClassPairLookup.lookupByClassPair(
                    SnapCorrectionDetailsActivity::class.java,
                    StringBuilder(),
                    Boolean::class.javaObjectType,
                    GlobalCallbackManager.cachedMap
                ) as? ArrayDeque<Callback2<Boolean>>)?.let {
                    it.remove(callback)
                    // An empty deque is dropped from the map, so a later registration starts over
                    // with the null case above.
                    if (it.size == 0) {
                        GlobalCallbackManager.cachedMap.remove(
                            SnapCorrectionDetailsActivity::class.java.name + Boolean::class.javaObjectType.name
                        )
                    }
                }
            }
        })
        // Taps while the permission is missing only ask for it again; in sample mode a tap opens
        // the example result and leaves sample mode.
        binding.ivSnap.setOnClickListener(DebounceClickListener { v ->
            if (!isPermissionGranted) {
                startCameraWithPermission()
                return@DebounceClickListener
            }
            if (viewModel.isSampleLoading()) return@DebounceClickListener
            val showSampleLoading = viewModel.isShowSampleLoading()
            if (showSampleLoading) {
                TrackingHelper.trackEvent("photograph_correct_photograph_page_click", "position", "photograph_eg")
                // create(true) opens the example result; uploads open the real one with
                // create(false) and the upload data.
                val resultFragment = ObleLinResultFragment.create(true)
                supportFragmentManager.beginTransaction().apply {
                    if (!resultFragment.isAdded) {
                        add(
                            R.id.fragment_container_result,
                            resultFragment,
                            resultFragment.javaClass.canonicalName
                        )
                    }
                    show(resultFragment)
                    setMaxLifecycle(resultFragment, Lifecycle.State.RESUMED)
                }.commitAllowingStateLoss()
                viewModel.setShowSampleLoading(false)
                hasShownSnapSamples = true
            } else {
                TrackingHelper.trackEvent("photograph_correct_photograph_page_click", "position", "photograph_formal")
                val orientation = LearnApp.getContext().resources.configuration.orientation
                // In landscape on a tablet, only a toast is shown and no capture happens, because
                // the camera always uses rotation 0.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && isTablet()) {
                    ToastHelper.showSafely("请切换至竖屏拍照批改")
                } else {
                    // Only the view model is asked here; the photo is taken by the
                    // useStateLiveData observer when its answer is 1 or 2.
                    viewModel.checkSnapTrial()
                }
            }
        })

        binding.tvHow.setOnClickListener(DebounceClickListener { v ->
            TrackingHelper.trackEvent("photograph_correct_photograph_page_click", "position", "instruction")
            toWebView("https://oss.example/h5/app/article-store/each/web/index.html?customId=10023")
        })

        // Flash changes are ignored while samples load.
        binding.ivToggleFlash.setOnClickListener(DebounceClickListener { v ->
            if (viewModel.isSampleLoading()) return@DebounceClickListener
            toggleFlash()
        })

        // Subscribes last, after all listeners are wired.
        observe()
    }

    companion object {
        /**
         * Reference ratios used by aspectRatio to pick the nearer CameraX ratio.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0


        /**
         * A null context is ignored and nothing is started.
         */
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, ObleLinActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Checks the permission in a coroutine; when it is denied, nothing changes and the shutter
     * button asks again.
     */
    private fun startCameraWithPermission() {
        lifecycleScope.launch {
            val permissionGrant = permissionGranted(this@ObleLinActivity, ObleLinLandingActivity.SNAP_NECESSARY_PERMISSION)
            if (permissionGrant) {
                // The post runs after layout, so the preview has a display whose id can be read
                // before the camera starts.
                binding.previewCamera.post {
                    displayId = binding.previewCamera.display?.displayId ?: 0
                    startCamera()
                }
                // Set right away, before the posted startCamera runs, so a quick tap can pass the
                // permission check while imageCapture is still null; takePicture then returns at
                // once.
                isPermissionGranted = true
            }
        }
    }
}
