package json;

import java.io.IOException;

import org.json.JSONException;

public final class JsonParseContinuation extends mf.c_2 {
    public JsonParser2 parser;
    public v4.a_2 item;
    public int result;
    public Object source;
    public final JsonParser2 wrapped;

    public JsonParseContinuation(JsonParser2 jsonParser, mf.c_2 continuation) {
        super(continuation);
        this.wrapped = jsonParser;
    }

    @Override
    public final Object invokeSuspend(Object parser) throws IOException, JSONException {
        // Stores the resumed value in source and sets the sign bit of result, then re-enters parse
        // with a null first argument.
        this.source = parser;
        this.result |= Integer.MIN_VALUE;
        return this.wrapped.parse(null, this);
    }
}
