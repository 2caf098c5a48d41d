/*
 * Throwable handler that accepts any error and does nothing with it.
 */
package com.zenritec.recite.ui.ai.viewmodel

internal val errorDiscarder = { _: Throwable -> }
