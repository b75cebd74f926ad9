package com.cylanix.container

import app.session.TestKeyStore

/**
 * The start as Robolectric runs it (Robolectric takes the manifest's application's "Test" namesake when the tests
 * hold one): the device's keystore, which Robolectric lacks, is the in-memory stand-in, then [ContainerApplication]
 * starts as it is. Every page's load asks the session store for the stored session (the start's auth provider), and
 * the store reads it with the keystore's keys.
 */
open class TestContainerApplication : ContainerApplication() {
    override fun onCreate() {
        TestKeyStore.install()
        super.onCreate()
    }
}
