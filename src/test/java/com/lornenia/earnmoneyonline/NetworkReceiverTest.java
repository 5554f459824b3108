/*
 * Checks the no-connection dialog on the games screen. A connectivity broadcast with no active
 * network shows it, and its buttons open the home screen and the settings. A broadcast once Wi-Fi
 * is connected dismisses it.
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
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    @Test
    public void noConnectionDialogShowsUntilTheNetworkIsBack() {
        PlayGameActivity games = AppFlow.open(AppFlow.launch(), R.id.playgames, PlayGameActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) games.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        games.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered through the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A second offline broadcast; the last assertion checks that it did not leave a second
        // dialog showing.
        games.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        dialog.findViewById(R.id.btncloseinternet).performClick();
        // The close button goes to the device's home screen, an ACTION_MAIN intent with
        // CATEGORY_HOME.
        Intent home = shadowOf(games.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        dialog.findViewById(R.id.btnturnondata).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(games.getApplication()).getNextStartedActivity().getAction());

        // The arguments are detailed state, network type, subtype, availability and state,
        // describing a connected, available Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        games.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse("a second broadcast left a dialog behind", ShadowDialog.getLatestDialog().isShowing());
    }
}
