/*
 * Support actions with no arguments for the settings support screen, chosen by $kind. Each action
 * returns Unit. Each one does nothing when BingoApplication.isTestDevice is set. Kind 0 builds an
 * e-mail draft that carries device details. Kinds 1 and 2, and any other kind, hand a string
 * resource and a fixed web address to ExternalLinkLauncher.openLink, using the required activity.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.fenrero.bingocaller.BingoApplication;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsSupportFragment;

/**
 * Support actions: e-mail with device info, feature requests, bug reports and translations.
 */
public final class SettingsSupportActions implements Function0
{
    public final int $kind;
    public final SettingsSupportFragment this$0;

    public SettingsSupportActions(SettingsSupportFragment fragment, int kind)
    {
        this.$kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke()
    {
        switch (this.$kind) {
            case 0:
                if (!BingoApplication.isTestDevice) {
                    Fragment fragment = this.this$0;
                    String version = "5.2.2";

                    String[] email = new String[]{fragment.getResources().getString(2131951787)};
                    String subject = fragment.getResources().getString(2131951788);
                    // The placeholders are filled in order: the version string and build number,
                    // then manufacturer and model, the SDK level, and the OS release name.
                    // Arrays.copyOf with length 6 copies all six arguments unchanged.
                    String body = String.format("""
                        ==============================
                        Support Info:
                        Version: %s (%d)
                        Device: %s %s (API %d)
                        OS: %s
                        ==============================
                        
                        Please describe your issue below.
                        """, Arrays.copyOf(new Object[]{version, 144, Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT, Build.VERSION.RELEASE}, 6));

                    // The SENDTO selector with a bare mailto URI limits the choice to apps that
                    // handle mail. The SEND intent carries the recipient array, the subject and
                    // the body. setSelector combines the two intents.
                    Intent selectorIntent = new Intent("android.intent.action.SENDTO");
                    selectorIntent.setData(Uri.parse("mailto:"));

                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.putExtra("android.intent.extra.EMAIL", email);
                    emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    emailIntent.putExtra("android.intent.extra.TEXT", body);
                    emailIntent.setSelector(selectorIntent);

                    // The chooser's title comes from a string resource; the draft is only opened,
                    // never sent by this code.
                    fragment.startActivity(Intent.createChooser(emailIntent, fragment.getResources().getString(2131952074)));
                }

                return Unit.INSTANCE;
            case 1:
                if (!BingoApplication.isTestDevice) {
                    FragmentActivity activity = this.this$0.requireActivity();
                    ExternalLinkLauncher.openLink(activity, 2131952104, "https://feedback.support.example/boards/feature-requests");
                }

                return Unit.INSTANCE;
            case 2:
                if (!BingoApplication.isTestDevice) {
                    FragmentActivity activity = this.this$0.requireActivity();
                    ExternalLinkLauncher.openLink(activity, 2131952101, "https://feedback.support.example/boards/bug-reports");
                }

                return Unit.INSTANCE;
            // Any kind above 2, or below 0, opens the translation page.
            default:
                if (!BingoApplication.isTestDevice) {
                    FragmentActivity activity = this.this$0.requireActivity();
                    ExternalLinkLauncher.openLink(activity, 2131952106, "https://translate.support.example");
                }

                return Unit.INSTANCE;
        }
    }
}
