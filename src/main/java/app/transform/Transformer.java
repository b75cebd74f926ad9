/*
 * Converts one Glide Resource into another using the given load Options.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource resultListener, Options eventSink);
}
