package com.telrofen.welcome_sdk.data.remote.beans

/**
 * One workflow that the session's workflow search found (OmniApi.searchWorkflows); WorkflowsCallback
 * hands the list to the FetchWorkflowListener. No caller reads a field of it yet.
 */
class Workflow
