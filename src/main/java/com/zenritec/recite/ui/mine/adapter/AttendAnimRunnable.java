/*
 * Runs after the delay posted by LearnCalendarAdapter's today cell and starts the check-in
 * animation. It adds a pill-shaped overlay with the id id_attend_anim, which the adapter hides on
 * later binds. The overlay goes into today's own cell or, when the adapter recorded the previous
 * day's cell in animRootView, into that cell at twice the cell width so it spans both. In the
 * single-cell case AttendAnimEndListener handles the end; in the two-cell case the adapter's
 * listener is handed to the overlay directly.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.learn.model.LearnDay;
import timesync.WeekdayUtils;
import widget.PositionManager;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class AttendAnimRunnable implements Runnable {

    public final LearnCalendarAdapter adapter;
    public final ViewGroup rootView;
    public final LearnDay preview;
    public final LottieAnimationView lottieAttend;
    public final LearnDay dayInfo;
    public final ImageView attendIcon;

    public AttendAnimRunnable(final LearnCalendarAdapter adapter, final ViewGroup rootView, final LearnDay preview, final LottieAnimationView lottieAttend, final LearnDay dayInfo, final ImageView attendIcon) {
        this.adapter = adapter;
        this.rootView = rootView;
        this.preview = preview;
        this.lottieAttend = lottieAttend;
        this.dayInfo = dayInfo;
        this.attendIcon = attendIcon;
    }

    @Override
    public void run() {
        // The cell may have left the window during the delay, so the animation is skipped then.
        if (!rootView.isAttachedToWindow()) {
            return;
        }
        boolean previewAttend = false;
        if (preview != null) {
            LearnDay prev2 = preview.getPreview();
            // previewAttend is only set in the two-cell case: true when the previous day has
            // relative day type 1, or the day before it is missing or not at status 2.
            if (adapter.animRootView != null
                    && (WeekdayUtils.getRelativeDayType(preview.getCalendarDay()) == 1
                    || prev2 == null || prev2.getAttendStatus() != 2)) {
                previewAttend = true;
            }
        }
        //添加子布局(模拟出一个动画)
        PositionManager animRootView = new PositionManager(rootView.getContext());
        animRootView.setId(R.id.id_attend_anim);
        int pillHeight = adapter.layoutType == 1
                ? ScreenUtils2.dp2px(22.0F) : rootView.getContext().getResources().getDimensionPixelSize(R.dimen.learn_calendar_attend_pill_height);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(adapter.animRootView == null ? rootView.getWidth() : rootView.getWidth() * 2, pillHeight);
        // Constraint target 0 is the parent, so the overlay is centred vertically; in the two-cell
        // case it is also pinned to the previous cell's left edge before stretching across both
        // cells.
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        animRootView.setLayoutParams(layoutParams);
        if (adapter.animRootView != null) {
            layoutParams.leftToLeft = 0;
            adapter.animRootView.addView(animRootView, 1);
        } else {
            rootView.addView(animRootView, 1);
        }
        if (adapter.animRootView == null) {
            animRootView.playAttend(lottieAttend, new AttendAnimEndListener(this));
        } else {
            animRootView.playAttendWithMode(lottieAttend, previewAttend, rootView.getWidth(), adapter.animatorListener);
        }
    }
}
