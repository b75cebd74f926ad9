/*
 * Emits into CoreConfig's flow, whose one-slot replay cache feeds firstBufferedValue.
 */
package app.config7

import app.domain.AppConfig as AppConfig2

suspend fun emitConfig(config: CoreConfig, value: AppConfig2) {
    config.channel.emit(value)
}
