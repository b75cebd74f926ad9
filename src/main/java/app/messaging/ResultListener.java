package app.messaging;

import java.util.List;

/**
 * ActionDispatcher treats the onError arguments as event data.
 */
public interface ResultListener {
    void onItems(List items);

    void onError(String description, String data);
}
