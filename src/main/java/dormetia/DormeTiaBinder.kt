/*
 * Shows, hides and fills a left and a right shortcut key column for three question kinds:
 * option-text with five keys, thought mode with two and follow-speech with two. Each apply method
 * reads the orientation of the passed Configuration. In landscape it makes both columns visible
 * and calls the matching bind method only when the right column needs rebinding; otherwise it
 * hides both. Each bind method builds one list of DormeTiaItem whose last entry uses an orange
 * layout and viewType 1, then hands that same list to both columns, differing only in
 * DormeTiaSide. Item listeners route through small handlers to methods of the question view.
 */
package dormetia

import android.content.res.Configuration
import android.view.View

import com.zenritec.recite.R
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.dormetia.DormeTiaView

/**
 * 快捷键配置管理器 - 统一绑定三种题型的横屏快捷键逻辑
 */
class DormeTiaBinder {

    /**
     * Everything lives on the companion and keeps no state, so callers invoke
     * DormeTiaBinder.applySpeechConfig(...) and the others directly, and each call acts only on
     * the views passed in.
     */
    companion object {

        fun applySpeechConfig(
            newConfig: Configuration,
            isScene: Boolean,
            speechView: FollowSpeechView,
            leftDormeTiaView: DormeTiaView,
            rightDormeTiaView: DormeTiaView
        ) {
            // Decided from the passed Configuration, not from current resources; any orientation
            // other than landscape, including undefined, hides both columns.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                leftDormeTiaView.visibility = View.VISIBLE
                rightDormeTiaView.visibility = View.VISIBLE
                // Only the right column is tested because every bind call fills both columns
                // together; unlike the other two apply methods, no key count is compared here, so
                // existing data of any size is kept.
                if (!rightDormeTiaView.hasData()) {
                    bindSpeechKeys(isScene, speechView, leftDormeTiaView, rightDormeTiaView)
                }
            } else {
                leftDormeTiaView.visibility = View.GONE
                rightDormeTiaView.visibility = View.GONE
            }
        }

        fun applyOptionTextConfig(
            newConfig: Configuration,
            isScene: Boolean,
            optionTextView: OptionTextQuestionView,
            leftDormeTiaView: DormeTiaView,
            rightDormeTiaView: DormeTiaView
        ) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                leftDormeTiaView.visibility = View.VISIBLE
                rightDormeTiaView.visibility = View.VISIBLE
                // 快捷键未绑定或数量不符（选择题共5个）时重新绑定
                if (!rightDormeTiaView.hasData() || rightDormeTiaView.getKeyCount() != 5) {
                    bindOptionTextKeys(isScene, optionTextView, leftDormeTiaView, rightDormeTiaView)
                }
            } else {
                leftDormeTiaView.visibility = View.GONE
                rightDormeTiaView.visibility = View.GONE
            }
        }

        /**
         * Same flow as applyOptionTextConfig, but thought mode expects two keys instead of five.
         */
        fun applyThoughtConfig(
            newConfig: Configuration,
            isScene: Boolean,
            thoughtModeLayout: ThoughtModeLayout,
            leftDormeTiaView: DormeTiaView,
            rightDormeTiaView: DormeTiaView
        ) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                leftDormeTiaView.visibility = View.VISIBLE
                rightDormeTiaView.visibility = View.VISIBLE
                // 快捷键未绑定或数量不符（速记共2个）时重新绑定
                if (!rightDormeTiaView.hasData() || rightDormeTiaView.getKeyCount() != 2) {
                    bindThoughtKeys(isScene, thoughtModeLayout, leftDormeTiaView, rightDormeTiaView)
                }
            } else {
                leftDormeTiaView.visibility = View.GONE
                rightDormeTiaView.visibility = View.GONE
            }
        }

        fun bindOptionTextKeys(
            isScene: Boolean,
            optionTextView: OptionTextQuestionView,
            leftDormeTiaView: DormeTiaView,
            rightDormeTiaView: DormeTiaView
        ) {
            // Visibility here follows ScreenUtil.isLandscapeTablet(), not the Configuration; since
            // this runs after the apply method has set VISIBLE, a false result leaves both columns
            // GONE even in landscape.
            if (ScreenUtil.isLandscapeTablet()) {
                leftDormeTiaView.visibility = View.VISIBLE
                rightDormeTiaView.visibility = View.VISIBLE
            } else {
                leftDormeTiaView.visibility = View.GONE
                rightDormeTiaView.visibility = View.GONE
            }

            val dataList = ArrayList<DormeTiaItem>()

            // Options one to four share the plain key layout, switched to its scene variant when
            // isScene is true, and all use viewType 0.
            val option1 = DormeTiaItem(
                { onOptionFirstClick(optionTextView, it) },
                if (isScene) R.layout.five_fast_key_scene_item_layout else R.layout.five_fast_key_item_layout,
                0
            )

            val option2 = DormeTiaItem(
                { onOptionSecondClick(optionTextView, it) },
                if (isScene) R.layout.five_fast_key_scene_item_layout else R.layout.five_fast_key_item_layout,
                0
            )

            val option3 = DormeTiaItem(
                { onOptionThirdClick(optionTextView, it) },
                if (isScene) R.layout.five_fast_key_scene_item_layout else R.layout.five_fast_key_item_layout,
                0
            )

            // The condition is written negated, but it picks the same layout as the three items
            // above.
            val option4 = DormeTiaItem(
                { onOptionFourthClick(optionTextView, it) },
                if (!isScene) R.layout.five_fast_key_item_layout else R.layout.five_fast_key_scene_item_layout,
                0
            )

            // The fifth key is the orange one with viewType 1 and triggers the bottom button
            // rather than a fifth option.
            val nextButton = DormeTiaItem(
                { onOptionFifthClick(optionTextView, it) },
                if (isScene) R.layout.five_fast_key_scene_item_layout_orange else R.layout.five_fast_key_item_layout_orange,
                1
            )

            // Insertion order is key order: positions 0 to 3 map to options one to four and
            // position 4 to the bottom button, five keys in all, which is the count
            // applyOptionTextConfig checks.
            dataList.add(option1)
            dataList.add(option2)
            dataList.add(option3)
            dataList.add(option4)
            dataList.add(nextButton)

            // Both columns receive the same ArrayList instance; the colour, the literal 1 and the
            // key size are identical for the two sides.
            rightDormeTiaView.setData2(
                dataList,
                DormeTiaSide.Right,
                ResourceUtils.getColor(R.color.color_fast_key_tip),
                1,
                ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size)
            )

            // Left gets the same list with DormeTiaSide.Left, mirroring the right column.
            leftDormeTiaView.setData2(
                dataList,
                DormeTiaSide.Left,
                ResourceUtils.getColor(R.color.color_fast_key_tip),
                1,
                ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size)
            )
        }

        fun bindThoughtKeys(
            isScene: Boolean,
            thoughtModeLayout: ThoughtModeLayout,
            leftDormeTiaView: DormeTiaView,
            rightDormeTiaView: DormeTiaView
        ) {
            if (ScreenUtil.isLandscapeTablet()) {
                leftDormeTiaView.visibility = View.VISIBLE
                rightDormeTiaView.visibility = View.VISIBLE
            } else {
                leftDormeTiaView.visibility = View.GONE
                rightDormeTiaView.visibility = View.GONE
            }

            val dataList = ArrayList<DormeTiaItem>()

            val remember = DormeTiaItem(
                { onThoughtFirstClick(thoughtModeLayout, it) },
                if (isScene) R.layout.five_fast_key_scene_item_layout else R.layout.five_fast_key_item_layout,
                0
            )

            val dontKnow = DormeTiaItem(
                { onThoughtSecondClick(thoughtModeLayout, it) },
                if (isScene) R.layout.five_fast_key_scene_item_layout_orange else R.layout.five_fast_key_item_layout_orange,
                1
            )

            // Two keys in this order: remember, then the orange dontKnow with viewType 1. A size
            // of 2 is what applyThoughtConfig compares against getKeyCount().
            dataList.add(remember)
            dataList.add(dontKnow)

            rightDormeTiaView.setData2(
                dataList,
                DormeTiaSide.Right,
                ResourceUtils.getColor(R.color.color_fast_key_tip),
                1,
                ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size)
            )

            leftDormeTiaView.setData2(
                dataList,
                DormeTiaSide.Left,
                ResourceUtils.getColor(R.color.color_fast_key_tip),
                1,
                ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size)
            )
        }

        fun bindSpeechKeys(
            isScene: Boolean,
            followSpeechView: FollowSpeechView,
            leftDormeTiaView: DormeTiaView,
            rightDormeTiaView: DormeTiaView
        ) {
            if (ScreenUtil.isLandscapeTablet()) {
                leftDormeTiaView.visibility = View.VISIBLE
                rightDormeTiaView.visibility = View.VISIBLE
            } else {
                leftDormeTiaView.visibility = View.GONE
                rightDormeTiaView.visibility = View.GONE
            }

            val dataList = ArrayList<DormeTiaItem>()

            // The primary key ends the press through handlePressUp.
            val primaryButton = DormeTiaItem(
                { onSpeechToggleClick(followSpeechView, it) },
                if (isScene) R.layout.five_fast_key_scene_item_layout else R.layout.five_fast_key_item_layout,
                0
            )

            // The secondary layout is picked once, from the recording state at bind time; for
            // example, isScene true while recording gives
            // five_fast_key_scene_item_layout_orange_unenable. It is not refreshed when recording
            // starts or stops unless bindSpeechKeys runs again, and applySpeechConfig reruns it
            // only when the right column has no data.
            var secondaryLayout = if (isScene) {
                if (followSpeechView.isRecording())
                    R.layout.five_fast_key_scene_item_layout_orange_unenable
                else
                    R.layout.five_fast_key_scene_item_layout_orange
            } else {
                if (followSpeechView.isRecording())
                    R.layout.five_fast_key_item_layout_orange_unenable
                else
                    R.layout.five_fast_key_item_layout_orange
            }
            // viewType 1 marks this as the final orange key, as in the other two key sets.
            val secondaryButton = DormeTiaItem({ handleSpeechClick(followSpeechView, it) }, secondaryLayout, 1)

            dataList.add(primaryButton)
            dataList.add(secondaryButton)

            rightDormeTiaView.setData2(
                dataList,
                DormeTiaSide.Right,
                ResourceUtils.getColor(R.color.color_fast_key_tip),
                1,
                ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size)
            )

            leftDormeTiaView.setData2(
                dataList,
                DormeTiaSide.Left,
                ResourceUtils.getColor(R.color.color_fast_key_tip),
                1,
                ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size)
            )
        }

        // ========== 选择题事件处理 ==========

        fun onOptionFirstClick(optionTextView: OptionTextQuestionView, view: View) {
            optionTextView.onOption1Clicked()
        }

        fun onOptionSecondClick(optionTextView: OptionTextQuestionView, view: View) {
            optionTextView.onOption2Clicked()
        }

        fun onOptionThirdClick(optionTextView: OptionTextQuestionView, view: View) {
            optionTextView.onOption3Clicked()
        }

        fun onOptionFourthClick(optionTextView: OptionTextQuestionView, view: View) {
            optionTextView.onOption4Clicked()
        }

        fun onOptionFifthClick(optionTextView: OptionTextQuestionView, view: View) {
            optionTextView.clickBottomButton()
        }

        // ========== 速记模式事件处理 ==========

        fun onThoughtFirstClick(thoughtModeLayout: ThoughtModeLayout, view: View) {
            thoughtModeLayout.notifyShowOption()
        }

        fun onThoughtSecondClick(thoughtModeLayout: ThoughtModeLayout, view: View) {
            // The thought-mode keys map, in list order, to notifyShowOption and notifyNotRemember.
            thoughtModeLayout.notifyNotRemember()
        }

        // ========== 跟读题事件处理 ==========

        fun onSpeechToggleClick(followSpeechView: FollowSpeechView, view: View) {
            followSpeechView.handlePressUp()
        }

        fun handleSpeechClick(followSpeechView: FollowSpeechView, view: View) {
            // A click while recording does nothing; fetchEvalConfig runs only when not recording,
            // which matches the greyed layout that bindSpeechKeys picks during recording.
            if (!followSpeechView.isRecording()) {
                followSpeechView.fetchEvalConfig()
            }
        }
    }
}
