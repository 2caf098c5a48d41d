/*
 * Attaches loop flags to a RecordSetting: applyParams adds a CustomParam under key "1" for
 * secondLoop and "2" for reciteWordLoop, then hands that list to setNewParams.
 */
package app.config2

import com.stkouyu.CustomParam
import com.stkouyu.setting.RecordSetting

class RecordParams {

    companion object {
        const val PARAM_KEY_FIRST2 = "1"
        const val PARAM_KEY_SECOND = "2"

        @JvmStatic
        fun applyParams(record: RecordSetting, secondLoop:Boolean = false, reciteWordLoop:Boolean = false) {
            // When both flags are false, setNewParams is not called at all.
            if (secondLoop || reciteWordLoop) {
                val paramList: MutableList<CustomParam> = ArrayList()
                if (secondLoop) {
                    paramList.add(CustomParam(PARAM_KEY_FIRST2, secondLoop))
                }
                if (reciteWordLoop) {
                    paramList.add(CustomParam(PARAM_KEY_SECOND, reciteWordLoop))
                }
                record.setNewParams(paramList)
            }
        }
    }
}
