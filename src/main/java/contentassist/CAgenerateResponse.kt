package contentassist

import app.base2.BaseModel

/**
{
"id": "string",                  // 作文的ID
"state": 2,                        // 状态：1 - 做文中；2 - 做文成功；3 - 做文失败
"articleUrl": "string",            // 作文的URL地址
"message": "string",               // 描述信息
"retryable": true                  // 是否可以重试
}
 */
data class CAgenerateResponse(
    val id: String,
    val state: Int,
    val articleUrl: String,
    val message: String,
    val retryable: Boolean,
) : BaseModel()
