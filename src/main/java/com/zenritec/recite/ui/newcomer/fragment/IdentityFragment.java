/*
 * Shows the first onboarding step, where the user picks one of six fixed identities from a
 * two-column grid. A tap posts a PageState on the RxBus that moves the flow from page 1 to page 2,
 * then sends the chosen identity id to the user API in the background. The adapter and the click
 * handler share the static identity list, so a grid position maps straight to a list entry.
 * Analytics events are logged when the fragment is created and on each tap.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.newcomer.adapter.IdentityAdapter;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.api.ApiHolder;

import app.recite.model.UserProfile2;

import app.analytics.TrackingHelper;

import app.base2.ApiResponse;

import answer.data.PageState;

import bookmenu.ShowcaseItem;

import app.lifecycle.AutoDisposeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 身份选择
 */
public class IdentityFragment extends BaseFragment {
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    /**
     * Static list shared by every instance; it is filled once when the class loads and is handed
     * to the adapter as is.
     */
    public static List<ShowcaseItem> identities = new ArrayList<>();

    public IdentityAdapter adapter;

    static {
        ShowcaseItem college = new ShowcaseItem(1, R.drawable.img_id_college, R.drawable.img_id_college_avatar,"大学生","College");
        ShowcaseItem high = new ShowcaseItem(2, R.drawable.img_id_high_school, R.drawable.img_id_high_school_avatar,"高中生","Senior \nhigh");
        ShowcaseItem staff = new ShowcaseItem(4, R.drawable.img_id_primary_school, R.drawable.img_id_primary_school_avatar,"小学生","Primary \nSchool");
        ShowcaseItem middle = new ShowcaseItem(3, R.drawable.img_id_junior_school, R.drawable.img_id_junior_school_avatar,"初中生","Junior \nhigh");
        ShowcaseItem worker = new ShowcaseItem(5, R.drawable.img_id_staff, R.drawable.img_id_staff_avatar,"上班族","Worker");
        ShowcaseItem parents = new ShowcaseItem(6, R.drawable.img_id_parents, R.drawable.img_id_parents_avatar,"家长","Parents");
        identities.add(college);
        identities.add(high);
        identities.add(middle);
        identities.add(staff);
        identities.add(worker);
        identities.add(parents);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        adjustLayout();
        loadData();

    }

    public final void loadData() {


        adapter = new IdentityAdapter();

        // Two columns, with a decoration that adds spacing of 14 dp and 16 dp converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecycler.setLayoutManager(gridLayoutManager);
        GridDividerItemDecoration divider = new GridDividerItemDecoration(ScreenUtils2.dp2px(14.0F), ScreenUtils2.dp2px(16.0F), 0);
        mRecycler.addItemDecoration(divider);
        adapter.setData$com_github_CymChad_brvah(identities);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the static list rather than the adapter, which works
                // because the adapter was given that same list.
                ShowcaseItem identity = identities.get(position);
                selectIdentity(identity);

                HashMap<String, Object> data = new HashMap<>();
                data.put("identity", identity.getId());
                TrackingHelper.uploadEventWithParams("afterLogging_identity_click", data);

            }
        });
    }

    public void reloadData() {
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_indentity;
    }

    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            rootView.setPadding(
                    ScreenUtil.getHorizontalOffset(),
                    0,
                    ScreenUtil.getHorizontalOffset(),
                    0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-show event is logged in onCreate, so it fires once per fragment instance rather
        // than on each view rebuild.
        EventLogger.trackWithParam("page", "identity", "afterLogging_page_show");
    }


    /**
     * The navigation event is posted before the request is sent, so moving to page 2 never waits
     * for the server or depends on its result.
     */
    public void selectIdentity(ShowcaseItem identity) {
        PageState event = new PageState();
        event.setIdentity(identity);
        event.setPage(2);
        event.setFromPage(1);
        RxBus.getDefault().post(event);
        submitIdentityInfo(identity);
    }

    /**
     * Only the identity id is set on a new profile, as identity_code. The call runs on an IO
     * thread and delivers results on the main thread. It hides the loading dialog when it ends
     * either way, and it is disposed along with this fragment's lifecycle.
     */
    public final void submitIdentityInfo(ShowcaseItem identity) {
        UserProfile2 userProfile = new UserProfile2();
        int grade = identity.getId();
        userProfile.identity_code = grade;
        ApiHolder.getUserApi().formUserInfo(userProfile.getRequestMap())
                .compose(RxSchedulers.ioToMain())
                .doFinally(this::dismissLoading3)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(IdentityFragment::checkResponse, IdentityFragment::ignoreError);

    }

    private void dismissLoading3() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * Success callback; it reads the response code but changes no state.
     */
    public static void checkResponse(ApiResponse apiResponse) throws Exception {
        apiResponse.getCode();
    }

    /**
     * Failures are only logged, so the user stays on whatever page the earlier event led to.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
        Log.e("IdentityFragment", "submitIdentityInfo failed", throwable);
    }
}
