package events

/** An event of a scope's life, handed to the scope's listeners. */
class ScopeEvent
