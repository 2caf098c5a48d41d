/*
 * Keeps the large card pager in step with the small card strip, which snaps to one item.
 * onScrolled follows the snapped position while the strip moves and, depending on the fragment's
 * mCallbackInFling, either moves the pager at once or sets mCallbackOnIdle to wait.
 * onScrollStateChanged applies a changed or waiting position when scrolling stops. All position
 * and flag state lives on the fragment and is shared by both callbacks.
 */
package com.zenritec.recite.ui.wordcard

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class SmallCardScrollListener(
    private val helper: LinearSnapHelper,
    private val fragment: WordCardListFragment
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // This is stored first because onScrolled reads mState to decide whether to wait for idle.
        fragment.mState = newState
        if (fragment.mState == RecyclerView.SCROLL_STATE_IDLE) {
            // When no view is snapped, for example in an empty strip, the idle event is ignored.
            val snapView = helper.findSnapView(recyclerView.layoutManager) ?: return
            val p = recyclerView.layoutManager!!.getPosition(snapView)
            // For example, if the strip settles on item 3 while the recorded position is still 2,
            // this branch records 3 and moves the pager to 3.
            if (p != fragment.mCurSelectedPosition) {
                /**
                 * p != mCurSelectedPosition: 最新选中位置 p 和之前不同时，以最新为准进行记录
                 */
                fragment.mCurSelectedView = snapView
                fragment.mCurSelectedPosition = p
                fragment.binding.mainRv.currentItem = fragment.mCurSelectedPosition
                fragment.toastTest("onScrollStateChanged p=${fragment.mCurSelectedPosition} curP=${fragment.mCurSelectedPosition}")

            } else if (!fragment.mCallbackInFling && fragment.mCallbackOnIdle) {
                /**
                 * 位置未变，但滚动过程中 onScrolled 已记录了新位置，停止时再通知大卡片页选中
                 */
                fragment.mCallbackOnIdle = false
                fragment.binding.mainRv.currentItem = fragment.mCurSelectedPosition
                fragment.toastTest("onScrollStateChanged p=${fragment.mCurSelectedPosition}")
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //吸附的视图不为空时才进行处理
        val snapView = helper.findSnapView(recyclerView.layoutManager) ?: return
        val p = recyclerView.layoutManager!!.getPosition(snapView)
        // The branches below run only when the snapped item really changes, so small scrolls
        // within one item leave the flags alone.
        if (p != fragment.mCurSelectedPosition) {
            fragment.mCurSelectedView = snapView
            fragment.mCurSelectedPosition = p
            fragment.toastTest("onScrolled mCurSelectedPosition=${fragment.mCurSelectedPosition}")
            // Without fling mode, a move still in progress only marks the update as waiting for
            // idle. In fling mode the pager follows at once.
            if (!fragment.mCallbackInFling && fragment.mState != RecyclerView.SCROLL_STATE_IDLE) {
                fragment.mCallbackOnIdle = true
            } else if (fragment.mCallbackInFling) {
                fragment.binding.mainRv.currentItem = fragment.mCurSelectedPosition
            }
        }
    }
}
