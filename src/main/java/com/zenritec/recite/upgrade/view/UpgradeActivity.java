/*
 * A dialog-styled screen that reads a VersionInfo from the intent extra, shows its name and notes,
 * and adapts to whether the update is forced. A forced update hides the close icon, uses the
 * single button type and ignores the back key. In that case, pressing update starts the
 * notification download without closing the screen. Otherwise the close icon and 以后再说 finish the
 * screen, and update finishes it after starting the download.
 */
package com.zenritec.recite.upgrade.view;

import android.os.Bundle;
import android.view.View;

import app.navigation.ActivityLauncher;
import app.update.UpgradeManager;
import app.update2.VersionInfo;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.databinding.ActivityUpgradeBinding;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;

/**
 * 升级: the new version's name and notes (the VersionInfo given as ActivityLauncher.UPGRADE_BEAN)
 * as a dialog. Updating downloads the apk with a notification; a forced update can't be closed.
 */
public class UpgradeActivity extends BaseActivity {

    public ActivityUpgradeBinding binding;
    public VersionInfo versionInfo;

    @Override
    public View createContentView() {
        binding = ActivityUpgradeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getContentViewResId() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Object extra = getIntent().getSerializableExtra(ActivityLauncher.UPGRADE_BEAN);
        // A missing or wrongly typed extra closes the screen before any view is bound, because
        // instanceof is false for null.
        if (!(extra instanceof VersionInfo)) {
            finish();
            return;
        }
        versionInfo = (VersionInfo) extra;
        boolean force = versionInfo.checkIsForceUpdate();
        binding.dialogTitle.setTitleText(versionInfo.versionName);
        binding.tvMessage.setText(versionInfo.comment);
        binding.imgClose.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.dialogButton.setButtonType(force ? DialogButtonView.SINGLE_TYPE : DialogButtonView.MULTI_TYPE);
        binding.dialogButton.setCenterText("立即更新");
        binding.dialogButton.setPositiveText("立即更新");
        binding.dialogButton.setNegativeText("以后再说");
        binding.dialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.dialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeManager.getInstance().downloadApkWithNotification(versionInfo);
                // Checked again at click time; a forced update keeps this screen open after the
                // download starts.
                if (!versionInfo.checkIsForceUpdate()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // A forced update stays until the user updates.
        if (versionInfo != null && versionInfo.checkIsForceUpdate()) {
            return;
        }
        // Reached when the extra was missing (versionInfo is null) or when the update is optional.
        super.onBackPressed();
    }
}
