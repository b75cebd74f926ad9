package com.cylanix.libs.geolocationsdk.di;

import app.adapters.TextRenderer;

import app.eventbus.EventPoster;

import app.factory.ProviderFactory;

/**
 * Supplies the plain EventPoster bus. This class keeps nothing between calls, so each get() asks
 * the module again.
 */
public final class EventBusModule_ProvideEventBusFactory implements ProviderFactory {
  private final EventBusModule module;

  public EventBusModule_ProvideEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventPoster get() {
    return provideEventBus(module);
  }

  public static EventBusModule_ProvideEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideEventBusFactory(module);
  }

  /**
   * The static form can be used without a factory instance. Every result passes
   * checkNotNullFromProvides before being returned.
   */
  public static EventPoster provideEventBus(EventBusModule instance) {
    EventPoster eventBus = instance.provideEventBus();
    TextRenderer.checkNotNullFromProvides(eventBus);
    return eventBus;
  }
}
