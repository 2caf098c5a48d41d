/*
 * Holds the access credentials, endpoint, region, bucket, and the key and id of one target file;
 * being Serializable, instances can go into a Bundle.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OSSConfigPhotoResponse(
    var accessKeyId: String,
    var accessKeySecret: String,
    var securityToken: String,
    var endpoint: String,
    var region: String,
    var bucket: String,
    var fileKey: String,
    var fileId: String,
) : Serializable
