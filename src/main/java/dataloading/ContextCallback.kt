package dataloading

/** Makes the image loader of one kind of model from the image library's loader factory. */
interface ContextCallback {
    fun createModelLoader(factory: CoreConfigReader): DataLoader
}
