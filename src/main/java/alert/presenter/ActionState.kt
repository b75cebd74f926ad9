package alert.presenter

/**
 * What a modal toolbar shows in its leading or trailing slot: a close icon, a text button or a
 * custom view, each with its own click action.
 */
abstract class ActionState
