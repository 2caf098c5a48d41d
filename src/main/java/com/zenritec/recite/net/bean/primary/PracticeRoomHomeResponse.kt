/*
 * BaseModel response holding a nullable list of Exercise records.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.base2.BaseModel

@Keep
class PracticeRoomHomeResponse : BaseModel(){
    var exercises:List<Exercise>? = null
}
