/*
 * Lifecycle helpers for SDK screens. Observation follows a fragment's view lifecycle when the view
 * already exists and the owner's own lifecycle otherwise, so callbacks stop with the view.
 * viewModels delegates resolve through the screen's default factory, and viewBinding caches one
 * binding per view.
 */
package sdk.core.common.fragment

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sdk.core.common.util.EventBus

/** The owner whose lifetime an observation in this owner should follow: a fragment's view, if it has one. */
private val LifecycleOwner.observingOwner: LifecycleOwner
    get() = if (this is Fragment && view != null) viewLifecycleOwner else this

/** Calls [block] with each value of [liveData] while this owner (a fragment: its view) lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    // LiveData removes this observer itself when the chosen owner is destroyed.
    liveData.observe(observingOwner) { block(it) }
}

/** Calls [block] with each event posted on [bus] while this owner (a fragment: its view) is started. */
fun <T> LifecycleOwner.observe(bus: EventBus<T>, block: (T) -> Unit) {
    // The owner is fixed now, so a fragment that calls this before its view exists observes for
    // the fragment's whole life.
    val owner = observingOwner
    var job: Job? = null
    owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
        when (event) {
            // Each ON_START launches a fresh collector in the source's lifecycleScope and ON_STOP
            // cancels it, so at most one collector runs at a time.
            Lifecycle.Event.ON_START -> job = source.lifecycleScope.launch { bus.events.collect { block(it) } }
            Lifecycle.Event.ON_STOP -> job?.cancel()
            else -> Unit
        }
    })
}

/** This fragment's view model of [VM], from its default factory (the graph's, for an SDK fragment). */
inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    ViewModelDelegate({ this }, { defaultViewModelProviderFactory }, VM::class)

/** This activity's view model of [VM], from its default factory (the graph's, for an SDK activity). */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    ViewModelDelegate({ this }, { defaultViewModelProviderFactory }, VM::class)

/** The binding of this fragment's view, bound on first use and dropped with the view. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        // Null until first read and again after the view is destroyed, so a recreated view is
        // bound afresh.
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: bind(thisRef.requireView()).also {
                binding = it
                // Registered on the view lifecycle current at first read; requireView throws if
                // the binding is read outside the view's life.
                thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) binding = null
                })
            }
    }
