/*
 * Plays tic-tac-toe on nine buttons. A tap writes X; unless that ends the game, the computer then
 * writes O on a random free cell. After each move, isFinished checks the eight lines and then
 * looks for a free cell. On a win or draw it sets gameOver, the status text and a result dialog.
 * The button texts and gameOver are the whole game state, and Restart clears both.
 */
package com.lornenia.earnmoneyonline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TicActivity extends AppCompatActivity {
    /**
     * Cell ids in row-major order, so index 0 is top left and 8 is bottom right; LINES indexes
     * into this order.
     */
    private static final int[] CELLS = {R.id.cell0, R.id.cell1, R.id.cell2, R.id.cell3, R.id.cell4,
            R.id.cell5, R.id.cell6, R.id.cell7, R.id.cell8};
    //rows, columns and diagonals
    private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    private final Button[] board = new Button[9];
    private final Random random = new Random();
    /**
     * Set by isFinished on a win or draw and cleared only by Restart; while true, taps on cells do
     * nothing.
     */
    private boolean gameOver;
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tic);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Tic tac toe");

        message = findViewById(R.id.ticMessage);

        View.OnClickListener playerMove = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button cell = (Button) v;
                // An empty text marks a free cell, so a tap on X or O is ignored.
                if (gameOver || cell.getText().length() > 0)
                    return;
                cell.setText("X");
                if (!isFinished("X"))
                    computerMove();
            }
        };
        for (int i = 0; i < board.length; i++) {
            board[i] = findViewById(CELLS[i]);
            board[i].setOnClickListener(playerMove);
        }

        findViewById(R.id.ticRestart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Button cell : board)
                    cell.setText("");
                gameOver = false;
                message.setText(R.string.makeAMove);
            }
        });
    }

    //computer answers with O on a random free cell
    private void computerMove() {
        List<Button> free = new ArrayList<>();
        for (Button cell : board) {
            if (cell.getText().length() == 0)
                free.add(cell);
        }
        // free cannot be empty: this runs only after isFinished("X") returned false, which
        // requires an empty cell.
        free.get(random.nextInt(free.size())).setText("O");
        // The result is not needed here: a win or draw for O sets gameOver, which blocks the next
        // tap.
        isFinished("O");
    }

    private boolean isFinished(String mark) {
        for (int[] line : LINES) {
            if (mark.contentEquals(board[line[0]].getText()) && mark.contentEquals(board[line[1]].getText())
                    && mark.contentEquals(board[line[2]].getText())) {
                gameOver = true;
                boolean playerWon = mark.equals("X");
                message.setText(playerWon ? R.string.youWon : R.string.youLost);
                new SweetAlertDialog(TicActivity.this, playerWon ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(playerWon ? "You won" : "Sorry")
                        .setContentText(playerWon ? "Three in a row!" : "You lost!!")
                        .show();
                return true;
            }
        }
        // Reached only when no line has three marks, so a last move that fills the board and
        // completes a line counts as a win, not a draw.
        for (Button cell : board) {
            if (cell.getText().length() == 0)
                return false;
        }
        gameOver = true;
        message.setText(R.string.draw);
        new SweetAlertDialog(TicActivity.this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Draw")
                .setContentText("The board is full")
                .show();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the action bar closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
