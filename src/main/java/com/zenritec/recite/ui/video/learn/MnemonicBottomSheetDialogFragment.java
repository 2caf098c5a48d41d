/*
 * Shows a bottom-sheet dialog of mnemonic cards for one word, with the cards in a ViewPager and
 * the tabs in a SmartTabLayout. initViews reads the word and options from the arguments and wires
 * the views, then queues loadMnemonicCards. That method fetches items through WordCardViewModel,
 * builds or refreshes the pager, picks the first tab and fills the tab titles. A Handler shows a
 * loading dialog only when loading takes longer than 500 ms and hides it when the data arrives.
 * Touches outside the bottom container close the sheet. The static shareCardImage turns any view's
 * drawing cache into an image share dialog.
 */
package com.zenritec.recite.ui.video.learn;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.navigation.ActivityLauncher;
import share.ShareHelper;
import app.analytics.TrackingHelper;
import com.torlalin.enviornment.utils.LogUtil;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.share.CommonShareDialog;
import com.zenritec.recite.share.ShareImageDialog;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MnemonicFragmentAdapter;
import callback.ValueCallback2;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.widget.BottomScrollDialog;
import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;
import com.zenritec.recite.widget.dialog.LoadingDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.zenritec.recite.R;

import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

public class MnemonicBottomSheetDialogFragment extends BottomScrollDialog {
    /**
     * The handler acts on three codes: SHOW_LOADING shows a non-cancelable loading dialog,
     * HIDE_LOADING shows a cancelable one, and HIDE_LOADING_VOLUME dismisses it.
     */
    private static final int SHOW_LOADING = 1001;
    private static final int HIDE_LOADING = 1002;
    private static final int HIDE_LOADING_VOLUME = 1003;

    private static final int SHOW_NET_ERROR_CLOUD = 1101;
    private static final int SHOW_DATA_ERROR_CLOUD = 1102;

    private static final int SHOW_FAILED_CUSTOM = 1201;

    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private MnemonicFragmentAdapter pagerAdapter;

    private VerticalAutoScrollView autoScrollView;
    private ConstraintLayout topContainer;
    private ConstraintLayout bottomContainer;
    private View shareButton;

    private BaseWord baseWord;
    private String picUrl;
    private int type;//记忆法类型
    private LoadingDialog loadingDialog;
    /**
     * Index that the first load selects; it stays 0 when no item matches.
     */
    private int currentTabIndex = 0; //默认第一项
    private WordCardViewModel wordCardViewModel;
    private String pageFrom;
    /**
     * 是否切换
     */
    private boolean shouldTurn;
    /**
     * Cleared after its first use so that later reloads do not jump to the contributed tab again.
     */
    private boolean autoOpenInspiration; //是否自动打开灵感
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so each
     * loading message runs on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_LOADING:
                    showLoading(false);
                    break;
                case HIDE_LOADING:
                    showLoading(true);
                    break;
                case HIDE_LOADING_VOLUME:
                    dismissLoading();
                    break;
            }
        }
    };


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mnemonic_bottom_sheet;
    }

    @Override
    public void initViews(View view) {

        // getArguments() must be non-null or this throws. Missing keys give null strings, false
        // booleans and a type of 0.
        baseWord = (BaseWord) getArguments().getSerializable("baseWord");
        picUrl = getArguments().getString("picUrl");
        type = getArguments().getInt("type");
        shouldTurn = getArguments().getBoolean("shouldTurn");
        pageFrom = getArguments().getString("pageFrom");
        autoOpenInspiration = getArguments().getBoolean("autoOpenInspiration");
        // The scroll view is found by the Material library's container id inside this layout.
        autoScrollView = view.findViewById(com.google.android.material.R.id.container);
        autoScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Raw screen coordinates are compared with the container's screen position. Strict
                // comparisons make the edges count as outside.
                int[] location = {0, 0};
                bottomContainer.getLocationOnScreen(location);
                int left = location[0], top = location[1], right = left + bottomContainer.getWidth(), bottom = top + bottomContainer.getHeight();
                // Example: with the container at left 0, top 200, width 1080 and height 1500, a
                // touch at rawY 150 dismisses the sheet, while rawY 900 falls inside it.
                if (motionEvent.getRawX() > left && motionEvent.getRawX() < right &&
                        motionEvent.getRawY() > top && motionEvent.getRawY() < bottom) {
                    // Returning false leaves the event to the scroll view, so scrolling inside the
                    // card area still works.
                    return false;
                } else {
                    // Dismissing with state loss allowed avoids the exception a plain dismiss
                    // throws after state is saved.
                    dismissAllowingStateLoss();
                    return true;
                }
            }
        });
        shareButton = view.findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.trackEvent("card_tab_click", "tab", "create");
                // baseWord must be non-null here, since its word is read on every click.
                ActivityLauncher.openAddInspiration(getContext(), baseWord.getWord(), 0, pageFrom);
            }
        });
        topContainer = view.findViewById(R.id.top_container);
        bottomContainer = view.findViewById(R.id.bottom_container);

        //修改下距离顶部的高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer division: a screen height of 2240 gives a top margin of 320.
        layoutParams.topMargin = ScreenUtils.getScreenHeight() / 7;
        bottomContainer.setLayoutParams(layoutParams);
        tabLayout = view.findViewById(R.id.mnemonic_tabs);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 to 4 each send their own event with the same two params. Other pages
                // send nothing.
                String event = null;
                HashMap<String, Object> params = new HashMap<>();
                switch (i) {
                    case 0:
                        event = "study_photo_click";
                        params.put("clickSpot", "mnemonic");
                        params.put("source", pageFrom);
                        break;
                    case 1:
                        event = "study_classic_click";
                        params.put("clickSpot", "mnemonic");
                        params.put("source", pageFrom);
                        break;
                    case 2:
                        event = "study_clever_click";
                        params.put("clickSpot", "mnemonic");
                        params.put("source", pageFrom);
                        break;
                    case 3:
                        event = "study_funny_click";
                        params.put("clickSpot", "mnemonic");
                        params.put("source", pageFrom);
                        break;
                    case 4:
                        event = "study_note_click";
                        params.put("clickSpot", "mnemonic");
                        params.put("source", pageFrom);
                        break;
                    default:
                        break;
                }
                if (event != null) {
                    TrackingHelper.uploadEventWithParams(event, params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each tab is inflated from view_mnemonic_tab; its title text is filled in later by
        // loadMnemonicCards.
        tabLayout.setCustomTabView((container, position, adapter) -> {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_mnemonic_tab, container, false);
        });
        tabLayout.setViewPager(viewPager);

        //设置tab的点击事件
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Positions 0 to 3 add a tab name. Any other position still uploads
                // card_tab_click, with an empty map.
                HashMap<String, Object> event = new HashMap<>();
                String positionName = null;
                switch (position) {
                    case 0:
                        positionName = "associate";
                        break;
                    case 1:
                        positionName = "root";
                        break;
                    case 2:
                        positionName = "funny";
                        break;
                    case 3:
                        positionName = "contribute";
                        break;
                }
                if (positionName != null) {
                    event.put("tab", positionName);
                }
                TrackingHelper.uploadEventWithParams("card_tab_click", event);
            }
        });
        // post queues the load on the view's thread after the current work, so it starts only
        // after initViews has returned.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                loadMnemonicCards();
            }
        });
    }

    @Override
    public void setupViews() {
        // setupViews, setupEvents and setupData hand the fields assigned in initViews to the base
        // class; called earlier, they would pass null.
        contentView = bottomContainer;
    }

    @Override
    public void setupEvents() {
        touchView = topContainer;
    }

    @Override
    public void setupData() {
        scrollView = autoScrollView;
    }

    private void loadMnemonicCards() {
        // Removing an earlier pending SHOW_LOADING leaves at most one delayed show waiting.
        cancelPendingMessages();
        // The loading dialog appears only if no result arrives within 500 ms; a faster result
        // cancels it.
        handler.sendEmptyMessageDelayed(SHOW_LOADING, 500);
        //获取数据
        wordCardViewModel = ViewModelProviders.of(this).get(WordCardViewModel.class);
        wordCardViewModel.loadMnemonicItems(MnemonicBottomSheetDialogFragment.this, false, baseWord, null, picUrl, new ValueCallback2<List<MnemonicFragItem>>() {
            @Override
            public void accept(List<MnemonicFragItem> fragItems) {
                //更新ViewPager
                //根据传入的类型，默认选中指定的tab
                if (!fragItems.isEmpty()) {
                    // The first result creates the adapter and picks a tab; later results replace
                    // the adapter's items in place and keep the current page.
                    if (null == pagerAdapter) {
                        pagerAdapter = new MnemonicFragmentAdapter(fragItems, getChildFragmentManager(), pageFrom);
                        viewPager.setAdapter(pagerAdapter);
                        if (shouldTurn) {
                            //找到第一个有值，且不为空的tab
                            if (fragItems.isEmpty()) {
                                currentTabIndex = 0;
                            } else {
                                // The last tab is the fallback. The scan takes the first item
                                // whose type equals type or is 2, 8, 9 or 10, and whose info, cast
                                // to String, is non-empty. Example: types [1, 2, 5] with type 5,
                                // and item 1 has info, so index 1 wins over index 2.
                                currentTabIndex = fragItems.size() - 1;
                                for (int i = 0; i < fragItems.size(); i++) {
                                    MnemonicFragItem fragItem = fragItems.get(i);
                                    if (fragItem.getType() == type || fragItem.getType() == 2 || fragItem.getType() == 8 || fragItem.getType() == 9 || fragItem.getType() == 10) {
                                        // getMnemonicInfo() must return a String (or null) here,
                                        // or the cast throws.
                                        if (!TextUtils.isEmpty((String) fragItem.getMnemonicInfo())) {
                                            currentTabIndex = i;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // The first item wins if its own type or its next item's type equals
                            // type. Example: types [3, 4] where item 0's next has type 4 and type
                            // is 4: index 0 is chosen.
                            currentTabIndex = 0;
                            if (!fragItems.isEmpty()) {
                                for (int i = 0; i < fragItems.size(); i++) {
                                    MnemonicFragItem firstItem = fragItems.get(i);
                                    if (firstItem.getType() == type || (firstItem.getNext() != null && firstItem.getNext().getType() == type)) {
                                        currentTabIndex = i;
                                        break;
                                    }
                                }
                            }
                        }
                        viewPager.setCurrentItem(currentTabIndex);
                    } else if (!fragItems.isEmpty()) {
                        pagerAdapter.fragItems.clear();
                        pagerAdapter.fragItems.addAll(fragItems);
                        pagerAdapter.notifyDataSetChanged();
                    }
                    // Rebinding before the title loop lets getAt-by-index below address the tabs
                    // for the current items.
                    tabLayout.setViewPager(viewPager);
                    int tougeIndex = 0;
                    for (int i = 0; i < fragItems.size(); i++) {
                        //默认选中词友贡献
                        String text = fragItems.get(i).getMnemonicName();
                        // A tab must exist for each item index, or findViewById is called on null.
                        TextView tabTitle = (TextView) tabLayout.getTabAt(i).findViewById(butterknife.R.id.title);
                        tabTitle.setText(text);
                        // With no break, the last tab named 词友贡献 wins; the index stays 0 when no
                        // tab has that name.
                        if (TextUtils.equals("词友贡献", fragItems.get(i).getMnemonicName())) {
                            tougeIndex = i;
                        }
                    }
                    // This jump runs after the type-based choice and overrides it, on the first
                    // non-empty result only.
                    if (autoOpenInspiration) { //自动跳到词友贡献
                        viewPager.setCurrentItem(tougeIndex);
                        autoOpenInspiration = false;
                    }
                }

                // Runs for empty and non-empty results alike. It stops a delayed show that has not
                // yet fired, then queues the dismiss.
                cancelPendingMessages();
                handler.sendEmptyMessage(HIDE_LOADING_VOLUME);

            }
        });
    }

    /**
     * HIDE_LOADING_VOLUME is not removed here, so a dismiss that is already queued still runs.
     */
    public final void cancelPendingMessages() {
        handler.removeMessages(SHOW_LOADING);
        handler.removeMessages(HIDE_LOADING);
        handler.removeMessages(SHOW_NET_ERROR_CLOUD);
        handler.removeMessages(SHOW_DATA_ERROR_CLOUD);
        handler.removeMessages(SHOW_FAILED_CUSTOM);
    }

    /**
     * 截取给定的View生成ShareObject来分享
     */
    public static boolean shareCardImage(BaseFragment baseFragment, View needToShareView, MnemonicFragItem item) {
        // Returns true whenever a bitmap was captured, even when the throttle skips the dialog.
        boolean shareSuccess;
        // Enabling and building the cache lets getDrawingCache return a bitmap of the view as it
        // is drawn now; a null result is logged and reported as false.
        needToShareView.setDrawingCacheEnabled(true);
        needToShareView.buildDrawingCache();
        Bitmap bitmap = needToShareView.getDrawingCache();
        if (bitmap != null) {
            // 生成分享卡片
            shareSuccess = true;
            int type = item.getType();
            // Inside the throttle interval, no dialog opens and the method still returns true.
            if (!ClickThrottle.isWithinInterval()) {
                // The app name fills both text fields of a share object that has no content;
                // builder type 1 and share type 1 go with it.
                ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(LearnApp.instance.getString(R.string.app_name),
                        LearnApp.instance.getString(R.string.app_name), null, null, null, 1);
                CommonShareDialog.Builder builder = new CommonShareDialog.Builder(baseFragment.getBaseActivity());
                builder.type = 1;
                builder.shareObject = shareObject;
                shareObject.shareType = 1;
                builder.page = "ugc_share";
                // The cast requires build() to return a ShareImageDialog for these settings;
                // otherwise it throws ClassCastException.
                ShareImageDialog shareAppDialog = (ShareImageDialog) builder.build();
                // The provider receives the captured bitmap and the card's type.
                shareAppDialog.contentProvider = new MnemonicImageProvider(bitmap, type);
                shareAppDialog.show(baseFragment.getChildFragmentManager());
            }
        } else {
            shareSuccess = false;
            LogUtil.error("get image cache null");
        }
        return shareSuccess;
    }


    private void showLoading(boolean cancelable) {
        // A message that fires after the fragment is detached does nothing, since the child
        // fragment manager is unusable then.
        if (!isAdded()) {
            return;
        }
        try {
            // Any shown dialog is closed first, so only one loading dialog is on screen. If
            // dismissSelf throws, the field keeps the old dialog and it is reused below.
            if (loadingDialog != null) {
                loadingDialog.dismissSelf();
                loadingDialog = null;
            }
        } catch (Exception e) {
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance("正在加载...");
        }
        // The cancelable flag comes from the message: false for SHOW_LOADING, true for
        // HIDE_LOADING.
        loadingDialog.setCanCancel(cancelable);
        loadingDialog.show(getChildFragmentManager());
    }

    /**
     * The field is nulled after dismissing, so a second call does nothing; exceptions are
     * swallowed.
     */
    private void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissSelf();
                loadingDialog = null;
            }
        } catch (Exception e) {
        }
    }

}
