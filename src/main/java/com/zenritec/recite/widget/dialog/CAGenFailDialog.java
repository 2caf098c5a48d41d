/*
 * Dialog that shows the state of a text-generation task: a looping Lottie animation while it runs,
 * then a user-side or technical failure screen. The host drives it with showGenerating,
 * showUserFailure or showTechFailure. Each sets the title, message, trailing icon and which of
 * confirm, retry and close are visible. Each also logs a tracking event tagged with belongType and
 * taskId, though showGenerating logs only when it starts the loop. Whether the animation is
 * running doubles as the "still generating" state: the back key acts only then, and each dismiss
 * method stops the loop.
 */
package com.zenritec.recite.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;

import app.analytics.TrackingHelper;

public class CAGenFailDialog extends BaseDialog {

    @BindView(R.id.la_loading)
    public LottieAnimationView mLaLoading;
    @BindView(R.id.tv_result)
    public TextView mTvRsult;
    @BindView(R.id.tv_msg)
    public TextView mTvMsg;
    @BindView(R.id.btn_retry)
    public BtnTextView mBtnRetry;
    @BindView(R.id.btn_confirm)
    public BtnTextView mBtnConfirm;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    public RetryClickListener retryClickListener;

    public String taskId="";

    public String belongType="";


    @Override
    public void initView() {
        super.initView();
        setCanCancel(false);
        // The listener returns true only when it has handled the back key. Other keys, and back
        // while not generating, fall through to the dialog's normal handling.
        getDialog().setOnKeyListener((dialog,keyCode,event) -> handleBackKey(dialog,keyCode,event));
    }

    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event){
        LogUtil.debug("keyCode: "+keyCode+"event: "+event);
        // Reacts on key release only, so one press acts once. While generating, it finishes the
        // host activity if that activity is still alive, and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mLaLoading.isAnimating()){
                //正在生成时按返回键，关闭当前页面
                Activity activity = getActivity();
                if ((null != activity) && (!activity.isFinishing()) && (!activity.isDestroyed())){
                    activity.finish();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_ca_gen_fail;
    }

    @OnClick({R.id.btn_retry,R.id.btn_confirm,R.id.iv_close})
    public void onViewClick(View  view){
        switch (view.getId()){
            case  R.id.btn_retry:
                  if (retryClickListener!=null){
                      retryClickListener.onRetry();
                  }
                break;
            case R.id.btn_confirm:
            case R.id.iv_close:
                mLaLoading.pauseAnimation();
                mLaLoading.setRepeatCount(0);
                dismissSelf();
                break;
        }
    }
    public void showGenerating(){
        // The tracking event fires only when the loop is started here, so a repeat call while
        // already generating logs nothing new. The texts and button visibility are reset on every
        // call.
        if (!mLaLoading.isAnimating()){
            // A repeat count of -1 loops without end. The failure and dismiss paths set 0, so the
            // animation stops after its current pass.
            mLaLoading.setRepeatCount(-1);
            mLaLoading.playAnimation();
            TrackingHelper.trackEvent("aigentext_choose_gening_show","type",belongType,"taskid",taskId);
        }
        mTvRsult.setText("美文正在生成中...");
        // Clears any failure icon left by an earlier failure screen.
        setEndDrawable(mTvRsult,false,0);
        mTvMsg.setText("时间可能较长，请耐心等待\n请勿离开页面哦~");
        mBtnConfirm.setVisibility(View.GONE);
        mBtnRetry.setVisibility(View.GONE);
        mIvClose.setVisibility(View.GONE);
    }

    public static void setEndDrawable(TextView textView, boolean visible, int resId) {
        // Sets only the end-side drawable, at its intrinsic size. resId is read only when visible
        // is true, so passing 0 is fine when hiding.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,visible?
                textView.getResources().getDrawable(resId):null,null);
        // Leaves a 4 dp gap between text and icon when the icon is shown, and none when it is
        // hidden.
        textView.setCompoundDrawablePadding(visible? ScreenUtils2.dp2px(4f):0);
    }

    public void showUserFailure(String errMsg){
        mLaLoading.setRepeatCount(0);
        mLaLoading.pauseAnimation();
        mTvRsult.setText("美文生成失败");
        setEndDrawable(mTvRsult,true,R.drawable.ic_ca_fail_emoji);
        mTvMsg.setText(errMsg);
        mBtnConfirm.setVisibility(View.VISIBLE);
        // User failures offer only confirm. Technical failures, below, offer retry and close
        // instead.
        mBtnRetry.setVisibility(View.GONE);
        mIvClose.setVisibility(View.GONE);
        TrackingHelper.trackEvent("aigentext_choose_failgen_show","type",belongType,"reason","user","taskid",taskId,"errMsg",errMsg);
    }

    public void showTechFailure(String errMsg){
        mLaLoading.setRepeatCount(0);
        mLaLoading.pauseAnimation();
        mTvRsult.setText("美文生成失败");
        setEndDrawable(mTvRsult,true,R.drawable.ic_ca_fail_emoji);
        mTvMsg.setText(errMsg);
        mBtnConfirm.setVisibility(View.GONE);
        mBtnRetry.setVisibility(View.VISIBLE);
        mIvClose.setVisibility(View.VISIBLE);
        TrackingHelper.trackEvent("aigentext_choose_failgen_show","type",belongType,"reason","tech","taskid",taskId,"errMsg",errMsg);
    }

    public void setMessage(String errMsg){
       // Null or empty text leaves the current message in place. setResultText does the same for
       // the title.
       if(!StringUtils.isEmpty(errMsg)){
           mTvMsg.setText(errMsg);
       }
    }

    public void setResultText(String errMsg){
        if(!StringUtils.isEmpty(errMsg)){
            mTvRsult.setText(errMsg);
        }
    }



    public void setRetryClickListener(RetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }
    public void setTaskId(String taskId){
        // Turns null into an empty string so the tracking calls get a string rather than null.
        this.taskId=taskId==null?"":taskId;
    }
    public void setBelongType(String belongType){
        this.belongType=belongType==null?"":belongType;
    }

    public void setLoop(boolean isLoop){
        if (isLoop){
            mLaLoading.setRepeatCount(-1);
        }else{
            mLaLoading.setRepeatCount(0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mLaLoading.setRepeatCount(0);
        mLaLoading.pauseAnimation();
    }

    @Override
    public void dismissSelf() {
        // Stops the animation after dismissing, so handleBackKey no longer treats the dialog as
        // generating.
        super.dismissSelf();
        mLaLoading.setRepeatCount(0);
        mLaLoading.pauseAnimation();
    }

    public void setConfirmVisibility(int visibility) {
        mBtnConfirm.setVisibility(visibility);
    }

    public void setRetryVisibility(int visibility) {
        mBtnRetry.setVisibility(visibility);
    }

    public interface RetryClickListener{
        void onRetry();
    }
}
