/*
 * Supplies the system display density for the lazy `density` value.
 */
package com.zenritec.recite.course.extensions

import android.content.res.Resources

internal object DensitySupplier : (() -> Float) {

    override fun invoke(): Float {
        return Resources.getSystem().displayMetrics.density
    }
}
