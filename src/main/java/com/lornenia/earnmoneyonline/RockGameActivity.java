/*
 * Runs a first-to-five rock-paper-scissors game against a random computer opponent. When the
 * player wins and an interstitial ad is ready, it credits points to the signed-in user in Firebase
 * Realtime Database. Each move handler flashes its button, disables every button and then drives
 * the round through a chain of delays. A main-thread Handler reveals the computer's move, and a
 * shared java.util.Timer schedules scoring and the next round, returning to the UI thread for each
 * step. Scores are fields shared by the three move handlers and onRestart. A value listener on the
 * user's node caches the points, and onDestroy removes it along with the network receiver.
 */
package com.lornenia.earnmoneyonline;

import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.lornenia.earnmoneyonline.Model.UserInformation;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RockGameActivity extends AppCompatActivity {
    //images of rock, paper, and scissors
    private final int[] PICKS = {R.drawable.rock, R.drawable.paper, R.drawable.scissors};

    /**
     * Scores survive across rounds until onRestart zeros them. A round adds one to at most one of
     * them, and a draw adds nothing.
     */
    private int playerScore = 0;
    private int computerScore = 0;
    /**
     * The index 0..2 drawn each round picks both the computer's image and its announcement
     * message.
     */
    private int randomChoice;
    /**
     * Holds the points read from the last snapshot. updateBalance adds maxPoints to it, and the
     * value listener sets it again once the server increment arrives.
     */
    private int previousPoints;

    //score needed to win the game
    private int maxPoints = 5;


    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy. The same
     * instance must reach both calls.
     */
    NetworkReceiver networkReceiver;
    /**
     * Kept so that onDestroy can remove this exact listener from the same Users/<uid> path.
     */
    ValueEventListener valueEventListener;
    /**
     * UID of the signed-in user, used as the child key under "Users" for both reading and
     * crediting points.
     */
    String firebaseId;
    /**
     * Replaced with a fresh instance in every round.
     */
    Random random;
    private FirebaseDatabase database;
    private DatabaseReference reference;
    private FirebaseAuth mAuth;
    private FirebaseUser user;

    //ad
    private InterstitialAd mInterstitialAd;



    ImageView playerImage;
    ImageView computerImage;
    TextView message;
    TextView playerText;
    TextView computerText;


    /**
     * Created lazily on the first button press and shared by every delayed step. Its tasks run on
     * the Timer's single background thread, so each one touches views only through runOnUiThread.
     */
    private Timer timer;
    // set variables for game pieces
    Button rock;
    Button paper;
    Button scissors;
    Button restart;


    //make player and computer choice equal to one of three available options: rock, paper, or scissors
    private int playerChoice;
    /**
     * playerChoice and computerChoice are assigned inside the first delayed step and read by the
     * scoring task 1200 ms later. Only one round can run at a time, so nothing overwrites them in
     * between.
     */
    private int computerChoice;

    //voice messages
    private MediaPlayer success, fail, win, lose, draw;

    /**
     * Sets up views, Firebase, ads and sounds before any button can be pressed. Every move handler
     * relies on the fields assigned here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rock_game);

        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Undone in onDestroy. The two calls must stay paired, because unregisterReceiver throws
        // for a receiver that is not registered.
        registerReceiver(networkReceiver, intentFilter);

        // getSupportActionBar() returns null when the theme has no action bar, so these calls
        // assume the activity's theme supplies one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Rock paper scissors");

        rock = findViewById(R.id.rockButton);
        paper = findViewById(R.id.paperButton);
        scissors = findViewById(R.id.scissorsButton);
        restart = findViewById(R.id.restartButton);

        // This is the database root. Every read and write below goes through the Users/<uid>
        // child.
        database = FirebaseDatabase.getInstance();
        reference = database.getReference();

        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        // Requires a signed-in user: getCurrentUser() returns null otherwise, and getUid() would
        // then throw before the screen is usable.
        firebaseId = user.getUid();


        //admob
        MobileAds.initialize(this, "ca-app-pub-3940256099942544~3347511713");
        // The first load starts here so that an ad can be ready by the time a game is won.
        // isLoaded() stays false until the load completes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        playerImage = findViewById(R.id.playerImage);
        computerImage = findViewById(R.id.computerImage);
        message = findViewById(R.id.message);

        playerText = findViewById(R.id.playerText);
        computerText = findViewById(R.id.computerText);

        //setup for voice messages
        success = MediaPlayer.create(this, R.raw.success);
        // MediaPlayer.create returns players that are already prepared, so the round callbacks
        // call start() on them directly and reuse the same five players every round.
        fail = MediaPlayer.create(this, R.raw.fail);
        win = MediaPlayer.create(this, R.raw.win);
        lose = MediaPlayer.create(this, R.raw.lose);
        draw = MediaPlayer.create(this, R.raw.draw);

        // addValueEventListener fires once with the current data and again on every change under
        // the user's node. That includes the change caused by updateBalance's increment, so
        // previousPoints follows the server value.
        valueEventListener = reference.child("Users").child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                readUserInformation(dataSnapshot);
            }

            // On cancellation nothing happens, so previousPoints keeps whatever value it last
            // read.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        // An interstitial is shown once per load, so requesting a new load on close keeps an ad
        // queued for the next win.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // ad is close
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    /**
     * Called on every snapshot of Users/<uid>. Only the points value leaves this method.
     */
    private void readUserInformation(DataSnapshot dataSnapshot){

        // If the node does not exist, nothing changes and previousPoints keeps its default 0 or
        // its last value.
        if (dataSnapshot.exists()){
            // Each getValue call deserializes the whole snapshot into a new UserInformation. Five
            // calls copy five fields into this object, but only getPoints() is stored.
            UserInformation userInformation = new UserInformation();
            userInformation.setName(dataSnapshot.getValue(UserInformation.class).getName());
            userInformation.setEmail(dataSnapshot.getValue(UserInformation.class).getEmail());
            userInformation.setNumber(dataSnapshot.getValue(UserInformation.class).getNumber());
            userInformation.setPassword(dataSnapshot.getValue(UserInformation.class).getPassword());
            userInformation.setPoints(dataSnapshot.getValue(UserInformation.class).getPoints());
            previousPoints = userInformation.getPoints();



        }

    }

    //When player presses "Rock"...
    public void onRock(View view) {
        // Darkens the button at once; the Timer task restores the base shade 100 ms later, on the
        // UI thread.
        rock.setBackgroundColor(Color.parseColor("#8d6e63"));
        // Whichever handler runs first creates the timer; every later handler reuses it.
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rock.setBackgroundColor(Color.parseColor("#5d4037"));
                    }
                });
            }

        }, 100);
        // The player's pick appears immediately, while the computer's image stays as it was until
        // the first delay ends.
        playerImage.setImageResource(R.drawable.rock);

        //disable buttons, so player does not press them during computer's turn
        rock.setEnabled(false);
        // Disabling all four buttons, restart included, keeps at most one round in flight. A
        // second press therefore cannot overwrite the shared choice fields or scores before
        // scoring runs.
        paper.setEnabled(false);
        scissors.setEnabled(false);
        restart.setEnabled(false);
        message.setText(R.string.computerMove);

        // A Handler created on the UI thread posts to the main looper, so this body updates views
        // directly, unlike the Timer tasks nested in it. The 1200 ms delay is the computer's
        // thinking pause.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                playerChoice = PICKS[0];
                random = new Random();
                // nextInt(3) returns 0, 1 or 2, which are exactly the valid PICKS indices.
                randomChoice = random.nextInt(3);
                computerChoice = PICKS[randomChoice];
                computerImage.setImageResource(PICKS[randomChoice]);

                // The same index selects the message, so the text always matches the image shown.
                if (randomChoice == 0)
                    message.setText(R.string.computerRock);
                else if (randomChoice == 1)
                    message.setText(R.string.computerPaper);
                else if (randomChoice == 2)
                    message.setText(R.string.computerScissors);

                // A second 1200 ms lets the player see the reveal before the score changes. The
                // result therefore appears about 2400 ms after the press.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) return; // the screen was closed during the round
                                // Comparing to determine the winner
                                if (playerChoice == PICKS[0] && computerChoice == PICKS[0]) {
                                    // A draw leaves both scores and all text colors unchanged.
                                    message.setText(R.string.draw);
                                    draw.start(); // Draw voice play


                                }
                                // Paper beats rock. For example, randomChoice 1 makes
                                // computerChoice PICKS[1], so only this branch matches and the
                                // computer gains a point.
                                if (playerChoice == PICKS[0] && computerChoice == PICKS[1]) {
                                    computerScore++;
                                    message.setTextColor(Color.parseColor("#CC0000"));
                                    message.setText(R.string.computerScores);
                                    computerText.setTextColor(Color.parseColor("#CC0000"));
                                    fail.start(); // Fail voice play

                                }
                                // Rock beats scissors, so randomChoice 2 gives the player the
                                // point.
                                if (playerChoice == PICKS[0] && computerChoice == PICKS[2]) {
                                    playerScore++;
                                    message.setTextColor(Color.parseColor("#00C851"));
                                    message.setText(R.string.playerScores);
                                    playerText.setTextColor(Color.parseColor("#00C851"));
                                    success.start(); // Sucess voice play
                                }
                                // Set scores on display
                                playerText.setText("Your Score: " + playerScore + "/" + maxPoints);
                                // Both labels are rewritten every round, even on a draw; for
                                // example, three player wins show "Your Score: 3/5".
                                computerText.setText("Computer Score: " + computerScore + "/" + maxPoints);

                                //check if either side won and declare winner
                                if (playerScore == maxPoints) {
                                    // An equality test is enough because scores start at 0 and
                                    // rise by one at a time. On this branch no next-round task is
                                    // scheduled, so the move buttons stay disabled and only
                                    // restart is re-enabled.
                                    message.setText(R.string.youWon);
                                    win.start(); // Win voice play
                                    showWinnerDialog();
                                    restart.setEnabled(true);

                                } else if (computerScore == maxPoints) {
                                    // A loss shows a plain error dialog and credits nothing.
                                    message.setText(R.string.youLost);
                                    lose.start();  // lose voice plays
                                    new SweetAlertDialog(RockGameActivity.this, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("Sorry")
                                            .setContentText("You lost!!")
                                            .show();
                                    restart.setEnabled(true);

                                } else {
                                    //new round if neither side won
                                    timer.schedule(new TimerTask() {
                                        // After another 1000 ms the buttons return, about 3400 ms
                                        // after the original press.
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    message.setText(R.string.yourMove);


                                                    // re-enable buttons for the next round
                                                    rock.setEnabled(true);
                                                    paper.setEnabled(true);
                                                    scissors.setEnabled(true);
                                                    restart.setEnabled(true);

                                                    // Resets the green or red highlight from the round
                                                    // to the neutral color before the next move.
                                                    playerText.setTextColor(Color.parseColor("#e65100"));
                                                    computerText.setTextColor(Color.parseColor("#e65100"));
                                                    message.setTextColor(Color.parseColor("#e65100"));
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }
                }, 1200);
            }
        },1200);

    }

    /**
     * Points are credited only when the player presses the confirm button and an interstitial is
     * already loaded. If none is loaded, the dialog turns into an error and that win earns
     * nothing. The 5 in the content text is a literal, separate from maxPoints, which sets the
     * amount actually credited.
     */
    private void showWinnerDialog() {
        final SweetAlertDialog winnerDialog = new SweetAlertDialog(RockGameActivity.this, SweetAlertDialog.SUCCESS_TYPE);
        winnerDialog.setTitleText("You won");
        winnerDialog.setContentText("You have won 5 points");
        winnerDialog.setConfirmText("Claim");
        winnerDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // isLoaded() is false while a load is still pending, including just after
                // onAdClosed requests the next ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // The credit happens right after show() is called, not when the ad is closed
                    // or watched.
                    winnerDialog.dismiss();



                    // update money balance

                    updateBalance();


                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet");
                    winnerDialog.setTitleText("Oops....");
                    winnerDialog.setContentText("The interstitial wasn't loaded yet");
                    winnerDialog.setConfirmText("Play again");
                    // With the listener cleared, further taps no longer run this check and cannot
                    // credit points for this win.
                    winnerDialog.setConfirmClickListener(null);
                    winnerDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                }

            }
        });
        // Back presses and outside touches cannot close the dialog, so the player has to answer it
        // through the confirm button.
        winnerDialog.setCancelable(false);
        winnerDialog.show();



    }

    /**
     * ServerValue.increment makes the server add maxPoints to whatever it stores at write time,
     * instead of writing a total computed on this device. For example, a stored 20 becomes 25, and
     * the value listener then sets previousPoints to 25.
     */
    private void updateBalance() {
        previousPoints += maxPoints;
        reference.child("Users").child(firebaseId).child("points").setValue(ServerValue.increment(maxPoints));
    }


    //When player presses "paper"
    public void onPaper(View view) {
        // Same 100 ms flash and lazy timer creation as the other move handlers.
        paper.setBackgroundColor(Color.parseColor("#8d6e63"));
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        paper.setBackgroundColor(Color.parseColor("#5d4037"));
                    }
                });
            }

        }, 100);
        playerImage.setImageResource(R.drawable.paper);

        //disable buttons, so player does not press them during computer's turn
        rock.setEnabled(false);
        // As in onRock, every button is disabled so that only one round runs at a time.
        paper.setEnabled(false);
        scissors.setEnabled(false);
        restart.setEnabled(false);
        message.setText(R.string.computerMove);



        // The main-thread delay before the computer's reveal; the total timing matches the other
        // handlers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The player's choice is recorded inside the delayed body, alongside the
                // computer's, just before scoring is scheduled.
                playerChoice = PICKS[1];
                random = new Random();
                randomChoice = random.nextInt(3);
                computerChoice = PICKS[randomChoice];
                computerImage.setImageResource(PICKS[randomChoice]);

                if (randomChoice == 0)
                    message.setText(R.string.computerRock);
                else if (randomChoice == 1)
                    message.setText(R.string.computerPaper);
                else if (randomChoice == 2)
                    message.setText(R.string.computerScissors);

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) return; // the screen was closed during the round

                                // Paper beats rock, so randomChoice 0 gives the player the point.
                                if (playerChoice == PICKS[1] && computerChoice == PICKS[0]) {
                                    playerScore++;
                                    message.setTextColor(Color.parseColor("#00C851"));
                                    message.setText(R.string.playerScores);
                                    playerText.setTextColor(Color.parseColor("#00C851"));
                                    success.start(); // plays sucess if win

                                }
                                // Paper against paper is a draw and leaves scores and colors
                                // alone.
                                if (playerChoice == PICKS[1] && computerChoice == PICKS[1]) {
                                    message.setText(R.string.draw);
                                    draw.start(); // draw voice play

                                }
                                // Scissors beat paper, so randomChoice 2 gives the computer the
                                // point.
                                if (playerChoice == PICKS[1] && computerChoice == PICKS[2]) {
                                    computerScore++;
                                    message.setTextColor(Color.parseColor("#CC0000"));
                                    message.setText(R.string.computerScores);
                                    computerText.setTextColor(Color.parseColor("#CC0000"));
                                    fail.start();

                                }

                                playerText.setText("Your Score: " + playerScore + "/" + maxPoints);
                                computerText.setText("Computer Score: " + computerScore + "/" + maxPoints);

                                //check if either side won and declare winner
                                if (playerScore == maxPoints) {
                                    // Same end-of-game rule: reaching maxPoints stops the round
                                    // chain and leaves only restart enabled.
                                    message.setText(R.string.youWon);
                                    win.start();
                                    showWinnerDialog();
                                    restart.setEnabled(true);

                                } else if (computerScore == maxPoints) {
                                    message.setText(R.string.youLost);
                                    lose.start();
                                    new SweetAlertDialog(RockGameActivity.this, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("Sorry")
                                            .setContentText("You lost!!")
                                            .show();
                                    restart.setEnabled(true);
                                } else {
                                    // Schedules the next round only when neither side has reached
                                    // maxPoints.
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    message.setText(R.string.yourMove);

                                                    // set buttons enabled
                                                    rock.setEnabled(true);
                                                    paper.setEnabled(true);
                                                    scissors.setEnabled(true);
                                                    restart.setEnabled(true);

                                                    playerText.setTextColor(Color.parseColor("#e65100"));
                                                    computerText.setTextColor(Color.parseColor("#e65100"));
                                                    message.setTextColor(Color.parseColor("#e65100"));

                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }
                }, 1200);
            }
        },1200);

    }

    /// When "Scissors" is pressed by player
    public void onScissors(View view) {
        // Same 100 ms button flash as the other handlers, applied to the scissors button.
        scissors.setBackgroundColor(Color.parseColor("#8d6e63"));
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scissors.setBackgroundColor(Color.parseColor("#5d4037"));
                    }
                });
            }

        }, 100);
        playerImage.setImageResource(R.drawable.scissors);

        // Set buttons as not clickable if computer's turn
        rock.setEnabled(false);
        paper.setEnabled(false);
        scissors.setEnabled(false);
        restart.setEnabled(false);
        message.setText(R.string.computerMove);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scissors is PICKS[2], so each branch below tests against that index.
                playerChoice = PICKS[2];
                random = new Random();
                randomChoice = random.nextInt(3);
                computerChoice = PICKS[randomChoice];
                computerImage.setImageResource(PICKS[randomChoice]);

                if (randomChoice == 0)
                    message.setText(R.string.computerRock);
                else if (randomChoice == 1)
                    message.setText(R.string.computerPaper);
                else if (randomChoice == 2)
                    message.setText(R.string.computerScissors);

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) return; // the screen was closed during the round
                                // Rock beats scissors, so randomChoice 0 gives the computer the
                                // point.
                                if (playerChoice == PICKS[2] && computerChoice == PICKS[0]) {
                                    computerScore++;
                                    message.setTextColor(Color.parseColor("#CC0000"));
                                    message.setText(R.string.computerScores);
                                    computerText.setTextColor(Color.parseColor("#CC0000"));
                                    fail.start();

                                }
                                // Scissors beat paper, so randomChoice 1 gives the player the
                                // point.
                                if (playerChoice == PICKS[2] && computerChoice == PICKS[1]) {
                                    playerScore++;
                                    message.setTextColor(Color.parseColor("#00C851"));
                                    message.setText(R.string.playerScores);
                                    playerText.setTextColor(Color.parseColor("#00C851"));
                                    success.start();
                                }
                                // Scissors against scissors is a draw; neither score moves.
                                if (playerChoice == PICKS[2] && computerChoice == PICKS[2]) {
                                    message.setText(R.string.draw);
                                    draw.start();
                                    // draw voice play

                                }

                                playerText.setText("Your Score: " + playerScore + "/" + maxPoints);
                                computerText.setText("Computer Score: " + computerScore + "/" + maxPoints);

                                //check if either side won and declare winner
                                if (playerScore == maxPoints) {
                                    // Win path: the sound plays and the claim dialog opens, while
                                    // the move buttons stay disabled until restart.
                                    message.setText(R.string.youWon);
                                    win.start(); // Winner voice play

                                    showWinnerDialog();
                                    restart.setEnabled(true);

                                } else if (computerScore == maxPoints) {
                                    message.setText(R.string.youLost);
                                    lose.start();

                                    new SweetAlertDialog(RockGameActivity.this, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("Sorry")
                                            .setContentText("You lost!!")
                                            .show();

                                    restart.setEnabled(true);
                                } else {
                                    //new round if neither side won
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    message.setText(R.string.yourMove);


                                                    rock.setEnabled(true);
                                                    paper.setEnabled(true);
                                                    scissors.setEnabled(true);
                                                    restart.setEnabled(true);

                                                    playerText.setTextColor(Color.parseColor("#e65100"));
                                                    computerText.setTextColor(Color.parseColor("#e65100"));
                                                    message.setTextColor(Color.parseColor("#e65100"));

                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }
                }, 1200);
            }
        },1200);

    }


    // function to restart game
    public void onRestart(View view) {
        // The View parameter makes this an overload, not an override, of the lifecycle
        // Activity.onRestart(). It flashes the button, zeros the game state and re-enables the
        // move buttons.
        restart.setBackgroundColor(Color.parseColor("#8d6e63"));
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        restart.setBackgroundColor(Color.parseColor("#5d4037"));
                    }
                });
            }

        }, 100);
        message.setTextColor(Color.parseColor("#e65100"));
        playerText.setTextColor(Color.parseColor("#e65100"));
        computerText.setTextColor(Color.parseColor("#e65100"));

        //reset all scores etc.
        playerScore = 0;
        // Zeroing both scores lets the equality checks in the round callbacks reach maxPoints
        // again in the next game.
        computerScore = 0;
        playerText.setText("Your Score: " + playerScore + "/" + maxPoints);
        computerText.setText("Computer Score: " + computerScore + "/" + maxPoints);
        message.setText(R.string.makeAMove);
        // Passing null clears both images so that no pick from the last game stays visible.
        playerImage.setImageDrawable(null);
        computerImage.setImageDrawable(null);
        Toast.makeText(RockGameActivity.this, R.string.gameRestarted, Toast.LENGTH_SHORT).show();

        //turn off not clickable feature
        rock.setEnabled(true);
        // The move buttons come back here; after a finished game no round callback re-enables
        // them. Restart itself was never disabled at that point.
        paper.setEnabled(true);
        scissors.setEnabled(true);
    }

    /**
     * The home arrow closes the activity, and any other item shows its title as a toast. Both
     * cases still pass the item to super and return its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes the registrations from onCreate. The scoring tasks' isDestroyed() checks cover rounds
     * that are still pending on the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        // Removing the listener stops readUserInformation from running after the screen is gone.
        // It must use the same path and instance that onCreate added.
        reference.child("Users").child(firebaseId).removeEventListener(valueEventListener);
    }

}
