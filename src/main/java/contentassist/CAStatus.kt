/*
 * Maps three states to integer codes 1 to 3, matching the Int state of CAgenerateResponse.
 */
package contentassist

enum class CAStatus(val value: Int) {
    DOING(1),
    SUCCESS(2),
    FAILED(3),
}
