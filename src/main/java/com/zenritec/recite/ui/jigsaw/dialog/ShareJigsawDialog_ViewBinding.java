/*
 * Connects ShareJigsawDialog's view fields and click handlers to an inflated layout, and undoes
 * that connection on unbind. The constructor looks up each view by id and fails with a message
 * naming the field if a view is missing or has the wrong type. It keeps the three clickable views
 * so their listeners can be removed later. ivClose calls the dialog's dismiss. ivWeixin and
 * ivWeixinMoments both go to the dialog's onClick, which tells them apart by view id.
 */
package com.zenritec.recite.ui.jigsaw.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;
import com.zenritec.recite.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareJigsawDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public ShareJigsawDialog target;

    /**
     * Kept only so unbind can detach the listeners. unbind reads them without null checks, so it
     * depends on the constructor having finished.
     */
    public View closeView;
    public View weixinView;
    public View weixinMomentsView;

    @UiThread
    public ShareJigsawDialog_ViewBinding(final ShareJigsawDialog target, View source) {
        this.target = target;

        View view;
        target.imgJigsaw = Utils.findRequiredViewAsType(source, R.id.imgJigsaw, "field 'imgJigsaw'", SimpleJigsawView.class);
        target.vShadow = Utils.findRequiredViewAsType(source, R.id.vShadow, "field 'vShadow'", GradientView.class);
        // findRequiredView followed by castView keeps the raw View available for the listener and
        // for closeView. findRequiredViewAsType would return only the cast field.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap runs doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        target.tvPaintCount = Utils.findRequiredViewAsType(source, R.id.tvPaintCount, "field 'tvPaintCount'", AppCompatTextView.class);
        target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'tvDayCount'", TextView.class);
        target.tvPicNameEn = Utils.findRequiredViewAsType(source, R.id.tvPicNameEn, "field 'tvPicNameEn'", AppCompatTextView.class);
        target.tvPicNameCn = Utils.findRequiredViewAsType(source, R.id.tvPicNameCn, "field 'tvPicNameCn'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
        target.vToShare = Utils.findRequiredViewAsType(source, R.id.vToShare, "field 'vToShare'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin' and method 'onClick'");
        target.ivWeixin = Utils.castView(view, R.id.ivWeixin, "field 'ivWeixin'", ImageView.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on so ShareJigsawDialog.onClick can switch on its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWeixinMoments, "field 'ivWeixinMoments' and method 'onClick'");
        target.ivWeixinMoments = Utils.castView(view, R.id.ivWeixinMoments, "field 'ivWeixinMoments'", ImageView.class);
        weixinMomentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a second call throws IllegalStateException. The method then
        // nulls the injected fields and removes the three click listeners so the views no longer
        // reach the dialog.
        ShareJigsawDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgJigsaw = null;
        target.vShadow = null;
        target.tvPaintCount = null;
        target.tvDayCount = null;
        target.tvPicNameEn = null;
        target.tvPicNameCn = null;
        target.tvUserInfo = null;
        target.vToShare = null;

        closeView.setOnClickListener(null);
        closeView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        weixinMomentsView.setOnClickListener(null);
        weixinMomentsView = null;
    }
}
