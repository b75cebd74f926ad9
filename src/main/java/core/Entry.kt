package core

/** The entry that app.prirovo.ui.SharedUtils hands out; its callers read no members of it. */
interface Entry
