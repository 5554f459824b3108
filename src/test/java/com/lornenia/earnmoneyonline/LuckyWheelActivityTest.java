/*
 * Drives the lucky wheel screen, opened from the home screen's button, and reads what each spin
 * pays from Users/uid/points in the database. After a spin comes a wait: Play pays nothing and a
 * timer dialog counts down. Watching the video ends the wait. The wait survives leaving the
 * screen, kept in the savetime and status preferences until its end time passes.
 */
package com.lornenia.earnmoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import rubikstudio.library.LuckyWheelView;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {
    //what the wheel's slices 1 to 10 pay
    private static final int[] AWARDS = {2, 4, 25, 5, 12, 50, 1, 3, 8, 500};

    private static ActivityController<NetworkReceiver.LuckyWheelActivity> openWheel() {
        return AppFlow.start(AppFlow.launch(), R.id.luckywheel, NetworkReceiver.LuckyWheelActivity.class);
    }

    /** Clicks Play and lets a spin, if one starts, run to its end; returns the points it paid. */
    private static int play(NetworkReceiver.LuckyWheelActivity wheel) {
        int before = AppFlow.points();
        wheel.findViewById(R.id.play).performClick();
        // In these tests, five seconds on the main looper's clock are enough for a spin to stop
        // and pay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return AppFlow.points() - before;
    }

    @Test
    public void spinPaysThenTheWaitRefusesPlayUntilTheVideoEndsIt() {
        // Puts a Withdrawals node beside Users, so the points reading is tested with other nodes
        // at the database root.
        AppFlow.addNodeBesideUsers();
        NetworkReceiver.LuckyWheelActivity wheel = openWheel().get();
        View video = wheel.findViewById(R.id.video);

        int won = play(wheel);
        assertTrue(won + " is no award", java.util.Arrays.stream(AWARDS).anyMatch(award -> award == won));
        assertEquals(String.valueOf(AppFlow.points()), ((TextView) wheel.findViewById(R.id.pointslucky)).getText().toString());
        SweetAlertDialog congratulations = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Congratulations", congratulations.getTitleText());
        // The content starts with the award; for example, "25 Point" when slice 3 paid 25.
        assertTrue(congratulations.getContentText().startsWith(won + " Point"));

        assertEquals("Play during the wait spins nothing", 0, play(wheel));
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer.isShowing());
        // The countdown has only just begun, with between 14:50 and 14:59 left.
        assertTrue(((TextView) timer.findViewById(R.id.timerviewtext)).getText().toString().matches("14:5\\d"));
        assertEquals(View.VISIBLE, video.getVisibility());

        timer.findViewById(R.id.canceltimerdialog).performClick();
        // The rewarded video here completes as soon as it is shown, so this click ends the wait
        // and hides the video.
        video.performClick();
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertTrue("the video ended the wait", play(wheel) > 0);

        wheel.findViewById(R.id.goback).performClick();
        assertTrue(wheel.isFinishing());
    }

    @Test
    public void eachSlicePaysItsAward() {
        NetworkReceiver.LuckyWheelActivity wheel = openWheel().get();
        LuckyWheelView view = wheel.findViewById(R.id.luckyWheel);
        for (int index = 1; index <= AWARDS.length; index++) {
            int before = AppFlow.points();
            // Spins straight to a 1-based slice through the wheel view, without the Play button;
            // slice 3, for example, must pay AWARDS[2] = 25.
            view.startLuckyWheelWithTargetIndex(index);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("slice " + index, AWARDS[index - 1], AppFlow.points() - before);
        }
    }

    @Test
    public void waitOutlivesLeavingAndIsClearedOnceItRanOut() {
        ActivityController<NetworkReceiver.LuckyWheelActivity> controller = openWheel();
        NetworkReceiver.LuckyWheelActivity wheel = controller.get();
        assertTrue(play(wheel) > 0);

        // Leaving the screen and coming back must not reset the wait.
        controller.pause().stop().restart().resume();
        assertEquals("the wait is still on", 0, play(wheel));
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue("it counts on", ((TextView) timer.findViewById(R.id.timerviewtext)).getText().toString().matches("14:\\d\\d"));
        timer.findViewById(R.id.canceltimerdialog).performClick();

        controller.pause().stop();
        // Moves the stored end of the wait one second into the past while the screen is stopped,
        // so resume finds the wait over and sets status to false.
        wheel.getSharedPreferences("savetime", Context.MODE_PRIVATE).edit()
                .putLong("endTime", System.currentTimeMillis() - 1000).apply();
        controller.restart().resume();
        assertFalse(wheel.getSharedPreferences("status", Context.MODE_PRIVATE).getBoolean("status", true));
        assertTrue("a wait that ran out lets Play spin", play(wheel) > 0);
    }
}
