package dataloading

/** A Glide model loader of any model and data. */
typealias DataLoader = com.bumptech.glide.load.model.ModelLoader<*, *>
