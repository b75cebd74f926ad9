/*
 * Returns the ModalPresenter instance from its companion's getInstance on every call.
 */
package app.modal2;

public final class SharedViewModelHolder {
    public static ModalPresenter getCurrent() {
        return ModalPresenter.Companion.getInstance();
    }
}
