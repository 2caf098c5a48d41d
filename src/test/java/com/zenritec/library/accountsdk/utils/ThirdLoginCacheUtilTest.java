/*
 * Saves a third-party login token while external storage reports mounted, then checks that no
 * thirdinfo.so file appears in the app's external account folder and that the token reads back
 * with its login type.
 */
package com.zenritec.library.accountsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Environment;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.third.WxQqLoginTokenBean;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Third-party login tokens are kept in the app's internal files folder, also while external
 * storage is mounted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThirdLoginCacheUtilTest {

    @Test
    public void tokenStaysOutOfExternalStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // The shared AccountHelp instance gets the test application as its context before any
        // save.
        AccountHelp.getInstance().mContext = app;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WxQqLoginTokenBean bean = new WxQqLoginTokenBean();
        bean.setLoginType("4");

        ThirdLoginCacheUtil.saveThirdLoginToken(bean);

        assertFalse(new File(app.getExternalFilesDir("account"), "thirdinfo.so").exists());
        // Reading the token back shows the save did happen, so the missing external file is not a
        // failed write.
        assertEquals("4", ThirdLoginCacheUtil.getThirdLoginToken().getLoginType());
    }
}
