/*
 * Holds an optional list of remote segments, kept from code shrinking.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class RemotePatten {
    var segments: ArrayList<RemoteSegment>? = null
}
