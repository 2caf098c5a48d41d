/*
 * Applies one alpha to every view the Group references, finding each by id from the group's root
 * view.
 */
package com.zenritec.recite.course.extensions

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * 为所有引用的view 设置透明度
 */
fun Group.setAlphaForAll(alpha: Float) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).alpha = alpha
    }
}
