/*
 * Asks GET_DEVICEID for a device id. App id, timestamp and device name are sign params, while the
 * ext params are data, built from the app key and the same timestamp, and a platform of "android".
 */
package com.zenritec.library.accountsdk.task;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.DeviceIdTaskBean;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.JSONHttpTask;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

public class RegisterDeviceIdTask extends JSONHttpTask<DeviceIdTaskBean>{

	/**
	 * 签名参数设置
	 * @param nativeCallback
	 */
	public RegisterDeviceIdTask(INativeCallback nativeCallback) {
		// No deviceid param is added here, unlike the other account tasks in this package.
		super(Constants.Net.GET_DEVICEID, nativeCallback);
		addSignParams("appid", MetaDataUtil.getAppId());
		addSignParams("timestamp", taskTimeStamp);
		addSignParams("devicename", Utils.getDevicesName());

		// 扩展参数数据
		addExtParams("data",HttpUtil.buildData(MetaDataUtil.getAppKey(), taskTimeStamp));
		addExtParams("platform","android");
	}
}
