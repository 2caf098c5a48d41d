package learn;

import java.io.Serializable;

/**
 * The body of UserApi.queryCheckState (the month's check-in supplement); nothing reads its
 * fields yet, so it is kept whole.
 */
public class CheckStateInfo implements Serializable {
}
