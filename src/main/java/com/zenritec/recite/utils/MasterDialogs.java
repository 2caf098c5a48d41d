/*
 * Factories for the confirmation dialogs used to mark a word as mastered (标熟) or to undo that,
 * plus a builder for the education picker dialog. Each factory configures a SelectDialog.Builder
 * with text, an optional reminder name and callbacks, then returns the created dialog unshown.
 * Every positive, negative or dismiss callback goes through a private run* helper. That helper
 * skips a null listener and otherwise calls onClick(null), so listeners must not rely on the View
 * argument.
 */
package com.zenritec.recite.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.EducationDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;

import app.learn.model.IdentityOption;

import java.util.List;

public class MasterDialogs {

    /**
     * The tag given to the know-page confirm dialog built by createKnowConfirmDialog.
     */
    public static final String KNOW_FRAGMENT_TAG = "knowFragment";

    /**
     * Callback for EducationDialog, which hands back the chosen IdentityOption.
     */
    public interface OnEducationSelectListener {
        void onSelect(IdentityOption option);
    }

    /**
     * The un-mark confirm. The reminder name "remove_to_master" is attached only when
     * withNotTipReminder is true; otherwise no reminder name is set.
     */
    public static SelectDialog createRemoveFromMasterDialog(boolean withNotTipReminder, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener) {
        SelectDialog.Builder builder = new SelectDialog.Builder();
        builder.setContent("取消标熟后，单词会重新安排学习，是否确认？");
        if(withNotTipReminder) {
            builder.setWithReminderName("remove_to_master");
        }
        SelectDialog selectDialog = builder.setOnPositive(() -> {
            runRemoveSubmit(positiveOnClickListener);
        }).setOnNegative(() -> {
            runRemoveCancel(negativeOnClickListener);
        }).create();
        return selectDialog;
    }

    /**
     * The add-to-master confirm. It shares the reminder name "add_to_master_new" with
     * createKnowConfirmDialog and the notes variant, but sets it only when withNotTipReminder is
     * true.
     */
    public static SelectDialog createAddToMasterDialog(boolean withNotTipReminder, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener) {
        SelectDialog.Builder builder = new SelectDialog.Builder();
        builder.setContent("单词将标记为熟词，不再安排学习以及复习，是否确认？");
        builder.setSubContent("标熟单词可在已标熟下查看");
        if(withNotTipReminder) {
            builder.setWithReminderName("add_to_master_new");
        }
        SelectDialog selectDialog = builder.setOnPositive(() -> {
            runAddSubmit(positiveOnClickListener);
        }).setOnNegative(() -> {
            runAddCancel(negativeOnClickListener);
        }).create();
        return selectDialog;
    }

    /**
     * The know page's confirm (tag KNOW_FRAGMENT_TAG): the add-to-master dialog, with tip, when
     * given, as its sub content.
     */
    public static SelectDialog createKnowConfirmDialog(View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener, String tip) {
        // Unlike createAddToMasterDialog, the reminder name is set unconditionally here, and the
        // tag identifies this dialog.
        SelectDialog.Builder builder = new SelectDialog.Builder().setTag(KNOW_FRAGMENT_TAG).setWithReminderName("add_to_master_new");
        builder.setContent("单词将标记为熟词，不再安排学习以及复习，是否确认？");
        // A null tip falls back to the same default sub content used by createAddToMasterDialog.
        builder.setSubContent(tip != null ? tip : "标熟单词可在已标熟下查看");
        return builder.setOnPositive(() -> runAddSubmit(positiveOnClickListener)).setOnNegative(() -> runAddCancel(negativeOnClickListener)).create();
    }

    /**
     * This is the notes dialog with withExitVolume false and no dismiss listener, so dismissing it
     * runs nothing.
     */
    public static SelectDialog createPlainAddToMasterDialog(boolean withNotTipReminder, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener) {
        return createAddToMasterDialogWithNotes(withNotTipReminder, false, positiveOnClickListener, negativeOnClickListener, null);
    }

    /**
     * Builds a titled dialog with a guide image and a two-line sub content. It is the only factory
     * here that also wires a dismiss callback.
     */
    public static SelectDialog createAddToMasterDialogWithNotes(boolean withNotTipReminder,boolean withExitVolume,  View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener, View.OnClickListener dismissListener) {
        String content = "1.标熟后，该单词将不再安排学习及复习\n" +
                "2.标熟单词可在「首页-词表-已标熟」中查看或取消标熟";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        // 加粗「首页-词表-已标熟」
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD),28,39,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SelectDialog.Builder builder = new SelectDialog.Builder()
                .setTitle("确定标熟吗？")
                .setImgContent(R.drawable.img_cancel_familiar_guide)
                .setSubContent(stringBuilder);
        if (withNotTipReminder) {
            builder.setWithReminderName("add_to_master_new");
        }
        SelectDialog selectDialog = builder.setOnPositive(() -> {
            runAddNotesSubmit(positiveOnClickListener);
        }).setOnDismiss(() -> {
            runAddNotesDismiss(dismissListener);
        })
                .setOnNegative(() -> {
                    runAddNotesCancel(negativeOnClickListener);
                }).create();
        return selectDialog;
    }

    /**
     * All seven run* helpers share this body. They exist so each dialog callback has its own named
     * entry point.
     */
    private static void runAddCancel(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void runAddNotesDismiss(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void runRemoveSubmit(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void runAddSubmit(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void runRemoveCancel(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void runAddNotesSubmit(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void runAddNotesCancel(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    /**
     * The dialog stores the given list reference and index as they are, with no copy or bounds
     * check, so selectedIndex must be valid for options.
     */
    public static EducationDialog createEducationDialog(final List<IdentityOption> options , int selectedIndex, OnEducationSelectListener selectListener) {
        EducationDialog dialog = new EducationDialog();
        dialog.selectedIndex = selectedIndex;
        dialog.options = options;
        dialog.listener = selectListener;
        return dialog;
    }
}
