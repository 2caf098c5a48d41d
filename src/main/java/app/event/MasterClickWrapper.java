package app.event;

/**
 * Posted on RxBus when the learn-video right dialog's back-to-main action is taken on the entry
 * test page. It carries nothing.
 */
public class MasterClickWrapper {
}
