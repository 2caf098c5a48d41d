/*
 * Extends the base bindings by hooking the next and finish buttons to the activity's btnClick,
 * using debouncing listeners. unbind detaches both listeners, drops the references and then lets
 * the base class clear its fields.
 */
package com.zenritec.recite.ui.brushword;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class AgainBrushWordListActivity_ViewBinding extends BaseBrushWordListActivity_ViewBinding {

    /**
     * Null after unbind, which makes a second unbind throw.
     */
    public AgainBrushWordListActivity boundActivity;

    public View nextButtonView;

    public View finishButtonView;

    @UiThread
    public AgainBrushWordListActivity_ViewBinding(AgainBrushWordListActivity againBrushWordListActivity) {
        // Uses the window's decor view as the root to search for the buttons.
        this(againBrushWordListActivity, againBrushWordListActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AgainBrushWordListActivity againBrushWordListActivity = this.boundActivity;
        if (againBrushWordListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundActivity = null;

        View view = this.nextButtonView;
        // The listener is detached so the view no longer holds the activity after unbinding.
        view.setOnClickListener(null);
        this.nextButtonView = null;

        View view2 = this.finishButtonView;
        view2.setOnClickListener(null);
        this.finishButtonView = null;

        super.unbind();
    }

    @UiThread
    public AgainBrushWordListActivity_ViewBinding(final AgainBrushWordListActivity againBrushWordListActivity, View view) {
        // The base bindings are set before the buttons are looked up.
        super(againBrushWordListActivity, view);
        this.boundActivity = againBrushWordListActivity;

        // findRequiredView throws if the id is missing, and the description string appears in that
        // error.
        final View findViewById = Utils.findRequiredView(view, R.id.btn_next, "method 'btnClick'");
        this.nextButtonView = findViewById;
        // Both buttons call the same btnClick, which branches on the view id.
        findViewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                againBrushWordListActivity.btnClick(view);
            }
        });

        final View findViewById2 = Utils.findRequiredView(view, R.id.btn_finish, "method 'btnClick'");
        this.finishButtonView = findViewById2;
        findViewById2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                againBrushWordListActivity.btnClick(view);
            }
        });
    }
}
