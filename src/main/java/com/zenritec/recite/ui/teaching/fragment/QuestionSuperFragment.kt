/*
 * Abstract base fragment that shows a list of LearnInfo items as pages of a ViewPager2, building
 * one child fragment per item according to the item's question type. After initView has found the
 * pager and created the VideoControllerManager, a subclass calls initAdapter with the list and a
 * QuestionViewModel. The adapter gives every page the same player manager, the same Counter and
 * this fragment as its LearnFlowListener. User swiping is turned off, so pages change only through
 * setCurrentItem calls such as learnPrevious. Each page change is written into the view model's
 * positionManager and then passed to doWhenPageSelect for subclasses.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.learn.LearnInfo
import app.learn.state.Counter
import app.talbeto.LearnFlowListener
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseFragment
import com.zenritec.recite.ui.learn.evaluate.VideoControllerManager
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.viewmodel.QuestionViewModel
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.zenritec.recite.widget.StatusLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.utils.CollectionUtils
import java.util.LinkedList

/**
 * 问题里页的内容父fragment
 *
 *
 * 题目放入viewpager2中,更换题目则切换item。
 */
abstract class QuestionSuperFragment : BaseFragment(), LearnFlowListener {

    /**
     * Stays null until initView looks up R.id.question_content, so every use goes through a safe
     * call.
     */
    var questionViewPager: ViewPager2? = null
    private val VIEWPAGER_DURATION = 250

    var currentViewModel: QuestionViewModel? = null
    var myFragmentAdapter: MyFragmentAdapter? = null

    /**
     * 自己的学习列表
     */
    var learnInfos: LinkedList<LearnInfo>? = null
    /**
     * The adapter hands this one instance to every page fragment, so all pages of a learning
     * session count answers together.
     */
    var answerManager = Counter() // 每次学习都是单独的一个计数器！

    // 当前房间的类型
    var practiceRoomType = -1

    /**
     * Created in initView and released in onDestroyView; initAdapter dereferences it with !!, so
     * initView must run first.
     */
    var playerManager: VideoControllerManager? = null

    val onPagePgege: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            // Stores the position before dispatching, so doWhenPageSelect already sees the updated
            // value; an empty or unset list only records the position.
            override fun onPageSelected(position: Int) {
                currentViewModel?.positionManager?.position = position
                if (learnInfos != null && learnInfos!!.isNotEmpty()) {
                    handleSelect(position, learnInfos!!)
                }
            }
        }
    
    open fun doWhenPageSelect(position: Int, learnInfo: LearnInfo) {
        // 当页面被选中时执行的操作，子类可重写此方法
    }

    fun handleSelect(position: Int, list: List<LearnInfo>) {
        // Drops out-of-range positions, e.g. position 3 on a three-item list returns without
        // calling doWhenPageSelect.
        if (position < 0 || position >= list.size) return
        val learnInfo = list[position]
        doWhenPageSelect(position, learnInfo)
    }

    /**
     * The view model gets the same list instance as the fragment and adapter. offscreenPageLimit
     * defaults to one preloaded page on each side.
     */
    fun initAdapter(
        list: LinkedList<LearnInfo>,
        viewModel: QuestionViewModel,
        offscreenPageLimit: Int = 1,
    ) {
        learnInfos = list
        currentViewModel = viewModel
        viewModel.learnInfos = list
        myFragmentAdapter = MyFragmentAdapter(
            childFragmentManager, lifecycle, list,
            playerManager!!, this, answerManager, practiceRoomType
        )
        questionViewPager?.adapter = myFragmentAdapter
        // 初始化ViewPager的索引
        questionViewPager?.setCurrentItem(viewModel.positionManager?.position ?: 0)
        // 禁用用户滑动
        questionViewPager?.isUserInputEnabled = false
        // 设置预加载页面数量
        questionViewPager?.offscreenPageLimit = offscreenPageLimit
        // 监听页面切换
        questionViewPager?.unregisterOnPageChangeCallback(onPagePgege)
        questionViewPager?.registerOnPageChangeCallback(onPagePgege)
    }

    override fun getRootViewResource(): Int {
        return -1
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        questionViewPager = rootView.findViewById(R.id.question_content)
        playerManager = VideoControllerManager()
    }

    override fun learnPrevious(viewmodel: QuestionViewModel) {
        // The elvis is evaluated before the comparison, so a missing positionManager counts as
        // position 0 and nothing happens. From position 2 the pager animates to item 1, and
        // onPageSelected then stores 1.
        if (viewmodel.positionManager?.position?: 0 > 0) {
            viewmodel.positionManager!!.enabled = false
            questionViewPager?.setCurrentItem(viewmodel.positionManager!!.position - 1, true)
        }
    }

    override fun isLastItem(): Boolean {
        return false
    }

    override fun setLastLearnResult(learnResult: LearnResult) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the players that were shared with the video page fragments through the adapter.
        playerManager?.releaseAll()
    }

    override fun onPause() {
        super.onPause()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    fun setDart() {
        val statusLayout = rootView.findViewById<View>(R.id.status_layout)
        // Does nothing unless the layout contains a status_layout view of type StatusLayout; the
        // same night-mode flag drives both the status bar and the layout.
        if (statusLayout is StatusLayout) {
            val nightModeStatus = NightModeUtils.getInstance().isNightModeEnabled
            // 根据夜间模式设置状态栏
            baseActivity.setStatusBarColor(nightModeStatus)
            statusLayout.setForceDark(nightModeStatus)
        }
    }

    class MyFragmentAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        val items: List<LearnInfo>, // 题目集合
        val playerManager: VideoControllerManager,
        val operate: LearnFlowListener,
        val answerManager: Counter,
        val practiceRoomType: Int = -1,
    ) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * Each call builds a new fragment and fills it with the item, its position, the shared
         * Counter and the listener. Video-based fragments also receive the player manager.
         */
        override fun createFragment(position: Int): Fragment {
            var fragment: BaseLearningFragment? = null
            val questionType = items[position].questionType()
            // 根据题型创建对应的题目页面
            when (questionType) {
                -3, -2 -> fragment = UnitTestingSpellFragment()
                -1 -> fragment = UnitChooseFragment()
                1, 8 -> fragment = MatchingFragment()
                3 -> fragment = VideoRecognizeWithPicFragment()
                4 -> fragment = FollowReadingFragment()
                6, 204 -> fragment = LookExampleVideoFragment()
                7 -> fragment = StudySimpleCardFragment()
                9, 104, 208, 206 -> fragment = SpellFragment()
                209 -> fragment = ChnSpellEngFragment2()
                10 -> fragment = PreViewFragment()
                101, 105, 102, 203, 205, 207 -> fragment = StrengthenChooseFragment()
                103 -> fragment = StrengthenTrueOrFalseFragment()
                106, 107, 108, 109 -> fragment = StrengthenSpellFragment()
                110, 111 -> fragment = FollowReadingSentenceFragment()
                112, 113 -> {
                    val mFragment = PrimaryMultiFillBlankFragment()
                    // The room-type value and the completed flag are set only for practice room
                    // type 11. Type 112 on the last of five pages (position 4) also gets
                    // articleReadingShowCompleted.
                    if (practiceRoomType == 11) {
                        mFragment.practiceRoomType = practiceRoomType
                        if (position == itemCount - 1) mFragment.articleReadingShowCompleted = true
                    }
                    fragment = mFragment
                }
            }
            fragment?.positionInContainer = position
            fragment?.setData(items[position]) // 数据
            fragment?.answerManager = answerManager

            if (fragment is BaseLearningVideoFragment) {
                fragment.initConfig(position, items[position], playerManager)
            }
            fragment?.operate = operate
            // A question type that matches no branch leaves fragment null, and this !! then throws
            // a NullPointerException.
            return fragment!!
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Item ids act as stable ids, and containsItem matches on the same id, so
         * FragmentStateAdapter can keep or drop saved page fragments when the list changes.
         */
        override fun getItemId(position: Int): Long {
            return items[position].id
        }

        override fun containsItem(itemId: Long): Boolean {
            return CollectionUtils.anyMatch(items) { item -> item.id == itemId }
        }
    }

}
