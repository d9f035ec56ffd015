/*
 * Holds one process-wide injector, null until something assigns it; it is volatile so a write on
 * one thread is seen by reads on others.
 */
package sdk.core.common.injection

import dagger.android.AndroidInjector

/** The injector the SDK's Android components (services, fragments) use before Dagger's own lookup. */
object InjectorRegistry {
    @Volatile
    var injector: AndroidInjector<Any>? = null
}
