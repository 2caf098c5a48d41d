/*
 * Returns the first FieldError whose field equals the given name, or null for a null list or no
 * match.
 */
@file:JvmName("ListFieldKt")

package com.zenritec.recite.course.extensions

import app.base2.FieldError

/**
 *  List FieldError大类
 */
fun List<FieldError>?.findByField(field: String): FieldError? {
    this ?: return null
    for (fieldError in this) {
        if (fieldError.field == field) {
            return fieldError
        }
    }
    return null
}
