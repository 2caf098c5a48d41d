/*
 * Records, per config module, a version number and an optional timestamp, with the module limited
 * to five int constants.
 */
package com.zenritec.recite.cache.bean

import androidx.annotation.IntDef
import java.io.Serializable

data class ConfigVersionBean(@ConfigVersionBean.Companion.ConfigVersionType var module: Int,
                             var version: Long,
                             var timeStamp: Long?) :Serializable{
    companion object{
        /**
         * Each constant is a distinct power of two, so each occupies its own bit.
         */
        const val CONFIG_ANKI=1
        const val CONFIG_REVIEW=2
        const val CONFIG_MASTER=4
        const val CONFIG_TODAY_LEARN=8
        const val CONFIG_TODAY_REVIEW=16

        /**
         * IntDef lets lint flag module values outside these five constants.
         */
        @Retention(AnnotationRetention.RUNTIME)
        @IntDef(CONFIG_ANKI,CONFIG_REVIEW,CONFIG_MASTER,CONFIG_TODAY_LEARN,
            CONFIG_TODAY_REVIEW)
        annotation class ConfigVersionType
    }
}
