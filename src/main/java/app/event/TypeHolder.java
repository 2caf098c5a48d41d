/*
 * Holds one public int type, set by the constructor and changeable through setType.
 */
package app.event;

public class TypeHolder {

    public int type;

    public TypeHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
