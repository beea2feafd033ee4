/*
 * Shows a menu of 11 image buttons from the all_sveller layout and opens one screen per button.
 * onCreate wires imageButton1 to imageButton11 to this activity as their shared click listener.
 * onClick then maps the tapped view's id to the activity class to start, so a button, its lookup
 * and its case must all use the same id.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_allSveller extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields hold the buttons only long enough to attach the listener. The number in each
     * name matches the imageButtonN id it is assigned from.
     */
    ImageButton btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11;
    final String LOG_TAG = "myLogs";



    /**
     * The layout must be set before the lookups, and each of the 11 ids must exist in all_sveller.
     * Otherwise setOnClickListener is called on null and throws NullPointerException.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_sveller);
        btn1 = findViewById(R.id.imageButton1);
        btn1.setOnClickListener(this);
        btn2 = findViewById(R.id.imageButton2);
        btn2.setOnClickListener(this);
        btn3 = findViewById(R.id.imageButton3);
        btn3.setOnClickListener(this);
        btn4 = findViewById(R.id.imageButton4);
        btn4.setOnClickListener(this);
        btn5 = findViewById(R.id.imageButton5);
        btn5.setOnClickListener(this);
        btn6 = findViewById(R.id.imageButton6);
        btn6.setOnClickListener(this);
        btn7 = findViewById(R.id.imageButton7);
        btn7.setOnClickListener(this);
        btn8 = findViewById(R.id.imageButton8);
        btn8.setOnClickListener(this);
        btn9 = findViewById(R.id.imageButton9);
        btn9.setOnClickListener(this);
        btn10 = findViewById(R.id.imageButton10);
        btn10.setOnClickListener(this);
        btn11 = findViewById(R.id.imageButton11);
        btn11.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // imageButton1 opens Activity_sveller, and the remaining ids map one-to-one to the other
        // screens, for example imageButton4 starts sveller_upn. Any id without a case is ignored.
        switch (v.getId()) {

            case R.id.imageButton1:
                startActivity(new Intent(this, Activity_sveller.class));

                // The break keeps a tap from also launching the screens of the cases below it.
                break;
            case R.id.imageButton2:
                startActivity(new Intent(this, shveller_gost.class));
                break;
            case R.id.imageButton3:
                startActivity(new Intent(this, sveller_upe.class));
                break;
            case R.id.imageButton4:
                startActivity(new Intent(this, sveller_upn.class));
                break;
            case R.id.imageButton5:
                startActivity(new Intent(this, sveller_is808y.class));
                break;
            case R.id.imageButton6:
                startActivity(new Intent(this, sveller_is808p.class));
                break;
            case R.id.imageButton7:
                startActivity(new Intent(this, sveller_americanC.class));
                break;
            case R.id.imageButton8:
                startActivity(new Intent(this, svellerU.class));
                break;
            case R.id.imageButton9:
                startActivity(new Intent(this, svellerMC.class));
                break;
            case R.id.imageButton10:
                startActivity(new Intent(this, svellerPFC.class));
                break;
            case R.id.imageButton11:
                startActivity(new Intent(this, svellerCH.class));
                break;

        }
    }

}
