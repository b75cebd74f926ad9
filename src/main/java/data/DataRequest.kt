package data

/** What a request is made from (app.ui.helpers.ComposeUiUtils.createRequest); no caller reads a member of it. */
interface DataRequest
