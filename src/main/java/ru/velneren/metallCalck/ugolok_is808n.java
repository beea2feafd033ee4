/*
 * Converts between length and mass for one angle size picked from a spinner, and in length mode
 * also prices the result. The spinner position picks a per-metre weight from vesArr, the entry at
 * the same index as the size label in nomer, and stores it in vesMetra. flag holds the radio mode.
 * onRadioButtonClicked sets it and swaps the input panels, and both that method and a spinner
 * selection call button.performClick so onClick recomputes at once. onClick multiplies or divides
 * the input by vesMetra and the piece count, then writes one-piece totals to otvet and all-piece
 * totals to otvetAll.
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

/**
 * The activity is its own click listener, so the real button press and every performClick call
 * below end up in the same onClick.
 */
public class ugolok_is808n extends AppCompatActivity implements View.OnClickListener {

    EditText dlina; //поле ввода длинны
    EditText coast; //поле стоимости
    Button button; // кнопка расчитать
    TextView otvet; // поле ответ
    EditText massa; // поле ввода массы
    TextView obozn; // поле обозначение
    /**
     * lDlina and lMassa are the two input containers; in each mode one is shown and the other is
     * GONE.
     */
    LinearLayout lDlina;
    LinearLayout lMassa;
    ImageView img;
    /**
     * This row is shown only in length mode, because mass mode computes no price.
     */
    LinearLayout linCoast; //поле линие

    EditText kolvo; //поле ввода количества
    TextView otvetAll; // Поле вывода всей маccы и цены

    Spinner spinner; // выпадающий список

    /**
     * Set only by the spinner listener; until the first selection arrives it keeps the float
     * default of 0.
     */
    float vesMetra; // вес одного метра погонного
    /**
     * Overwritten from the quantity field on every calculation and printed as a float, so 10
     * pieces shows as 10.0.
     */
    float kolich; // количество

    /**
     * Labels for the spinner; position i here must match position i in vesArr, so entries are
     * added or removed in both arrays at the same index.
     */
    String[] nomer = new String[]{"30x20x3", "30x20x4", "30x20x5",
                "40x25x3", "40x25x4", "40x25x5", "40x25x6",
                "45x30x3","45x30x4", "45x30x5", "45x30x6",
                "50x30x3", "50x30x4","50x30x5", "50x30x6",
                "60x40x5", "60x40x6", "60x40x8",
                "65x45x5", "65x45x6", "65x45x8",
                "70x45x5", "70x45x6", "70x45x8", "70x45x10",
                "75x50x5", "75x50x6", "75x50x8", "75x50x10",
                "80x50x5", "80x50x6", "80x50x8", "80x50x10",
                "90x60x6", "90x60x8", "90x60x10", "90x60x12",
                "100x65x6", "100x65x8", "100x65x10",
                "100x75x6", "100x75x8", "100x75x10", "100x75x12",
                "125x75x6", "125x75x8", "125x75x10",
                "125x95x6", "125x95x8", "125x95x10", "125x95x12",
                "150x75x8", "150x75x10", "150x75x12",
                "150x115x8", "150x115x10","150x115x12", "150x115x16",
                "200x100x10", "200x100x12", "200x100x16",
                "200x150x10", "200x150x12", "200x150x16","200x150x120"};

    /**
     * Kilograms per metre, stored as text and parsed only when a size is selected; position 1,
     * label 30x20x4, gives 1.4.
     */
    String[] vesArr = new String[]{"1.1", "1.4", "1.8",
                                    "1.5", "1.9", "2.4", "2.8",
                                    "1.7", "2.2", "2.8", "3.3",
                                    "1.8", "2.4", "3", "3.5",
                                    "3.7", "4.4", "5.8",
                                    "4.1", "4.9", "6.4",
                                    "4.3", "5.2", "6.7", "8.3",
                                    "4.7", "5.6", "7.4", "9",
                                    "4.9", "5.9", "7.7", "9.4",
                                    "6.8", "8.9", "11", "13",
                                    "7.5", "9.9", "12.2",
                                    "8", "10.5", "13", "15.4",
                                    "9.2", "12.1", "14.9",
                                    "10.1", "13.4", "16.5", "19.7",
                                    "13.7", "17", "20.2",
                                    "16.3", "20.1", "24", "31.4",
                                    "22.9", "27.3", "35.8",
                                    "26.9", "32.1", "42.2", "52"};

    /**
     * true selects the length-to-mass branch of onClick and false the mass-to-length branch;
     * chekButton shows the panel that matches.
     */
    boolean flag = true; //флаг для проверки какие данные вводятся

    final String LOG_TAG = "myLogs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a shared layout, so the caption and the picture are set per activity below.
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText("B x b x t"); //обозначение
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.ugolok_8510); // картинка
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Runs while flag still has its initial value true, so the screen opens in length mode.
        chekButton(); // чек кнопки



        //создаю адаптер и заполняю его данными со стрингу
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
// определяем разметку для использования при выборе элемента
          adapter.setDropDownViewResource(R.layout.spinner_item);
        //ищу в разметке спинер и задаю ему адаптер (список)
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        //устанавливаю изначально выбранный элемент если ничего не брать сам установит первый в списке
        spinner.setSelection(0);

        //обработчик нажатий на спинер
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position indexes vesArr directly, which relies on vesArr being parallel to
                // nomer.
                vesMetra = Float.parseFloat(vesArr[position]); // парсю в флоат
                 // performClick calls onClick, so choosing another size recomputes with the
                 // current inputs and no button press is needed.
                 button.performClick(); // перехожу на расчёт
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void onRadioButtonClicked(View view) {
        // The cast assumes only RadioButtons are routed here; the switch then keys on the view id.
        boolean checked = ((RadioButton) view).isChecked(); //если кнопка нажата
        switch (view.getId()) {
            case R.id.poDline:
                //нажата кнопка по длине
                if (checked) {
                    // The cost row changes only when the button reports checked, while the panels
                    // and flag change in either case.
                    linCoast.setVisibility(View.VISIBLE);
                }

                lMassa.setVisibility(View.GONE); //прячу массу
                lDlina.setVisibility(View.VISIBLE); // показываю длину
                flag = true;
                // Recomputes in the new mode; if that mode's fields are empty, onClick writes
                // nothing and the previous answer stays on screen.
                button.performClick();
                break;
            case R.id.poMasse:
                //кнока по массе
                if (checked) {
                    linCoast.setVisibility(View.GONE);
                }
                lDlina.setVisibility(View.GONE); //прячу длину
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }


    /**
     * Sets the panel visibility from flag; the two conditions exclude each other, so exactly one
     * panel ends up visible.
     */
    public void chekButton() //провекра кнопок
    {
        if (flag == true) {
            lMassa.setVisibility(View.GONE); //прячу
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag == false) //если кнопка нажата по массе
        {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At most one branch runs, chosen by flag. Each branch needs its input and the quantity to be
     * non-empty and not just ".", because Float.parseFloat(".") throws NumberFormatException. If
     * the check fails, the result fields are left unchanged.
     */
    public void onClick(View v) {
        //округление до три знака после запятой
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag)
        {
            double summ;
            double cen;

            // An empty price counts as 0, so the masses still appear and both costs print as 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                cen = Float.parseFloat(coast.getText().toString());
            } else {
                cen = 0;
            }

            double dlinn = Float.parseFloat(dlina.getText().toString()); // длина
            kolich = Float.parseFloat(kolvo.getText().toString()); //количество

            // Example: vesMetra 1.4, length 6 and quantity 10 give mass 8.4 and summ 84; with
            // price 100, coa is 840 and coaAll is 8400.
            double mass = vesMetra * dlinn; // масса
            summ = mass * kolich; // сумма масса

            // "#.###" keeps at most three decimals and drops trailing zeros, so float noise like
            // 8.3999998 prints as 8.4; the decimal separator follows the default locale.
            final DecimalFormat df = new DecimalFormat("#.###"); // для масс
            final DecimalFormat df1 = new DecimalFormat("#.##"); // для цены

            String f_mass = df.format(mass);
            String f_summ = df.format(summ);

            // The price is applied per kilogram: one piece costs price times its mass.
            String coa = df1.format(cen * mass); //cтоимость единицы
            String coaAll = df1.format(summ * cen); //стоимость всей продукции

            otvet.setText(getResources().getString(R.string.massa) + ":  " +
                    f_mass + "  "+ getResources().getString(R.string.kilogram) + "\n" +
                    getResources().getString(R.string.stoimost) + coa);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) +  "  = " +
                    f_summ + "  " + getResources().getString(R.string.kilogram) + "\n" +
                    getResources().getString(R.string.stoimostAll)+ " " + kolich + "  " + getResources().getString(R.string.shtuk) +  "  = " + coaAll);
        }
        // Uses !flag, so it can never run in the same call as the length branch above.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && !flag)
        {
            double massaAll = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: mass 14 with vesMetra 2.8 gives 5 metres, and 3 pieces give sumDl 15. If
            // vesMetra is still 0 the division gives Infinity rather than throwing.
            double dlin = massaAll / vesMetra;
            double sumDl = dlin * kolich;

            final DecimalFormat df = new DecimalFormat("#.###");
            String f_dl = df.format(dlin);
            String f_sumDl = df.format(sumDl);
            // No cost lines are written here, which matches the cost row being hidden in mass
            // mode.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + f_dl + "  "
                    + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " +
                    getResources().getString(R.string.shtuk)+ " = " + f_sumDl + "  " +
                    getResources().getString(R.string.metr));
        }
    }

}
