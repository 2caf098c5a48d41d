/*
 * Binds the edit-inspiration screen's views to EditInspirationActivity fields and sends their
 * clicks to its onViewClicked handler. The two-argument constructor looks up each view under a
 * root view and stores fourteen of them in activity fields. It attaches a debounced listener to
 * eight clickable views and keeps those eight in its own fields. unbind reverses this: it nulls
 * the activity fields, detaches each listener and drops its own references, and it may be called
 * only once per binding.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.ExpandableTextView;

public class EditInspirationActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is non-null from construction until unbind, which uses null to
     * mark that the bindings were already cleared.
     */
    public EditInspirationActivity target;

    /**
     * This field and the seven view fields below hold the clickable views so unbind can remove
     * their listeners; three of them (word layout, clear container, root view) are not stored on
     * the activity at all.
     */
    public View viewCancel;

    public View viewSave;

    public View viewAddMedia;

    public View viewMediaContainer;

    public View viewMediaDelete;

    public View viewWordLayout;

    public View viewClearContainer;

    public View viewRootView;

    /**
     * Each of the eight listener classes holds the activity and passes the clicked view to the
     * same onViewClicked method, so the activity must tell the sources apart from the view it
     * receives; the debouncing base class filters rapid repeat clicks before doClick runs.
     */
    public class SaveClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public SaveClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    public class AddMediaClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public AddMediaClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    public class MediaContainerClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public MediaContainerClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    public class MediaDeleteClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public MediaDeleteClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    public class WordLayoutClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public WordLayoutClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    public class ClearContainerClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public ClearContainerClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    public class RootViewClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public RootViewClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    /**
     * Uses the window's decor view as the lookup root, so every id must be present somewhere in
     * the activity's window, and that window must already exist.
     */
    @UiThread
    public EditInspirationActivity_ViewBinding(EditInspirationActivity editInspirationActivity) {
        this(editInspirationActivity, editInspirationActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so the activity's fields can still be
        // cleared after the binding marks itself unbound.
        EditInspirationActivity editInspirationActivity = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (editInspirationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        editInspirationActivity.cancelTv = null;
        editInspirationActivity.saveTv = null;
        editInspirationActivity.wordTv = null;
        editInspirationActivity.ivSound = null;
        editInspirationActivity.editText = null;
        editInspirationActivity.numTv = null;
        editInspirationActivity.expandableTextView = null;
        editInspirationActivity.operateView = null;
        editInspirationActivity.addMedia = null;
        editInspirationActivity.mediaContainer = null;
        editInspirationActivity.draweeView = null;
        editInspirationActivity.mediaDelete = null;
        editInspirationActivity.videoPlayIcon = null;
        editInspirationActivity.mScrollView = null;
        // Removing each listener breaks the link from the view back to the activity through the
        // listener object; nulling the field afterwards leaves this binding holding no views.
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewAddMedia.setOnClickListener(null);
        this.viewAddMedia = null;
        this.viewMediaContainer.setOnClickListener(null);
        this.viewMediaContainer = null;
        this.viewMediaDelete.setOnClickListener(null);
        this.viewMediaDelete = null;
        this.viewWordLayout.setOnClickListener(null);
        this.viewWordLayout = null;
        this.viewClearContainer.setOnClickListener(null);
        this.viewClearContainer = null;
        this.viewRootView.setOnClickListener(null);
        this.viewRootView = null;
    }

    @UiThread
    public EditInspirationActivity_ViewBinding(EditInspirationActivity editInspirationActivity, View view) {
        this.target = editInspirationActivity;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method that needed the view, so the message points at this binding; the cancel
        // view is needed both as a field and as a click source.
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'cancelTv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it and fails
        // otherwise, so a layout change to another widget type surfaces here at bind time.
        editInspirationActivity.cancelTv = Utils.castView(cancelView, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
        // Stored as a plain View so unbind can clear its listener without caring about the
        // concrete type.
        this.viewCancel = cancelView;
        cancelView.setOnClickListener(new CancelClickListener(editInspirationActivity));
        View saveView = Utils.findRequiredView(view, R.id.tv_save, "field 'saveTv' and method 'onViewClicked'");
        editInspirationActivity.saveTv = Utils.castView(saveView, R.id.tv_save, "field 'saveTv'", TextView.class);
        this.viewSave = saveView;
        saveView.setOnClickListener(new SaveClickListener(editInspirationActivity));
        // Views bound only as fields use the combined find-and-cast call and get no listener or
        // binding field, so unbind only nulls them on the activity.
        editInspirationActivity.wordTv = Utils.findRequiredViewAsType(view, R.id.tv_word, "field 'wordTv'", TextView.class);
        editInspirationActivity.ivSound = Utils.findRequiredViewAsType(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
        editInspirationActivity.editText = Utils.findRequiredViewAsType(view, R.id.edit_inspiration, "field 'editText'", AppCompatEditText.class);
        editInspirationActivity.numTv = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'numTv'", TextView.class);
        editInspirationActivity.expandableTextView = Utils.findRequiredViewAsType(view, R.id.txt_meaning_cn, "field 'expandableTextView'", ExpandableTextView.class);
        editInspirationActivity.operateView = Utils.findRequiredViewAsType(view, R.id.ll_operate, "field 'operateView'", LinearLayout.class);
        View addMediaView = Utils.findRequiredView(view, R.id.fl_add_media, "field 'addMedia' and method 'onViewClicked'");
        editInspirationActivity.addMedia = Utils.castView(addMediaView, R.id.fl_add_media, "field 'addMedia'", FrameLayout.class);
        this.viewAddMedia = addMediaView;
        addMediaView.setOnClickListener(new AddMediaClickListener(editInspirationActivity));
        View mediaContainerView = Utils.findRequiredView(view, R.id.media_container, "field 'mediaContainer' and method 'onViewClicked'");
        editInspirationActivity.mediaContainer = Utils.castView(mediaContainerView, R.id.media_container, "field 'mediaContainer'", RelativeLayout.class);
        this.viewMediaContainer = mediaContainerView;
        mediaContainerView.setOnClickListener(new MediaContainerClickListener(editInspirationActivity));
        editInspirationActivity.draweeView = Utils.findRequiredViewAsType(view, R.id.drawee_view, "field 'draweeView'", SimpleDraweeView.class);
        View mediaDeleteView = Utils.findRequiredView(view, R.id.img_media_delete, "field 'mediaDelete' and method 'onViewClicked'");
        editInspirationActivity.mediaDelete = Utils.castView(mediaDeleteView, R.id.img_media_delete, "field 'mediaDelete'", ImageView.class);
        this.viewMediaDelete = mediaDeleteView;
        mediaDeleteView.setOnClickListener(new MediaDeleteClickListener(editInspirationActivity));
        editInspirationActivity.videoPlayIcon = Utils.findRequiredViewAsType(view, R.id.video_play_icon, "field 'videoPlayIcon'", ImageView.class);
        editInspirationActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        // The last three views are click sources only: they are looked up and given listeners but
        // never assigned to an activity field.
        View wordLayoutView = Utils.findRequiredView(view, R.id.word_layout, "method 'onViewClicked'");
        this.viewWordLayout = wordLayoutView;
        wordLayoutView.setOnClickListener(new WordLayoutClickListener(editInspirationActivity));
        View clearContainerView = Utils.findRequiredView(view, R.id.clear_container, "method 'onViewClicked'");
        this.viewClearContainer = clearContainerView;
        clearContainerView.setOnClickListener(new ClearContainerClickListener(editInspirationActivity));
        View rootView = Utils.findRequiredView(view, R.id.ll_root_view, "method 'onViewClicked'");
        this.viewRootView = rootView;
        rootView.setOnClickListener(new RootViewClickListener(editInspirationActivity));
    }

    /**
     * Declared after the constructor but used by it first, for the cancel view; like the others it
     * only forwards to onViewClicked.
     */
    public class CancelClickListener extends DebouncingOnClickListener {

        public final EditInspirationActivity target;

        public CancelClickListener(EditInspirationActivity editInspirationActivity) {
            this.target = editInspirationActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }
}
