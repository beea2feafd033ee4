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
        switch (v.getId()) {
            case R.id.imageButton1:
                Intent intent1 = new Intent(this, Activity_list.class);
                startActivity(intent1);
                break;
            case R.id.imageButton2:
                Intent intent2 = new Intent(this, Activity_lictPv.class);
                startActivity(intent2);
                break;
            case R.id.imageButton3:
                Intent intent3 = new Intent(this, Activity_listChech.class);
                startActivity(intent3);
                break;
            case R.id.imageButton4:
                Intent intent4 = new Intent(this, Activity_listRomb.class);
                startActivity(intent4);
                break;
        }
    }
}
