/*
 * Holds a process-wide flag saying whether the VIP count is closed, and posts a VipCountEvent on
 * the default EventBus on each call to the setter.
 */
package derivative;

import event.VipCountEvent;

import org.greenrobot.eventbus.EventBus;

public class VipCountManager {
	public static volatile VipCountManager instance;
	public static boolean vipCountClosed;

	public static VipCountManager getInstance() {
		if (instance == null) {
			synchronized (VipCountManager.class) {
				if (instance == null) {
					instance = new VipCountManager();
				}
			}
		}
		return instance;
	}

	public static void setVipCountClosed(boolean vipCountClosed) {
		VipCountManager.vipCountClosed = vipCountClosed;
		// Posted after the assignment, so subscribers that call isVipCountClosed see the new
		// value.
		EventBus.getDefault().post(new VipCountEvent());
	}

	public static boolean isVipCountClosed() {
		return vipCountClosed;
	}
}
