/*
 * Wraps one step type so steps can be compared by value in collections.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class Step(@StepType var stepType: Int = 0) {
    /**
     * Equality and hashCode both depend only on stepType, so any new field must be added to both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class, subclasses included.
        if (javaClass != other?.javaClass) return false

        other as Step

        if (stepType != other.stepType) return false

        return true
    }

    override fun hashCode(): Int {
        return stepType.hashCode()
    }
}
