package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One onboarding made offline: the ids of its stored session config and flow config. The row is
 * removed once the server has finished the onboarding.
 */
@Entity(tableName = "delayed_onboarding")
public class DelayedOnboardingItem {

    @PrimaryKey(autoGenerate = true)
    private final long id;

    private final long sessionConfigId;

    private final long flowConfigId;

    public DelayedOnboardingItem(long id, long sessionConfigId, long flowConfigId) {
        this.id = id;
        this.sessionConfigId = sessionConfigId;
        this.flowConfigId = flowConfigId;
    }

    public long getId() {
        return id;
    }

    public long getSessionConfigId() {
        return sessionConfigId;
    }

    public long getFlowConfigId() {
        return flowConfigId;
    }
}
