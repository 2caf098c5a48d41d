/*
 * Connects FloatView's fields to the views in its inflated layout. Clicks on the meaning, static
 * mnemonic, associated and word-list icons are routed to onViewClicked, which switches on the view
 * id. The constructor performs the lookups and attaches the listeners; unbind reverses every step
 * and may be called only once.
 */
package com.zenritec.recite.widget.dialog.floatdialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyLottieAnimationView;
import com.zenritec.recite.widget.RedPointView;

public class FloatView_ViewBinding implements Unbinder {
    public FloatView target;
    /**
     * Each of these four fields keeps a clickable view so that unbind can remove its listener
     * after the target's fields are cleared.
     */
    public View view2131297158;
    public View view2131297161;
    public View view2131297110;
    public View view2131297191;
    @UiThread
    public FloatView_ViewBinding(final FloatView target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, naming the field and
        // method given in this description. Every id here must therefore exist in the layout.
        View enableView = Utils.findRequiredView(source, R.id.iv_meaning, "field 'mIvMeaning' and method 'onViewClicked'");
        target.mIvMeaning = Utils.castView(enableView, R.id.iv_meaning, "field 'mIvMeaning'", ImageView.class);
        view2131297158 = enableView;
        // DebouncingOnClickListener ignores a click that arrives while a previous click is still
        // pending. It then passes the view on, so onViewClicked can switch on its id.
        enableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The animated mnemonic view gets no click handler. Only its static replacement responds
        // to taps.
        target.mIvMnemonic = Utils.findRequiredViewAsType(source, R.id.iv_mnemonic, "field 'mIvMnemonic'", SimpleDraweeView.class);
        enableView = Utils.findRequiredView(source, R.id.iv_mnemonic_static, "field 'mIvMnemonicStatic' and method 'onViewClicked'");
        target.mIvMnemonicStatic = Utils.castView(enableView, R.id.iv_mnemonic_static, "field 'mIvMnemonicStatic'", ImageView.class);
        view2131297161 = enableView;
        enableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        enableView = Utils.findRequiredView(source, R.id.iv_associate, "field 'mIvAssociate' and method 'onViewClicked'");
        target.mIvAssociate = Utils.castView(enableView, R.id.iv_associate, "field 'mIvAssociate'", ImageView.class);
        view2131297110 = enableView;
        enableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        enableView = Utils.findRequiredView(source, R.id.iv_word_list, "field 'mIvWordList' and method 'onViewClicked'");
        target.mIvWordList = Utils.castView(enableView, R.id.iv_word_list, "field 'mIvWordList'", ImageView.class);
        view2131297191 = enableView;
        enableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Lottie view and the red point are bound as fields only, with no click handling.
        target.mLottie = Utils.findRequiredViewAsType(source, R.id.lottie_temp, "field 'mLottie'", MyLottieAnimationView.class);
        target.mRedPointView = Utils.findRequiredViewAsType(source, R.id.red_point_view, "field 'mRedPointView'", RedPointView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatView target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        {
            // Clearing target first marks the binding as released before the view fields are
            // nulled.
            this.target = null;

            target.mIvMeaning = null;
            target.mIvMnemonic = null;
            target.mIvMnemonicStatic = null;
            target.mIvAssociate = null;
            target.mIvWordList = null;
            target.mLottie = null;
            target.mRedPointView = null;

            // Listeners are removed from the kept views, so clicks after unbind no longer reach
            // the FloatView.
            this.view2131297158.setOnClickListener(null);
            this.view2131297158 = null;
            this.view2131297161.setOnClickListener(null);
            this.view2131297161 = null;
            this.view2131297110.setOnClickListener(null);
            this.view2131297110 = null;
            this.view2131297191.setOnClickListener(null);
            this.view2131297191 = null;
        }
    }
}
