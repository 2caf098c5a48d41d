/*
 * Lambda taking a Throwable whose body is empty, so errors go nowhere.
 */
package com.zenritec.recite.ui.ai.viewmodel

internal val errorSwallower = { _: Throwable -> }
