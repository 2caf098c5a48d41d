/*
 * Error callback that takes any Throwable and leaves it unhandled, doing nothing.
 */
package com.zenritec.recite.ui.ai.viewmodel

internal val errorIgnorer = { _: Throwable -> }
