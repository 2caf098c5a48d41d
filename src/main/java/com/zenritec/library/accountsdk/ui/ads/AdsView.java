/*
 * Overlays a launch ad on an activity. addAdsView loads the cached image for the orientation,
 * attaches this view to the window's decor view, lets the host callback handle the ad scheme and
 * starts a skip countdown. Every exit goes through dimissAds: the countdown ending, a countdown
 * error, a skip tap or an accepted ad tap. dimissAds logs a dismiss action, detaches the view,
 * stops the countdown and reports the dismiss type to the callback once. The callback is then
 * cleared, so each addAdsView call needs its own callback.
 */
package com.zenritec.library.accountsdk.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.ainterface.IHSplashViewCallback;
import com.zenritec.library.accountsdk.bean.operation.LaunchBean;
import com.zenritec.library.accountsdk.bean.splash.IHScheme;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.PicCacheUtil;
import com.zenritec.library.accountsdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class AdsView extends RelativeLayout implements View.OnClickListener {

    ViewGroup rootView;
    private boolean isPause = false;//界面是否暂停中
    /**
     * Set on each tick to the seconds still shown, and reset to 0 on dismissal.
     */
    private Long currentTime = 0l;//倒计时剩余秒数
    private static final int COUNTDOWNTIME = 5;
    private ImageView adsImageView;
    private TextView mCountdownTv;
    private Disposable disposable;
    private IHSplashViewCallback mLaunchCallback;
    /**
     * Result of the callback's onHandle; a tap on the ad image dismisses the ad only when this is
     * true.
     */
    private boolean isCPCanexcute = false;  //cp 是否可以执行
    private IHScheme mIHScheme;

    public AdsView(Context context) {
        super(context);
        initView(context);
    }

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.ads_view, this);
        adsImageView = findViewById(R.id.ads_imageview);
        mCountdownTv = findViewById(R.id.ads_countdown_tv);
        mCountdownTv.setOnClickListener(this);
        adsImageView.setOnClickListener(this);
    }

    /**
     * 开始倒计时
     */
    private void startCountDown(final int countDown) {
        mCountdownTv.setText(countDown + " 跳过");
        // interval emits 0, 1, 2… starting one second after subscribing; take(countDown + 1) keeps
        // 0 to countDown, and the map turns these into countDown down to 0. With countDown 5 the
        // label reads 5 at once, still 5 after one second, then 4 down to 0, so dismissal comes
        // about six seconds after the start.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(countDown + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countDown - aLong;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        currentTime = aLong;
                        mCountdownTv.setText(aLong + " 跳过");
                        if (0 == aLong) {
                            dimissAds(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the ad closes at once, as if the countdown had finished.
                        disposable.dispose();
                        dimissAds(0);
                    }
                });
    }

    public void addAdsView(Activity activity, boolean isPortrait, LaunchBean.Data launchBean,IHSplashViewCallback callback) {
        mLaunchCallback = null;
        mLaunchCallback = callback;
        int barHeight = 0;
        // Outside full-screen mode the skip label is pushed below the status bar; in full screen
        // only the 15 dp margin applies.
        boolean isFullScreen = Utils.isFullScreen(activity);
        if (!isFullScreen) {//没有全面屏
            barHeight = Utils.getStatusBarHeight();
        }

        /**将view添加到rootview中。**/
        rootView = (ViewGroup) activity.getWindow().getDecorView();
        // The cast requires the countdown label's parent in ads_view to be a FrameLayout; any
        // other parent layout throws a ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCountdownTv.getLayoutParams();
        layoutParams.topMargin = barHeight + Utils.dpToPx(15);
        layoutParams.rightMargin = Utils.dpToPx(15);
        mCountdownTv.setLayoutParams(layoutParams);
        String file = isPortrait?launchBean.getResource_url().getPortrait():launchBean.getResource_url().getLandscape();
        // The image is looked up in the local picture cache under the MD5-based name made from the
        // resource URL. If the cached path can't be decoded, createFromPath returns null and the
        // image view stays blank.
        final String fileMd5 = Utils.createMd5FileName(file);
        String fileCache = PicCacheUtil.isExist(fileMd5);
        Drawable drawable = Drawable.createFromPath(fileCache);
        adsImageView.setImageDrawable(drawable);
        // The view is added to the decor view so the ad covers the whole window, and this must
        // happen before any dismissal, because dimissAds acts only while the view is a child of
        // rootView.
        rootView.addView(this);
         /* 加图片交给CP处理 */
        if (null != mLaunchCallback) {
            mIHScheme =  IHScheme.createFromLaunchBean(launchBean);
            isCPCanexcute = mLaunchCallback.onHandle(mIHScheme);
        }
        /*开始倒计时*/
        int display_time = launchBean.getDisplay_time();
        // A missing or non-positive display time falls back to five seconds.
        if (display_time <= 0) {
            display_time = COUNTDOWNTIME;
        }
        startCountDown(display_time);
    }

    public void dimissAds(int dismisstype) {
        // Only the first dismissal after addAdsView does anything. Once the view is removed from
        // rootView, later calls are ignored, such as the countdown reaching 0 after a tap.
        if(isAdded()) {
            // Each type from 0 to 4 logs its own action code; any other value skips logging, but
            // the view is still removed.
            switch (dismisstype) {
                // 0.完全展示
                // 1.点击跳过
                // 2.点击广告图
                case 0:
                    AccountHelp.getInstance().logAction("1001203",null);
                    break;
                case 1:
                    AccountHelp.getInstance().logAction("1001204",null);
                    break;
                case 2:
                    AccountHelp.getInstance().logAction("1001202",null);
                    break;
                case 3:
                    AccountHelp.getInstance().logAction("1001201",null);
                    break;
                case 4:
                    AccountHelp.getInstance().logAction("1001205",null);
                    break;
            }
            rootView.removeView(this);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            isPause = false;
            currentTime = 0l;
            // The callback is told only after the view is gone and the countdown has stopped, then
            // dropped so it can't be called again.
            if (null != mLaunchCallback) {
                mLaunchCallback.onDismiss(mIHScheme, dismisstype);
            }
            mLaunchCallback = null;
        }
    }

    public boolean isAdded() {

        // False before addAdsView has set rootView and after this view has been removed from it.
        return (null!=rootView)&&(-1 != rootView.indexOfChild(this));
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.v("ads onAttachedToWindow");
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.v("ads onConfigurationChanged");

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.v("ads onDetachedFromWindow");
        // Detaching, including removal by dimissAds, stops the countdown so no later tick touches
        // a detached view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }


    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        L.v("ads onViewRemoved");
    }

    @Override
    public synchronized void onClick(View v) {
        // A tap on the image closes the ad only when a callback exists and it accepted the scheme;
        // otherwise the tap is ignored and the countdown keeps running.
        if (v == adsImageView) {
            if (mLaunchCallback != null && isCPCanexcute) {
                dimissAds(2);
            }
        } else if (v == mCountdownTv) {
            dimissAds(1);
        }
    }

}
