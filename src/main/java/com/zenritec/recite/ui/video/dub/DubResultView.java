/*
 * Shows the result panel after a dubbing attempt. The constructor inflates the layout, binds views
 * with ButterKnife and reports a page-show event. setResult maps a grade to one of three levels
 * and redraws the headline and icon. Clicks on next, save, share and record are forwarded to an
 * optional DubResultListener, and each click logs a button event carrying the last grade.
 * LearnSessionManager supplies the video and topic ids, launch type and last-video check used for
 * both the labels and the tracking.
 */
package com.zenritec.recite.ui.video.dub;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.TrackingHelper;
import app.learn2.LearnSessionManager;

/**
 * 视频配音结果页面
 */
public class DubResultView extends FrameLayout {

    /**
     * Optional. Every click checks it for null before forwarding.
     */
    public DubResultListener listener;
    public List<Pair<Integer, String[]>> feedbackTexts = new ArrayList<>();
    //结果图标
    public int[] resultIcons = {R.drawable.ic_start_bad, R.drawable.ic_start_normal, R.drawable.ic_start_good};
    //三档分数展示颜色
    public int[] resultColors = new int[]{Color.parseColor(""), Color.parseColor(""), Color.parseColor("")};
    //结果等级 0=不达标 1=合格 2=良好
    public int resultLevel;
    /**
     * Starts at 0 and holds the last value passed to setResult. It is sent with every button-click
     * event.
     */
    public int grade;  //得分

    @BindView(R.id.tv_en)
    public TextView mTvEn;
    @BindView(R.id.tv_cn)
    public TextView mTvCn;
    @BindView(R.id.img_result)
    public ImageView mImgResult;
    @BindView(R.id.tv_next)
    public TextView mTvNext;
    @BindView(R.id.tv_save)
    public TextView mTvSave;
    @BindView(R.id.layout_save)
    public RelativeLayout mLayoutSave;
    @BindView(R.id.img_share)
    public ImageView mImgShare;
    @BindView(R.id.img_save)
    public ImageView mImgSave;

    public DubResultView(@NonNull Context context) {
        this(context, null);
    }

    public DubResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding happens inside the constructor, so the view fields are non-null once
        // construction returns.
        setupViews();

        //数据埋点 -- 配音相关页
        HashMap<String, Object> temp2 = new HashMap<String, Object>();
        // One page-show event per constructed view, using the session ids as they stand at that
        // moment.
        temp2.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        temp2.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        temp2.put("pageType", "resultPage");
        temp2.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("dubbingRelatedPage_show", temp2);
    }

    public final void setupViews() {
        // Inflating with this as the root attaches the layout as children. Binding then fills the
        // fields and wires the clicks.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.dialog_dub_result, this));
        //下一个按钮文字
        if (LearnSessionManager.getInstance().getPageLaunchType() == 1) {
            mTvNext.setText("");
        } else if (LearnSessionManager.getInstance().getPageLaunchType() == 3) {
            mTvNext.setText("");
        } else {
            if (LearnSessionManager.getInstance().getCurrentVideo() != null &&
                    LearnSessionManager.getInstance().isLastVideo(LearnSessionManager.getInstance().getCurrentVideoSubject(),
                            LearnSessionManager.getInstance().getCurrentVideo().getId())) {
                mTvNext.setText("");
            } else {
                mTvNext.setText("");
            }
        }

        // Runs with resultLevel 0 because no result has been set yet.
        updateResultView();
    }

    //数据埋点 -- 配音按钮点击
    public final void reportButtonClick(String name) {
        HashMap<String, Object> temp = new HashMap<String, Object>();
        temp.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        temp.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        temp.put("button", name);
        temp.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        temp.put("grade", grade);
        TrackingHelper.uploadEventWithParams("dubbingRelatedButton_click", temp);
    }

    /**
     * 刷新状态
     */
    public final void updateResultView() {
        // The level picks the headline, its colour from resultColors and the icon from
        // resultIcons.
        switch (resultLevel) {
            case 2:
                mTvEn.setText("Perfect!");
                mTvCn.setText("");
                mTvEn.setTextColor(resultColors[2]);
                mImgResult.setImageDrawable(getContext().getResources().getDrawable(resultIcons[2]));
                break;
            case 1:
                mTvEn.setText("Great!");
                mTvCn.setText("");
                mTvEn.setTextColor(resultColors[1]);
                mImgResult.setImageDrawable(getContext().getResources().getDrawable(resultIcons[1]));
                break;
            case 0:
                mTvEn.setText("Cool!");
                mTvCn.setText("");
                mTvEn.setTextColor(resultColors[0]);
                mImgResult.setImageDrawable(getContext().getResources().getDrawable(resultIcons[0]));
            default:
                break;
        }
    }

    public DubResultListener getListener() {
        return listener;
    }

    public void setListener(DubResultListener listener) {
        this.listener = listener;
    }

    /**
     * The branches cover every int. For example, 85 or more gives 2, 84 and 60 both give 1, and 59
     * or anything negative gives 0. The redraw runs only while the views are bound, because unbind
     * nulls mImgResult.
     */
    public void setResult(int grade) {
        this.grade = grade;

        //结果等级 0=不达标 1=合格 2=良好
        if (grade >= 85) {
            resultLevel = 2;
        } else if (grade >= 60 && grade < 85) {
            resultLevel = 1;
        } else if (grade < 60) {
            resultLevel = 0;
        }
        if (mImgResult != null) {
            updateResultView();
        }
    }

    @OnClick({R.id.tv_next, R.id.layout_save, R.id.layout_share, R.id.layout_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:  //下一个
                if (LearnSessionManager.getInstance().getCurrentVideo() != null &&
                        LearnSessionManager.getInstance().isLastVideo(LearnSessionManager.getInstance().getCurrentVideoSubject(),
                                LearnSessionManager.getInstance().getCurrentVideo().getId())) {
                    reportButtonClick("next_theme");
                } else {
                    reportButtonClick("next_video");
                }
                if (listener != null) {
                    listener.onNextClick();
                }
                break;
            case R.id.layout_save:  //保存
                if (listener != null) {
                    listener.onSaveClick();
                }
                reportButtonClick("reserve");
                break;
            case R.id.layout_share: //分享
                if (listener != null) {
                    listener.onShareClick();
                }
                reportButtonClick("share");
                break;
            case R.id.layout_record://重新录音
                if (listener != null) {
                    listener.onRecordClick();
                }
                reportButtonClick("read_again");
                break;
            default:
                break;
        }
    }

    /**
     * 更新保存按钮是否可点击
     */
    public void setSaveEnable(boolean enable) {
        // When disabled, the save layout stops being clickable, so its click handler does not fire
        // and no "reserve" event is logged.
        if (enable) {
            mTvSave.setText("");
            mImgSave.setImageDrawable(getResources().getDrawable(R.drawable.ic_dub_result_save));
            mLayoutSave.setClickable(true);
        } else {
            mTvSave.setText("");
            mImgSave.setImageDrawable(getResources().getDrawable(R.drawable.ic_dub_result_save_invalid));
            mLayoutSave.setClickable(false);
        }

    }

    /**
     * Callbacks run from onClick on the UI thread, after the debounce filter in the binding.
     */
    public interface DubResultListener {
        void onNextClick();

        void onShareClick();

        void onSaveClick();

        void onRecordClick();
    }
}
