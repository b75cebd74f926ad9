package responses

/**
 * A response that a branded games screen shows in its response body (ComposeUtils
 * BrandedResponseContent); the body decides how it is drawn.
 */
interface ResponseContent
