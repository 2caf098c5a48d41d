package com.zenritec.recite.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed name's length out of 20 under CreateWordListDialog's name field, as
 * CreateWordListActivity's counter does; the limit itself is checked on submit.
 */
public class WordListNameWatcher implements TextWatcher {
    private final CreateWordListDialog dialog;

    public WordListNameWatcher(CreateWordListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.mTxtEditStatistic.setText(s.length() + "/20");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
