/*
 * Dialog offering scene (video) or fast (quick) learning mode. currentMode is read from
 * ReciteSettings once, when the dialog object is created. initView reads the source argument, logs
 * a show event, clears the red tip and highlights the current option. Tapping the option that is
 * not current logs a confirm event, posts a SceneFastModeEvent with the new mode on RxBus and
 * dismisses.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.event.SceneFastModeEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.rxbus.RxBus;

public class ChangeSceneFastModeDlg extends BaseDialog {

    @BindView(R.id.dialog_title)
    DialogTitleView dialogTitleView;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_fast)
    TextView tvFast;

    private int accentColor;
    private int greyTextColor;

    private int selectedBackground;
    private int unselectedBackground;
    // 1 = scene (video) mode, 2 = fast (quick) mode
    int currentMode = ReciteSettings.getInstance().getLearnMode();
    private String source;

    /**
     * Uses the same event name as ChangeLearnMethodDlg but without a learnmode value. A mode of 2
     * maps to "quick", and any other value maps to "video".
     */
    private void trackConfirmClick(int videoOrQuickMode) {
        String videoOrQuickName = videoOrQuickMode == 2 ? "quick" : "video";
        TrackingHelper.trackEvent("changemode_pop_confirm_click",
                "source", source, "videoorquick", videoOrQuickName);
    }


    @OnClick({R.id.tv_scene, R.id.tv_fast})
    public void onclickView(View view) {
        // Only a switch away from the current mode acts. For example, with currentMode 1, tapping
        // tv_fast posts SceneFastModeEvent(2), while tapping tv_scene does nothing. If currentMode
        // is neither 1 nor 2, neither tap acts.
        if (view.getId() == R.id.tv_scene) {
            if (currentMode == 2) {
                trackConfirmClick(1);
                RxBus.getDefault().post(new SceneFastModeEvent(1));
                this.dismissSelf();
            }
        } else if (view.getId() == R.id.tv_fast) {
            if (currentMode == 1) {
                trackConfirmClick(2);
                RxBus.getDefault().post(new SceneFastModeEvent(2));
                this.dismissSelf();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // This reuses ChangeLearnMethodDlg's key, and getArguments must be non-null here.
        source = bundle.getString(ChangeLearnMethodDlg.SOURCE_KEY);
        TrackingHelper.trackEvent("changemode_pop_show", "source", source);
        if (ReciteSettings.getInstance().isChangeModeRedTip()) {
            ReciteSettings.getInstance().setChangeModeRedTip(false);
        }

        accentColor = ResourceUtils.getColor(R.color.app_color_blue);
        greyTextColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);

        selectedBackground = R.drawable.bg_global_settings_item_selected;
        unselectedBackground = R.drawable.bg_corner_6dp_f2f4f7;

        dialogTitleView.setTitleText(R.string.change_learn_method);

        // Any value other than 1 styles the fast option as selected, even though taps only act for
        // modes 1 and 2.
        if (currentMode == 1) {
            tvScene.setTextColor(accentColor);
            tvFast.setTextColor(greyTextColor);

            tvScene.setBackgroundResource(selectedBackground);
            tvFast.setBackgroundResource(unselectedBackground);
        } else {
            tvScene.setTextColor(greyTextColor);
            tvFast.setTextColor(accentColor);

            tvScene.setBackgroundResource(unselectedBackground);
            tvFast.setBackgroundResource(selectedBackground);
        }
    }

    @Override
    public int getContentViewResourceId() {
        // Supplies the layout that BaseDialog inflates, which must contain the bound ids.
        return R.layout.dialog_change_recite_scene_fast_mode;
    }
}
