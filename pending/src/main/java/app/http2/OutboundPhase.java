/*
 * Builds a pipeline of five stages in the order Before, State, Transform, Render, Send, and
 * isEnabled reports the flag fixed at construction.
 */
package app.http2;

import pipeline.PhasedPipeline;

import stages.Stage;

public final class OutboundPhase extends PhasedPipeline {

    /**
     * The stages are static, so every OutboundPhase shares these five Stage objects, distinct from
     * InboundPhase's Before and State even though the names match.
     */
    public static final Stage beforeStage = new Stage("Before", 2);

    public static final Stage stateStage = new Stage("State", 2);

    public static final Stage transformStage = new Stage("Transform", 2);

    public static final Stage renderStage = new Stage("Render", 2);

    public static final Stage sendStage = new Stage("Send", 2);

    public final boolean enabled;

    public OutboundPhase(boolean enabled) {
        super(new Stage[]{beforeStage, stateStage, transformStage, renderStage, sendStage});
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
