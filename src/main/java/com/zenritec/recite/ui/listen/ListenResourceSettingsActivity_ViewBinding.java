/*
 * Connects a ListenResourceSettingsActivity to the views of its layout. The constructor looks up
 * each view by id under source, casts it and stores it in a field of the activity. It gives
 * thirteen of those views a debouncing click listener, and every listener forwards to the
 * activity's single onViewClicked(View). The clickable views are also kept in this object's own
 * fields so that unbind() can later detach their listeners without looking them up again. unbind()
 * may run only once, and it clears both the activity's fields and this object's fields.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.TitleBar;

public class ListenResourceSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. unbind() sets it to null, and unbind() also uses that
     * null as its marker that the bindings are already released.
     */
    private ListenResourceSettingsActivity target;

    /**
     * The views that received a click listener are stored here so that unbind() can remove each
     * listener directly.
     */
    private View iconView;
    private View learnView;
    private View allWordsView;
    private View masteredWordView;
    private View reviewingView;
    private View notLearnedView;
    private View timeUndefinedView;
    private View timeTodayView;
    private View timeWeekView;
    private View timeCustomView;
    private View llTimeSelectView;
    private View timeStartView;
    private View timeEndView;

    /**
     * Touches views, so it runs on the main thread. Every lookup is required: if an id is absent
     * from source or its view has another type, the Butter Knife helpers throw
     * IllegalStateException with the quoted description in the message. A layout change therefore
     * fails here, not later as a null field.
     */
    @UiThread
    public ListenResourceSettingsActivity_ViewBinding(ListenResourceSettingsActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // Scratch variable reused for each clickable view. It holds the uncast View so the
        // listener is set on the same object that is cast into the typed field.
        View view;
        // Looked up as a plain View, kept for unbind(), then cast into mIcon. One lookup thus
        // serves both the field and the click handler.
        iconView = view = Utils.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onViewClicked'");
        target.mIcon = Utils.castView(view, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
        // DebouncingOnClickListener ignores repeat clicks that come before it re-enables itself,
        // so a quick double tap reaches onViewClicked once. Every source shares that one handler,
        // and the activity only has the view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
        learnView = view = Utils.findRequiredView(source, R.id.learn, "field 'mLearn' and method 'onViewClicked'");
        target.mLearn = Utils.castView(view, R.id.learn, "field 'mLearn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // mRoot and mTvReviewContent are bound for display only and get no listener.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.mTvReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'mTvReviewContent'", TextView.class);

        // The four status choices, all, mastered, reviewing and not learned, are
        // LearnStatusTextView instances and all route to the same handler.
        allWordsView = view = Utils.findRequiredView(source, R.id.all_words, "field 'mAllWords' and method 'onViewClicked'");
        target.mAllWords = Utils.castView(view, R.id.all_words, "field 'mAllWords'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        masteredWordView = view = Utils.findRequiredView(source, R.id.mastered_word, "field 'mMasteredWord' and method 'onViewClicked'");
        target.mMasteredWord = Utils.castView(view, R.id.mastered_word, "field 'mMasteredWord'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        reviewingView = view = Utils.findRequiredView(source, R.id.reviewing, "field 'mReviewing' and method 'onViewClicked'");
        target.mReviewing = Utils.castView(view, R.id.reviewing, "field 'mReviewing'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        notLearnedView = view = Utils.findRequiredView(source, R.id.not_learned, "field 'mNotLearned' and method 'onViewClicked'");
        target.mNotLearned = Utils.castView(view, R.id.not_learned, "field 'mNotLearned'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // mTvTimeSelect is a plain label with no listener. The four time-range options that follow
        // are clickable.
        target.mTvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
        timeUndefinedView = view = Utils.findRequiredView(source, R.id.time_undefined, "field 'mTimeUndefined' and method 'onViewClicked'");
        target.mTimeUndefined = Utils.castView(view, R.id.time_undefined, "field 'mTimeUndefined'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        timeTodayView = view = Utils.findRequiredView(source, R.id.time_today, "field 'mTimeToday' and method 'onViewClicked'");
        target.mTimeToday = Utils.castView(view, R.id.time_today, "field 'mTimeToday'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        timeWeekView = view = Utils.findRequiredView(source, R.id.time_week, "field 'mTimeWeek' and method 'onViewClicked'");
        target.mTimeWeek = Utils.castView(view, R.id.time_week, "field 'mTimeWeek'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        timeCustomView = view = Utils.findRequiredView(source, R.id.time_custom, "field 'mTimeCustom' and method 'onViewClicked'");
        target.mTimeCustom = Utils.castView(view, R.id.time_custom, "field 'mTimeCustom'", LearnStatusTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        // The LinearLayout container is clickable too, so taps on it reach onViewClicked carrying
        // the ll_time_select id.
        llTimeSelectView = view = Utils.findRequiredView(source, R.id.ll_time_select, "field 'mLlTimeSelect' and method 'onViewClicked'");
        target.mLlTimeSelect = Utils.castView(view, R.id.ll_time_select, "field 'mLlTimeSelect'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        timeStartView = view = Utils.findRequiredView(source, R.id.time_start, "field 'mTimeStart' and method 'onViewClicked'");
        target.mTimeStart = Utils.castView(view, R.id.time_start, "field 'mTimeStart'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // No type is given, so mDivider stays an untyped View with no cast check.
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");

        timeEndView = view = Utils.findRequiredView(source, R.id.time_end, "field 'mTimeEnd' and method 'onViewClicked'");
        target.mTimeEnd = Utils.castView(view, R.id.time_end, "field 'mTimeEnd'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Final lookup. mRlTimeSelect has no listener, so unbind() only nulls its field.
        target.mRlTimeSelect = Utils.findRequiredViewAsType(source, R.id.rl_time_select, "field 'mRlTimeSelect'", RelativeLayout.class);
    }

    /**
     * Releases the bindings. A second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ListenResourceSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call is caught by the check above.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be freed even while the activity
        // object is still referenced.
        target.mTitleBar = null;
        target.mIcon = null;
        target.mName = null;
        target.mCount = null;
        target.mLearn = null;
        target.mRoot = null;
        target.mTvReviewContent = null;
        target.mAllWords = null;
        target.mMasteredWord = null;
        target.mReviewing = null;
        target.mNotLearned = null;
        target.mTvTimeSelect = null;
        target.mTimeUndefined = null;
        target.mTimeToday = null;
        target.mTimeWeek = null;
        target.mTimeCustom = null;
        target.mLlTimeSelect = null;
        target.mTimeStart = null;
        target.mDivider = null;
        target.mTimeEnd = null;
        target.mRlTimeSelect = null;

        // Removing each listener breaks the link from the view back to target through the
        // anonymous listener. The stored view reference is then dropped.
        iconView.setOnClickListener(null);
        iconView = null;
        learnView.setOnClickListener(null);
        learnView = null;
        allWordsView.setOnClickListener(null);
        allWordsView = null;
        masteredWordView.setOnClickListener(null);
        masteredWordView = null;
        reviewingView.setOnClickListener(null);
        reviewingView = null;
        notLearnedView.setOnClickListener(null);
        notLearnedView = null;
        timeUndefinedView.setOnClickListener(null);
        timeUndefinedView = null;
        timeTodayView.setOnClickListener(null);
        timeTodayView = null;
        timeWeekView.setOnClickListener(null);
        timeWeekView = null;
        timeCustomView.setOnClickListener(null);
        timeCustomView = null;
        llTimeSelectView.setOnClickListener(null);
        llTimeSelectView = null;
        timeStartView.setOnClickListener(null);
        timeStartView = null;
        timeEndView.setOnClickListener(null);
        timeEndView = null;
    }
}
