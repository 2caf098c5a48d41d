/*
 * Maps word-to-options data into WordOptions rows and builds a deferred download service.
 */
package app.questionoptions.sync

import app.api.NetworkClientFactory
import app.db.wordoptions.WordOptions
import com.zenritec.recite.net.api.DownLoadApi

internal object OptionsDataUtil {

    /**
     * One WordOptions per entry, in map order; an empty map gives an empty list.
     */
    fun toDataList(map: Map<String, List<String>>): List<WordOptions> {
        return map.asSequence()
            .map { (word, options) ->
                WordOptions(word, options)
            }
            .toList()
    }

    // 提供一个懒加载的 apiService 实例
    fun createLazyApiService(): Lazy<DownLoadApi> {
        // The service is created on first access of the Lazy, not here.
        return kotlin.lazy {
            NetworkClientFactory.getInstance()
                .getService(1, null)
                .create(DownLoadApi::class.java)
        }
    }
}
