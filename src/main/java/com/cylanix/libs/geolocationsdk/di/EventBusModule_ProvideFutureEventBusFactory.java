/*
 * Adapts EventBusModule.provideFutureEventBus to a Dagger Factory: get() forwards to the static
 * helper, so each request asks the module again and nothing is stored here.
 */
package com.cylanix.libs.geolocationsdk.di;

import dagger.internal.Preconditions;

import app.eventbus.TaggedEventBus;

import dagger.internal.Factory;

public final class EventBusModule_ProvideFutureEventBusFactory implements Factory {
  private final EventBusModule module;

  public EventBusModule_ProvideFutureEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public TaggedEventBus get() {
    return provideFutureEventBus(module);
  }

  public static EventBusModule_ProvideFutureEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideFutureEventBusFactory(module);
  }

  /**
   * A null TaggedEventBus from the module makes checkNotNullFromProvides throw a
   * NullPointerException instead of returning null.
   */
  public static TaggedEventBus provideFutureEventBus(EventBusModule instance) {
    TaggedEventBus futureEventBus = instance.provideFutureEventBus();
    Preconditions.checkNotNullFromProvides(futureEventBus);
    return futureEventBus;
  }
}
