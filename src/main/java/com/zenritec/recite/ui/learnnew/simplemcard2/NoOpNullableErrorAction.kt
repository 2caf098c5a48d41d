/*
 * Error callback taking a nullable Throwable that does nothing with it.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

val NoOpNullableErrorAction = { _: Throwable? -> }
