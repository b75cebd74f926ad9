package webview2;

// Something that can be shown or hidden.
public interface Visibility {
    /**
     * The parameter is a boxed Boolean rather than a primitive.
     */
    void setVisible(Boolean visible);
}
