/*
 * Builds a pipeline of five stages in the order Before, State, Monitoring, Engine, Receive, and
 * isEnabled reports the flag fixed at construction.
 */
package app.http2;

import pipeline.PhasedPipeline;

import stages.Stage;

public final class InboundPhase extends PhasedPipeline {

    /**
     * The stages are static, so every InboundPhase shares these same five Stage objects; each is a
     * separate object from the same-named stage in OutboundPhase.
     */
    public static final Stage beforeStage = new Stage("Before", 2);

    public static final Stage stateStage = new Stage("State", 2);

    public static final Stage monitoringStage = new Stage("Monitoring", 2);

    public static final Stage engineStage = new Stage("Engine", 2);

    public static final Stage receiveStage = new Stage("Receive", 2);

    public final boolean enabled;

    public InboundPhase(boolean enabled) {
        super(new Stage[]{beforeStage, stateStage, monitoringStage, engineStage, receiveStage});
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
