/*
 * Binds the child views of an ImageMnemonicItemView into the target's fields and sends clicks on
 * the like image and the speech image to the target's onViewClicked. The two-argument constructor
 * looks up every view by id under a root view and fills the fields, and unbind() nulls them and
 * detaches both listeners. unbind() may run only once per binding.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public class ImageMnemonicItemView_ViewBinding implements Unbinder {
    private ImageMnemonicItemView target;
    /**
     * Raw references to the two clickable views, kept so unbind() can detach their listeners after
     * the target's fields have been nulled.
     */
    private View imgLikeView;
    private View imgTtsView;

    @UiThread
    public ImageMnemonicItemView_ViewBinding(ImageMnemonicItemView view) {
        // The item view is its own root, so every id is searched for among its own descendants.
        this(view, view);
    }

    @UiThread
    public ImageMnemonicItemView_ViewBinding(ImageMnemonicItemView target, View view) {
        this.target = target;
        // A required lookup throws when the id is absent under the root, so a layout missing any
        // of these views fails here instead of leaving a null field.
        target.tvLikeCount = Utils.findRequiredViewAsType(view, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        View likeView = Utils.findRequiredView(view, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
        target.imgLike = Utils.castView(likeView, R.id.img_like, "field 'imgLike'", ImageView.class);
        imgLikeView = likeView;
        // Both images share onViewClicked, so the handler has to tell them apart by the clicked
        // view's id; the debouncing listener drops repeat clicks that arrive before the previous
        // one is handled.
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.simpleDraweeView = Utils.findRequiredViewAsType(view, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.titleContainer = Utils.findRequiredViewAsType(view, R.id.title_container, "field 'titleContainer'", ConstraintLayout.class);
        target.exampleContainer = Utils.findRequiredViewAsType(view, R.id.example_container, "field 'exampleContainer'", LinearLayout.class);
        target.txtEnExample = Utils.findRequiredViewAsType(view, R.id.txt_en_example, "field 'txtEnExample'", TextView.class);
        target.txtCnExample = Utils.findRequiredViewAsType(view, R.id.txt_cn_example, "field 'txtCnExample'", TextView.class);
        View ttsView = Utils.findRequiredView(view, R.id.img_tts, "field 'imgTts' and method 'onViewClicked'");
        target.imgTts = Utils.castView(ttsView, R.id.img_tts, "field 'imgTts'", ImageView.class);
        imgTtsView = ttsView;
        ttsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ImageMnemonicItemView target = this.target;
        // target is nulled just below, so a second unbind() call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvLikeCount = null;
        target.imgLike = null;
        target.simpleDraweeView = null;
        target.titleContainer = null;
        target.exampleContainer = null;
        target.txtEnExample = null;
        target.txtCnExample = null;
        target.imgTts = null;
        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the item view reachable through this binding.
        imgLikeView.setOnClickListener(null);
        imgLikeView = null;
        imgTtsView.setOnClickListener(null);
        imgTtsView = null;
    }
}
