package com.zenritec.recite.event;

/**
 * Posted when a speech question was answered right (score 60 and up), for the jigsaw activity; the
 * receiver reads no member of it.
 */
public class QuestionRightEvent {
}
