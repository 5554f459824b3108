/*
 * Checks, starting from the launcher, that the home screen's two buttons start the games list and
 * the lucky wheel; AppFlow.open asserts each started class.
 */
package com.lornenia.earnmoneyonline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheGamesAndTheLuckyWheel() {
        MainActivity home = AppFlow.launch();
        AppFlow.open(home, R.id.playgames, PlayGameActivity.class);
        AppFlow.open(home, R.id.luckywheel, NetworkReceiver.LuckyWheelActivity.class);
    }
}
