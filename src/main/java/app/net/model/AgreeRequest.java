/*
 * Request body whose params object carries one agree flag, which is false unless set.
 */
package app.net.model;

import java.io.Serializable;

public class AgreeRequest implements Serializable {

    public AgreeParams params;

    public static class AgreeParams implements Serializable{

        public boolean isAgree;

    }

}
