/*
 * Mutable selection state: an index (-1 when none), a label and a selected flag.
 */
package state;

public final class Selection {
    public int index = -1;
    public String label;
    public boolean selected = false;
}
