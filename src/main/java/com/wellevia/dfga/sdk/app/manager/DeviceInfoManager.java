/*
 * Builds and holds one device information record for the SDK, shared through a holder-class
 * singleton. The first getDeviceInfo call creates the record, and the access type decides whether
 * ad and AF ids are read the domestic or overseas way. Many identifier fields are read again on
 * every later call, so the returned object reflects current values. getDeviceInfoMap turns the
 * record into preset properties with "$"-prefixed keys. getDeviceInfo is synchronized, so creation
 * and refreshes run one caller at a time.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.AccessType;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo2;
import com.wellevia.dfga.sdk.app.http.NamedThreadFactory;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils2;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.MemoryUtils;
import com.torlalin.enviornment.utils.StringUtils;
import com.wellevia.dfga.sdk.app.utils.monitor.DebugModeChecker;
import com.wellevia.dfga.sdk.app.utils.monitor.MonitorCounter;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 设备管理信息类
 */
public class DeviceInfoManager {
    /**
     * volatile so threads outside the lock see the record once assigned; it is only ever replaced
     * with a new object, never cleared.
     */
    private volatile DeviceInfo2 deviceInfo;
    private ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("DfgaDevice-Thread"));

    /**
     * Defaults to MAIN_LAND; any other value is passed as isOversea = true to the DeviceUtils2 ad
     * id and AF id lookups.
     */
    private AccessType accessType = AccessType.MAIN_LAND;

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        return DeviceInfoManagerHolder.getInstance();
    }

    /**
     * 构建设备预置属性
     */
    private HashMap<String, String> toParamMap(DeviceInfo2 deviceInfo2) {
        HashMap<String, String> preset = new HashMap<>();
        preset.put("$os", UserPropertyManager.osName);
        preset.put("$os_version", deviceInfo2.getDeviceSys());
        preset.put("$device_brand", deviceInfo2.getDeviceType());
        preset.put(AppEventKey.DEVICE_ID, deviceInfo2.getDeviceId());
        preset.put("$device_memory", String.valueOf(MemoryUtils.getTotalMemory(AppContextProvider.getContext())));
        preset.put("$device_model", deviceInfo2.getDeviceModel());
        preset.put("$imei", deviceInfo2.getImei());
        preset.put("$ad_id", deviceInfo2.getAdId());
        preset.put("$oaid", deviceInfo2.getIdfa());
        preset.put("$android_id", deviceInfo2.getAndroidId());
        preset.put("$network_type", DeviceUtils2.getNetworkType(AppContextProvider.getContext()));
        preset.put("$idfa", "");
        preset.put("$idfv", "");
        return preset;
    }

    private void refreshDeviceInfo(Context context, boolean isOversea) {
        String adId = DeviceUtils2.getAdId(context, isOversea);
        String afId = DeviceUtils2.getAfid(context, isOversea);
        // Builds a whole new record from DeviceUtils2 and the context. The SSID has each single
        // quote doubled, so a network named Bob's is stored as Bob''s.
        deviceInfo = new DeviceInfo2()
                .setAdId(adId)
                .setAdmonitor(DeviceUtils2.getAdmonitor(context))
                .setImei(DeviceUtils2.getImei(context))
                .setAfid(afId)
                .setAndroidId(DeviceUtils2.getAndroidId(context))
                .setBssid(DeviceUtils2.getBssid(context))
                .setCountry(DeviceUtils2.getCountry(context))
                .setDeviceCarrier(DeviceUtils2.getDeviceCarrier(context))
                .setDeviceId(DeviceUtils2.getDeviceId(context))
                .setDeviceModel(DeviceUtils2.getDeviceModel())
                .setDeviceName(DeviceUtils2.getDeviceName())
                .setDeviceSys(DeviceUtils2.getDeviceSys())
                .setDeviceTime(String.valueOf(DeviceUtils2.getDeviceTime()))
                .setDeviceType(DeviceUtils2.getDeviceType())
                .setDisk(DeviceUtils2.getDisk())
                .setIdfa(DeviceUtils2.getIdfa(context))
                .setIp(DeviceUtils2.getIp())
                .setLanguage(DeviceUtils2.getLanguage(context))
                .setMac(DeviceUtils2.getMac(context))
                .setMainBoard(DeviceUtils2.getMainBoard())
                .setMemory(DeviceUtils2.getMemory(context))
                .setNet(DeviceUtils2.getNetworkType(context))
                .setNewDeviceId(DeviceUtils2.getNewDeviceId(context))
                .setOsType(DeviceUtils2.getOsType())
                .setPackageName(context.getPackageName())
                .setPhoneNumber(DeviceUtils2.getPhoneNumber())
                .setResolution(DeviceUtils2.getResolution(context))
                .setSdkVersion("1.9.5")
                .setSimOperatorCode(DeviceUtils2.getSimOperatorCode(context))
                .setSsid(DeviceUtils2.getSsid(context).replace("'", "''"))
                .setVendorId(DeviceUtils2.getVendorId(context));
        // jb is set to "1" only when DebugModeChecker.check() returns true; otherwise this method
        // does not set it.
        if (DebugModeChecker.check()) {
            deviceInfo.setJb("1");
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 获取设备信息。
     */
    public synchronized DeviceInfo2 getDeviceInfo(Context context) {
        // The access type at the moment of this first call decides how the initial ad ids are
        // read; later calls overwrite them below using the access type current at that time.
        if (deviceInfo == null) {
            refreshDeviceInfo(context, accessType != AccessType.MAIN_LAND);
        }
        // Admonitor is fetched again only while empty, and the MAC only while
        // DeviceUtils2.isMacInvalid reports the stored one invalid.
        if (deviceInfo != null && StringUtils.isEmpty(deviceInfo.getAdmonitor())) {
            deviceInfo.setAdmonitor(DeviceUtils2.getAdmonitor(context));
        }
        if (deviceInfo != null && DeviceUtils2.isMacInvalid(deviceInfo.getMac())) {
            deviceInfo.setMac(DeviceUtils2.getMac(context));
        }

        // Main-land mode refreshes idfa and vendor id; any other mode refreshes the overseas ad id
        // and AF id.
        if (accessType == AccessType.MAIN_LAND) {
            deviceInfo.setIdfa(DeviceUtils2.getIdfa(context));
            deviceInfo.setVendorId(DeviceUtils2.getVendorId(context));
        } else {
            deviceInfo.setAdId(DeviceUtils2.getAdId(context,true));
            deviceInfo.setAfid(DeviceUtils2.getAfid(context,true));
        }

        // These ids are read on every call and overwrite the values set just above, so for ad id
        // and idfa the last write wins.
        String adId = DeviceUtils2.getAdId(context,accessType != AccessType.MAIN_LAND);
        String afId = DeviceUtils2.getAfid(context,accessType != AccessType.MAIN_LAND);
        deviceInfo.setAdId(adId);
        deviceInfo.setIdfa(DeviceUtils2.getIdfa(context));
        deviceInfo.setAndroidId(DeviceUtils2.getAndroidId(context));
        deviceInfo.setDeviceName(DeviceUtils2.getDeviceName());
        deviceInfo.setDeviceId(DeviceUtils2.getDeviceId(context));
        deviceInfo.setNewDeviceId(DeviceUtils2.getNewDeviceId(context));
        deviceInfo.setCpuInfo(DfgaPreferences.getCpuInfo(context));
        deviceInfo.setGpuInfo(DfgaPreferences.getGpuInfo(context));
        deviceInfo.setEmulatorIndex(String.valueOf(MonitorCounter.totalMonitorCount(context)));
        deviceInfo.setImei(DeviceUtils2.getImei(context));
        deviceInfo.setSimOperatorCode(DeviceUtils2.getSimOperator(context));
        Logger2.debug("---DeviceInfoManager---" + deviceInfo.toString());
        return deviceInfo;
    }

    public void setAccessType(AccessType accessType) {
        this.accessType = accessType;
    }

    /**
     * If no record is available, an error is reported; then a RuntimeException is thrown when
     * debug logging is on, otherwise an empty map is returned.
     */
    public HashMap<String, String> getDeviceInfoMap(Context context) {
        DeviceInfo2 mDeviceInfo = getDeviceInfo(context);
        if (mDeviceInfo == null) {
            ErrorReporter.report(context, "getDevice device info must be not null");
            if (Logger2.isDebug()) {
                throw new RuntimeException("get device info error!!!");
            } else {
                return new HashMap<>();
            }
        }
        return toParamMap(mDeviceInfo);
    }

    public static class DeviceInfoManagerHolder {
        private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

        public static DeviceInfoManager getInstance() {
            return INSTANCE;
        }
    }

}
