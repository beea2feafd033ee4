/*
 * Two image buttons share this activity as click listener; the id of the pressed one picks whether
 * Activity_truba or truba_3262 is started on top of this menu, which stays in the back stack.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen for round pipes: the pipe calculator and the pipe table.
 */
public class Activity_allTruba extends AppCompatActivity implements View.OnClickListener {

    ImageButton btn1,btn2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_truba);
        btn1 = findViewById(R.id.imageButton1);
        btn1.setOnClickListener(this);
        btn2 = findViewById(R.id.imageButton2);
        btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored, so adding a button needs both a layout entry and a case
        // here.
        switch (v.getId()) {
            case R.id.imageButton1:
                startActivity(new Intent(this, Activity_truba.class));
                break;
            case R.id.imageButton2:
                startActivity(new Intent(this, truba_3262.class));
                break;
        }
    }
}
