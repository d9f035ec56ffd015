/*
 * Notifies observers in registration order on every assignment; an observer added later is not
 * told the current value.
 */
package sdk.core.common.observable

/** A value whose observers hear each assignment. */
class ObservableValue<T> {
    private val observers = mutableListOf<(T?) -> Unit>()

    var value: T? = null
        set(value) {
            field = value
            // Iterates a copy, so an observer may register another while being notified.
            observers.toList().forEach { it(value) }
        }

    fun observe(observer: (T?) -> Unit) {
        observers += observer
    }
}
