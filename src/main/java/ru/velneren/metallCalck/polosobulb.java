/*
 * Works out, for a profile picked in a spinner, either the mass and cost of pieces of a given
 * length or the length of a piece of a given mass. It writes both the per-piece result and the
 * total for the count to two text views. The spinner position indexes the parallel arrays nomer
 * and vesArr, and the listener copies the matching weight per metre into vesMetra.
 * onRadioButtonClicked switches the shared flag between length mode and mass mode. Both the
 * listener and the mode switch call button.performClick(), so each selection or mode change reruns
 * onClick with the current fields, flag and vesMetra.
 */
package ru.velneren.metallCalck;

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

public class polosobulb extends AppCompatActivity implements View.OnClickListener {
    Button button;//объявляем переменную button
    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    Spinner spinner;
    LinearLayout lDlina, lMassa, linCoast;
    ImageView img;
    /**
     * Set only by the spinner listener from vesArr. It is the multiplier in length mode and the
     * divisor in mass mode.
     */
    double vesMetra; // вес 1 метра
    float kolich; // количество в штуках
    /**
     * Spinner labels. Position i must describe the same profile as vesArr[i]. Both arrays hold 20
     * entries, so a new profile goes into both at the same index.
     */
    String[] nomer = {"5", "5,5", "6", "7", "8", "9", "10", "12", "14а", "14б", "16а", "16б", "18а", "18б", "20а", "20б", "22а", "22б", "24а", "24б"};
    double[] vesArr = {2.25, 2.73, 3.36, 3.98, 4.58, 5.52, 6.76, 8.75, 11.05, 13.23, 14.08, 16.60, 17.41, 20.24, 21.47, 24.60, 25.75, 29.20, 30.42, 34.18};
    final String LOG_TAG = "myLogs";
    /**
     * Read by onClick to choose which block writes the results, and by chekButton for the first
     * layout. It is changed only in onRadioButtonClicked.
     */
    boolean flag = true; // true - считаем по длине, false - по массе

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other profile screens in this package use the same layout. The picture set below is
        // what tells this screen apart.
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);

        massa = findViewById(R.id.ves);

        button = findViewById(R.id.button1);
        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.polosobulb2);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // flag starts as true, so this shows the length row and hides the mass row. The cost row
        // is not touched here.
        chekButton();

        //Наполняем спиннер
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        // Применяем адаптер к элементу spinner
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0); //Значение по умолчанию
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // i is the spinner position, so position 0 ("5") loads 2.25 kg per metre.
                vesMetra = vesArr[i];
                // Reruns onClick so the results follow the new profile without a separate tap.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    //Метод определения что выбрали
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                // Without braces, only the cost-row line depends on checked. The lines after it
                // run on every click of this radio button.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Picks the visible input row from flag. The cost row stays as the layout defines it.
     */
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

    public void onClick(View v) {
        // The length-mode block runs only when length and count are non-empty and neither is a
        // lone ".". Example: profile "5" (2.25 kg/m), length 6, count 10 and price 50 give 13.5 kg
        // and 675 per piece, and 135 kg and 6750 in total.
        if (!(TextUtils.isEmpty(dlina.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText()
                .toString())) && !(TextUtils.equals(kolvo.getText().toString(), "."))) {
            if (!(TextUtils.equals(dlina.getText().toString(), "."))) {
                if (flag) {
                    double mc; // Стоимость 1 кг
                    // An empty price or a lone "." counts as 0. Mass is still shown, and both
                    // costs print as 0.
                    if (!(TextUtils.isEmpty(coast.getText().toString()) || TextUtils.equals(coast.getText().toString(), "."))) {
                        mc = Float.parseFloat(coast.getText().toString());
                    } else {
                        mc = 0;
                    }
                    double metr = Float.parseFloat(dlina.getText().toString());
                    kolich = (Float.parseFloat(kolvo.getText().toString()));
                    double ves = (metr * vesMetra);
                    double massall = kolich * ves;
                    double coastAll = massall * mc;
                    // Masses round to three decimals and costs to two. The "#" patterns drop
                    // trailing zeros, so 13.50 prints as 13.5. DecimalFormat uses the default
                    // locale, so the separator may be a comma.
                    DecimalFormat df = new DecimalFormat("#.###");
                    DecimalFormat ds = new DecimalFormat("#.##");
                    String r = df.format(ves);
                    String rd = df.format(massall);
                    String coast1 = ds.format(ves * mc);
                    String coastStr = ds.format(coastAll);
                    otvet.setText(getResources().getString(R.string.massa) + ":  " + r + "  " + getResources()
                            .getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + coast1);
                    // kolich is a float, so string concatenation prints a count of 10 as "10.0".
                    otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources()
                            .getString(R.string.shtuk) + "  = " + rd + "  " + getResources()
                            .getString(R.string.kilogram) + "\n" + getResources()
                            .getString(R.string.stoimostAll) + " " + kolich + "  " + getResources()
                            .getString(R.string.shtuk) + "  = " + coastStr);
                }
            }
        }
        // Checked separately from the block above. The entered mass is per piece: dividing by
        // vesMetra gives one piece's length, and the count multiplies it. Example: 45 kg of
        // profile "5" (2.25 kg/m) is 20 m, and 3 pieces are 60 m.
        if (!(TextUtils.isEmpty(massa.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText()
                .toString())) && !(TextUtils.equals(kolvo.getText().toString(), ".")) && !(TextUtils.equals(massa.getText().toString(), "."))) {
            if (!flag) {
                double dlinnaObshaya;
                double masa = (Float.parseFloat(massa.getText().toString()));
                kolich = (Float.parseFloat(kolvo.getText().toString()));
                dlinnaObshaya = masa / vesMetra;
                DecimalFormat df = new DecimalFormat("#.###");
                String r = df.format(dlinnaObshaya);
                String rall = df.format(kolich * dlinnaObshaya);
                otvet.setText(getResources().getString(R.string.dlina) + ":  " + r + "  " + getResources()
                        .getString(R.string.metr));
                otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources()
                        .getString(R.string.shtuk) + " = " + rall + "  " + getResources().getString(R.string.metr));
            }

        }
    }
}
