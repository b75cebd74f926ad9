package app.imageloading

/**
 * A use case that hands its work to [delegate]: AgeVerificationObserver's verify-age use case, whose
 * delegate VerifyAgeTask runs as the age check's AgeVerificationRepo.
 */
class ImageRequestWrapper(val delegate: Any)
