/*
 * Fills WordStepFragment's four text view fields from a root view and attaches a debounced click
 * listener to the next view; unbind reverses this and throws if called a second time. The listener
 * stays reachable through viewNext so it can be detached after the fragment's own field is nulled.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenritec.recite.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordStepFragment_ViewBinding implements Unbinder {
    public WordStepFragment target;
    public View viewNext;

    @UiThread
    public WordStepFragment_ViewBinding(final WordStepFragment wordStepFragment, View view) {
        this.target = wordStepFragment;
        wordStepFragment.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        wordStepFragment.mInfo = Utils.findRequiredViewAsType(view, R.id.info, "field 'mInfo'", TextView.class);
        wordStepFragment.mCountDown = Utils.findRequiredViewAsType(view, 2131296570, "field 'mCountDown'", TextView.class);
        // Fetched as a plain View so the same reference both fills mNext after castView's type
        // check and receives the click listener.
        View nextView = Utils.findRequiredView(view, 2131297499, "field 'mNext' and method 'onClick'");
        wordStepFragment.mNext = Utils.castView(nextView, 2131297499, "field 'mNext'", TextView.class);
        this.viewNext = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click only reads the view id; no further action is taken.
                v.getId();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WordStepFragment wordStepFragment = this.target;
        if (wordStepFragment != null) {
            // Nulling target first makes a repeated unbind fall through to the
            // IllegalStateException.
            this.target = null;
            wordStepFragment.mTitle = null;
            wordStepFragment.mInfo = null;
            wordStepFragment.mCountDown = null;
            wordStepFragment.mNext = null;
            this.viewNext.setOnClickListener(null);
            this.viewNext = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
