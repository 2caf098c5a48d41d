/*
 * Looks up the value stored under the key recommend for a fixed origin on a background coroutine,
 * and only writes the result to the debug log.
 */
package app.course

import android.content.Context
import android.util.Log
import com.zenritec.recite.LearnApp
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.extensions.getWebViewLocalStorageValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RecommendLoader : ScopedCoroutineOwner {

    fun fetchRecommend() {
        // The lookup runs on the IO dispatcher, so fetchRecommend returns before any value is
        // read.
        launch(Dispatchers.IO) {
            val context: Context = LearnApp.getInstance().applicationContext
            val result = getWebViewLocalStorageValue(
                context,
                "https://assets.example",
                "recommend"
            )
            // A missing value is logged as the text null.
            Log.d("RE=======", result ?: "null")
        }
    }
}
