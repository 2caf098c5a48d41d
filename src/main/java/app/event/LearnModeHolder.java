/*
 * Holds one public int learnMode, first set by the constructor.
 */
package app.event;

public class LearnModeHolder {

    public int learnMode;

    public LearnModeHolder(int learnMode) {
        this.learnMode = learnMode;
    }

}
