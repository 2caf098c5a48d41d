/*
 * Shows a VIP sale offer in a dialog. initView fills title, content, footnote and button text from
 * the VipSale passed to the constructor, and a tap on the buy button opens the sale's web page.
 * initView also registers an observer with PaymentManager that closes the dialog after a
 * successful payment. setBusinessSource must be called before the tap for the source to be added
 * to the URL as a query parameter.
 */
package com.zenritec.recite.widget.dialog;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.navigation.ActivityLauncher;

import butterknife.BindView;

import app.learn3.VipSale;
import app.payment.PaymentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;

public class RHVipDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_buy_now)
    public TextView mTvBuyNow;
    @BindView(R.id.tv_foot_note)
    public TextView mTvFootNote;
    /**
     * Holds whatever setBusinessSource last stored; the setter turns null into an empty string,
     * and an empty value adds no query parameter.
     */
    public String businessSource;
    public VipSale vipSale;

    public RHVipDialog(VipSale vipSale) {
        this.vipSale = vipSale;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource != null ? businessSource : "";
    }

    private void onBuyNowClick(View view) {
        // Without a sale URL the tap is only logged and nothing opens.
        if (StringUtils.isEmpty(vipSale.getUrl())) {
            LogUtil.debug("vipSaleUrI null");
            return;
        }
        String url = vipSale.getUrl();
        if (!StringUtils.isEmpty(businessSource)) {
            // For example, url "/sale" with source "home" becomes "/sale?business_source=home".
            url = url + "?business_source=" + businessSource;
        }
        ActivityLauncher.openWebViewTitle(getActivity(), url, false);
    }

    @Override
    public void initView() {
        super.initView();
        // With no sale data the views keep their layout text, and neither the click listener nor
        // the payment observer is installed.
        if (vipSale == null) {
            return;
        }
        this.mTvTitle.setText(vipSale.getTitle());
        this.mTvContent.setText(vipSale.getContent());
        this.mTvFootNote.setText(vipSale.getFootnote());
        String button = vipSale.getButton();
        // An empty button label from the sale keeps the label set in the layout.
        if (!StringUtils.isEmpty(button)) {
            this.mTvBuyNow.setText(button);
        }
        this.mTvBuyNow.setOnClickListener(view -> onBuyNowClick(view));
        // Only a non-null result whose success flag is set closes the dialog; failed or null
        // results are just logged.
        PaymentManager.getInstance().observeResult(this, new Observer<PaymentManager.PayResult>() {
            @Override
            public void onChanged(PaymentManager.PayResult payResult) {
                LogUtil.debug("payResult: " + payResult);
                if (payResult != null) {
                    if (payResult.success) {
                        RHVipDialog.this.dismissSelf();
                    }
                }
            }
        });
    }

    @Override
    public void setDisplay() {
        try {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            // Width is 80% of the content width, for example 864 for a content width of 1080. The
            // -2 height is WRAP_CONTENT, gravity 17 is Gravity.CENTER, and 0.6 sets how dark the
            // dim behind the dialog is.
            attributes.width = Math.round(ScreenUtil.getContentWidth() * 0.8f);
            attributes.height = -2;
            attributes.gravity = 17;
            attributes.dimAmount = 0.6f;
            getDialog().getWindow().setAttributes(attributes);
        } catch (Exception e) {
            Log.e(TAG, "setDisplay: ", e);
        }
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dailog_rh_vip;
    }
}
