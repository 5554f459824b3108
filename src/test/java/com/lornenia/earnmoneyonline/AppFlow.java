package com.lornenia.earnmoneyonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lornenia.earnmoneyonline.Model.UserInformation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Walks the app as a user would: from its launch intent through the controls that start each screen. */
final class AppFlow {
    private AppFlow() {
    }

    static MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The test fails unless the manifest's launcher activity is MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        return start(from, viewId, type).get();
    }

    /** Clicks the view and starts the activity that the click asked for, which must be of the given type. */
    static <T extends Activity> ActivityController<T> start(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        // If the click started nothing, started is null and the test fails on the next line.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup();
    }

    /** Puts a node beside Users at the database's root, as a real project's database may hold. */
    static void addNodeBesideUsers() {
        FirebaseDatabase.getInstance().getReference().child("Withdrawals").setValue("none");
    }

    /** The user's points as the database holds them under Users/uid/points. */
    static int points() {
        // The one-element array lets the listener write the result. points[0] is returned as soon
        // as the listener is added, so this gives the stored value only if onDataChange ran during
        // addValueEventListener; otherwise 0.
        final int[] points = new int[1];
        FirebaseDatabase.getInstance().getReference().child("Users")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        UserInformation user = dataSnapshot.getValue(UserInformation.class);
                        // A missing user node counts as 0 points.
                        points[0] = user == null ? 0 : user.getPoints();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        return points[0];
    }
}
