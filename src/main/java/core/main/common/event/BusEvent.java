package core.main.common.event;

/**
 * RxBus event carrying only a code; WordPicHelper posts code 0 when a word's pictures could not be
 * had.
 */
public class BusEvent {

    public final int code;

    public BusEvent(int code) {
        this.code = code;
    }
}
