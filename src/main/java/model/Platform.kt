package model

/** The platform a footer is shown on. */
enum class Platform {
    MOBILE,
}
