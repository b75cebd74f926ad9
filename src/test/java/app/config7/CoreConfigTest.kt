package app.config7

import androidx.test.core.app.ApplicationProvider
import app.domain.ICoreConfig
import app.domain.QaEnvironment
import app.domain.SportsbookDomain
import com.cylanix.container.ContainerApplication
import ioc.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Config and environment (job D6): the core config that the start registers holds the product and environment of container.properties. */
@RunWith(RobolectricTestRunner::class)
class CoreConfigTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Test
    fun coreConfigHoldsTheConfiguredProductAndEnvironment() {
        ApplicationProvider.getApplicationContext<ContainerApplication>()
        val config = ServiceRegistry.instance.get(ICoreConfig::class.java)!!.firstBufferedValue()!!
        // PRODUCT=sportsbook without a region: the sportsbook of NJ; APP_ENVIRONMENT=qa.
        assertEquals(SportsbookDomain("NJ"), config.appDomain)
        assertEquals(QaEnvironment(), config.environment)
    }
}
