/*
 * Wires a PronounceDialog to its inflated layout. The constructor finds four phonetic text views,
 * three speed text views, a back image and a pronunciation container by id, and stores the text
 * views and the container in the dialog's fields. Clicks on every one of them except the container
 * go to the dialog's single onClick(View) handler. The binding keeps its own references to the
 * clickable views so that unbind() can detach their listeners later. unbind() must run once, after
 * the dialog is finished with its views; a second call throws.
 */
package com.zenritec.recite.ui.mine.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PronounceDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. It becomes null after unbind(), and that null is how a repeated
     * unbind() is detected.
     */
    public PronounceDialog target;
    /**
     * These clickable views are held only so unbind() can remove their listeners. Apart from
     * imgBackView, each one is the same object assigned to a field of the dialog.
     */
    public View phonetic1View;
    public View phonetic2View;
    public View phonetic3View;
    public View phonetic4View;
    public View speed08View;
    public View speed10View;
    public View speed12View;
    public View imgBackView;

    @UiThread
    public PronounceDialog_ViewBinding(final PronounceDialog pronounceDialog, View view) {
        this.target = pronounceDialog;
        // findRequiredView fails with an exception that includes this description if the layout
        // lacks the id. A layout change that drops a view therefore breaks at bind time, not later
        // as a null field.
        View phonetic1 = Utils.findRequiredView(view, R.id.tv_phonetic_1, "field 'tvPhonetic1' and method 'onClick'");
        // castView checks that the found view really is a TextView; the description string only
        // feeds the error message.
        pronounceDialog.tvPhonetic1 = Utils.castView(phonetic1, R.id.tv_phonetic_1, "field 'tvPhonetic1'", TextView.class);
        this.phonetic1View = phonetic1;
        // The debounced listener drops a rapid second tap. All seven text views and the back image
        // forward to the same onClick, so the dialog must branch on v.getId().
        phonetic1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
        View phonetic2 = Utils.findRequiredView(view, R.id.tv_phonetic_2, "field 'tvPhonetic2' and method 'onClick'");
        pronounceDialog.tvPhonetic2 = Utils.castView(phonetic2, R.id.tv_phonetic_2, "field 'tvPhonetic2'", TextView.class);
        this.phonetic2View = phonetic2;
        phonetic2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
        View phonetic3 = Utils.findRequiredView(view, R.id.tv_phonetic_3, "field 'tvPhonetic3' and method 'onClick'");
        pronounceDialog.tvPhonetic3 = Utils.castView(phonetic3, R.id.tv_phonetic_3, "field 'tvPhonetic3'", TextView.class);
        this.phonetic3View = phonetic3;
        phonetic3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
        View phonetic4 = Utils.findRequiredView(view, R.id.tv_phonetic_4, "field 'tvPhonetic4' and method 'onClick'");
        pronounceDialog.tvPhonetic4 = Utils.castView(phonetic4, R.id.tv_phonetic_4, "field 'tvPhonetic4'", TextView.class);
        this.phonetic4View = phonetic4;
        phonetic4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
        View speed08 = Utils.findRequiredView(view, R.id.tv_speed_0_8, "field 'tvSpeed08' and method 'onClick'");
        pronounceDialog.tvSpeed08 = Utils.castView(speed08, R.id.tv_speed_0_8, "field 'tvSpeed08'", TextView.class);
        this.speed08View = speed08;
        speed08.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
        View speed10 = Utils.findRequiredView(view, R.id.tv_speed_1_0, "field 'tvSpeed10' and method 'onClick'");
        pronounceDialog.tvSpeed10 = Utils.castView(speed10, R.id.tv_speed_1_0, "field 'tvSpeed10'", TextView.class);
        this.speed10View = speed10;
        speed10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
        View speed12 = Utils.findRequiredView(view, R.id.tv_speed_1_2, "field 'tvSpeed12' and method 'onClick'");
        pronounceDialog.tvSpeed12 = Utils.castView(speed12, R.id.tv_speed_1_2, "field 'tvSpeed12'", TextView.class);
        this.speed12View = speed12;
        speed12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
        // The container is bound as a field only and gets no click listener, so unbind() has no
        // listener to clear for it.
        pronounceDialog.pronunciationContainer = Utils.findRequiredViewAsType(view, R.id.pronunciation_container, "field 'pronunciationContainer'", LinearLayout.class);
        (this.imgBackView = Utils.findRequiredView(view, R.id.img_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pronounceDialog.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes any later call fall through
        // to the exception.
        PronounceDialog pronounceDialog = this.target;
        if (pronounceDialog != null) {
            this.target = null;
            // Clearing the dialog's fields drops its references to the view hierarchy once the
            // bindings are released.
            pronounceDialog.tvPhonetic1 = null;
            pronounceDialog.tvPhonetic2 = null;
            pronounceDialog.tvPhonetic3 = null;
            pronounceDialog.tvPhonetic4 = null;
            pronounceDialog.tvSpeed08 = null;
            pronounceDialog.tvSpeed10 = null;
            pronounceDialog.tvSpeed12 = null;
            pronounceDialog.pronunciationContainer = null;
            // Listeners are detached before the references are dropped. Each listener captures the
            // dialog, so leaving them would keep the dialog reachable from its views.
            this.phonetic1View.setOnClickListener(null);
            this.phonetic1View = null;
            this.phonetic2View.setOnClickListener(null);
            this.phonetic2View = null;
            this.phonetic3View.setOnClickListener(null);
            this.phonetic3View = null;
            this.phonetic4View.setOnClickListener(null);
            this.phonetic4View = null;
            this.speed08View.setOnClickListener(null);
            this.speed08View = null;
            this.speed10View.setOnClickListener(null);
            this.speed10View = null;
            this.speed12View.setOnClickListener(null);
            this.speed12View = null;
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind() was called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
