package app.batch;

import java.util.List;

import app.storage.DevicePrefs;

/**
 * The push SDK's batch of one kind of event item (tags or impressions): makes an item from an
 * event's name and properties, and sends a list of them to the server. The device preferences'
 * helpers are reached under this name too (DeviceUpdateHandler), so it carries DevicePrefs'.
 */
public abstract class ProductSessionClearer extends DevicePrefs {

    public abstract Object createItem(String name, String properties);

    public abstract void sendItems(List items);
}
