/*
 * Binds the general settings row of the settings list: version upgrade, learning data sync and
 * cache clearing. The constructor gathers the cache directories once into cachePaths, and convert
 * then looks up the three rows and wires their listeners. Clearing deletes those paths off the
 * main thread. Whether it succeeds or fails, it then recomputes their total size on the IO thread
 * and writes it as text into the clear cache row. Each upgrade or clear click also records an
 * analytics event.
 */
package app.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.net.monitor.NetMonitorManager;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.FileUtils;
import java.io.File;

import app.analytics.TrackingHelper;
import app.dialog.ProgressDialogs;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.update.UpgradeManager;
import app.update2.VersionHolder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.provider.NodeItemProvider;

public class GeneralSettingItem extends NodeItemProvider {
    public BaseActivity activity;
    public SettingTitleLayout upgradeVersionView, clearCacheView, syncLearnDataView;
    /**
     * Directories counted for size and deleted on clear; the list is filled only in the
     * constructor.
     */
    public final List<String> cachePaths = new ArrayList<>();

    public GeneralSettingItem(BaseActivity activity, Bundle savedInstanceState) {
        this.activity = activity;

        cachePaths.add(LearnApp.getInstance().getCacheDirPath());
        cachePaths.add(LearnApp.storage.getDownloadPath());
        cachePaths.add(LearnApp.storage.getAudioPath());
        cachePaths.add(LearnApp.storage.getImagePath());
        cachePaths.add(LearnApp.storage.getVideoPath());
        cachePaths.add(LearnApp.storage.getTempPath());
        cachePaths.add(LearnApp.storage.getLogPath());
        cachePaths.add(LearnApp.storage.getCrashPath());
        cachePaths.add(VideoCacheManager.getVideoCacheDir().getAbsolutePath());
        // The monitor and ping log directories are optional: when either getter returns null at
        // construction, that directory is left out of every later size count and clear.
        if (NetMonitorManager.getInstance().getMonitorLogDir() != null) {
            cachePaths.add(NetMonitorManager.getInstance().getMonitorLogDir().getAbsolutePath());
        }
        if (NetMonitorManager.getInstance().getPingLogDir() != null) {
            cachePaths.add(NetMonitorManager.getInstance().getPingLogDir().getAbsolutePath());
        }
    }

    @Override
    public int getItemViewType() {
        // Each provider shown uses its own view type: 0 for module headers, 1 here, 3 listen, 4
        // read, 5 theme.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_general_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        // Views are re-fetched on each bind, so the fields point at the row currently bound;
        // setupListeners depends on them being set first.
        upgradeVersionView = (SettingTitleLayout) helper.getView(R.id.upgrade_version_view);
        clearCacheView = (SettingTitleLayout) helper.getView(R.id.clear_cache_view);
        syncLearnDataView = (SettingTitleLayout) helper.getView(R.id.sync_learn_data);

        setupListeners();
    }

    public void setupListeners() {
        VersionHolder versionBean = UpgradeManager.loadCachedInfo();
        // The update badge comes from the cached version info only; the upgrade check itself runs
        // when the row is clicked.
        if (UpgradeManager.SingletonHolder.INSTANCE.needsUpdate(versionBean)) {
            upgradeVersionView.showUpdate();
        }

        upgradeVersionView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                checkUpdate();
                TrackingHelper.uploadEvent3("setting_general_virsion_update_click");
            }
        });

        syncLearnDataView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                // Sync is forwarded only when the hosting context is GlobalSettingActivity; in any
                // other host the click does nothing.
                if (getContext() instanceof GlobalSettingActivity) {
                    ((GlobalSettingActivity) getContext()).onSync();
                }
            }
        });

        clearCacheView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                clearCache();
                TrackingHelper.uploadEvent3("setting_general_clear_cache_click");
            }
        });
    }

    public final void checkUpdate() {
        UpgradeManager.SingletonHolder.INSTANCE.checkUpgrade(true, true, false);
    }

    public final void clearCache() {
        ProgressDialogs.show();
        // Errors go to IgnoreErrorConsumer, so only success shows the toast; doFinally still runs
        // refreshCacheSize, which reloads the size and releases the video cache manager.
        CacheFileUtils.deleteFilesSingle(cachePaths)
                .compose(RxSchedulers.ioToMain())
                .doFinally(this::refreshCacheSize) //无论成功失败，更新缓存文件大小
                .subscribe(aBoolean -> {
                    ToastHelper.showSafely("已清理");
                }, IgnoreErrorConsumer.INSTANCE);
    }

    public final void loadCacheSize() {
        Single.create(this::computeCacheSize)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showCacheSize, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * Runs on the IO thread. Adds the size in MB of every path, and showCacheSize appends
     * "MB" to the total unchanged.
     */
    private void computeCacheSize(SingleEmitter<Double> emitter) throws Exception {
        double totalSize = 0.0;
        for (String path : cachePaths) {
            // Bytes to megabytes: a directory of 5,242,880 bytes adds 5.0.
            totalSize += FileUtils.getDirSize(new File(path)) / 1024.0 / 1024.0;
        }

        emitter.onSuccess(totalSize);
    }

    private void showCacheSize(Double totalSize) throws Exception {
        // Two decimals then the unit, e.g. 5.0 becomes "5.00MB".
        String sizeStr = String.format("%.2f", totalSize).concat("MB");
        clearCacheView.setTvDescription(sizeStr);
    }

    private void refreshCacheSize() throws Exception {
        loadCacheSize();
        // Runs right after the reload is scheduled, since loadCacheSize returns as soon as it
        // subscribes.
        VideoCacheManager.getInstance().release();
    }
}
