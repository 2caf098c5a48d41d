package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep
import com.zenritec.recite.LearnApp
import java.io.Serializable

/**
 * Default values apply to omitted arguments. CommonConfigResponse.courseTabConfig falls back to
 * the no-argument instance; its page is on the page host when "recite.dataUrl" names one.
 */
@Keep
class CourseTabConfig(
    var name: String? = "我的",
    var url: String? = (System.getProperty(LearnApp.DATA_URL_PROPERTY)?.takeIf { it.isNotEmpty() }
        ?: "https://oss.company.example/") + "h5/app/app-course/index.html#/bought"
):Serializable {

}
