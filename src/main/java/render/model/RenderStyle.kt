/*
 * Three render styles; declaration order gives ordinals PRETTY 0, DEBUG 1 and NONE 2.
 */
package render.model

enum class RenderStyle {
    PRETTY,

    DEBUG,

    NONE
}
