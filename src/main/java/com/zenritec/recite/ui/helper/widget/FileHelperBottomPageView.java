/*
 * Provides the bottom toolbar of a document reader: a page counter with previous, next and jump
 * controls, a language display switch, word lookup, read-after and annotation buttons, and
 * slide-in and slide-out animations. Clicks do not move pages here; they only report the requested
 * page to OnPageChangeListener, and the displayed page changes only through updatePageInfo or
 * setCurrentPage. The display-mode and annotation toggles are broadcast over RxBus as StatusResult
 * and StatusInfo events. The read-after button fetches sentences from the read API before
 * launching the evaluation screen. Switching display mode, read-after and annotations do nothing
 * while helperFileInfo is null.
 */
package com.zenritec.recite.ui.helper.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.event.HighlightWordEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.bookdetail.bean.WordShowType;
import com.zenritec.recite.ui.translate.TranslateWordDialog;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.dialog.ReadFuncTipDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.learn.model2.StatusInfo;
import app.learn.model2.StatusResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.db.cache.FileInfo;

import com.torlalin.enviornment.rxbus.RxBus;

import app.base2.ApiResponse;

import app.learn3.RASentenceItem;
import app.learn3.RASentenceResponse;

import app.analytics.TrackingHelper;

import translate.option.TranslateOptionHolder;

import app.api.ApiHolder;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import app.storage.DisposingObserver;

import app.navigation.ActivityLauncher;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 文档底部功能控件
 */

public class FileHelperBottomPageView extends FrameLayout {
    private String tag = FileHelperBottomPageView.class.getSimpleName();

    @BindView(R.id.tv_current_page)
    TextView mCurrentPageTv;//当前页码

    @BindView(R.id.tv_total_page)
    TextView mTotalPageTv;//总页码

    @BindView(R.id.img_pre_page)
    ImageView mPrePageBtn;

    @BindView(R.id.img_next_page)
    ImageView mNextPageBtn;

    @BindView(R.id.iv_show_switch)
    ImageView mShowSwitchIv;

    @BindView(R.id.iv_light_word)
    ImageView mLightWordIv;

    @BindView(R.id.iv_read_after)
    ImageView mReadAfterIv;

    @BindView(R.id.iv_annotation)
    ImageView mAnnoIv;

    /**
     * Tracks whether the bar is shown or sliding in. It starts true and flips at the start of each
     * animation, so repeated setBottomShown calls during an animation do not restart it.
     */
    private boolean shown = true;

    /**
     * Pages are 1-based: page 1 dims the previous arrow and blocks going back.
     */
    private int currentPage;

    private int totalPage;

    private ObjectAnimator showAnimator;

    private ObjectAnimator hideAnimator;

    /**
     * Starts as ONLY_EN, the first entry in switchShowType's cycle, so the first tap moves to
     * BOTH_EN_AND_CN.
     */
    private WordShowType wordShowType = WordShowType.ONLY_EN;

    private OnPageChangeListener pageChangeListener;

    private OnReadAfterListener readAfterListener;

    /**
     * Local annotation state, flipped by toggleAnnotation and posted as 1 or 0.
     */
    private boolean annotationOn = false;

    /**
     * 当前帮助的文档
     */
    private FileInfo helperFileInfo;

    public FileHelperBottomPageView(@NonNull Context context) {
        this(context, null);
    }

    public FileHelperBottomPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileHelperBottomPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching and then added explicitly, so this FrameLayout holds the
        // layout root as its single child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_read_helper_bottom, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        initAnimators();
        // Shows the open highlight icon when a translate option is already valid at construction;
        // otherwise the layout's default icon stays.
        if (TranslateOptionHolder.getInstance().hasValidOption()) {
            mLightWordIv.setImageResource(R.drawable.icon_mark_open);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so onClickWord receives events only while the view is
        // in a window, and the bus drops its reference on detach.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(HighlightWordEvent data) {
        // Runs on the main thread and re-syncs the highlight icon with the current translate
        // option each time a HighlightWordEvent arrives.
        if (TranslateOptionHolder.getInstance().hasValidOption()) {
            mLightWordIv.setImageResource(R.drawable.icon_mark_open);
        } else {
            mLightWordIv.setImageResource(R.drawable.icon_mark);
        }
    }

    @OnClick({R.id.img_pre_page, R.id.img_next_page, R.id.ll_pager_container, R.id.iv_show_switch
            , R.id.iv_light_word, R.id.iv_read_after, R.id.iv_annotation})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pre_page://上一页
                // Requests the previous page only above page 1. For example, at page 3 the
                // listener gets 2, while at page 1 a toast is shown instead. The tracking event is
                // sent in both cases.
                if (currentPage > 1) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPrePage(currentPage - 1);
                    }
                } else {
                    ToastHelper.showSafely("当前为第一页");
                }
                TrackingHelper.uploadEvent3("read_machine_t_read_last_page_click");
                break;
            case R.id.img_next_page://下一页
                // Mirrors the previous-page case against totalPage: page 4 of 5 requests 5, while
                // page 5 of 5 shows a toast.
                if (currentPage < totalPage) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onNextPage(currentPage + 1);
                    }
                } else {
                    ToastHelper.showSafely("当前为最后一页");
                }
                TrackingHelper.uploadEvent3("read_machine_t_read_next_page_click");
                break;
            case R.id.ll_pager_container://跳转到指定页
                if (pageChangeListener != null) {
                    // Passes the current page unchanged and leaves choosing the target to the
                    // listener.
                    pageChangeListener.onJumpToPage(currentPage);
                }
                TrackingHelper.uploadEvent3("read_machine_t_read_jump_page_click");
                break;
            case R.id.iv_show_switch://切换显示模式
                switchShowType();
                break;
            case R.id.iv_light_word://单词
                showTranslateDialog();
                TrackingHelper.uploadEvent3("read_machine_t_read_light_click");
                break;
            case R.id.iv_read_after://跟读
                requestReadAfter();
                break;
            case R.id.iv_annotation://注解
                toggleAnnotation();
                break;
            default:
        }
    }

    private void requestReadAfter() {
        // The click is tracked before the null check, so it is counted even when no document is
        // set.
        TrackingHelper.uploadEvent3("document_followalong_click");
        HashMap<String, Object> map = new HashMap<>();
        if (helperFileInfo == null) {
            return;
        }
        map.put("file_id", helperFileInfo.getFileId());
        map.put("page", currentPage);
        final AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        if (activity == null) {
            return;
        }

        // The request runs on an IO thread with results delivered on the main thread, and the
        // subscription is disposed with the host activity's lifecycle.
        ApiHolder.getReadApi()
                .getRASentence(map)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(new DisposingObserver<ApiResponse<RASentenceResponse>>() {
                    @Override
                    public void onNext(ApiResponse<RASentenceResponse> data) {
                        if (data != null) {
                            // Code 0 with at least one sentence notifies readAfterListener and
                            // then opens the evaluation screen, while 0 with no sentences does
                            // nothing. Code 3100 shows the function-update tip dialog, and any
                            // other code shows the server message as a toast.
                            switch (data.getCode()) {
                                case 0://返回跟读句子
                                    RASentenceResponse raSentenceResponse = data.getData();
                                    if (raSentenceResponse != null) {
                                        List<RASentenceItem> sentenceItems = raSentenceResponse.getSentences();
                                        if (sentenceItems != null && sentenceItems.size() > 0) {
                                            if (readAfterListener != null) {
                                                // The listener is notified before the new screen is
                                                // launched.
                                                readAfterListener.onReadAfter();
                                            }
                                            //跳出新页面
                                            ActivityLauncher.openEvaluateSentence(FileHelperBottomPageView.this.getContext(), 8,
                                                    "read_machine", raSentenceResponse, 0);
                                        }
                                    }
                                    break;
                                case 3100://老版本号
                                    if (activity != null) {
                                        ReadFuncTipDialog funcTipDialog = new ReadFuncTipDialog();
                                        funcTipDialog.show(activity.getSupportFragmentManager());
                                        funcTipDialog.setTipTitle("功能更新提醒");
                                        funcTipDialog.setTipContent(FileHelperBottomPageView.this.getContext().getString(R.string.read_after_tip_content));
                                    }
                                    break;
                                default:
                                    ToastHelper.showSafely(data.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Request failures are logged under the view's tag and reported with a
                        // generic toast; no listener is notified.
                        Log.e(tag, "onError: ", e);
                        ToastHelper.showSafely("获取跟读句子失败");
                    }
                });
    }

    private void showTranslateDialog() {
        TranslateWordDialog wordDialog = TranslateWordDialog.newInstance(1, "");
        FragmentActivity activity = ViewUtils.getAppCompatActivity(getContext());
        // Shows the dialog through the host's support fragment manager under the tag
        // TranslateWordDialog, which requires the context to resolve to a BaseActivity.
        wordDialog.show(((BaseActivity) activity).getSupportFragmentManager(), "TranslateWordDialog");
    }

    /**
     * 初始化显示和隐藏动画
     */
    private void initAnimators() {
        //show
        showAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{ScreenUtils2.measureHeight(this), 0});
        // Both animators move translationY between the height measured at construction and 0, over
        // 300 ms each; that distance is not measured again later.
        showAnimator.setDuration(300);
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is restored at the start so the bar is seen while sliding in. shown
                // is set at once, so a second show request during the slide returns early.
                shown = true;
                FileHelperBottomPageView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //hide
        hideAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{0, ScreenUtils2.measureHeight(this)});
        hideAnimator.setDuration(300);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // shown becomes false as soon as hiding starts, so a show request in the middle of
                // a hide starts showAnimator right away.
                shown = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is applied only after the slide finishes, so the bar stays visible while it
                // moves out.
                FileHelperBottomPageView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setBottomShown(boolean visible) {
        // Starts an animation only on a change of state: showing when already shown, or hiding
        // when already hidden, does nothing.
        if (visible) {
            if (shown) {
                return;
            }
            showAnimator.start();
        } else {
            if (shown) {
                hideAnimator.start();
            }
        }
    }

    private void postReadState(int status) {
        // Posts the display mode as a StatusResult; switchShowType sends 0 for ONLY_EN, 1 for
        // BOTH_EN_AND_CN and 2 for ONLY_CN.
        StatusResult event = new StatusResult();
        event.status = status;
        RxBus.getDefault().post(event);
    }

    public void updatePageInfo(int currentPage, int totalPage) {
        // Stores both numbers, which then bound the arrow clicks. setCurrentPage relies on the
        // totalPage stored here.
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        mCurrentPageTv.setText(String.valueOf(currentPage));
        mTotalPageTv.setText(String.valueOf(this.totalPage));
        // Each arrow is dimmed to 0.2 alpha at its end of the document and restored otherwise.
        if (this.currentPage == 1) {
            mPrePageBtn.setAlpha(0.2f);
        } else {
            mPrePageBtn.setAlpha(1.0f);
        }
        if (this.currentPage == this.totalPage) {
            mNextPageBtn.setAlpha(0.2f);
        } else {
            mNextPageBtn.setAlpha(1.0f);
        }
    }

    private void switchShowType() {
        if (helperFileInfo == null) {
            return;
        }
        // Documents without translation support get the update tip dialog, and the mode stays
        // unchanged.
        if (!helperFileInfo.isTranslate()) {//老版本升级提醒
            FragmentActivity activity = ViewUtils.getAppCompatActivity(getContext());
            if (activity == null) {
                return;
            }
            ReadFuncTipDialog funcTipDialog = new ReadFuncTipDialog();
            funcTipDialog.show(activity.getSupportFragmentManager());
            funcTipDialog.setTipTitle("功能更新提醒");
            funcTipDialog.setTipContent(getContext().getString(R.string.read_after_tip_content));
            return;
        }
        List<WordShowType> wordShowTypes = new ArrayList<>();
        wordShowTypes.add(WordShowType.ONLY_EN);
        wordShowTypes.add(WordShowType.BOTH_EN_AND_CN);
        wordShowTypes.add(WordShowType.ONLY_CN);
        // Finds the current mode and advances to the next one, wrapping around. For example,
        // ONLY_CN at index 2 gives (2 + 1) % 3 = 0, which is ONLY_EN, so 0 is posted and the
        // English icon is shown.
        for (int i = 0; i < wordShowTypes.size(); i++) {
            if (wordShowTypes.get(i).equals(wordShowType)) {//获取下一个对象
                WordShowType nextType = wordShowTypes.get((i + 1) % wordShowTypes.size());
                switch (nextType) {
                    case ONLY_CN:
                        TrackingHelper.trackEvent("document_switch_click", "state", "Chinese");
                        wordShowType = WordShowType.ONLY_CN;
                        postReadState(2);
                        mShowSwitchIv.setImageResource(R.drawable.img_cn_dark);
                        // The annotation button is hidden in Chinese-only mode and shown again in
                        // both modes that include English.
                        mAnnoIv.setVisibility(View.GONE);
                        break;
                    case ONLY_EN:
                        TrackingHelper.trackEvent("document_switch_click", "state", "English");
                        wordShowType = WordShowType.ONLY_EN;
                        postReadState(0);
                        mShowSwitchIv.setImageResource(R.drawable.img_eng_dark);
                        mAnnoIv.setVisibility(View.VISIBLE);
                        break;
                    case BOTH_EN_AND_CN:
                        TrackingHelper.trackEvent("document_switch_click", "state", "chineseenglish");
                        wordShowType = WordShowType.BOTH_EN_AND_CN;
                        postReadState(1);
                        mShowSwitchIv.setImageResource(R.drawable.img_both_dark);
                        mAnnoIv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Stops the search once the next mode is applied. Without it, the loop would match
                // the newly set mode at the next index and advance a second time.
                break;
            }
        }
    }

    private void toggleAnnotation() {
        // Tracked before the null check, like the read-after click.
        TrackingHelper.uploadEvent3("document_semantic_click");
        if (helperFileInfo == null) {
            return;
        }
        // Documents without annotation support get the tip dialog, and the annotation state is
        // left as it was.
        if (!helperFileInfo.isAnnotation()) {//老版本升级提醒
            FragmentActivity activity = ViewUtils.getAppCompatActivity(getContext());
            if (activity == null) {
                return;
            }
            ReadFuncTipDialog funcTipDialog = new ReadFuncTipDialog();
            funcTipDialog.show(activity.getSupportFragmentManager());
            funcTipDialog.setTipTitle("功能更新提醒");
            funcTipDialog.setTipContent(getContext().getString(R.string.read_helper_anno_tip_content));
            return;
        }
        // Flips the state, then broadcasts 1 for on or 0 for off and updates the icon to match.
        annotationOn = !annotationOn;
        StatusInfo annotationInfo = new StatusInfo();
        annotationInfo.status = annotationOn ? 1 : 0;
        RxBus.getDefault().post(annotationInfo);
        if (annotationOn) {
            mAnnoIv.setImageResource(R.drawable.read_icon_anno_open);
        } else {
            mAnnoIv.setImageResource(R.drawable.read_icon_anno);
        }
    }

    public boolean isAnnotationOn() {
        return annotationOn;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        mCurrentPageTv.setText(String.valueOf(currentPage));
        // Dims the arrows the same way as updatePageInfo, but against the totalPage already
        // stored. For example, with totalPage 1 and page 1, both arrows are dimmed.
        if (this.currentPage == 1) {
            mPrePageBtn.setAlpha(0.2f);
        } else {
            mPrePageBtn.setAlpha(1.0f);
        }

        if (this.currentPage == totalPage) {
            mNextPageBtn.setAlpha(0.2f);
        } else {
            mNextPageBtn.setAlpha(1.0f);
        }
    }

    public void setHelperFileInfo(FileInfo helperFileInfo) {
        // Must be set before the switch, read-after and annotation buttons do anything beyond
        // tracking.
        this.helperFileInfo = helperFileInfo;
    }

    /**
     * 清除动画
     */
    public void cancelAnimations() {
        // Cancels any running slide and drops both animators.
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }

    public void setOnReadAfterListener(OnReadAfterListener readAfterListener) {
        this.readAfterListener = readAfterListener;
    }

    public void setPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Callbacks receive the target page number computed in onViewClick; these calls do not change
     * the bar's own page display.
     */
    public interface OnPageChangeListener {
        /**
         * 下一页
         */
        void onNextPage(int nextPage);

        /**
         * 前一页
         */
        void onPrePage(int prePage);

        /**
         * 跳转到指定页
         */
        void onJumpToPage(int currentPage);
    }

    /**
     * Called just before the evaluation screen opens, and only when the read-after request returns
     * code 0 with sentences.
     */
    public interface OnReadAfterListener {
        void onReadAfter();
    }
}
