package com.opentok.android

/** Stand-in for the video session SDK's stream (see [Session]): a participant's published stream, with its name. */
class Stream(val streamId: String, val name: String?, val connection: Connection?)

/** Stand-in for the video session SDK's connection (see [Session]): one participant's, with the data of its token. */
class Connection(val connectionId: String, val data: String?)
