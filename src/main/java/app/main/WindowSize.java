package app.main;

public final class WindowSize implements WindowSizeInfo {
    public final Z0.b_2 widthClass;
    public final Z0.a_2 heightClass;

    public WindowSize(Z0.b_2 widthClass, Z0.a_2 heightClass) {
        super();
        this.widthClass = widthClass;
        this.heightClass = heightClass;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowSize)) {
            return false;
        }
        WindowSize windowSize = (WindowSize) obj;
        if (!i4.j_2.a(this.widthClass, windowSize.widthClass)) {
            return false;
        }
        if (!i4.j_2.a(this.heightClass, windowSize.heightClass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 * width.a + height.a; for example a = 1 and a = 2 give 33.
        return (31 * this.widthClass.a) + this.heightClass.a;
    }

    @Override
    public String toString() {
        // WindowSizeLogger logs this text, so changing the format changes the log output.
        return "Size(widthClass=" + this.widthClass + ", heightClass=" + this.heightClass + ')';
    }
}
