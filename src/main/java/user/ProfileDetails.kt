package user

import androidx.annotation.Keep

/**
 * The "social_details" object of a user payload (parseUser in app.auth3): the profile name and the
 * profile link, each null when the payload leaves it out.
 */
@Keep
data class ProfileDetails(val profileName: String?, val profileUrl: ProfileUrl?)

/** The link object inside a user's social details; [url] is null when missing or JSON null. */
@Keep
data class ProfileUrl(val url: String?)
