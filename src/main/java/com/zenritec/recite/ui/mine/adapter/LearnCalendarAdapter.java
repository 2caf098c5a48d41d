/*
 * Binds each LearnDay of the learning calendar into a cell showing the date, an attend icon and at
 * most one of three connecting strips (left, middle, right) that join runs of consecutive days at
 * attend status 2. setAttendAnimation prepares an animation pass by storing a mode and a listener.
 * During binding, the status-2 day just before a status-2 today records its cell in animRootView,
 * and today's cell posts an AttendAnimRunnable that reads both and plays the check-in animation
 * across the two cells or in its own. With recheck set, days in state 1 at status 0 or 1 show a
 * make-up marker instead.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.animation.Animator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.videobrush.ExtensionsKt;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import app.learn.model.LearnDay;
import timesync.WeekdayUtils;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class LearnCalendarAdapter extends BaseQuickAdapter<LearnDay, BaseViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CHECKED = 1;
    public static final int TYPE_TODAY = 2;
    public static final int TYPE_FUTURE = 3;
    public Calendar calendar;
    /**
     * 1 selects layout_calendar_item and its matching drawables; any other value selects the _2
     * layout and the layer drawables, and AttendAnimRunnable also reads it for the pill height.
     */
    public int layoutType;
    /**
     * Cell of the status-2 day before today, set while that day binds in an animation pass and
     * cleared by setAttendAnimation; when it is non-null, AttendAnimRunnable draws across two
     * cells.
     */
    public ViewGroup animRootView;
    public float dateTextSize;
    /**
     * Notified of the animation end once and then set to null, either by AttendAnimEndListener or
     * here when today has nothing to animate in mode 1.
     */
    public Animator.AnimatorListener animatorListener;
    /**
     * Today's cell resets this to 0 after posting the animation, so later rebinds do not start it
     * again.
     */
    public int attendAnimMode = 0;
    public boolean recheck = false;


    //布局样式
    public LearnCalendarAdapter(int layoutType) {
        super(layoutType == 1 ? R.layout.layout_calendar_item : R.layout.layout_calendar_item_2);
        this.layoutType = layoutType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LearnDay learnDay) {
        TextView dateTextView = baseViewHolder.getView(R.id.tv_date);
        ImageView attendImageView = baseViewHolder.getView(R.id.iv_attend);
        ImageView bgImageView = baseViewHolder.getView(R.id.color_bg);
        ImageView bgImageViewLeft = baseViewHolder.getView(R.id.color_bg_left);
        ImageView bgImageViewRight = baseViewHolder.getView(R.id.color_bg_right);
        ViewGroup rootView = baseViewHolder.getView(R.id.root_view);
        // The size is in pixels and only applied when positive; otherwise the layout's own size
        // stays.
        if (dateTextSize > 0) {
            dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
        }
        LottieAnimationView lottieAnimationView = baseViewHolder.getView(R.id.lottie_attend);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // A check-in overlay added earlier by AttendAnimRunnable may still sit in this recycled
        // cell; hiding it keeps it from showing on another day.
        View animRootView = baseViewHolder.findView(R.id.id_attend_anim);
        if (animRootView != null) {
            animRootView.setVisibility(View.GONE);
        }
        // All strips start hidden, so a recycled cell does not keep a strip from its previous day.
        bgImageView.setVisibility(View.GONE);
        bgImageViewLeft.setVisibility(View.GONE);
        bgImageViewRight.setVisibility(View.GONE);
        if (!learnDay.isEmpty()) {
            dateTextView.setText(String.valueOf(learnDay.getDate()));
            switch (learnDay.getDayState()) {
                case 1: {//正常
                    // In recheck mode a day at status 0 or 1 shows the make-up marker in place of
                    // its date, unless it lies before the register time; this branch returns
                    // before any strip logic.
                    if (recheck) {
                        if (learnDay.getAttendStatus() == 1 ||
                                learnDay.getAttendStatus() == 0) {
                            long reqCheckTime = 0;
                            long dayMills = 0;
                            // The register time is parsed as a long and compared with the day's
                            // millis; if parsing throws, the exception is printed and the marker
                            // is still shown.
                            try {
                                String registerTime = UserSession.getInstance().getRegisterTime();
                                dayMills = TimeUtils.parseDateToMillis(learnDay.getCalendarDay());
                                reqCheckTime = Long.parseLong(registerTime);
                                if (dayMills < reqCheckTime && !ExtensionsKt.isSameDay(dayMills, reqCheckTime)) {
                                    attendImageView.setVisibility(View.GONE);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            attendImageView.setImageResource(R.drawable.recheckin_layer_bg);
                            attendImageView.setVisibility(View.VISIBLE);
                            dateTextView.setText("补");
                            if (learnDay.isFake()) {
                                dateTextView.setTextColor(dateTextView.getContext().getResources().getColor(R.color.color_F2F3F9_alpha_50));
                            } else {
                                dateTextView.setTextColor(dateTextView.getContext().getResources().getColor(R.color.color_F2F3F9));
                            }
                            // When isCheck is true, the checked ring replaces the marker image.
                            if (learnDay.isCheck()) {
                                attendImageView.setImageResource(R.drawable.green_ring_bg_checked);
                                attendImageView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                    // 0: 左侧背景, 1: 中间背景, 2: 右侧背景, 3: 无背景
                    int bgType;
                    // Status 0 shows nothing and status 1 shows the ring; neither gets a strip.
                    if (learnDay.getAttendStatus() == 0) {
                        attendImageView.setVisibility(View.GONE);
                        bgType = TYPE_FUTURE;
                    } else if (learnDay.getAttendStatus() == 1) {
                        attendImageView.setImageResource(this.layoutType == 1 ? R.drawable.green_ring_bg : R.drawable.green_ring_layer_bg);
                        attendImageView.setVisibility(View.VISIBLE);
                        bgType = TYPE_FUTURE;
                    } else {
                        // For status 2, previewAttend and nextAttend are true when that neighbour
                        // is missing or not at status 2, that is when the run of status-2 days
                        // ends on that side.
                        LearnDay previewDay = learnDay.getPreview();
                        LearnDay nextDay = learnDay.getNext();
                        boolean previewAttend = previewDay == null || previewDay.getAttendStatus() != 2;
                        boolean nextAttend = nextDay == null || nextDay.getAttendStatus() != 2;
                        attendImageView.setImageResource(this.layoutType == 1 ? R.drawable.green_round_bg_3 : R.drawable.green_round_layer_bg_2);
                        attendImageView.setVisibility(View.GONE);
                        // Traced for a day of relative day type neither 0 nor 1: with both
                        // neighbours outside the run it gets a lone icon and no strip; with both
                        // inside, the middle strip; with only the next inside, the left strip set
                        // below; with only the previous inside, the right strip.
                        if (previewAttend && nextAttend) {
                            attendImageView.setVisibility(View.VISIBLE);
                            bgType = TYPE_FUTURE;
                        } else {
                            bgType = TYPE_CHECKED;
                        }
                        // A day of relative day type 1 gets the left strip when the next day is in
                        // the run, and otherwise a lone icon.
                        if (WeekdayUtils.getRelativeDayType(learnDay.getCalendarDay()) == 1) {
                            if (nextAttend) {
                                bgType = TYPE_FUTURE;
                                attendImageView.setVisibility(View.VISIBLE);
                            } else {
                                bgType = TYPE_DEFAULT;
                                attendImageView.setVisibility(View.GONE);
                            }
                        } else {
                            if (!previewAttend && nextAttend) {
                                bgType = TYPE_TODAY;
                            }
                        }


                        if (previewAttend && !nextAttend) {
                            bgType = TYPE_DEFAULT;
                        }
                        // A day of relative day type 0 is settled here for good: the right strip
                        // when the previous day is in the run, otherwise a lone icon.
                        if (WeekdayUtils.getRelativeDayType(learnDay.getCalendarDay()) == 0) {
                            if (!previewAttend) {
                                bgType = TYPE_TODAY;
                            } else {
                                bgType = TYPE_FUTURE;
                                attendImageView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // For the status-2 day just before a status-2 today during an animation pass,
                    // this cell is recorded as animRootView. Unless its relative day type is 1, it
                    // keeps the right strip only when the previous day is also in the run, leaving
                    // the side toward today to the two-cell overlay that AttendAnimRunnable adds
                    // here.
                    if (attendAnimMode != 0
                            && learnDay.getNext() != null && learnDay.getNext().getDayState() == 2
                            && learnDay.getNext().getAttendStatus() == 2
                            && WeekdayUtils.getRelativeDayType(learnDay.getCalendarDay()) != 0
                            && learnDay.getAttendStatus() == 2) {
                        bgType = WeekdayUtils.getRelativeDayType(learnDay.getCalendarDay()) != 1
                                ? (learnDay.getPreview() != null && learnDay.getPreview().getAttendStatus() == 2 ? TYPE_TODAY : TYPE_FUTURE)
                                : bgType;
                        this.animRootView = rootView;
                    }
                    bgImageView.setVisibility(View.GONE);
                    bgImageViewLeft.setVisibility(View.GONE);
                    bgImageViewRight.setVisibility(View.GONE);
                    if (bgType == TYPE_DEFAULT) {
                        bgImageViewLeft.setVisibility(View.VISIBLE);
                    } else if (bgType == TYPE_CHECKED) {
                        bgImageView.setVisibility(View.VISIBLE);
                    } else if (bgType == TYPE_TODAY) {
                        bgImageViewRight.setVisibility(View.VISIBLE);
                    }
                    lottieAnimationView.setVisibility(View.INVISIBLE);
                    // Dimmed text is used only for a fake day not at status 2; an attended fake
                    // day keeps full colour.
                    if (learnDay.isFake() && learnDay.getAttendStatus() != 2) {
                        dateTextView.setTextColor(dateTextView.getContext().getResources().getColor(R.color.color_F2F3F9_alpha_50));
                    } else {
                        dateTextView.setTextColor(dateTextView.getContext().getResources().getColor(R.color.color_F2F3F9));
                    }
                }
                break;
                case 2: {//今天
                    dateTextView.setText("今");
                    dateTextView.setTextColor(dateTextView.getContext().getResources().getColor(R.color.color_F2F3F9));
                    // When today is not at status 2 there is nothing to animate, so in mode 1 the
                    // listener is told the animation ended with a null Animator and is then
                    // cleared; a listener passed in must accept null.
                    if (learnDay.getAttendStatus() == 0) {
                        if (attendAnimMode == 1) {
                            if (this.animatorListener != null) {
                                this.animatorListener.onAnimationEnd(null);
                            }
                            animatorListener = null;
                        }
                        attendImageView.setVisibility(View.INVISIBLE);
                    } else if (learnDay.getAttendStatus() == 1 && !recheck) {
                        attendImageView.setImageResource(this.layoutType == 1 ? R.drawable.green_ring_bg : R.drawable.green_ring_layer_today_bg);
                        attendImageView.setVisibility(View.VISIBLE);
                        if (attendAnimMode == 1) {
                            if (this.animatorListener != null) {
                                this.animatorListener.onAnimationEnd(null);
                            }
                            animatorListener = null;
                        }
                    } else if (learnDay.getAttendStatus() == 1 && recheck) {
                        attendImageView.setImageResource(this.layoutType == 1 ? R.drawable.recheckin_bg : R.drawable.recheckin_layer_bg);
                        attendImageView.setVisibility(View.VISIBLE);
                        if (attendAnimMode == 1) {
                            if (this.animatorListener != null) {
                                this.animatorListener.onAnimationEnd(null);
                            }
                            animatorListener = null;
                        }
                    } else {
                        LearnDay previewDay = learnDay.getPreview();
                        LearnDay nextDay = learnDay.getNext();
                        boolean previewAttend = previewDay == null || previewDay.getAttendStatus() != 2;
                        boolean nextAttend = nextDay == null || nextDay.getAttendStatus() != 2;
                        // The runnable reads animRootView and animatorListener 200 ms later, when
                        // it runs; the mode is reset so that later rebinds draw only the static
                        // state.
                        if (attendAnimMode != 0) {
                            rootView.postDelayed(new AttendAnimRunnable(this, rootView, previewDay, lottieAnimationView, learnDay, attendImageView), 200);
                            attendAnimMode = 0;//重置状态
                        } else {
                            // Without animation, a status-2 today shows the filled icon; a type-1
                            // today shows it only when the next day is not in the run, and any
                            // other today also gets the right strip when the previous day is in
                            // the run.
                            if (WeekdayUtils.getRelativeDayType(learnDay.getCalendarDay()) == 1) {
                                if (nextAttend) {
                                    attendImageView.setVisibility(View.VISIBLE);
                                    attendImageView.setImageResource(this.layoutType == 1 ? R.drawable.green_round_bg : R.drawable.green_round_layer_bg);
                                }
                            } else {
                                if (previewAttend) {
                                    attendImageView.setImageResource(this.layoutType == 1 ? R.drawable.green_round_bg : R.drawable.green_round_layer_bg);
                                    attendImageView.setVisibility(View.VISIBLE);
                                } else {
                                    attendImageView.setImageResource(this.layoutType == 1 ? R.drawable.green_round_bg : R.drawable.green_round_layer_bg);
                                    attendImageView.setVisibility(View.VISIBLE);
                                    bgImageViewRight.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                break;
                case 3: {//未来
                    dateTextView.setTextColor(dateTextView.getContext().getResources().getColor(R.color.color_F2F3F9_alpha_50));
                    attendImageView.setVisibility(View.INVISIBLE);
                    lottieAnimationView.setVisibility(View.INVISIBLE);
                }
                break;
            }
        } else {
            //空item
            rootView.setVisibility(View.VISIBLE);
            dateTextView.setText("");
            attendImageView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 参数说明
     *
     * @param showAttendLottie 0表示不执行动画
     */
    public void setAttendAnimation(int showAttendLottie, Animator.AnimatorListener animatorListener) {
        // Clearing animRootView drops a cell recorded in an earlier pass; the new mode and
        // listener act only when the cells are next bound.
        this.attendAnimMode = showAttendLottie;
        this.animatorListener = animatorListener;
        this.animRootView = null;
    }

    public boolean isRecheck() {
        return recheck;
    }

    /**
     * Takes effect on the next bind; today's cell also uses it to pick the recheck icon for status
     * 1.
     */
    public void setRecheck(boolean recheck) {
        this.recheck = recheck;
    }

    public void setDateTextSize(float dateTextSize) {
        this.dateTextSize = dateTextSize;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
