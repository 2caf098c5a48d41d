package com.zenritec.recite.event;

/**
 * Tells the speech screen to continue its paused auto practice after the jigsaw ended; the receiver
 * reads no member of it (no file posts it yet).
 */
public class AutoContinueEvent {
}
