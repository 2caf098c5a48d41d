/*
 * Lists three modifier render modes; their declaration order fixes ordinals 0 to 2.
 */
package render.model

enum class ModifierRenderMode {

    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
