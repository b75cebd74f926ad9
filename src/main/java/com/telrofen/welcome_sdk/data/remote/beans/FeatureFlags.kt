package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The body of OmniApi.getFeatureConfig ("omni/feature-config"), read by the Retrofit converter.
 * No caller reads a flag from it yet.
 */
class FeatureFlags
