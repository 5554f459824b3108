/*
 * Two pieces share this file: a broadcast receiver that watches connectivity, and a nested
 * activity that runs a points-paying prize wheel. On each broadcast the receiver checks the active
 * network and then either dismisses or raises a blocking dialog that offers the home screen or
 * system settings. The activity listens to the signed-in user's record under Users in Firebase
 * Realtime Database to show the point total. When Play is tapped it picks a weighted segment, adds
 * that segment's points with a server-side increment, and then locks spinning behind a
 * fifteen-minute countdown. The lock lives in the "status" preference and the countdown state
 * lives in "savetime", so both outlast the activity, and a fully watched rewarded video clears the
 * lock early.
 */
package com.lornenia.earnmoneyonline;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.lornenia.earnmoneyonline.Model.UserInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Shows a no-connection dialog while the device is offline and hides it once a connected network
 * is reported. The dialog is kept in a field, so only later broadcasts delivered to this same
 * instance can find and dismiss it.
 */
public class NetworkReceiver extends BroadcastReceiver {
    /**
     * Both of these fields are overwritten at the start of every broadcast before they are read,
     * so nothing in them carries over between calls.
     */
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    /**
     * Holds the last dialog built here and stays null until the first offline broadcast.
     */
    Dialog connectionDialog;

    @Override
    public void onReceive(final Context context, Intent intent) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If getSystemService returns null, the broadcast is ignored and any dialog already
        // showing stays as it is.
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, and it is handled the same way
            // as a network that is not connected.
            if (networkInfo != null && networkInfo.isConnected()) {
                if (connectionDialog != null) {
                    connectionDialog.dismiss();
                }
            } else if (connectionDialog == null || !connectionDialog.isShowing()) {
                // A new dialog is built only when none exists or the previous one is hidden, so
                // repeated offline broadcasts do not stack dialogs on top of each other.
                connectionDialog = new Dialog(context);
                connectionDialog.setContentView(R.layout.nointernetconnection);
                // The transparent window background lets the layout's own shape show instead of
                // the default dialog frame.
                connectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button btnCancel = connectionDialog.findViewById(R.id.btncloseinternet);
                Button btnConnect = connectionDialog.findViewById(R.id.btnturnondata);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button does not dismiss the dialog. It sends the user to the
                        // launcher, and the dialog is still there when they return.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the context given to a receiver
                        // is not guaranteed to be an activity, and starting an activity from a
                        // non-activity context requires a new task.
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startMain);
                    }
                });
                btnConnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the top-level system settings screen, from which the user picks
                        // the network setting themselves.
                        Intent intent=new Intent(Settings.ACTION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                // Back presses and outside taps cannot close the dialog, so it stays until a later
                // broadcast reports a connection.
                connectionDialog.setCancelable(false);
                connectionDialog.show();

            }
        }
    }

    /**
     * Implements the rewarded-video listener so that a watched ad can lift the spin cooldown.
     */
    public static class LuckyWheelActivity extends AppCompatActivity implements RewardedVideoAdListener {
        /**
         * Holds the wheel's ten segments in the order they are added; spinWheel and the selection
         * listener address them by index 1 to 10.
         */
        List<LuckyItem> data = new ArrayList<>();
        Dialog timerdialog;
        TextView txtTimer;
        Button video;
        private FirebaseDatabase database;
        private FirebaseAuth mAuth;
        private FirebaseUser user;
        private DatabaseReference reference;
        private ValueEventListener valueEventListener;
        String firebaseId;
        /**
         * Stores the last point total read from the database. payAward adds to it locally, and the
         * next database update replaces it.
         */
        private int previousPoints;
        private RewardedVideoAd mRewardedVideoAd;
        /**
         * spinWheel sets this to the target segment; the selection listener then sets award, and
         * payAward reads award.
         */
        Integer index;
        Integer award;
        String timeLeftFormatted;
        Button play;
        private CountDownTimer mCountDownTimer;
        private TextView points;
        /**
         * Copy of the "status" flag made in onCreate and spinWheel. The Play button reads the
         * preference itself instead of this copy.
         */
        Boolean waiting;
        /**
         * The cooldown is 900000 ms, which is 15 minutes and is shown as 15:00.
         */
        private static final long START_TIME_IN_MILLIS = 900000;
        private boolean mTimerRunning;

        private long mTimeLeftInMillis;
        /**
         * Wall-clock milliseconds at which the countdown ends. onStop saves it and onStart reads
         * it back, so time spent away from the screen still counts toward the cooldown.
         */
        private long mEndTime;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_lucky_wheel);
            MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
            // The listener is attached before the first load so that callbacks from that load
            // reach this activity.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            // A true "status" means a prize was paid and the cooldown has not ended yet. The Play
            // button checks it on every tap.
            final SharedPreferences status = getSharedPreferences("status",Context.MODE_PRIVATE);
            waiting=status.getBoolean("status",false);
            points=findViewById(R.id.pointslucky);
            // The timer dialog is built once and reused. countdownTimerView writes into its text
            // view even while the dialog is hidden.
            timerdialog=new Dialog(LuckyWheelActivity.this);
            timerdialog.setContentView(R.layout.custom_dialog);
            timerdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            database=FirebaseDatabase.getInstance();
            reference=database.getReference();
            mAuth=FirebaseAuth.getInstance();
            user=mAuth.getCurrentUser();
            // getCurrentUser returns null when nobody is signed in, so this screen requires an
            // authenticated user before it opens.
            firebaseId=user.getUid();
            LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
            video = findViewById(R.id.video);
            play = findViewById(R.id.play);
            loadRewardedVideoAd();
            // The listener fires once with the current data and again on every change to the
            // user's record, which keeps the points label current. onDestroy removes it.
            valueEventListener = reference.child("Users").child(firebaseId).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    readUserInformation(dataSnapshot);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });

            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until an ad has finished loading.
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();

                    }
                }
            });

            ImageView goBack=findViewById(R.id.goback);
            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            luckyWheelView.setLuckyWheelBackgrouldColor(0xffd4af37);
            luckyWheelView.setLuckyWheelTextColor(0xff000000);

            luckyWheelView.setLuckyWheelCenterImage(getResources().getDrawable(R.drawable.wheel2));

            luckyWheelView.setLuckyWheelCursorImage(R.drawable.ic_cursor);
            // Every item has empty text, so only its icon and background color tell the segments
            // apart.
            LuckyItem luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win2;
            luckyItem.color = 0xFFEEE8AA;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win4;
            luckyItem.color= 0xFFE6BE8A;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win25;
            luckyItem.color = 0xFFFFDF00;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win5;
            luckyItem.color = 0xFFEEE8AA;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win12;
            luckyItem.color= 0xFFE6BE8A;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win50;
            luckyItem.color = 0xFFFFDF00;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win1;
            luckyItem.color = 0xFFFAFAD2;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win3;
            luckyItem.color = 0xFFEEE8AA;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win8;
            luckyItem.color= 0xFFE6BE8A;
            data.add(luckyItem);

            luckyItem = new LuckyItem();
            luckyItem.text = "";
            luckyItem.icon = R.drawable.win500;
            luckyItem.color = 0xFFFFDF00;
            data.add(luckyItem);


            luckyWheelView.setData(data);
            // Passes the random value from getRandomRound, which falls between 10 and 19.
            luckyWheelView.setRound(getRandomRound());

            findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the preference at tap time instead of the waiting field. This way a
                    // cooldown set by payAward, or cleared by the timer or an ad, takes effect on
                    // the very next tap.
                    if(!status.getBoolean("status",false)){
                       spinWheel();
                    }
                    else {
                        showTimerDialog();
                        // The video button appears only while the cooldown is on and an ad is
                        // ready. Watching the ad to the end clears the cooldown in onRewarded.
                        if (mRewardedVideoAd.isLoaded()) {
                            video.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });


            luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
                @Override
                public void LuckyRoundItemSelected(int index) {
                    if(index == 1) {
                        award=2;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("2 Points Received successful").show();
                    }

                    else if(index == 2) {
                        award=4;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("4 Points Received successful").show();

                    }


                    else if(index == 3) {
                        award=25;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("25 Points Received successful").show();
                    }

                    else if(index == 4) {
                        award=5;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("5 Points Received successful").show();
                    }

                    else if(index == 5) {
                        award=12;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("12 Points Received successful").show();
                    }
                    else if(index == 6) {
                        award=50;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("50 Points Received successful").show();
                    }

                    else if(index == 7) {
                        award=1;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("1 Point Received successful").show();
                    }

                    else if(index == 8) {
                        award=3;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("3 Points Received successful").show();
                    }

                    else if(index == 9) {
                        award=8;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("8 Points Received successful").show();
                    }

                    else if(index==10){
                        // Index 10 is the top prize, and spinWheel picks it for only 5 of every
                        // 1000 spins.
                        award=500;
                        payAward();
                        new SweetAlertDialog(LuckyWheelActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congratulations").setContentText("500 Points Received successful").show();
                    }}
            });

        }

        /**
         * Cancels the countdown and redraws 15:00. It calls cancel on mCountDownTimer, so
         * startTimer must already have created the timer.
         */
        private void resetTimer() {
            mCountDownTimer.cancel();
            mTimerRunning = false;
            mTimeLeftInMillis = START_TIME_IN_MILLIS;
            countdownTimerView();

        }

        /**
         * Requests an ad at startup and again after each ad closes, so a fresh ad can be ready for
         * the next cooldown.
         */
        private void loadRewardedVideoAd() {
            mRewardedVideoAd.loadAd("ca-app-pub-",
                    new AdRequest.Builder().build());
        }

        /**
         * Maps the snapshot onto UserInformation, but only the points value is used: it goes into
         * previousPoints and the label. A snapshot with no data leaves both unchanged.
         */
        private void readUserInformation(DataSnapshot dataSnapshot){
            if(dataSnapshot.exists()){
                UserInformation information=new UserInformation();
                information.setName(dataSnapshot.getValue(UserInformation.class).getName());
                information.setEmail(dataSnapshot.getValue(UserInformation.class).getEmail());
                information.setNumber(dataSnapshot.getValue(UserInformation.class).getNumber());
                information.setPassword(dataSnapshot.getValue(UserInformation.class).getPassword());
                information.setPoints(dataSnapshot.getValue(UserInformation.class).getPoints());
                previousPoints=information.getPoints();
                points.setText(Integer.toString(information.getPoints()));
            }}


        private int getRandomRound() {
            Random r = new Random();
            // nextInt(10) returns 0 to 9, so the result is always between 10 and 19.
            return r.nextInt(10) + 10;
        }

        /**
         * Chooses the stopping segment before the animation starts. The payout happens later, when
         * the selection listener reports that index.
         */
        void spinWheel(){
            SharedPreferences status = getSharedPreferences("status",Context.MODE_PRIVATE);
            waiting=status.getBoolean("status",false);
            LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
            // Weighted pick of the segment the wheel stops on
            int num= new Random().nextInt(1000);
            // The bands over 0 to 999 set the odds. Below 400 gives index 7 (1 point, 40%), 400 to
            // 499 gives index 1 (2 points, 10%), and 500 to 699 gives index 8 (3 points, 20%).
            // Next come index 2 (4 points) and index 4 (5 points) at 10% each, then index 9 at 5%,
            // index 5 at 3%, index 3 at 1%, and indices 6 and 10 at 0.5% each.
            if (num < 400) {
                index = 7;
            } else if (num < 500) {
                index = 1;
            } else if (num < 700) {
                index = 8;
            } else if (num < 800) {
                index = 2;
            } else if (num < 900) {
                index = 4;
            } else if (num < 950) {
                index = 9;
            }
            else if (num < 980) {
                index = 5;
            }
            else if (num < 990) {
                index = 3;
            }
            else if (num < 995) {
                index = 6;
            }
            else if (num < 1000) {
                index = 10;
            }
            else {
                index = 7;

            }
            // The expected payout per spin is 5.86 points: 0.4·1 + 0.1·2 + 0.2·3 + 0.1·4 + 0.1·5 +
            // 0.05·8 + 0.03·12 + 0.01·25 + 0.005·50 + 0.005·500.
            luckyWheelView.startLuckyWheelWithTargetIndex(index);
        }

        /**
         * Turns on the cooldown, credits award and starts the countdown. ServerValue.increment
         * makes the database add award to whatever value it currently holds, so the write does not
         * depend on previousPoints being up to date.
         */
        void payAward(){
            SharedPreferences.Editor status=getSharedPreferences("status",Context.MODE_PRIVATE).edit();
            status.putBoolean("status",true);
            // apply updates the in-memory preferences at once, so the next Play tap already sees
            // the cooldown even before the disk write finishes.
            status.apply();
            previousPoints+=award;
            reference.child("Users").child(firebaseId).child("points").setValue(ServerValue.increment(award));
            startTimer();}

        /**
         * Counts down from mTimeLeftInMillis in one-second ticks. That is the full 15 minutes
         * after a spin, or the remaining time when onStart resumes a countdown.
         */
        private void startTimer() {
            // For example, starting with 900000 at time T sets the end to T+900000. Reopening the
            // screen at T+600000 leaves 300000, which is shown as 05:00.
            mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;
            mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    mTimeLeftInMillis = millisUntilFinished;
                    countdownTimerView();
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the cooldown is cleared, the video button is hidden
                    // and the time is reset to 15 minutes for the next spin.
                    timerdialog.dismiss();
                    video.setVisibility(View.INVISIBLE);
                    SharedPreferences.Editor status=getSharedPreferences("status",Context.MODE_PRIVATE).edit();
                    status.putBoolean("status",false);
                    status.apply();
                    mTimerRunning=false;
                    mTimeLeftInMillis = START_TIME_IN_MILLIS;
                }
            }.start();
            mTimerRunning = true;
        }
        private void countdownTimerView(){
            // Integer division drops the milliseconds. For example, 61500 ms becomes 61 s, shown
            // as 01:01, and 900000 becomes 15:00.
            int minutes = (int) (mTimeLeftInMillis/ 1000) / 60;
            int seconds = (int) (mTimeLeftInMillis/ 1000) % 60;
            timeLeftFormatted=String.format(Locale.getDefault(),"%02d:%02d",minutes,seconds);
            // The view is looked up on every call. It exists from setContentView in onCreate, so
            // this works whether or not the dialog is showing.
            txtTimer=timerdialog.findViewById(R.id.timerviewtext);
            txtTimer.setText(timeLeftFormatted);

        }

        private void showTimerDialog(){
            // The cancel button only hides the dialog; the countdown keeps running behind it.
            Button btn=timerdialog.findViewById(R.id.canceltimerdialog);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timerdialog.dismiss();
                }
            });
            timerdialog.setCancelable(false);
            timerdialog.show();
        }

        @Override
        protected void onStop() {
            // Saves the countdown state and stops the CountDownTimer so it does not tick while the
            // screen is hidden. onStart rebuilds the countdown from the saved end time.
            super.onStop();
            SharedPreferences.Editor prefs = getSharedPreferences("savetime",MODE_PRIVATE).edit();
            prefs.putLong("millisLeft", mTimeLeftInMillis);
            prefs.putBoolean("timerRunning", mTimerRunning);
            prefs.putLong("endTime", mEndTime);
            prefs.apply();
            if (mCountDownTimer != null){
            mCountDownTimer.cancel();}

        }

        @Override
        protected void onStart() {
            super.onStart();
            SharedPreferences prefs = getSharedPreferences("savetime", Context.MODE_PRIVATE);
            // The defaults give 15:00 and a stopped countdown when nothing has been saved yet.
            mTimeLeftInMillis = prefs.getLong("millisLeft", START_TIME_IN_MILLIS);
            mTimerRunning = prefs.getBoolean("timerRunning", false);
                countdownTimerView();

            if (mTimerRunning) {
                mEndTime = prefs.getLong("endTime", 0);
                // Remaining time comes from the wall clock rather than from the saved millisLeft,
                // so time spent away is subtracted.
                mTimeLeftInMillis = mEndTime - System.currentTimeMillis();

                // If the end time passed while the screen was away, the cooldown is cleared here,
                // because onFinish never ran for the countdown that onStop cancelled.
                if (mTimeLeftInMillis < 0) {
                    mTimeLeftInMillis = 0;
                    mTimerRunning = false;
                    mTimeLeftInMillis = START_TIME_IN_MILLIS;
                    video.setVisibility(View.INVISIBLE);
                    SharedPreferences.Editor status=getSharedPreferences("status",Context.MODE_PRIVATE).edit();
                    status.putBoolean("status",false);
                    status.apply();
                    countdownTimerView();
                } else {
                    // Resumes with the remaining time. startTimer recomputes mEndTime, and the new
                    // value matches the saved one.
                    startTimer();
                }
            }
        }
        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Detaches the database listener so updates stop reaching a destroyed activity and its
            // views.
            reference.child("Users").child(firebaseId).removeEventListener(valueEventListener);
        }

        /**
         * The empty callbacks need no action, because the video button calls isLoaded itself
         * before showing an ad.
         */
        @Override
        public void onRewardedVideoAdLoaded() {

        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdClosed() {
            // A rewarded ad is used once, so closing it triggers a request for the next one.
            loadRewardedVideoAd();



        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // A completed video ends the cooldown at once, so the next Play tap spins instead of
            // showing the timer.
            video.setVisibility(View.INVISIBLE);
            SharedPreferences.Editor status=getSharedPreferences("status",Context.MODE_PRIVATE).edit();
            status.putBoolean("status",false);
            status.apply();
            mCountDownTimer.cancel();
            mTimerRunning=false;
            mTimeLeftInMillis = START_TIME_IN_MILLIS;

        }


        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {

        }

        @Override
        public void onRewardedVideoCompleted() {

        }
    }



}
