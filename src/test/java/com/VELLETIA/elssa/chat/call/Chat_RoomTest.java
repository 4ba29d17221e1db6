/*
 * Drives the launcher activity, Chat_Room, through Robolectric and checks its chat rows, dialogs,
 * ads, ring playback and outgoing intents. Each test starts from startFromLauncher, which resolves
 * the package's launch intent, builds and sets up that activity and casts it to Chat_Room. Helpers
 * find views by resource name, advance the main looper by time so delayed replies appear, and
 * register intent handlers with the shadow package manager so a test can make the same click
 * behave differently. The fields interstitialClosed and animated are set by listeners that tests
 * install on the activity's own interstitial and animation.
 */
package com.VELLETIA.elssa.chat.call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Chat_RoomTest {

    /**
     * Exact toast text the activity shows when no app can take an intent; it is compared verbatim.
     */
    private static final String NO_APP = "There is no app availalbe for this task";

    /**
     * Kept so a test can drive the lifecycle past setup, as the exchange test does with pause,
     * stop and destroy.
     */
    private ActivityController<? extends Activity> controller;
    private Chat_Room chat;
    /**
     * Set by the listener from listenForInterstitialClose; the InterstitialAd in this document
     * calls onAdClosed inside show(), so true means the activity called show().
     */
    private boolean interstitialClosed;
    /**
     * Set only by onAnimationStart in the listener the exchange test puts on chat.animation, and
     * reset before each click.
     */
    private boolean animated;

    @Before
    public void startFromLauncher() throws Exception {
        // Every data source reports a 10,000 ms duration and 0 ms preparation delay, so a ring
        // started by an exchange is already playing, and still playing, when checked.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        Application context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the resolved launch component, so the test follows whichever
        // activity the manifest marks as launcher; the cast two lines down fails unless that is
        // Chat_Room.
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(activity, launch).setup();
        chat = (Chat_Room) controller.get();
    }

    /**
     * Resolves the id by name at runtime so loops can build names such as "mesg12"; an unknown
     * name gives id 0, findViewById returns null, and the caller then throws.
     */
    private View view(String name) {
        return chat.findViewById(chat.getResources().getIdentifier(name, "id", chat.getPackageName()));
    }

    /**
     * Fifteen numbered rows each start with their Frame shown and both lines hidden; a confirmed
     * replay must return to exactly this state.
     */
    private void assertStartState() {
        for (int n = 1; n <= 15; n++) {
            assertEquals("Frame" + n, View.VISIBLE, view("Frame" + n).getVisibility());
            assertEquals("mdiscussion" + n, View.GONE, view("mdiscussion" + n).getVisibility());
            assertEquals("fdiscussion" + n, View.GONE, view("fdiscussion" + n).getVisibility());
        }
    }

    /**
     * Clicks a message, then advances the main looper 500 ms, long enough for the delayed female
     * line to appear.
     */
    private void exchange(int n) {
        view("mesg" + n).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Replaces the listener the activity set, so the activity's own closed-ad handling no longer
     * runs after this call.
     */
    private void listenForInterstitialClose() {
        chat.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialClosed = true;
            }
        });
    }

    private Intent nextStarted() {
        return shadowOf(chat).getNextStartedActivity();
    }

    /**
     * With byDefault false the filter lacks CATEGORY_DEFAULT, which implicit resolution skips;
     * each flag uses its own component name, so two calls register two handlers.
     */
    private void handleView(String scheme, boolean byDefault) {
        ComponentName handler = new ComponentName("org.example.handler", byDefault ? "Default" : "ExplicitOnly");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        if (byDefault) {
            filter.addCategory(Intent.CATEGORY_DEFAULT);
        }
        filter.addDataScheme(scheme);
        shadowOf(chat.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(chat.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void startShowsEveryFrameAndNoLineAndRequestsAds() {
        assertStartState();
        assertNotNull(((AdView) view("adView")).request);
        assertEquals(chat.getString(R.string.Interstitial_Ad_Unit_id), chat.mInterstitialAd.adUnitId);
        // Already true after setup because the activity requested the interstitial during startup.
        assertTrue(chat.mInterstitialAd.isLoaded());
    }

    @Test
    public void exchangeShowsMaleLineThenFemaleLineWithRingAndScroll() {
        chat.animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                animated = true;
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Row 12 comes first, has no previous player and must not start the animation; rows 1 and
        // 2 must start it.
        for (int n : new int[] {12, 1, 2}) {
            MediaPlayer previous = chat.mMediaPlayer;
            animated = false;
            view("mesg" + n).performClick();
            assertEquals(View.VISIBLE, view("mdiscussion" + n).getVisibility());
            assertEquals(View.GONE, view("Frame" + n).getVisibility());
            assertEquals(View.GONE, view("fdiscussion" + n).getVisibility());

            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.VISIBLE, view("fdiscussion" + n).getVisibility());
            // Each reply creates a new MediaPlayer and must release the old one, which the next
            // check sees as state END.
            assertNotSame(previous, chat.mMediaPlayer);
            assertTrue(chat.mMediaPlayer.isPlaying());
            if (previous != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            // Only exchanges 1 to 3 start the shared entry animation.
            assertEquals(n <= 3, animated);
        }
        // Past the smooth scroll's time, the next drawn frame computes the scroll position.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // Runs the scroller step a drawn frame would run; content must be taller than the view so
        // the bottom offset, content height minus view height, is positive.
        chat.scrollRoom.computeScroll();
        View content = chat.scrollRoom.getChildAt(0);
        assertTrue(content.getHeight() > chat.scrollRoom.getHeight());
        assertEquals(content.getHeight() - chat.scrollRoom.getHeight(), chat.scrollRoom.getScrollY());

        // Destroying the activity must release the last player too.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chat.mMediaPlayer).getState());
    }

    @Test
    public void replayAsksThenYesRestoresStartStateAndShowsInterstitialWhileNoKeepsChat() {
        exchange(1);
        exchange(2);
        // Installed after the exchanges so only the replay's show() can set the flag.
        listenForInterstitialClose();

        view("StartChatAgain").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Replay Chat ?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // No must neither show the interstitial nor reset the chat: row 2 keeps its female line
        // shown and its frame hidden.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(interstitialClosed);
        assertEquals(View.VISIBLE, view("fdiscussion2").getVisibility());
        assertEquals(View.GONE, view("Frame2").getVisibility());

        view("StartChatAgain").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertStartState();
        assertTrue(interstitialClosed);
    }

    @Test
    public void aboutPrivacyPolicyOpensUrlOrToastsWhenNoAppHandlesIt() {
        view("about_famous").performClick();
        assertTrue(chat.aboutDialog.isShowing());
        View privacy = chat.aboutDialog.findViewById(R.id.about_privacy_poilicy);

        // No handler is registered yet, so the click starts nothing and shows the toast.
        privacy.performClick();
        assertNull(nextStarted());
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());

        // An https handler with CATEGORY_DEFAULT makes the policy URL resolvable, so the same
        // click now starts ACTION_VIEW with it.
        handleView("https", true);
        privacy.performClick();
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(chat.getString(R.string.privacy_policy)), started.getData());
    }

    @Test
    public void aboutFeedbackToastsWhenNoAppSendsElseStartsOneChooserForMailToAddress() throws Exception {
        view("about_famous").performClick();
        View feedback = chat.aboutDialog.findViewById(R.id.feedback_email);

        feedback.performClick();
        assertNull(nextStarted());
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());

        ComponentName mail = new ComponentName("org.example.mail", "Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A wildcard type lets the send intent match whatever MIME type the activity gives it.
        filter.addDataType("*/*");
        shadowOf(chat.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(chat.getPackageManager()).addIntentFilterForActivity(mail, filter);
        feedback.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(chat.getString(R.string.Email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Exactly one activity starts per click: the chooser that wraps the send intent.
        assertNull(nextStarted());
    }

    @Test
    public void callOpensWaitingCallWithChatBehindAndShowsInterstitial() {
        listenForInterstitialClose();
        view("call_famous").performClick();

        Intent started = nextStarted();
        assertEquals(Waiting_Call.class.getName(), started.getComponent().getClassName());
        // Call keeps Chat_Room open beneath Waiting_Call, while video finishes it.
        assertFalse(chat.isFinishing());
        assertTrue(interstitialClosed);
        // Setting up the started screen from this intent checks that it inflates its layout.
        Robolectric.buildActivity(Waiting_Call.class, started).setup();
    }

    @Test
    public void videoOpensWaitingVideoAndClosesChat() {
        view("video_famous").performClick();

        Intent started = nextStarted();
        assertEquals(Waiting_video.class.getName(), started.getComponent().getClassName());
        assertTrue(chat.isFinishing());
        Robolectric.buildActivity(Waiting_video.class, started).setup();
    }

    @Test
    public void rateOpensMarketOrElseStorePage() {
        view("fdiscussion10").performClick();
        // The shadow application does not check handlers by default, so the market URI is started
        // and recorded as is.
        assertEquals(Uri.parse("market://details?id=" + chat.getPackageName()), nextStarted().getData());

        // From here an unresolvable start throws; market has no handler, so the activity must fall
        // back to the store URL, which the http handler added next resolves.
        shadowOf(chat.getApplication()).checkActivities(true);
        handleView("http", true);
        view("fdiscussion10").performClick();
        assertEquals(Uri.parse(chat.playStoreUrl + chat.getPackageName()), nextStarted().getData());
    }

    @Test
    public void backClosesChat() {
        // Sends a full press, down then up, so back handling fires whichever of the two events the
        // activity acts on.
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void closedInterstitialIsRequestedAgain() {
        // show() clears the loaded flag, so loaded being true after the call button means the
        // activity requested a new ad once the shown one closed.
        view("call_famous").performClick();
        assertTrue(chat.mInterstitialAd.isLoaded());
    }

    @Test
    public void intentIsAvailableOnlyWhereADefaultActivityMatches() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        assertFalse(chat.isIntentAvailable(view));
        // A matching filter without CATEGORY_DEFAULT is not enough; the check passes only once the
        // default filter is added.
        handleView("https", false);
        assertFalse(chat.isIntentAvailable(view));

        handleView("https", true);
        assertTrue(chat.isIntentAvailable(view));
    }
}
