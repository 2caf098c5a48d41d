/*
 * Connects FeedbackTypeDialog's annotated fields to views in the inflated layout and routes taps
 * on the four row containers to its onViewClick, following the ButterKnife generated-binding
 * pattern. The constructor looks up every view in the source hierarchy and assigns it into the
 * dialog, and unbind later reverses that work. The binding keeps its own references to the four
 * containers, so their click listeners can be detached after the dialog's fields are cleared.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FeedbackTypeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public FeedbackTypeDialog target;

    /**
     * Held separately from target.mContainerType1 to 4, so unbind can still reach the containers
     * after nulling the dialog's fields.
     */
    public View containerType1View;
    public View containerType2View;
    public View containerType3View;
    public View containerType4View;

    @UiThread
    public FeedbackTypeDialog_ViewBinding(final FeedbackTypeDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.container_type_1, "field 'mContainerType1' and method 'onViewClick'");
        target.mContainerType1 = view;
        containerType1View = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread, so a rapid double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Text and image views are looked up with a type check and throw if the view at that id is
        // not a TextView or an ImageView respectively.
        target.mTextType1 = Utils.findRequiredViewAsType(source, R.id.text_type_1, "field 'mTextType1'", TextView.class);
        target.mImgType1 = Utils.findRequiredViewAsType(source, R.id.img_type_1, "field 'mImgType1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.container_type_2, "field 'mContainerType2' and method 'onViewClick'");
        target.mContainerType2 = view;
        containerType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTextType2 = Utils.findRequiredViewAsType(source, R.id.text_type_2, "field 'mTextType2'", TextView.class);
        target.mImgType2 = Utils.findRequiredViewAsType(source, R.id.img_type_2, "field 'mImgType2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.container_type_3, "field 'mContainerType3' and method 'onViewClick'");
        target.mContainerType3 = view;
        containerType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTextType3 = Utils.findRequiredViewAsType(source, R.id.text_type_3, "field 'mTextType3'", TextView.class);
        target.mImgType3 = Utils.findRequiredViewAsType(source, R.id.img_type_3, "field 'mImgType3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.container_type_4, "field 'mContainerType4' and method 'onViewClick'");
        target.mContainerType4 = view;
        containerType4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTextType4 = Utils.findRequiredViewAsType(source, R.id.text_type_4, "field 'mTextType4'", TextView.class);
        target.mImgType4 = Utils.findRequiredViewAsType(source, R.id.img_type_4, "field 'mImgType4'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Throws on a second call. Otherwise it clears target first, then the dialog's view
        // fields, then detaches the container listeners, since those anonymous listeners keep a
        // reference to the dialog.
        FeedbackTypeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextType1 = null;
        target.mImgType1 = null;
        target.mTextType2 = null;
        target.mImgType2 = null;
        target.mTextType3 = null;
        target.mImgType3 = null;
        target.mTextType4 = null;
        target.mImgType4 = null;
        target.mContainerType1 = null;
        target.mContainerType2 = null;
        target.mContainerType3 = null;
        target.mContainerType4 = null;

        containerType1View.setOnClickListener(null);
        containerType1View = null;
        containerType2View.setOnClickListener(null);
        containerType2View = null;
        containerType3View.setOnClickListener(null);
        containerType3View = null;
        containerType4View.setOnClickListener(null);
        containerType4View = null;
    }
}
