package recite.app.core.ui.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * An empty url field shows the hint at 14sp and typed text at 16sp (as the history fragment's
 * field); while editing, the clear icon shows only when there is text to clear.
 */
public class UrlTextWatcher implements TextWatcher {

    public final UrlHelperDetailActivity activity;

    public UrlTextWatcher(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.mUlrEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, s.length() == 0 ? 14 : 16);
        if (activity.isEditing) {
            activity.mClearUrlIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
