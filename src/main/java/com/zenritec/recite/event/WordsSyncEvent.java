package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted after local words were synced with the server (plans, review and word tables updated).
 */
public class WordsSyncEvent implements Serializable {
}
