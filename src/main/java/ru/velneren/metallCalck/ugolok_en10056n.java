/*
 * Lets the user pick a section size from a spinner and computes either mass and price from a
 * length, or length from a mass, for one piece and for a count of pieces. Picking a size copies
 * its per-metre mass from mas into vesMetra and fires the button, so onClick recomputes at once.
 * flag holds the mode: onRadioButtonClicked sets it and swaps the input rows, and chekButton
 * applies its start value in onCreate.
 */
package ru.velneren.metallCalck;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class ugolok_en10056n extends AppCompatActivity implements View.OnClickListener {

    LinearLayout lDlina;
    LinearLayout lMassa;
    LinearLayout linCoast;
    ImageView img;
    EditText dlina, massa, kolvo,coast;
    Button button;
    TextView otvet,otvetAll,obozn;
    /**
     * Spinner labels. A label's position is also its index into mas, so the two arrays must keep
     * the same order and length (28 entries each).
     */
    String [] nomer = {"L 100 x 65 x 7", "L 100 x 65 x 8", "L 100 x 65 x 9", "L 100 x 65 x 10", "L 100 x 65 x 12",
            "L 110 x 70 x 10", "L 110 x 70 x 12","L 120 x 80 x 8", "L 120 x 80 x 10", "L 120 x 80 x 12",
            "L 130 x 90 x 10", "L 130 x 90 x 12", "L 130 x 90 x 14", "L 140 x 90 x 8", "L 140 x 90 x 10",
            "L 140 x 90 x 12", "L 140 x 90 x 14", "L 150 x 90 x 10", "L 150 x 90 x 11", "L 150 x 90 x 12",
            "L 150 x 100 x 10", "L 150 x 100 x 12", "L 150 x 100 x 14", "L 200 x 100 x 10", "L 200 x 100 x 12",
            "L 200 x 100 x 14", "L 200 x 100 x 15", "L 200 x 100 x 16"};
    /**
     * Per-metre mass for each nomer entry; index 0 is 8.77 and belongs to "L 100 x 65 x 7".
     */
    double [] mas = {8.77,9.94,11.1,12.3,14.5,13.4,15.9,12.2,15.0,17.8,16.6,19.7,22.8,14.0,17.4,
                    20.6,23.8,18.2,19.9,21.6,19.0,22.5,26.1,23.0,27.3,31.6,33.7,35.9};
    /**
     * Count from kolvo in the latest run; it is concatenated as a float, so an input of 3 prints
     * as 3.0.
     */
    float kolich;
    /**
     * true selects the length-to-mass branch of onClick, false the mass-to-length branch; it
     * starts true.
     */
    boolean flag = true;
    final String LOG_TAG = "myLogs";
    Spinner spinner;

    /**
     * Holds the default 0.0 until onItemSelected first runs.
     */
    double vesMetra;


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText("B x b x t");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.ugolok_8510);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        chekButton();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // выделяем элемент
        spinner.setSelection(0);
        // устанавливаем обработчик нажатия
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Reads mas by the same position that picked the label, then reruns onClick so the
                // results follow the new size without another tap.
                vesMetra = mas[position];
                button.performClick();
                Log.d(LOG_TAG, "ves "+vesMetra);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                // checked guards only the cost-row call; hiding the mass row, setting flag and
                // recomputing happen whenever this case matches.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();

                break;
            case R.id.poMasse:
                // Mass mode hides the price row because the mass branch of onClick reads no price.
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }


    public void chekButton() {
        if (flag) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // cost stays 0.0 when the price field is blank or a lone '.', so the price lines then show
        // 0.
        double massaplastin, massaplastinall, ves = 0.0, cost =0.0;
        // A lone '.' is screened out because Float.parseFloat rejects it. If these checks fail,
        // the previous results stay on screen.
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && (!TextUtils.equals(dlina.getText().toString(),"."))
                && flag) {
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                cost = Float.parseFloat(coast.getText().toString());
            }

            ves = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: index 0 (8.77), length 6 and count 3 give 52.62 kg per piece and 157.86 kg
            // in all; a price of 100 gives 5262 and 15786.
            massaplastin = vesMetra * ves;
            massaplastinall = kolich * massaplastin;

            // Masses keep up to three decimals and prices up to two, and # drops trailing zeros.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df1 = new DecimalFormat("#.##");
            String string_ves = df.format(massaplastin);
            String string_v = df.format(massaplastinall);
            String str_stoimost = df1.format(massaplastin*cost);
            String str_stoimostAll = df1.format(massaplastinall*cost);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + string_ves + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + str_stoimost );
            otvetAll.setText(getResources().getString(R.string.massa) + " "+ kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + string_v + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " "+ kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + str_stoimostAll );
        }
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && (!TextUtils.equals(massa.getText().toString(),".")) && !flag) {
            ves = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: mass 100 at 8.77 per metre gives about 11.403 m per piece; with count 2
            // that is about 22.805 m.
            massaplastin = ves / vesMetra;
            massaplastinall = kolich * massaplastin;
            DecimalFormat df = new DecimalFormat("#.###");
            String string_ves = df.format(massaplastin);
            String string_v = df.format(massaplastinall);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + string_ves + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + string_v + "  " + getResources().getString(R.string.metr));
        }
    }
}
