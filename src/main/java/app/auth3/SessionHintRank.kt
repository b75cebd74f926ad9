package app.auth3

import auth.session.LoggedInSession as ContextCallback
import auth.session.BiometricsOnlyHint as EighthCallback
import auth.session.SilentHint as FifthCallback
import auth.session.NormalHint as FirstCallback
import auth.session.NewUserHint as FourthCallback
import auth.session.SessionHint as InboxCallback
import auth.session.ForceNewHint as SecondCallback
import auth.session.BiometricsOrNormalHint as SeventhCallback
import auth.session.LocalHint as SixthCallback

// Moved as is from pending AuthUtilKt.kt (a grab-bag that does not compile yet), so that RequestCache can come in.
fun mapStatusCode(callback: InboxCallback): Int {
    // ContextCallback is matched by type and the others by equality. Any other subtype throws.
    return when (callback) {
        FirstCallback -> 1
        SecondCallback -> 2
        is ContextCallback -> 3
        FourthCallback -> 4
        FifthCallback -> 5
        SixthCallback -> 6
        SeventhCallback -> 7
        EighthCallback -> 8
        else -> throw NoWhenBranchMatchedException()
    }
}
