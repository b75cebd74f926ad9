package dataloading

/** Glide's URL model, which the network loaders fetch. */
typealias SourceModel = com.bumptech.glide.load.model.GlideUrl
