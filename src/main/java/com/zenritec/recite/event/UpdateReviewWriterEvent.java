package com.zenritec.recite.event;

/**
 * Posted when the spelling practice is opened from the review settings and its tip is cleared.
 */
public class UpdateReviewWriterEvent {
}
