/*
 * No-op callback, the default completion action for slide.
 */
package app.image.callback

object EmptyDefaultCallback : () -> Unit {
    override fun invoke() {

    }
}
