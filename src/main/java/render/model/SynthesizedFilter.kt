/*
 * Three filter choices for synthesized items, with ordinals in declaration order: ALL,
 * ONLY_NON_SYNTHESIZED, NONE.
 */
package render.model

enum class SynthesizedFilter {

    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
