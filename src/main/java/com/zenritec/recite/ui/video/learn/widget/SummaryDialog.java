/*
 * Shows a topic-complete dialog. initView binds the Topic passed in the arguments to the cover
 * image, title and progress line. It then starts both Lottie animations, sets the congratulation
 * title text and allows the dialog to be cancelled.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import course.VideoItem;
import course.Topic;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;

/**
 * Topic-complete dialog. It reads the Topic from the arguments under "videoSubject".
 */
public class SummaryDialog extends BaseDialog {
    @BindView(R.id.lottie2)
    LottieAnimationView mLottie2;
    @BindView(R.id.img)
    SimpleDraweeView mImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.dialog_title)
    DialogTitleView mDialogTitle;
    @BindView(R.id.lottie1)
    LottieAnimationView mLottie1;
    /**
     * Read from the arguments in bindSubject; it stays null when no arguments were passed.
     */
    Topic videoSubject;
    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_summary;
    }



    private void playLottieAnimations(){
        mLottie2.playAnimation();
        mLottie1.playAnimation();
    }

    /**
     * Without arguments nothing is bound. With arguments, the bundle must hold a Topic under
     * "videoSubject", or getCoverUrl throws.
     */
    private void bindSubject(Bundle bundle){
        if(bundle == null){
            return;
        }

        videoSubject = (Topic)bundle.getSerializable("videoSubject");
        // An empty or null cover URL takes the first branch; any other URL is loaded as given.
        String covUrl = videoSubject.getCoverUrl();
        if(TextUtils.isEmpty(covUrl)){
            mImg.setImageURI("");
        }else{
            mImg.setImageURI(covUrl);
        }

        mTvTitle.setText(videoSubject.getName());
        // Progress shows the full count on both sides, e.g. a five-video list gives 已学完5/5; an
        // empty or missing list shows only the finished label.
        List<VideoItem> videoList = videoSubject.getVideo_list();
        if(CollectionUtils.isEmpty(videoList)){
            mTvProgress.setText("已学完");
        }else{
            int vCount = videoList.size();
            mTvProgress.setText("已学完"+vCount+"/"+vCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onClose() {

    }

    @Override
    public void initView() {
        super.initView();
        // Arguments are bound first, so the cover, title and progress are in place when the
        // animations start.
        bindSubject(getArguments());
        playLottieAnimations();
        mDialogTitle.setTitleText("恭喜已学完");
        // Lets the user close the dialog before SummaryAndDubbingSelectView's 2000 ms timer does.
        setCanCancel(true);
    }
}
