/*
 * Inflates all_truba_prof, looks up eleven image buttons by id and registers the activity as the
 * click listener of each. A click then switches on the view id: imageButton1 opens
 * Activity_truba_prof, and imageButton2 to imageButton11 each open one of ten truba_prof_ classes,
 * which come in pairs such as truba_prof_30245 and truba_prof_30245p. Each launch stacks the new
 * screen over this menu.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen for profile tubes: the calculator and the ten tables.
 */
public class Activity_allTrubaProf extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each field is set once in onCreate and read nowhere else; the handler works from the clicked
     * view alone.
     */
    ImageButton btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the eleven lookups, which search this layout; an id the layout lacks
        // gives null, and the setOnClickListener call after it then throws.
        setContentView(R.layout.all_truba_prof);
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
        // The order of ids in the layout and the order of cases here need not match; only each
        // id's case matters. An id that the layout has but this switch lacks gives a button that
        // does nothing.
        switch (v.getId()) {
            case R.id.imageButton1:
                startActivity(new Intent(this, Activity_truba_prof.class));
                break;
            case R.id.imageButton2:
                startActivity(new Intent(this, truba_prof_8639.class));
                break;
            case R.id.imageButton3:
                startActivity(new Intent(this, truba_prof_8645.class));
                break;
            case R.id.imageButton4:
                startActivity(new Intent(this, truba_prof_30245.class));
                break;
            case R.id.imageButton5:
                startActivity(new Intent(this, truba_prof_30245p.class));
                break;
            case R.id.imageButton6:
                startActivity(new Intent(this, truba_prof_en10219.class));
                break;
            case R.id.imageButton7:
                startActivity(new Intent(this, truba_prof_en10219p.class));
                break;
            case R.id.imageButton8:
                startActivity(new Intent(this, truba_prof_astm.class));
                break;
            case R.id.imageButton9:
                startActivity(new Intent(this, truba_prof_astmp.class));
                break;
            case R.id.imageButton10:
                startActivity(new Intent(this, truba_prof_is4923.class));
                break;
            case R.id.imageButton11:
                startActivity(new Intent(this, truba_prof_is4923p.class));
                break;
        }
    }
}
