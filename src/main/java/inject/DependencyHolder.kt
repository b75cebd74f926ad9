package inject

/** A binding's provider in the app's hand-kept Dagger graphs: Dagger's own provider type. */
typealias DependencyHolder = dagger.internal.Provider<*>
