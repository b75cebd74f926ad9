/*
 * Records a CallbackAdapter built from the session and code 10 in the session's capture info, then
 * returns an empty d_2.
 */
package app.camera3

import analytics.session.CallbackAdapter
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceAnalysisSession

internal class FaceClearStage() : AnalysisBase() {

    constructor(i: Int) : this()

    override fun process(o: Any, log: ((String) -> Unit)?): e_2 =
        (o as FaceAnalysisSession).also {
            it.updateCaptureInfo(CallbackAdapter(it, 10))
        }.let { d_2() }
}
