package troubleshooting

/**
 * Why the geolocation troubleshooter shows its error screen: GenericError, GenericRejection or
 * RestrictedAccount.
 */
interface ErrorState
