package modalconfig

import alert.presenter.ModalPresenterConfig

/** The part of a modal's config that a page's patch sets (app.modal.parse.ModalConfigParser reads it). */
data class ModalConfigPatch(val titleText: String?) {
    companion object {
        /** [current] with the patch's fields that are set; unchanged (equal) when none is. */
        fun apply(current: ModalPresenterConfig, patch: ModalConfigPatch): ModalPresenterConfig =
            if (patch.titleText != null) current.copy(titleText = patch.titleText) else current
    }
}
