/*
 * A game menu screen that opens one of two game activities from its cards, keeps the signed-in
 * user's points in step with the realtime database, and offers a one-time rating prompt on back
 * press. onCreate registers a connectivity receiver and a value listener on Users/<uid>, and each
 * snapshot passes through readUserInformation into previousPoints. onDestroy undoes both
 * registrations, so it relies on the receiver, uid and listener stored during onCreate. A "rating"
 * shared-preferences flag, set once the rate button is tapped, decides whether back press shows
 * the dialog or leaves normally.
 */
package com.lornenia.earnmoneyonline;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.lornenia.earnmoneyonline.Model.UserInformation;

public class PlayGameActivity extends AppCompatActivity {

     private CardView rockcard,ticcard;
     private FirebaseAuth mAuth;
     private FirebaseUser user;
     private FirebaseDatabase database;
     private DatabaseReference reference;
     String firebaseId;

     NetworkReceiver networkReceiver;
     ValueEventListener valueEventListener;

    Dialog ratingDialog;                      //for rating dialog
    /**
     * Set by each database snapshot and raised by the rate button; the database write itself does
     * not read it.
     */
    private int previousPoints;                                   //to get previous points from users database



    Boolean rating;                                               //flag for sharepreference

    String appPackageName = "com.lornenia.earnmoneyonline";       //the app's package name on the store

    SharedPreferences rateapp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);

        //for network checking
        networkReceiver = new NetworkReceiver();   //for register network reciever declare class object
        // CONNECTIVITY_ACTION broadcasts reach NetworkReceiver from here until onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,filter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Play games");

        rateapp = getSharedPreferences("rating",Context.MODE_PRIVATE);
        // Read only once at creation; onBackPressed reads the preference again instead of using
        // this field, so a flag saved later is still seen.
        rating = rateapp.getBoolean("rating",false);



        database = FirebaseDatabase.getInstance();
        reference = database.getReference();
        //getting current user Id

        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        // The screen needs a signed-in user here, since getCurrentUser yields null when nobody is
        // signed in and getUid would then throw.
        firebaseId = user.getUid();

        rockcard = findViewById(R.id.rockpapergame);
        ticcard = findViewById(R.id.tiktokgame);

        rockcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayGameActivity.this,RockGameActivity.class));
            }
        });
        ticcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(new Intent(PlayGameActivity.this, TicActivity.class));
            }
        });



        // The returned listener is kept so onDestroy can detach it from the same Users/<uid> node;
        // it fires once with the current data and again on every change.
        valueEventListener = reference.child("Users").child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                readUserInformation(dataSnapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }


    private void readUserInformation(DataSnapshot dataSnapshot) {
        // When the user node is absent, previousPoints keeps its last value, which is 0 before any
        // data arrives.
        if (dataSnapshot.exists()) {


            UserInformation uInfo = new UserInformation();


            // Each field is copied from a fresh deserialization of the whole snapshot into
            // UserInformation.
            uInfo.setName(dataSnapshot.getValue(UserInformation.class).getName()); //set the name
            uInfo.setEmail(dataSnapshot.getValue(UserInformation.class).getEmail()); //set the email
            uInfo.setNumber(dataSnapshot.getValue(UserInformation.class).getNumber()); //set the ph_no
            uInfo.setPassword(dataSnapshot.getValue(UserInformation.class).getPassword()); //set the password
            uInfo.setPoints(dataSnapshot.getValue(UserInformation.class).getPoints()); //set the points


            //getting previous points
            previousPoints = uInfo.getPoints();




        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }

        // The home item finishes the activity and any other item shows its title as a toast; both
        // cases then fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        // The stored firebaseId makes the removal target the same node the listener was added to.
        reference.child("Users").child(firebaseId).removeEventListener(valueEventListener);
    }


    //on back pressed
    @Override
    public void onBackPressed() {
        // Until the rate button has saved true, back press shows the dialog instead of leaving the
        // screen.
        if (!rateapp.getBoolean("rating", false)) {

            showRatingDialog();
        } else {
            super.onBackPressed();
        }
    }


    //rating dialog
    private void showRatingDialog() {

        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.dialog_rating);
        // A transparent window background lets the dialog layout's own shape show at its edges.
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnNotNow = ratingDialog.findViewById(R.id.btn_notnow);
        Button btnRating = ratingDialog.findViewById(R.id.btn_rating);

        btnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going to MainActivity this way does not set the flag, so the dialog appears
                // again on a later back press from this screen.
                startActivity(new Intent(PlayGameActivity.this, MainActivity.class));
                finish();

            }
        });

        btnRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //reward points for rating
               int earnpoints = 100;
                // For example, 250 stored points become 350 in this local copy.
                previousPoints = earnpoints+previousPoints;                //add reward to current points



                // ServerValue.increment adds 100 to whatever the database holds when the write is
                // applied, so the stored total does not depend on previousPoints being current.
                reference.child("Users").child(firebaseId).child("points").setValue(ServerValue.increment(earnpoints));

                //getting current sharedPreferences editor
                SharedPreferences.Editor ed = getSharedPreferences("rating", Context.MODE_PRIVATE).edit();
                ed.putBoolean("rating",true);
                // apply saves in the background; once true, later back presses skip the dialog.
                ed.apply();




                try{
                    // A market: URI needs an installed store app; if no activity can handle it,
                    // the https store page opens in a browser instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                }catch (ActivityNotFoundException anfe){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                ratingDialog.dismiss();
            }
        });


        // With cancel disabled, back presses and outside touches leave the dialog open, so only
        // its two buttons close it.
        ratingDialog.setCancelable(false);
        ratingDialog.show();
    }


}
