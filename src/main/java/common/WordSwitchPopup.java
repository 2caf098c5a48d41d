/*
 * Shows a drop-down under an anchor with one text row per option. Tapping a row dismisses the
 * popup and passes that option's text to the callback. Background and text colours switch on the
 * darkMode flag. Each call builds a new popup, and nothing keeps a reference to it.
 */
package common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlalin.enviornment.utils.ScreenUtils2;
import com.zenritec.recite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drop-down under an anchor listing text options (the example-sentence switch). Picking one
 * dismisses the popup and hands the option's text to the callback.
 */
public class WordSwitchPopup {

    private final Context context;

    public WordSwitchPopup(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new PopupWindow. With an empty list, an empty popup is still shown.
     */
    public void show(View anchor, boolean darkMode, List<String> options, Function1<String, Unit> onSelected) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(context, darkMode ? R.color.color_background_dark : R.color.white));
        // The popup wraps its content, so its width follows the longest option plus padding.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 12 dp of padding on every side of each row, converted to pixels by ScreenUtils2.
        int pad = ScreenUtils2.dp2px(12.0F);
        for (String option : options) {
            TextView item = new TextView(context);
            item.setText(option);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad, pad, pad);
            item.setTextColor(ContextCompat.getColor(context, darkMode ? R.color.color_sentence_switch_tv_dark : R.color.color_sentence_switch_tv));
            // The popup is dismissed before the callback runs, so a callback that opens another
            // popup does not stack on this one.
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                onSelected.invoke(option);
            });
            content.addView(item);
        }
        // Shown directly under the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor);
    }
}
