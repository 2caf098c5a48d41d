/*
 * Shows an optional fragment inside a bottom sheet whose content and peek height are both the
 * screen height minus 130 dp. initView sizes the root layout first, then hosts the fragment given
 * to the constructor in the dialog's child fragment manager. setDisplay does nothing, and the
 * layout comes from getContentViewResourceId.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class FragmentBottomDialog extends BaseBottomDialog {
    public Fragment fragment;

    public FragmentBottomDialog() {
    }

    public FragmentBottomDialog(Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void initView() {
        ConstraintLayout clt = rootView.findViewById(R.id.clt_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clt.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight() - ScreenUtils2.dp2pxWithContext(requireContext(), 130.0F);
        clt.setLayoutParams(layoutParams);
        ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(ScreenUtils.getScreenHeight() - ScreenUtils2.dp2pxWithContext(requireContext(), 130.0F));
        // The no-argument constructor leaves fragment null, and the dialog then shows only its own
        // layout.
        if (fragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void setDisplay() {

    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_fragment;
    }

}
