/*
 * Builds a bottom-sheet dialog where the user sets auto-read defaults for three targets
 * (meaning-card word, meaning-card sentence and question title) and chooses whether audio plays
 * three times or once. The dialog reads and writes top-level settings values imported from the
 * extensions package, and each handler calls uploadDefaultSettings on UserSettingsManager after it
 * changes them. The master switch sets all three target flags at once. Tapping a single target
 * toggles only that flag, and if the switch check then reports off, the code drives the switch off
 * through its own listener so both paths repaint the same way. The audio choice is shown only
 * while question-title auto-read is on.
 */
package com.zenritec.recite.ui.mine.provider.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.zenritec.recite.R
import com.zenritec.recite.cache.UserSettingsManager
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.DialogSettingsAutoReadBinding
import com.zenritec.recite.utils.extensions.*

class SettingsDialogHelper {
    // Keeps the two audio rows mutually exclusive. Whatever value is passed, exactly one row is
    // selected and shows its selected icon and tick, and the other row shows its unselected state.
    // For example, true selects the three-play row and hides ivShowSelected1, and false does the
    // reverse.
    private fun setAudioThreeSelectedOrNot(isSelected: Boolean, binding: DialogSettingsAutoReadBinding) {
        binding.llAudioThree.isSelected = isSelected
        binding.ivAudioThree.setImageResource(
            if (isSelected) R.drawable.icon_setting_audio_3_text_selected else R
                .drawable.icon_setting_audio_3_text_unselected
        )
        binding.tvAudioThree.isSelected = isSelected
        binding.ivShowSelected3.isVisible = isSelected

        // The once row always gets the negated value, so the two rows can never both be selected
        // or both be cleared.
        binding.llAudioOnce.isSelected = !isSelected
        binding.ivAudioOne.setImageResource(
            if (isSelected) R.drawable.icon_setting_audio_1_text_unselected else R
                .drawable.icon_setting_audio_1_text_selected
        )
        binding.tvAudioOne.isSelected = !isSelected
        binding.ivShowSelected1.isVisible = !isSelected
    }

    /**
     * 跟读默认值
     */
    fun buildAutoReadSettingsDialog(
        context: Context,
        isBotAutoRead: Boolean = true,
        onDialogClose: () -> Unit
    ): CommonBindingBottomSheetDialog<DialogSettingsAutoReadBinding> {
        // onCreateBlock first paints every view from the current settings values and only then
        // attaches listeners, so the first render matches the stored settings before any tap.
        // onDialogClose is passed through unchanged as onClose.
        return CommonBindingBottomSheetDialog(
            context,
            DialogSettingsAutoReadBinding::inflate,
            onCreateBlock = { binding, commonBindingDialog ->
                binding.switchSettingAutoRead.setOn(isSettingAutoReadOn())
                binding.ivArrow.setOnClickListener(DebounceClickListener({
                    // The arrow only dismisses the dialog and writes nothing, because every
                    // handler below has already called uploadDefaultSettings when it made its
                    // change.
                    commonBindingDialog.dismiss()
                }))

                binding.ivMeaningCardWord.setImageResource(
                    if (isSettingAutoReadOn()) R.drawable.icon_setting_example_meaning_card_word else R
                        .drawable.icon_setting_example_meaning_card_word_inactive
                )
                binding.ivMeaningCardSentence.setImageResource(
                    if (isSettingAutoReadOn()) R.drawable.icon_setting_example_meaning_card_sentence else R
                        .drawable.icon_setting_example_meaning_card_sentence_inactive
                )
                binding.ivQuestionTitle.setImageResource(
                    if (isSettingAutoReadOn()) R.drawable.icon_setting_example_question_title else R
                        .drawable.icon_setting_example_question_title_inactive
                )
                binding.ivMeaningCardWordSelect.setImageResource(
                    if (meaningCardWordAutoRead) R.drawable.icon_chooseable_chosen else R
                        .drawable.icon_chooseable_un_choose
                )
                binding.ivMeaningCardSentenceSelect.setImageResource(
                    if (meaningCardSentenceAutoRead) R.drawable.icon_chooseable_chosen else R.drawable
                        .icon_chooseable_un_choose
                )
                binding.ivQuestionTitleSelect.setImageResource(
                    if (settingsQuestionTitleAutoRead) R.drawable.icon_chooseable_chosen else R
                        .drawable.icon_chooseable_un_choose
                )
                binding.apply {
                    // While isSettingAutoReadOn() reports off, the labels and select icons are
                    // drawn at 0.4 alpha so they look disabled, matching the inactive preview
                    // drawables set above.
                    arrayOf(
                        tvMeaningCardWord,
                        tvMeaningCardSentence,
                        tvQuestionTitle,
                        ivMeaningCardWordSelect,
                        ivMeaningCardSentenceSelect,
                        ivQuestionTitleSelect
                    ).forEach {
                        it.alpha = if (isSettingAutoReadOn()) 1.0f else 0.4f
                    }
                }

                binding.containerAudio.isVisible = settingsQuestionTitleAutoRead
                binding.llHint.isVisible = !settingsQuestionTitleAutoRead
                setAudioThreeSelectedOrNot(audioSettingPlay3, binding)
                arrayOf(binding.llAudioThree, binding.llAudioOnce).forEach {
                    it.setOnClickListener {
                        // Both rows share this listener; the tapped row becomes the selected
                        // choice between three plays and once.
                        audioSettingPlay3 = it === binding.llAudioThree
                        // Repaints both rows from the new value before uploadDefaultSettings runs,
                        // so the call happens with the new choice already stored.
                        setAudioThreeSelectedOrNot(audioSettingPlay3, binding)
                        UserSettingsManager.getInstance().uploadDefaultSettings()
                    }
                }

                arrayOf(binding.tvMeaningCardWord, binding.ivMeaningCardWord, binding.ivMeaningCardWordSelect)
                    .forEach {
                        // The label, preview image and select icon all share one handler, so
                        // tapping any of them toggles the word flag.
                        it.setOnClickListener(DebounceClickListener({
                            // Taps are ignored while the switch check reports off. The only way
                            // back on is the master switch, whose listener turns all three flags
                            // on together.
                            if (!isSettingAutoReadOn()) return@DebounceClickListener
                            if (meaningCardWordAutoRead) {
                                meaningCardWordAutoRead = false
                                // isSettingAutoReadOn() is checked again after the flag is
                                // cleared. If it now reports off, the switch is set off. Otherwise
                                // only this select icon changes to un_choose.
                                if (!isSettingAutoReadOn()) {//没有默认跟读，自动更改UI
                                    binding.switchSettingAutoRead.setOn(false)
                                    // The listener is called explicitly with false after
                                    // setOn(false), so the reset of flags, icons, alpha and audio
                                    // visibility runs through the same code as a user flip.
                                    binding.switchSettingAutoRead.switchStateChangeListener?.onSwitchStateChange(
                                        binding.switchSettingAutoRead,
                                        false
                                    )
                                } else {
                                    binding.ivMeaningCardWordSelect.setImageResource(R.drawable.icon_chooseable_un_choose)
                                }
                            } else {
                                // Turning a target on never touches the switch, because the guard
                                // above already requires the switch check to report on.
                                meaningCardWordAutoRead = true
                                binding.ivMeaningCardWordSelect.setImageResource(R.drawable.icon_chooseable_chosen)
                            }
                            // When the switch listener ran above, uploadDefaultSettings was
                            // already called once inside it, and it is called again here.
                            UserSettingsManager.getInstance().uploadDefaultSettings()
                        }))
                    }

                arrayOf(binding.tvMeaningCardSentence, binding.ivMeaningCardSentence, binding.ivMeaningCardSentenceSelect)
                    .forEach {
                        it.setOnClickListener(DebounceClickListener({
                            if (!isSettingAutoReadOn()) return@DebounceClickListener
                            if (meaningCardSentenceAutoRead) {
                                meaningCardSentenceAutoRead = false
                                // This follows the same rule as the word handler: if clearing the
                                // sentence flag makes the switch check report off, the switch is
                                // set off through its listener; otherwise only this icon is
                                // cleared.
                                if (!isSettingAutoReadOn()) {//没有默认跟读，自动更改UI
                                    binding.switchSettingAutoRead.setOn(false)
                                    binding.switchSettingAutoRead.switchStateChangeListener?.onSwitchStateChange(
                                        binding.switchSettingAutoRead,
                                        false
                                    )
                                } else {
                                    binding.ivMeaningCardSentenceSelect.setImageResource(R.drawable.icon_chooseable_un_choose)
                                }
                            } else {
                                meaningCardSentenceAutoRead = true
                                binding.ivMeaningCardSentenceSelect.setImageResource(R.drawable.icon_chooseable_chosen)
                            }
                            UserSettingsManager.getInstance().uploadDefaultSettings()
                        }))
                    }

                arrayOf(binding.tvQuestionTitle, binding.ivQuestionTitle, binding.ivQuestionTitleSelect)
                    .forEach {
                        it.setOnClickListener(DebounceClickListener({
                            // The question-title handler follows the same toggle rule as the other
                            // two, but it also changes the audio section, so it refreshes
                            // visibility after the toggle.
                            if (!isSettingAutoReadOn()) return@DebounceClickListener
                            if (settingsQuestionTitleAutoRead) {
                                settingsQuestionTitleAutoRead = false
                                if (!isSettingAutoReadOn()) {//没有默认跟读，自动更改UI
                                    binding.switchSettingAutoRead.setOn(false)
                                    binding.switchSettingAutoRead.switchStateChangeListener?.onSwitchStateChange(
                                        binding.switchSettingAutoRead,
                                        false
                                    )
                                } else {
                                    binding.ivQuestionTitleSelect.setImageResource(R.drawable.icon_chooseable_un_choose)
                                }
                            } else {
                                settingsQuestionTitleAutoRead = true
                                binding.ivQuestionTitleSelect.setImageResource(R.drawable.icon_chooseable_chosen)
                            }

                            // For example, clearing the question title while the word target is
                            // still on hides containerAudio and shows llHint. audioSettingPlay3 is
                            // left as it was, so the same audio choice reappears when the flag is
                            // turned back on.
                            binding.containerAudio.isVisible = settingsQuestionTitleAutoRead
                            binding.llHint.isVisible = !settingsQuestionTitleAutoRead
                            UserSettingsManager.getInstance().uploadDefaultSettings()
                        }))
                    }

                binding.switchSettingAutoRead.setOnSwitchStateChangeListener { _, isChecked ->
                    meaningCardWordAutoRead = isChecked
                    // The switch overrides the choices made for each target: on sets all three
                    // flags to true and off sets all three to false, so earlier individual
                    // selections are not restored.
                    meaningCardSentenceAutoRead = isChecked
                    settingsQuestionTitleAutoRead = isChecked
                    UserSettingsManager.getInstance().uploadDefaultSettings()
                    // This repaint mirrors the initial paint in onCreateBlock but keys on
                    // isChecked instead of isSettingAutoReadOn(). Keep both places in step when
                    // adding a target.
                    binding.ivMeaningCardWord.setImageResource(
                        if (isChecked) R.drawable.icon_setting_example_meaning_card_word else R
                            .drawable.icon_setting_example_meaning_card_word_inactive
                    )
                    binding.ivMeaningCardSentence.setImageResource(
                        if (isChecked) R.drawable.icon_setting_example_meaning_card_sentence else R
                            .drawable.icon_setting_example_meaning_card_sentence_inactive
                    )
                    binding.ivQuestionTitle.setImageResource(
                        if (isChecked) R.drawable.icon_setting_example_question_title else R
                            .drawable.icon_setting_example_question_title_inactive
                    )
                    binding.ivMeaningCardWordSelect.setImageResource(
                        if (meaningCardWordAutoRead) R.drawable.icon_chooseable_chosen else R.drawable
                            .icon_chooseable_un_choose
                    )
                    binding.ivMeaningCardSentenceSelect.setImageResource(
                        if (meaningCardSentenceAutoRead) R.drawable.icon_chooseable_chosen else R
                            .drawable.icon_chooseable_un_choose
                    )
                    binding.ivQuestionTitleSelect.setImageResource(
                        if (settingsQuestionTitleAutoRead) R.drawable.icon_chooseable_chosen else R
                            .drawable.icon_chooseable_un_choose
                    )
                    arrayOf(
                        binding.tvMeaningCardWord,
                        binding.tvMeaningCardSentence,
                        binding.tvQuestionTitle,
                        binding.ivMeaningCardWordSelect,
                        binding.ivMeaningCardSentenceSelect,
                        binding.ivQuestionTitleSelect
                    ).forEach {
                        // This uses the same 0.4 alpha for the off state as the initial paint.
                        it.alpha = if (isChecked) 1.0f else 0.4f
                    }
                    // Here settingsQuestionTitleAutoRead equals isChecked, so switching off hides
                    // containerAudio and shows llHint, and switching on does the reverse.
                    binding.containerAudio.isVisible = settingsQuestionTitleAutoRead
                    binding.llHint.isVisible = !settingsQuestionTitleAutoRead
                    // Repaints the audio rows from the stored audioSettingPlay3, which the switch
                    // itself never changes.
                    setAudioThreeSelectedOrNot(audioSettingPlay3, binding)
                }
            },
            onClose = onDialogClose
        )
    }
}
