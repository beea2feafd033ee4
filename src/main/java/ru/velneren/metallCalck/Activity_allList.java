/*
 * Inflates the all_list layout, wires four image buttons to the activity as their shared click
 * listener, and on a click routes by the view id to one of four screens: Activity_list,
 * Activity_lictPv, Activity_listChech or Activity_listRomb.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen for sheets: plain sheet, expanded sheet PV, checker plate and diamond plate.
 */
public class Activity_allList extends AppCompatActivity implements View.OnClickListener {

    ImageButton btn1,btn2,btn3,btn4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout first; the findViewById calls below search it.
        setContentView(R.layout.all_list);
        btn1 = findViewById(R.id.imageButton1);
        btn1.setOnClickListener(this);
        btn2 = findViewById(R.id.imageButton2);
        btn2.setOnClickListener(this);
        btn3 = findViewById(R.id.imageButton3);
        btn3.setOnClickListener(this);
        btn4 = findViewById(R.id.imageButton4);
        btn4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart only by id, so a renamed id in the layout must be matched
        // here; an id with no case falls through and starts nothing.
        switch (v.getId()) {
            case R.id.imageButton1:
                startActivity(new Intent(this, Activity_list.class));
                break;
            case R.id.imageButton2:
                startActivity(new Intent(this, Activity_lictPv.class));
                break;
            case R.id.imageButton3:
                startActivity(new Intent(this, Activity_listChech.class));
                break;
            case R.id.imageButton4:
                startActivity(new Intent(this, Activity_listRomb.class));
                break;
        }
    }
}
