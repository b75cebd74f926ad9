package data

/** What ComposeUiUtils.createRequest makes from a request; no caller reads a member of it. */
interface DataSource
