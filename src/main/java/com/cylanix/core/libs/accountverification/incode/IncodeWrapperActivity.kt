package com.cylanix.core.libs.accountverification.incode

import androidx.activity.ComponentActivity

/**
 * The activity that hosts the Incode identity flow. LaunchIncodeFlowUseCase starts it with the
 * flow's "Token" and "ApiUrl" extras. When the flow reports its end, the activity is finished and
 * the callback held for that moment runs (LambdaAdapter case 0).
 */
class IncodeWrapperActivity : ComponentActivity()
