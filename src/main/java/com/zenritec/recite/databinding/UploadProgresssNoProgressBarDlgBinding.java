/*
 * Binds the upload_progresss_no_progress_bar_dlg layout: a ConstraintLayout root with a
 * SupportLottieAnimationView, an ImageView and a TextView. Both inflate overloads reach bind,
 * which resolves icon_loading, upload_cancel and upload_info in that order. It builds the binding
 * only when all three are present and otherwise throws, naming the first id that is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class UploadProgresssNoProgressBarDlgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SupportLottieAnimationView iconLoading;

    @NonNull
    public final ImageView uploadCancel;

    @NonNull
    public final TextView uploadInfo;

    private UploadProgresssNoProgressBarDlgBinding(@NonNull ConstraintLayout rootView,
            @NonNull SupportLottieAnimationView iconLoading, @NonNull ImageView uploadCancel,
            @NonNull TextView uploadInfo) {
        this.rootView = rootView;
        this.iconLoading = iconLoading;
        this.uploadCancel = uploadCancel;
        this.uploadInfo = uploadInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadProgresssNoProgressBarDlgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadProgresssNoProgressBarDlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
        // true it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.upload_progresss_no_progress_bar_dlg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadProgresssNoProgressBarDlgBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw with id left at the failing id. For example, a
        // missing upload_cancel stops the search before upload_info is tried.
        missingId: {
            id = R.id.icon_loading;
            // findChildViewById returns its result with no cast inside bind, so a view found under
            // icon_loading that is not a SupportLottieAnimationView raises ClassCastException at
            // this assignment instead of returning null.
            SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
            if (iconLoading == null) {
                break missingId;
            }

            id = R.id.upload_cancel;
            ImageView uploadCancel = ViewBindings.findChildViewById(rootView, id);
            if (uploadCancel == null) {
                break missingId;
            }

            id = R.id.upload_info;
            TextView uploadInfo = ViewBindings.findChildViewById(rootView, id);
            if (uploadInfo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children are found, so a
            // wrong root type surfaces here as ClassCastException.
            return new UploadProgresssNoProgressBarDlgBinding((ConstraintLayout) rootView, iconLoading,
                    uploadCancel, uploadInfo);
        }
        // The resource name of the failing id goes into the message, so the error names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
