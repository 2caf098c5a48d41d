/*
 * Inflates view-binding classes by reflectively calling their static inflate method, chosen by the
 * reified Binding type.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zenritec.recite.net.kt.adapter.BaseAdapter

/**
 *  Desc : 加载ViewBinding的工具类
 *  简单来说 : ViewBinding根据反射获取各自的inflate函数
 */
inline fun <reified Binding : ViewBinding> View.inflateBinding(): Binding {
  val method = Binding::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.java
  )
  // Attaches to this view, so the receiver must actually be a ViewGroup or the invoke fails.
  return method.invoke(
    null,
    LayoutInflater.from(context),
    this,
    true
  ) as Binding
}

inline fun <reified Binding : ViewBinding> BaseAdapter<*, *>.inflateAdapterBinding(
  inflater: LayoutInflater,
  parent: ViewGroup
): Binding {
  val method = Binding::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.java
  )
  // Parent supplies layout params only; attaching is left to whoever adds the item view.
  return method.invoke(
    null,
    inflater,
    parent,
    false
  ) as Binding
}

inline fun <reified Binding : ViewBinding> View.inflateBindingNoAttach(): Binding {
  // View binding generates this two-argument overload for merge-rooted layouts; it always adds the
  // children to the parent.
  val method = Binding::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java
  )
  val invokeResult = method.invoke(
    null,
    LayoutInflater.from(context),
    this
  )
  return invokeResult as Binding
}
