/*
 * Builds the dictation play-setting bottom sheet with three repeat-count options and five interval
 * options, each group acting as a single choice through the views' isSelected flag. On open it
 * preselects from stored settings via getPlayTimeSelectedIndex and getPlayDurationSelectedIndex;
 * taps only move the selection. Confirm turns the selected indices into enum constants by position
 * and passes them to rightBtnAction. The view lists must therefore stay in the same order as the
 * enum declarations.
 */
package com.zenritec.recite.ui.dictation.dialog

import android.content.Context
import android.widget.TextView

import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog
import com.zenritec.recite.databinding.DialogDictationPlaySettingBinding

class DictationDialogHelper {

    /**
     * Selects only the view at position and deselects the rest; an index outside 0..2 leaves none
     * selected.
     */
    private fun setPlayTimesUI(position: Int, dialogContentView: DialogDictationPlaySettingBinding) {
        val playTimesViews = mutableListOf(
            dialogContentView.tvTimes1,
            dialogContentView.tvTimes2,
            dialogContentView.tvTimes3
        )
        playTimesViews.forEachIndexed { index, textView ->
            textView.isSelected = position == index
        }
    }

    private fun setPlayDurationUI(position: Int, dialogContentView: DialogDictationPlaySettingBinding) {
        val playDurationViews = mutableListOf(
            dialogContentView.tvStep1,
            dialogContentView.tvStep2,
            dialogContentView.tvStep3,
            dialogContentView.tvStep4,
            dialogContentView.tvStep5
        )
        playDurationViews.forEachIndexed { index, textView ->
            textView.isSelected = position == index
        }
    }

    fun buildDictationPlaySettingBottomDialog(context: Context,
                                   leftBtnAction: (() -> Unit)? = null,
                                   rightBtnAction: ((DictationPlayTimesSetting, DictationPlayDurationSetting) -> Unit)? = null) : CommonBindingBottomSheetDialog<DialogDictationPlaySettingBinding> {
        // The lambda receives the inflated binding and the dialog, so its click handlers can
        // dismiss it.
        return CommonBindingBottomSheetDialog<DialogDictationPlaySettingBinding>(
            context,
            DialogDictationPlaySettingBinding::inflate,
            { dialogContentView, dialog ->

                val playTimesViews = mutableListOf<TextView>(
                    dialogContentView.tvTimes1,
                    dialogContentView.tvTimes2,
                    dialogContentView.tvTimes3
                )

                val playDurationViews = mutableListOf<TextView>(
                    dialogContentView.tvStep1,
                    dialogContentView.tvStep2,
                    dialogContentView.tvStep3,
                    dialogContentView.tvStep4,
                    dialogContentView.tvStep5
                )

                setPlayTimesUI(getPlayTimeSelectedIndex(), dialogContentView)
                setPlayDurationUI(getPlayDurationSelectedIndex(), dialogContentView)
                playTimesViews.forEachIndexed { index, textView ->
                    textView.setOnClickListener {
                        setPlayTimesUI(index, dialogContentView)
                    }
                }
                playDurationViews.forEachIndexed { index, textView ->
                    textView.setOnClickListener {
                        setPlayDurationUI(index, dialogContentView)
                    }
                }

                // Cancel dismisses first and then runs leftBtnAction; no setting is passed back.
                dialogContentView.btnCancel.setOnClickListener {
                    dialog.dismiss()
                    leftBtnAction?.invoke()
                }
                // Nothing is saved here; storing the choice is left to rightBtnAction.
                dialogContentView.btnConfirm.setOnClickListener {
                    var playTimesIndex = playTimesViews.indexOfFirst { it.isSelected }
                    // With nothing selected the fallbacks are index 2, THIRD (3 times), and index
                    // 1, SECOND_3.
                    if (playTimesIndex<0){
                        playTimesIndex = 2
                    }
                    var playDurationIndex = playDurationViews.indexOfFirst { it.isSelected }
                    if(playDurationIndex<0){
                        playDurationIndex = 1
                    }
                    // Index 4 in the interval row, for example, yields SECOND_10 with mills 10.
                    rightBtnAction?.invoke(DictationPlayTimesSetting.values()[playTimesIndex], DictationPlayDurationSetting.values()[playDurationIndex])
                    dialog.dismiss()
                }
            },
            )
    }
}
