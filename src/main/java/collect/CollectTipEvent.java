package collect;

/**
 * Posted after the learn tab scrolled its list to the end, so the collect tip can show.
 */
public class CollectTipEvent {
}
