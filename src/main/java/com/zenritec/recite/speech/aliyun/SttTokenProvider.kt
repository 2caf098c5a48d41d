package com.zenritec.recite.speech.aliyun

import advice.AiTokenBean
import app.base2.ApiResponse
import com.zenritec.recite.net.api.AiConversationAPi
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceAtMost

/**
 * SttTokenProvider keeps a short-lived STT token cache and shares an in-flight token request.
 */
object SttTokenProvider {
    // 默认过期前 60s 认为已过期，提前刷新
    private const val DEFAULT_SKEW_SECONDS = 60L

    @Volatile
    private var cachedToken: AiTokenBean? = null

    @Volatile
    private var expiresAtMillis: Long = 0L

    @Volatile
    private var inFlightSingle: Single<AiTokenBean>? = null

    /**
     * Obtain a valid token from the cache, or perform an async request through a shared cached Single (the request happens once).
     */
    fun getValidToken(api: AiConversationAPi, skewSeconds: Long = DEFAULT_SKEW_SECONDS, function: Int = 1): Single<AiTokenBean> {
        val now = System.currentTimeMillis()
        synchronized(this) {
            // 1) 检查有效缓存
            val cache = cachedToken
            // Token counts as valid only if it outlives now plus the skew; with a 60s skew, a
            // token expiring in 50s is refetched.
            if (cache != null && now + TimeUnit.SECONDS.toMillis(skewSeconds) < expiresAtMillis) {
                return Single.just(cache)
            }

            // 2) 若已有正在进行的请求，复用
            val f = inFlightSingle
            // Concurrent callers get the same cached Single, so only one token request runs at a
            // time.
            if (f != null) return f

            // 3) 发起新的请求
            val single = requestTokenWithRetry(api, function)
                .subscribeOn(Schedulers.io())
                .map { resp ->
                    val data = resp.data ?: throw IllegalStateException("applyToken empty response")
                    // 转换为本地时间计算过期
                    val nowLocal = System.currentTimeMillis()
                    // timeoutSec is relative, so expiry uses the local receipt time; 3600 gives
                    // receipt plus 3,600,000 ms.
                    val expiresAt = nowLocal + TimeUnit.SECONDS.toMillis(data.timeoutSec)
                    synchronized(this) {
                        cachedToken = data
                        expiresAtMillis = expiresAt
                    }
                    data
                }
                .doFinally {
                    // Runs on success or error, so a failed request is not replayed and the next
                    // call starts afresh.
                    synchronized(this) { inFlightSingle = null }
                }
                .cache()

            inFlightSingle = single
            return single
        }
    }

    /**
     * Invalidate cache.
     */
    fun invalidate() = synchronized(this) {
        cachedToken = null
        expiresAtMillis = 0L
        // A request already running still writes its result into the cache when it finishes.
        inFlightSingle = null
    }

    /**
     * Request token with a simple retry policy.
     */
    private fun requestTokenWithRetry(api: AiConversationAPi, function: Int = 1): Single<ApiResponse<AiTokenBean>> {
        // Up to 3 retries with exponential backoff (300ms doubling, capped at 2s)
        return api.applyToken(function).singleOrError().retryWhen { errors: Flowable<Throwable> ->
            errors.zipWith(Flowable.range(1, 3)) { _: Throwable, attempt: Int -> attempt }
                .flatMap { attempt: Int ->
                    val delayMs = (300L shl (attempt - 1)).coerceAtMost(2000L)
                    // Retries 1 to 3 wait 300, 600 and 1200 ms.
                    Flowable.timer(delayMs, TimeUnit.MILLISECONDS)
                }
        }
    }

}
