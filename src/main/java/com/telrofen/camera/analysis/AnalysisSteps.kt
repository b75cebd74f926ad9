package com.telrofen.camera.analysis

// The analysis outcomes under the short names that the face stages (app.camera3) use.
typealias e_2 = AnalysisResult
typealias d_2 = PassResult
typealias c_2 = RejectResult
