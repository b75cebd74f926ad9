package streamloading

/** Glide's loader of a URL's stream, handing on to a loader of its GlideUrl. */
typealias StreamLoader = com.bumptech.glide.load.model.stream.UrlLoader
