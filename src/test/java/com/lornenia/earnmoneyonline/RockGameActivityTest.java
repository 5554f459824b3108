/*
 * Plays rock-paper-scissors from the launcher, cycling the player's picks through rock, paper and
 * scissors. Each round's scores are checked against the pick shown in the computer's image. If the
 * computer reaches five, the game is checked as lost and restarted. The loop ends when the player
 * reaches five, and confirming the win dialog must add 5 points.
 */
package com.lornenia.earnmoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RockGameActivityTest {
    /**
     * Both arrays use the same order, index 0 rock, 1 paper, 2 scissors, which the outcome formula
     * depends on.
     */
    private static final int[] PICKS = {R.drawable.rock, R.drawable.paper, R.drawable.scissors};
    private static final int[] BUTTONS = {R.id.rockButton, R.id.paperButton, R.id.scissorsButton};

    @Test
    public void roundsFollowTheRulesUntilAWonGameIsClaimed() throws InterruptedException {
        // Media players get a 100 ms length and no preparation delay, so sounds the game plays
        // finish quickly under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        AppFlow.addNodeBesideUsers();
        PlayGameActivity games = AppFlow.open(AppFlow.launch(), R.id.playgames, PlayGameActivity.class);
        RockGameActivity game = AppFlow.open(games, R.id.rockpapergame, RockGameActivity.class);
        TextView message = game.findViewById(R.id.message);
        TextView playerText = game.findViewById(R.id.playerText);
        TextView computerText = game.findViewById(R.id.computerText);
        ImageView computerImage = game.findViewById(R.id.computerImage);

        int player = 0;
        int computer = 0;
        for (int round = 0; player < 5; round++) {
            int pick = round % 3;
            game.findViewById(BUTTONS[pick]).performClick();
            // After 1.2 s of looper time the computer's pick is on screen; its drawable resource
            // gives its index in PICKS.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            int shown = java.util.Arrays.stream(PICKS).boxed().collect(java.util.stream.Collectors.toList())
                    .indexOf(shadowOf(computerImage.getDrawable()).getCreatedFromResId());
            String pickShown = message.getText().toString();
            // The round's result replaces the message text only later, so the scores are read
            // after it changes.
            waitFor(() -> !message.getText().toString().equals(pickShown));

            //rock beats scissors, paper beats rock, scissors beat paper
            int outcome = (pick - shown + 3) % 3;
            if (outcome == 1)
                player++;
            else if (outcome == 2)
                computer++;
            assertEquals("round " + round, "Your Score: " + player + "/5", playerText.getText().toString());
            assertEquals("round " + round, "Computer Score: " + computer + "/5", computerText.getText().toString());

            if (computer == 5) {
                assertEquals(game.getString(R.string.youLost), message.getText().toString());
                assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
                restart(game);
                player = 0;
                computer = 0;
            } else if (player < 5) {
                // The next pick waits until the buttons are enabled again; after the player's
                // fifth win the loop ends instead.
                waitFor(() -> game.findViewById(R.id.rockButton).isEnabled());
            }
        }

        assertEquals(game.getString(R.string.youWon), message.getText().toString());
        SweetAlertDialog won = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, won.getAlerType());
        int before = AppFlow.points();
        // Confirming the win dialog claims the game: the dialog closes and 5 points are added.
        won.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertFalse(won.isShowing());
        assertEquals(before + 5, AppFlow.points());
        restart(game);
    }

    private static void restart(RockGameActivity game) {
        game.findViewById(R.id.restartButton).performClick();
        assertEquals("Your Score: 0/5", ((TextView) game.findViewById(R.id.playerText)).getText().toString());
        assertEquals("Computer Score: 0/5", ((TextView) game.findViewById(R.id.computerText)).getText().toString());
        assertTrue(game.findViewById(R.id.rockButton).isEnabled());
    }

    /** Lets the game's timers run, at most 10 seconds, until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Uses real time, not looper time: each pass sleeps 20 ms and runs the main looper, and
        // the wait fails after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
