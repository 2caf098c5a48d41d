/*
 * Background tone choice with two values, White and Origin.
 */
package dormetia

enum class BackgroundTone {
    White,
    Origin;
}
