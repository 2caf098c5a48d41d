/*
 * Lists the slide directions ALL, LEFT, RIGHT and NONE, with no behavior attached.
 */
package banner2;

/**
 * 滑动方向
 *
 */

public enum SlideDirection {
    ALL,LEFT,RIGHT,NONE;
}
