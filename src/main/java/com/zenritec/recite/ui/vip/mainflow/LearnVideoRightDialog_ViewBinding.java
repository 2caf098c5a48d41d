/*
 * Connects LearnVideoRightDialog to its inflated layout using ButterKnife. The constructor finds
 * each view by id in the source view, stores it in the dialog's field and attaches a
 * DebouncingOnClickListener to the five clickable views, each forwarding to onViewClick. unbind
 * reverses this: it clears the dialog's fields, detaches the listeners and drops its own
 * references. The target reference also marks whether bindings are live.
 */
package com.zenritec.recite.ui.vip.mainflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public class LearnVideoRightDialog_ViewBinding implements Unbinder {
    /**
     * target stays set until unbind. A null value means the bindings were cleared.
     */
    public LearnVideoRightDialog target;

    /**
     * The clickable views are held here so that unbind can remove their listeners.
     */
    public View viewBtnTop;

    public View viewBtnBottom;

    public View viewBuyVip;

    public View viewContinueLearn;

    public View viewBackMain;

    @UiThread
    public LearnVideoRightDialog_ViewBinding(final LearnVideoRightDialog target, View source) {
        this.target = target;

        View view;
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
        target.mRightDescTv = Utils.findRequiredViewAsType(source, R.id.tv_right_desc, "field 'mRightDescTv'", TextView.class);
        // btn_top needs both a field and a click handler, so it is looked up once, cast to
        // BtnTextView and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_top, "field 'mTopBtn' and method 'onViewClick'");
        target.mTopBtn = Utils.castView(view, R.id.btn_top, "field 'mTopBtn'", BtnTextView.class);
        viewBtnTop = view;
        // ButterKnife's debouncing listener drops a click that follows another one too quickly,
        // before onViewClick applies its own throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBottomBtn' and method 'onViewClick'");
        target.mBottomBtn = Utils.castView(view, R.id.btn_bottom, "field 'mBottomBtn'", TextView.class);
        viewBtnBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // tv_back_main is bound as a field only. The clickable back area is ll_back_main, further
        // down, which has a click handler and no field.
        target.mBackMainTv = Utils.findRequiredViewAsType(source, R.id.tv_back_main, "field 'mBackMainTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'mBuyVipTv' and method 'onViewClick'");
        target.mBuyVipTv = Utils.castView(view, R.id.tv_buy_vip, "field 'mBuyVipTv'", TextView.class);
        viewBuyVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue_learn, "field 'mContinueLearnTv' and method 'onViewClick'");
        target.mContinueLearnTv = Utils.castView(view, R.id.tv_continue_learn, "field 'mContinueLearnTv'", TextView.class);
        viewContinueLearn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // mGoFastLearnIv is bound as a field only and has no click handler.
        target.mGoFastLearnIv = Utils.findRequiredViewAsType(source, R.id.iv_go_fast_learn, "field 'mGoFastLearnIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back_main, "method 'onViewClick'");
        viewBackMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnVideoRightDialog target = this.target;
        // A second unbind throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserNameTv = null;
        target.mRightDescTv = null;
        target.mTopBtn = null;
        target.mBottomBtn = null;
        target.mBackMainTv = null;
        target.mBuyVipTv = null;
        target.mContinueLearnTv = null;
        target.mGoFastLearnIv = null;

        // Detaching each listener removes the anonymous listeners that hold a reference to the
        // dialog.
        viewBtnTop.setOnClickListener(null);
        viewBtnTop = null;
        viewBtnBottom.setOnClickListener(null);
        viewBtnBottom = null;
        viewBuyVip.setOnClickListener(null);
        viewBuyVip = null;
        viewContinueLearn.setOnClickListener(null);
        viewContinueLearn = null;
        viewBackMain.setOnClickListener(null);
        viewBackMain = null;
    }
}
