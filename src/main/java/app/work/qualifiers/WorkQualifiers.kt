package app.work.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers of the work names: the String that app.work.foreground.ConfigRepository is
 * built with (KoinDefinitionFactory kind 21) is looked up under [QUALIFIER_APP_BACKGROUNDING_WORK_NAME],
 * so it stays apart from the other String definitions.
 */
object WorkQualifiers {
    @JvmField
    val QUALIFIER_APP_BACKGROUNDING_WORK_NAME: Qualifier = named("APP_BACKGROUNDING_WORK_NAME")
}
