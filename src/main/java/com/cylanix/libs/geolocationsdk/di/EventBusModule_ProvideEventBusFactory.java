/*
 * Adapts EventBusModule.provideEventBus to a Dagger Factory: get() delegates to the static helper,
 * which calls the module on every request and keeps no result itself.
 */
package com.cylanix.libs.geolocationsdk.di;

import dagger.internal.Preconditions;

import app.eventbus.EventPoster;

import dagger.internal.Factory;

public final class EventBusModule_ProvideEventBusFactory implements Factory {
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
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive a null EventPoster.
   */
  public static EventPoster provideEventBus(EventBusModule instance) {
    EventPoster eventBus = instance.provideEventBus();
    Preconditions.checkNotNullFromProvides(eventBus);
    return eventBus;
  }
}
