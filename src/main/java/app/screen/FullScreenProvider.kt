/*
 * Lets a screen report through one flag whether it runs full screen.
 */
package app.screen

interface FullScreenProvider {

    fun fullScreen():Boolean
}
