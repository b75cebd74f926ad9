package request

/** The parameters that ComposeUiUtils.createRequest is given; no caller reads a member of it. */
interface RequestParams
