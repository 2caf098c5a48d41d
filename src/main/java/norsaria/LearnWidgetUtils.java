/*
 * Final class with one static method taking a settings listener; the method body is empty.
 */
package norsaria;

import com.zenritec.recite.ui.learnnew.widget.LearnSettingPopup.LearnSettingListener;

public final class LearnWidgetUtils {

    public static void showWidget(LearnSettingListener listener) {
    }
}
