package app.salesforce

// Data class to hold the configuration
data class SalesforceConfiguration(
    val orgId: String,
    val deploymentId: String,
    val buttonId: String,
    val liveAgentPod: String,
    val openChatActionLink: String,
)
