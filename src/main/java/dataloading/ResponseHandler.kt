package dataloading

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UrlUriLoader
import java.io.InputStream

/**
 * Glide's loader of http(s) Uris, handing on to a loader of their GlideUrl. [kind] is which of the
 * library's Uri loaders this one stands for (1: the http Uri loader); each loads the same way.
 */
class ResponseHandler(loader: ModelLoader<GlideUrl, InputStream>, @JvmField val kind: Int) :
    UrlUriLoader<InputStream>(loader)
