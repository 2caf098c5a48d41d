/*
 * Bottom dialog listing words that share an affix or root with a given word. Launcher.show packs
 * the mode, affix and word list into the fragment arguments. initView reads them back, attaches
 * the adapter, routes item taps to the word-learning screen and fills the header through
 * refreshHeader. Any playback on the focus TTS player is stopped when the dialog is destroyed.
 */
package com.zenritec.recite.widget.dialog.business

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import mnemonic.ConfirmDialog
import app.navigation.ActivityLauncher
import app.recite.model.WordMnemonicInfo
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutSameAffixWordListBinding
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.SameAffixWordListAdapter
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog
import java.io.Serializable

class SameAffixWordListDlg : BaseBottomDialog() {

    lateinit var binding: LayoutSameAffixWordListBinding
    /**
     * 1 selects the same-root title; any other value except -1 selects the same-affix title; -1
     * means no mode was passed.
     */
    private var mode = 0
    private var affix: String? = null
    private var wordList: List<WordMnemonicInfo.MnemonicWord>? = null
    var adapter: SameAffixWordListAdapter?=null

    override fun initView() {
        binding = LayoutSameAffixWordListBinding.bind(rootView)
        // A missing key yields -1 and refreshHeader skips. With no arguments at all, mode becomes
        // 0 but wordList is null, so refreshHeader skips as well.
        mode = arguments?.getInt(ConfirmDialog.getModeKey(), -1) ?: 0
        affix = arguments?.getString(ConfirmDialog.getAffixKey())
        // This is an unchecked cast of the serialized list that Launcher.show stored.
        wordList = arguments?.getSerializable(ConfirmDialog.getWordListKey()) as List<WordMnemonicInfo.MnemonicWord>?
        adapter = SameAffixWordListAdapter(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        // Item clicks are wired only when the fragment has a context at this point, and the
        // listener captures that context.
        context?.let { ctx ->
             adapter?.setOnRVItemClickListener { viewGroup, view, i ->
                onItemClick(ctx, viewGroup, view, i)
             }
        }
        refreshHeader()
    }

    private fun onItemClick(ctx: Context, viewGroup: ViewGroup?, view: View?, i: Int) {
        // i is the adapter position and indexes the same list handed to the adapter in
        // refreshHeader. A null entry or word ignores the tap.
        val word = wordList?.get(i)?.word
        word?.let {
            ActivityLauncher.openWordLearningBelong(ctx, word, "", 3, -1)
            }
    }

    fun refreshHeader() {
        // Without a mode or a list, the header keeps its layout defaults and the adapter gets no
        // data.
        if (mode == -1 || wordList == null) {
             return
        }
        if (mode == 1) {
            // The affix fills the placeholder of the root-word format string; the else branch
            // below uses the affix format instead.
            binding.tvHeaderTitle.text = String.format(getString(R.string.who_same_root_word), affix)
        } else {
            binding.tvHeaderTitle.text = String.format(getString(R.string.who_same_affix_word), affix)
        }
        // A list of 12 words fills the sum_n_word format with 12.
        binding.tvHeaderCount.text = String.format(getString(R.string.sum_n_word), wordList!!.size)
        // The adapter receives the affix to highlight and the same list that was used for the
        // count.
        adapter?.highlightKeyword = affix;
        adapter?.data = wordList;
    }

    override fun getContentViewResourceId(): Int {
        return R.layout.layout_same_affix_word_list
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops any playback on the focus player so it does not continue after the dialog is
        // gone.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    companion object Launcher {
        /**
         * Arguments are set before show so that initView can read them. The list must be
         * Serializable at runtime, or the cast throws.
         */
        fun show(context: Context, mode: Int, affix: String?, wordList: List<WordMnemonicInfo.MnemonicWord>?, fragmentManager: FragmentManager) {
            SameAffixWordListDlg().apply {
                val bundle = Bundle()
                bundle.putInt(ConfirmDialog.getModeKey(), mode)
                bundle.putString(ConfirmDialog.KEY_AFFIX, affix)
                bundle.putSerializable(ConfirmDialog.KEY_WORD_LIST, wordList as Serializable?)
                arguments = bundle
                show(fragmentManager)
            }
        }
    }
}
