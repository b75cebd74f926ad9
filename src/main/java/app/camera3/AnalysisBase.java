package app.camera3;

/**
 * Both constructors pass the same argument, so subclasses start alike either way.
 */
public abstract class AnalysisBase extends com.telrofen.camera.analysis.f_2 {
    public AnalysisBase() {
        super(0);
    }

    // The argument is ignored; the base is always created with 0.
    public AnalysisBase(int i) {
        super(0);
    }
}
