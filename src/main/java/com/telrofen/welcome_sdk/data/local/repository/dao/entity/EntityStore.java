package com.telrofen.welcome_sdk.data.local.repository.dao.entity;

import androidx.room.Dao;

/**
 * A DAO of the delayed-onboarding database. Its provider (commons.client) hands it on; no caller
 * calls a member of it yet.
 */
@Dao
public interface EntityStore {
}
