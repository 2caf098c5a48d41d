/*
 * Lets a user upload one of two local database files, either their own learning database or the
 * word book database, and then report where it was stored to the server. Each button calls
 * uploadDbData. That method runs the StorageProxy upload flow, pairs its result with the file
 * path, and posts the resulting file address through the recite API. The button handlers show a
 * loading dialog for the duration of the request and bind it to the activity lifecycle. They toast
 * on success or on error.
 */
package com.zenritec.recite.ui.mine.activity

import android.os.Bundle

import app.api.ApiHolder

import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.JsonObject
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.ActivityDatabaseUploadBinding
import com.zenritec.recite.db.cedict.AbstractWordBookDataBase
import com.zenritec.recite.db.learn.AbstractWordDatabase
import com.zenritec.recite.ui.learn.bean.OssStsInfo
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSession

import io.reactivex.Observable

import com.zenritec.recite.base.rx.RxSchedulers

import java.io.File

import app.lifecycle.AutoDisposeUtils

import app.base2.ApiResponse
import app.base2.BaseModel

import upload.StorageProxy

class DataBaseUploadActivity : BaseActivity() {

    override fun getContentViewResId(): Int = R.layout.activity_database_upload


    override fun initView(savedInstanceState: Bundle?) {
        // Binds the generated view binding to mRootView rather than inflating a second copy of the
        // layout.
        val binding = ActivityDatabaseUploadBinding.bind(mRootView)
        binding.titleBar.setTitle("万词王db数据")
        binding.titleBar.setLeftImageClickListener { finish() }

        val activity = this as android.app.Activity
        // The learning database name comes from the current user's uuid, so each user uploads
        // their own file; it is resolved once here, when the view is set up.
        val learnDbFile: File? = activity.getDatabasePath(
            AbstractWordDatabase.databaseFileName(
                UserSession.getInstance().uuid
            )
        )
        // Unlike the learning database, the word book database name does not depend on the user.
        val cediDbFile: File? = activity.getDatabasePath(AbstractWordBookDataBase.getDatabaseName())

        binding.tvLearn.setOnClickListener(
            DebounceClickListener(
                {
                    // When the file is null nothing happens: no dialog is shown and no request is
                    // sent.
                    learnDbFile?.let {
                        // doOnSubscribe shows the dialog before any work starts, and doFinally
                        // hides it after success, error or disposal, so the dialog cannot stay
                        // open.
                        uploadDbData(it)
                            .doOnSubscribe { showLoadingDialog() }
                            .doFinally { hiddenLoadingDialog() }
                            .`as`(AutoDisposeUtils.bindLifecycle(this))
                            .subscribe({
                                // Only an OK status gets a toast, so a failure code, including the
                                // -1 made inside uploadDbData, passes silently.
                                if (it.isStatusOK()) {
                                    ToastHelper.showSafely("上传成功")
                                }
                            }, {
                                // Errors from either the storage upload or the API call end up
                                // here and are shown as their message.
                                ToastHelper.showSafely(it.message)
                            })
                    }
                }
            )
        )

        // The patch button is wired up independently of the learn button.
        binding.tvPatch.setOnClickListener(
            DebounceClickListener({
                cediDbFile?.let {
                    // Like the learn upload, this subscription is tied to the
                    // activity lifecycle through AutoDispose.
                    uploadDbData(it)
                        .doOnSubscribe { showLoadingDialog() }
                        .doFinally { hiddenLoadingDialog() }
                        .`as`(AutoDisposeUtils.bindLifecycle(this))
                        .subscribe({
                            if (it.isStatusOK()) {
                                ToastHelper.showSafely("上传成功")
                            }
                        }, {
                            ToastHelper.showSafely(it.message)
                        })
                }
            })
        )

    }

    override fun initData() {

    }


    /**
     * Builds the request body, with the stored file address under "content" and the numeric type
     * code under "contentType".
     */
    private fun getPostBody(filePathUrl: String, fileType: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("content", filePathUrl)
        jsonObject.addProperty("contentType", fileType)
        return jsonObject
    }

    // Uploads the file to OSS, then reports the uploaded file's URL to the server.
    fun uploadDbData(localDbFile: File): Observable<ApiResponse<BaseModel>> {
        // defer creates a new StorageProxy flow on each subscription, so every click starts a
        // fresh upload.
        return Observable.defer {
            val uploadObservable: Observable<Triple<PutObjectResult?, Long, OssStsInfo?>> =
                StorageProxy().prepareUploadFlow(
                    localDbFile.absolutePath, 23,
                    14,
                    null
                )
            // zip pairs the file path with each upload emission, giving a triple of put result,
            // path and storage info; the Long in the middle is dropped.
            return@defer Observable.zip(
                Observable.just(localDbFile.absolutePath),
                uploadObservable
            ) { filePath, uploadResult ->
                if (uploadResult != null) {
                    return@zip Triple(
                        uploadResult.first, filePath, uploadResult.third
                    )
                }
                // All-null values mark a missing upload result for the step below.
                return@zip Triple(null, null, null)
            }
        }.flatMap { pathTuple ->
                if (pathTuple?.first == null) {
                    // A missing put result becomes a response with code -1 instead of an error, so
                    // the subscriber sees a non-OK status rather than an exception.
                    val apiResponse = ApiResponse<BaseModel>()
                    apiResponse.setCode(-1)
                    return@flatMap Observable.just(apiResponse)
                }
                val ossStsInfo = pathTuple.third!!
                val applyFileResult = ossStsInfo.applyResult
                // The address uses https, with a host made of the bucket name, a dot and the
                // endpoint, and a path that is the file name from the apply result.
                val filePathUrl =
                    "https://${ossStsInfo.bucketName}.${ossStsInfo.endPoint}/${applyFileResult.fileName}"
                val readApi = ApiHolder.getReciteApi()
                // The whole chain, from upload to this call, is composed with
                // RxSchedulers.ioToMain at the end.
                return@flatMap readApi.diagnosisDataUpload(getPostBody(filePathUrl, 30))
        }.compose(RxSchedulers.ioToMain())
    }
}
