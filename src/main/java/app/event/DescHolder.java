/*
 * Holds one public, mutable String desc, first set by the constructor.
 */
package app.event;

public class DescHolder {

    public String desc;

    public DescHolder(String desc) {
        this.desc = desc;
    }
}
