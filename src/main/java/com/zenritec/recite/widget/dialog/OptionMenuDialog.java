/*
 * Shows a full-width, bottom-aligned menu with two rows for a word book described by a DetailBean
 * taken from the arguments. onCreateView gives both cover views a rounded hierarchy with a gray
 * placeholder. It then loads the cover from a network URL, a bundled resource, or the placeholder.
 * A row click starts DalviRixActivity through onViewClicked, and setDisplay sizes and positions
 * the window.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import app.analytics.TrackingHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class OptionMenuDialog extends BaseDialog {
    /**
     * Must be set from the arguments before use, because onCreateView reads coverUrl and the row
     * clicks read id, name and coverUrl from it.
     */
    public DetailBean detailBean;
    @BindView(R.id.mIconOperate2)
    public ImageView mIconOperate2;
    @BindView(R.id.mIconOperateFrom2)
    public SimpleDraweeView mIconOperateFrom2;
    @BindView(R.id.mIconOperateTo2)
    public ImageView mIconOperateTo2;
    @BindView(R.id.mIconOptionMenuNext2)
    public ImageView mIconOptionMenuNext2;
    @BindView(R.id.mTitle2)
    public TextView mTitle2;
    @BindView(R.id.mContent2)
    public TextView mContent2;
    @BindView(R.id.mIconOperate3)
    public ImageView mIconOperate3;
    @BindView(R.id.mIconOperateFrom3)
    public SimpleDraweeView mIconOperateFrom3;
    @BindView(R.id.mIconOperateTo3)
    public ImageView mIconOperateTo3;
    @BindView(R.id.mIconOptionMenuNext3)
    public ImageView mIconOptionMenuNext3;
    @BindView(R.id.mTitle3)
    public TextView mTitle3;
    @BindView(R.id.mContent3)
    public TextView mContent3;
    @BindView(R.id.mRl2)
    public RelativeLayout mRl2;
    @BindView(R.id.mRl3)
    public RelativeLayout mRl3;

    @BindView(R.id.mRootView)
    public LinearLayout mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_option_menu_layout, container);
        ButterKnife.bind(this, root);
        Plan plan = null;
        if (getArguments() != null) {
            // The bean has to be present under this key, since its coverUrl is read further down
            // without a null check.
            detailBean = (DetailBean) getArguments().getSerializable("listen.wordbook.detailbean");
            plan = (Plan) getArguments().getSerializable("listen.wordbook.plan");
        }
        // Each cover view gets its own hierarchy built here, with a rounding radius of 5dp
        // converted to pixels.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(ScreenUtils2.dp2pxWithContext(root.getContext(), 5));
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(root.getContext().getResources());
        builder.setPlaceholderImage(R.drawable.shape_rect_bian_ep_smll_gray);
        builder.setFailureImage(R.drawable.shape_rect_bian_ep_smll_gray);
        builder.setRoundingParams(roundingParams);
        GenericDraweeHierarchy draweeHierarchy = builder.build();
        mIconOperateFrom2.setHierarchy(draweeHierarchy);
        // Reusing the builder keeps the rounding params for the second build; each view gets its
        // own build() result, because a Fresco hierarchy cannot be attached to two views.
        builder.setPlaceholderImage(R.drawable.shape_rect_bian_ep_smll_gray);
        builder.setFailureImage(R.drawable.shape_rect_bian_ep_smll_gray);
        mIconOperateFrom3.setHierarchy(builder.build());

        String icon = detailBean.coverUrl;
        // Only http or https addresses are loaded over the network; any other value is treated as
        // a name for a bundled cover.
        if (URLUtil.isNetworkUrl(icon)) {
            mIconOperateFrom2.setImageURI(icon);
            mIconOperateFrom3.setImageURI(icon);
        } else {
            // A resource id of 0 means no bundled cover matches, so both views fall back to the
            // gray placeholder shape.
            if (WordUtils.getCoverResId(icon) != 0) {
                int id = WordUtils.getCoverResId(icon);
                mIconOperateFrom2.setImageResource(id);
                mIconOperateFrom3.setImageResource(id);
            } else {
                int defaultId = R.drawable.shape_rect_bian_ep_smll_gray;
                mIconOperateFrom2.setImageResource(defaultId);
                mIconOperateFrom3.setImageResource(defaultId);
            }
        }
        return root;
    }


    @Override
    public int getStyle() {
        return R.style.full_screen_dialog_background_alpha;
    }


    /**
     * mRl2 opens DalviRixActivity with mode 2 and mRl3 with mode 6, and the dialog then closes.
     * Any exception is printed, and the dialog stays open if the start throws.
     */
    @OnClick({R.id.mRl2, R.id.mRl3})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mRl2:
                    TrackingHelper.trackEvent("list_detail_self_list_specific_delete");
                    DalviRixActivity.start(getActivity(), 2, detailBean.id, detailBean.name, detailBean.coverUrl);
                    break;
                case R.id.mRl3:
                    TrackingHelper.trackEvent("list_detail_self_list_specific_save");
                    DalviRixActivity.start(getActivity(), 6, detailBean.id, detailBean.name, detailBean.coverUrl);
                    break;
            }
            dismissSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setDisplay() {
        // The window is as wide as the screen and has bottom gravity, and setAttributes must be
        // called for the changed copy to take effect.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(getActivity());
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);
    }
}
