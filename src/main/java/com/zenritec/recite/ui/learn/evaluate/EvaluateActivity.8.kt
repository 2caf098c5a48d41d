package com.zenritec.recite.ui.learn.evaluate

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.question.PlanWord
import app.wordbook.PracticeResource
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityEvaluateBinding
import com.zenritec.recite.ui.learn.adapter.EvaluateAdapter
import com.zenritec.recite.ui.learn.bean.LearnItem
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ConstraintBuilder
import java.util.LinkedList
import permission2.PermissionHelper
import com.zenritec.recite.utils.ScreenUtil

class EvaluateActivity : BaseActivity(), PermissionHelper.PermissionListener {

    private lateinit var binding: ActivityEvaluateBinding

    private lateinit var layoutManager: LinearLayoutManager
    var mSourceWordList: ArrayList<PlanWord> = arrayListOf()

    /**
     * -1 means no item is the current player.
     */
    var mCurrentPlayerPosition = -1

    lateinit var evaluateResultController: EvaluateResultController

    private lateinit var playerManager: EvaluatePlayerManager

    override fun activityInAnimation() {
        // Only a nonzero "page" extra swaps in the zoom animation; without it the default
        // transition is kept.
        if (intent != null && intent.getIntExtra("page", 0) != 0) {
            overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out)
        }
    }

    override fun activityOutAnimation() {
        if (intent != null && intent.getIntExtra("page", 0) != 0) {
            overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out)
        }
    }

    fun adjustLayout() {
        // Pages 8 and 9 are changed only on pad devices; other pages always get a width for
        // vGuideLine2.
        if (page != 8 && page != 9) {
            if (ScreenUtil.isPadDevice()) {
                ConstraintBuilder(binding.clRootView).begin()
                    .setDimensionRatio(R.id.status_layout, "9:16").commit()
                ConstraintBuilder(binding.clContentContainer).begin()
                    .setDimensionRatio(R.id.v_guide_line, "9:16").commit()
            }
            if (ScreenUtil.isLandscapeTablet()) {
                val layoutParams = binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                // Landscape tablets narrow the content to 70% of the width.
                layoutParams.matchConstraintPercentWidth = 0.7F
                binding.vGuideLine2.layoutParams = layoutParams
            } else {
                val layoutParams = binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 1F
                binding.vGuideLine2.layoutParams = layoutParams
            }
        } else if (ScreenUtil.isPadDevice()) {
            if (ScreenUtil.isLandscapeTablet()) {
                val layoutParams =
                    binding.vGuideLine.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 0.7F
                binding.vGuideLine.layoutParams = layoutParams
                val layoutParams2 =
                    binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.matchConstraintPercentWidth = 0.7F
                binding.vGuideLine2.layoutParams = layoutParams2
            } else {
                val layoutParams =
                    binding.vGuideLine.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentWidth = 0.9F
                binding.vGuideLine.layoutParams = layoutParams
                val layoutParams2 =
                    binding.vGuideLine2.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.matchConstraintPercentWidth = 1F
                binding.vGuideLine2.layoutParams = layoutParams2
            }
        }

    }

    private fun updateProgress(currentPosition: Int) {
        val inPracticeGym = isPracticeGym()
        if (inPracticeGym) {
            val resourceSize = mSourceWordList.size
            if (resourceSize > 0) {
                // indexOf returns -1 when the word is not in mSourceWordList, so the label then
                // reads "0/N"; the modulo keeps any found index inside 0 until resourceSize.
                val currentProgress = mSourceWordList.indexOf(mList[currentPosition].getWord()) % resourceSize
                resourceScopeBean?.setSpeakWord(
                    page,
                    mList[currentPosition].getWord().getWord()
                )
                resourceScopeBean?.setSpeakType(
                    page,
                    mList[currentPosition].type
                )
                binding.tvProgress.text = "${currentProgress + 1}/$resourceSize"
            }
        } else if (isPrimaryGym()) {
            // With more than one item the last one is left out of the count, so 5 items show as
            // "k/4" and position 4 wraps back to "1/4".
            val listSize = if(mList.size > 1) mList.size - 1 else mList.size
            if (listSize > 0) {
                val currentProgress = currentPosition % listSize
                binding.tvProgress2.text = "${currentProgress + 1}/$listSize"
            }
        } else if (page == 8 || page == 9) {
            // Same count rule as the primary gym, but written to tvProgress instead of
            // tvProgress2.
            val listSize = if(mList.size > 1) mList.size - 1 else mList.size
            if (listSize > 0) {
                val currentProgress = currentPosition % listSize
                binding.tvProgress.text = "${currentProgress + 1}/$listSize"
            }
        } else {
            val listSize = mList.size
            if (listSize > 0) {
                val currentProgress = currentPosition % listSize
                binding.tvProgress2.text = "${currentProgress + 1}/$listSize"
            }
        }
    }

    @Volatile
    private var resourceScopeBean: PracticeResource? = null

    fun findPlayer2Pause() {
        // -1 means no item is playing; the adapter's resume position is cleared too, so nothing
        // restarts by itself.
        mCurrentPlayerPosition = -1
        evaluateAdapter.needResumePosition = -1
        playerManager.pauseAll(true)
        // Removing the queued playRunnable stops a pending delayed start from undoing this pause.
        binding.recycler.removeCallbacks(playRunnable)
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    private fun updateBackGround() {
        if (evaluateResultController.isRecyclerVisible()) {
            val layoutManager = evaluateResultController.recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // The title bar turns opaque once the first result item has scrolled out of view
                // and stays transparent otherwise.
                if (firstVisibleItemPosition >= 1) {
                    binding.clTitleBar.setBackgroundResource(R.color.color_1f202d)
                } else {
                    binding.clTitleBar.setBackgroundResource(R.color.transparent)
                }
            } else {
                binding.clTitleBar.setBackgroundResource(R.color.transparent)
            }
        } else {
            binding.clTitleBar.setBackgroundResource(R.color.transparent)
        }
    }
    private var page = 0

    lateinit var evaluateAdapter: EvaluateAdapter

    private val playRunnable: Runnable

    val mList: LinkedList<LearnItem> = LinkedList()
}
