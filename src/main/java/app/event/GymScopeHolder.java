/*
 * Serializable holder for a single GymResourceBean in a private field, reached only through its
 * getter and setter; it is null until set.
 */
package app.event;

import app.practice.GymResourceBean;

import java.io.Serializable;

public class GymScopeHolder implements Serializable {

    private GymResourceBean gymResourceScopeBean;

    public GymResourceBean getGymResourceScopeBean() {
        return gymResourceScopeBean;
    }

    public void setGymResourceScopeBean(GymResourceBean gymResourceScopeBean) {
        this.gymResourceScopeBean = gymResourceScopeBean;
    }
}
