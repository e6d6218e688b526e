package app.webview.compat;

import Y0.k_2;
import Y0.o_2;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewUtils {
  public static final int NONE = 0;

  static {
    Uri.parse("*");
    Uri.parse("");
  }

  /**
   * Returns the package info of the loaded WebView provider, read reflectively from
   * {@code android.webkit.WebViewFactory.getLoadedPackageInfo()}.
   */
  public static PackageInfo getLoadedPackageInfo()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
             InvocationTargetException {
    // The class is looked up by name at run time, so a platform without it fails with
    // ClassNotFoundException rather than at compile time.
    Class<?> clz = Class.forName("android.webkit.WebViewFactory");
    Method LPI = clz.getMethod("getLoadedPackageInfo");
    // A null receiver is valid only because the method is static; anything it throws arrives
    // wrapped in InvocationTargetException.
    return (PackageInfo) LPI.invoke(null);
  }

  /**
   * Wraps the boundary interface that the WebView provider creates for {@code webView}.
   *
   * @param webView {@link WebView}
   */
  public static k_2 wrapWebView(WebView webView) {
    WebViewProviderBoundaryInterface wvpbi = o_2.a.createWebView(webView);
    k_2 wva = new k_2(17);
    // The boundary object is set after construction.
    wva.b = wvpbi;
    return wva;
  }
}
