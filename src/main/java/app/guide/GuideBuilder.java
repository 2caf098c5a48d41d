package app.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;

import java.util.ArrayList;
import java.util.List;

import app.listener2.ItemListener;

/**
 * Settings of one guide: its pages, how often it shows, how it reacts to taps and who is told.
 * build() makes the controller that puts it on screen.
 */
public class GuideBuilder {

    public final Activity activity;
    public final Fragment fragment;

    /** Key under which the number of showings is stored (GuideHelper.PREFS_NAME). */
    public String label;
    /** Show even when the label has already been shown showCount times. */
    public boolean alwaysShow;
    public int showCount = 1;
    /** A tap on the dimmed area outside every highlight closes the guide (onCancel). */
    public boolean cancelable;
    /** 1: the highlighted views keep receiving taps through the guide. */
    public int targetTouchable;
    public ItemListener listener;
    public OnGuideChangedListener onGuideChangedListener;
    public final List<GuideHighlightBuilder> pages = new ArrayList<>();

    public GuideBuilder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public GuideBuilder(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    public GuideController build() {
        return new GuideController(this);
    }

    /** Builds the controller and shows the guide at once. */
    public GuideController show() {
        GuideController controller = build();
        controller.show();
        return controller;
    }
}
