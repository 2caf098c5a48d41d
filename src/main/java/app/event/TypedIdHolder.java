/*
 * Groups a public int type, String id and int size, all set by the constructor.
 */
package app.event;

public class TypedIdHolder {
    
    public int type;
    public String id;
    public int size;

    public TypedIdHolder(int type, String id, int size) {
        this.type = type;
        this.id = id;
        this.size = size;
    }

}
