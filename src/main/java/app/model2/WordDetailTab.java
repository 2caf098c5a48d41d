/*
 * Fixed set of word detail tabs, each with a display label and a numeric tab type; no constant
 * uses type 4. getDFPointName maps a type number to a short ASCII key.
 */
package app.model2;

import java.io.Serializable;

public enum  WordDetailTab implements Serializable {
    Example("应用",1),
    Collins("柯林斯",2),
    Inspiration("助记",3),
    Association("相近词",5),
    WordOrder("词序",6),
    RealQuestion("真题",7),
    SmartRoot("智慧词根",8),
    Derivative("派生词",9)
    ;
    private String name;
    private int tabType;

    WordDetailTab(String name,int tabType) {
        this.name = name;
        this.tabType = tabType;
    }

    /**
     * Switches on the argument rather than on this constant's own tabType, so getTabType() must be
     * passed to get this constant's key; for example, 5 gives "correlation", while 4 or any
     * unknown value gives an empty string.
     */
    public String  getDFPointName(int tabType){
        switch (tabType){
            case 1:
                return "application";
            case 2:
                return "collins";
            case 3:
                return "help";
            case 5:
                return "correlation";
            case 6:
                return "order";
            case 7:
                return "oldexam";
            case 8:
                return "root";
            case 9:
                return  "derivate";
            default:return "";
        }
    }
	
    public String getName() {
        return name;
    }

    public int getTabType() {
        return tabType;
    }

    @Override
    public String toString() {
        return tabType + "-"+ name ;
    }
}
