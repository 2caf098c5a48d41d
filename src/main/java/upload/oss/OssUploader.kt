/*
 * Uploads a local file to an Alibaba Cloud OSS bucket with temporary STS credentials and returns
 * the object's https URL, or null when anything throws. Each method builds its own
 * ClientConfiguration (15 s timeouts, 5 concurrent requests, 2 retries) and its own OSSClient per
 * call. It then runs a synchronous putObject that reads the local file from the Uri's path. The
 * methods differ in key and endpoint handling. uploadFile keys the object by fileName and
 * URL-decodes the token. uploadFileWithKey keys it by fileKey. uploadFileNormalizeEndpoint also
 * adds an https scheme to a bare endpoint.
 */
package upload.oss

import android.net.Uri
import app.recite.model.ModuleFileType
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.zenritec.recite.LearnApp
import com.torlalin.enviornment.utils.LogUtil
import java.io.FileNotFoundException
import java.net.URLDecoder

object OssUploader {

    /**
     * Uri 类型的文件上传到 OSS
     */
    @JvmStatic
    fun uploadFile(endpoint: String, bucketName: String, accessKeyId: String,
                   accessKeySecret: String, securityToken: String, fileName: String, fileUri: Uri, fileTypeId: Int, moduleId: Int): String? {
        try {
            val moduleFileType = ModuleFileType().apply {
                setFileTypeId(fileTypeId)
                setModuleId(moduleId)
            }

            val config = ClientConfiguration().apply {
                setConnectionTimeout(15 * 1000) // 连接超时
                setSocketTimeout(15 * 1000) // socket超时
                setMaxConcurrentRequest(5) // 最大并发请求数
                setMaxErrorRetry(2) // 失败后最大重试次数
            }

            // The token is URL-decoded as UTF-8 before use, so %2B becomes +. The other two
            // methods pass securityToken exactly as given.
            val securityToken1 = URLDecoder.decode(securityToken, "utf-8")
            val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken1)
            val oss: OSSClient = OSSClient(LearnApp.getContext().applicationContext, endpoint, credentialProvider, config)

            // 构造上传请求
            val put = PutObjectRequest(bucketName, fileName, fileUri.path)

            // Blocks until the upload completes or fails, and any failure surfaces as an exception
            // caught below.
            oss.putObject(put)

            return "https://$bucketName.$endpoint/$fileName"
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after one of the catches, so null means that client setup or the upload
        // threw.
        return null
    }

    /**
     * fileKey 自定义 key
     */
    @JvmStatic
    fun uploadFileWithKey(endpoint: String, bucketName: String, accessKeyId: String,
                   accessKeySecret: String, securityToken: String, fileName: String, fileUri: Uri, fileKey: String): String? {
        try {
            val config = ClientConfiguration().apply {
                setConnectionTimeout(15 * 1000) // 连接超时
                setSocketTimeout(15 * 1000) // socket超时
                setMaxConcurrentRequest(5) // 最大并发请求数
                setMaxErrorRetry(2) // 失败后最大重试次数
            }

            val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
            val oss: OSSClient = OSSClient(LearnApp.getContext().applicationContext, endpoint, credentialProvider, config)

            // 构造上传请求
            val put = PutObjectRequest(bucketName, fileKey, fileUri.path)

            val result = oss.putObject(put)
            // Logs the result's ETag and any server-callback body at debug level.
            LogUtil.debug("putObject: etag: ${result.eTag}, body: ${result.serverCallbackReturnBody}")

            // The custom key, not fileName, names the object and ends the URL.
            return "https://$bucketName.$endpoint/$fileKey"
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * endpoint 没有 http:// 或 https:// 前缀时补上 https://
     * fileKey 自定义 key
     */
    @JvmStatic
    fun uploadFileNormalizeEndpoint(endpoint: String, bucketName: String, accessKeyId: String,
                   accessKeySecret: String, securityToken: String, fileName: String, fileUri: Uri, fileKey: String): String? {
        try {
            var realEndpoint = endpoint
            if (!realEndpoint.startsWith("http://") && !realEndpoint.startsWith("https://")) {
                realEndpoint = "https://$endpoint"
            }

            val realBucketName = realEndpoint.removePrefix("https://").removePrefix("http://")

            val config = ClientConfiguration().apply {
                connectionTimeout = 15 * 1000 // 连接超时
                socketTimeout = 15 * 1000 // socket超时
                maxConcurrentRequest = 5 // 最大并发请求数
                maxErrorRetry = 2 // 失败后最大重试次数
            }

            val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
            val oss: OSSClient = OSSClient(LearnApp.getContext().applicationContext, realEndpoint, credentialProvider, config)

            // 构造上传请求
            val put = PutObjectRequest(bucketName, fileKey, fileUri.path)

            val result = oss.putObject(put)
            LogUtil.debug("putObject: etag: ${result.eTag}, body: ${result.serverCallbackReturnBody}")

            return "https://$bucketName.$realBucketName/$fileKey"

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
