package widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

/**
 * Overlay of a calendar cell that plays today's check-in: a pill grows from the left edge while
 * the cell's lottie plays, and the listener is told when the lottie ends.
 */
public class PositionManager extends FrameLayout {

    public PositionManager(Context context) {
        super(context);
    }

    /**
     * One cell: the pill grows over the whole overlay.
     */
    public void playAttend(LottieAnimationView lottie, Animator.AnimatorListener listener) {
        play(lottie, 0F, listener);
    }

    /**
     * Two cells (the overlay starts at the previous day's cell): when previewAttend is set the
     * pill starts already covering that cell (cellWidth) and grows over today's.
     */
    public void playAttendWithMode(LottieAnimationView lottie, boolean previewAttend, int cellWidth, Animator.AnimatorListener listener) {
        int width = getLayoutParams() == null ? 0 : getLayoutParams().width;
        play(lottie, previewAttend && width > 0 ? (float) cellWidth / width : 0F, listener);
    }

    private void play(LottieAnimationView lottie, float startScale, Animator.AnimatorListener listener) {
        setBackgroundResource(R.drawable.green_round_bg);
        setPivotX(0F);
        setScaleX(startScale);
        animate().scaleX(1F).setDuration(lottie.getDuration()).start();
        lottie.setVisibility(View.VISIBLE);
        lottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lottie.removeAnimatorListener(this);
                lottie.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        lottie.playAnimation();
    }
}
