package app.settings2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the custom ball count dialog.
 */
public final class BallCountDialogArgs implements NavArgs
{
    public final int current;

    public BallCountDialogArgs(int current)
    {
        this.current = current;
    }

    /**
     * Reads the arguments from a bundle.
     *
     * @param bundle arguments
     *
     * @return the parsed arguments
     *
     * @throws IllegalArgumentException if the "current" argument is missing
     */
    public static final BallCountDialogArgs fromBundle(Bundle bundle)
    {
        // The class loader is set before any read so the bundle can unparcel its values.
        bundle.setClassLoader(BallCountDialogArgs.class.getClassLoader());
        // getInt returns 0 for a missing key. Presence is checked first so a missing value is not
        // confused with a stored 0.
        if (!bundle.containsKey("current")) {
            throw new IllegalArgumentException("Required argument \"current\" is missing and does not have an android:defaultValue");
        }
        int current = bundle.getInt("current");
        return new BallCountDialogArgs(current);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        } else if (!(other instanceof BallCountDialogArgs)) {
            return false;
        } else {
            BallCountDialogArgs args = (BallCountDialogArgs)other;
            return this.current == args.current;
        }
    }

    @Override
    public final int hashCode()
    {
        return Integer.hashCode(this.current);
    }

    @Override
    public final String toString()
    {
        return "CustomBallCountDialogArgs(current=" + this.current + ")";
    }
}
