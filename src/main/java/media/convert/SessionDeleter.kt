package media.convert

/**
 * The type the Koin module binds the shared [CameraImageConverter] singleton to
 * (MultiActionFunction kind 28: `single<CameraImageConverter> bind SessionDeleter::class`). No
 * caller reads a member through it.
 */
interface SessionDeleter
