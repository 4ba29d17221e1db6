/*
 * Runs a scripted chat screen that has fifteen message buttons. Each button is paired with a
 * frame, a male discussion layout and a female discussion layout. onCreate looks up every view,
 * loads a banner ad and an interstitial ad, and wires the call, video, about and replay icons.
 * Tapping button n hides frame n and shows male discussion n. Half a second later it shows female
 * discussion n, scrolls to the bottom and plays a ring sound. Replay reverses all of this, and
 * every handler relies on the view fields that onCreate fills through the find methods.
 */
package com.VELLETIA.elssa.chat.call;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implements View.OnClickListener so that one onClick switch serves all fifteen message buttons;
 * the icons use their own anonymous listeners instead.
 */
public class Chat_Room extends AppCompatActivity implements View.OnClickListener {

    /**
     * Male discussion n becomes visible at once when message button n is tapped, and
     * hideDiscussions sets it back to GONE.
     */
    public LinearLayout maleDiscussion1, maleDiscussion2, maleDiscussion3, maleDiscussion4, maleDiscussion5,
            maleDiscussion6, maleDiscussion7, maleDiscussion8, maleDiscussion9, maleDiscussion10,
            maleDiscussion11, maleDiscussion12, maleDiscussion13, maleDiscussion14, maleDiscussion15;
    /**
     * Female discussion n becomes visible 500 ms after button n is tapped; femaleDiscussion10 also
     * carries its own click listener, set in onCreate.
     */
    public LinearLayout femaleDiscussion1, femaleDiscussion2, femaleDiscussion3, femaleDiscussion4,
            femaleDiscussion5, femaleDiscussion6, femaleDiscussion7, femaleDiscussion8, femaleDiscussion9,
            femaleDiscussion10, femaleDiscussion11, femaleDiscussion12, femaleDiscussion13, femaleDiscussion14,
            femaleDiscussion15;

    /**
     * Banner ad; a request is loaded once in onCreate.
     */
    public AdView mAdView;
    /**
     * Interstitial shared by the call icon and the replay dialog; its listener reloads it after
     * each close.
     */
    public InterstitialAd mInterstitialAd;

    public ImageView callFamous, videoFamous, aboutFamous, startChatAgain;

    /**
     * Holds at most one player, the one for the latest reply; it stays null until the first reply
     * plays.
     */
    public MediaPlayer mMediaPlayer;
    /**
     * Assigned inside scrollToBottom rather than onCreate, so it is null until the first reply.
     */
    public ScrollView scrollRoom;
    /**
     * One shared Animation instance, loaded in onCreate and reused by every reply that starts it.
     */
    public Animation animation;

    /**
     * Each button is registered with this activity as its listener in findMessageButtons.
     */
    public Button messageButton1, messageButton2, messageButton3, messageButton4, messageButton5,
            messageButton6, messageButton7, messageButton8, messageButton9, messageButton10,
            messageButton11, messageButton12, messageButton13, messageButton14, messageButton15;

    /**
     * Replaced with a new dialog every time showAboutDialog runs.
     */
    public AlertDialog aboutDialog;
    /**
     * Web fallback prefix; the app's own package name is appended when the market: link cannot be
     * opened.
     */
    public String playStoreUrl = "http://play.google.com/store/apps/details?id=";

    /**
     * Frame n is set to GONE when button n is tapped, and showFrames makes all of them visible
     * again.
     */
    public FrameLayout frame1, frame2, frame3, frame4, frame5,
            frame6, frame7, frame8, frame9, frame10,
            frame11, frame12, frame13, frame14, frame15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the find methods, because they all call findViewById
        // on this layout.
        setContentView(R.layout.chat_room);
        // Button listeners are registered before the discussion and frame fields are filled.
        // Clicks are dispatched on the main thread only after onCreate returns, so onClick always
        // sees the filled fields.
        findMessageButtons();
        findDiscussions();
        findFrames();

        // Banner ad loaded with a default request that has no targeting options.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can change without touching this
        // code.
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_Ad_Unit_id));

        // Create ad request.
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest1);

        // Each call of onAdClosed() on this listener builds a new request and passes it to
        // mInterstitialAd.loadAd, instead of reusing adRequest1.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Begin loading your interstitial.
                mInterstitialAd.loadAd(adRequest);
            }
        });


        // Icons for call, video, about and replay; each one gets a listener below.
        callFamous = findViewById(R.id.call_famous);
        videoFamous = findViewById(R.id.video_famous);
        aboutFamous = findViewById(R.id.about_famous);
        startChatAgain = findViewById(R.id.StartChatAgain);
        // The animation is loaded once here and later started on the female replies in cases 1 to
        // 3.
        animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animation);
        // Start offset 0 means the animation begins as soon as startAnimation is called.
        animation.setStartOffset(0);

        callFamous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the call screen without finishing this activity, so back from that screen
                // returns to this chat.
                startActivity(new Intent(getApplicationContext(), Waiting_Call.class));
                // The interstitial is shown after startActivity is requested, and only when one
                // has finished loading.
                showInterstitial();
            }
        });

        videoFamous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the video screen.
                startActivity(new Intent(getApplicationContext(), Waiting_video.class));
                // finish removes this chat from the back stack, unlike the call path, so back from
                // the video screen does not return here.
                finish();
            }
        });

        aboutFamous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the about dialog with the privacy and feedback actions.
                showAboutDialog();
            }
        });

        startChatAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before resetting the chat.
                showReplayDialog();
            }
        });


        // A tap on female discussion 10 opens the store listing for this app's own package.
        femaleDiscussion10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The market: scheme is tried first, for a store app that handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" +getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no activity handles market:, the http URL built from playStoreUrl and
                    // the package name is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(playStoreUrl + getPackageName())));
                }

            }
        });
    }

    /**
     * Asks the PackageManager for activities that match the intent with MATCH_DEFAULT_ONLY and
     * returns true when at least one is found. The about dialog uses this to show a toast instead
     * of calling startActivity with nothing to receive the intent.
     */
    public boolean isIntentAvailable(Intent intent) {
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden discussions take no space and the scroll content
     * shrinks back to its starting height.
     */
    public void hideDiscussions() {
        maleDiscussion1.setVisibility(View.GONE);
        femaleDiscussion1.setVisibility(View.GONE);

        maleDiscussion2.setVisibility(View.GONE);
        femaleDiscussion2.setVisibility(View.GONE);

        maleDiscussion3.setVisibility(View.GONE);
        femaleDiscussion3.setVisibility(View.GONE);

        maleDiscussion4.setVisibility(View.GONE);
        femaleDiscussion4.setVisibility(View.GONE);

        maleDiscussion5.setVisibility(View.GONE);
        femaleDiscussion5.setVisibility(View.GONE);

        maleDiscussion6.setVisibility(View.GONE);
        femaleDiscussion6.setVisibility(View.GONE);

        maleDiscussion7.setVisibility(View.GONE);
        femaleDiscussion7.setVisibility(View.GONE);

        maleDiscussion8.setVisibility(View.GONE);
        femaleDiscussion8.setVisibility(View.GONE);

        maleDiscussion9.setVisibility(View.GONE);
        femaleDiscussion9.setVisibility(View.GONE);

        maleDiscussion10.setVisibility(View.GONE);
        femaleDiscussion10.setVisibility(View.GONE);

        maleDiscussion11.setVisibility(View.GONE);
        femaleDiscussion11.setVisibility(View.GONE);

        maleDiscussion12.setVisibility(View.GONE);
        femaleDiscussion12.setVisibility(View.GONE);

        maleDiscussion13.setVisibility(View.GONE);
        femaleDiscussion13.setVisibility(View.GONE);

        maleDiscussion14.setVisibility(View.GONE);
        femaleDiscussion14.setVisibility(View.GONE);

        maleDiscussion15.setVisibility(View.GONE);
        femaleDiscussion15.setVisibility(View.GONE);
    }

    /**
     * Looks up Frame1 to Frame15 into frame1 to frame15; showFrames and onClick need these fields
     * filled first.
     */
    public void findFrames() {
        frame1 = (FrameLayout) findViewById(R.id.Frame1);
        frame2 = (FrameLayout) findViewById(R.id.Frame2);
        frame3 = (FrameLayout) findViewById(R.id.Frame3);
        frame4 = (FrameLayout) findViewById(R.id.Frame4);
        frame5 = (FrameLayout) findViewById(R.id.Frame5);
        frame6 = (FrameLayout) findViewById(R.id.Frame6);
        frame7 = (FrameLayout) findViewById(R.id.Frame7);
        frame8 = (FrameLayout) findViewById(R.id.Frame8);
        frame9 = (FrameLayout) findViewById(R.id.Frame9);
        frame10 = (FrameLayout) findViewById(R.id.Frame10);
        frame11 = (FrameLayout) findViewById(R.id.Frame11);
        frame12 = (FrameLayout) findViewById(R.id.Frame12);
        frame13 = (FrameLayout) findViewById(R.id.Frame13);
        frame14 = (FrameLayout) findViewById(R.id.Frame14);
        frame15 = (FrameLayout) findViewById(R.id.Frame15);
    }

    /**
     * Looks up fdiscussion n and mdiscussion n into the female and male fields for n from 1 to 15;
     * hideDiscussions and onClick depend on them.
     */
    public void findDiscussions() {
        femaleDiscussion1 = (LinearLayout) findViewById(R.id.fdiscussion1);
        maleDiscussion1 = (LinearLayout) findViewById(R.id.mdiscussion1);

        femaleDiscussion2 = (LinearLayout) findViewById(R.id.fdiscussion2);
        maleDiscussion2 = (LinearLayout) findViewById(R.id.mdiscussion2);

        femaleDiscussion3 = (LinearLayout) findViewById(R.id.fdiscussion3);
        maleDiscussion3 = (LinearLayout) findViewById(R.id.mdiscussion3);

        femaleDiscussion4 = (LinearLayout) findViewById(R.id.fdiscussion4);
        maleDiscussion4 = (LinearLayout) findViewById(R.id.mdiscussion4);

        femaleDiscussion5 = (LinearLayout) findViewById(R.id.fdiscussion5);
        maleDiscussion5 = (LinearLayout) findViewById(R.id.mdiscussion5);

        femaleDiscussion6 = (LinearLayout) findViewById(R.id.fdiscussion6);
        maleDiscussion6 = (LinearLayout) findViewById(R.id.mdiscussion6);

        femaleDiscussion7 = (LinearLayout) findViewById(R.id.fdiscussion7);
        maleDiscussion7 = (LinearLayout) findViewById(R.id.mdiscussion7);

        femaleDiscussion8 = (LinearLayout) findViewById(R.id.fdiscussion8);
        maleDiscussion8 = (LinearLayout) findViewById(R.id.mdiscussion8);

        femaleDiscussion9 = (LinearLayout) findViewById(R.id.fdiscussion9);
        maleDiscussion9 = (LinearLayout) findViewById(R.id.mdiscussion9);

        femaleDiscussion10 = (LinearLayout) findViewById(R.id.fdiscussion10);
        maleDiscussion10 = (LinearLayout) findViewById(R.id.mdiscussion10);

        femaleDiscussion11 = (LinearLayout) findViewById(R.id.fdiscussion11);
        maleDiscussion11 = (LinearLayout) findViewById(R.id.mdiscussion11);

        femaleDiscussion12 = (LinearLayout) findViewById(R.id.fdiscussion12);
        maleDiscussion12 = (LinearLayout) findViewById(R.id.mdiscussion12);

        femaleDiscussion13 = (LinearLayout) findViewById(R.id.fdiscussion13);
        maleDiscussion13 = (LinearLayout) findViewById(R.id.mdiscussion13);

        femaleDiscussion14 = (LinearLayout) findViewById(R.id.fdiscussion14);
        maleDiscussion14 = (LinearLayout) findViewById(R.id.mdiscussion14);

        femaleDiscussion15 = (LinearLayout) findViewById(R.id.fdiscussion15);
        maleDiscussion15 = (LinearLayout) findViewById(R.id.mdiscussion15);
    }

    /**
     * Finds the fifteen mesg buttons and registers this activity as their listener, so their taps
     * all reach onClick and are told apart by view id.
     */
    public void findMessageButtons() {
        messageButton1 = (Button) findViewById(R.id.mesg1);
        messageButton2 = (Button) findViewById(R.id.mesg2);
        messageButton3 = (Button) findViewById(R.id.mesg3);
        messageButton4 = (Button) findViewById(R.id.mesg4);
        messageButton5 = (Button) findViewById(R.id.mesg5);
        messageButton6 = (Button) findViewById(R.id.mesg6);
        messageButton7 = (Button) findViewById(R.id.mesg7);
        messageButton8 = (Button) findViewById(R.id.mesg8);
        messageButton9 = (Button) findViewById(R.id.mesg9);
        messageButton10 = (Button) findViewById(R.id.mesg10);
        messageButton11 = (Button) findViewById(R.id.mesg11);
        messageButton12 = (Button) findViewById(R.id.mesg12);
        messageButton13 = (Button) findViewById(R.id.mesg13);
        messageButton14 = (Button) findViewById(R.id.mesg14);
        messageButton15 = (Button) findViewById(R.id.mesg15);

        messageButton1.setOnClickListener(this);
        messageButton2.setOnClickListener(this);
        messageButton3.setOnClickListener(this);
        messageButton4.setOnClickListener(this);
        messageButton5.setOnClickListener(this);
        messageButton6.setOnClickListener(this);
        messageButton7.setOnClickListener(this);
        messageButton8.setOnClickListener(this);
        messageButton9.setOnClickListener(this);
        messageButton10.setOnClickListener(this);
        messageButton11.setOnClickListener(this);
        messageButton12.setOnClickListener(this);
        messageButton13.setOnClickListener(this);
        messageButton14.setOnClickListener(this);
        messageButton15.setOnClickListener(this);
    }

    /**
     * Confirmation dialog for restarting the scripted chat.
     */
    public void showReplayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With setCancelable(false), back and outside touches do not close the dialog, so the user
        // must choose Yes or No.
        builder.setMessage("Do you want to Replay Chat ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismisses the dialog first, then restores the starting state.
                        dialog.dismiss();
                        // Showing every frame and hiding every discussion returns the screen to
                        // how it looked before any button was tapped.
                        showFrames();
                        hideDiscussions();
                        // The interstitial appears after the reset, and only if one is loaded.
                        showInterstitial();
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // No closes the dialog and leaves the chat as it is.
                dialog.cancel();
            }
        });
        builder.show();
    }

    public void showAboutDialog() {
        // Builds the about dialog with a custom style and the about_us layout as its content.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated with a null parent, so its root layout parameters are not applied
        // against a container.
        View dialogView = inflater.inflate(R.layout.about_us, null);

        builder.setView(dialogView).setCancelable(true);
        aboutDialog = builder.create();
        // The dialog is shown before its buttons are looked up; this works because dialogView
        // already exists from inflation.
        aboutDialog.show();

        // Both views are looked up on dialogView, not on the activity, because they belong to the
        // dialog layout.
        Button privacyPolicyButton = (Button) dialogView.findViewById(R.id.about_privacy_poilicy);
        TextView sendEmailButton = (TextView) dialogView.findViewById(R.id.feedback_email);

        // handling event of both button and perform your task
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The privacy policy URL comes from a string resource and is opened with
                // ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                // If nothing can view the URL, a short toast appears instead of the activity
                // starting.
                if (isIntentAvailable(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }

            }
        });

        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a plain-text send intent with one recipient address from a string
                // resource and fixed subject and body strings.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.Email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                intent.putExtra(Intent.EXTRA_TEXT, "mail body");

                // The raw send intent is checked, not the chooser, so the toast appears when no
                // app can send text/plain.
                if (isIntentAvailable(intent)) {
                    // The chooser lets the user pick among the apps that handle the send intent;
                    // its title is empty.
                    startActivity(Intent.createChooser(intent, ""));
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Makes all fifteen frames visible again; the replay dialog calls this before hideDiscussions.
     */
    public void showFrames() {
        frame1.setVisibility(View.VISIBLE);
        frame2.setVisibility(View.VISIBLE);
        frame3.setVisibility(View.VISIBLE);
        frame4.setVisibility(View.VISIBLE);
        frame5.setVisibility(View.VISIBLE);
        frame6.setVisibility(View.VISIBLE);
        frame7.setVisibility(View.VISIBLE);
        frame8.setVisibility(View.VISIBLE);
        frame9.setVisibility(View.VISIBLE);
        frame10.setVisibility(View.VISIBLE);
        frame11.setVisibility(View.VISIBLE);
        frame12.setVisibility(View.VISIBLE);
        frame13.setVisibility(View.VISIBLE);
        frame14.setVisibility(View.VISIBLE);
        frame15.setVisibility(View.VISIBLE);
    }

    /**
     * show() is reached only when isLoaded() returns true, so callers may invoke this at any point
     * without checking first.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Called once per delayed reply, so each reply releases the previous MediaPlayer and creates a
     * new one; onDestroy releases the latest.
     */
    public void playRingSound() {
        // The previous player is released before a new one replaces it, so fast replies do not
        // pile up native players.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // Creates a player for the ring_msg raw resource using the base context.
        mMediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring_msg);
        try {
            // Any exception from prepare is printed, and execution still continues to start().
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlayer.start();
    }

    /**
     * Scrolls the chat to its end after a reply becomes visible.
     */
    public void scrollToBottom() {
        // The ScrollView is looked up again on every call and stored in the field that the
        // runnable reads.
        scrollRoom = findViewById(R.id.ScrollRoom);
        // Posting with a 10 ms delay lets the newly visible reply be laid out first, so fullScroll
        // uses the new content height.
        scrollRoom.postDelayed(new Runnable() {
            public void run() {
                scrollRoom.fullScroll(View.FOCUS_DOWN);
            }
        }, 10L);
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; no ad or player state is touched on resume.
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Releases the last reply's player when the screen is destroyed; the null check covers a
        // chat with no replies played.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then finish closes this screen.
        super.onBackPressed();
        this.finish();
    }


    /**
     * Handles all fifteen message buttons by view id. For example, tapping mesg3 shows male
     * discussion 3 and hides frame 3 at once. At +500 ms it shows female discussion 3 with the
     * animation and plays the ring. At about +510 ms it scrolls to the bottom.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mesg1:
                maleDiscussion1.setVisibility(View.VISIBLE);
                frame1.setVisibility(View.GONE);
                // The delayed reply is posted on the tapped button's handler; 500 ms is the gap
                // between the male line and the female answer.
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion1.setVisibility(View.VISIBLE);
                        // Cases 1 to 3 start the shared animation on the female reply.
                        femaleDiscussion1.startAnimation(animation);
                        // scrollToBottom defers its own scroll by 10 ms, so the ring sound starts
                        // before the scroll happens.
                        scrollToBottom();
                        playRingSound();

                    }

                }, 500L);
                break;
            case R.id.mesg2:
                maleDiscussion2.setVisibility(View.VISIBLE);
                frame2.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion2.setVisibility(View.VISIBLE);
                        femaleDiscussion2.startAnimation(animation);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg3:
                maleDiscussion3.setVisibility(View.VISIBLE);
                frame3.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion3.setVisibility(View.VISIBLE);
                        femaleDiscussion3.startAnimation(animation);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg4:
                maleDiscussion4.setVisibility(View.VISIBLE);
                frame4.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        // From case 4 onward, the female reply is made visible without starting
                        // the animation.
                        femaleDiscussion4.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg5:
                maleDiscussion5.setVisibility(View.VISIBLE);
                frame5.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion5.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg6:
                maleDiscussion6.setVisibility(View.VISIBLE);
                frame6.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion6.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg7:
                maleDiscussion7.setVisibility(View.VISIBLE);
                frame7.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion7.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg8:
                maleDiscussion8.setVisibility(View.VISIBLE);
                frame8.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion8.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg9:
                maleDiscussion9.setVisibility(View.VISIBLE);
                frame9.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion9.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg10:
                maleDiscussion10.setVisibility(View.VISIBLE);
                frame10.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        // femaleDiscussion10 is also the view that opens the store listing, so it
                        // becomes clickable for that purpose once shown.
                        femaleDiscussion10.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg11:
                maleDiscussion11.setVisibility(View.VISIBLE);
                frame11.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion11.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg12:
                maleDiscussion12.setVisibility(View.VISIBLE);
                frame12.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion12.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg13:
                maleDiscussion13.setVisibility(View.VISIBLE);
                frame13.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion13.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg14:
                maleDiscussion14.setVisibility(View.VISIBLE);
                frame14.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion14.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
            case R.id.mesg15:
                maleDiscussion15.setVisibility(View.VISIBLE);
                frame15.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        // The last reply follows the same steps as the others; after it, every
                        // frame is hidden until replay calls showFrames.
                        femaleDiscussion15.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingSound();
                    }

                }, 500L);
                break;
        }
    }
}
