/*
 * Helpers that inflate ViewBinding classes through their static inflate methods, looked up by
 * reflection, and that lazily get ViewModels from a given instance. The factory always returns
 * that instance, and ViewModelProvider keeps it under its runtime class for the owner.
 */
package com.zenritec.recite.base.kt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

inline fun <reified Binding : ViewBinding> AppCompatActivity.bind() =
    inflateBinding<Binding>(layoutInflater)

 /**
  * The caller creates the instance eagerly, but the factory uses it only if this activity's store
  * holds no model of that class yet.
  */
 fun  <VM : ViewModel> AppCompatActivity.getViewModel(viewModel:VM) = lazy {
     ViewModelProvider(this,object:ViewModelProvider.Factory{
         override fun <T : ViewModel> create(modelClass: Class<T>): T {
             return viewModel as T
         }

     })[viewModel::class.java]
}

/**
 * getMethod throws NoSuchMethodException if the binding class has no single-argument
 * inflate(LayoutInflater).
 */
inline fun <reified Binding : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
    Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as Binding

 fun  <VM : ViewModel> Fragment.getViewModel(viewModel:VM) = lazy {
     ViewModelProvider(this,object:ViewModelProvider.Factory{
         override fun <T : ViewModel> create(modelClass: Class<T>): T {
             return viewModel as T
         }

     })[viewModel::class.java]
}

/**
 * Passing false for attachToParent inflates against group's layout parameters without adding the
 * view to it.
 */
inline fun <reified Binding : ViewBinding> Fragment.bind(inflater: LayoutInflater?,group: ViewGroup?) =
   Binding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null,inflater, group, false) as Binding
