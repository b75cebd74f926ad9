package environment;

/**
 * The verification API that the Prove steps call (ApiClient, RedirectStep): a request goes to
 * scheme://host/ followed by the step's path (AuthStep), then urlSuffix when there is one, then
 * any query parameters. AuthManager.resolveTarget picks the environment from the app config.
 */
public abstract class Environment2 {
    private final String scheme;
    private final String host;
    private final String urlSuffix;

    /**
     * An https host; a port other than 0 is written after it ("host:port"), 0 keeps https's own
     * port. No suffix follows the path.
     */
    public Environment2(String host, int port) {
        this("https", port == 0 ? host : host + ":" + port, null);
    }

    protected Environment2(String scheme, String host, String urlSuffix) {
        this.scheme = scheme;
        this.host = host;
        this.urlSuffix = urlSuffix;
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    /**
     * Null when nothing follows the path.
     */
    public String getUrlSuffix() {
        return urlSuffix;
    }
}
