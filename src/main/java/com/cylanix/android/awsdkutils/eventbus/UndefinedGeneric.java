package com.cylanix.android.awsdkutils.eventbus;

/**
 * Default of {@code Subscribe.genericClass}: the subscriber names no generic event class.
 */
public final class UndefinedGeneric {
    private UndefinedGeneric() {
    }
}
