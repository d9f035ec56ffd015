package sdk.core.common.di

/** The name the screens give to the one view-model factory of the graph. */
typealias ViewModelFactory = InjectingSavedStateViewModelFactory
