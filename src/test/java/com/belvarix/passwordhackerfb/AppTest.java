/*
 * Drives each screen under Robolectric. Each test starts a screen from an explicit intent, clicks
 * its views and inspects the intent it launches next. The helpers set the activity up, click a
 * view and take the next started intent from the shadow, and read TextView text. To force one
 * path, some tests set activity fields directly (count, random) or read the private client field
 * by reflection. Toast and clipboard checks read Robolectric's shared state, so ShadowToast is
 * reset before each screen whose latest toast is checked.
 */
package com.belvarix.passwordhackerfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.exceptionalideas.fbpasswordhacker.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/** One test for each thing the app does, each from the intent that starts the screen in the app. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The screens use this same application's package manager, connectivity and clipboard
     * services, so shadowing them here changes what the screens see.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate and resume and makes the activity visible, so
        // views and listeners are ready before any click.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent withNetwork(String name) {
        return new Intent().putExtra("network_name", name);
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started nothing. Each call also removes the intent it
        // returns, so a later call sees only later starts.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The README's start: the launcher entry's screen, as users see it. */
    @Test
    public void start() throws Exception {
        // Resolving the launcher intent from the manifest, instead of naming a class, lets the
        // test check which screen is the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = start(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);
        System.out.println(text(a, R.id.tvAppHeading) + "\n" + text(a, R.id.tvHeading) + "\n( ) "
                + text(a, R.id.rbYes) + "  ( ) " + text(a, R.id.rbNo) + "  ( ) "
                + text(a, R.id.rbYeNo) + "\n[" + text(a, R.id.btnNext) + "]");
        assertTrue(a instanceof FriendWithYouActivity);
        ShadowLegacyTypeface font = Shadow.extract(
                ((TextView) a.findViewById(R.id.tvAppHeading)).getTypeface());
        // The legacy typeface shadow records the asset path as the family name, so this proves the
        // heading font came from the FasterOne asset.
        assertEquals("fonts/FasterOne-Regular.ttf", font.getFontDescription().getFamilyName());
        // Next stays disabled until an answer is chosen. Clicking the third choice alone is enough
        // to enable it.
        assertFalse(a.findViewById(R.id.btnNext).isEnabled());
        a.findViewById(R.id.rbYeNo).performClick();
        assertTrue(a.findViewById(R.id.btnNext).isEnabled());
        Intent next = click(a, R.id.btnNext);
        assertEquals(ConfirmFriendActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("network_name"));
        assertTrue(a.isFinishing());
    }

    /** The page's view action is open on a connected client between onStart and onStop. */
    @Test
    public void appIndexing() throws Exception {
        ActivityController<FriendWithYouActivity> c =
                Robolectric.buildActivity(FriendWithYouActivity.class).setup();
        // client is private, so reflection is the only way to read it.
        Field field = FriendWithYouActivity.class.getDeclaredField("client");
        field.setAccessible(true);
        GoogleApiClient client = (GoogleApiClient) field.get(c.get());
        assertTrue(client.isConnected());
        assertEquals(1, client.getOpenActions().size());
        // Pausing and then stopping must both disconnect the client and close the one action
        // opened at start.
        c.pause().stop();
        assertFalse(client.isConnected());
        assertTrue(client.getOpenActions().isEmpty());
    }

    /** Five distinct names, each behind a fresh answer, then the next screen. */
    @Test
    public void friendQuestions() {
        ConfirmFriendActivity a = start(ConfirmFriendActivity.class, withNetwork("net"));
        Set<String> names = new HashSet<>();
        // Each round answers yes and clicks next. The heading must then read as a new friend
        // question.
        for (int i = 0; i < 5; i++) {
            assertFalse(a.btnNext.isEnabled());
            a.rbYes.performClick();
            a.btnNext.performClick();
            String heading = a.tvHeading.getText().toString();
            assertTrue(heading, heading.matches("Is .+ his/her Friend\\?"));
            names.add(heading);
        }
        // The set drops duplicate headings, so a size of five means no name repeated.
        assertEquals(5, names.size());
        a.rbNo.performClick();
        Intent next = click(a, R.id.btnNext);
        // After five names, the next click leaves the screen. The target depends on a random draw,
        // so either screen is accepted, but network_name must be forwarded.
        assertTrue(next.getComponent().getClassName().matches(".*\\.(Confused|Hacker)Activity"));
        assertEquals("net", next.getStringExtra("network_name"));
        assertTrue(a.isFinishing());
    }

    /** The draw after the names: ConfusedActivity only on two zeros, HackerActivity otherwise. */
    @Test
    public void sixthNextDraw() {
        assertEquals(ConfusedActivity.class.getName(), sixthNext(0, 0));
        assertEquals(HackerActivity.class.getName(), sixthNext(0, 1));
        assertEquals(HackerActivity.class.getName(), sixthNext(1));
    }

    private String sixthNext(int... rolls) {
        ConfirmFriendActivity a = start(ConfirmFriendActivity.class, new Intent());
        // count set to 5 puts the screen right after the names. The replacement Random ignores
        // bound and returns the given rolls in order. Rolls (0,0) lead to ConfusedActivity and
        // (0,1) to HackerActivity. With the single roll (1), a second draw would overrun the
        // array, so that case also shows only one draw is made when the first roll is nonzero.
        a.count = 5;
        a.random = new Random() {
            int k;

            @Override
            public int nextInt(int bound) {
                return rolls[k++];
            }
        };
        return click(a, R.id.btnNext).getComponent().getClassName();
    }

    /** Next goes on to HackerActivity with the extras; Try again only closes. */
    @Test
    public void confused() {
        Activity a = start(ConfusedActivity.class, withNetwork("net"));
        Intent next = click(a, R.id.btnNext);
        assertEquals(HackerActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, next.getIntExtra("confused", -1));
        assertEquals("net", next.getStringExtra("network_name"));
        assertTrue(a.isFinishing());

        a = start(ConfusedActivity.class, withNetwork("net"));
        // Try again starts no activity, so click returns null.
        assertNull(click(a, R.id.btnTryAgain));
        assertTrue(a.isFinishing());
    }

    /** The hacker screen leads to the password. */
    @Test
    public void hacker() {
        Activity a = start(HackerActivity.class, new Intent().putExtra("confused", 0));
        Intent next = click(a, R.id.btnNext);
        assertEquals(CongratulationsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The shown password is one of the list, and Copy puts it on the clipboard. */
    @Test
    public void password() {
        Activity a = start(CongratulationsActivity.class, new Intent());
        String password = text(a, R.id.tvPassword);
        // The shown password must be one of the fixed list.
        assertTrue(Arrays.asList(Utils.randomPassword).contains(password));
        click(a, R.id.btnCopy);
        ClipboardManager clipboard =
                (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** The market link, the web link when no app takes it, and a toast when offline. */
    @Test
    public void moreApps() {
        Activity a = start(CongratulationsActivity.class, new Intent());
        // Without activity checks, the market link starts even though nothing handles it.
        assertEquals(app.getString(R.string.allappslink), click(a, R.id.btnMore).getDataString());

        // With checks on, an unhandled market link fails to start. A fake browser is registered
        // for the web link, and the screen is expected to fall back to that link.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.allappsweblink)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), click(a, R.id.btnMore).getDataString());

        // A null active network makes Utils.isNetworkAvailable return false, so nothing starts and
        // the no-internet toast shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertNull(click(a, R.id.btnMore));
        assertEquals(app.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
    }

    /** Each banner is hidden with a toast when no ad fills, and shown once one loads. */
    @Test
    public void ads() {
        for (Class<? extends Activity> screen : Arrays.asList(FriendWithYouActivity.class,
                ConfirmFriendActivity.class, ConfusedActivity.class, CongratulationsActivity.class)) {
            // Cleared so that the latest toast comes from this screen's banner and not from an
            // earlier one.
            ShadowToast.reset();
            Activity a = start(screen, new Intent());
            assertEquals(screen.getName(), View.GONE, a.findViewById(R.id.adView).getVisibility());
            assertEquals("Ad failed to load: No fill", ShadowToast.getTextOfLatestToast());
        }
        Activity a = start(CongratulationsActivity.class, new Intent());
        AdView banner = a.findViewById(R.id.adView);
        // The listener is called directly to cover the loaded path, since the loads above all
        // report no fill.
        new ToastAdListener(a, banner).onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
