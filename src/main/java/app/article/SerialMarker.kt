/*
 * Declares an empty class that implements Serializable and carries no state or behavior.
 */
package app.article

import java.io.Serializable

class SerialMarker : Serializable {}
