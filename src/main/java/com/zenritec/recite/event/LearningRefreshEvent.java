package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted after a learn flow was started from a link (LearnWordDispatcher), so pages showing the
 * day's learning can refresh.
 */
public class LearningRefreshEvent implements Serializable {
}
