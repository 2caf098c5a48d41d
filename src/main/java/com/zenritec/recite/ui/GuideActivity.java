/*
 * Shows a five-page image guide in a ViewPager, with a row of dots that follows the selected page.
 * The Intent extra "guide.is_from_home" picks the mode. Outside home mode the last page reveals a
 * start button and hides the dots, and Back opens the launcher instead of closing. In home mode
 * Back closes the activity. Both the start and skip texts end in finishGuide, which posts a
 * UserUtils event on RxBus, writes false to "first_download" and finishes.
 */
package com.zenritec.recite.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.GuideAdapter;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.PreferenceHelper;
import com.zenritec.recite.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import events.UserUtils;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;

    /**
     * 返回按键标题栏
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * 文字跳过
     */
    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * One dot per page in page order, filled in initView; onPageSelected indexes it by page
     * position.
     */
    List<ImageView> indicatorViews = new ArrayList<>();

    /**
     * Kept equal to pageImages.length, because both the dot count and the last-page test use it.
     */
    int pageCount = 5;

    /**
     * A 7dp dot size converted to pixels once, when the field is initialized.
     */
    private int indicatorWidth = DensityUtils.dp2px(LearnApp.getContext(), 7.0F);
    private int indicatorHeight = DensityUtils.dp2px(LearnApp.getContext(), 7.0F);

    // 当前页原点的resid
    int checkedIndicatorRes = R.drawable.icon_indicator_checked;
    // 未选中的indicator reID
    int uncheckedIndicatorRes = R.drawable.icon_indicator_unchecked;

    /**
     * 5个页面的图片Id列表
     */
    private int[] pageImages = {R.drawable.page_1, R.drawable.page_2, R.drawable.page_3, R.drawable.page_4, R.drawable.page_5};
    private GuideAdapter adapter;

    boolean fromHome;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra reads as false, so a plain launch gets the first-run behaviour.
        fromHome = intent.getBooleanExtra("guide.is_from_home", false);

        //根据引导page 数 创建相应的indicator
        for (int i = 0; i < pageCount; i++) {
            int indicatorRes = uncheckedIndicatorRes; //默认用未选中的indicator
            if (i == 0) {
                // The pager starts on page 0 and no selection callback has run yet, so the first
                // dot is set as checked here.
                indicatorRes = checkedIndicatorRes; //第一个indicator 选中
            }

            ImageView indicatorView = new ImageView(GuideActivity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These margins are raw pixels, unlike the dot size, which is given in dp.
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.height = indicatorHeight;
            params.width = indicatorWidth;
            indicatorView.setImageResource(indicatorRes);
            llIndicator.addView(indicatorView, params);
            indicatorViews.add(indicatorView);
        }

        //初始化viewpadger
        adapter = new GuideAdapter(GuideActivity.this, pageImages);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 5 pages the last position is 4. In home mode neither view changes on page
                // turns.
                if (position == pageCount - 1) {
                    if (!fromHome) {
                        tvStart.setVisibility(View.VISIBLE);
                    }
                    if (!fromHome) {
                        llIndicator.setVisibility(View.GONE);
                    }
                } else {
                    if (!fromHome) {
                        tvStart.setVisibility(View.GONE);
                    }
                    if (!fromHome) {
                        llIndicator.setVisibility(View.VISIBLE);
                    }
                }
                //更新indicator
                for (int i = 0; i < pageCount; i++) {
                    // Positions stay in 0–4, so the modulo leaves them unchanged. Position 2, for
                    // example, checks dot 2 and clears the other four.
                    if (position % pageCount == i) {
                        indicatorViews.get(i).setImageResource(checkedIndicatorRes);
                    } else {
                        indicatorViews.get(i).setImageResource(uncheckedIndicatorRes);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    protected final void setupSkipButtons() {
        // Home mode hides the start and skip texts and uses the title bar's back arrow instead.
        if (fromHome) {
            //如果是从首页点击进入流程介绍页面
            tvStart.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            // The arrow reuses onBackPressed, which in this mode closes the activity.
            mTitleBar.setLeftImageClickListener(v -> onBackPressed());
            mTvSkip.setVisibility(View.GONE);
        } else {
            //不是从首页进入时，显示文本版跳过
            mTvSkip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回事件处理
     */
    @Override
    public void onBackPressed() {
        if (fromHome) {
            finish();
        } else {
            //否则回到桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_start, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Start and skip do the same thing.
        switch (view.getId()) {
            case R.id.tv_start:
                finishGuide();
                break;
            case R.id.tv_skip:
                finishGuide();
                break;
            default:
                break;
        }
    }

    /**
     * 引导流程结束
     */
    private void finishGuide() {
        //通过 RxBus 发送事件
        RxBus.getDefault().post(new UserUtils());
        //将标志设置为false
        PreferenceHelper.getDefault().putBoolean("first_download", false);
        // Runs after the RxBus post and the flag write, and closes only this activity.
        this.finish();
    }
}
