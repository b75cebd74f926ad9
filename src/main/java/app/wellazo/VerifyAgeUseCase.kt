package app.wellazo

/**
 * The age check's use case that [AgeVerificationObserver] holds: [VerifyAgeTask] runs its [delegate], the
 * app.valvolix.AgeVerificationRepo (the start builds it over the Play age-signals client).
 */
class VerifyAgeUseCase(val delegate: Any)
