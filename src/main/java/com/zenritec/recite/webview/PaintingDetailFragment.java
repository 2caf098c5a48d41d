/*
 * Shows a painting's detail page in a web view laid out under a transparent title bar, which turns
 * opaque once the page scrolls past a quarter of the screen height. Arguments supply the names,
 * the painting entity and the id. The share button builds a collection summary for the jigsaw
 * share flow, and a finished page load posts a PaintingEvent with the id. Display, share and back
 * events go to analytics.
 */
package com.zenritec.recite.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.PaintingEvent;

import collect.CollectSummary;
import collect.FamousPic;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.webview.bridge.CommonWebViewFragment;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.analytics.TrackingHelper;

import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;

public class PaintingDetailFragment extends CommonWebViewFragment {

  public String nameCn;

  public String nameEn;

  /**
   * Fields are filled from the arguments in initView; paintingId stays -1 when the arguments carry
   * none, and that -1 is what onWebComplete posts.
   */
  public FamousPic paintingEntity;

  //画作id
  public long paintingId = -1;

  @Override
  public void initBridge() {
    super.initBridge();
    // The page is always loaded fresh from the network, never from the WebView cache.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  @Override
  public void initTitleView(TitleBar titleBar) {
    titleBar.setVisibility(View.VISIBLE);
    // The bar starts see-through with white icons and no title; the scroll listener set in
    // initView switches this state.
    navigationLayout.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
    titleBar.setTitleBarColor(ResourceUtils.getColor(R.color.transparent));
    titleBar.setLeftImageResource(R.drawable.icon_back_btn_white);
    titleBar.setThirdImageResource(R.drawable.ic_share_white);
    titleBar.setTitle(nameCn);
    titleBar.setTitleVisibility(View.GONE);
    titleBar.setRightThirdClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // No share without the painting, which is absent when the arguments lack paintingEntity or
        // were never read.
        if (paintingEntity == null) {
          return;
        }
        CollectSummary collectSummary = new CollectSummary();
        collectSummary.setCollected_pic_cnt(UserSettings.getInstance().getJigsawFinishCount());
        collectSummary.setFamous_pics(paintingEntity);
        collectSummary.setLearn_days(ReciteSettings.getInstance().getLearntDays());

        JigsawManager.getInstance().shareFinishPic(getActivity(), getChildFragmentManager(),
            collectSummary);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("source", "detail_page");
        TrackingHelper.uploadEventWithParams("puzzle_share_click", hashMap);

      }
    });
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    if (getArguments() != null) {
      nameCn = getArguments().getString("name_cn");
      nameEn = getArguments().getString("name_en");
      paintingEntity = (FamousPic) getArguments().getSerializable("paintingEntity");
      paintingId = getArguments().getLong("paintingId", -1);
    }
    HashMap<String, Object> hashMap = new HashMap<>();
    // getPic_id throws when paintingEntity is null; the catch keeps the show event firing, just
    // without orders.
    try {
      hashMap.put("orders", paintingEntity.getPic_id());
    } catch (Exception e) {
      e.printStackTrace();
    }
    TrackingHelper.uploadEventWithParams("puzzleDetail_show", hashMap);
    // The web view spans the parent's width and height, so it sits under the title bar rather than
    // below it.
    new ConstraintBuilder(mCommonWebRoot)
        .beginBuild()
            //webview 跟随父布局
        .setWidth(R.id.webView, ConstraintLayout.LayoutParams.MATCH_PARENT)
        .startToStart(R.id.webView, ConstraintLayout.LayoutParams.PARENT_ID)
        .topToTop(R.id.webView, ConstraintLayout.LayoutParams.PARENT_ID)
        .bottomToBottom(R.id.webView, ConstraintLayout.LayoutParams.PARENT_ID)
        .applyOriginal();
    titleBar.setFitsSystemWindows(true);
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.getBackground().setAlpha(0);
    webView.setScrollListener(new ObservableBridgeWebView.ScrollListener() {
      @Override
      public void onGestureScroll() {

      }

      @Override
      public void onScrollYChanged(float scrollY) {

        if (getContext() == null) {
          return;
        }
        // The threshold is a quarter of the screen height: on a 2400 px screen, a scrollY of 600
        // or more shows the opaque background, night-mode-dependent icons and the title, and
        // anything less restores the transparent look.
        if (scrollY >= ScreenUtils.getScreenHeight(getContext()) / 4) {
          titleBar.setBackground(getResources().getDrawable(R.color.color_background));
          if (NightModeUtils.getInstance().isNightModeEnabled()) {
            titleBar.setLeftImageResource(R.drawable.icon_back_btn_white);
            titleBar.setThirdImageResource(R.drawable.ic_share_white);
          } else {
            titleBar.setLeftImageResource(R.drawable.icon_back_btn_black);
            titleBar.setThirdImageResource(R.drawable.ic_share_black);
          }
          titleBar.setTitleVisibility(View.VISIBLE);
        } else {
          titleBar.setBackground(getResources().getDrawable(R.color.transparent));
          titleBar.setLeftImageResource(R.drawable.icon_back_btn_white);
          titleBar.setThirdImageResource(R.drawable.ic_share_white);
          titleBar.setTitleVisibility(View.GONE);
        }
      }
    });
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Logged as a back click on every destroy of the fragment.
    EventLogger.trackWithParam("page_type", "detail_page", "puzzlePage_back_click");
  }

  @Override
  public void onWebComplete() {
    super.onWebComplete();

    // Signals over RxBus that the painting page finished loading, carrying paintingId.
    PaintingEvent paintingEvent = new PaintingEvent();
    paintingEvent.setPaintingId(paintingId);
    RxBus.getDefault().post(paintingEvent);
  }
}
