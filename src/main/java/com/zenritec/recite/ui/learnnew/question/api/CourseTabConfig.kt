package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Default values apply to omitted arguments. CommonConfigResponse.courseTabConfig falls back to
 * the no-argument instance.
 */
@Keep
class CourseTabConfig(
    var name: String? = "我的",
    var url: String?="https://oss.company.example/h5/app/app-course/index.html#/bought"
):Serializable {

}
