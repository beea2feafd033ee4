/*
 * Calculates, for a channel size picked in a spinner, either the mass and cost of pieces of a set
 * length or the length from a mass. Results go to the per-piece and total text views. The spinner
 * listener copies vesArr[i] into vesMetra and presses the button. onRadioButtonClicked switches
 * flag and presses the button as well. onClick therefore recalculates after each change, using the
 * shared fields flag, vesMetra and kolich.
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

public class svellerCH extends AppCompatActivity implements View.OnClickListener {
    Button button;//объявляем переменную button
    EditText dlina, massa,kolvo,coast;
    TextView otvet,otvetAll, textView1;
    Spinner spinner;
    LinearLayout lDlina, lMassa,linCoast;
    ImageView img;


    /**
     * Weight per metre of the chosen size, written only by the spinner listener and read by both
     * branches of onClick.
     */
    double vesMetra; // вес 1 метра
    float kolich; // количество в штуках
    /**
     * 17 labels. Position i pairs with vesArr[i].
     */
    String[] nomer = {"CH 76 x 38 x 7", "CH 102 x 51 x 10", "CH 127 x 64 x 15", "CH 152 x 76 x 18",
            "CH 152 x 89 x 24", "CH 178 x 76 x 21", "CH 178 x 89 x 27", "CH 203 x 76 x 24",
            "CH 203 x 89 x 30", "CH 229 x 76 x 26", "CH 229 x 89 x 33",
            "CH 245 x 76 x 28", "CH 245 x 89 x 36", "CH 305 x 89 x 42", "CH 305 x 102 x 46",
            "CH 381 x 102 x 55", "CH 432 x 102 x 65"}; //Номера обозначений
    /**
     * 17 weights in label order. For example, "CH 76 x 38 x 7" maps to 6.7 and "CH 432 x 102 x 65"
     * to 65.5.
     */
    double[] vesArr = {6.7, 10.4, 14.9, 17.9, 23.9, 20.8, 26.8, 23.9, 29.8, 26.1, 32.7, 28.2, 35.7, 41.8, 46.2, 55, 65.5};
    final String LOG_TAG = "myLogs";
    boolean flag = true; // true - считаем по длине, false - по массе

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);

        massa = findViewById(R.id.ves);

        button = findViewById(R.id.button1);
        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);
        textView1 = findViewById(R.id.textView1);
        // Replaces the shared layout's heading text to suit these labels.
        textView1.setText("h x b");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        // The only other visual difference from the screens sharing activity_balka_st.
        img.setImageResource(R.drawable.shveller);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);


        // flag is true at start, so the length row is shown.
        chekButton();

        //Наполняем спиннер
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        // Применяем адаптер к элементу spinner
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0); //Значение по умолчанию
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // i is the selected index into vesArr, kept in step with nomer.
                vesMetra = vesArr[i];
                // Triggers onClick so the results use the new weight.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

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
                // Only the cost-row line is under the if, because there are no braces.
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
                // Mass mode: the performClick below runs the second block of onClick.
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Shows one input row by flag, leaving cost visibility unchanged.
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
        //Исключаем множественные exceptions, которые получаются при пустых полях
        if (!(TextUtils.isEmpty(dlina.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText()
                .toString())) && !(TextUtils.equals(kolvo.getText().toString(), "."))) {
            if (!(TextUtils.equals(dlina.getText().toString(), "."))) {
                if (flag) {
                    double mc; //mc-стоимость 1 кг
                    // A missing price or a lone "." becomes 0, so the cost lines show 0.
                    if (!(TextUtils.isEmpty(coast.getText().toString()) || TextUtils.equals(coast.getText().toString(), "."))) {
                        mc = Float.parseFloat(coast.getText().toString());
                    } else {
                        mc = 0;
                    }
                    double metr = Float.parseFloat(dlina.getText().toString());
                    kolich = (Float.parseFloat(kolvo.getText().toString()));
                    // Example: "CH 102 x 51 x 10" (10.4 kg/m), length 3, count 4, price 100. Per
                    // piece this is 31.2 kg and 3120. In total it is 124.8 kg and 12480.
                    double ves = (metr * vesMetra), massall;

                    massall = kolich * ves;
                    double coastAll = massall * mc;
                    // df rounds masses to three places and ds rounds costs to two. Both use the
                    // default locale's separator.
                    DecimalFormat df = new DecimalFormat("#.###");
                    DecimalFormat ds = new DecimalFormat("#.##");
                    String coast1, coastStr,rd,r;
                    r = df.format(ves);
                    rd = df.format(massall);
                    coast1 = ds.format(ves * mc);
                    coastStr = ds.format(coastAll);

                    otvet.setText(getResources().getString(R.string.massa) + ":  " + r + "  " + getResources()
                            .getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + coast1);

                    // kolich prints as a float, for example "4.0".
                    otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + rd + "  " + getResources()
                            .getString(R.string.kilogram) + "\n" + getResources()
                            .getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + coastStr);
                }
            }
        }
        // Runs independently of the length block. The mass entered is for one piece.
        if (!(TextUtils.isEmpty(massa.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText()
                .toString())) && !(TextUtils.equals(kolvo.getText().toString(), ".")) && !(TextUtils.equals(massa.getText().toString(), "."))) {
            if (!flag) {
                double ldata, masa;
                masa = (Float.parseFloat(massa.getText().toString()));
                kolich = (Float.parseFloat(kolvo.getText().toString()));
                // Example: 65.5 kg of "CH 432 x 102 x 65" (65.5 kg/m) is 1 m per piece, and 8
                // pieces make rall 8 m.
                ldata = masa / vesMetra;
                String r, rall;
                DecimalFormat df = new DecimalFormat("#.###");
                r = df.format(ldata);
                rall = df.format(kolich * ldata);
                otvet.setText(getResources().getString(R.string.dlina) + ":  " + r + "  " + getResources()
                        .getString(R.string.metr));
                otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources()
                        .getString(R.string.shtuk) + " = " + rall + "  " + getResources().getString(R.string.metr));
            }

        }
    }
}
