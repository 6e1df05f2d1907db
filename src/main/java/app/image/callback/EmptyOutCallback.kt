/*
 * No-op callback, the default completion action for animateBottomOut.
 */
package app.image.callback

object EmptyOutCallback : () -> Unit {
    override fun invoke() {

    }
}
