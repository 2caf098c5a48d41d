/*
 * Binds the word card fragment's meaning card, status layout and loading animation from its root
 * view, and nulls them again on unbind. There is just one constructor, and it takes the source
 * view explicitly. A missing view or a view of the wrong type makes construction throw.
 */
package com.zenritec.recite.ui.video.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.widget.MeaningCardContainerView;
import com.zenritec.recite.widget.StatusLayout;

public class WordCardFragment2_ViewBinding implements Unbinder {
    private WordCardFragment2 target;

    @UiThread
    public WordCardFragment2_ViewBinding(WordCardFragment2 target, View source) {
        this.target = target;

        target.meaningCardView = Utils.findRequiredViewAsType(source, R.id.meaning_card_view, "field 'meaningCardView'", MeaningCardContainerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordCardFragment2 target = this.target;
        // unbind may run only once: the target reference is dropped first, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.meaningCardView = null;
        target.statusLayout = null;
        target.loading = null;
    }
}
