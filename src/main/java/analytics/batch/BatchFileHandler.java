/*
 * Receives batch files: either a failure with its reason, or closing metadata.
 */
package analytics.batch;

import app.compose.util.ComposeUtils;

import java.io.File;

public interface BatchFileHandler {
    void handleFailure(File file, ComposeUtils reason);

    void writeMetadata(File file, BatchClosedMetadata metadata);
}
