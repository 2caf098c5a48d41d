/*
 * Relative layout that inflates a like button and forwards its clicks to a LikeClickListener; on
 * addHeart it floats a randomly chosen heart bitmap up from the button area. The constructor must
 * run initView before initAttrs, because the heart size, initY and offsetX computed in initView
 * feed the HeartConfig built in initAttrs. loadDrawables decodes the heart images between those
 * two calls.
 */
package com.melmemex.chatroom.widget.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenritec.recite.R;

import java.util.Random;

/**
 * 动画层
 */
public class TCHeartLayout extends RelativeLayout {

    public int                     heartWidth;
    public int                     heartHeight;
    /**
     * Always zero here; passed as the default style attribute to obtainStyledAttributes.
     */
    public int defStyleAttr = 0;
    public int initY;  //初始位置
    public int baseX;  //初始位置与中线 x 轴的距离
    public int offsetX;  //纵向上升运动时，x 轴起始偏移量
    public Random          random   = new Random();

    /**
     * Nine heart images, decoded once per layout into heartBitmaps and heartBitmapDrawables.
     */
    public static int[] heartResIds = new int[]{
            R.drawable.heart0,
            R.drawable.heart1,
            R.drawable.heart2,
            R.drawable.heart3,
            R.drawable.heart4,
            R.drawable.heart5,
            R.drawable.heart6,
            R.drawable.heart7,
            R.drawable.heart8,
    };
    public        Bitmap[] heartBitmaps;

    /**
     * Static, so each new layout replaces the array shared by all instances.
     */
    public static  Drawable[] heartDrawables;
    public         BitmapDrawable[] heartBitmapDrawables;

    public HeartAnimator animator;

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        loadDrawables();
        initAttrs(attrs, defStyleAttr);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_periscope, this);

        View mIvLike = rootView.findViewById(R.id.iv_like);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_live_like_default);
        // Integer math takes two thirds of 50 dp; for example, density 2 gives 100 px, 100 / 3 =
        // 33, times 2 = 66.
        heartWidth = dpToPx(getContext(), 50) / 3 * 2;
        heartHeight = dpToPx(getContext(), 50) / 3 * 2;
        Log.e("rootView", mIvLike.getLeft()+"");
        // Start height above the bottom: 20 sp plus half a heart.
        initY = spToPx(getContext(), 20) + heartWidth / 2;
        offsetX = heartHeight;
        bitmap.recycle();

        findViewById(R.id.iv_like).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(likeClickListener !=null){
                    likeClickListener.onLikeClick();
                }
            }
        });

    }

    public LikeClickListener likeClickListener;

    public void setLikeClickListener(LikeClickListener l){
        likeClickListener = l;
    }
    /**
     * Callback for taps on the like button; set it with setLikeClickListener, and taps are ignored
     * while it is null.
     */
    public interface  LikeClickListener{
        void onLikeClick();
    }
    public final void loadDrawables() {
        final int size = heartResIds.length;
        heartDrawables = new Drawable[size];
        for (int i = 0; i < size; i++) {
            heartDrawables[i] = getResources().getDrawable(heartResIds[i]);
        }
        loadBitmaps();
    }

    public final void initAttrs(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);

        // Distance from the centre line; for example, at density 2 it is 100 - 66 / 2 = 67.
        baseX = dpToPx(getContext(), 50) - heartHeight / 2;
        // Moves offsetX 10 px toward zero when it lies within [-baseX, baseX], and otherwise sets
        // it to baseX; with offsetX 66 and baseX 67 it becomes 56.
        if(offsetX <= baseX && offsetX >= 0){
            offsetX -= 10;
        }else if(offsetX >= -baseX && offsetX <= 0){
            offsetX += 10;
        }else{
            offsetX = baseX;
        }
        animator = new BezierHeartAnimator(HeartAnimator.HeartConfig
                .fromTypedArray(a, baseX, initY, offsetX, heartHeight, heartWidth));

        //若参数 a 不可用，可以考虑用传入 key 值的方法获得 value
        a.recycle();
    }

    /*----------------------------------------- API Functions --------------------------*/

    public void addHeart() {
        TCHeartView heart = new TCHeartView(getContext());
        // random.nextInt(8) yields indices 0 to 7 of the nine bitmaps.
        heart.setDrawable(heartBitmapDrawables[random.nextInt(8)]);
        animator.animate(heart, this);
    }

    @Override
    public void clearAnimation() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.clearAnimation();
        }

        removeAllViews();
    }

    public void loadBitmaps() {
        heartBitmaps = new Bitmap[heartResIds.length];
        heartBitmapDrawables = new BitmapDrawable[heartResIds.length];

        for (int i = 0; i < heartResIds.length; i++) {
            heartBitmaps[i] = BitmapFactory.decodeResource(getResources(), heartResIds[i]);
            heartBitmapDrawables[i] = new BitmapDrawable(getResources(), heartBitmaps[i]);
        }

    }

    public static int dpToPx(final Context context, float dp) {
        // Rounds to the nearest pixel; for example, density 2.75 and 50 dp give 137.5 + 0.5 = 138.
        return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int spToPx(final Context context, float sp) {
        return (int)(context.getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }

}
