/*
 * Completion source that branches on kind: kind 0 hands a CompletionEmitter to a
 * CompletionOnSubscribe, and any other kind runs a Callable and completes once it returns. In both
 * branches the observer gets its Disposable before the work starts, and a thrown error is routed
 * to the observer.
 */
package app.rx.source

import app.rx.core.CompletionObserver
import app.rx.core.CompletionOnSubscribe
import app.rx.core.CompletionSource
import app.rx.disposable.ReferenceHandle
import app.rx.disposable.RunnableHandle
import app.rx.plugins.ErrorReporter
import app.rx.util.FatalErrors
import java.util.concurrent.Callable
import app.rx.internal.Functions

/**
 * Completion source: kind 0 hands an emitter to a [CompletionOnSubscribe],
 * any other kind calls a [Callable] and completes once it returns.
 */
class ObservableCreate(
	val source: Any,
	val kind: Int,
) : CompletionSource() {
	override fun subscribeActual(observer: CompletionObserver) {
		when(kind){
			0->{
				val parent = CompletionEmitter(observer, 0)

				observer.onSubscribe(parent)

				try {
					(source as CompletionOnSubscribe).subscribe(parent)
				} catch (ex: Throwable) {
					FatalErrors.throwIfFatal(ex)
					// The error goes through the emitter, so it follows the same rules as an error
					// the callback signals itself.
					parent.signalError(ex)
				}
			}
			else->{
				val d: ReferenceHandle = RunnableHandle(Functions.EMPTY_RUNNABLE, 1)
				observer.onSubscribe(d)

				try {
					(source as Callable<*>).call()
				} catch (e: Throwable) {
					FatalErrors.throwIfFatal(e)
					// If the subscriber disposed the handle during the call, the error goes to
					// ErrorReporter; the return stops onComplete from following.
					if (!d.isDisposed()) {
						observer.onError(e)
					} else {
						ErrorReporter.report(e)
					}
					return
				}

				if (!d.isDisposed()) {
					observer.onComplete()
				}
			}
		}
	}
}
