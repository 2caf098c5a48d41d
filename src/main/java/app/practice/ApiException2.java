package app.practice;

/**
 * A practice (gym) resource request that failed with a code: 1 the resource no longer exists,
 * 2 no resource was found.
 */
public class ApiException2 extends Exception {

    private final int code;

    public ApiException2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
