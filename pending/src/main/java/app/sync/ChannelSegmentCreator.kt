package app.sync

import kotlinx.coroutines.sync.createSegment

/** Reference to [createSegment], which allocates a new semaphore segment. */
val ChannelSegmentCreator = ::createSegment
