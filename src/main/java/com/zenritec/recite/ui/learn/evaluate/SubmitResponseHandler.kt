/*
 * Processes the server's reply to a submitted evaluation. On a status-OK reply it repeats the
 * prepare call when hasVipRole is false, and it uploads the file at activity.path through Alibaba
 * OSS on an io thread. The upload uses the temporary credentials in the reply. On any other reply
 * it toasts the message. For code 3431 with data, it also copies the reply's title, content,
 * button, footnote and url into the activity's prepare result and re-caches it. Both 3431 paths
 * build a type-4 LearnResultItem, add it only while the result list is visible, and pass it to
 * dadianVip.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.util.Log
import app.api.ApiHolder
import app.base2.ApiResponse
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.zenritec.recite.LearnApp
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.LogUtil
import app.config2.SpeechRecorder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.lifecycle.AutoDisposeUtils
import eval.model.EvalModels
import com.zenritec.recite.base.rx.RxSchedulers

class SubmitResponseHandler(private val activity: EvaluateActivity) :
    Function1<ApiResponse<EvalModels.SubmitRsp>, Unit> {
    override fun invoke(response: ApiResponse<EvalModels.SubmitRsp>) {
        LogUtil.debug("submit, resp: $response")
        // The re-prepare and the upload are independent, so the upload runs whether or not the
        // re-prepare succeeds.
        if (response.isStatusOK) {
            if (!UserRightProvider.getInstance().hasVipRole()) {
                val req = EvalModels.EvalPreReq(activity.bizType)
                // The new result replaces activity.prepareSTResult and the cached response for
                // bizType, and the subscription is bound to the activity lifecycle through
                // AutoDisposeUtils.
                ApiHolder.getEvaluateApi().prepare(req)
                    .compose(RxSchedulers.ioToMain())
                    .`as`(AutoDisposeUtils.bindLifecycle(activity))
                    .subscribe(
                        { prepareResult ->
                            activity.prepareSTResult = prepareResult
                            // This is cached for every code, including 3431, so the cache and
                            // prepareSTResult hold the same reply.
                            SpeechRecorder.getInstance().cacheResponse(activity.bizType, prepareResult)
                            // 返回3431时，添加会员限制条目并埋点
                            if (prepareResult.code == 3431) {
                                val item = LearnResultItem()
                                item.setItemType(4)
                                item.setFreeExpiredResult(prepareResult.data)
                                val controller: EvaluateResultController = activity.evaluateResultController
                                // If the result list is not visible, the item is not added, but
                                // dadianVip is still called with it.
                                if (controller.isRecyclerVisible()) {
                                    controller.addItems(false, item)
                                    controller.refresh()
                                }
                                activity.dadianVip(item)
                            }
                        },
                        { e: Throwable ->
                            Log.e(
                                "EvaluateActivity",
                                "onResult prepare onResult: ",
                                e
                            )
                            // A failed re-prepare clears the cache for this bizType but leaves
                            // activity.prepareSTResult as it was.
                            SpeechRecorder.getInstance().removeCachedResponse(activity.bizType)
                        })
            }
            val data = response.data
            LogUtil.debug("path: ${activity.path}")
            // putObject inside uploadFile blocks, so the work runs on Schedulers.io(); success and
            // failure are only logged. A null data makes uploadFile return without uploading.
            Completable.fromAction {
                uploadFile(data, activity)
            }.subscribeOn(Schedulers.io()).subscribe({ logUploadSuccess() }
            ) { e -> Log.e("EvaluateActivity", "deal file upload onResult: ", e) }
        } else {
            ToastHelper.showSafely(response.msg)
            // 返回3431时，将提交结果写入预检查结果并添加会员限制条目
            if (response.code == 3431) {
                val responseData = response.data
                if (responseData != null) {
                    // Assumes a prepare result is already stored on the activity. The existing
                    // object is patched in place, so prepareSTResult itself now carries the submit
                    // reply's code and texts.
                    val prepareResponseData = activity.prepareSTResult!!
                    prepareResponseData.code = response.code
                    prepareResponseData.data.title = responseData.title
                    prepareResponseData.data.content = responseData.content
                    prepareResponseData.data.button = responseData.button
                    prepareResponseData.data.footnote = responseData.footnote
                    prepareResponseData.data.url = responseData.url
                    val item = LearnResultItem()
                    item.setItemType(4)
                    item.setFreeExpiredResult(prepareResponseData.data)
                    val controller: EvaluateResultController = activity.evaluateResultController
                    if (controller.isRecyclerVisible()) {
                        controller.addItems(false, item)
                        controller.refresh()
                    }
                    activity.dadianVip(item)
                    // Caching happens after patching, so the cache for bizType holds the updated
                    // prepare result.
                    SpeechRecorder.getInstance().cacheResponse(activity.bizType, prepareResponseData)
                }

            }
        }
    }

    /**
     * Returns without uploading when the reply or its upload block is null. Otherwise it puts the
     * file at activity.path into uploadAuth.bucket under uploadAuth.fileKey. It runs on the
     * caller's thread, and here that is the io scheduler.
     */
    private fun uploadFile(rsp: EvalModels.SubmitRsp?, activity: EvaluateActivity) {
        if (rsp == null) {
            return
        }
        val uploadAuth: EvalModels.UploadBean? = rsp.upload
        if (uploadAuth == null) {
            return
        }
        LogUtil.debug("upload auth: ${uploadAuth.endpoint}, ${uploadAuth.bucket}")
        // Timeouts are in milliseconds: 15 * 1000 gives 15 seconds each for connecting and for
        // socket reads, with up to 2 retries after an error.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        val provider = OSSStsTokenCredentialProvider(uploadAuth.accessKeyId, uploadAuth.accessKeySecret, uploadAuth.securityToken)
        // A new client is built on every upload from the STS key id, secret and token in the
        // reply.
        val oss: OSSClient = OSSClient(LearnApp.getInstance().getApplicationContext(), uploadAuth.endpoint, provider, conf)
        // 构造上传请求
        val put: PutObjectRequest = PutObjectRequest(uploadAuth.bucket, uploadAuth.fileKey, activity.path)
        // Progress is only logged and does not reach the UI.
        put.setProgressCallback { request, currentSize, totalSize ->
            onUploadProgress(request, currentSize, totalSize)
        }
        // putObject is synchronous and throws on failure, which makes the Completable report the
        // error instead of calling logUploadSuccess.
        oss.putObject(put)
    }

    private fun onUploadProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        LogUtil.debug("upload progress: $currentSize, $totalSize")
    }

    private fun logUploadSuccess() {
        LogUtil.debug("upload success")
    }
}
