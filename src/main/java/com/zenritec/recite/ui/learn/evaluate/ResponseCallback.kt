/*
 * OkHttp callback that probes an audio URL and refreshes the evaluate adapter. On any response it
 * sets pendingAudioUrl to the URL only for a 404 and clears it otherwise. Failures are only logged
 * and leave the adapter untouched.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.util.Log
import com.torlalin.enviornment.utils.LogUtil
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallback(private val url: String?, private val activity: EvaluateActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtil.debug("url: $url")
        Log.e("TAG", "onFailure: ", e)
    }

    override fun onResponse(call: Call, response: Response) {
        LogUtil.debug("response: $response")
        // The body is never read, so it is closed at once; response.code stays readable after
        // close.
        response.close()
        // OkHttp calls onResponse off the main thread, so the adapter updates are posted to
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            if (response.code == 404) {
                // A null url stores an empty string, the same value as the non-404 case.
                activity.evaluateAdapter.pendingAudioUrl = url ?: ""
            } else {
                activity.evaluateAdapter.pendingAudioUrl = ""
            }
            activity.evaluateAdapter.notifyDataSetChanged()
        }
    }
}
