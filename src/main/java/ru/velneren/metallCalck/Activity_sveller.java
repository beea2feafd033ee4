/*
 * Android screen that works out the weight and cost of a metal section made of one web and two
 * flanges from its sizes and length, or the length from a given weight. onCreate binds the views,
 * fills the material spinner from the MATERIAL table and hooks the length-unit spinner. Every
 * input handler (material choice, length unit, radio mode, unit toggle) ends by calling
 * button.performClick(), so onClick is the single place where results are computed and shown. The
 * unit coefficients and the flag/flagToggle fields are set by those handlers and read by onClick.
 * onResume re-queries the table and swaps the spinner's cursor, and onDestroy closes whatever
 * cursor and connection are current.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * The activity is its own click listener, and onClick serves both the calculate button and every
 * programmatic performClick().
 */
public class Activity_sveller extends AppCompatActivity implements View.OnClickListener {
    EditText visota;
    EditText storonaB;
    EditText tolshinaPerem;
    EditText tolshinaPolki;
    EditText dlina;
    EditText massa;
    EditText myVes;
    Button button;
    TextView otvet;
    LinearLayout lDlina;
    LinearLayout lMassa;
    EditText kolvo;
    TextView otvetAll;
    EditText coast;
    LinearLayout linCoast;
    /**
     * Piece count parsed from kolvo in onClick; it multiplies the single-piece mass or length into
     * the totals.
     */
    float kolich;
    /**
     * Specific weight; the spinner stores it from cursor column 2, but onClick re-parses it from
     * myVes, so a value the user typed there wins.
     */
    double ves;
    TextView coastText;
    Spinner spinner;
    // Переменные для связи с БД
    private Cursor cursor;
    /**
     * Replaced in onResume by a fresh connection, after which the previous one is closed.
     */
    private SQLiteDatabase db;
    final String LOG_TAG = "myLogs";
    /**
     * true means mass is computed from length; false means length is computed from mass.
     */
    boolean flag = true;
    ToggleButton mToggleButton;

    Spinner spinnerDlina;
    /**
     * Chosen by spinnerDlina position and multiplied into the entered length; for example position
     * 3 turns 10 into 3.048.
     */
    double[] koficientDlina = {.001, 1, .0254, .3048};
    /**
     * Stays 0 until spinnerDlina reports a selection, and with 0 every computed mass would be 0.
     */
    double koficientDlaDlina;

    TextView razmernostH;
    TextView razmernostB;
    TextView razmernostS;
    TextView razmernostT;
    TextView razmernostWes;
    /**
     * true makes onClick print pounds and feet instead of kilograms and metres.
     */
    boolean flagToggle = false;
    /**
     * Multiplies every entered size: 25.4 in imperial mode (2 becomes 50.8) and 1 otherwise; it
     * stays 0 until onToggleButtonClicked runs.
     */
    double koficientDlaRazmer;
    /**
     * Multiplies the entered mass in by-mass mode: 0.453592 in imperial mode, 1 otherwise.
     */
    double koficientDlaVes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shveller);

        // связываем переменные с визуальными объектами
        visota = findViewById(R.id.visota_h);
        storonaB = findViewById(R.id.storona_b);
        tolshinaPolki = findViewById(R.id.tolshina_polki);
        tolshinaPerem = findViewById(R.id.tolhina_peremichki);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        myVes= findViewById(R.id.myVes);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        coastText = findViewById(R.id.coast);
        razmernostH = findViewById(R.id.textViewMm);
        razmernostB = findViewById(R.id.textViewMm2);
        razmernostS = findViewById(R.id.textViewMm3);
        razmernostT = findViewById(R.id.textViewMm4);
        razmernostWes = findViewById(R.id.textViewKg);


        mToggleButton = findViewById(R.id.toggleButton);
        // A programmatic click flips the toggle's checked state, so the starting unit system
        // depends on the layout's initial checked value.
        mToggleButton.performClick();
        // Applies the default flag (true), so the length input shows first.
        chekButton();

        // создаем объект для создания и управления версиями БД
        MetallCalckDatabaseHelper dbHelper = new MetallCalckDatabaseHelper(this);
        // If the database can't be opened, the spinner gets no adapter or listener, and cursor and
        // db stay null.
        try {
            // получаем подключение к БД
            db = dbHelper.getWritableDatabase();
            //Строим запрос к БД на вывод всех данных из таблицы
            cursor = db.query("MATERIAL", new String[]{"_id", "NAME", "VES"},
                    null, null, null, null, null);

            // Наложим адаптер
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.spinner_item,
                    cursor, new String[]{"NAME"}, new int[]{android.R.id.text1}, 0);
            spinner = findViewById(R.id.metall);
            spinner.setAdapter(adapter);


            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The shared cursor is moved to the chosen row before reading, because the adapter
                // and this listener use the same cursor.
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Устанавливаем нужную позицию
                    cursor.moveToPosition(position);
                    //показываем нужные нам удельный вес в ЕдитТекст для пересчета (col, column)
                    ves=cursor.getDouble(2);
                    // Index 2 is VES, following the projection order _id, NAME, VES.
                    myVes.setText(String.valueOf(ves));
                    // Recomputes at once with the new specific weight.
                    button.performClick();
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (SQLiteException e) {
            Toast toast = Toast.makeText(this, "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }

        spinnerDlina = findViewById(R.id.spinnerDlina);
        spinnerDlina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                koficientDlaDlina = koficientDlina[position];
                // Recomputes so the result follows the new length unit.
                button.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens MaterialActivity; onResume re-reads the table when this screen comes back.
     */
    public void onClickChangeItem(View view) {
        startActivity(new Intent(this, MaterialActivity.class));
    }

    /**
     * Only the cost row's visibility depends on checked; hiding or showing the inputs, setting
     * flag and recomputing happen on every click.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                if (checked)
                    // Установим вид для ввода по длине, но перед этим скроем
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                // кликаем на кнопку (вызываем метод расчета)
                break;

            case R.id.poMasse:
                if (checked)
                    //Установим вид для ввода по массе, но перед этим скроем
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                // кликаем на кнопку (вызываем метод расчета)
                break;
        }
    }

    /**
     * Chooses which input row is visible from flag alone and leaves the cost row as it is.
     */
    public void chekButton() {
        if (flag)  {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE); }
        if (!flag)  {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE); }
    }

    /**
     * Checked means imperial: the labels switch to inches and pounds, and the coefficients convert
     * input into millimetres and kilograms before the shared formula runs.
     */
    public void onToggleButtonClicked(View view) {
        boolean on = ((ToggleButton)view).isChecked();
        if (on) {
            razmernostH.setText(R.string.in);
            razmernostB.setText(R.string.in);
            razmernostS.setText(R.string.in);
            razmernostT.setText(R.string.in);
            razmernostWes.setText(R.string.lbs);
            coastText.setText(R.string.coast_lb);
            flagToggle = true;
            koficientDlaRazmer = 25.4;
            koficientDlaVes = .453592;
            button.performClick();
        } else {
            razmernostH.setText(R.string.milimetr);
            razmernostB.setText(R.string.milimetr);
            razmernostS.setText(R.string.milimetr);
            razmernostT.setText(R.string.milimetr);
            razmernostWes.setText(R.string.kilogram);
            coastText.setText(R.string.coast);
            flagToggle = false;
            koficientDlaRazmer = 1;
            koficientDlaVes = 1;
            button.performClick();
        }
    }


    /**
     * Nothing is shown until height, flange width, both thicknesses, count and specific weight are
     * filled; a lone "." passes isEmpty but would fail parsing, so it is rejected too. After that,
     * only one branch can run, chosen by flag, and if its own input is empty the old text stays.
     */
    @Override
    public void onClick(View v) {
        // Если поля пустые, не считаем значения, иначе при расчете по длине ошибка расчета)
        if (TextUtils.isEmpty(visota.getText().toString()) || TextUtils.isEmpty(storonaB.getText().toString())
                || TextUtils.isEmpty(kolvo.getText().toString()) || TextUtils.equals(kolvo.getText().toString(), ".") || TextUtils.isEmpty(myVes.getText().toString()) || TextUtils.equals(myVes.getText().toString(), ".")
                || TextUtils.isEmpty(tolshinaPerem.getText().toString()) || TextUtils.isEmpty(tolshinaPolki.getText().toString())
                || TextUtils.equals(visota.getText().toString(), ".")  || TextUtils.equals(storonaB.getText().toString(), ".")
                || TextUtils.equals(tolshinaPerem.getText().toString(), ".") || TextUtils.equals(tolshinaPolki.getText().toString(), "."))  {
            return;
        }

        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double coastOneLb;
            // Cost is optional; an empty or "." field gives 0, so the cost lines read 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastOneLb = Float.parseFloat(coast.getText().toString());
            } else {
                coastOneLb = 0;
            }

            double h = Double.parseDouble(visota.getText().toString());
            // All sizes are brought to millimetres here, so the formula below is unit-free apart
            // from koficientDlaRazmer.
            h = h * koficientDlaRazmer;
            double b = Double.parseDouble(storonaB.getText().toString());
            b = b * koficientDlaRazmer;
            double p = Double.parseDouble(tolshinaPerem.getText().toString());
            p = p * koficientDlaRazmer;
            double c = Double.parseDouble(tolshinaPolki.getText().toString());
            c = c * koficientDlaRazmer;
            double dl = Double.parseDouble(dlina.getText().toString());
            // Length goes through the spinner factor instead of the size factor.
            dl = dl * koficientDlaDlina;

            kolich = Float.parseFloat(kolvo.getText().toString());
            ves = Float.parseFloat(myVes.getText().toString());
            // A web thicker than the flange width, or flanges taking more than the full height,
            // ends the calculation and keeps the previous result text.
            if(p > b || c > (h / 2)) return;

            /*
             * ИГнорируем фаску
             * (h-2c)*p - стенка
             * c*b*2 - двум полкам
             * V = ((h-2c)*p + (c*b*2))*  0.001 * dl - объем
             * m= V * ves -масса
             * mAll = m * kolich - масса общая
             */

            double myMass = ((h - 2 * c) * p + c * b * 2) * ves * 0.001 * dl;

            double myMassAll = kolich * myMass;

            // 2.20462 lb per kg; both unit results are computed and flagToggle picks one.
            double myMassLb = myMass * 2.20462;

            double myMassAllLb = kolich * myMassLb;

            // "#.###" keeps at most three decimals and drops trailing zeros (9.5770 prints 9.577);
            // "#.##" keeps two for money.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df1 = new DecimalFormat("#.##");

            String s = df.format(myMass);
            String sA = df.format(myMassAll);
            // The price multiplies kilograms in metric mode and pounds in imperial mode, matching
            // the coastText label set by the toggle.
            String stoimost = df1.format(myMass * coastOneLb);
            String stoimostAll = df1.format((myMassAll * coastOneLb));


            String sLb = df.format(myMassLb);
            String sALb = df.format(myMassAllLb);
            String stoimostLb = df1.format(myMassLb * coastOneLb);
            String stoimostAllLb = df1.format((myMassAllLb * coastOneLb));

            // kolich is a float, so the count prints as, for example, "2.0".
            if (!flagToggle) {
                otvet.setText(getResources().getString(R.string.massa) + ":  " + s + "  " + getResources().getString(R.string.kilogram) +
                        "\n" + getResources().getString(R.string.stoimost) + stoimost);
                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) +
                        ": " + sA + "  " + getResources().getString(R.string.kilogram) +  "\n" + getResources().getString(R.string.stoimostAll) +
                        " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + stoimostAll);
            } else {
                otvet.setText(getResources().getString(R.string.massa) + ":  " + sLb + "  " + getResources().getString(R.string.lbs) +
                        "\n" + getResources().getString(R.string.stoimost) + stoimostLb);
                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) +
                        ": " + sALb + "  " + getResources().getString(R.string.lbs) +  "\n" + getResources().getString(R.string.stoimostAll) +
                        " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + stoimostAllLb);
            }
        }


        // By-mass branch; runs only when flag is false and a mass has been entered.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double h = Double.parseDouble(visota.getText().toString());
            h = h * koficientDlaRazmer;
            double b = Double.parseDouble(storonaB.getText().toString());
            b = b * koficientDlaRazmer;
            double p =  Double.parseDouble(tolshinaPerem.getText().toString());
            p = p * koficientDlaRazmer;
            double c = Double.parseDouble(tolshinaPolki.getText().toString());
            c = c * koficientDlaRazmer;
            double ms = Double.parseDouble(massa.getText().toString()) ;
            // In imperial mode pounds become kilograms: 10 lb gives 4.53592.
            ms = ms * koficientDlaVes;

            kolich = Float.parseFloat(kolvo.getText().toString());
            ves = Float.parseFloat(myVes.getText().toString());

            // Same shape check as the by-length branch, with the same early return.
            if(p > b || c > (h / 2)) return;

            /*
             * ИГнорируем фаску
             * (h-2c)*p - стенка
             * c*b*2 - двум полкам
             * Vv1 = ((h-2c)*p + (c*b*2))* ves* 0.001 моя масса для расчета
             * dl= m/ Vv1-длина
             * dl*kolich - длина общая
             */

            double Vv1 = ((h - 2 * c) * p + c * b * 2) * ves * 0.001;
            // Using the example sizes, Vv1 = 9.577 kg per length unit, so ms = 19.154 gives dl =
            // 2; if Vv1 is 0 the double division gives Infinity or NaN and no exception.
            double dl = ms / Vv1;  // расчет длины

            double dlAll = kolich * dl;

            // 3.28084 feet per metre; flagToggle decides which value is shown.
            double dlFut = 3.28084 * dl; // перевод метров в футы
            double dlFutAll = kolich * dlFut;

            DecimalFormat dfM = new DecimalFormat("#.###");
            String d2 = dfM.format(dl);
            String d2All = dfM.format(dlAll);

            String d2Ft = dfM.format(dlFut);
            String d2FtAll = dfM.format(dlFutAll);

            if(!flagToggle) {
                otvet.setText(getResources().getString(R.string.dlina) + ":  " + d2 + "  " + getResources().getString(R.string.metr) );
                otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " : " + d2All + "  " + getResources().getString(R.string.metr) );
            } else {
                otvet.setText(getResources().getString(R.string.dlina) + ":  " + d2Ft + "  " + getResources().getString(R.string.ft) );
                otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " : " + d2FtAll + "  " + getResources().getString(R.string.ft) );
            }
        }
    }


    /**
     * Runs after onCreate as well, so the cursor opened there is replaced straight away; any
     * change to MATERIAL shows up when this screen resumes.
     */
    public void onResume() {
        super.onResume();
        try {
            //получаем подключение к БД
            MetallCalckDatabaseHelper dbHelper = new MetallCalckDatabaseHelper(this);
            // The old connection is kept here so it can be closed only after the adapter has moved
            // to the new cursor.
            SQLiteDatabase oldDb = db;
            db = dbHelper.getWritableDatabase();
            //Строим запрос к БД на вывод всех данных из таблицы
            Cursor newCursor = db.query("MATERIAL", new String[]{"_id", "NAME", "VES"},
                    null, null, null, null, null);
            spinner = findViewById(R.id.metall);
            CursorAdapter adapter = (CursorAdapter) spinner.getAdapter();
            //Отобразим имена всех материалов
            adapter.changeCursor(newCursor);
            // The field must follow the adapter, or the selection listener would read a closed
            // cursor.
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();
        } catch (SQLiteException e) {
            //Если возникает исключение, отобразим сообщение Toast
            Toast toast = Toast.makeText(this, "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Closes the cursor and connection that are current after the last onResume; the null checks
     * cover the case where the database never opened.
     */
    public void onDestroy() {
        super.onDestroy();
        // при недоступной БД курсор и подключение не созданы
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }
}
