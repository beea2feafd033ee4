/*
 * Inflates all_ugolok, registers this activity as click listener on seven image buttons, and on a
 * click starts the screen tied to the pressed button's id: Activity_ugolok for imageButton1, and
 * ugolok_8509, ugolok_8510, ugolok_en10056n, ugolok_en10056r, ugolok_is808n or ugolok_is808r for
 * imageButton2 to imageButton7.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen for angles: the calculator and the six tables.
 */
public class Activity_allUgolok extends AppCompatActivity implements View.OnClickListener {

    /**
     * Held only to attach the listener; the click handler reads the view it is passed.
     */
    ImageButton btn1,btn2,btn3,btn4,btn5,btn6,btn7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, so the seven lookups below find their buttons rather than null.
        setContentView(R.layout.all_ugolok);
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
    }

    @Override
    public void onClick(View v) {
        // Each case starts exactly one screen and breaks, so a press never starts two; an
        // unmatched id starts nothing and this menu stays on screen.
        switch (v.getId()) {
            case R.id.imageButton1:
                startActivity(new Intent(this, Activity_ugolok.class));
                break;
            case R.id.imageButton2:
                startActivity(new Intent(this, ugolok_8509.class));
                break;
            case R.id.imageButton3:
                startActivity(new Intent(this, ugolok_8510.class));
                break;
            case R.id.imageButton4:
                startActivity(new Intent(this, ugolok_en10056n.class));
                break;
            case R.id.imageButton5:
                startActivity(new Intent(this, ugolok_en10056r.class));
                break;
            case R.id.imageButton6:
                startActivity(new Intent(this, ugolok_is808n.class));
                break;
            case R.id.imageButton7:
                startActivity(new Intent(this, ugolok_is808r.class));
                break;
        }
    }
}
