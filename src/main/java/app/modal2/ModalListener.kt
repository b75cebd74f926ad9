package app.modal2

/**
 * A listener that is told about a modal. Whoever keeps listeners holds them through weak
 * references and removes one by matching the referent (IndexedConsumer kind 18); nothing else
 * is read from it.
 */
interface ModalListener
