/*
 * Mutable holder of three int values named red, green and yellow, each starting at 0 and read or
 * written directly or through the matching getter and setter.
 */
package app.helper;

public class TrafficLightState {
    public int red;
    public int green;
    public int yellow;

    public int getGreen() {
        return green;
    }

    public int getRed() {
        return red;
    }

    public int getYellow() {
        return yellow;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public void setYellow(int yellow) {
        this.yellow = yellow;
    }
}
