/*
 * Binds the dialog layout offering a choice between a scene mode and a fast mode, holding its
 * title, container and the two option texts. inflate creates the layout and passes it to bind,
 * which finds the four children by ID and throws if any is absent, so every field of a returned
 * instance is non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogChangeReciteSceneFastModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final DialogContainerView containerView;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvScene;

  private DialogChangeReciteSceneFastModeBinding(@NonNull RelativeLayout root,
      @NonNull DialogTitleView dialogTitle, @NonNull DialogContainerView containerView,
      @NonNull TextView tvFast, @NonNull TextView tvScene) {
    this.root = root;
    this.dialogTitle = dialogTitle;
    this.containerView = containerView;
    this.tvFast = tvFast;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChangeReciteSceneFastModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeReciteSceneFastModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout's top view, not the parent;
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_change_recite_scene_fast_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeReciteSceneFastModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a null result the break leaves it holding the first
    // missing ID in this order.
    missingId: {
      id = R.id.dialog_title;
      DialogTitleView dialogTitle = (DialogTitleView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The container field is found under R.id.rootView, whose name differs from the field's.
      id = R.id.rootView;
      DialogContainerView containerView = (DialogContainerView) rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = (TextView) rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = (TextView) rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogChangeReciteSceneFastModeBinding((RelativeLayout) rootView, dialogTitle,
          containerView, tvFast, tvScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
