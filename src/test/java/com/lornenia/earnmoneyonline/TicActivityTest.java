/*
 * Plays tic-tac-toe as the player, always taking the first free cell, until the status text
 * changes from its starting message. It then checks the result against the final board. The board
 * is read as a nine-character string in cell order, with '.' for empty, so moves and lines compare
 * as text.
 */
package com.lornenia.earnmoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TicActivityTest {
    private static final int[] CELLS = {R.id.cell0, R.id.cell1, R.id.cell2, R.id.cell3, R.id.cell4,
            R.id.cell5, R.id.cell6, R.id.cell7, R.id.cell8};
    private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    @Test
    public void gameIsPlayedToItsEndByTheRules() {
        PlayGameActivity games = AppFlow.open(AppFlow.launch(), R.id.playgames, PlayGameActivity.class);
        TicActivity tic = AppFlow.open(games, R.id.tiktokgame, TicActivity.class);
        TextView message = tic.findViewById(R.id.ticMessage);
        String start = message.getText().toString();

        // Any end of game, whether win, loss or draw, replaces the starting message, so the loop
        // stops on all three.
        while (message.getText().toString().equals(start)) {
            String before = board(tic);
            // While the game runs there is always a free cell, since a full board ends it as a
            // draw or a win.
            int free = before.indexOf('.');
            tic.findViewById(CELLS[free]).performClick();
            String after = board(tic);
            assertEquals('X', after.charAt(free));
            int taken = after.indexOf('O');
            if (taken >= 0) {
                // Taps the computer's first O to check that a taken cell keeps its mark and
                // triggers no move.
                tic.findViewById(CELLS[taken]).performClick();
                assertEquals("a taken cell takes no mark", after, board(tic));
            }
        }

        String board = board(tic);
        SweetAlertDialog result = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        if (message.getText().toString().equals(tic.getString(R.string.youWon))) {
            assertTrue(hasLine(board, 'X'));
            assertEquals(SweetAlertDialog.SUCCESS_TYPE, result.getAlerType());
        } else if (message.getText().toString().equals(tic.getString(R.string.youLost))) {
            assertTrue(hasLine(board, 'O'));
            assertEquals(SweetAlertDialog.ERROR_TYPE, result.getAlerType());
        } else {
            assertEquals(tic.getString(R.string.draw), message.getText().toString());
            // A draw leaves no '.', so indexOf gives -1.
            assertEquals(-1, board.indexOf('.'));
            assertTrue(!hasLine(board, 'X') && !hasLine(board, 'O'));
        }

        // Only a win or loss can leave a free cell; tapping it must change nothing.
        if (board.indexOf('.') >= 0) {
            tic.findViewById(CELLS[board.indexOf('.')]).performClick();
            assertEquals("a finished game takes no move", board, board(tic));
        }
        tic.findViewById(R.id.ticRestart).performClick();
        assertEquals(".........", board(tic));
    }

    private static String board(TicActivity tic) {
        StringBuilder board = new StringBuilder();
        for (int cell : CELLS) {
            CharSequence mark = ((Button) tic.findViewById(cell)).getText();
            // Empty cells become '.', and X and O keep their letter, so a fresh board reads
            // ".........".
            board.append(mark.length() == 0 ? '.' : mark.charAt(0));
        }
        return board.toString();
    }

    private static boolean hasLine(String board, char mark) {
        for (int[] line : LINES) {
            if (board.charAt(line[0]) == mark && board.charAt(line[1]) == mark && board.charAt(line[2]) == mark)
                return true;
        }
        return false;
    }
}
