/*
 * Serializable holder with a private PracticeResource and a separate public GymResourceBean. The
 * resource is set by the one-argument constructor or the setter, and no constructor touches the
 * bean. The no-argument constructor leaves both null.
 */
package app.event;

import app.practice.GymResourceBean;
import app.wordbook.PracticeResource;

import java.io.Serializable;

public class GymPracticeHolder implements Serializable {

    private PracticeResource mGymPracticeResource;

    public GymResourceBean bean;

    public GymPracticeHolder(PracticeResource gymPracticeResource) {
        mGymPracticeResource = gymPracticeResource;
    }

    public GymPracticeHolder() {
    }

    public PracticeResource getGymPracticeResource() {
        return mGymPracticeResource;
    }

    public void setGymPracticeResource(PracticeResource gymPracticeResource) {
        this.mGymPracticeResource = gymPracticeResource;
    }
}
