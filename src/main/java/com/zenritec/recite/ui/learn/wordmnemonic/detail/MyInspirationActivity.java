/*
 * Lists the user's submitted inspirations in three pager tabs by audit state: passed, failed and
 * under review, in that order. initData takes the unread counts from the intent or fetches them.
 * setupTabs then builds one MyInspirationFragment per state, labels the tabs and shows red dots
 * for passed and failed items that have unread counts. Leaving a tab, by swiping or by pressing
 * back, goes through markCurrentTabRead, which hides the dot, reports the tab as read to the
 * server, lowers the counts and posts an InspirationNumEvent on RxBus. tabStates, currentTab and
 * auditNum are shared by all of these steps.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.ui.learn.wordmnemonic.model.InspirationNumEvent;
import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.lifecycle.AutoDisposeUtils;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MyInspirationFragmentAdapter;
import com.zenritec.recite.ui.learn.wordmnemonic.model.InspirationAuditNum;
import com.zenritec.recite.ui.learn.wordmnemonic.model.NewInspirationCountReq;
import com.zenritec.recite.ui.learn.wordmnemonic.model.ReportInspirationReadReq;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.net.bean.BaseResponse;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的灵感：按审核状态分页展示
 */
public class MyInspirationActivity extends BaseActivity {

    /**
     * Audit state codes sent to the server and stored in each fragment's arguments; the same three
     * values appear in support_template.
     */
    private static final int INSPIRATION_STATE_PASS = 1;
    private static final int INSPIRATION_STATE_EXAMING = 2;
    private static final int INSPIRATION_STATE_FAIL = 4;

    @BindView(R.id.tabLayout)
    public SmartTabLayout mSmartTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public MyInspirationFragmentAdapter pagerAdapter;
    public List<MyInspirationFragment> fragments;

    /**
     * Unread counts per state. It stays null if the intent carries none and the fetch fails, which
     * hides the passed and failed dots.
     */
    public InspirationAuditNum auditNum;

    /**
     * Maps tab position to audit state, so position 1 is failed and position 2 is under review,
     * even though their codes are 4 and 2.
     */
    public int[] tabStates = {INSPIRATION_STATE_PASS, INSPIRATION_STATE_FAIL, INSPIRATION_STATE_EXAMING};
    /**
     * Position of the tab the user is on; it is updated only after the previous tab has been
     * marked read.
     */
    public int currentTab = 0;
    @Override
    public int getContentViewResId() {
        return R.layout.m_activity_my_inspiration;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter starts without pages; setupTabs assigns its fragment list.
        pagerAdapter = new MyInspirationFragmentAdapter(getSupportFragmentManager(), 0);
        mSmartTabLayout.setCustomTabView((container, position, adapter) -> LayoutInflater.from(this)
                .inflate(R.layout.m_layout_inspiration_tab, container, false));
    }

    @Override
    public void initData() {
        auditNum = (InspirationAuditNum) getIntent().getSerializableExtra("inspiration_audit_num");
        if (auditNum == null) {
            NewInspirationCountReq req = new NewInspirationCountReq();
            // Requests counts for all three audit states at once.
            req.support_template = new int[]{1, 2, 4};
            ApiHolder.getReciteApi()
                    .getAuditInspirationNum(req.getReqMap())
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> {
                        showLoadingDialog();
                    })
                    .doFinally(() -> {
                        hiddenLoadingDialog();
                        setupTabs();
                    })
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new DefaultSubscriber<app.base2.ApiResponse<app.model.AuditStats>>() {
                        @Override
                        public void onNext(@NonNull app.base2.ApiResponse<app.model.AuditStats> bean) {
                            super.onNext(bean);
                            // Only an OK response with data replaces the counts; any other outcome
                            // leaves auditNum null.
                            if (bean != null && bean.isStatusOK() && bean.getData() != null) {
                                auditNum = new InspirationAuditNum();
                                auditNum.auditTotalNum = bean.getData().getAuditTotalNum();
                                auditNum.auditPassNum = bean.getData().getAuditPassNum();
                                auditNum.auditFailNum = bean.getData().getAuditFailNum();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            super.onError(t);
                        }
                    });
        } else {
            setupTabs();
        }
    }

    public final void setupTabs() {
        // Each fragment learns which state it lists through its inspiration_state argument.
        fragments = new ArrayList<>();
        for (int state : tabStates) {
            Fragment fragment = new MyInspirationFragment();
            Bundle dataB = new Bundle();
            dataB.putInt("inspiration_state", state);
            fragment.setArguments(dataB);
            fragments.add((MyInspirationFragment) fragment);
        }
        pagerAdapter.fragments = fragments;
        pagerAdapter.notifyDataSetChanged();

        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page alive on each side, so when the middle of the three tabs is shown, all
        // three are held.
        mViewPager.setOffscreenPageLimit(1);
        mSmartTabLayout.setViewPager(mViewPager);

        // 设置角标
        for (int i = 0; i < fragments.size(); i++) {
            // Tabs are found by position and labelled by state. The under-review tab's red dot is
            // not changed here, so it keeps its layout default.
            switch (tabStates[i]) {
                case INSPIRATION_STATE_PASS:
                    ((TextView) (mSmartTabLayout.getTabAt(i).findViewById(R.id.title))).setText("审核通过");
                    if (auditNum != null && auditNum.auditPassNum > 0) {
                        mSmartTabLayout.getTabAt(i).findViewById(R.id.view_red_circle).setVisibility(View.VISIBLE);
                    } else {
                        mSmartTabLayout.getTabAt(i).findViewById(R.id.view_red_circle).setVisibility(View.INVISIBLE);
                    }
                    break;
                case INSPIRATION_STATE_FAIL:
                    ((TextView) (mSmartTabLayout.getTabAt(i).findViewById(R.id.title))).setText("审核失败");
                    if (auditNum != null && auditNum.auditFailNum > 0) {
                        mSmartTabLayout.getTabAt(i).findViewById(R.id.view_red_circle).setVisibility(View.VISIBLE);
                    } else {
                        mSmartTabLayout.getTabAt(i).findViewById(R.id.view_red_circle).setVisibility(View.INVISIBLE);
                    }
                    break;
                case INSPIRATION_STATE_EXAMING:
                    ((TextView) (mSmartTabLayout.getTabAt(i).findViewById(R.id.title))).setText("正在审核");
                    break;
                default:
                    break;
            }
        }
        // The first tab starts bold, matching the initial currentTab of 0.
        highlightTab(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // currentTab still holds the old position when handlePageSelected runs, so the tab
            // being left is marked read, not the new one. For example, swiping from passed (0) to
            // failed (1) clears the passed dot.
            @Override
            public void onPageSelected(int position) {
                // 小红点消失
                handlePageSelected(MyInspirationActivity.this);
                currentTab = position;
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSmartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // 统计埋点 点击tab
                String tab = "exam_success";
                // Turns the clicked tab's state into a tracking label; the initial value covers
                // any state without a case.
                switch (tabStates[position]) {
                    case INSPIRATION_STATE_PASS:
                        tab = "exam_success";
                        break;
                    case INSPIRATION_STATE_EXAMING:
                        tab = "examing";
                        break;
                    case INSPIRATION_STATE_FAIL:
                        tab = "exam_failure";
                        break;
                }
                LogUtil.debug(tab);
                HashMap<String, Object> params = new HashMap<>();
                params.put("tab", tab);
                TrackingHelper.uploadEventWithParams("memory_tab_click", params);
            }
        });
    }

    public static void handlePageSelected(MyInspirationActivity activity) {
        activity.markCurrentTabRead();
    }

    /**
     * Bolds the title of the tab at index and unbolds every other tab by setting fake bold on each
     * title's text paint.
     */
    public final void highlightTab(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            TextPaint paint = ((TextView) (mSmartTabLayout.getTabAt(i).findViewById(R.id.title))).getPaint();
            if (index == i) {
                paint.setFakeBoldText(true);
            } else {
                paint.setFakeBoldText(false);
            }
        }
    }

    /**
     * Tells the server that items in the given state have been seen; on success, the matching
     * counter in auditNum is set to zero. markCurrentTabRead has already lowered the total before
     * this request is sent.
     */
    public void reportRead(int state) {
        ReportInspirationReadReq req = new ReportInspirationReadReq();
        req.audit_status = state;
        req.update_degree = 2;
        req.support_template = new int[]{1, 2, 4};
        ApiHolder.getReciteApi().reportInspirationRead(req.getReqMap())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<app.base2.ApiResponse<app.base2.BaseModel>>() {
                    @Override
                    public void onNext(@NonNull app.base2.ApiResponse<app.base2.BaseModel> bean) {
                        super.onNext(bean);
                        if (bean != null && bean.isStatusOK()) {
                            if (state == INSPIRATION_STATE_PASS) {
                                if (auditNum != null) {
                                    auditNum.auditPassNum = 0;
                                }
                            }
                            if (state == INSPIRATION_STATE_FAIL) {
                                if (auditNum != null) {
                                    auditNum.auditFailNum = 0;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        markCurrentTabRead();
    }

    public final void markCurrentTabRead() {
        // The visible dot guards the whole step, so a tab's count is subtracted and reported at
        // most once until setupTabs shows the dot again.
        View redDot = mSmartTabLayout.getTabAt(currentTab).findViewById(R.id.view_red_circle);
        if (redDot.getVisibility() == View.VISIBLE) {
            redDot.setVisibility(View.INVISIBLE);
            switch (tabStates[currentTab]) {
                case INSPIRATION_STATE_PASS: {
                    if (auditNum != null && auditNum.auditPassNum > 0) {
                        reportRead(INSPIRATION_STATE_PASS);
                        // The local total drops immediately: a total of 5 with 3 passed and 2
                        // failed becomes 2, and the event carries total 2, passed 0 and failed 2.
                        auditNum.auditTotalNum -= auditNum.auditPassNum;
                        InspirationNumEvent event = new InspirationNumEvent();
                        event.totalNum = auditNum.auditTotalNum;
                        event.passNum = 0;
                        event.failNum = auditNum.auditFailNum;
                        RxBus.getDefault().subject.onNext(event);
                    }
                    break;
                }
                case INSPIRATION_STATE_FAIL: {
                    if (auditNum != null && auditNum.auditFailNum > 0) {
                        reportRead(INSPIRATION_STATE_FAIL);
                        // Same as the passed case, but the failed count is removed from the total.
                        auditNum.auditTotalNum -= auditNum.auditFailNum;
                        InspirationNumEvent event = new InspirationNumEvent();
                        event.totalNum = auditNum.auditTotalNum;
                        event.passNum = auditNum.auditPassNum;
                        event.failNum = 0;
                        RxBus.getDefault().subject.onNext(event);
                    }
                    break;
                }
            }
        }
    }
}
