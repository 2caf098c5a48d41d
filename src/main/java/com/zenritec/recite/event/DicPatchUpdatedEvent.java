package com.zenritec.recite.event;

/**
 * Posted once a dictionary patch has been applied to the local words.
 */
public class DicPatchUpdatedEvent {
}
