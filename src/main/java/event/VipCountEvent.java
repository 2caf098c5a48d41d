package event;

/**
 * Posted when the VIP count display is closed or opened again; carries nothing, subscribers read
 * VipCountManager.isVipCountClosed().
 */
public class VipCountEvent {
}
