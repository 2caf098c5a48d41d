/*
 * Shows a master icon that, on a long press, scales up a two-part sector view and then reads where
 * the finger goes to pick its left or right half. init inflates the layout, binds the child views,
 * and builds a 300 ms reveal animator and a click/long-press detector on tvMaster; the long press
 * toggles the reveal through animateContent. While vg is visible, dispatchTouchEvent classifies
 * each point with getSectorArea, highlights the matching half on MOVE and reports the choice to
 * the TouchListener on UP. Whether touches are captured depends on vg's visibility, not on the
 * expanded flag, and the two differ while a collapse is still animating. The colour filter is
 * stored so the master/unmaster state setters can reapply it.
 */
package com.zenritec.recite.ui.learn.ani;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.IconTextView;
import com.zenritec.recite.widget.TouchClickDetector;
import com.torlalin.enviornment.utils.LogUtil;

public class FamiliarBtn extends ConstraintLayout {

    /**
     * Drawable passed to tvMaster.updateState by setMaster; KNOWN_MASTER_BACKGROUND names the same
     * drawable.
     */
    public static final int MASTER_BACKGROUND = R.drawable.bg_master;
    public static final int KNOWN_MASTER_BACKGROUND = R.drawable.bg_master;
    // 纯白色
    public static final int COLOR_WHITE = Color.parseColor("#ffffff");
    // 绿色
    public static final int COLOR_GREEN = Color.parseColor("#10cb7d");

    @BindView(R.id.sector)
    public SectorBtn sector;
    @BindView(R.id.v_circle)
    public View vCircle;
    @BindView(R.id.tv_master)
    public IconTextView tvMaster;
    // 按钮区域
    @BindView(R.id.vg)
    public ConstraintLayout vg;

    // 作为Touch回调监听对象
    public TouchListener familiarTouch;
    // 长按帮助类
    public TouchClickDetector longPressHelper;
    /**
     * Kept alongside the detector's own setting; setLongPressEnable writes both.
     */
    public boolean longPressEnabled;
    public Context context;
    /**
     * Inflating with this as parent attaches the layout and returns this view itself.
     */
    public View inflatedView;
    // 是否需要消耗事件. true:不需要继续传递
    public boolean touchConsumed;
    // 按钮区域当前是否显示
    public boolean expanded = false;
    // 左右区域是否被点选
    public boolean leftHighlighted = false;
    public boolean rightHighlighted = false;
    // 缩放动画
    public ValueAnimator revealAnimator;

    // 区域类型
    public final int AREA_LEFT = 0;
    public final int AREA_RIGHT = 1;
    public final int AREA_CLOSE = 2;
    /**
     * Returned for any point outside the top-right quarter disc; dispatchTouchEvent only resets
     * highlights for it.
     */
    public final int AREA_INVALID = -1;

    // 颜色过滤器
    public Integer colorFilter = null;

    public FamiliarBtn(@NonNull Context context) {
        this(context, null, -1);
    }

    public FamiliarBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * init runs after the superclass constructor and the field initializers, so flags such as
     * expanded and longPressEnabled already hold their defaults when the views are bound.
     */
    public FamiliarBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * May be null; every callback site checks before calling it.
     */
    public void setFamiliarTouch(TouchListener familiarTouch) {
        this.familiarTouch = familiarTouch;
    }

    /**
     * Only logs, then defers to ViewGroup. It is not reached for gestures that dispatchTouchEvent
     * claims on DOWN, because those never call super.dispatchTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.error("x,y -> " + ev.getX() + "," + ev.getY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.error("onInterceptTouchEvent ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.error("onInterceptTouchEvent ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.error("onInterceptTouchEvent ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtil.error("onInterceptTouchEvent ACTION_CANCEL");
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Logs the point and action, classifying a DOWN point only for the log output, then uses
     * ViewGroup's default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        LogUtil.error("x,y -> " + x + "," + y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.error("onTouchEvent ACTION_DOWN");
                getSectorArea((int) x, (int) y);
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.error("onTouchEvent ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.error("onTouchEvent ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtil.error("onTouchEvent ACTION_CANCEL");
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A gesture that starts while vg is visible is claimed whole through touchConsumed. One that
     * starts while vg is hidden is passed on to children, yet its MOVE and UP events still drive
     * selection once vg becomes visible.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        LogUtil.error("x,y -> " + x + "," + y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.error("dispatchTouchEvent ACTION_DOWN");
                // 按钮区域显示 则不继续传递
                if (vg.getVisibility() == VISIBLE) {
                    // Claiming DOWN keeps children from seeing the gesture, and the flag makes the
                    // final return claim the later events too.
                    touchConsumed = true;
                    return true;
                } else {
                    // Reset on each DOWN so a claim from the previous gesture does not carry over.
                    touchConsumed = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.error("dispatchTouchEvent ACTION_MOVE");
                // Re-evaluated on every MOVE; the guards in selectLeft and selectRight stop
                // repeated moves inside one half from pressing the sector again.
                int sectorArea = getSectorArea((int) x, (int) y);
                // 当前为左区域
                if (sectorArea == AREA_LEFT && vg.getVisibility() == VISIBLE) {
                    selectLeft();
                } else if (sectorArea == AREA_RIGHT && vg.getVisibility() == VISIBLE) {
                    // 当前为右区域
                    selectRight();
                }
                // 其他情况重置按钮状态
                else if (vg.getVisibility() == VISIBLE) {
                    resetIfSelected();
                }
                // 按钮区域显示 则不继续传递 返回true
                if (vg.getVisibility() == VISIBLE) {
                    return true;
                }
                // 按钮区域未显示时继续按 ACTION_UP 处理
            case MotionEvent.ACTION_UP:
                LogUtil.error("dispatchTouchEvent ACTION_UP");
                // Only the release point counts, so releasing over a half fires its callback even
                // if the finger crossed other areas first.
                int area = getSectorArea((int) x, (int) y);
                // 点击到左
                if (area == AREA_LEFT && vg.getVisibility() == VISIBLE) {
                    if (familiarTouch != null) {
                        familiarTouch.onLeftSelected();
                    }
                } else if (area == AREA_RIGHT && vg.getVisibility() == VISIBLE) {
                    if (familiarTouch != null) {
                        familiarTouch.onRightSelected();
                    }
                } else if (area == AREA_CLOSE && vg.getVisibility() == VISIBLE) {
                    // Clears highlights, and collapses only when the gesture began with vg already
                    // open, so releasing on the centre during the gesture that opened it leaves it
                    // open.
                    resetSelection();
                    if (touchConsumed) {
                        animateContent(false);
                        // Returns early only after reporting onLongPressEnd; otherwise control
                        // reaches the resets and the final return.
                        if (familiarTouch != null && vCircle.getVisibility() == VISIBLE) {
                            familiarTouch.onLongPressEnd();
                            return true;
                        }
                    }
                }
                // Also runs after a left or right callback, clearing the highlight once the
                // listener has been told; control then falls into the CANCEL case, where the
                // second reset finds no flag set.
                resetIfSelected();
            // 没有作用，重置按钮状态
            case MotionEvent.ACTION_CANCEL:
                LogUtil.error("dispatchTouchEvent ACTION_CANCEL");
                resetIfSelected();
                break;
        }
        // Claimed gestures never reach ViewGroup dispatch; the others get normal dispatch even
        // after the selection callbacks above.
        return !touchConsumed ? super.dispatchTouchEvent(event) : true;
    }

    /**
     * 获取触摸区域
     */
    public final int getSectorArea(int x, int y) {
        // The circle is centred at (r, r), r being half this view's width, and vCircle's
        // half-width r_ is the close radius. E.g. width 200 and vCircle width 60 give r = 100 and
        // r_ = 30; (150, 40) lies 78 from the centre and atan(50 / 60) ≈ 39.8° gives AREA_LEFT,
        // while (180, 80) lies 82 away and atan(80 / 20) ≈ 76° gives AREA_RIGHT.
        int r = getWidth() / 2;
        int r_ = vCircle.getWidth() / 2;
        LogUtil.error("sector r,r_-> " + r + "," + r_);
        // Rejects points left of the centre or right of the diameter.
        if (x > 2 * r || x < r) {
            LogUtil.error("sector AREA_INVALID-> not in right top part");
            LogUtil.error("sector AREA_INVALID-> x,y>" + x + "," + y);
            return AREA_INVALID;
        }
        // Rejects points below the centre line or above the top edge; the bound comes from r,
        // which is taken from the width, and getHeight() is not read.
        if (y > r || y < 0) {
            LogUtil.error("sector AREA_INVALID-> not in right top part");
            LogUtil.error("sector AREA_INVALID-> x,y>" + x + "," + y);
            return AREA_INVALID;
        }
        // 以下判断点类型
        // 先判断到圆心的距离
        int longest = (int) Math.sqrt(Math.pow(x - r, 2) + Math.pow(r - y, 2));
        if (longest > r) {
            LogUtil.error("sector AREA_INVALID-> longest is " + longest);
            LogUtil.error("sector AREA_INVALID-> over r ");
            LogUtil.error("sector AREA_INVALID-> x,y>" + x + "," + y);
            return AREA_INVALID;
        }
        // 属于AREA_CLOSE
        else if (longest <= r_) {
            LogUtil.error("sector AREA_CLOSE-> longest is " + longest);
            LogUtil.error("sector AREA_INVALID-> x,y>" + x + "," + y);
            return AREA_CLOSE;
        }
        // 区域判断
        else {
            // 根据三角函数进行判断
            double degree = Math.toDegrees(Math.atan((float) (x - r) / (r - y)));
            LogUtil.error("sector degree-> " + degree);
            LogUtil.error("sector  x,y>" + x + "," + y);
            // The 45° diagonal splits the quarter: nearer vertical is left, nearer horizontal is
            // right.
            if (degree < 45) {
                return AREA_LEFT;
            } else {
                return AREA_RIGHT;
            }
        }
    }

    /**
     * 选中左边
     */
    public void selectLeft() {
        // 如果已经被选中则不再执行相关逻辑，避免不必要的UI刷新
        if (leftHighlighted) {
            return;
        }
        sector.pressLeft();
        leftHighlighted = true;
        // The two flags never both hold true; resetIfSelected reads them to decide whether the
        // sector needs resetting.
        rightHighlighted = false;
    }

    /**
     * 选中右侧
     */
    public void selectRight() {
        // Same guard as selectLeft, so a run of MOVE events in the right half presses the sector
        // only once.
        if (rightHighlighted) {
            return;
        }
        sector.pressRight();
        rightHighlighted = true;
        leftHighlighted = false;
    }

    /**
     * 重置选择
     */
    public final void resetIfSelected() {
        // No-op when nothing is highlighted, so the resets on every UP and CANCEL call expandLeft
        // only after a selection.
        if (leftHighlighted || rightHighlighted) {
            resetSelection();
        }
    }

    /**
     * 清除所有选择
     */
    public void resetSelection() {
        // Unconditional, unlike resetIfSelected.
        sector.expandLeft();
        leftHighlighted = false;
        rightHighlighted = false;
    }

    /**
     * 隐藏详情
     */
    public void hideContent() {
        // Checks vg rather than expanded, so it also acts while a collapse is still running and
        // restarts it.
        if (vg.getVisibility() == VISIBLE) {
            animateContent(false);
        }
    }

    /**
     * 动画显示详情
     */
    public void animateContent(boolean last) {
        // Cancel runs before expanded changes, so onAnimationEnd sees the old direction:
        // cancelling a collapse hides vg, and the new start shows it again if expanding. Each
        // start begins at value 0, not at the current scale, so a mid-way reversal jumps to the
        // start of the new direction.
        if (revealAnimator.isRunning()) {
            revealAnimator.cancel();
        }
        // isContentVisible reports this at once, while vg only turns visible at the start of an
        // expand and invisible at the end of a collapse.
        expanded = last;
        revealAnimator.start();
        if (!expanded) {
            sector.expandLeft();
        }
    }

    public final void init(Context context) {
        this.context = context;
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_familiar_btn, this);

        // Must precede the setup calls, because setupLongPressHelper hands tvMaster to the
        // detector at construction and the field is null before binding.
        ButterKnife.bind(this, inflatedView);

        setupAnimator();
        setupLongPressHelper();
    }

    public final void setupAnimator() {
        // Runs from 0 to 1 in both directions; the update listener reads expanded to use either
        // the value or its complement.
        revealAnimator = ValueAnimator.ofFloat(0, 1);
        revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float scale = (float) animation.getAnimatedValue();
                    if (expanded) {
                        sector.setAlpha(scale);
                        // The pivot is recomputed each frame from this view's current size; width
                        // 200 and height 200 give (124, 74).
                        vg.setPivotX((float) (getWidth() * 0.62));
                        vg.setPivotY((float) (getHeight() * 0.37));
                        vg.setScaleX(scale);
                        vg.setScaleY(scale);
                    } else {
                        // Collapsing mirrors the expand: sector fades out and vg shrinks from 1 to
                        // 0.
                        sector.setAlpha(1 - scale);
                        vg.setPivotX((float) (getWidth() * 0.62));
                        vg.setPivotY((float) (getHeight() * 0.37));
                        vg.setScaleX(1 - scale);
                        vg.setScaleY(1 - scale);
                    }
                }
            }
        });
        revealAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (expanded) {
                    // Made visible before the first frame, so the growth can be seen and
                    // dispatchTouchEvent starts routing points to the sector.
                    vg.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!expanded) {
                    // Hidden only after the shrink finishes, so dispatchTouchEvent keeps capturing
                    // touches for the whole collapse.
                    vg.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        revealAnimator.setDuration(300);
    }

    public final void setupLongPressHelper() {
        longPressHelper = new TouchClickDetector(tvMaster);
        // At construction longPressEnabled still holds its default false; setLongPressEnable
        // changes it later.
        longPressHelper.setLongPressEnabled(longPressEnabled);
        longPressHelper.setClickListener(new TouchClickDetector.ClickCallback() {
            @Override
            public void onClick() {
                if (familiarTouch != null) {
                    familiarTouch.onMasterClick();
                }
            }
        });
        longPressHelper.setLongPressListener(new TouchClickDetector.LongPressCallback() {
            @Override
            public void onLongPress() {
                // Opens when vg is hidden and otherwise collapses, which includes a collapse that
                // has not yet hidden vg.
                boolean last = vg.getVisibility() != VISIBLE;
                animateContent(last);
            }
        });
    }

    /**
     * 设置左文字
     */
    public void setLeftText(String content) {
        sector.setLeftText(content);
    }

    /**
     * 设置右文字
     */
    public void setRightText(String content) {
        sector.setRightText(content);
    }

    /**
     * 是否显示按钮
     */
    public boolean isContentVisible() {
        // Reports the target state, which flips as an animation starts, not whether vg is on
        // screen now.
        return expanded;
    }

    public void setColorFilter(int color) {
        // Storing the boxed value makes colorFilter non-null, which is how setMaster tells that a
        // tint is set.
        this.colorFilter = color;
        tvMaster.setColorFilter(color);
        if (vCircle.getBackground() != null) {
            // SRC_ATOP tints only the drawable's opaque pixels and keeps its shape; skipped when
            // vCircle has no background.
            vCircle.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Unfamiliar words show the button tinted white, familiar ones green (the two colours above);
     * setMaster and setUnMaster reapply the tint.
     */
    public void setUnfamiliarStyle(boolean unfamiliar) {
        setColorFilter(unfamiliar ? COLOR_WHITE : COLOR_GREEN);
    }

    /**
     * Clears the visible tint but keeps the stored colorFilter, so a later setMaster or
     * setUnMaster puts it back.
     */
    public void resetColorFilter() {
        tvMaster.clearColorFilter();
        if (vCircle.getBackground() != null) {
            vCircle.getBackground().setColorFilter(null);
        }
    }

    public void setLongPressEnable(boolean enable) {
        if (longPressHelper != null) {
            longPressHelper.setLongPressEnabled(enable);
        }
        longPressEnabled = enable;
    }

    public void setMaster(boolean isKnowMaster) {
        // updateState runs first and the tint after it; with no stored colour the tint is cleared
        // instead.
        tvMaster.updateState(true, isKnowMaster, MASTER_BACKGROUND);
        if(colorFilter == null) {
            resetColorFilter();
        }else {
            setColorFilter(colorFilter);
        }
    }

    public void setUnMaster(boolean isKnowMaster) {
        // Unlike setMaster, nothing is cleared when no colour is stored, so any current tint
        // stays.
        tvMaster.updateState(false, isKnowMaster, R.drawable.bg_unmaster);
        if(colorFilter != null) {
            setColorFilter(colorFilter);
        }
    }

    public void clearMaster() {
        // Forgets the stored colour, so the next setMaster clears the tint rather than reapplying
        // it; vCircle's background filter stays until then.
        colorFilter = null;
        tvMaster.clearTint();
    }


    /**
     * Left and right selections fire on release over that half while vg is visible. onLongPressEnd
     * fires on release over the centre, in a gesture that began with vg open, while vCircle is
     * visible. onMasterClick fires on a click detected on tvMaster.
     */
    public interface TouchListener {
        void onLeftSelected();

        void onRightSelected();

        void onLongPressEnd();

        void onMasterClick();
    }
}
