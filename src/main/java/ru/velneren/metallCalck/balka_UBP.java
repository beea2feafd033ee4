/*
 * Computes the mass and cost of steel beams from a length and piece count, or the length of beams
 * from a given mass, for the profile chosen in a spinner. Picking a profile copies its per-metre
 * weight from vesArr into vesMetra, and the button's onClick reads the input fields and writes two
 * result texts. The flag field selects the mode. The radio buttons switch flag and field
 * visibility, and both the radio buttons and the spinner call performClick so the result is
 * recomputed at once.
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

public class balka_UBP extends AppCompatActivity implements View.OnClickListener{

    EditText dlina, massa,kolvo, coast;
    TextView otvet, otvetAll;
    ImageView img;
    Button button;
    LinearLayout lDlina, lMassa, linCoast;
    Spinner spinner;
    /**
     * Copied from vesArr at the spinner's selected position. It stays 0 until the spinner reports
     * a selection. It multiplies a length in length mode and divides a mass in mass mode.
     */
    double vesMetra; //вес метра для выбранного профиля
    /**
     * Holds the piece count parsed on the last calculation. It is shown as a float, so an entry of
     * 2 prints as "2.0".
     */
    float kolich;

    final String LOG_TAG = "myLogs";

    /**
     * Selects which of the two blocks in onClick produces output. onRadioButtonClicked sets it and
     * chekButton reads it.
     */
    boolean flag = true; //радиокнопка true по умолчанию "по длине"


    String[] nomer = {
            "UBP 203 x 203 x 45",
            "UBP 203 x 203 x 54",
            "UBP 254 x 254 x 63",
            "UBP 254 x 254 x 71",
            "UBP 254 x 254 x 85",
            "UBP 305 x 305 x 79",
            "UBP 305 x 305 x 88",
            "UBP 305 x 305 x 95",
            "UBP 305 x 305 x 110",
            "UBP 305 x 305 x 126",
            "UBP 305 x 305 x 149",
            "UBP 305 x 305 x 186",
            "UBP 305 x 305 x 223",
            "UBP 356 x 368 x 109",
            "UBP 356 x 368 x 133",
            "UBP 356 x 368 x 152",
            "UBP 356 x 368 x 174"};

    /**
     * vesArr[i] is the per-metre weight for nomer[i], and both arrays have 17 entries. A profile
     * added to one array needs its weight at the same index in the other, or a spinner position
     * reads the wrong value or runs past the end.
     */
    double vesArr[] = {
            44.90,
            53.90,
            63.00,
            71.00,
            85.10,
            78.90,
            88.00,
            94.90,
            110.00,
            126.10,
            149.10,
            186.00,
            222.90,
            108.90,
            133.00,
            152.00,
            173.90
    };



    @Override
    public void onClick(View v) {
    // Only empty text and a lone "." are screened before the float parses below. The quantity must
    // pass this check for either mode to calculate.
    if(!TextUtils.isEmpty(dlina.getText().toString()) && (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), "."))){
        if (!TextUtils.equals(dlina.getText().toString(), ".") && flag){ //если длина окна заполнена и флаг = true, то ведем расчет по длине
            double stoimMetra;
                // An empty price or a lone "." counts as 0, so the mass lines still appear and the
                // cost lines show 0.
                if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                    stoimMetra = Float.parseFloat(coast.getText().toString());
                }
                else stoimMetra = 0; // если нет данных о цене

            double wDlina = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString()); //получаем кол-во в штуках
            // For example, length 6 with vesMetra 44.90 and count 2 gives ves1 = 269.4 and ves =
            // 538.8.
            double ves1 = wDlina * vesMetra;
            double ves = ves1 * kolich;//полученое значение умножаем на кол-во прутков
            DecimalFormat df3 = new DecimalFormat("#.###"); // задаем формат отображения результата. 3 цифры после запятой
            DecimalFormat df2 = new DecimalFormat("#.##"); // задаем формат отображения результата. 2 цифры после запятой
            String otvetMassa = df3.format(ves1);
            String otvetMassaAll = df3.format(ves);
            // The entered price multiplies the mass, not the length. With price 10, the example
            // gives 2694 per piece and 5388 in total. "#.##" drops trailing zeros, so 2694.00
            // prints as 2694.
            String otvetStoim = df2.format(ves1*stoimMetra);
            String otvetStoimAll = df2.format(ves*stoimMetra);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + otvetMassa + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + otvetStoim);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + otvetMassaAll + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + otvetStoimAll);
        }
    }



        // Checked regardless of the first block. Because flag is tested inside each block, at most
        // one block writes results per click.
        if(!TextUtils.isEmpty(massa.getText().toString()) && (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), "."))){
            if (!TextUtils.equals(massa.getText().toString(), ".") && !flag){ //если поле заполнено и флаг = false, то ведем расчет по весу

                double ves = Float.parseFloat(massa.getText().toString());
                kolich = Float.parseFloat(kolvo.getText().toString()); //получаем кол-во в штуках
                // For example, mass 100 with vesMetra 44.90 gives 2.22717..., which "#.###" rounds
                // to 2.227. With count 3, the total of 6.6815... prints as 6.682.
                double wDlina = ves / vesMetra;
                DecimalFormat df2 = new DecimalFormat("#.###"); // задаем формат отображения результата. 3 цифры после запятой
                String otvetDlina = df2.format(wDlina);
                double sumDlina = wDlina*kolich;
                String otvetSUmDlina = df2.format(sumDlina);
                otvet.setText(getResources().getString(R.string.dlina) + ":  " + otvetDlina + "  " + getResources().getString(R.string.metr));
                otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + otvetSUmDlina + "  " + getResources().getString(R.string.metr));
            }
        }




    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup must run before chekButton and the spinner listener, since both use
        // lDlina, lMassa and button.
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_hem);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast =  findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        chekButton();
        // адаптер
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        // Привяжите адаптер к Spinner
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        // Each selection stores the new weight and then fires the button, so the shown result
        // follows the newly chosen profile.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    vesMetra = vesArr[position];
                    button.performClick();
                    Log.d(LOG_TAG, "ves " + vesMetra);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

/**
 * Sets flag and field visibility for the chosen mode, then fires the button to recompute. If the
 * new mode's inputs are empty, neither block in onClick runs and the previous texts remain.
 */
public void onRadioButtonClicked(View view) {
    boolean checked = ((RadioButton) view).isChecked();
    switch(view.getId()) {
        case R.id.poDline:
            if (checked)
                linCoast.setVisibility(View.VISIBLE); // делаем видимым поле ввода стоимости метра
            lMassa.setVisibility(View.GONE); // делаем невидимым поле ввода веса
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
     * Called once in onCreate, so the starting visibility matches flag's default of length mode.
     */
    public void chekButton(){ //выставляет видимость полей ввода в соответствии с флагом
        if (flag){
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag){
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }




}
