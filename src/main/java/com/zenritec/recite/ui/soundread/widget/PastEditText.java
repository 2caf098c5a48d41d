/*
 * An EditText that notifies a registered callback when the user chooses paste from the text
 * context menu. The callback runs before the paste, and the paste then goes ahead normally through
 * super.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PastEditText extends AppCompatEditText {

    /**
     * Null means nobody is told about a paste; each call to setOnPasteCallback replaces the
     * previous listener.
     */
    public PasteCallback pasteCallback;

    public PastEditText(Context context) {
        super(context);
    }

    public PastEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PastEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasteCallback(PasteCallback callback) {
        pasteCallback = callback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // 通过id监听粘贴事件
        if (id == android.R.id.paste && pasteCallback != null) {
            pasteCallback.onPaste();
        }
        return super.onTextContextMenuItem(id);
    }

    public interface PasteCallback {
        void onPaste();
    }
}
