package prirovo

/** The signed-in user's details that the avatar shows (GetUserUseCase.getUser). */
data class UserDetails(val picture_url: String?)
