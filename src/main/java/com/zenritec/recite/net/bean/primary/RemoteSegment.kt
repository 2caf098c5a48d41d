/*
 * A segment with a type code, defaulting to 0 and read through IntegerTypeAdapter, plus optional
 * steps.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import app.json.IntegerTypeAdapter

@Keep
class RemoteSegment {
    @SegmentType
    @JsonAdapter(IntegerTypeAdapter::class)
    var segmentType: Int = 0
    var steps: ArrayList<Step>? = null
}
