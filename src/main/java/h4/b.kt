package h4

/** An unidentified shrunk class, under the name kind 4 of analytics.session.CallbackAdapter casts its target to; no members are used. */
class b
