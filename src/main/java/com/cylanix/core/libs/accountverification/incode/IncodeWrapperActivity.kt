package com.cylanix.core.libs.accountverification.incode

import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import app.config4.IncodeOnboardingBroadcaster
import app.config4.NamedValue
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.client.RetrofitServiceFactory
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor2
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The activity that hosts the Incode identity flow. LaunchIncodeFlowUseCase starts it with the
 * flow's "Token" and "ApiUrl" extras. When the flow reports its end, the activity is finished and
 * the callback held for that moment runs (LambdaAdapter case 0).
 *
 * It sets the identity SDK up on the given API URL: the SDK's OmniApi is built on that URL, its
 * repository carries the session's token. It then opens the onboarding session with the token and,
 * once the server has opened it, runs the session's flow as the server configured it
 * (IncodeWelcome.startOnboardingFlow) with IncodeOnboardingBroadcaster as the listener; a session
 * the server refuses reaches the broadcaster as an error. The broadcaster hears how the onboarding ends and answers the page
 * (the ID scan plug-in's CallbackHandler). The activity listens to the broadcaster too, under its
 * own key, so that any end of the flow closes it and takes its listener out again.
 */
class IncodeWrapperActivity : ComponentActivity() {

    private val instanceId = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WebViewMessageRouter launches the flow only with a non-blank token and API URL.
        val token = intent.getStringExtra("Token").orEmpty()
        val apiUrl = intent.getStringExtra("ApiUrl").orEmpty()

        // The listener is taken out of the broadcaster once the activity has finished or is destroyed.
        val onFinished = Ref.ObjectRef<() -> Any?>()
        IncodeOnboardingBroadcaster.listeners.put(instanceId) { _: NamedValue ->
            finish()
            onFinished.element?.invoke()
        }
        onFinished.element = { IncodeOnboardingBroadcaster.listeners.remove(instanceId) }

        val client = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        // Paths such as "omni/start" are relative, so the base URL must end with a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(if (apiUrl.endsWith("/")) apiUrl else "$apiUrl/")
            .addCallAdapterFactory(HeaderInterceptor2(RxJava3CallAdapterFactory.create()))
            .client(client)
            .build()
        val omniApi = RetrofitServiceFactory().createPrimaryService(retrofit)
        val hardwareId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val repository = IncodeWelcomeRepository(omniApi, hardwareId)
        repository.setToken(token)
        repository.signingApi = retrofit.create(com.telrofen.welcome_sdk.data.remote.api.SigningApi::class.java)
        val welcome = IncodeWelcome(application, repository)
        welcome.internalSetupOnboardingSession(SessionConfig.Builder().setExternalToken(token).build(), object : OnboardingSessionListener {
            override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) =
                welcome.startOnboardingFlow(this@IncodeWrapperActivity, IncodeOnboardingBroadcaster)

            override fun onError(error: Throwable) = IncodeOnboardingBroadcaster.onError(error)
        })
    }

    override fun onDestroy() {
        IncodeOnboardingBroadcaster.listeners.remove(instanceId)
        super.onDestroy()
    }
}
