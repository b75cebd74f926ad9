package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The session's configuration that the server sends, which ServerConfigHandler stores on
 * IncodeWelcome. No caller reads a field of it yet.
 */
class ServerConfiguration
