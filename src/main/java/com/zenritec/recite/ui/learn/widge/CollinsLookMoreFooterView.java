/*
 * A footer row whose text says how many more definitions there are and whose click opens the
 * purchase dialog for the Collins tab and logs a tracking event. Each constructor ends in
 * initView, which inflates the footer layout into this view and then binds its text view.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ResourceUtils;

/**
 * 查看更多，柯林斯释义
 */
public class CollinsLookMoreFooterView extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_look_meaning)
    TextView tvLookMeaning;

    public CollinsLookMoreFooterView(Context context) {
        this(context, null);
    }

    public CollinsLookMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollinsLookMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_collins_footer_view, CollinsLookMoreFooterView.this);
        ButterKnife.bind(CollinsLookMoreFooterView.this);
    }

    public void updateLookMoreText(int totalCount) {
        // A count of one or less shows the plain text; above that the count minus one is formatted
        // into the string, so 5 shows 4.
        if (totalCount <= 1) {
            tvLookMeaning.setText(ResourceUtils.getString(R.string.look_all_content));
        } else {
            String text = String.format(ResourceUtils.getString(R.string.look_all_count_content), totalCount - 1);
            tvLookMeaning.setText(text);
        }
    }

    @OnClick(R.id.tv_look_meaning)
    public void btnClick(View view) {
        // The dialog is shown through the hosting activity's fragment manager, so the view's
        // context must resolve to a BaseActivity.
        PurchaseDialog.showPurchaseDialogForTab("collins", "collins_alldefinitions",
                ((BaseActivity) ViewUtils.getAppCompatActivity(getContext())).getSupportFragmentManager());
        TrackingHelper.trackEvent("detailtab_collins_alldefinitions_click");
    }
}
