/*
 * Wraps one nullable message string as a data class value.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

data class CorrectFailure(
    val serverMsg: String?,
)
