package com.zenritec.recite.widget.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 什么都不做的Behavior
 */
public class NothingBehavior extends CoordinatorLayout.Behavior {
}
