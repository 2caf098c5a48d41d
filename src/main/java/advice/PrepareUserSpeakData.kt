/*
 * Response holding a file id, access key, secret, security token, endpoint, region, bucket and
 * file key; every field is nullable and defaults to null.
 */
package advice

import app.base2.BaseModel

data class PrepareUserSpeakData(
    val fileId: String? = null,
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val securityToken: String? = null,
    val endpoint: String? = null,
    val region: String? = null,
    val bucket: String? = null,
    val fileKey: String? = null
) : BaseModel()
