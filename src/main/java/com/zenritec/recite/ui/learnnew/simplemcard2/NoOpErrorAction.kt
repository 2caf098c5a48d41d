/*
 * Error callback for non-null Throwables that ignores the error entirely.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

val NoOpErrorAction = { _: Throwable -> }
