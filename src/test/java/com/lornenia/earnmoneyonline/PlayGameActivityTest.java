/*
 * Tests the games list screen: its cards start the two games, Up finishes it, and destroying it
 * unregisters its network receiver. The first back press shows a rating dialog. Rating pays 100
 * points once, records the rating preference and opens the store page, while Not now returns home
 * unpaid.
 */
package com.lornenia.earnmoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

    /**
     * Reaches the screen the way a user does, from the launcher through the Play games button.
     */
    private static PlayGameActivity games() {
        return AppFlow.open(AppFlow.launch(), R.id.playgames, PlayGameActivity.class);
    }

    @Test
    public void cardsOpenTheGamesAndUpClosesTheScreen() {
        ActivityController<PlayGameActivity> controller = AppFlow.start(AppFlow.launch(), R.id.playgames, PlayGameActivity.class);
        PlayGameActivity games = controller.get();
        AppFlow.open(games, R.id.rockpapergame, RockGameActivity.class);
        AppFlow.open(games, R.id.tiktokgame, TicActivity.class);
        shadowOf(games).clickMenuItem(android.R.id.home);
        assertTrue(games.isFinishing());

        controller.destroy();
        // Reads the package-visible networkReceiver field, so renaming it or making it private
        // breaks this test.
        assertFalse("a closed screen keeps no network receiver", shadowOf(games.getApplication())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).contains(games.networkReceiver));
    }

    @Test
    public void ratingPays100PointsOnceAndOpensTheStorePage() {
        AppFlow.addNodeBesideUsers();
        PlayGameActivity games = games();
        int before = AppFlow.points();
        games.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // With no rating stored, back opens the dialog instead of leaving.
        assertFalse(games.isFinishing());

        rating.findViewById(R.id.btn_rating).performClick();
        assertEquals(before + 100, AppFlow.points());
        // The rating flag in the rating preferences is what makes later back presses skip the
        // dialog.
        assertTrue(games.getSharedPreferences("rating", Context.MODE_PRIVATE).getBoolean("rating", false));
        Intent store = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lornenia.earnmoneyonline", store.getDataString());
        assertFalse(rating.isShowing());

        games.onBackPressed();
        // With the flag set, back finishes the screen and the points stay at before + 100.
        assertTrue("once rated, back just closes the screen", games.isFinishing());
        assertEquals(before + 100, AppFlow.points());
    }

    @Test
    public void notNowGoesBackHome() {
        PlayGameActivity games = games();
        int before = AppFlow.points();
        games.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_notnow).performClick();
        // Not now starts the home screen explicitly and finishes this one.
        assertEquals(MainActivity.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
        assertTrue(games.isFinishing());
        assertEquals(before, AppFlow.points());
    }
}
