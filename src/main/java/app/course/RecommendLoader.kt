package app.course

import android.content.Context
import android.util.Log
import com.zenritec.recite.LearnApp
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.extensions.getWebViewLocalStorageValue
import kotlinx.coroutines.g_2
import kotlinx.coroutines.s0_2

object RecommendLoader : ScopedCoroutineOwner {

    fun fetchRecommend() {
        g_2.e(this, s0_2.c()) {
            // The application context is used, so no activity reference is held by this work.
            val context: Context = LearnApp.getInstance().applicationContext
            val result = context.getWebViewLocalStorageValue(
                "https://assets.example",
                "recommend"
            )
            // A missing value is logged as the text null rather than skipped.
            Log.d("RE=======", result ?: "null")
        }
    }
}
