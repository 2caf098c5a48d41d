/*
 * Finds three required child views inside the dialog's root view, stores them in the dialog's
 * fields, and clears them again in unbind, which may run only once.
 */
package com.zenritec.recite.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public class PurchaseLoadingDialog_ViewBinding implements Unbinder {
    public PurchaseLoadingDialog target;

    @UiThread
    public PurchaseLoadingDialog_ViewBinding(PurchaseLoadingDialog purchaseLoadingDialog, View view) {
        this.target = purchaseLoadingDialog;
        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so layout changes fail here rather than later.
        purchaseLoadingDialog.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        purchaseLoadingDialog.btnTextView = Utils.findRequiredViewAsType(view, R.id.btn_text_view, "field 'btnTextView'", BtnTextView.class);
        purchaseLoadingDialog.imageView = Utils.findRequiredViewAsType(view, R.id.img_right, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseLoadingDialog purchaseLoadingDialog = this.target;
        if (purchaseLoadingDialog != null) {
            // Nulling target first makes any later unbind call reach the exception below.
            this.target = null;
            purchaseLoadingDialog.tvContent = null;
            purchaseLoadingDialog.btnTextView = null;
            purchaseLoadingDialog.imageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
