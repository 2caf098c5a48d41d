/*
 * Holds one study plan for the report screen, extending BaseModel. The fields above the marked
 * comment describe the current practice session (tag, level range, unit, phoneme flags and scored
 * phoneme lists), and the fields below it are the plan and unit values from the interface. @Keep
 * stops code shrinking from removing or renaming any of these members.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel
import app.recite.model.PrimaryLearnReadReportReq
import app.word.model.UserRights

@Keep
class ReportStudyPlanInfo : BaseModel() {
    var tagId = 0

    /** 用户根据拼读数据，得出的拼读水平区间 */
    var ab_model_range = 0

    /** session 练习的相关的数据 */
    var currentUnitId = 0

    /** session练习过程中，辅音是否有问题 */
    var hasPhoneme = false
    /**
     * Both phoneme lists are typed as ArrayList rather than List, so holders can add to them in
     * place; they stay null until assigned.
     */
    var highScorePhoneme: ArrayList<PrimaryLearnReadReportReq>? = null
    var lowScorePhoneme: ArrayList<PrimaryLearnReadReportReq>? = null

    /**
     * 以下是接口数据
     */
    var belong_type = 0
    var plan_id: String? = null
    var create_time: String? = null
    var belong_id: String? = null
    var name: String? = null
    var description: String? = null
    var thumbnail: String? = null
    var order_type = 0
    var word_count = 0
    var daily_count = 0
    var is_current = 0
    var status = 0
    var ab_model = 0
    var version = 0
    /**
     * This count is a String while word_count and learnt_count are Int, so it must be parsed
     * before any arithmetic.
     */
    var origin_word_count: String? = null
    var learnt_count = 0
    var update_time: String? = null
    var finish_time: String? = null
    var equity: UserRights? = null
    var unit: ReportStudyUnit? = null
}
