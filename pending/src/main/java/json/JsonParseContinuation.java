/*
 * Keeps the saved state of a suspended JsonParser2.parse call. When resumed, it stores the value
 * in source, sets the top bit of the int field result, and re-enters parse through the wrapped
 * parser with a null argument.
 */
package json;

import java.io.IOException;

import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JsonParseContinuation extends ContinuationImpl {
    public JsonParser2 parser;
    public v4.a_2 item;
    public int result;
    public Object source;
    public final JsonParser2 wrapped;

    public JsonParseContinuation(JsonParser2 jsonParser, ContinuationImpl continuation) {
        super(continuation);
        this.wrapped = jsonParser;
    }

    @Override
    public final Object invokeSuspend(Object parser) throws IOException, JSONException {
        this.source = parser;
        // The int field result acts as the label here, and its top bit marks a resumption of this
        // frame.
        this.result |= Integer.MIN_VALUE;
        return this.wrapped.parse(null, this);
    }
}
