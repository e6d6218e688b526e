/*
 * Reads the SDK extension version that the device reports for the R and S platform levels through
 * SdkExtensions.
 */
package app.sdk.version;

import static android.os.Build.VERSION_CODES.R;
import static android.os.Build.VERSION_CODES.S;

import android.os.ext.SdkExtensions;

public abstract class SdkVersions {
  public static int getExtension30Version() {
    return SdkExtensions.getExtensionVersion(R);
  }

  public static int getExtension31Version() {
    return SdkExtensions.getExtensionVersion(S);
  }
}
