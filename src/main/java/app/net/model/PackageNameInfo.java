/*
 * Holds one package name string, reachable both as a public field and through a getter and setter.
 */
package app.net.model;

import java.io.Serializable;

public class PackageNameInfo implements Serializable {

    public String pkg;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
}
