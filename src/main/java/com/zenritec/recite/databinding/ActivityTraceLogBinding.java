/*
 * Binds the trace-log layout to typed fields. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up each required child by id. The private constructor stores what
 * bind found, so callers reach views through final fields and getRoot instead of repeated lookups.
 * bind either returns a binding with every field filled or throws, so no field is left null. The
 * root and traceRoot are one and the same ConstraintLayout object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityTraceLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtnTextView btnStartTrace;

  @NonNull
  public final BtnTextView btnStopTrace;

  @NonNull
  public final LinearLayout llTraceActions;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout traceRoot;

  private ActivityTraceLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnTextView btnStartTrace, @NonNull BtnTextView btnStopTrace,
      @NonNull LinearLayout llTraceActions, @NonNull TitleBar titleBar,
      @NonNull ConstraintLayout traceRoot) {
    this.rootView = rootView;
    this.btnStartTrace = btnStartTrace;
    this.btnStopTrace = btnStopTrace;
    this.llTraceActions = llTraceActions;
    this.titleBar = titleBar;
    this.traceRoot = traceRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attach is false so inflate
    // returns the layout's own root rather than the parent. bind must get that root, because
    // passing the parent would search the wrong tree. addView then attaches it, with the same end
    // result. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_trace_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraceLogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the id that
    // failed. Lookups run in the written order, so if btn_start_trace and title_bar were both
    // missing, only btn_start_trace is reported.
    missingId: {
      id = R.id.btn_start_trace;
      BtnTextView btnStartTrace = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrace == null) {
        break missingId;
      }

      id = R.id.btn_stop_trace;
      BtnTextView btnStopTrace = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTrace == null) {
        break missingId;
      }

      id = R.id.ll_trace_actions;
      LinearLayout llTraceActions = ViewBindings.findChildViewById(rootView, id);
      if (llTraceActions == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // traceRoot needs no lookup because it is the root itself. The cast throws
      // ClassCastException if bind is given a view that is not a ConstraintLayout.
      ConstraintLayout traceRoot = (ConstraintLayout) rootView;

      return new ActivityTraceLogBinding((ConstraintLayout) rootView, btnStartTrace, btnStopTrace,
          llTraceActions, titleBar, traceRoot);
    }
    // getResourceName turns the numeric id into its package:id/entry name, e.g. one ending in
    // id/title_bar, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
