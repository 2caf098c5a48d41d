/*
 * Shows four fragments in one container through TabSwitcher and switches between them: practice
 * questions, a single word card, unit testing and free trial. Book, unit, scene type and progress
 * come from the launch intent and are passed on in bundles. Fragments call the public methods to
 * move to the word card or back to the questions. An observer on FreeTrialViewModel's list moves
 * to unit testing when data arrives. Word data goes through a PrimaryWordCardViewModel that this
 * activity owns.
 */
package com.zenritec.recite.ui.teaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.navigation.TabSwitcher
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.LayoutActivityPracticeRoomBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.fragment.FreeTrialFragment
import com.zenritec.recite.ui.teaching.fragment.PracticeRoomContainerFragment
import com.zenritec.recite.ui.teaching.fragment.StudySimpleCardFragment
import com.zenritec.recite.ui.teaching.fragment.UnitTestingContainerFragment
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.PracticeRoomViewModel
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryWordCardViewModel
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.KeyboardUtils
import com.tencent.bugly.crashreport.CrashReport

class PracticeRoomActivity : BaseVMActivity<LayoutActivityPracticeRoomBinding, PracticeRoomViewModel>() {
    private var mFragmentChangeManager: TabSwitcher? = null
    private var bookId: String? = null
    private var clickProgress = 0
    private var unitId = 0
    private var simpleCardLiveDataViewModel: PrimaryWordCardViewModel? = null
    /**
     * Scene values 10 and 11 open free trial first, and 9 hides the keyboard on back.
     */
    private var type = 0   // 这里代表着场景
    private var freeTrialViewModel: FreeTrialViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        bookId = getIntent().getStringExtra(BOOK_ID)
        clickProgress = getIntent().getIntExtra(PROGRESS, 0)
        unitId = getIntent().getIntExtra(UNIT_ID, 0)
        type = getIntent().getIntExtra(TYPE, 0)
        // Both ViewModels are scoped to this activity through ViewModelProviders.of(this), so they
        // last as long as the activity.
        simpleCardLiveDataViewModel = ViewModelProviders.of(this).get(PrimaryWordCardViewModel::class.java)
        freeTrialViewModel = ViewModelProviders.of(this).get(FreeTrialViewModel::class.java)
        val practiceBundle = Bundle()
        practiceBundle.putString(BOOK_ID, bookId)
        practiceBundle.putInt(UNIT_ID, unitId)
        practiceBundle.putInt(TYPE, type)
        practiceBundle.putInt(PROGRESS, clickProgress)
        mFragmentChangeManager = TabSwitcher(this, supportFragmentManager, R.id.content)
        mFragmentChangeManager!!.addTab("PracticeRoomContainerFragment", PracticeRoomContainerFragment::class.java, practiceBundle)
        val bundle = Bundle()
        // Bundle for FreeTrialFragment: it uses "key_" names and passes the unit id as a Long.
        bundle.putString("key_book_id", bookId)
        bundle.putLong("key_unit_id", unitId.toLong())
        bundle.putInt("key_flow", type)
        bundle.putString("unit_info", getIntent().getStringExtra("unit_info"))
        // This is the same Bundle object already given to the practice tab, now with key_flow set
        // to 2 for the word card tab.
        practiceBundle.putInt("key_flow", 2)
        mFragmentChangeManager!!.addTab("StudySimpleCardFragment", StudySimpleCardFragment::class.java, practiceBundle)
        val unitBundle = Bundle()
        unitBundle.putInt("key_type", type)
        unitBundle.putString("key_book_id", bookId)
        unitBundle.putLong("key_unit_id", unitId.toLong())
        unitBundle.putInt(PROGRESS, clickProgress)
        mFragmentChangeManager!!.addTab("UnitTestingContainerFragment", UnitTestingContainerFragment::class.java, unitBundle)
        mFragmentChangeManager!!.addTab("FreeTrialFragment", FreeTrialFragment::class.java, bundle)
        // For example, type 10 opens on FreeTrialFragment, while type 0 (no extra given) opens on
        // PracticeRoomContainerFragment.
        if (type == 10 || type == 11) {
            mFragmentChangeManager!!.selectTab("FreeTrialFragment")
        } else {
            mFragmentChangeManager!!.selectTab("PracticeRoomContainerFragment")
        }
        // A non-empty list switches to unit testing. A null or empty list reports a caught
        // exception to Bugly, shows a toast and keeps the current tab.
        freeTrialViewModel!!.learnInfoListLiveData.observe(this, Observer { unitTestingWords ->
            if (!CollectionUtils.isEmpty(unitTestingWords)) {
                mFragmentChangeManager!!.selectTab("UnitTestingContainerFragment")
            } else {
                //上报异常
                CrashReport.postCatchedException(Throwable("no unit testing data"))
                ToastHelper.showSafely("数据异常，请退出重试")
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): LayoutActivityPracticeRoomBinding {
        // Calls the binding's static inflate(LayoutInflater) by reflection with the activity's own
        // layoutInflater, so the inflater and group passed in are not used.
        return LayoutActivityPracticeRoomBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutActivityPracticeRoomBinding
    }

    override fun createViewModel(): PracticeRoomViewModel {
        return PracticeRoomViewModel()
    }

    /**
     * The keyboard is hidden first, and only in scene 9, before the default back handling.
     */
    override fun onBackPressed() {
        //在这里先关闭键盘
        if (type == 9) {
            //隐藏键盘
            KeyboardUtils.hideKeyboard(this)
        }
        super.onBackPressed()
    }

    /**
     * Checks the cached word list first: a match is posted to wordInfoLiveData, and a miss or an
     * empty list triggers loadBookItemDetail. Then it stops TTS and switches to the word card tab.
     */
    fun toStudySimpleCardFragment(itemId: String) {
        //先从缓存中取,有则设置,无则请求
        val wordInfos = simpleCardLiveDataViewModel?.wordListLiveData?.value
        if (!CollectionUtils.isEmpty(wordInfos)) {
            // Compares as strings, so itemId "42" matches a word whose itemId converts to "42".
            val wordInfo = wordInfos!!.firstOrNull { wordInfo1 -> itemId == wordInfo1?.itemId.toString() }
            if (wordInfo != null) {
                simpleCardLiveDataViewModel?.wordInfoLiveData?.value = wordInfo
            } else {
                simpleCardLiveDataViewModel?.loadBookItemDetail(bookId ?: "", itemId)
            }
        } else {
            simpleCardLiveDataViewModel?.loadBookItemDetail(bookId ?: "", itemId)
        }
        // Stops any TTS audio that is playing so it does not continue behind the word card.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        mFragmentChangeManager?.selectTabCommit("StudySimpleCardFragment", true)
    }

    fun getBookItemDetail(itemId: String) {
        // Requests the item detail through loadBookItemDetailNoUi without changing tabs.
        simpleCardLiveDataViewModel?.loadBookItemDetailNoUi(bookId ?: "", itemId)
    }

    fun toQuestionContainer() {
        mFragmentChangeManager?.selectTabCommit("PracticeRoomContainerFragment", true)
    }

    /**
     * Intent extra keys; the same strings are also used as keys in the fragment bundles.
     */
    companion object {
        const val UNIT_ID = "unit_id"
        const val PROGRESS = "progress"
        const val BOOK_ID = "book_id"
        const val TYPE = "type"
    }
}
