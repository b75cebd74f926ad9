package app.transform;

import app.events.EventSink;

import app.ui.holder.ResultListener;

/**
 * Maps one result listener to another; an implementation may return its input unchanged.
 */
public interface Transformer {
    ResultListener transform(ResultListener resultListener, EventSink eventSink);
}
