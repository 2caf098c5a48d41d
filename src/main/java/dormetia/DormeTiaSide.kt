/*
 * Which side column a DormeTiaView is bound as: Left or Right.
 */
package dormetia

enum class DormeTiaSide {
    Left,
    Right;
}
