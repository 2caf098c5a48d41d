/*
 * Popup that lists playback speeds from VideoControllerView.speedConfig under a top arrow. Each
 * row shows the speed and a matching icon, and a tap passes the row's index to callback. The base
 * class inflates the layout and calls initContent while it is being constructed, and initContent
 * builds the list and fills it once.
 */
package com.zenritec.recite.course.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemPlayerSpeedSelectBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class PopupPlayerSpeedSelect(
    private val context: Context,
    private val callback: (Int) -> Unit
) : ArrowPopupWindow(context) {
    override fun initContent(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.rv_speeds)!!.apply {
            layoutManager = LinearLayoutManager(this@PopupPlayerSpeedSelect.context)
            val adapter = SpeedAdapter()
            this.adapter = adapter
            // The rows follow speedConfig's order, and that same order sets the icon index and the
            // value passed to callback.
            adapter.updateAll(VideoControllerView.speedConfig.toList())
        }
    }

    override val arrowViewId: Int
        get() = R.id.iv_arrow_top

    override val contentLayoutId: Int
        get() = R.layout.popup_window_player_speed


    inner class SpeedAdapter : BaseBindingAdapter<ItemPlayerSpeedSelectBinding, Float>() {
        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemPlayerSpeedSelectBinding {
            // calls the generated binding's static inflate(inflater, parent, false) by reflection
            return ItemPlayerSpeedSelectBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, parent, false) as ItemPlayerSpeedSelectBinding
        }

        override fun viewBindingData(
            binding: ItemPlayerSpeedSelectBinding,
            item: Float,
            position: Int
        ) {
            val speed = item.toFloat()
            // Formats with one decimal place in the default locale, so a speed of 1.5 shows as
            // 1.5倍速.
            binding.tvSpeed.text = "${"%.1f".format(speed)}倍速"
            // Icons are picked by row position, so player_speed_icons must list them in
            // speedConfig's order. The typed array is fetched for each bind and recycled right
            // after use.
            val icons = context.resources.obtainTypedArray(R.array.player_speed_icons)
            binding.ivSpeed.setImageDrawable(
                icons.getDrawable(
                    position
                )
            )
            icons.recycle()
            // The callback receives the row index, not the Float speed.
            binding.root.setOnClickListener { callback(position) }
        }

    }
}
