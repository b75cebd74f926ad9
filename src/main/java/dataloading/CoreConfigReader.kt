package dataloading

/** Glide's factory of model loaders, which builds a loader for a model and data class. */
typealias CoreConfigReader = com.bumptech.glide.load.model.MultiModelLoaderFactory
