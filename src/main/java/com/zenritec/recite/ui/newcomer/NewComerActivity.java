/*
 * Runs the newcomer onboarding flow, switching one container between the identity, book-selection
 * and plan fragments. The identity page is shown at start; after that, page changes come as
 * PageState events received on the main thread through RxBus, and WordBookHolder events are turned
 * into a PageState for the plan page. switchPage picks a tag, reuses the fragment found under that
 * tag or creates one, passes it the event state and picks an animation. showFragment then hides
 * the other tagged fragments before adding or showing the chosen one. A finishing event passes the
 * launch Uri, the extras and the plan flag to DataAccess.checkPreLoad and closes the activity.
 */
package com.zenritec.recite.ui.newcomer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.ui.learn.plan.DalviRixBookFragment;
import com.zenritec.recite.ui.learn.plan.DalviRixBookViewModelKt;
import com.zenritec.recite.ui.newcomer.fragment.IdentityFragment;
import com.zenritec.recite.ui.newcomer.fragment.NewComerCreatePlanFragment;
import com.zenritec.recite.ui.teaching.fragment.PrimarySchoolPlanFragment;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.wordbook.WordBookOverview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import answer.data.PageState;
import answer.data.WordBookHolder;

public class NewComerActivity extends BaseActivity {

    /**
     * 新人页面
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewComerPage {
        //默认页，选择身份
        int PAGE_INDENTITY = 1;
        //选择书籍
        int PAGE_BOOK_SELECTION = 2;
        //选书后创建学习计划
        int PAGE_PLAN = 3;
        //词书超市
        int PAGE_ALL_BOOK_STORE = 4;
    }

    public static final String KEY_EVENT = "key_event";

    /**
     * Launch data and extras, kept until finishWithPlan forwards them.
     */
    public Uri uri;
    public Bundle extras;
    /**
     * Tags that hideOtherFragments looks at; they must match the tags switchPage uses, including
     * the literal "PrimarySchoolPlanFragment".
     */
    public List<String> fragmentTags = new ArrayList<>();
    public DalviRixBookViewModelKt viewModel;
    public boolean pending = false;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_comer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        uri = intent.getData();
        extras = intent.getExtras();
        // The ViewModel is scoped to this activity.
        viewModel = ViewModelProviders.of(this).get(DalviRixBookViewModelKt.class);
        // Tags are filled before the first page is shown so that its hide pass sees them.
        initFragmentTags();
        //默认显示身份的Fragment
        showPage(NewComerPage.PAGE_INDENTITY);
    }

    /**
     * isMadePlan tells DataAccess whether the user created a plan during onboarding.
     */
    public final void finishWithPlan(boolean isMadePlan) {
        DataAccess.INSTANCE.checkPreLoad(this, uri, extras, isMadePlan);
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void changeDisplayMode() {
        // Keeps this screen in day mode regardless of the app-wide night setting.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public final void initFragmentTags() {
        if (fragmentTags == null) {
            fragmentTags = new ArrayList<>();
        }
        fragmentTags.clear();
        fragmentTags.add(IdentityFragment.class.getName());
        fragmentTags.add(NewComerCreatePlanFragment.class.getName());
        fragmentTags.add(DalviRixBookFragment.class.getName());
        fragmentTags.add("PrimarySchoolPlanFragment");
    }

    /**
     * Hides every fragment found under a listed tag except excludeTag; tags with no fragment or a
     * detached one are skipped.
     */
    public final void hideOtherFragments(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction, String excludeTag) {
        if (CollectionUtils.isEmpty(fragmentTags)) {
            return;
        }
        for (String tag : fragmentTags) {
            if (tag == null || tag.equals(excludeTag)) {
                continue;
            }
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null || fragment.isDetached()) {
                continue;
            }
            fragmentTransaction.hide(fragment);
        }
    }

    public final void showFragment(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction, Fragment fragment, String curTag, boolean isFromTag) {
        if (fragmentManager == null || fragmentTransaction == null) {
            return;
        }
        // A new fragment is added under curTag, and a reused one is shown; other fragments are
        // hidden first in both cases.
        if (!isFromTag) {
            hideOtherFragments(fragmentManager, fragmentTransaction, curTag);
            fragmentTransaction.add(R.id.fragment_container, fragment, curTag);
            // commitAllowingStateLoss lets the switch happen even after the activity state was
            // saved, at the cost of losing it on restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            hideOtherFragments(fragmentManager, fragmentTransaction, curTag);
            fragmentTransaction.show(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        // Runs the commit at once, so the fragment is in place when switchPage returns.
        fragmentManager.executePendingTransactions();
    }


    /**
     * Builds a forward event to the plan page marked as coming from the book store and posts it,
     * so onNextPage handles it like any other page event.
     */
    public final void postWordBookEvent(WordBookOverview mWordBook) {
        PageState rxBusEventPlan = new PageState();
        rxBusEventPlan.setWordBook(mWordBook);
        rxBusEventPlan.setPage(NewComerPage.PAGE_PLAN);
        rxBusEventPlan.setFromPage(NewComerPage.PAGE_ALL_BOOK_STORE);
        RxBus.getDefault().post(rxBusEventPlan);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextPage(PageState event) {
        // A finishing event ends the activity; any other event switches pages and passes the event
        // along as the new fragment's state.
        if (event.isFinish()) {
            finishWithPlan(event.isMadePlan());
        } else {
            switchPage(event.getPage(), event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchClose(WordBookHolder event) {
        if (event == null) {
            return;
        }
        postWordBookEvent(event.getWordBook());
    }

    public final void showPage(int page) {
        switchPage(page, null);
    }

    public final void switchPage(int page, PageState state) {
        // Only an event with its back flag set counts as going back; showPage passes null, so it
        // always moves forward.
        boolean isBack = state != null ? state.isBack() : false;
        String curTag = "";
        Fragment fragment = null;
        boolean isFromTag = false;
        boolean isDirectIndex = false;//是否使用退出动画
        FragmentManager fragmentManager = getSupportFragmentManager();
        switch (page) {
            case NewComerPage.PAGE_INDENTITY:
                curTag = IdentityFragment.class.getName();
                fragment = fragmentManager.findFragmentByTag(curTag);
                if (fragment == null) {
                    fragment = new IdentityFragment();
                } else {
                    isFromTag = true;
                }
                // The identity page always takes the exit-only animation.
                isDirectIndex = true;
                break;
            case NewComerPage.PAGE_BOOK_SELECTION:
                curTag = DalviRixBookFragment.class.getName();
                fragment = fragmentManager.findFragmentByTag(curTag);
                // A reused book fragment gets the new state through setAnswer; a fresh one is
                // built by newInstanceFromNewcomer with 9 and the state.
                if (fragment != null) {
                    ((DalviRixBookFragment) fragment).setAnswer(state);
                    isFromTag = true;
                } else {
                    fragment = DalviRixBookFragment.newInstanceFromNewcomer(9, state);
                }
                break;
            case NewComerPage.PAGE_PLAN:
                // Reaching the plan page marks the new-user guide as seen, before the fragment is
                // chosen.
                ReciteSettings.getInstance().setNewUserGuide(true);
                // Word books whose model type passes isModelFour use PrimarySchoolPlanFragment; a
                // null state, a null book or any other type uses NewComerCreatePlanFragment.
                if (state != null && state.getWordBook() != null && ConfigConstants.BelongTypes.isModelFour(state.getWordBook().getModelType())) {
                    curTag = "PrimarySchoolPlanFragment";
                } else {
                    curTag = NewComerCreatePlanFragment.class.getName();
                }
                fragment = fragmentManager.findFragmentByTag(curTag);
                if (fragment == null) {
                    if (TextUtils.equals("PrimarySchoolPlanFragment", curTag)) {
                        fragment = new PrimarySchoolPlanFragment();
                        Bundle bundle = new Bundle();
                        // The "create_type" argument is set only on a fresh instance; a reused
                        // fragment keeps its earlier arguments.
                        bundle.putInt("create_type", 0);
                        fragment.setArguments(bundle);
                    } else {
                        fragment = new NewComerCreatePlanFragment();
                    }
                } else {
                    isFromTag = true;
                }
                // The state is handed over whether the fragment is new or reused.
                if (fragment instanceof PrimarySchoolPlanFragment) {
                    ((PrimarySchoolPlanFragment) fragment).setAnswer(state);
                } else {
                    ((NewComerCreatePlanFragment) fragment).subscribe(state);
                }
                break;
            default:
                break;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Going back or to the identity page sets only an exit animation; any other forward move
        // sets only an enter animation.
        if (isBack) {
            //返回后退
            transaction.setCustomAnimations(0, R.anim.push_right_out);
        } else {
            if (isDirectIndex) {
                transaction.setCustomAnimations(0, R.anim.push_right_out);
            } else {
                transaction.setCustomAnimations(R.anim.push_right_in, 0);
            }
        }
        showFragment(fragmentManager, transaction, fragment, curTag, isFromTag);
    }

    @Override
    public void setStatusBarColor(boolean isDark) {
        //不做状态栏颜色变换
        super.setStatusBarColor(false);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }
}
