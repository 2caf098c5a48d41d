/*
 * Response payload whose null videos list updateBrushWords treats as empty plus an error.
 */
package com.zenritec.recite.ui.learn.videobrush.service

import androidx.annotation.Keep
import app.recite.model.WordResource
import java.io.Serializable

@Keep
class VideoBrushItems: Serializable {

    var videos: List<WordResource>?= null

}
