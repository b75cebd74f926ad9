package com.amplitude.experiment

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): the user a fetch is made for. The project only passes null (the current
 * user), so it has no members.
 */
class ExperimentUser
