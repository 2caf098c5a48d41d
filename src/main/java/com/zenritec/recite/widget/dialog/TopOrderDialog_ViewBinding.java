/*
 * Binds TopOrderDialog's views: ButterKnife.bind in the dialog creates this binding for the
 * inflated layout. The constructor finds the eight OrderView slots, the clipping root and the
 * empty area by id and writes them into the dialog's fields. It gives each slot a debounced
 * listener that forwards to onViewClicked and keeps its own reference to each slot. unbind uses
 * those references: it clears the ten dialog fields, detaches the slot listeners, and throws if
 * called again.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.widget.OrderView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;

public class TopOrderDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null target is how a repeat unbind is detected.
     */
    public TopOrderDialog target;
    /**
     * Slot views kept so unbind can remove their listeners; each is the same object as the
     * matching mOv field on the dialog.
     */
    public View viewOv8;
    public View viewOv1;
    public View viewOv2;
    public View viewOv3;
    public View viewOv4;
    public View viewOv5;
    public View viewOv6;
    public View viewOv7;

    @UiThread
    public TopOrderDialog_ViewBinding(final TopOrderDialog topOrderDialog, View view) {
        this.target = topOrderDialog;
        // Every slot id must exist in the layout, otherwise findRequiredView throws
        // IllegalStateException naming the field.
        View b2 = Utils.findRequiredView(view, 2131297561, "field 'mOv1' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view found is not an OrderView.
        topOrderDialog.mOv1 = Utils.castView(b2, 2131297561, "field 'mOv1'", OrderView.class);
        this.viewOv1 = b2;
        // The debounced listener ignores further clicks on any debounced view until a re-enable
        // task posted to the main thread runs, so a double tap selects only once.
        b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every slot passes itself, and onViewClicked decides by id which order type it
                // stands for.
                topOrderDialog.onViewClicked(v);
            }
        });
        View b3 = Utils.findRequiredView(view, 2131297562, "field 'mOv2' and method 'onViewClicked'");
        topOrderDialog.mOv2 = Utils.castView(b3, 2131297562, "field 'mOv2'", OrderView.class);
        this.viewOv2 = b3;
        b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topOrderDialog.onViewClicked(v);
            }
        });
        View b4 = Utils.findRequiredView(view, 2131297563, "field 'mOv3' and method 'onViewClicked'");
        topOrderDialog.mOv3 = Utils.castView(b4, 2131297563, "field 'mOv3'", OrderView.class);
        this.viewOv3 = b4;
        b4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topOrderDialog.onViewClicked(v);
            }
        });
        View b5 = Utils.findRequiredView(view, 2131297564, "field 'mOv4' and method 'onViewClicked'");
        topOrderDialog.mOv4 = Utils.castView(b5, 2131297564, "field 'mOv4'", OrderView.class);
        this.viewOv4 = b5;
        b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topOrderDialog.onViewClicked(v);
            }
        });
        View b6 = Utils.findRequiredView(view, 2131297565, "field 'mOv5' and method 'onViewClicked'");
        topOrderDialog.mOv5 = Utils.castView(b6, 2131297565, "field 'mOv5'", OrderView.class);
        this.viewOv5 = b6;
        b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topOrderDialog.onViewClicked(v);
            }
        });
        View b7 = Utils.findRequiredView(view, 2131297566, "field 'mOv6' and method 'onViewClicked'");
        topOrderDialog.mOv6 = Utils.castView(b7, 2131297566, "field 'mOv6'", OrderView.class);
        this.viewOv6 = b7;
        b7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topOrderDialog.onViewClicked(v);
            }
        });
        View b8 = Utils.findRequiredView(view, 2131297567, "field 'mOv7' and method 'onViewClicked'");
        topOrderDialog.mOv7 = Utils.castView(b8, 2131297567, "field 'mOv7'", OrderView.class);
        this.viewOv7 = b8;
        b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topOrderDialog.onViewClicked(v);
            }
        });
        View b9 = Utils.findRequiredView(view, 2131297568, "field 'mOv8' and method 'onViewClicked'");
        topOrderDialog.mOv8 = Utils.castView(b9, 2131297568, "field 'mOv8'", OrderView.class);
        this.viewOv8 = b9;
        b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topOrderDialog.onViewClicked(v);
            }
        });
        // mRoot and mEmptyView get no listener here; the dialog's onCreateView sets the empty
        // area's listener itself after binding.
        topOrderDialog.mRoot = Utils.findRequiredViewAsType(view, 2131297780, "field 'mRoot'", ClippingRelativeLayout.class);
        topOrderDialog.mEmptyView = Utils.findRequiredView(view, 2131296688, "field 'mEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TopOrderDialog topOrderDialog = this.target;
        if (topOrderDialog != null) {
            // Cleared first, so a second call skips this block and throws.
            this.target = null;
            topOrderDialog.mOv1 = null;
            topOrderDialog.mOv2 = null;
            topOrderDialog.mOv3 = null;
            topOrderDialog.mOv4 = null;
            topOrderDialog.mOv5 = null;
            topOrderDialog.mOv6 = null;
            topOrderDialog.mOv7 = null;
            topOrderDialog.mOv8 = null;
            // The root and the empty view are cleared like the slots, although only the slots had
            // listeners set by this binding.
            topOrderDialog.mRoot = null;
            topOrderDialog.mEmptyView = null;
            // Detaching releases the listener, which holds the dialog, from each slot view before
            // the reference is dropped.
            this.viewOv1.setOnClickListener(null);
            this.viewOv1 = null;
            this.viewOv2.setOnClickListener(null);
            this.viewOv2 = null;
            this.viewOv3.setOnClickListener(null);
            this.viewOv3 = null;
            this.viewOv4.setOnClickListener(null);
            this.viewOv4 = null;
            this.viewOv5.setOnClickListener(null);
            this.viewOv5 = null;
            this.viewOv6.setOnClickListener(null);
            this.viewOv6 = null;
            this.viewOv7.setOnClickListener(null);
            this.viewOv7 = null;
            this.viewOv8.setOnClickListener(null);
            this.viewOv8 = null;
            return;
        }
        // Only a repeat call on an already cleared binding gets here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
