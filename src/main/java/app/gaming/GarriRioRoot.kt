/*
 * Holds the IoC container, presenter and AlraDorManager behind the GarriRio interface and defines
 * only a lazily computed log tag.
 */
package app.gaming

import app.gaming.api.GarriRio
import ioc.CoreIoC
import app.alrador.AlraDorManager

class GarriRioRoot(
    private val ioc: CoreIoC,
    private val garriRioPresenter: GarriRioPresenter,
    private val alraDor: AlraDorManager,
) : GarriRio {

    companion object {
        private val logTag by lazy { GarriRioRoot::class.java.simpleName }
    }
}
