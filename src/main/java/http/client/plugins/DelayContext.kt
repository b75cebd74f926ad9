/*
 * Receiver for delay functions such as DEFAULT: request plus optional response.
 */
package http.client.plugins

public class DelayContext(
    public val request: oe.e_2,
    public val response: pe.b?
)
