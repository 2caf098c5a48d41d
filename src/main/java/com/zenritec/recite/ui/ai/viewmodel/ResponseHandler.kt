/*
 * Response callback that accepts any ApiResponse and ignores its contents.
 */
package com.zenritec.recite.ui.ai.viewmodel

import app.base2.ApiResponse

internal val responseHandler = { _: ApiResponse<*> -> }
