package com.zenritec.recite.event;

/**
 * Posted when the practice history changed; the source page switches to its history tab.
 */
public class ResourceRefreshEvent {
}
