/*
 * Shows a "look more" footer that inflates its layout, binds its child views, and applies either
 * the default or the dark colors in setData. A tap on the container first records analytics events
 * based on the content tab and on whether the host is a simple card. It then shows a loading
 * dialog and picks a path. On a simple card without the needed right, it runs a trial check that
 * leads to a trial dialog or a purchase dialog. Otherwise it shows either a network-error toast or
 * the purchase dialog.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.analytics.TrackingHelper;
import app.model2.WordDetailTab;
import trial.BaseQuestionView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.learn.widget.VipFuncTrialDialog;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ViewUtils;
import throttle.ClickThrottle;

public class LookMoreFooterView extends LinearLayout {

    @BindView(R.id.tv_look_meaning)
    public TextView tvLookMeaning;

    @BindView(R.id.v_line)
    public View vLine;

    @BindView(R.id.v_dot)
    public View vDot;

    @BindView(R.id.img_trianlge)
    public ImageView imgTriangle;

    @BindView(R.id.ll_more_container)
    public LinearLayout llMoreContainer;

    public String purchaseType;
    public String pointFrom = "";
    public boolean simpleCard = false;
    public Context context;
    public WordDetailTab contentType;

    /**
     * The trial dialog is created once and reused. Once it exists, a failed trial check no longer
     * opens the purchase dialog.
     */
    public VipFuncTrialDialog trialDialog;

    public LookMoreFooterView(Context context) {
        this(context, null);
    }

    public LookMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LookMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public final void initView() {
        // Inflating with this view as the root attaches the children, and ButterKnife.bind needs
        // them in place to find the ids.
        LayoutInflater.from(context).inflate(R.layout.layout_collins_footer_view_min, this);
        ButterKnife.bind(this);
    }

    public void setData(String info, boolean forceDark, String purchaseType, String from, String pointFrom, WordDetailTab type) {
        this.purchaseType = purchaseType;
        this.pointFrom = pointFrom;
        // simpleCard is true only when from is exactly "SimpleCardView". TextUtils.equals returns
        // false for a null from rather than throwing.
        this.simpleCard = TextUtils.equals("SimpleCardView", from);
        this.contentType = type;
        // Only the dark case changes anything here; otherwise the colors from the inflated layout
        // stay as they are.
        if (forceDark) {
            tvLookMeaning.setTextColor(ResourceUtils.getColor(R.color.color_FFCF72));
            vLine.setBackgroundColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_8));
            vDot.setBackground(ResourceUtils.getDrawable(R.drawable.dot_white_4dp));
            imgTriangle.setImageTintList(ColorStateList.valueOf(ResourceUtils.getColor(R.color.color_FFCF72)));
            llMoreContainer.setBackground(ResourceUtils.getDrawable(R.drawable.bg_root_more_light));
        }
        tvLookMeaning.setText(info);
        refreshUi();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshUi();
    }

    public final void refreshUi() {

    }

    @OnClick(R.id.ll_more_container)
    public void btnClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_more_container) {
            // Repeated taps within the ClickThrottle window are dropped before any tracking or dialog
            // work.
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            // SmartRoot and Derivative each record one position event. Collins also records a
            // second event whose source is "sujika" for simple cards and "ciyika" otherwise.
            if (contentType == WordDetailTab.SmartRoot) {
                if (simpleCard) {
                    TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "root");
                } else {
                    TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "root");
                }


            }

            if (contentType == WordDetailTab.Collins) {
                if (simpleCard) {
                    TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "collins");
                } else {
                    TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "collins");
                }

                if (simpleCard) {
                    TrackingHelper.trackEvent("detailtab_collins_alldefinitions_click", "source", "sujika");
                } else {
                    TrackingHelper.trackEvent("detailtab_collins_alldefinitions_click", "source", "ciyika");
                }
            }
            if (contentType == WordDetailTab.Derivative) {
                if (simpleCard) {
                    TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "derivative");
                } else {
                    TrackingHelper.trackEvent("shorthand_mnemonic_click", "position", "derivative");
                }
            }
            //是否有对应的权限
            BaseActivity activity = (BaseActivity) ViewUtils.getAppCompatActivity(getContext());
            // A null or empty purchaseType becomes "collins". The field keeps that value, so later
            // taps use it too.
            if (TextUtils.isEmpty(purchaseType)) {
                purchaseType = "collins";
            }

            // Each branch below hides this loading dialog: the trial branch does it in its
            // callback, and the other branch does it right away.
            activity.showLoadingDialog();
            // The trial check runs only on simple cards whose user lacks the right for
            // purchaseType.
            if (simpleCard && !UserRightProvider.getInstance().hasRight(purchaseType)) {
                BaseQuestionView.getInstance().checkTrial(activity, purchaseType, new BaseQuestionView.BaseForm() {
                    @Override
                    public void onResult(boolean success) {
                        activity.hiddenLoadingDialog();
                        if (success) {
                            // The dialog is skipped when the host activity is finishing, since
                            // showing a fragment dialog there would not work.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            if (trialDialog == null) {
                                trialDialog = VipFuncTrialDialog.Companion.newInstance(purchaseType);
                            }
                            trialDialog.show(activity.getSupportFragmentManager());
                            // Maps the right to the reported type: "collins" gives "collins",
                            // "derive_word" gives "derivate", "smart_root" gives "root", and
                            // anything else gives "".
                            String type = !purchaseType.equals("collins") ?
                                    (purchaseType.equals("derive_word") ? "derivate" : purchaseType.equals("smart_root") ? "root" : "")
                                    : "collins";
                            TrackingHelper.trackEvent("trail_window_show", "type", type);


                        } else {
                            if (trialDialog == null) {
                                PurchaseDialog.showPurchaseDialogForTab(purchaseType, pointFrom, activity.getSupportFragmentManager());
                            }
                        }
                    }
                });

            } else {
                activity.hiddenLoadingDialog();
                //有权限时不能跳转
                if ("collins".equals(purchaseType) && UserRightProvider.getInstance().hasCollins()
                        || "derive_word".equals(purchaseType) && UserRightProvider.getInstance().hasDeriveWord()
                        || "smart_root".equals(purchaseType) && UserRightProvider.getInstance().hasSmartRoot()) {
                    ToastHelper.showNetworkError();
                } else {
                    PurchaseDialog.showPurchaseDialogForTab(purchaseType, pointFrom, activity.getSupportFragmentManager());
                }

            }

        }


    }

}
