/*
 * Renders one calendar cell per LearnDay. Empty days keep their space but are invisible, today
 * shows a fixed character instead of its day number, and an attended day shows a static attend
 * image. A caller can arm a one-off animation through setAttendAnimation before the list is bound.
 * The next bind of today's attended cell then plays the Lottie animation with a sound, and when it
 * ends it swaps back to the image, disarms the flag and fires the caller's listener once.
 */
package com.zenritec.recite.share.widget;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;

import app.learn.model.LearnDay;

public class ShareCalendarAdapter extends BaseQuickAdapter<LearnDay, BaseViewHolder> {

    /**
     * Armed by setAttendAnimation and reset to false when today's animation ends, so later rebinds
     * of the same cell show the static image instead of replaying.
     */
    public boolean showAttendLottie = false;
    public Animator.AnimatorListener attendAnimatorListener;

    public ShareCalendarAdapter() {
        super(R.layout.layout_share_calendar_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, LearnDay dayLearnInfo) {
        TextView tvDate = baseViewHolder.getView(R.id.tv_date);
        ImageView ivAttend = baseViewHolder.getView(R.id.iv_attend);
        LottieAnimationView lottieAttend = baseViewHolder.getView(R.id.lottie_attend);
        View rootView = baseViewHolder.getView(R.id.root_view);
        if (!dayLearnInfo.isEmpty()) {
            rootView.setVisibility(View.VISIBLE);
            // A day state of 2 marks today; an attend status of 2 below marks an attended day.
            if (dayLearnInfo.getDayState() == 2) {//今天
                tvDate.setText("今");
            } else {
                tvDate.setText(String.valueOf(dayLearnInfo.getDate()));
            }
            tvDate.setTextColor(tvDate.getContext().getResources().getColor(R.color.white_ffffff));
            // Any attend status other than 2 hides the image with INVISIBLE, so it still keeps its
            // space in the cell.
            if (dayLearnInfo.getAttendStatus() == 2) {
                if (dayLearnInfo.getDayState() == 2) {
                    //开启打卡动画时 才显示今天打卡的动画 其他情况还是显示图片
                    if (showAttendLottie) {
                        lottieAttend.setVisibility(View.VISIBLE);
                        ivAttend.setVisibility(View.INVISIBLE);
                        lottieAttend.playAnimation();
                        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.attend_finish);
                        // Listeners are cleared first because view holders are reused. Without
                        // this, each rebind would stack another listener and the end handling
                        // would run several times.
                        lottieAttend.removeAllAnimatorListeners();
                        lottieAttend.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                lottieAttend.setVisibility(View.GONE);
                                ivAttend.setVisibility(View.VISIBLE);
                                showAttendLottie = false;
                                //动画结束处理一些其他的事件
                                if (attendAnimatorListener != null) {
                                    attendAnimatorListener.onAnimationEnd(animation);
                                }
                                // Dropping the caller's listener makes it fire at most once for
                                // each setAttendAnimation call.
                                attendAnimatorListener = null;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    } else {
                        ivAttend.setVisibility(View.VISIBLE);
                        lottieAttend.setVisibility(View.GONE);
                    }
                } else {
                    ivAttend.setVisibility(View.VISIBLE);
                    lottieAttend.setVisibility(View.GONE);
                }
            } else {
                ivAttend.setVisibility(View.INVISIBLE);
                lottieAttend.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's size in the layout, so the cells
            // after it do not shift.
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only stores the two values; convert reads them the next time the list is bound, so the
     * caller has to refresh the adapter for them to take effect.
     */
    public void setAttendAnimation(boolean showAttendLottie, Animator.AnimatorListener animatorListener) {
        this.showAttendLottie = showAttendLottie;
        this.attendAnimatorListener = animatorListener;
    }
}
