/*
 * Shows a searched word as a meaning card. initView takes the activity-scoped WordCardViewModel
 * and observes its videoLiveData triple of word, tab and simple-card flag, passing each value to
 * updateSearchResult. For a word with tagId 4, updateSearchResult first finds a plan tag on an io
 * thread, then calls displayCard on the main thread. Any other word goes straight to displayCard,
 * which binds a fresh LearnCache to the root view. searchDisposable holds the pending plan lookup:
 * each new search disposes it, and onDestroy disposes it and unbinds the fragment from the view
 * model.
 */
package com.zenritec.recite.ui.search

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.base.BaseFragment
import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardContainerView
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.LogUtil
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.learn2.LearnSessionManager
import app.model2.WordDetailTab
import app.plan.StudyPlanRepository
import app.question.PlanWord
import question.Word

class SearchWordCardFragment : BaseFragment() {

    /**
     * Replaced on every displayCard call; it holds the LearnCache currently bound to the card
     * view.
     */
    private var cardBean: LearnCache? = null
    private var viewModel: WordCardViewModel? = null

    override fun getRootViewResource(): Int {
        return R.layout.layout_meaning_card_item
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Scoped to the host activity, so this fragment shares the activity's instance; the cast
        // throws if the context is not a BaseActivity.
        viewModel = ViewModelProviders.of(context as BaseActivity)[WordCardViewModel::class.java]
        // The observer follows the activity's lifecycle, not the fragment's.
        viewModel!!.videoLiveData.observe(baseActivity) { wrapSearchWord ->
            updateSearchResult(
                wrapSearchWord.first,
                wrapSearchWord.second,
                wrapSearchWord.third
            )
        }
        viewModel!!.bindFragment(this)
        LearnSessionManager.getInstance().setPageLaunchType(1)
    }

    fun updateSearchResult(searchedWord: Word?, tabType: WordDetailTab?, fromSimpleCard: Boolean) {
        if (searchedWord == null) return
        // Drops any lookup still running, so a slow result for an earlier word cannot redraw the
        // card over this one.
        searchDisposable?.dispose()
        searchDisposable = null
        // For tag 4, take the tag of the first current plan whose belong type is not 3
        if (searchedWord.tagId == 4) {
            searchDisposable = StudyPlanRepository.observeCurrentOrderedPlans()
                .subscribeOn(Schedulers.io())
                .doOnError { LogUtil.error("SearchWordCardFragment plan error: $it") }
                .map {
                    // With no plans, or only plans whose belong_type is 3, the tag stays 4.
                    // Example: plans [(type 3, tag 7), (type 1, tag 9)] resolve to tag 9.
                    if (CollectionUtils.isEmpty(it)) {
                        return@map searchedWord.tagId
                    }
                    val ret = it.filter { it.belong_type != 3 }
                        .map { it.tagId }
                    if (CollectionUtils.isEmpty(ret)) {
                        return@map searchedWord.tagId
                    }
                    return@map ret.first()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Writes the resolved tag into the passed Word itself, so the caller's object
                    // changes too.
                    searchedWord.tagId = it
                    displayCard(searchedWord, fromSimpleCard, tabType)
                }
        } else {
            displayCard(searchedWord, fromSimpleCard, tabType)
        }
    }

    private fun displayCard(searchedWord: Word, fromSimpleCard: Boolean, tabType: WordDetailTab?) {
        cardBean = LearnCache.generateDefault(PlanWord(searchedWord))
        val bundle = Bundle()
        bundle.putBoolean("in_learning", false)
        bundle.putBoolean("show_title", false)
        bundle.putBoolean("key_search_from_simple_card", fromSimpleCard)
        // The layout from getRootViewResource must inflate to a MeaningCardContainerView, or this
        // cast throws.
        val view = rootView as MeaningCardContainerView
        view.setArguments(bundle)
        view.setAutoScrollToTabType(tabType)
        view.bindLearnWord(cardBean)
        view.isFocusableInTouchMode = true
        view.isFocusable = true
        view.requestFocus()
    }

    private var searchDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's reference so it does not keep this destroyed fragment.
        viewModel?.bindFragment(null)
        searchDisposable?.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show, so leaving or returning to the card stops any speech that is
        // playing.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    companion object {
        const val TAG = "SearchWordCardFragment"
    }
}
