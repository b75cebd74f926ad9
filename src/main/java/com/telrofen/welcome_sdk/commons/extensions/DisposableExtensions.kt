package com.telrofen.welcome_sdk.commons.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps [disposable] in this group, so that clearing the group disposes it.
 */
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
