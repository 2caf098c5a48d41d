package com.zenritec.recite.ui.learn.plan.words;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behavior that keeps no saved state, so a recreated page starts with the bar
 * expanded instead of restoring the old offset.
 */
public class NoSaveInstanceStateBehavior extends AppBarLayout.Behavior {

    public NoSaveInstanceStateBehavior() {
        super();
    }

    @Override
    public Parcelable onSaveInstanceState(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl) {
        return null;
    }
}
