/*
 * Returns the view lifecycle owner only while the fragment has a view; otherwise, or on any throw,
 * it returns null.
 */
package com.zenritec.recite.course.extensions

import androidx.fragment.app.Fragment

fun Fragment.getViewLifecycleOwnerOrNull() = try {
    if (view != null) viewLifecycleOwner else null
} catch (e: Throwable) {
    null
}
