/*
 * Shows a PDF file from a path passed in the launch intent and lets the user share it through the
 * system chooser. start writes the path, title and PdfModule as extras, which the delegated
 * properties read back by the same keys. Sharing is launched for a result with SHARE_REQUEST_CODE.
 * When that result arrives, onActivityResult may offer a dialog leading to ObleLinLandingActivity,
 * depending on the module and shouldShowObleLinDialog.
 */
package com.zenritec.recite.bookdetail

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import app.analytics.TrackingHelper
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.bookdetail.vm.PdfModule
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.databinding.ActivityWordListPdfViewerBinding
import com.zenritec.recite.ui.learnnew.oblelin.landing.ObleLinLandingActivity
import com.zenritec.recite.utils.extensions.shouldShowObleLinDialog
import com.zenritec.recite.widget.dialog.common.SelectDialog
import java.io.File

class PdfViewActivity : BaseVMActivity<ActivityWordListPdfViewerBinding, EmptyViewModel>() {

    companion object {
        const val EXTRA_PDF_PATH = "extra_pdf_path"
        const val EXTRA_TITLE = "title"
        const val PDF_MODULE = "pdf_module"
        /**
         * The same code is checked in onActivityResult to recognise the return from the share
         * chooser.
         */
        private const val SHARE_REQUEST_CODE = 1

        fun start(context: Context, pdfPath: String, title: String, pdfModule: PdfModule) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra(EXTRA_PDF_PATH, pdfPath)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(PDF_MODULE, pdfModule)
            context.startActivity(intent)
        }
    }

    /**
     * Kept so a later share result does not stack a second dialog on one still showing.
     */
    private var snapDialog: SelectDialog? = null
    private val pdfPath by activityExtra<String>(EXTRA_PDF_PATH)
    private val pageTitle by activityExtra<String>(EXTRA_TITLE)
    private val pdfModule by activityExtra<PdfModule?>(PDF_MODULE)

    private fun sharePdfFile() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_SUBJECT, pageTitle)
            // The authority is the package name plus ".file_provider" and must match a
            // FileProvider the app declares; a path outside its configured roots makes
            // getUriForFile throw IllegalArgumentException.
            val fileUri = FileProvider.getUriForFile(
                this@PdfViewActivity, applicationContext.packageName + ".file_provider", File((pdfPath))
            )
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = "application/pdf"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            }
        }
        val chooseIntent = Intent.createChooser(shareIntent, "Share File")
        val resInfoList =
            packageManager.queryIntentActivities(chooseIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // Grants read and write on the same URI to every app that can handle the chooser intent,
        // on top of the read flag the intent carries.
        for (resInfo in resInfoList) {
            val packageName = resInfo.activityInfo.packageName
            grantUriPermission(
                packageName,
                FileProvider.getUriForFile(
                    this@PdfViewActivity, applicationContext.packageName + ".file_provider", File(
                        pdfPath
                    )
                ),
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        // Launched for a result so onActivityResult can follow up; the result code is not looked
        // at.
        startActivityForResult(chooseIntent, SHARE_REQUEST_CODE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.pdfView
            .fromFile(File(pdfPath))
            .load()
        // The title bar's right action shares the file and logs export_preview_click with position
        // share.
        binding.titleBar.setRightClick {
            sharePdfFile()
            TrackingHelper.trackEvent("export_preview_click","position","share")
        }
        binding.titleBar.setTitle(pageTitle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SHARE_REQUEST_CODE) {
            // Runs after any return from the chooser, shared or not; the dialog needs a non-null
            // module with isSupportSnap and shouldShowObleLinDialog both true.
            if (pdfModule != null && pdfModule!!.isSupportSnap && shouldShowObleLinDialog) {
                if (snapDialog?.isShowing != true) {
                    // Drops an earlier dialog that is no longer showing before building a new one;
                    // the negative button only closes it.
                    snapDialog?.dismiss()
                    snapDialog = SelectDialog.Builder()
                        .setTitle("词表支持拍照批改")
                        .setContent("默写后，可使用“首页->拍照批改”功能秒判对错，效率高！")
                        .setPositiveText("去看看")
                        .setNegativeText("知道了")
                        .setSmallBg(true)
                        .setOnPositive {
                            ObleLinLandingActivity.start(this)
                        }.setOnNegative {
                        }
                        .create()
                    snapDialog?.show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Inflates with the activity's own layoutInflater and no parent, ignoring both parameters.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?) =
        ActivityWordListPdfViewerBinding.inflate(layoutInflater)

    /**
     * No view model state is needed, since the screen works from intent extras alone.
     */
    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }
}
