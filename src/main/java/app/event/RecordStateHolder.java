/*
 * Serializable record of an audio recording: a file path, a state code and a score. STATE_IDLE is
 * 1, STATE_RECORDING is 2 and STATE_DONE is 3. recordState starts at 0, which matches none of
 * these, until setRecordState is called.
 */
package app.event;

import java.io.Serializable;

public class RecordStateHolder implements Serializable {
    public final static int STATE_IDLE = 1;

    public final static int STATE_RECORDING = 2;

    public final static int STATE_DONE = 3;

    public static final int SCORE_NONE = -1;

    /**
     * score starts at SCORE_NONE, which is -1, rather than 0. This lets a real zero score be told
     * apart from no score yet.
     */
    private int score = SCORE_NONE;
    private String audioPath;
    private int recordState;

    public String getAudioPath() {
        return audioPath;
    }

    public int getRecordState() {
        return recordState;
    }

    public int getScore() {
        return score;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
