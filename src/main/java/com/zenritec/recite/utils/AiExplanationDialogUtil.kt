/*
 * Shows a single-button explanation dialog sized to the device, with every text falling back to a
 * string resource when it is missing or blank. Both showDialog overloads end in the string-based
 * one. That overload picks margins by phone or tablet and orientation, derives the container
 * height from the screen height minus those margins, then derives the content height from the
 * container height. It then builds and shows a SelectDialog and centres it at full width. The
 * nullable click and dismiss lambdas are wrapped into BaseDialog.DialogAction adapters so the
 * builder always gets a non-null action.
 */
package com.zenritec.recite.utils

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.zenritec.recite.R
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.ScreenUtils2
import app.util2.MathUtils

object AiExplanationDialogUtil {

    @StringRes
    private val defaultTitleRes: Int = R.string.ai_explanation_dialog_title

    @StringRes
    private val defaultButtonRes: Int = R.string.ai_explanation_button_ok

    @StringRes
    private val defaultContentRes: Int = R.string.ai_explanation_default_content

    /**
     * Thresholds on smallestScreenWidthDp: at 780 dp or more a tablet uses a base width of 800, at
     * 680 dp or more it uses 700, and below that it uses 600.
     */
    private const val TABLET_BASE_WIDTH_DP = 780
    private const val TABLET_MID_WIDTH_DP = 680

    private const val PHONE_HORIZONTAL_MARGIN_DP = 30
    private const val PHONE_VERTICAL_MARGIN_DP = 122
    private const val TABLET_PORTRAIT_HORIZONTAL_MARGIN_DP = 154
    private const val TABLET_PORTRAIT_VERTICAL_MARGIN_DP = 251
    private const val TABLET_LANDSCAPE_HORIZONTAL_MARGIN_DP = 266
    private const val TABLET_LANDSCAPE_VERTICAL_MARGIN_DP = 153


    /**
     * Content height is the container height minus CONTENT_OCCUPIED_EXTRA_DP, but never below
     * CONTENT_MIN_HEIGHT_DP; MIN_DIALOG_HEIGHT_DP is the floor for the container itself.
     */
    private const val BUTTON_BOTTOM_MARGIN_DP = 10
    private const val CONTENT_OCCUPIED_EXTRA_DP = 165
    private const val CONTENT_MIN_HEIGHT_DP = 200
    private const val MIN_DIALOG_HEIGHT_DP = 200

    fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        buttonText: String? = null,
        onPositiveClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): SelectDialog? {
        // A dialog cannot be attached to a dying activity, so callers get null and none of the
        // callbacks will ever run.
        if (activity.isDestroyed || activity.isFinishing) return null

        // Null, empty and whitespace-only values all take the resource default, so a caller can
        // pass "" to get the default text.
        val titleText = title?.takeIf { it.isNotBlank() } ?: activity.getString(defaultTitleRes)
        val contentText = content?.takeIf { it.isNotBlank() } ?: activity.getString(defaultContentRes)
        val buttonLabel = buttonText?.takeIf { it.isNotBlank() } ?: activity.getString(defaultButtonRes)

        // The order matters: the height depends on the vertical margin, and the content height
        // depends on the height.
        val margin = resolveDialogMargin(activity)
        val containerMaxHeight = resolveDialogHeight(activity, margin)
        val contentMaxHeight = resolveContentHeight(containerMaxHeight)

        val dialog = SelectDialog.Builder()
            .setTitle(titleText)
            .setContent(contentText)
            .setWithSingleBtn(true)
            .setSmallBg(true)
            .setHideTitleDecorate(true)
            .setTitleCenter(true)
            .setHorizontalMarginDp(margin.horizontalDp)
            .setVerticalMarginDp(margin.verticalDp)
            .setButtonBottomMarginDp(BUTTON_BOTTOM_MARGIN_DP)
            .setContainerMaxHeightDp(containerMaxHeight)
            .setContentMaxHeightDp(contentMaxHeight)
            .setCenterText(buttonLabel)
            .setOnPositive(PositiveClickCallback(onPositiveClick))
            .setOnDismiss(DismissClickCallback(onDismiss))
            .setCancelable(true)
            .create()

        dialog.show(activity.supportFragmentManager)
        // If no window is available at this point, the gravity and width override is skipped and
        // the dialog keeps whatever layout SelectDialog gives it.
        dialog.dialog?.window?.let { window ->
            window.decorView.post {
                val params = window.attributes
                params.gravity = Gravity.CENTER
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
        }
        return dialog
    }

    /**
     * Maps a declaration onto the string overload; a blank or missing content shows the
     * declaration's title as the body instead.
     */
    fun showDialog(
        activity: FragmentActivity,
        declaration: AiExplanationDeclaration,
        buttonText: String? = null,
        onPositiveClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): SelectDialog? {
        // Fallback chain for the body: content, then title, then the default content resource. A
        // declaration with only a title therefore shows the same text as title and body.
        val content = declaration.content?.takeIf { it.isNotBlank() }
            ?: declaration.title?.takeIf { it.isNotBlank() }
            ?: activity.getString(defaultContentRes)
        val title = declaration.title?.takeIf { it.isNotBlank() }
            ?: activity.getString(defaultTitleRes)
        return showDialog(activity, title, content, buttonText, onPositiveClick, onDismiss)
    }

    /**
     * Margins in dp, passed unchanged to the builder's horizontal and vertical margin setters.
     */
    data class DialogMargin(
        val horizontalDp: Int,
        val verticalDp: Int
    )

    /**
     * Phones get fixed margins. Tablets scale the landscape or portrait constants by baseWidth /
     * 800. Example: a 720 dp tablet falls into the 700 bucket, so the ratio is 0.875. In landscape
     * the horizontal margin is 266 × 0.875 = 232.75 and the vertical margin is 153 × 0.875 =
     * 133.875, both before rounding.
     */
    private fun resolveDialogMargin(activity: Activity): DialogMargin {
        if (!isPadDevice) {
            return DialogMargin(
                horizontalDp = PHONE_HORIZONTAL_MARGIN_DP,
                verticalDp = PHONE_VERTICAL_MARGIN_DP
            )
        }

        val smallestWidthDp = activity.resources.configuration.smallestScreenWidthDp
        val baseWidth = when {
            smallestWidthDp >= TABLET_BASE_WIDTH_DP -> 800
            smallestWidthDp >= TABLET_MID_WIDTH_DP -> 700
            else -> 600
        }
        val ratio = baseWidth / 800f
        val isLandscape =
            activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        return if (isPadDevice && isLandscape) {
            DialogMargin(
                horizontalDp = MathUtils.roundToInt(TABLET_LANDSCAPE_HORIZONTAL_MARGIN_DP * ratio),
                verticalDp = MathUtils.roundToInt(TABLET_LANDSCAPE_VERTICAL_MARGIN_DP * ratio)
            )
        } else {
            DialogMargin(
                horizontalDp = MathUtils.roundToInt(TABLET_PORTRAIT_HORIZONTAL_MARGIN_DP * ratio),
                verticalDp = MathUtils.roundToInt(TABLET_PORTRAIT_VERTICAL_MARGIN_DP * ratio)
            )
        }
    }

    /**
     * Works in pixels and returns dp. It takes the screen height minus the vertical margin on both
     * sides, floors the result at MIN_DIALOG_HEIGHT_DP, and divides by density. For example, at
     * density 3 with 2400 px height, if dp2px gives 366 px for 122 dp, the result is 2400 − 732 =
     * 1668 px, which is 556 dp.
     */
    private fun resolveDialogHeight(activity: Activity, margin: DialogMargin): Int {
        val displayMetrics = activity.resources.displayMetrics
        val availableHeightPx =
            displayMetrics.heightPixels - ScreenUtils2.dp2px(margin.verticalDp.toFloat()) * 2
        val minimumHeightPx = ScreenUtils2.dp2px(MIN_DIALOG_HEIGHT_DP.toFloat())
        val finalHeightPx = availableHeightPx.coerceAtLeast(minimumHeightPx)
        return MathUtils.roundToInt(finalHeightPx / displayMetrics.density)
    }

    /**
     * Example: a 556 dp container leaves 391 dp for content. A 300 dp container gives 135 dp,
     * which is raised to 200.
     */
    private fun resolveContentHeight(containerMaxHeightDp: Int): Int =
        (containerMaxHeightDp - CONTENT_OCCUPIED_EXTRA_DP).coerceAtLeast(CONTENT_MIN_HEIGHT_DP)

    /**
     * A null lambda makes run() a no-op, so the positive button still closes through the dialog's
     * own handling without side effects.
     */
    private class PositiveClickCallback(
        private val onPositiveClick: (() -> Unit)?
    ) : BaseDialog.DialogAction {
        override fun run() {
            onPositiveClick?.invoke()
        }
    }

    private class DismissClickCallback(
        private val onDismiss: (() -> Unit)?
    ) : BaseDialog.DialogAction {
        override fun run() {
            onDismiss?.invoke()
        }
    }
}
