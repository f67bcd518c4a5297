/*
 * Wraps an ObservableCreate so that each subscriber gets a PeekObserver between itself and the
 * source. The PeekObserver receives this instance, so it can read these callback fields; only
 * onNextFn carries the supplied consumer, and the other callbacks are fixed defaults.
 */
package app.rx.source

import app.rx.core.CompletionObserver
import app.rx.core.CompletionSource
import app.rx.functions.Action
import app.rx.functions.Consumer
import app.subscription.SubscribeConsumer
import app.rx.internal.Functions

/**
 * Wraps [source] and hands the given consumer, together with no-op callbacks,
 * to a [PeekObserver] for every subscriber.
 */
class ObservableCompose(
	source: ObservableCreate,
	onNextFn: SubscribeConsumer
) : CompletionSource() {
	val source: CompletionSource = source
	val onNextFn: Consumer = onNextFn
	val onErrorFn: Consumer = Functions.EMPTY_CONSUMER
	val onCompleteFn: Action = Functions.EMPTY_ACTION
	val onAfterTerminateFn: Action = Functions.EMPTY_ACTION
	val onDisposeFn: Action = Functions.EMPTY_ACTION
	val onFinallyFn: Action = Functions.EMPTY_ACTION

	override fun subscribeActual(observer: CompletionObserver) {
		val parent = PeekObserver(this, observer)
		source.subscribe(parent)
	}
}
