package app.main;

public final class WindowSizeLogger implements w4.f_2 {
    public static final WindowSizeLogger instance = new WindowSizeLogger();

    @Override
    public final Object emit(Object value, Y3.d_2 continuation) {
        WindowSizeInfo windowSizeInfo = (WindowSizeInfo) value;
        m5.a_2.a.a("Window size: " + windowSizeInfo);
        return U3.u_2.a;
    }
}
