/*
 * Shows the home screen and wires its two buttons. Each button starts one screen through an
 * explicit intent with no extras: one opens the games list, the other the lucky wheel.
 */
package com.lornenia.earnmoneyonline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.playgames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PlayGameActivity.class));
            }
        });
        findViewById(R.id.luckywheel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel screen is the nested class LuckyWheelActivity inside NetworkReceiver,
                // so the intent names it through its outer class.
                startActivity(new Intent(MainActivity.this, NetworkReceiver.LuckyWheelActivity.class));
            }
        });
    }
}
