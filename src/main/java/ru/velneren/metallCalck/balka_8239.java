/*
 * Calculates the mass and optional cost of a beam length, or the length that a given mass makes,
 * for one of 17 sizes, per piece and for a count of pieces. Selecting a size in the spinner stores
 * its per-metre mass in vesMetra and starts onClick through a button click in code. The mode radio
 * buttons flip flag, swap the visible input row and recalculate. onClick parses the inputs and
 * writes the per-piece and total results.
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

public class balka_8239 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Size labels. Index i here matches index i in vesArr, and both arrays hold 17 entries, so
     * position 5, "20", selects 21.
     */
    String[] nomer = { "10", "12", "14", "16", "18", "20", "22", "24", "27", "30", "33", "36", "40", "45", "50", "55", "60"};



    /**
     * Per-metre masses, parsed as float when selected; they need dot decimals.
     */
    String vesArr[] = {"9.46", "11.5", "13.7", "15.9", "18.4", "21", "24", "27.3", "31.5", "36.5", "42.2", "48.6",
    "57", "66.5", "78.5", "92.6", "108"};

    Button button;
    LinearLayout lDlina, lMassa, linCoast;
    EditText dlina, massa, kolvo, coast;

    TextView otvet, otvetAll;

    ImageView img;

    /**
     * Chooses the onClick branch; it starts true, so the length row shows first.
     */
    boolean flag = true;  // если true расчет по длине, false - по массе

    Spinner spinner;
    /**
     * Stays 0 until the first selection arrives, so an earlier calculation uses zero.
     */
    float vesMetra;
    float kolich;
    final String LOG_TAG = "myLogs";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);

        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);

        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_gost8239);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        chekButton();


        // адаптер

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        // устанавливаем адаптер
        spinner.setAdapter(adapter);
        // выбираем первый номер
        spinner.setSelection(0);
        // Each selection, including the initial one reported after layout, parses the new value
        // and recalculates.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // берем массу метра для выбранного номера и пересчитываем
                vesMetra = Float.parseFloat(vesArr[position]);
                button.performClick();

                Log.d(LOG_TAG,
                        "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }




    /**
     * Only the price row's visibility depends on checked; the flag change, the row swap and the
     * recalculation happen on every call with a matching id.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.poDline:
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
     * Called once from onCreate to match the rows to the starting flag.
     */
    public void chekButton()    {
        if (flag) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At most one branch runs. When its inputs are empty or a lone ".", the method leaves the
     * earlier results untouched.
     */
    @Override
    public void onClick(View v) {
        // проверка
        if (!TextUtils.isEmpty(dlina.getText().toString())  && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            // Логика если расчет по длине
            //определить стоимость килограмма
            double coastMetr=0;
            // An empty price keeps the cost at 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                 coastMetr = Float.parseFloat(coast.getText().toString());
            }
            //считываем число
            double dDlina = Float.parseFloat(dlina.getText().toString());


            //считываем количество
            kolich = Float.parseFloat(kolvo.getText().toString());

            // считаем массу
            double ves = dDlina * vesMetra;
            //считаем массу всех
            double vesAll = kolich * ves;

            // фомруем три цифры после .
            DecimalFormat formatVes = new DecimalFormat("#.###");
            // Example with size "20": 3 m, count 2 and price 50 per kg give 63 kg, 126 kg, cost
            // 3150 and total cost 6300.
            DecimalFormat formatCoast = new DecimalFormat("#.##");
            String koncVes = formatVes.format(ves);
            String koncAll = formatVes.format(vesAll);
            String koncCoast = formatCoast.format(ves*coastMetr);
            String koncCoastAll = formatCoast.format(coastMetr*vesAll);
            // формулируем ответ и печатаем  на экран
            otvet.setText(getResources().getString(R.string.massa) + ":  " + koncVes + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost)+ koncCoast);

            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + koncAll + "  " + getResources().getString(R.string.kilogram) + "\n"
            +getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + koncCoastAll);


        }
        // Mass mode: a mass of 105 with vesMetra 21 gives 5 m per piece, and a count of 4 gives 20
        // m in total.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            // Логика если расчет метр

            //считываем число
            double ves_ishod = Float.parseFloat(massa.getText().toString());

            //считываем количество
            kolich = Float.parseFloat(kolvo.getText().toString());

            // считаем длину
            double dlinaMetr = ves_ishod / vesMetra;
            // Holds the total length, not a mass.
            double vesAll = kolich * dlinaMetr;

            // фомруем три цифры после .
            DecimalFormat formatVes = new DecimalFormat("#.###");
            String koncVes = formatVes.format(dlinaMetr);
            String koncAll = formatVes.format(vesAll);

            // формулируем ответ и печатаем  на экран
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + koncVes + "  " + getResources().getString(R.string.metr));

            // The count prints as a float here too, for example "4.0".
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + koncAll + "  " + getResources().getString(R.string.metr));
        }

    }
}
