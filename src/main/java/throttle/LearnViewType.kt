/*
 * Learning view kinds mapped to integer view types, with -1 for unsupported.
 */
package throttle

enum class LearnViewType(val viewType: Int) {
    NONE_SUPPORT(-1),
    READ(0),
    ORAL_VIDEO(1);
}
