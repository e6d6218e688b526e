/*
 * Opens a link through the system chooser so the user picks the app that shows it. openLink wraps
 * the parsed URI in an ACTION_VIEW intent. It titles the chooser with a format string filled with
 * two other strings, the second named by the caller's resource id i.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import holders.IntHolder;

public abstract class ExternalLinkLauncher {
    public static final IntHolder privacyLink = new IntHolder(0);
    public static final IntHolder termsLink = new IntHolder(0);
    public static final IntHolder supportLink = new IntHolder(0);
    public static final IntHolder feedbackLink = new IntHolder(0);

    public static final void openLink(FragmentActivity activity, int i, String link) {
        Uri parse = Uri.parse(Uri.decode(Uri.encode(link)));
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        String string = activity.getString(2131952167, new Object[]{activity.getString(2131951652), activity.getString(i)});
        Intent createChooser = Intent.createChooser(intent, string);
        createChooser.resolveActivity(activity.getPackageManager());
        activity.startActivity(createChooser);
    }
}
