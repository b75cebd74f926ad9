package feedback

/**
 * What the Apptentive lifecycle observer is given to register the SDK when the app is created; the
 * observer reads the application, key and signature from the ApptentiveAlchemerHost behind it.
 */
interface AlchemerInitializer
