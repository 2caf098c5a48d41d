/*
 * Binds ReviewDetailActivity's view fields to views found under a root view and routes clicks on
 * two of them to the activity's onViewClick; unbind undoes all of it. Every lookup is required, so
 * a layout lacking any of these ids makes construction fail. unbind may run once per instance; a
 * second call finds target already null and throws.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.zenritec.recite.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.detail.widget.QuestionStateTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ReviewDetailActivity_ViewBinding implements Unbinder {
    public ReviewDetailActivity target;
    /**
     * The raw view is kept beside the typed activity field so unbind can still remove its click
     * listener after that field has been nulled.
     */
    public View viewLastWordCnExplain;
    public View viewLastWord;

    @UiThread
    public ReviewDetailActivity_ViewBinding(final ReviewDetailActivity reviewDetailActivity, View view) {
        this.target = reviewDetailActivity;
        reviewDetailActivity.txtHint = Utils.findRequiredViewAsType(view, 2131298661, "field 'txtHint'", TextView.class);
        reviewDetailActivity.txtKnowState = Utils.findRequiredViewAsType(view, 2131298662, "field 'txtKnowState'", QuestionStateTextView.class);
        reviewDetailActivity.vJigsawCollect = Utils.findRequiredViewAsType(view, 2131298758, "field 'vJigsawCollect'", JigsawCollectionView.class);
        reviewDetailActivity.mVLine = Utils.findRequiredView(view, 2131298759, "field 'mVLine'");
        reviewDetailActivity.mStatusLayout = Utils.findRequiredViewAsType(view, 2131297957, "field 'mStatusLayout'", StatusLayout.class);
        reviewDetailActivity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitleBar'", TitleBar.class);
        reviewDetailActivity.mLastWordContainer = Utils.findRequiredViewAsType(view, 2131297199, "field 'mLastWordContainer'", ViewGroup.class);
        // Fetched as a plain View because one reference fills the typed field and receives the
        // listener; the description names both uses so a missing view reports both.
        View explainView = Utils.findRequiredView(view, 2131298665, "field 'mTxtLastWordCnExplain' and method 'onViewClick'");
        reviewDetailActivity.mTxtLastWordCnExplain = Utils.castView(explainView, 2131298665, "field 'mTxtLastWordCnExplain'", TextView.class);
        this.viewLastWordCnExplain = explainView;
        // The debouncing listener drops a repeat click that arrives before the main thread has
        // handled the previous one, so a rapid double tap calls onViewClick once.
        explainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                reviewDetailActivity.onViewClick(v);
            }
        });
        // Both views go to the same onViewClick, so the activity tells them apart by the clicked
        // view's id.
        View lastWordView = Utils.findRequiredView(view, 2131298664, "field 'mTxtLastWord' and method 'onViewClick'");
        reviewDetailActivity.mTxtLastWord = Utils.castView(lastWordView, 2131298664, "field 'mTxtLastWord'", TextView.class);
        this.viewLastWord = lastWordView;
        lastWordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                reviewDetailActivity.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReviewDetailActivity reviewDetailActivity = this.target;
        if (reviewDetailActivity != null) {
            // Nulling target before the fields makes any later unbind fail the null check and
            // reach the exception below.
            this.target = null;
            reviewDetailActivity.txtHint = null;
            reviewDetailActivity.txtKnowState = null;
            reviewDetailActivity.vJigsawCollect = null;
            reviewDetailActivity.mVLine = null;
            reviewDetailActivity.mStatusLayout = null;
            reviewDetailActivity.mTitleBar = null;
            reviewDetailActivity.mLastWordContainer = null;
            reviewDetailActivity.mTxtLastWordCnExplain = null;
            reviewDetailActivity.mTxtLastWord = null;
            // The listeners are removed so the views no longer hold the anonymous listeners, which
            // reference the activity.
            this.viewLastWordCnExplain.setOnClickListener(null);
            this.viewLastWordCnExplain = null;
            this.viewLastWord.setOnClickListener(null);
            this.viewLastWord = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
