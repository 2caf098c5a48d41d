/*
 * Sets a TextView's colour from a colour resource, resolved through the given activity's
 * resources.
 */
package app.settings;

import android.widget.TextView;

import com.zenritec.recite.ui.listen.InfoSettingActivity;

public final class TextColorUtil {

    public static void setTextColorRes(InfoSettingActivity infoSettingActivity, int colorRes, TextView textView){

        textView.setTextColor(infoSettingActivity.getResources().getColor(colorRes));
    }
}
