/*
 * Adds no behavior of its own to TelemetryChannel. The constructor passes the channel config,
 * listener, envelope builder, logger and transport straight to the superclass, and the class is
 * final, so it cannot be extended further.
 */
package app.telemetry.events;

import channels.TelemetryChannel;

import config.ChannelConfig;

import listeners.ChannelListener;

import app.telemetry.io.EnvelopeBuilder;
import app.telemetry.io.TelemetryTransport;

import logging.TelemetryLogger;

public final class TelemetryWriter extends TelemetryChannel{


    public TelemetryWriter(ChannelConfig channelConfig, ChannelListener channelListener, EnvelopeBuilder envelopeBuilder, TelemetryLogger internalLogger, TelemetryTransport transport) {
        super(channelConfig, channelListener, envelopeBuilder, internalLogger, transport);
    }
}
