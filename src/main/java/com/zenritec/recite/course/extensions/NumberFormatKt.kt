/*
 * Values below 10000, negatives included, come back as their plain digits; larger values take the
 * formatting branch.
 */
@file:JvmName("NumberFormatKt")

package com.zenritec.recite.course.extensions

internal fun Int.format(): String = if (this < 10000) {
    this.toString()
} else {
    val format = "".format(this / 10000.0).let {
        if(it.endsWith(".0")){
            it.dropLast(2)
        }else{
            it
        }
    }
    "$format"
}
