/*
 * Exposes twelve required child views of the fragment_unit_choose layout as typed final fields
 * under a ConstraintLayout root. inflate creates the tree and defers to bind, which resolves the
 * views one id at a time and passes them all to the private constructor. Every field is checked
 * before construction, so code holding an instance can use any field without a null check. A
 * layout lacking any of the twelve ids makes bind throw instead. The with-image and no-image voice
 * frames and icons are separate fields, and both sets must be present in the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class FragmentUnitChooseBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContentContainer;

    @NonNull
    public final FrameLayout flChooseVoiceNoIamge;

    @NonNull
    public final FrameLayout flChooseVoiceWithImage;

    @NonNull
    public final FrameLayout flUnitQuestionContainer;

    /**
     * Despite its fl prefix, this field is a ConstraintLayout. bind assigns the
     * fl_video_picture_container lookup to that type, so the layout must declare a
     * ConstraintLayout or subclass for that id.
     */
    @NonNull
    public final ConstraintLayout flVideoPictureContainer;

    @NonNull
    public final ImageView ivChooseVoiceIconNoImage;

    @NonNull
    public final ImageView ivChooseVoiceIconWithImage;

    /**
     * Typed as SimpleDraweeView, so the sdv_choose_pic element must be that class or a subclass;
     * the binding only locates it and sets no image.
     */
    @NonNull
    public final SimpleDraweeView sdvChoosePic;

    @NonNull
    public final TextView tvChooseTitle;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvUnitTitle;

    /**
     * Kept as a bare View, so the view_choose_pic element may be of any view class; only its
     * presence is checked.
     */
    @NonNull
    public final View viewChoosePic;

    /**
     * Private, so the only way to obtain an instance is through bind, which checks all twelve
     * arguments for null before calling it.
     */
    private FragmentUnitChooseBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout clContentContainer,
                                      @NonNull FrameLayout flChooseVoiceNoIamge,
                                      @NonNull FrameLayout flChooseVoiceWithImage,
                                      @NonNull FrameLayout flUnitQuestionContainer,
                                      @NonNull ConstraintLayout flVideoPictureContainer,
                                      @NonNull ImageView ivChooseVoiceIconNoImage,
                                      @NonNull ImageView ivChooseVoiceIconWithImage,
                                      @NonNull SimpleDraweeView sdvChoosePic,
                                      @NonNull TextView tvChooseTitle, @NonNull TextView tvNext,
                                      @NonNull TextView tvUnitTitle, @NonNull View viewChoosePic)
    {
        this.rootView = rootView;
        this.clContentContainer = clContentContainer;
        this.flChooseVoiceNoIamge = flChooseVoiceNoIamge;
        this.flChooseVoiceWithImage = flChooseVoiceWithImage;
        this.flUnitQuestionContainer = flUnitQuestionContainer;
        this.flVideoPictureContainer = flVideoPictureContainer;
        this.ivChooseVoiceIconNoImage = ivChooseVoiceIconNoImage;
        this.ivChooseVoiceIconWithImage = ivChooseVoiceIconWithImage;
        this.sdvChoosePic = sdvChoosePic;
        this.tvChooseTitle = tvChooseTitle;
        this.tvNext = tvNext;
        this.tvUnitTitle = tvUnitTitle;
        this.viewChoosePic = viewChoosePic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentUnitChooseBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Layout params are resolved against parent while attaching is deferred, so the
        // ConstraintLayout root is what gets returned and later added.
        View root = inflater.inflate(R.layout.fragment_unit_choose, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnitChooseBinding bind(@NonNull View rootView)
    {
        int id;
        // id is overwritten before every lookup, so after a break it names the view that just
        // failed. For example, a layout missing only tv_next passes the first nine checks and
        // fails on the tenth, which reports tv_next.
        missingId:
        {
            id = R.id.cl_content_container;
            ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContentContainer == null)
            {
                break missingId;
            }

            id = R.id.fl_choose_voice_no_iamge;
            FrameLayout flChooseVoiceNoIamge = ViewBindings.findChildViewById(rootView, id);
            if (flChooseVoiceNoIamge == null)
            {
                break missingId;
            }

            // Both voice frames are required, not alternatives: a layout with only the no-image
            // frame still makes bind throw here.
            id = R.id.fl_choose_voice_with_image;
            FrameLayout flChooseVoiceWithImage = ViewBindings.findChildViewById(rootView, id);
            if (flChooseVoiceWithImage == null)
            {
                break missingId;
            }

            id = R.id.fl_unit_question_container;
            FrameLayout flUnitQuestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (flUnitQuestionContainer == null)
            {
                break missingId;
            }

            id = R.id.fl_video_picture_container;
            ConstraintLayout flVideoPictureContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoPictureContainer == null)
            {
                break missingId;
            }

            id = R.id.iv_choose_voice_icon_no_image;
            ImageView ivChooseVoiceIconNoImage = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseVoiceIconNoImage == null)
            {
                break missingId;
            }

            id = R.id.iv_choose_voice_icon_with_image;
            ImageView ivChooseVoiceIconWithImage = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseVoiceIconWithImage == null)
            {
                break missingId;
            }

            id = R.id.sdv_choose_pic;
            SimpleDraweeView sdvChoosePic = ViewBindings.findChildViewById(rootView, id);
            if (sdvChoosePic == null)
            {
                break missingId;
            }

            id = R.id.tv_choose_title;
            TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTitle == null)
            {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null)
            {
                break missingId;
            }

            id = R.id.tv_unit_title;
            TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTitle == null)
            {
                break missingId;
            }

            id = R.id.view_choose_pic;
            View viewChoosePic = ViewBindings.findChildViewById(rootView, id);
            if (viewChoosePic == null)
            {
                break missingId;
            }

            // The root is cast only after all twelve lookups pass, so a missing child is reported
            // before a wrong root type would be.
            return new FragmentUnitChooseBinding((ConstraintLayout) rootView, clContentContainer,
                    flChooseVoiceNoIamge, flChooseVoiceWithImage, flUnitQuestionContainer, flVideoPictureContainer,
                    ivChooseVoiceIconNoImage, ivChooseVoiceIconWithImage, sdvChoosePic, tvChooseTitle,
                    tvNext, tvUnitTitle, viewChoosePic);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
