package event;

/**
 * Posted when the app upgrade check finished; upgraded tells whether an upgrade was handled.
 */
public class UpgradeEvent {

    public boolean upgraded;

    public UpgradeEvent(boolean upgraded) {
        this.upgraded = upgraded;
    }
}
