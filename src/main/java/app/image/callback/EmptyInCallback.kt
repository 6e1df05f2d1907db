/*
 * No-op callback, the default completion action for animateBottomIn.
 */
package app.image.callback

object EmptyInCallback : () -> Unit {
    override fun invoke() {
    }

}
