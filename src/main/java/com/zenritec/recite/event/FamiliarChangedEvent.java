package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted when words' familiar (mastered) state or the learning plan changed, so word lists reload.
 */
public class FamiliarChangedEvent implements Serializable {
}
