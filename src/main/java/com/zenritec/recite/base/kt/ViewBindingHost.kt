/*
 * A contract for screens that create their own binding and view model, supply a lifecycle owner,
 * and react once the binding exists.
 */
package com.zenritec.recite.base.kt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

interface ViewBindingHost<Binding : ViewBinding, VModel> {

    fun createBinding(inflater: LayoutInflater? = null, group: ViewGroup? = null): Binding

    fun createViewModel(): VModel

    fun provideLifecycleOwner(): LifecycleOwner

    fun onBindingCreated(savedInstanceState: Bundle?)
}
