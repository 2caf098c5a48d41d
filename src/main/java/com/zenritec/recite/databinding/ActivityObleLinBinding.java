/*
 * Binds the views of the activity_snap_correct layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by id in a fixed order, casts the root to ConstraintLayout
 * and passes everything to the private constructor. A binding is produced only when every
 * looked-up child exists; otherwise bind throws before any object is built, so every public field
 * is non-null and fixed for the binding's lifetime.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

/**
 * View Binding for activity_snap_correct.xml layout.
 * 拍照校正页面的视图绑定。
 */
public final class ActivityObleLinBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout; callers reach it through getRoot. bind casts the
     * inflated root to this type, so a layout whose root is anything else fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cameraResultPreview;

    @NonNull
    public final FragmentContainerView fragmentContainerResult;

    @NonNull
    public final FragmentContainerView fragmentContainerSample;

    @NonNull
    public final View gridHorizontal1;

    @NonNull
    public final View gridHorizontal2;

    @NonNull
    public final View gridVertical1;

    @NonNull
    public final View gridVertical2;

    /**
     * A ConstraintLayout Group: setting its visibility applies the same visibility to each view it
     * references in the layout.
     */
    @NonNull
    public final Group groupGridLines;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView ivSnap;

    @NonNull
    public final ImageView ivSnapHint;

    @NonNull
    public final SupportLottieAnimationView ivSnapLoading;

    @NonNull
    public final ImageView ivToggleFlash;

    /**
     * A CameraX PreviewView, which shows a camera stream only after a Preview use case is
     * connected to its surface provider.
     */
    @NonNull
    public final PreviewView previewCamera;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final TextView tvHow;

    @NonNull
    public final TextView tvSample;

    @NonNull
    public final TextView tvSnapHint;

    /**
     * Private, so instances come only from bind, which checks every argument before calling; the
     * constructor itself stores the references without checking them.
     */
    private ActivityObleLinBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cameraResultPreview,
            @NonNull FragmentContainerView fragmentContainerResult,
            @NonNull FragmentContainerView fragmentContainerSample, @NonNull View gridHorizontal1,
            @NonNull View gridHorizontal2, @NonNull View gridVertical1,
            @NonNull View gridVertical2, @NonNull Group groupGridLines,
            @NonNull Guideline guideLine, @NonNull ImageView ivSnap,
            @NonNull ImageView ivSnapHint, @NonNull SupportLottieAnimationView ivSnapLoading,
            @NonNull ImageView ivToggleFlash, @NonNull PreviewView previewCamera,
            @NonNull ImageView titleBack, @NonNull FrameLayout titleContainer,
            @NonNull TextView tvHow, @NonNull TextView tvSample, @NonNull TextView tvSnapHint) {
        this.rootView = rootView;
        this.cameraResultPreview = cameraResultPreview;
        this.fragmentContainerResult = fragmentContainerResult;
        this.fragmentContainerSample = fragmentContainerSample;
        this.gridHorizontal1 = gridHorizontal1;
        this.gridHorizontal2 = gridHorizontal2;
        this.gridVertical1 = gridVertical1;
        this.gridVertical2 = gridVertical2;
        this.groupGridLines = groupGridLines;
        this.guideLine = guideLine;
        this.ivSnap = ivSnap;
        this.ivSnapHint = ivSnapHint;
        this.ivSnapLoading = ivSnapLoading;
        this.ivToggleFlash = ivToggleFlash;
        this.previewCamera = previewCamera;
        this.titleBack = titleBack;
        this.titleContainer = titleContainer;
        this.tvHow = tvHow;
        this.tvSample = tvSample;
        this.tvSnapHint = tvSnapHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
     * taken from any container and the root stays detached.
     */
    @NonNull
    public static ActivityObleLinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater only so the root's layout parameters are generated
     * from it. Attaching is done here by addView, after inflating and before bind. When
     * attachToParent is true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static ActivityObleLinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and bind needs that root to search from.
        View root = inflater.inflate(R.layout.activity_snap_correct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws NullPointerException if a required child is absent; when attachToParent was
        // true, the root has already been added to the parent by then.
        return bind(root);
    }

    /**
     * Builds a binding from a view tree that is already inflated. Each child is found with
     * ViewBindings.findChildViewById, which searches below rootView but not rootView itself.
     */
    @NonNull
    public static ActivityObleLinBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block gives a single exit: a failed lookup breaks to the error path below
        // and skips construction. Because lookups run in a fixed order, if both gridVertical2 and
        // tvHow are absent, id still holds R.id.gridVertical2 when the block is left, and only
        // that id is reported.
        missingId: {
            id = R.id.camera_result_preview;
            ImageView cameraResultPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraResultPreview == null) {
                break missingId;
            }

            id = R.id.fragment_container_result;
            FragmentContainerView fragmentContainerResult = ViewBindings.findChildViewById(rootView,
                    id);
            if (fragmentContainerResult == null) {
                break missingId;
            }

            id = R.id.fragment_container_sample;
            FragmentContainerView fragmentContainerSample = ViewBindings.findChildViewById(rootView,
                    id);
            if (fragmentContainerSample == null) {
                break missingId;
            }

            id = R.id.gridHorizontal1;
            View gridHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            if (gridHorizontal1 == null) {
                break missingId;
            }

            id = R.id.gridHorizontal2;
            View gridHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (gridHorizontal2 == null) {
                break missingId;
            }

            id = R.id.gridVertical1;
            View gridVertical1 = ViewBindings.findChildViewById(rootView, id);
            if (gridVertical1 == null) {
                break missingId;
            }

            id = R.id.gridVertical2;
            View gridVertical2 = ViewBindings.findChildViewById(rootView, id);
            if (gridVertical2 == null) {
                break missingId;
            }

            id = R.id.groupGridLines;
            Group groupGridLines = ViewBindings.findChildViewById(rootView, id);
            if (groupGridLines == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.iv_snap;
            ImageView ivSnap = ViewBindings.findChildViewById(rootView, id);
            if (ivSnap == null) {
                break missingId;
            }

            id = R.id.iv_snap_hint;
            ImageView ivSnapHint = ViewBindings.findChildViewById(rootView, id);
            if (ivSnapHint == null) {
                break missingId;
            }

            id = R.id.iv_snap_loading;
            SupportLottieAnimationView ivSnapLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivSnapLoading == null) {
                break missingId;
            }

            id = R.id.iv_toggle_flash;
            ImageView ivToggleFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivToggleFlash == null) {
                break missingId;
            }

            id = R.id.preview_camera;
            PreviewView previewCamera = ViewBindings.findChildViewById(rootView, id);
            if (previewCamera == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_container;
            FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_how;
            TextView tvHow = ViewBindings.findChildViewById(rootView, id);
            if (tvHow == null) {
                break missingId;
            }

            id = R.id.tv_sample;
            TextView tvSample = ViewBindings.findChildViewById(rootView, id);
            if (tvSample == null) {
                break missingId;
            }

            id = R.id.tv_snap_hint;
            TextView tvSnapHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSnapHint == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; the cast assumes the layout's root is a
            // ConstraintLayout.
            return new ActivityObleLinBinding((ConstraintLayout) rootView, cameraResultPreview,
                    fragmentContainerResult, fragmentContainerSample, gridHorizontal1,
                    gridHorizontal2, gridVertical1, gridVertical2, groupGridLines, guideLine,
                    ivSnap, ivSnapHint, ivSnapLoading, ivToggleFlash, previewCamera, titleBack,
                    titleContainer, tvHow, tvSample, tvSnapHint);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry,
        // for example package:id/tv_snap_hint, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
