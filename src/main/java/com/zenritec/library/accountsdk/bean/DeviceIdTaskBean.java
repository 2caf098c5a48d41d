package com.zenritec.library.accountsdk.bean;

/**
 * Answer of RegisterDeviceIdTask: the device id the server assigned.
 */
public class DeviceIdTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String deviceid;

        public String getDeviceid() {
            return deviceid;
        }
    }
}
