/*
 * Contract for any object exposing a nullable string through its str property.
 */
package app.ui

interface TextSource{
    val str:String?
}
