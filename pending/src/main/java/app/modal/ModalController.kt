/*
 * Bundles a config resolver and a modal presenter into one controller and offers a shared default
 * instance that is built on first use.
 */
package app.modal

import app.modal2.ModalHost
import app.modal2.ModalPresenter
import appconfig.ConfigResolver
import appconfig.ConfigSource

class ModalController(
    apiIdentitiesOwner: ConfigResolver,
    modalPresenterOwner: ModalPresenter
){
    val apiIdentities: ConfigSource = apiIdentitiesOwner
    val modalPresenter: ModalHost = modalPresenterOwner

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first read of value builds the single
         * shared controller.
         */
        val lazyDefault = lazy {
            ModalController(
                apiIdentitiesOwner = ConfigResolver.lazyDefault.get(),
                modalPresenterOwner = ModalPresenter.lazyDefault.get()
            )
        }
    }
}
