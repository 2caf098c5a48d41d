/*
 * Lists the network monitor and ping log files on disk and lets the user toggle diagnosis. On the
 * button click it subscribes to the two streams from NetMonitorManager for whichever kinds of log
 * exist. Two volatile flags record which kinds still await an OK response. The pendingUploads
 * counter tracks running subscriptions, so the loading dialog closes once every started one has
 * finished. The button is disabled when both flags are cleared by OK responses, and onDestroy
 * disposes any subscription still open.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import text.TextBuilder2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.monitor.NetMonitorManager;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.LogUtil;

import app.env.AppEnvironment;

import io.reactivex.disposables.Disposable;

import java.io.File;

import app.base2.ApiResponse;

public class NetMonitorActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_upload_content)
    public TextView tvFile;
    //  正在上传的文件数
    public int pendingUploads = 0;
    //  监控日志是否正在上传
    public volatile boolean netLogUploading;
    //  环境日志是否正在上传
    public volatile boolean pingLogUploading;

    /**
     * These are kept so onDestroy can dispose a stream still running when the screen closes; each
     * click overwrites them.
     */
    public Disposable netLogDisposable;
    public Disposable pingLogDisposable;
    @BindView(R.id.tv_btn)
    public TextView tvBtn;
    @BindView(R.id.tv_go_to_parse)
    public TextView tvParse;
    @BindView(R.id.check_1)
    public CheckBox checkBox;

    @Override
    public void initData() {
        // Only monitor files whose names contain "raw_" are listed, while every entry in the ping
        // directory is listed.
        StringBuilder uploadListStringBuilder = TextBuilder2.newBuilder("netLog: \n");
        File logDir = NetMonitorManager.getInstance().getMonitorLogDir();
        // With no monitor directory the toast is shown and the list text is left as the layout set
        // it.
        if (logDir == null) {
            ToastHelper.showSafely("logDire is null");
            return;
        }
        String[] strings = logDir.list();
        if (null != strings) {
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].contains("raw_")) {
                    uploadListStringBuilder.append(strings[i]);
                    uploadListStringBuilder.append("\n");
                }
            }
        }
        uploadListStringBuilder.append("pingLog: \n");
        String [] ss = NetMonitorManager.getInstance().getPingLogDir().list();
        if(null!=ss){
            for(int j=0;j<ss.length;j++){
                uploadListStringBuilder.append(ss[j]);
                uploadListStringBuilder.append("\n");
            }
        }
        tvFile.setText(uploadListStringBuilder.toString());

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The parse-screen button is made visible in debug builds; otherwise its layout visibility
        // stands.
        if(AppEnvironment.isDebug()){
            tvParse.setVisibility(View.VISIBLE);
        }
        titleBar.setTitle("网络监控日志");
        titleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The checkbox starts from the stored setting, and each change is written back to
        // UserSettings at once.
        checkBox.setChecked(UserSettings.getInstance().isNetDiagnosisOpen());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserSettings.getInstance().setNetDiagnosisOpen(isChecked);
                if(isChecked){
                    LogUtil.debug("打开监控");
                }else {
                    LogUtil.debug("关闭监控");
                }
            }
        });

    }

    @OnClick( {R.id.tv_btn,
            R.id.tv_go_to_parse})
    public void onClickView(View view) {
        final int id = view.getId();
        if (id == R.id.tv_btn) {
            // Both flags are recomputed from disk on every click, so they mean "files of this kind
            // exist and have not yet had an OK response".
            netLogUploading = false;
            pingLogUploading = false;
            File logDir = NetMonitorManager.getInstance().getMonitorLogDir();
            if (logDir == null) {
                return;
            }
            String[] strings = logDir.list();
            if (null != strings) {
                for (int i = 0; i < strings.length; i++) {
                    if (strings[i].contains("raw_")) {
                        netLogUploading = true;
                    }
                }
            }
            String[] plist = NetMonitorManager.getInstance().getPingLogDir().list();
            if(null!=plist&&plist.length>0){
                pingLogUploading = true;
            }

            if (!pingLogUploading && !netLogUploading) {
                ToastHelper.showSafely("没有检测到需要上传的文件");
                return;
            }
            showLoadingDialog();

            if (netLogUploading) {
                LogUtil.debug("NetMonitorActivity hasNetLog　待上传");
                // The count is raised before subscribing. With both kinds present it reaches 2;
                // the net stream's doFinally brings it to 1 and leaves the dialog up, and the ping
                // stream's brings it to 0 and hides it.
                pendingUploads++;
                // doFinally runs on success, error or dispose, so the counter is decremented in
                // each case. The handlers may declare Exception because RxJava's functional
                // interfaces allow it.
                this.netLogDisposable = NetMonitorManager.getInstance().getTraceStream()
                        .doFinally(() -> onNetLogUploadDone())
                        .subscribe(apiResponse -> handleNetLogResult(apiResponse), throwable -> onNetLogError(throwable));
            }

            if (pingLogUploading) {
                LogUtil.debug(" hasPingLog　待上传　　");
                pendingUploads++;
                this.pingLogDisposable = NetMonitorManager.getInstance().getTraces().
                        doFinally(() -> onPingLogUploadDone())
                        .subscribe(apiResponse -> handlePingLogResult(apiResponse), throwable -> onPingLogError(throwable));
            }
        } else if (id == R.id.tv_go_to_parse) {
            Intent intent = new Intent(this,ParseNetMonitorActivity.class);
            startActivity(intent);
        }
    }

    private void onNetLogUploadDone() throws Exception {
        pendingUploads--;
        if (pendingUploads == 0) {
            hiddenLoadingDialog();
        }
    }

    /**
     * An OK response clears this kind's flag, and the button changes text and is disabled only if
     * the ping flag is already clear. With both pending, for example, a net OK leaves the button
     * alone and the later ping OK disables it. A failed response keeps the flag set, so another
     * click tries again.
     */
    private void handleNetLogResult(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isStatusOK()) {
            netLogUploading = false;
            LogUtil.debug("NetMonitorActivity hasNetLog 上传成功");
            if (!pingLogUploading) {
                tvBtn.setText("文件全部上传成功！");
                tvBtn.setEnabled(false);
            }
        } else {
            //上传失败
            LogUtil.debug("NetMonitorActivity hasNetLog 上传失败");
            ToastHelper.showSafely("网络日志文件上传失败，请重试 ");
        }
    }

    /**
     * Error path for the net stream: it logs, prints the stack trace and shows a retry toast,
     * leaving the flag unchanged.
     */
    public static void onNetLogError(Throwable throwable) throws Exception {
        //上传失败
        LogUtil.debug("NetMonitorActivity hasNetLog 上传失败");
        throwable.printStackTrace();
        ToastHelper.showSafely("网络日志文件上传失败，请重试");
    }
    private void onPingLogUploadDone() throws Exception {
        pendingUploads--;
        if (pendingUploads == 0) {
            hiddenLoadingDialog();
        }
    }

    /**
     * Mirror of handleNetLogResult for the ping stream; it checks the net flag before disabling
     * the button.
     */
    private void handlePingLogResult(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isStatusOK()) {
            pingLogUploading = false;
            LogUtil.debug("NetMonitorActivity hasPingLog 上传成功");
            if (!netLogUploading) {
                tvBtn.setText("文件全部上传成功！");
                tvBtn.setEnabled(false);
            }
        } else {
            //上传失败
            LogUtil.debug("NetMonitorActivity hasPingLog 上传失败");
            ToastHelper.showSafely("基本环境日志文件上传失败，请重试");
        }
    }

    /**
     * Error path for the ping stream; it logs and prints the stack trace.
     */
    public static void onPingLogError(Throwable throwable) throws Exception {
        //上传失败
        LogUtil.debug("NetMonitorActivity hasPingLog 上传失败");
        throwable.printStackTrace();
    }

    @Override
    public void onDestroy() {
        // Disposing also triggers that stream's doFinally, which decrements the counter.
        if (netLogDisposable != null && !netLogDisposable.isDisposed()) {
            netLogDisposable.dispose();
        }
        if (pingLogDisposable != null && !pingLogDisposable.isDisposed()) {
            pingLogDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_net_monior;
    }
}
