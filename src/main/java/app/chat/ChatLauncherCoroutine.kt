/*
 * Launches a Salesforce live chat for the current user and app domain. launch asks the account
 * coordinator whether the user is logged in and fetches the account only if so. It then turns that
 * into a ChatUser, a product label and a PreChatUserData record, whose values fill the pre-chat
 * form and the Contact and Case records. Finally it builds the chat and UI configurations, returns
 * early if a session is already active, and otherwise stores a ChatSessionHolder on the chat
 * service and creates the client on the Activity.
 */
package app.chat

import accountapi.AccountCoordinatorContract as CallbackRequest
import app.account.model.AccountUser as LocationCallback
import auth.session.LoginState

import app.account.AccountCoordinator
import app.dispatch3.ChatSessionHolder
import app.domain.AppDomain as AppDomain2
import app.domain.CasinoDomain
import app.domain.DfsAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.DraftAppDomain as SkilledGamesDomain
import app.domain.SportsbookDomain
import app.garlatia.ChatConfig
import app.garlatia.PreChatUserData
import app.garlatia.ResultHandlerAdapter
import app.garlatia.GarlaTiaManager
import app.shared.defaults.ChatUser
import app.ui2.DispatchingLambda

import android.app.Activity
import android.os.Build
import android.text.InputType

import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.salesforce.android.chat.ui.model.QueueStyle

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatLauncherCoroutine(
    private val configSource: CallbackRequest,
    private val appDomain: AppDomain2,
    private val chatParams: GarlaTiaManager,
) {
    suspend fun launch() {
        // configSource must be an AccountCoordinator and the awaited value must be a LoginState;
        // otherwise these casts throw before any chat work starts.
        val loginState = (configSource as AccountCoordinator).verifyAccount(appDomain).await() as LoginState

        val auth = when (loginState) {
            LoginState.UNAUTHENTICATED -> null
            // fetchUser can yield null, and in that case the user is treated below exactly like a
            // logged-out one.
            LoginState.AUTHENTICATED -> configSource.fetchUser().await() as LocationCallback?
        }

        val config = chatParams.config
        // ChatUser takes its id from the account's hasAccount, its names from isVerified and
        // isLoggedIn with null turned into empty strings, and its email from username.
        val currUser = auth?.let {
            ChatUser(
                userId = it.hasAccount,
                firstName = it.isVerified.orEmpty(),
                lastName = it.isLoggedIn.orEmpty(),
                email = it.username
            )
        }
        
        // Product name reported for the current app domain
        val productName = when (appDomain) {
            is DfsAppDomain -> "DFS"
            is SportsbookDomain -> "Sportsbook"
            is CasinoDomain -> "Casino"
            is RacingAppDomain -> "Racing"
            is SkilledGamesDomain -> "SkilledGames"
            is NewVenturesDomain -> appDomain.product.replaceFirstChar { it.titlecaseChar() }
            else -> "Unknown"
        }
        
        // product carries the label chosen above: a fixed name for each known domain, or a
        // new-ventures product with its first letter upper-cased, so "poker" becomes "Poker", or
        // "Unknown" for any other domain.
        val chatConfig = ChatConfig(
            config = config,
            user = currUser,
            product = productName,
        )

        val chatService = chatParams.chatService
        // The context must be an Activity because the chat client is created on it at the end; any
        // other context throws ClassCastException here.
        val contextr = chatParams.context as Activity
        
        // Create chat session holder to bridge Salesforce state with our domain
        val chatSessionHolder = ChatSessionHolder(chatParams)

        // OS version and device model reported to the agent
        val currentVersion = "Android ".plus(Build.VERSION.RELEASE)
        val currentDevice = Build.MODEL
        val loggedInOrOut = if (chatConfig.isAuthenticated) "Authenticated" else "Unauthenticated"
        
        // When the user is logged out, the id becomes "Not logged in" and the names and email
        // become empty strings, so every later value is non-null.
        val chatUserData = PreChatUserData(
            userId = currUser?.userId ?: "Not logged in",
            firstName = currUser?.firstName ?: "",
            lastName = currUser?.lastName ?: "",
            email = currUser?.email ?: "",
            product = productName,
            osVersion = currentVersion,
            isAuthenticated = loggedInOrOut
        )

        val builder = ChatUIConfiguration.Builder()

        // Salesforce chat configuration
        val chatConfigBuilder = ChatConfiguration.Builder(
            config.orgId,
            config.buttonId,
            config.deploymentId,
            config.liveAgentPod
        )

        // Generate Date and Time String
        val dateAndTime =
            SimpleDateFormat("MM-dd-yyyy HH:mm zzz", Locale.US).format(Date())

        // This is used only as the subject's fallback identifier and holds the same email as
        // chatUserData.email.
        val organizationRecipient: String = chatUserData.email

        // setup your user data and pre-chat entities here.
        var firstName: PreChatTextInputField? = null
        var lastName: PreChatTextInputField? = null
        var email: PreChatTextInputField? = null

        // Each ChatUserData pairs a label with the value sent to the agent. The trailing names
        // list the transcript fields the value is also saved to, and the empty arrays here add
        // none.
        val firstNameUserData = ChatUserData("FirstName", true, *arrayOf())
        val lastNameUserData = ChatUserData("LastName", true, *arrayOf())
        val emailUserData = ChatUserData("Email", true, *arrayOf())
        val subjectUserData = ChatUserData("Subject", true, *arrayOf())
        // The account number is also mapped to the Cylanix_Id__c field, which the Contact entity
        // keys on.
        val accountIdUserData = ChatUserData("AccountNumber", true, *arrayOf("Cylanix_Id__c"))
        val recordTypeUserData = ChatUserData("RecordTypeId", true, *arrayOf())
        recordTypeUserData.setValue("YOUR_RECORD_TYPE_ID")

        // These four carry transcript field names, so product, OS version, device and
        // authentication state go to the transcript as well as to the Case.
        val productValue: ChatUserData = ChatUserData("Product", true, *arrayOf("SDK_Product__c"))
        val osVersionValue: ChatUserData = ChatUserData("OS Version", true, *arrayOf("OS_Version__c"))
        val deviceValue: ChatUserData = ChatUserData("Device", true, *arrayOf("SDK_Device__c"))
        val loggedInOutValue: ChatUserData = ChatUserData("Authentication", true, *arrayOf("Logged_In_or_Out__c"))

        // Values are assigned after construction. The device value comes straight from Build.MODEL
        // because PreChatUserData has no device field.
        firstNameUserData.value = chatUserData.firstName
        lastNameUserData.value = chatUserData.lastName
        emailUserData.value = chatUserData.email
        accountIdUserData.value = chatUserData.userId
        productValue.value = chatUserData.product
        osVersionValue.value = chatUserData.osVersion
        deviceValue.value = currentDevice
        loggedInOutValue.value = chatUserData.isAuthenticated

        // PreChatFields Prepopulated
        firstName = PreChatTextInputField.Builder()
            .required(true)
            .initialValue(chatUserData.firstName)
            .build("First Name", "FirstName")
        lastName = PreChatTextInputField.Builder()
            .required(true)
            .initialValue(chatUserData.lastName)
            .build("Last Name", "LastName")
        email = PreChatTextInputField.Builder()
            .required(true)
            .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .initialValue(chatUserData.email)
            .build("Email", "Email")
        
        // Generate subject with user ID or email
        val userIdentifier = if (chatUserData.userId.isNotEmpty()) chatUserData.userId else organizationRecipient
        // A logged-out user still has the id "Not logged in", so the email fallback applies only
        // when an account id is empty. The subject then reads "Android Chat Session - Not logged
        // in - " followed by the local time, formatted as month-day-year, 24-hour clock and zone
        // abbreviation in the US locale.
        val subjectString = String.format("Android Chat Session - %s - %s", userIdentifier, dateAndTime)
        subjectUserData.value = subjectString

        // The Case is built before the Contact because the Contact links to it. Every field is
        // created on the new Case with exact matching, and only Device and Authentication are also
        // used for lookup.
        val caseEntity = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Case")
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("RecordTypeId", recordTypeUserData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .isExactMatch(true)
                    .doFind(false)
                    .doCreate(true)
                    .build("Subject", subjectUserData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .isExactMatch(true)
                    .doFind(false)
                    .doCreate(true)
                    .build("Product", productValue)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .isExactMatch(true)
                    .doFind(false)
                    .doCreate(true)
                    .build("OS Version", osVersionValue)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .isExactMatch(true)
                    .doFind(true)
                    .doCreate(true)
                    .build("Device", deviceValue)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .isExactMatch(true)
                    .doFind(true)
                    .doCreate(true)
                    .build("Authentication", loggedInOutValue)
            )

            .build("Case")

        // The Contact is looked up only by email and is created when none matches.
        // linkToAnotherSalesforceObject writes this Contact into the Case's ContactId field.
        val entity = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Contact")
            .linkToAnotherSalesforceObject(caseEntity, "ContactId")
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Cylanix_Id__c", accountIdUserData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("FirstName", firstNameUserData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(true)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Email", emailUserData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("LastName", lastNameUserData)
            )
            .build("Contact")

        //Set this at the SDK level
        chatConfigBuilder
            .chatEntities(entity, caseEntity)
            .chatUserData(
                firstName,
                lastName,
                email,
                subjectUserData,
                accountIdUserData,
                recordTypeUserData,
                productValue,
                osVersionValue,
                deviceValue,
                loggedInOutValue
            )

        // The builder was filled in place above, so the entities and user data are set before
        // build. The names passed there are the pre-chat input fields; the ChatUserData for first
        // name, last name and email reach the SDK only through the Contact entity.
        val chatConfiguration = chatConfigBuilder.build()
        val uiConfigBuilder = builder.chatConfiguration(chatConfiguration)
            .queueStyle(QueueStyle.EstimatedWaitTime)
            .chatEventListener(chatService.chatEventListener)

        // Check if chat is already open by checking current session state
        val currentState = chatService.chatClient?.currentSessionState
        // A missing client gives a null state and goes on to a new launch, as do Disconnected and
        // Ready. Any other state returns here and drops the configuration built above.
        if (currentState == ChatSessionState.Disconnected || currentState == ChatSessionState.Ready) {
            // Session is not active, safe to start new one
        } else if (currentState != null) {
            // Session exists and is active, don't start a new one
            return
        }

        // The holder is stored on the service before the client is created, so the service and the
        // result handler share the same holder.
        if (uiConfigBuilder != null) {
            // Store the chat session holder reference for later use
            chatService.callbackReference = chatSessionHolder

            // Create and initialize your chat client.
            ChatUI.configure(uiConfigBuilder.build())
                .createClient(contextr)
                .onResult(ResultHandlerAdapter(DispatchingLambda(
                    chatService,
                    contextr,
                    chatSessionHolder
                )))
        }
    }
}
