package com.zenritec.recite.event;

/**
 * Posted when a learn question view changes state (1: the question is shown).
 */
public class LearnStateEvent {

    public final int state;

    public LearnStateEvent(int state) {
        this.state = state;
    }
}
