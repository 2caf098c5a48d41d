/*
 * Wires a ReviewSettingsActivity to its layout. The constructor looks up five views and stores
 * them in the activity's fields, then finds eight clickable containers and sends each one's clicks
 * to the activity's single onViewClicked(View), which must tell them apart by the view it
 * receives. The eight containers are also kept in this object's own fields so that unbind can
 * detach their listeners later. unbind is the only teardown and may run only once; after it the
 * activity's view fields are null, so it belongs after the activity has stopped touching those
 * views.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.CustomTitleBar;

public final class ReviewSettingsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null marks a binding that is already cleared, which unbind uses to
     * refuse a second call.
     */
    private ReviewSettingsActivity target;
    /**
     * Click targets are held only so that unbind can remove their listeners; the activity gets no
     * reference to them.
     */
    private View viewClChange;
    private View viewKnowRandomReview;
    private View viewWriter;
    private View viewAllRandomReview;
    private View viewListenRandomReview;
    private View viewListenWords;
    private View viewSpeechRandomReview;
    private View viewSpeechWords;

    @UiThread
    public ReviewSettingsActivity_ViewBinding(ReviewSettingsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewSettingsActivity_ViewBinding(final ReviewSettingsActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the given field if the id is
        // absent or the view is not of the stated class, so a layout missing any of these ids
        // fails at binding time rather than later with a null.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CustomTitleBar.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The description string only names the handler for the error message; a plain View is
        // enough because only its click listener is set.
        View clChange = Utils.findRequiredView(source, R.id.cl_change, "method 'onViewClicked'");
        this.viewClChange = clChange;
        // ButterKnife's debouncing listener ignores a second click that arrives in quick
        // succession, so a double tap reaches onViewClicked once.
        clChange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight containers forward to this same method with the clicked view, so
                // adding a container here also requires a branch for its id in onViewClicked.
                target.onViewClicked(v);
            }
        });
        View knowRandomReviewContainer = Utils.findRequiredView(source, R.id.know_random_review_container, "method 'onViewClicked'");
        this.viewKnowRandomReview = knowRandomReviewContainer;
        knowRandomReviewContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View listenRandomReviewContainer = Utils.findRequiredView(source, R.id.listen_random_review_container, "method 'onViewClicked'");
        this.viewListenRandomReview = listenRandomReviewContainer;
        listenRandomReviewContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View speechRandomReviewContainer = Utils.findRequiredView(source, R.id.speech_random_review_container, "method 'onViewClicked'");
        this.viewSpeechRandomReview = speechRandomReviewContainer;
        speechRandomReviewContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View allRandomReviewContainer = Utils.findRequiredView(source, R.id.all_random_review_container, "method 'onViewClicked'");
        this.viewAllRandomReview = allRandomReviewContainer;
        allRandomReviewContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View listenWordsContainer = Utils.findRequiredView(source, R.id.listen_words_container, "method 'onViewClicked'");
        this.viewListenWords = listenWordsContainer;
        listenWordsContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View speechWordsContainer = Utils.findRequiredView(source, R.id.speech_words_container, "method 'onViewClicked'");
        this.viewSpeechWords = speechWordsContainer;
        speechWordsContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View writerContainer = Utils.findRequiredView(source, R.id.writer_container, "method 'onViewClicked'");
        this.viewWriter = writerContainer;
        writerContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before clearing makes a second unbind throw
        // instead of clearing the fields again.
        ReviewSettingsActivity target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;
        target.mTitleBar = null;
        target.imgCover = null;
        target.tvTitle = null;
        target.tvScope = null;
        target.mTvTime = null;
        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture the activity, are no longer held by the views.
        this.viewClChange.setOnClickListener(null);
        this.viewClChange = null;
        this.viewKnowRandomReview.setOnClickListener(null);
        this.viewKnowRandomReview = null;
        this.viewListenRandomReview.setOnClickListener(null);
        this.viewListenRandomReview = null;
        this.viewSpeechRandomReview.setOnClickListener(null);
        this.viewSpeechRandomReview = null;
        this.viewAllRandomReview.setOnClickListener(null);
        this.viewAllRandomReview = null;
        this.viewListenWords.setOnClickListener(null);
        this.viewListenWords = null;
        this.viewSpeechWords.setOnClickListener(null);
        this.viewSpeechWords = null;
        this.viewWriter.setOnClickListener(null);
        this.viewWriter = null;
    }
}
