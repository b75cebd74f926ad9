package app.theme

/** The verification check PaymentFlow's second constructor is given; no caller reads a member. */
interface UserNeedsToVerifyUseCase
