/*
 * Shows a menu of 25 image buttons from the all_balka layout and opens a different screen for each
 * one. onCreate looks up imageButton1 through imageButton25 and registers the activity itself as
 * their single click listener, so a tap on any of them arrives in onClick. onClick picks the
 * activity to start from the id of the tapped view. Listeners are attached only in onCreate, so
 * the layout must hold every one of these ids before any tap can be handled.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is its own OnClickListener, so onClick has to keep a case for each button id that
 * onCreate wires up, or that button does nothing.
 */
public class Activity_allBalka extends AppCompatActivity implements View.OnClickListener {

    final String LOG_TAG = "myLogs";
    /**
     * These fields only hold the buttons found in onCreate and are not read again after the
     * listener is set. The number in each name only has to match the imageButtonN id it is
     * assigned from.
     */
    ImageButton btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11,btn12,btn13,
            btn14,btn15,btn16,btn17,btn18,btn19,btn20,btn21,btn22,btn23,btn24,btn25;






    /**
     * The all_balka layout is inflated first because findViewById searches the current content
     * view. A button id missing from that layout yields null, and the setOnClickListener call
     * right after it then throws NullPointerException.
     */
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_balka);
        // Each pair of lines fetches one button and points it at this activity. The order of the
        // pairs does not matter, but the id number ties the button to the matching case in
        // onClick.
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
        btn12 = findViewById(R.id.imageButton12);
        btn12.setOnClickListener(this);
        btn13 = findViewById(R.id.imageButton13);
        btn13.setOnClickListener(this);
        btn14 = findViewById(R.id.imageButton14);
        btn14.setOnClickListener(this);
        btn15 = findViewById(R.id.imageButton15);
        btn15.setOnClickListener(this);
        btn16 = findViewById(R.id.imageButton16);
        btn16.setOnClickListener(this);
        btn17 = findViewById(R.id.imageButton17);
        btn17.setOnClickListener(this);
        btn18 = findViewById(R.id.imageButton18);
        btn18.setOnClickListener(this);
        btn19 = findViewById(R.id.imageButton19);
        btn19.setOnClickListener(this);
        btn20 = findViewById(R.id.imageButton20);
        btn20.setOnClickListener(this);
        btn21 = findViewById(R.id.imageButton21);
        btn21.setOnClickListener(this);
        btn22 = findViewById(R.id.imageButton22);
        btn22.setOnClickListener(this);
        btn23 = findViewById(R.id.imageButton23);
        btn23.setOnClickListener(this);
        btn24 = findViewById(R.id.imageButton24);
        btn24.setOnClickListener(this);
        btn25 = findViewById(R.id.imageButton25);
        btn25.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: imageButton1 opens Activity_balka, and imageButton2 to
        // imageButton25 each open one of the other screens in turn, for example imageButton5
        // starts balka_ipe. An id with no case passes through the switch and starts nothing.
        switch (v.getId()){
            case R.id.imageButton1:
                // startActivity puts the new screen on top of this one, so pressing Back returns
                // to this menu.
                startActivity(new Intent(this, Activity_balka.class));

                // Each case ends in break so that one tap launches exactly one activity. Without a
                // break, control falls into the next case and starts that screen as well.
                break;
            case R.id.imageButton2:
                startActivity(new Intent(this, balka_26020.class));
                break;
            case R.id.imageButton3:
                startActivity(new Intent(this, balka_8239.class));
                break;
            case R.id.imageButton4:
                startActivity(new Intent(this, balka_ipn.class));
                break;
            case R.id.imageButton5:
                startActivity(new Intent(this, balka_ipe.class));
                break;
            case R.id.imageButton6:
                startActivity(new Intent(this, balka_hem.class));
                break;
            case R.id.imageButton7:
                startActivity(new Intent(this, balka_heb.class));
                break;
            case R.id.imageButton8:
                startActivity(new Intent(this, balka_hea.class));
                break;
            case R.id.imageButton9:
                startActivity(new Intent(this, balka_is808.class));
                break;
            case R.id.imageButton10:
                startActivity(new Intent(this, balka_sto_asmch.class));
                break;
            case R.id.imageButton11:
                startActivity(new Intent(this, balka_S.class));
                break;
            case R.id.imageButton12:
                startActivity(new Intent(this, balka_HP.class));
                break;
            case R.id.imageButton13:
                startActivity(new Intent(this, balkaHD.class));
                break;
            case R.id.imageButton14:
                startActivity(new Intent(this, balkaHL.class));
                break;
            case R.id.imageButton15:
                startActivity(new Intent(this, balkaHPp.class));
                break;
            case R.id.imageButton16:
                startActivity(new Intent(this, balkaIFB.class));
                break;
            case R.id.imageButton17:
                startActivity(new Intent(this, balkaSFB.class));
                break;
            case R.id.imageButton18:
                startActivity(new Intent(this, balkaGOST19425.class));
                break;
            case R.id.imageButton19:
                startActivity(new Intent(this, balka_W.class));
                break;
            case R.id.imageButton20:
                startActivity(new Intent(this, balka_UB.class));
                break;
            case R.id.imageButton21:
                startActivity(new Intent(this, balka_J.class));
                break;
            case R.id.imageButton22:
                startActivity(new Intent(this, balka_UC.class));
                break;
            case R.id.imageButton23:
                startActivity(new Intent(this, balka_UBP.class));
                break;
            case R.id.imageButton24:
                startActivity(new Intent(this, balka_H.class));
                break;
            case R.id.imageButton25:
                // This is the last entry. Adding a 26th button needs a field, a lookup and
                // listener in onCreate, and a case here.
                startActivity(new Intent(this, balka_57837.class));
                break;
        }
    }


}
