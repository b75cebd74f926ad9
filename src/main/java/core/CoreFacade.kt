package core

import analytics.AnalyticsTracker
import app.account.AccountService
import app.device.DeviceInfo
import app.viewmodel.ViewModelFactory
import billing.BillingService
import coreconfig.CoreConfigLoader
import coreconfig.CoreConfigManager
import events.EventBus
import geo.LocationService
import geocoding.GeocodingService
import identity.IdentityService
import networkstate.NetworkStateMonitor
import notifications.NotificationService
import remoteconfig.RemoteConfig
import tickets.TicketService
import vehicles.VehicleService

/**
 * The view-model factory that the root module of SwitchLambda kind 16 defines as a single
 * (ServiceModules kind 3 builds it): it holds the fifteen services it is built with, in its
 * constructor's order.
 */
internal class CoreFacade(
    val coreConfigManager: CoreConfigManager,
    val coreConfigLoader: CoreConfigLoader,
    val accountService: AccountService,
    val billingService: BillingService,
    val notificationService: NotificationService,
    val geocodingService: GeocodingService,
    val networkStateMonitor: NetworkStateMonitor,
    val ticketService: TicketService,
    val identityService: IdentityService,
    val eventBus: EventBus,
    val vehicleService: VehicleService,
    val locationService: LocationService,
    val analyticsTracker: AnalyticsTracker,
    val remoteConfig: RemoteConfig,
    val deviceInfo: DeviceInfo
) : ViewModelFactory
