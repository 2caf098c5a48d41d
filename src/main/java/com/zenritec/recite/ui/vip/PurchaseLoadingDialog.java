/*
 * Shows the same three purchase states as PurchaseDialog's native panel (in progress, succeeded,
 * failed) in a standalone dialog whose state is driven by the caller. The caller switches states
 * with the show methods and supplies Runnables for the success button and the retry button; the
 * dialog itself makes no requests.
 */
package com.zenritec.recite.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

/**
 * 单词购买弹层
 **/
public class PurchaseLoadingDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.btn_text_view)
    public BtnTextView btnTextView;

    @BindView(R.id.img_right)
    public ImageView imageView;

    /**
     * Run when the success button is pressed, just before the dialog dismisses; may be null.
     */
    public Runnable okListener;

    /**
     * Run when the retry button is pressed in the failure state; the dialog stays open and the
     * caller must switch back to loading itself.
     */
    public Runnable retryListener;

    /**
     * Returns an unshown dialog, unlike createAndShow.
     */
    public static PurchaseLoadingDialog newInstance() {
        return new PurchaseLoadingDialog();
    }

    public static PurchaseLoadingDialog createAndShow(FragmentManager fragmentManager) {
        PurchaseLoadingDialog dialog = new PurchaseLoadingDialog();
        dialog.show(fragmentManager);
        return dialog;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.purchase_loading_dialog_layout;
    }

    /**
     * Not cancelable and the button is disabled, so the user waits until the caller reports a
     * result.
     */
    public void showLoadingState() {
        setCancelable(false);
        tvContent.setText("装备开通中…");
        btnTextView.setText("...");
        btnTextView.setUnselectedStyle();
        btnTextView.setEnabled(false);
        imageView.setImageResource(R.drawable.purchase_img_loading);
    }

    /**
     * Each call sets a fresh click listener, replacing the retry one.
     */
    public void showSuccessState() {
        setCancelable(false);
        tvContent.setText("装备开通成功");
        btnTextView.setText("好的");
        btnTextView.setSelectedStyle();
        btnTextView.setEnabled(true);
        imageView.setImageResource(R.drawable.purchase_img_success);
        btnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.run();
                }
                dismissSelf();
            }
        });
    }

    /**
     * Cancelable again so the user can close the dialog instead of retrying; the button's listener
     * does not dismiss it.
     */
    public void showFailureState() {
        setCancelable(true);
        tvContent.setText("装备开通失败");
        btnTextView.setText("点击重试");
        btnTextView.setSelectedStyle();
        btnTextView.setEnabled(true);
        imageView.setImageResource(R.drawable.purchaseimg_fail);
        btnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.run();
                }
            }
        });
    }

    public void setOkListener(Runnable onOkClick) {
        this.okListener = onOkClick;
    }

    public void setRetryListener(Runnable onRetryClick) {
        this.retryListener = onRetryClick;
    }
}
