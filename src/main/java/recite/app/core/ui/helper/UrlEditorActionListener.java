/*
 * Any of three submit signals leads down one path. Empty text is ignored, and invalid text only
 * shows a toast. A valid url is recorded in urlStatusMap and as currentUrl before the WebView is
 * asked to load it.
 */
package recite.app.core.ui.helper;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torlalin.enviornment.utils.KeyboardUtils;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;
import com.zenritec.recite.utils.ImageUrlUtils;
import com.zenritec.recite.utils.ToastHelper;

/**
 * Send on the url field of UrlHelperDetailActivity: a valid address (http:// added when no scheme
 * is given) is loaded and the screen switches to read mode, as the history fragment's field does.
 */
public class UrlEditorActionListener implements TextView.OnEditorActionListener {

    public final UrlHelperDetailActivity activity;

    public UrlEditorActionListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter counts only on key-down, so its key-up does not submit a second time.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction())) {
            String s = activity.mUlrEditText.getText() != null ? activity.mUlrEditText.getText().toString() : "";
            if (!TextUtils.isEmpty(s)) {
                if (ImageUrlUtils.isValidUrl(s)) {
                    if (!s.startsWith("http://") && !s.startsWith("https://")) {
                        s = "http://" + s;
                    }
                    // Status 0 is stored under the final, prefixed url, so lookups by currentUrl
                    // find it. onPageStarted2 then sets 1 for whatever url the WebView reports.
                    activity.urlStatusMap.put(s, 0);
                    activity.currentUrl = s;
                    activity.mWebView.loadUrl(s);
                    activity.switchToReadMode();
                    KeyboardUtils.hideKeyboard(activity.mUlrEditText);
                } else {
                    ToastHelper.showSafely(activity.getString(R.string.url_parse_input_error));
                }
            }
        }
        // Returns false even after handling, so the framework treats the action as not consumed.
        return false;
    }
}
