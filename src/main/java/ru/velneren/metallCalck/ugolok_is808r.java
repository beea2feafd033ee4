/*
 * Length/mass calculator for the sizes listed in nomer, with the matching per-metre weights in
 * vesArr at the same indexes. A spinner choice stores the weight in vesMetra and calls
 * button.performClick, so onClick recalculates immediately. The radio handler switches flag and
 * the visible input panel, then recalculates the same way. In length mode onClick gives the mass
 * and cost for one piece and for all pieces; in mass mode it gives the length for one piece and
 * for all pieces.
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
 * Registered as the button's listener, so user presses and the programmatic performClick calls
 * share one calculation path.
 */
public class ugolok_is808r extends AppCompatActivity implements View.OnClickListener {

    EditText dlina; //поле ввода длинны
    EditText coast; //поле стоимости
    Button button; // кнопка расчитать
    TextView otvet; // поле ответ
    EditText massa; // поле ввода массы
    TextView obozn; // поле обозначение
    /**
     * Only one of these two containers is visible at a time, chosen by flag.
     */
    LinearLayout lDlina;
    LinearLayout lMassa;
    ImageView img;

    EditText kolvo; //поле ввода количества
    TextView otvetAll; // Поле вывода всей маccы и цены
    Spinner spinner; // выпадающий список
    /**
     * Price row, visible only while length mode is selected.
     */
    LinearLayout linCoast; //поле линие

    /**
     * Filled from vesArr on spinner selection; it is 0 before the first selection.
     */
    float vesMetra; // вес одного метра погонного
    /**
     * Reparsed from the quantity field each time and printed as a float, so 4 pieces shows as 4.0.
     */
    float kolich; // количество

    /**
     * Spinner labels; the index of each label is also its index in vesArr, so both arrays must
     * keep the same order and length.
     */
    String[] nomer = new String[]{"20x20x3", "20x20x4",
            "25x25x3", "25x25x4", "25x25x5",
            "30x30x3", "30x30x4", "30x30x5",
            "35x35x3", "35x35x4", "35x35x5", "35x35x6",
            "40x40x3", "40x40x4", "40x40x5", "40x40x6",
            "45x45x3", "45x45x4", "45x45x5", "45x45x6",
            "50x50x3", "50x50x4", "50x50x5", "50x50x6",
            "55x55x4", "55x55x5", "55x55x6", "55x55x8",
            "60x60x4", "60x60x5", "60x60x6", "60x60x8",
            "65x65x4", "65x65x5", "65x65x6", "65x65x8",
            "70x70x5", "70x70x6", "70x70x8", "70x70x10",
            "75x75x5", "75x75x6", "75x75x8", "75x75x10",
            "80x80x6", "80x80x8", "80x80x10", "80x80x12",
            "90x90x6", "90x90x8", "90x90x10", "90x90x12",
            "100x100x6", "100x100x8", "100x100x10", "100x100x12",
            "110x110x8", "110x110x10", "110x110x12", "110x110x16",
            "130x130x8", "130x130x10", "130x130x12", "130x130x16",
            "150x150x10", "150x150x12", "150x150x16", "150x150x20",
            "200x200x12", "200x200x16", "200x200x20", "200x200x25"};

    /**
     * Kilograms per metre as text, parsed on selection; index 3, label 25x25x4, gives 1.4, and
     * index 14, label 40x40x5, gives 3.
     */
    String[] vesArr = new String[]{"0.9", "1.1",
            "1.1", "1.4", "1.8",
            "1.4", "1.8", "2.2",
            "1.6", "2.1", "2.6", "3",
            "1.8", "2.4", "3", "3.5",
            "2.1", "2.7", "3.4", "4",
            "2.3", "3", "3.8", "4.5",
            "3.3", "4.1", "4.9", "6.4",
            "3.7", "4.5", "5.4", "7",
            "4", "4.9", "5.8", "7.7",
            "5.3", "6.3", "8.3", "10.2",
            "5.7", "6.8", "8.9", "11",
            "7.3", "9.6", "11.8", "14",
            "8.2", "10.8", "13.4", "15.8",
            "9.2", "12.1", "14.9", "17.7",
            "13.4", "16.6", "19.7", "25.7",
            "15.9", "19.7", "23.5", "30.7",
            "22.9", "27.3", "35.8", "44.1",
            "36.9", "48.5", "60", "73.9"};
    /**
     * true computes mass and cost from length; false computes length from mass.
     */
    boolean flag = true; //флаг для проверки какие данные вводятся
    final String LOG_TAG = "myLogs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the same layout file, so the caption resource and the drawable set below are what
        // distinguish this screen.
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText(R.string.obozn2); //обозначение
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.ugolok_is808r); // картинка
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // flag is still true here, so length input is what the user first sees.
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

                // Direct index into vesArr with the spinner position, valid only while the two
                // arrays stay aligned.
                vesMetra = Float.parseFloat(vesArr[position]); // парсю в флоат
                // Triggers onClick, so the shown results follow the newly chosen size straight
                // away.
                button.performClick(); // перехожу на расчёт
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void onRadioButtonClicked(View view) {
        // Assumes the clicked view is a RadioButton; the id decides which mode is applied.
        boolean checked = ((RadioButton) view).isChecked(); //если кнопка нажата
        switch (view.getId()) {
            case R.id.poDline:
                //нажата кнопка по длине
                if (checked) {
                    // Visibility of the cost row depends on checked, but flag and the panels are
                    // updated either way.
                    linCoast.setVisibility(View.VISIBLE);
                }

                lMassa.setVisibility(View.GONE); //прячу массу
                lDlina.setVisibility(View.VISIBLE); // показываю длину
                flag = true;
                // Recomputes at once in length mode; with empty fields the old result text stays.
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
     * Applies flag to the two panels; with flag true the mass panel is hidden and the length panel
     * shown.
     */
    public void chekButton() //провекра кнопок
    {
        if (flag == true) {
            lMassa.setVisibility(View.GONE); //прячу массу т.к по умолчанию длина те она нажата
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag == false) //если кнопка нажата по массе
        {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses a branch by flag and returns without output if the needed field or the quantity is
     * empty or a lone ".", which would make Float.parseFloat throw.
     */
    public void onClick(View v) {
        //округление до три знака после запятой
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag)
        {
            double summ;
            double cen;

            // With no price entered cen is 0, so the cost lines read 0 while the masses are still
            // computed.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                cen = Float.parseFloat(coast.getText().toString());
            } else {
                cen = 0;
            }

            double dlinn = Float.parseFloat(dlina.getText().toString()); // длина
            kolich = Float.parseFloat(kolvo.getText().toString()); //количество

            // Example: vesMetra 1.4, length 2.5 and 4 pieces give mass 3.5 and summ 14; at price
            // 50, coa is 175 and coaAll is 700.
            double mass = vesMetra * dlinn; // масса
            summ = mass * kolich; // сумма масса

            // Masses are shown with up to three decimals and prices with up to two, and trailing
            // zeros are dropped.
            final DecimalFormat df = new DecimalFormat("#.###"); // для масс
            final DecimalFormat df1 = new DecimalFormat("#.##"); // для цены

            String f_mass = df.format(mass);
            String f_summ = df.format(summ);

            // Cost for one piece is the per-kilogram price times that piece's mass.
            String coa = df1.format(cen * mass); //cтоимость единицы
            String coaAll = df1.format(summ * cen); //стоимость всей продукции

            otvet.setText(getResources().getString(R.string.massa) + ":  " +
                    f_mass + "  "+ getResources().getString(R.string.kilogram) + "\n" +
                    getResources().getString(R.string.stoimost) + coa);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) +  "  = " +
                    f_summ + "  " + getResources().getString(R.string.kilogram) + "\n" +
                    getResources().getString(R.string.stoimostAll)+ " " + kolich + "  " + getResources().getString(R.string.shtuk) +  "  = " + coaAll);
        }
        // The condition includes !flag, so this branch and the one above are mutually exclusive.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && !flag)
        {
            double massaAll = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: mass 12 with vesMetra 3 gives 4 metres, and 5 pieces give sumDl 20; with
            // vesMetra still 0 the result is Infinity, not an exception.
            double dlin = massaAll / vesMetra;
            double sumDl = dlin * kolich;

            final DecimalFormat df = new DecimalFormat("#.###");
            String f_dl = df.format(dlin);
            String f_sumDl = df.format(sumDl);
            // Only lengths are written here; mass mode has no cost output.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + f_dl + "  "
                    + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " +
                    getResources().getString(R.string.shtuk)+ " = " + f_sumDl + "  " +
                    getResources().getString(R.string.metr));
        }
    }

}
