/*
 * Shows four fixed feedback categories as tappable rows, highlights the chosen one and reports it
 * through a listener. onCreate builds the category list, and onViewCreated binds the views and
 * restores any preset selection. A tap on a row goes through onViewClick to selectType, which
 * recolours the rows, notifies typeListener and then schedules the dialog to close. Each
 * category's position in the list equals its index field and its row number minus one, and both
 * selectType and updateTypeViews depend on that match.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.analytics.TrackingHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import java.util.LinkedList;
import java.util.List;

public final class FeedbackTypeDialog extends BaseDialog {
    /**
     * Filled in onCreate. A category's position in this list is the key selectType uses, so
     * entries must stay in index order 0 to 3.
     */
    public List<FeedbackType> feedbackTypes = new LinkedList<>();
    /**
     * Read only in onViewCreated to pre-highlight a row; selectType does not assign it.
     */
    public FeedbackType selectedType;
    /**
     * Optional. When it is null a tap still recolours the rows, but nothing is reported.
     */
    public OnTypeSelectedListener typeListener;

    @BindView(R.id.container_type_1)
    public View mContainerType1;

    @BindView(R.id.container_type_2)
    public View mContainerType2;

    @BindView(R.id.container_type_3)
    public View mContainerType3;

    @BindView(R.id.container_type_4)
    public View mContainerType4;

    @BindView(R.id.text_type_1)
    public TextView mTextType1;

    @BindView(R.id.text_type_2)
    public TextView mTextType2;

    @BindView(R.id.text_type_3)
    public TextView mTextType3;

    @BindView(R.id.text_type_4)
    public TextView mTextType4;

    @BindView(R.id.img_type_1)
    public ImageView mImgType1;

    @BindView(R.id.img_type_2)
    public ImageView mImgType2;

    @BindView(R.id.img_type_3)
    public ImageView mImgType3;

    @BindView(R.id.img_type_4)
    public ImageView mImgType4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each index matches the category's position in feedbackTypes and the row it belongs to
        // (index 0 is container_type_1), which lets selectType look the type up by index.
        FeedbackType suggest = new FeedbackType();
        suggest.label = "提出建议";
        suggest.index = 0;
        feedbackTypes.add(suggest);

        FeedbackType functionError = new FeedbackType();
        functionError.label = "功能异常";
        functionError.index = 1;
        feedbackTypes.add(functionError);

        FeedbackType wordError = new FeedbackType();
        wordError.label = "知识点报错";
        wordError.index = 2;
        feedbackTypes.add(wordError);

        FeedbackType other = new FeedbackType();
        other.label = "其他";
        other.index = 3;
        feedbackTypes.add(other);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_feedback_type_layout, container, false);
    }

    @OnClick({
            R.id.container_type_1,
            R.id.container_type_2,
            R.id.container_type_3,
            R.id.container_type_4
    })
    public void onViewClick(@NonNull View v) {
        // Maps the tapped row to its category index and logs one analytics event per row. An
        // unknown id changes nothing but still leads to the dismiss below.
        switch (v.getId()) {
            case R.id.container_type_1:
                selectType(0);
                TrackingHelper.trackEvent("feedback_question_type_suggest_click");
                break;
            case R.id.container_type_2:
                selectType(1);
                TrackingHelper.trackEvent("feedback_question_type_function_error_click");
                break;
            case R.id.container_type_3:
                selectType(2);
                TrackingHelper.trackEvent("feedback_question_type_word_error_click");
                break;
            case R.id.container_type_4:
                selectType(3);
                TrackingHelper.trackEvent("feedback_question_type_other_click");
                break;
            default:
                break;
        }
        // Dismissal is posted to the view's message queue, so it runs only after this click
        // handler, including the listener callback, has returned.
        v.post(new Runnable() {
            @Override
            public void run() {
                dismissSelf();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before updateTypeViews, which dereferences the bound text and
        // image fields.
        ButterKnife.bind(this, view);
        if (selectedType != null) {
            updateTypeViews(selectedType.index);
        }
    }

    /**
     * Views are updated first, then the listener gets the FeedbackType at that list position. An
     * index outside 0 to size-1, for example -1, leaves all four rows unselected and sends no
     * callback.
     */
    public final void selectType(int index) {
        updateTypeViews(index);
        if (this.typeListener != null) {
            if (index >= 0 && index < feedbackTypes.size()) {
                FeedbackType type = feedbackTypes.get(index);
                this.typeListener.onTypeSelected(type);
            }
        }
    }

    /**
     * Only the row whose zero-based number equals type gets the selected colour and selected image
     * state; the other three are reset, so calling this again with a new value moves the
     * highlight. For type 2, row three is selected and rows one, two and four are cleared.
     * Requires the views to be bound.
     */
    public final void updateTypeViews(int type) {
        if (type == 0) {
            mTextType1.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_selected));
            mImgType1.setSelected(true);
        } else {
            mTextType1.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_unselected));
            mImgType1.setSelected(false);
        }

        if (type == 1) {
            mTextType2.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_selected));
            mImgType2.setSelected(true);
        } else {
            mTextType2.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_unselected));
            mImgType2.setSelected(false);
        }

        if (type == 2) {
            mTextType3.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_selected));
            mImgType3.setSelected(true);
        } else {
            mTextType3.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_unselected));
            mImgType3.setSelected(false);
        }

        if (type == 3) {
            mTextType4.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_selected));
            mImgType4.setSelected(true);
        } else {
            mTextType4.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_feedback_type_unselected));
            mImgType4.setSelected(false);
        }
    }

    /**
     * Plain holder for a category's display label and its index in feedbackTypes.
     */
    public static class FeedbackType {
        public String label;
        public int index;
    }

    /**
     * Callback for a tapped category. It receives the same FeedbackType instance that is held in
     * feedbackTypes.
     */
    @FunctionalInterface
    public interface OnTypeSelectedListener {

        void onTypeSelected(FeedbackType type);
    }
}
