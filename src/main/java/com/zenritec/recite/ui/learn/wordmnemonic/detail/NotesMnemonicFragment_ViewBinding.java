/*
 * Connects NotesMnemonicFragment's view fields to the views of its root layout and routes taps on
 * six clickable views to its onViewClick. The constructor looks up each id and fails if a view is
 * missing or of the wrong type. It stores each clickable view and gives it a
 * DebouncingOnClickListener. unbind reverses this by clearing the fragment's fields and removing
 * the listeners, and it may run only once per binding.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class NotesMnemonicFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the binding as already cleared.
     */
    private NotesMnemonicFragment target;
    /**
     * These six views are kept only so unbind can remove their click listeners.
     */
    private View                  viewEditAudioNote;
    private View                  viewPlayAudio;
    private View                  viewEditTextNote;
    private View                  viewAllEmpty;
    private View                  viewAddAudioNote;
    private View                  viewAddTextNote;

    @UiThread
    public NotesMnemonicFragment_ViewBinding(NotesMnemonicFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, which is looked up once, cast into its field and given a
        // listener.
        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class. The quoted text names the field in that failure.
        target.mNoteContainer = Utils.findRequiredViewAsType(source, R.id.note_content_container, "field 'mNoteContainer'", ConstraintLayout
                .class);
        target.mAudioNoteContainer = Utils.findRequiredViewAsType(source, R.id.audio_note_content_container, "field 'mAudioNoteContainer'",
                ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_edit_audio_note, "field 'mEditAudioNote' and method 'onViewClick'");
        target.mEditAudioNote = Utils.castView(view, R.id.icon_edit_audio_note, "field 'mEditAudioNote'", ImageView.class);
        viewEditAudioNote = view;
        // Each listener forwards the tapped view, so onViewClick tells the six buttons apart by
        // the view's id. The debouncing listener ignores a click that arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_play_audio, "field 'mPlayOrPauseAudioNote' and method 'onViewClick'");
        target.mPlayOrPauseAudioNote = Utils.castView(view, R.id.icon_play_audio, "field 'mPlayOrPauseAudioNote'", ImageView
                .class);
        viewPlayAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Plain fields without click handling are found and cast in one call.
        target.mTxtAudioProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'mTxtAudioProgress'", TextView.class);
        target.mAudioSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mAudioSeekBar'", SeekBar.class);
        target.mTextNoteContainer = Utils.findRequiredViewAsType(source, R.id.text_note_content_container, "field 'mTextNoteContainer'",
                ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_edit_text_note, "field 'mEditTextNote' and method 'onViewClick'");
        target.mEditTextNote = Utils.castView(view, R.id.icon_edit_text_note, "field 'mEditTextNote'", ImageView.class);
        viewEditTextNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTxtNoteContent = Utils.findRequiredViewAsType(source, R.id.text_note_content, "field 'mTxtNoteContent'", TextView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_content_container, "field 'mEmptyContainer'", ConstraintLayout
                .class);
        view = Utils.findRequiredView(source, R.id.all_empty, "field 'mAddAllEmpty' and method 'onViewClick'");
        target.mAddAllEmpty = Utils.castView(view, R.id.all_empty, "field 'mAddAllEmpty'", LinearLayout.class);
        viewAllEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_audio_note, "field 'mAddAudioNote' and method 'onViewClick'");
        target.mAddAudioNote = Utils.castView(view, R.id.add_audio_note, "field 'mAddAudioNote'", LinearLayout.class);
        viewAddAudioNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_text_note, "field 'mAddTextNote' and method 'onViewClick'");
        target.mAddTextNote = Utils.castView(view, R.id.add_text_note, "field 'mAddTextNote'", LinearLayout.class);
        viewAddTextNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Must be found here because initView writes the title into it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotesMnemonicFragment target = this.target;
        // A second call throws instead of running into the view fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the fragment no longer holds views from this layout.
        target.mNoteContainer = null;
        target.mAudioNoteContainer = null;
        target.mEditAudioNote = null;
        target.mPlayOrPauseAudioNote = null;
        target.mTxtAudioProgress = null;
        target.mAudioSeekBar = null;
        target.mTextNoteContainer = null;
        target.mEditTextNote = null;
        target.mTxtNoteContent = null;
        target.mEmptyContainer = null;
        target.mAddAllEmpty = null;
        target.mAddAudioNote = null;
        target.mAddTextNote = null;
        target.tvTitle = null;

        // Removing the listeners drops each view's reference to the fragment, which the anonymous
        // listeners hold through target.
        viewEditAudioNote.setOnClickListener(null);
        viewEditAudioNote = null;
        viewPlayAudio.setOnClickListener(null);
        viewPlayAudio = null;
        viewEditTextNote.setOnClickListener(null);
        viewEditTextNote = null;
        viewAllEmpty.setOnClickListener(null);
        viewAllEmpty = null;
        viewAddAudioNote.setOnClickListener(null);
        viewAddAudioNote = null;
        viewAddTextNote.setOnClickListener(null);
        viewAddTextNote = null;
    }
}
