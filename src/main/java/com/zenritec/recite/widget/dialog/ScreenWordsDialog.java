/*
 * Shows a filter panel docked on the right, 11/15 of the screen wide and full height, with three
 * status items and six star items that each toggle on click. selection maps each item's displayed
 * text to whether that item is on. It is filled from the "selection" argument when the view is
 * created, sets every item's initial state, and is updated on each toggle or reset. The confirm
 * button only dismisses; nothing in this class hands selection back to a caller.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.util.HashMap;

public class ScreenWordsDialog extends BaseDialog {

    @BindView(2131297946)
    public LearnStatusTextView mStatus1;
    @BindView(2131297947)
    public LearnStatusTextView mStatus2;
    @BindView(2131297951)
    public LearnStatusTextView mStatus3;

    @BindView(2131297936)
    public LearnStatusTextView mStar1;
    @BindView(2131297937)
    public LearnStatusTextView mStar2;
    @BindView(2131297938)
    public LearnStatusTextView mStar3;
    @BindView(2131297939)
    public LearnStatusTextView mStar4;
    @BindView(2131297940)
    public LearnStatusTextView mStar5;
    @BindView(2131297941)
    public LearnStatusTextView mStar6;

    @BindView(2131297701)
    public TextView mReset;
    @BindView(2131296532)
    public TextView mConfirm;

    /**
     * 筛选结果
     */
    public HashMap<String, Boolean> selection = new HashMap<>();

    /**
     * A status or star click flips that item and writes its new state under the item's text, so
     * selection tracks the shown state of every item clicked.
     */
    @OnClick({2131297946, 2131297947, 2131297951, 2131297936, 2131297937, 2131297938, 2131297939, 2131297940, 2131297941, 2131297701, 2131296532})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm closes the dialog and leaves selection as it is.
            case 2131296532:
                dismiss();
                break;
            case 2131297701://重置
                // Reset shows every status item on and every star off, and selection is rebuilt
                // to hold those shown states.
                mStatus1.setWidgetEnabled(Boolean.TRUE);
                mStatus2.setWidgetEnabled(Boolean.TRUE);
                mStatus3.setWidgetEnabled(Boolean.TRUE);

                mStar1.setWidgetEnabled(Boolean.FALSE);
                mStar2.setWidgetEnabled(Boolean.FALSE);
                mStar3.setWidgetEnabled(Boolean.FALSE);
                mStar4.setWidgetEnabled(Boolean.FALSE);
                mStar5.setWidgetEnabled(Boolean.FALSE);
                mStar6.setWidgetEnabled(Boolean.FALSE);

                // Clearing first drops any keys that no longer match an item's text. After a
                // reset, selection holds exactly the nine item texts, three true and six false,
                // unless two items share a text.
                selection.clear();
                // Keys are the item text cast to String, the same text that onCreateView looks up.
                selection.put((String) mStatus1.getText(),mStatus1.widgetEnabled);
                selection.put((String) mStatus2.getText(),mStatus2.widgetEnabled);
                selection.put((String) mStatus3.getText(),mStatus3.widgetEnabled);
                selection.put((String) mStar1.getText(),mStar1.widgetEnabled);
                selection.put((String) mStar2.getText(),mStar2.widgetEnabled);
                selection.put((String) mStar3.getText(),mStar3.widgetEnabled);
                selection.put((String) mStar4.getText(),mStar4.widgetEnabled);
                selection.put((String) mStar5.getText(),mStar5.widgetEnabled);
                selection.put((String) mStar6.getText(),mStar6.widgetEnabled);
                break;
            case 2131297946:
                mStatus1.setWidgetEnabled(!mStatus1.widgetEnabled);
                selection.put((String) mStatus1.getText(),mStatus1.widgetEnabled);
                break;
            case 2131297947:
                mStatus2.setWidgetEnabled(!mStatus2.widgetEnabled);
                selection.put((String) mStatus2.getText(),mStatus2.widgetEnabled);
                break;
            case 2131297951:
                mStatus3.setWidgetEnabled(!mStatus3.widgetEnabled);
                selection.put((String) mStatus3.getText(),mStatus3.widgetEnabled);
                break;
            case 2131297936:
                mStar1.setWidgetEnabled(!mStar1.widgetEnabled);
                selection.put((String) mStar1.getText(),mStar1.widgetEnabled);
                break;
            case 2131297937:
                mStar2.setWidgetEnabled(!mStar2.widgetEnabled);
                selection.put((String) mStar2.getText(),mStar2.widgetEnabled);
                break;
            case 2131297938:
                mStar3.setWidgetEnabled(!mStar3.widgetEnabled);
                selection.put((String) mStar3.getText(),mStar3.widgetEnabled);
                break;
            case 2131297939:
                mStar4.setWidgetEnabled(!mStar4.widgetEnabled);
                selection.put((String) mStar4.getText(),mStar4.widgetEnabled);
                break;
            case 2131297940:
                mStar5.setWidgetEnabled(!mStar5.widgetEnabled);
                selection.put((String) mStar5.getText(),mStar5.widgetEnabled);
                break;
            case 2131297941:
                mStar6.setWidgetEnabled(!mStar6.widgetEnabled);
                selection.put((String) mStar6.getText(),mStar6.widgetEnabled);
                break;
        }

    }

    @Override
    public void setDisplay() {
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Example: on a 1080 px wide screen the panel is 1080 * 11 / 15 = 792 px wide; the int
        // cast truncates any fraction.
        params.width = (int) (ScreenUtils.getScreenWidth(LearnApp.instance) * 11f / 15f);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The panel is anchored to the right edge at full height, with a 0.4 dim over the
        // uncovered part.
        params.gravity = Gravity.RIGHT;
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Overrides BaseDialog's getStyle with a style resource id; onCreate separately sets a
     * no-title style with another style resource.
     */
    @Override
    public int getStyle() {
        return 2131821288;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area. setStyle must run in onCreate, before
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131820778);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout is returned unattached and the fragment
        // adds it itself.
        View view = inflater.inflate(2131493407, container, false);
        ButterKnife.bind(this, view);
        // Arguments replace the current selection. If arguments exist but hold no "selection" map,
        // selection ends up empty; with no arguments at all, selection keeps what it already
        // holds.
        if(getArguments() != null){
            selection.clear();
            // The "selection" entry is read as a HashMap<String, Boolean> through an unchecked
            // cast.
            HashMap<String,Boolean> selectionTemp = (HashMap<String, Boolean>) getArguments().get("selection");
            if(selectionTemp != null){
                selection.putAll(selectionTemp);
            }
        }
        //初始化Dialog选中状态
        mStatus1.setWidgetEnabled(selection.get(mStatus1.getText()));
        // Items are restored by looking up their current text, so the keys passed in must equal
        // the texts shown in the layout; a missing key yields null from get.
        mStatus2.setWidgetEnabled(selection.get(mStatus2.getText()));
        mStatus3.setWidgetEnabled(selection.get(mStatus3.getText()));
        mStar1.setWidgetEnabled(selection.get(mStar1.getText()));
        mStar2.setWidgetEnabled(selection.get(mStar2.getText()));
        mStar3.setWidgetEnabled(selection.get(mStar3.getText()));
        mStar4.setWidgetEnabled(selection.get(mStar4.getText()));
        mStar5.setWidgetEnabled(selection.get(mStar5.getText()));
        mStar6.setWidgetEnabled(selection.get(mStar6.getText()));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Adds nothing to the superclass behaviour; selection is not passed on here.
        super.onDismiss(dialog);
    }
}
