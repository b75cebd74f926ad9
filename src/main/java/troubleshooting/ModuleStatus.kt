package troubleshooting

/**
 * A status of the troubleshooter module; Error carries the ErrorState of a failed check.
 */
interface ModuleStatus
