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

    ImageButton btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        switch (v.getId()) {
            case R.id.imageButton1:
                Intent intent1 = new Intent(this, Activity_truba_prof.class);
                startActivity(intent1);
                break;
            case R.id.imageButton2:
                Intent intent2 = new Intent(this, truba_prof_8639.class);
                startActivity(intent2);
                break;
            case R.id.imageButton3:
                Intent intent3 = new Intent(this, truba_prof_8645.class);
                startActivity(intent3);
                break;
            case R.id.imageButton4:
                Intent intent4 = new Intent(this, truba_prof_30245.class);
                startActivity(intent4);
                break;
            case R.id.imageButton5:
                Intent intent5 = new Intent(this, truba_prof_30245p.class);
                startActivity(intent5);
                break;
            case R.id.imageButton6:
                Intent intent6 = new Intent(this, truba_prof_en10219.class);
                startActivity(intent6);
                break;
            case R.id.imageButton7:
                Intent intent7 = new Intent(this, truba_prof_en10219p.class);
                startActivity(intent7);
                break;
            case R.id.imageButton8:
                Intent intent8 = new Intent(this, truba_prof_astm.class);
                startActivity(intent8);
                break;
            case R.id.imageButton9:
                Intent intent9 = new Intent(this, truba_prof_astmp.class);
                startActivity(intent9);
                break;
            case R.id.imageButton10:
                Intent intent10 = new Intent(this, truba_prof_is4923.class);
                startActivity(intent10);
                break;
            case R.id.imageButton11:
                Intent intent11 = new Intent(this, truba_prof_is4923p.class);
                startActivity(intent11);
                break;
        }
    }
}
