package usecase

/** The account menu's prior-session use case; the menu's view model reads the prior session itself. */
class ParsePriorSessionUseCase
