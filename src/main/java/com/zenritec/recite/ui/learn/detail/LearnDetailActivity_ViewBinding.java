/*
 * Binds LearnDetailActivity's views to its fields and gives mLastWordContainer a click handler.
 * Unless the activity's isSpeaking flag is set, that handler logs a stat event chosen by the
 * current tab's tag and then shows the card for currentCache. The constructor finds each view by
 * id under the given root view and casts it. Only the container's view is also kept here, so
 * unbind can detach its listener after clearing the activity's fields. unbind throws when called a
 * second time.
 */
package com.zenritec.recite.ui.learn.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learn.detail.widget.QuestionStateTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LearnDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    public LearnDetailActivity activity;

    /**
     * Kept so unbind can remove the click listener after the activity's field for this view is
     * nulled.
     */
    public View view2131297199;

    @UiThread
    public LearnDetailActivity_ViewBinding(final LearnDetailActivity source, View view) {
        this.activity = source;

        source.mTxtKnowState = Utils.findRequiredViewAsType(view, 2131298662, "field 'mTxtKnowState'", QuestionStateTextView.class);
        source.mTxtLastWord = Utils.findRequiredViewAsType(view, 2131298664, "field 'mTxtLastWord'", TextView.class);
        // This lookup uses the generated R.id.content rather than a numeric literal.
        source.mContent = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", FrameLayout.class);
        source.mTxtNext = Utils.findRequiredViewAsType(view, 2131298685, "field 'mTxtNext'", TextView.class);
        source.mNextContainer = Utils.findRequiredViewAsType(view, 2131297500, "field 'mNextContainer'", ConstraintLayout.class);
        source.mTxtHint = Utils.findRequiredViewAsType(view, 2131298661, "field 'mTxtHint'", TextView.class);

        View view2;
        // The view is fetched untyped and then cast, because it is also stored in the field above
        // and given the listener.
        view2 = Utils.findRequiredView(view, 2131297199, "field 'mLastWordContainer' and method 'onViewClick'");
        source.mLastWordContainer = Utils.castView(view2, 2131297199, "field 'mLastWordContainer'", LinearLayout.class);
        view2131297199 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // Clicks are ignored while isSpeaking is set, and so are clicks from any other id. A
                // busy click logs no stat event and switches nothing.
                if (clickView.getId() == 2131297199 && !source.isSpeaking) {
                    // 按学习类型记录点击上一个单词的事件
                    if (TextUtils.equals(source.fragmentPager.currentTab.tag, LearnDetailActivity.knowTag)) {
                        // TextUtils.equals tolerates null, so a tab with no tag logs nothing. A
                        // tab whose tag matches neither knowTag nor consolidateTag also logs
                        // nothing, yet the switch below still runs.
                        TrackingHelper.trackEvent("start_memorize_last_word_click");
                    } else if (TextUtils.equals(source.fragmentPager.currentTab.tag, LearnDetailActivity.consolidateTag)) {
                        TrackingHelper.trackEvent("start_strengthen_last_word_click");
                    }
                    // The stat event is logged even when there is no last word, but the switch
                    // runs only when currentCache is non-null. pauseCurrentQuestion always runs
                    // before showLastWordCard.
                    if (source.currentCache != null) {
                        source.pauseCurrentQuestion();
                        source.showLastWordCard(source.currentCache);
                    }
                }
            }
        });

        // These last views get no listener. They are only assigned to the activity's fields.
        source.vJigsawCollect = Utils.findRequiredViewAsType(view, 2131298758, "field 'vJigsawCollect'", JigsawCollectionView.class);
        source.mVLine = Utils.findRequiredView(view, 2131298759, "field 'mVLine'");
        source.mTxtLastWordCnExplain = Utils.findRequiredViewAsType(view, 2131298665, "field 'mTxtLastWordCnExplain'", TextView.class);
        source.mStatusLayout = Utils.findRequiredViewAsType(view, 2131297957, "field 'mStatusLayout'", StatusLayout.class);
        source.mTitleBar = Utils.findRequiredViewAsType(view, 2131298163, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        // Reading the activity into a local first lets the null check reject a repeated call
        // before anything is changed.
        LearnDetailActivity source = this.activity;
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        source.mTxtKnowState = null;
        source.mTxtLastWord = null;
        source.mTxtHint = null;
        source.mLastWordContainer = null;
        source.vJigsawCollect = null;
        source.mVLine = null;
        source.mTxtLastWordCnExplain = null;
        source.mStatusLayout = null;
        source.mTitleBar = null;

        // Removing the listener drops the reference its DebouncingOnClickListener holds to the activity.
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
    }
}
