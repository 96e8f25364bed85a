/*
 * Counts test time in seconds on a background timer and ends the test at the time limit, opening
 * the score card and finishing the navigation screen. Static flags shared with other code steer
 * it: issession turns counting on, istimeout stops the timer, and hasobject is set while counting.
 */
package com.sydafen.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sydafen.nismequitysales.SydafenApplication;
import com.sydafen.nismequitysales.ScoreCard;
import com.sydafen.nismequitysales.TestONNavigation;

import java.util.Timer;
import java.util.TimerTask;

public class SessionTimer extends TestONNavigation {
    public static volatile boolean issession = false;
    public static volatile boolean hasobject = false;
    public static volatile boolean istimeout = false;
    public static volatile int sessiontime = 0;
    public static int pid = 0;

    final TestONNavigation testONNavigation;
    final Context context;

    public SessionTimer(final Context context, TestONNavigation testONNavigation) {
        this.context = context;
        this.testONNavigation = testONNavigation;
        // Timer runs its task on its own background thread, so run() and updateTimer() run off the
        // main thread.
        final Timer t = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // A test that was submitted or left has timed out: its timer thread ends too.
                if (istimeout) {
                    t.cancel();
                    return;
                }
                if (issession && !istimeout) {
                    sessiontime++;
                    hasobject = true;
                    testONNavigation.updateTimer();
                }
                System.out.println("Session Timer : " + sessiontime);
                // The limit is in minutes: with totalTimeForTest at 30, the test ends when
                // sessiontime reaches 1800, one tick per second.
                if (sessiontime >= (SydafenApplication.totalTimeForTest * 60) && !istimeout && issession) {
                    hasobject = false;
                    issession = false;
                    istimeout = true;
                    t.cancel();
                    Intent intent = new Intent(context, ScoreCard.class);
                    context.startActivity(intent);
                    testONNavigation.finish();

                }

            }
        };
        // The first tick runs at once, then every 1000 ms at a fixed rate, so delayed ticks are
        // caught up.
        t.scheduleAtFixedRate(tt, 0, 1000);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
