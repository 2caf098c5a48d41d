/*
 * Butter Knife-style binder for the jigsaw dialog. Its constructor looks up each view by id in the
 * source layout, checks its type, and assigns it to the dialog's matching public field. It also
 * sends taps on the close icon to the dialog's onClick through a debouncing listener. unbind
 * reverses this by nulling every field and detaching that listener. It may be called only once; a
 * second call throws.
 */
package com.zenritec.recite.ui.jigsaw.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;

public class CheckJigsawDialog_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    public CheckJigsawDialog target;

    /**
     * Holds the close icon so unbind can remove the click listener that refers back to the target.
     */
    public View closeView;

    /**
     * Must run on the UI thread, after the dialog's layout is inflated. Utils throws
     * IllegalStateException with the quoted description if an id is missing from the source.
     */
    @UiThread
    public CheckJigsawDialog_ViewBinding(final CheckJigsawDialog target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick();
            }
        });
        // Each lookup also checks the view's class and throws if the layout holds a different type
        // than the field expects.
        target.imgJigsaw = Utils.findRequiredViewAsType(source, R.id.img_jigsaw, "field 'imgJigsaw'", SimpleJigsawView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.vShadow = Utils.findRequiredViewAsType(source, R.id.v_shadow, "field 'vShadow'", GradientView.class);
        target.tvPicNameEn = Utils.findRequiredViewAsType(source, R.id.tv_pic_name_en, "field 'tvPicNameEn'", AppCompatTextView.class);
        target.tvPicNameCn = Utils.findRequiredViewAsType(source, R.id.tv_pic_name_cn, "field 'tvPicNameCn'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        target.mImgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'mImgTag'", ImageView.class);
        target.mAnimationLayout = Utils.findRequiredViewAsType(source, R.id.animation_layout, "field 'mAnimationLayout'", FrameLayout.class);
        target.mLayoutPerfect = Utils.findRequiredViewAsType(source, R.id.layout_perfect, "field 'mLayoutPerfect'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesView = Utils.findRequiredViewAsType(source, R.id.tv_des_view, "field 'mTvDesView'", TextView.class);
        target.mTvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'mTvCollectionCount'", AppCompatTextView.class);
        target.mImgHead3 = Utils.findRequiredViewAsType(source, R.id.img_head3, "field 'mImgHead3'", SimpleDraweeView.class);
        target.mImgHead2 = Utils.findRequiredViewAsType(source, R.id.img_head2, "field 'mImgHead2'", SimpleDraweeView.class);
        target.mImgHead1 = Utils.findRequiredViewAsType(source, R.id.img_head1, "field 'mImgHead1'", SimpleDraweeView.class);
    }

    /**
     * Subclasses overriding this must call super so the target is cleared.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        CheckJigsawDialog target = this.target;
        // Guards against a second unbind. The target is cleared before the fields so that a repeat
        // call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.imgJigsaw = null;
        target.tvCount = null;
        target.tvTotal = null;
        target.vShadow = null;
        target.tvPicNameEn = null;
        target.tvPicNameCn = null;
        target.progress = null;
        target.mLayoutProgress = null;
        target.mImgTag = null;
        target.mAnimationLayout = null;
        target.mLayoutPerfect = null;
        target.mTvTitle = null;
        target.mTvDesView = null;
        target.mTvCollectionCount = null;
        target.mImgHead3 = null;
        target.mImgHead2 = null;
        target.mImgHead1 = null;

        // Detaching the listener releases the anonymous class's reference to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
