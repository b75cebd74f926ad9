package inject

/** A generated factory of one binding in the app's hand-kept Dagger graphs: Dagger's factory type. */
typealias Supplier = dagger.internal.Factory<Any>
