/*
 * Small helpers: one builds a ViewModel by reflection from its class name and needs a public
 * no-argument constructor; the other runs an action only for a successful, non-null API response.
 */
package com.zenritec.recite.ui.learnnew.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.base2.ApiResponse
import java.io.Serializable

inline fun <reified Model : ViewModel> Fragment.createViewModel(): Model {
    return Class.forName(
        Model::class.java.name
    ).newInstance() as Model
}

fun <T : Serializable> ApiResponse<T>.consumeIfOk(action: (T) -> Unit) {
    if (this.isStatusOK && this.data != null) {
        action.invoke(this.data)
    }
}
