/*
 * Packs two status groups into one int: setPending and setActive replace the 0xf0 bits, setReady
 * and setDone replace the 0x0f bits, and addState ORs in raw bits.
 */
package app.state;

public class StatusHolder implements StatusControl {
    public int state = 0;

    public final int highMask = 0xff0;
    public final int lowMask = 0xf0f;


    @Override
    public void setPending() {
        state = (state & lowMask)|0x20;
    }

    @Override
    public void setActive(){
        state =(state & lowMask)|0x10;
    }

    @Override
    public void setReady() {
        // For example, from 0x21 setDone gives 0x22, keeping the 0x20 bits.
        state = (state & highMask)|0x1;
    }

    @Override
    public void setDone() {
        state = (state & highMask)|0x2;
    }

    /**
     * get matched state value
     */
    public int getState(){
        return  state;
    }

    public boolean isActive(){
        return  (state & 0x10)==0x10;
    }

    public boolean isReady(){
        return  (state & 0x1) == 0x1;
    }

    public void addState(int value) {
        state = (state | value);
    }
}
