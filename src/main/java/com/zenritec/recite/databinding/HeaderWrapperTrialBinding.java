/*
 * Binds the trial header layout, which is inflated straight into a caller-supplied parent rather
 * than under a root of its own. bind looks for the VipFunTrialHeader among the root's children and
 * either returns the handle or throws, naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.VipFunTrialHeader;

public final class HeaderWrapperTrialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VipFunTrialHeader trialHeader;

  private HeaderWrapperTrialBinding(@NonNull View rootView,
      @NonNull VipFunTrialHeader trialHeader) {
    this.rootView = rootView;
    this.trialHeader = trialHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWrapperTrialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, so parent serves as the root
    // that bind searches and that getRoot later returns.
    inflater.inflate(R.layout.header_wrapper_trial, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderWrapperTrialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.trial_header;
      VipFunTrialHeader trialHeader = ViewBindings.findChildViewById(rootView, id);
      if (trialHeader == null) {
        break missingId;
      }

      return new HeaderWrapperTrialBinding((View) rootView, trialHeader);
    }
    // Reached only when the lookup failed; id still holds the searched id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
