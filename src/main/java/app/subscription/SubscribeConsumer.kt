package app.subscription

import app.rx.disposable.Disposable
import app.rx.functions.Consumer

/**
 * Hands the subscription handle to [function] when the work is subscribed.
 */
class SubscribeConsumer(
	val function: (Disposable) -> Unit,
) : Consumer {
	override fun accept(t: Any?) {
		// Anything but a Disposable fails here with ClassCastException.
		function(t as Disposable)
	}
}
