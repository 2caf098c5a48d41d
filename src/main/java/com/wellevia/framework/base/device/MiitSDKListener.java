package com.wellevia.framework.base.device;

/**
 * Told once the device id check has finished, with the device's UUID.
 */
public interface MiitSDKListener {
    void onMiitSDKFinishValidation(String uuid);
}
