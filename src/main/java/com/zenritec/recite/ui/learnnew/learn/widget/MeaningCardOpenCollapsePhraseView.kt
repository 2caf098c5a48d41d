/*
 * Toggles a collapsible list of examples inside an adapter. bindExpandState sets the fold or
 * unfold label and icon from action.isStatusOpen and installs a listener that holds every item
 * after the first three. A click removes those items from adapter.data or inserts them, then
 * notifies the adapter at positions shifted by headerCount. The listener flips isStatusOpen on the
 * shared CollapsibleList, so the next bind shows the new state.
 */
package com.zenritec.recite.ui.learnnew.learn.widget

import app.analytics.TrackingHelper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.ui.learnnew.learn.adapter.SelectedExampleAdapter
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.EnabledClickListener
import app.recite.model.CollapsibleList
import app.recite.model.ExampleItem

class MeaningCardOpenCollapsePhraseView @JvmOverloads constructor(
    context: Context?, 
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var tvFolderTip: TextView? = null
    var ivFoldeIcon: ImageView? = null
    
    // action: CollapsibleList
    fun bindExpandState(action: CollapsibleList, adapter: SelectedExampleAdapter, position: Int, headerCount: Int) {
        // This event is sent on every bind of this row, not once per screen.
        TrackingHelper.uploadEvent3("viewmore_show")
        
        if (!action.isStatusOpen) {
            // 未展开
            tvFolderTip?.setText(ResourceUtils.getString(R.string.phrase_unfold))
            ivFoldeIcon?.setImageResource(R.drawable.icon_phrase_unfold)
        } else {
            tvFolderTip?.setText(ResourceUtils.getString(R.string.phrase_fold))
            ivFoldeIcon?.setImageResource(R.drawable.icon_phrase_fold)
        }
        
        // subList needs at least three items or it throws IndexOutOfBoundsException, and it
        // returns a view backed by action.list; for example, a list of 5 hides the items at
        // indexes 3 and 4.
        val collapsibleNeedExpandList: List<ExampleItem> = action.list.subList(3, action.list.size)
        setOnClickListener(ToggleClickListener(action, adapter, collapsibleNeedExpandList, position, headerCount))
    }

    private class ToggleClickListener(
        private val action: CollapsibleList,
        private val adapter: SelectedExampleAdapter,
        private val hiddenItems: List<ExampleItem>,
        private val position: Int,
        private val headerCount: Int
    ) : EnabledClickListener() {
        override fun onClick(v: View?) {
            // Because enabled is cleared before any work is done, any tap that arrives while it is
            // false returns immediately.
            if (!enabled) return
            enabled = false
            if (action.isStatusOpen) {
                TrackingHelper.trackEvent("viewnormal_click", "position", "detail")
                action.isStatusOpen = !action.isStatusOpen
                // 收起
                adapter.data.removeAll(hiddenItems)
                adapter.notifyItemRangeRemoved(position - hiddenItems.size + headerCount, hiddenItems.size)
                adapter.notifyItemRangeChanged(position - hiddenItems.size + headerCount, adapter.data.size)
            } else {
                TrackingHelper.trackEvent("viewmore_click", "position", "detail")
                action.isStatusOpen = !action.isStatusOpen
                // 展开
                adapter.data.addAll(position, hiddenItems)
                adapter.notifyItemRangeInserted(position + headerCount, hiddenItems.size)
                // Rows from the changed point onward are rebound, so their stored positions are
                // refreshed.
                adapter.notifyItemRangeChanged(position + headerCount, adapter.data.size)
            }
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        tvFolderTip = findViewById(R.id.tv_fold)
        ivFoldeIcon = findViewById(R.id.iv_fold)
    }
}
