package quadedex

/**
 * What the fit-for-play status screen hands back to whoever opened it: the answer behind the
 * call-to-action the user pressed.
 */
interface QuadeDexResult
