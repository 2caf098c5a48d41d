/*
 * Base view model that gives subclasses an ApiService obtained lazily from ApiServiceProvider.
 */
package com.zenritec.recite.base.kt

import androidx.lifecycle.ViewModel
import api.ApiService
import api.ApiServiceProvider

open class BaseViewModel : ViewModel() {
    val service: ApiService by ApiServiceProvider.lazyApiService()

}
