/*
 * Base question view that lets subclasses open a dictionary lookup for a word in their text. At
 * construction it creates a WordSearchHelper and a WMTextListener whose callback is
 * showWordWindow, but only when the Context is a BaseActivity. In any other Context both fields
 * stay null and no lookup can happen.
 */
package app.learn.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.utils.text.WMTextListener;

import app.analytics.TrackingHelper;
import app.recite.event.PageType;
import app.learn2.WordSearchHelper;

public abstract class WordWindowView extends BaseQuestionView {
    public static final String PLACEHOLDER = "___";
    public WordSearchHelper wordWindow;
    public WMTextListener textListener;

    public WordWindowView(Context context) {
        this(context, null, 0);
    }

    public WordWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWindowView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so every instance tries to set up the lookup once,
        // just after the base view is built.
        initWordWindow(context);
    }

    /**
     * 弹出词典窗口
     */
    private void showWordWindow(View view, CharSequence text, int start, int end, int touchX, Rect wordRect) {
        // Sent before any check, so the event is logged even when no lookup follows.
        TrackingHelper.uploadEvent3("learnpage_wordwindow_show");
        if (view instanceof TextView) {
            // Null when the view was built with a Context that is not a BaseActivity.
            if (wordWindow != null) {
                wordWindow.lookup((TextView) view,text, touchX, wordRect, PageType.PAGE_LEARN.code);
            }
        }
    }

    public final void initWordWindow(Context context) {
        if (context instanceof BaseActivity) {
            wordWindow = new WordSearchHelper((BaseActivity) context,null);

            // The method reference hands the private showWordWindow to WMTextListener as its
            // callback.
            textListener = new WMTextListener(this::showWordWindow);
        }
    }
}
