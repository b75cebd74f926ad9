package app.camera2;

public abstract class CameraAnalyzerBase extends com.telrofen.camera.analysis.f_2 {
    /**
     * The argument is ignored; both constructors pass 0 to the superclass.
     */
    public CameraAnalyzerBase(int f) {
        super(0);
    }

    public CameraAnalyzerBase() {
        super(0);
    }
}
