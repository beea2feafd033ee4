/*
 * Calculates, for a size chosen in a spinner, the mass and cost of pieces of a given length, or
 * the length of pieces of a given mass. Weights are held as doubles, so selecting an entry copies
 * vesArr[position] into vesMetra directly and triggers the button. Radio buttons set flag, swap
 * the visible input row and also trigger the button. onClick therefore always recalculates from
 * the current fields and the current mode, writing per-piece text to otvet and totals for kolvo
 * pieces to otvetAll.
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

public class truba_3262 extends AppCompatActivity implements View.OnClickListener {

		
		
	    /**
	     * nomer labels and vesArr weights are paired by index (47 each); any addition or removal
	     * must be made at the same position in both.
	     */
	    String[] nomer = {"6x1.8","6x2","6x2.5","8x2","8x2.2","8x2.8","10x2","10x2.2","10x2.8","15x2.35","15x2.5","15x2.8","15x3.2","20x2.35","20x2.5","20x2.8","20x3.2","25x2.8","25x3.2","25x4","32x2.8","32x3.2","32x4","40x3","40x3.5","40x4","50x3","50x3.5","50x4","65x3.2","65x4","65x4.5","80x3.5","80x4","80x4.5","90x3.5","90x4","90x4.5","100x4","100x4.5","100x5","125x4","125x4.5","125x5.5","150x4","150x4.5","150x5.5"};
	    double[] vesArr = { 0.37,0.4,0.47,0.57,0.61,0.74,0.74,0.8,0.98,1.10,1.16,1.28,1.43,1.42,1.50,1.66,1.86,2.12,2.39,2.91,2.73,3.09,3.78,3.33,3.84,4.34,4.22,4.88,6.16,5.71,7.05,7.88,7.34,8.34,9.32,8.44,9.6,10.74,10.85,12.15,13.44,13.42,15.04,18.24,15.88,17.81,21.63};
	   
	    /**
	     * vesMetra is the selected per-metre weight and stays 0 until the spinner reports a
	     * selection; it multiplies the length in mass mode and divides the mass in length mode.
	     */
	    double vesMetra;
	    float kolich;
	    
	    Spinner spinner;
	    EditText dlina,massa,kolvo,coast;
	    Button button;
	    TextView otvet,obozn,otvetAll;
	    LinearLayout lDlina,lMassa,linCoast;
	    ImageView img;
	    final String LOG_TAG = "myLogs";
	    
	    /**
	     * true selects mass-from-length, false selects length-from-mass.
	     */
	    boolean flag=true;
	    
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_balka_st);
	    
	    dlina=findViewById(R.id.dlina);
	    massa=findViewById(R.id.ves);
	    
	    button=findViewById(R.id.button1);
	    button.setOnClickListener(this);
	    
	    otvet=findViewById(R.id.otvet);
	    obozn=findViewById(R.id.textView1);
	    // Relabels the caption beside the spinner to "d x s", matching the two-number form of the
	    // entries such as "6x1.8".
	    obozn.setText("d x s");
	   
	    lDlina=findViewById(R.id.LinerDlina);
	    lMassa=findViewById(R.id.LinerMassa);
         
        
		img=findViewById(R.id.imageView1); 
		img.setImageResource(R.drawable.truba2); 
		
	    kolvo=findViewById(R.id.kolvo);
	    otvetAll=findViewById(R.id.otvetAll);
	    
	    coast=findViewById(R.id.coastEditText);
	    linCoast=findViewById(R.id.LinerCoast);
	    // Starts in length mode, so the mass row is hidden at first.
	    chekButton();
	    
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
  
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        // Each selection updates vesMetra and recalculates, so the output always reflects the
        // chosen entry.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                int position, long id) {
                        
                	
 	     		   // Example: position 0 ("6x1.8") gives vesMetra 0.37.
 	     		   vesMetra= vesArr[position];
 	     		   
 	     		   button.performClick();
                	Log.d(LOG_TAG, "ves "+vesMetra);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
        });
	       
	   
	    
	  }
	  
	  //radeoButton
	    public void onRadioButtonClicked(View view) {
		    // Is the button now checked?
		    boolean checked = ((RadioButton) view).isChecked();
		    
		    
		    // Check which radio button was clicked
		    switch(view.getId()) {
		        // Shows the price row only when this button is checked, then shows the length row,
		        // sets flag and recalculates.
		        case R.id.poDline:
		            if (checked){ 
		            	linCoast.setVisibility(View.VISIBLE);
		            	
		            	}
		            lMassa.setVisibility(View.GONE);
		            lDlina.setVisibility(View.VISIBLE);
		            flag=true;
		            button.performClick();
		            break;
		            
		        // Leaves no price row in mass mode, because that branch of onClick computes length
		        // only.
		        case R.id.poMasse:
		        	if (checked) linCoast.setVisibility(View.GONE);
		        	lDlina.setVisibility(View.GONE);
		        	lMassa.setVisibility(View.VISIBLE);
		        	flag=false;
		        	button.performClick();
		            break;

		    }
		}
  
	  /**
	   * Visibility depends only on flag; the two tests are mutually exclusive, so one row is
	   * visible and the other gone.
	   */
	  public void chekButton(){
		    	
		    	if(flag==true){
		    		lMassa.setVisibility(View.GONE);
		    		lDlina.setVisibility(View.VISIBLE);
		    	}
		    	if(flag==false){
		    		lDlina.setVisibility(View.GONE);
		    		lMassa.setVisibility(View.VISIBLE);
		    		
		    	}
		    	
		    	
		    	
		    }

public void onClick(View v) {
	// Mass-from-length branch, entered only with flag true and with length and count neither empty
	// nor a lone '.', the inputs kept from Float.parseFloat here; when the guard fails, otvet and
	// otvetAll keep their old text.
	if(TextUtils.isEmpty(dlina.getText().toString())==false&&TextUtils.isEmpty(kolvo.getText().toString())==false&&(TextUtils.equals(kolvo.getText().toString(), "."))!=true&&(TextUtils.equals(dlina.getText().toString(), "."))!=true&&flag==true){	
		float dlinaShtuki;
		double stoim;
		
	// Blank price or a lone '.' means 0, so costs show 0 while masses are still computed.
	if((TextUtils.isEmpty(coast.getText().toString())!=true)&&(TextUtils.equals(coast.getText().toString(), "."))!=true)	stoim=Float.parseFloat(coast.getText().toString());
	else stoim=0;
	
	  // The length is parsed and stored as a float, then widened to double in the product with
	  // vesMetra.
	  dlinaShtuki=Float.parseFloat(dlina.getText().toString());
	  double OtvetMassa,OtvetMassaAll;
	  // Example: vesMetra 0.37 and length 10 give 3.7 per piece; count 4 gives 14.8, and price 200
	  // gives costs 740 and 2960.
	  OtvetMassa=vesMetra*dlinaShtuki;
	  float kolvoF;
	  kolvoF=Float.parseFloat(kolvo.getText().toString());
	  kolich=kolvoF;
	  
	  OtvetMassaAll=OtvetMassa*kolvoF;
	  
	  // Masses are rounded to at most three decimals and costs to two, trailing zeros dropped; the
	  // separator comes from the default locale.
	  DecimalFormat decimalFormat = new DecimalFormat("#.###");  
	  DecimalFormat decimalFormat1 = new DecimalFormat("#.##"); 
	  
	  String otvMass,otvMassAll,otvStoim,otvStoimAll;
	   otvMass=decimalFormat.format(OtvetMassa);
	   otvMassAll=decimalFormat.format(OtvetMassaAll);
	   otvStoim=decimalFormat1.format(OtvetMassa*stoim);
	   otvStoimAll=decimalFormat1.format(OtvetMassaAll*stoim);
	  
	  otvet.setText(getResources().getString(R.string.massa)+":  "+otvMass+"  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimost)+otvStoim);
	  // kolich is a float, so a count of 4 is shown as "4.0".
	  otvetAll.setText(getResources().getString(R.string.massa)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = "+otvMassAll+"  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimostAll)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = "+otvStoimAll);
 }
	
	// Length-from-mass branch: needs flag false and the mass and count fields past the same empty
	// and '.' checks; since flag has one value at a time, at most one branch runs.
	if(TextUtils.isEmpty(massa.getText().toString())==false&&TextUtils.isEmpty(kolvo.getText().toString())==false&&(TextUtils.equals(kolvo.getText().toString(), "."))!=true&&(TextUtils.equals(massa.getText().toString(), "."))!=true&&flag==false){
		
		
		  double  massaShtuki;
		
		  
		  massaShtuki=Float.parseFloat(massa.getText().toString());
		  double OtvetDlina,OtvetDlinaAll;
		  float kolvoF;
		  kolvoF=Float.parseFloat(kolvo.getText().toString());
		  kolich=kolvoF;
		  // Example: mass 14.8 over vesMetra 0.37 gives 40 per piece, and count 4 gives 160.
		  OtvetDlina=massaShtuki/vesMetra;
		  
		  
		  OtvetDlinaAll=OtvetDlina*kolvoF;
		  
		  DecimalFormat decimalFormat = new DecimalFormat("#.###");  
		  
		  String otvDlin ,otvDlinAll;
		   otvDlin=decimalFormat.format(OtvetDlina);
		   otvDlinAll=decimalFormat.format(OtvetDlinaAll);
		  
		  otvet.setText(getResources().getString(R.string.dlina)+":  "+otvDlin+"  "+getResources().getString(R.string.metr));
		  Log.d(LOG_TAG, "\ufffd\ufffd\ufffd\ufffd\ufffd "+OtvetDlina);
		  otvetAll.setText(getResources().getString(R.string.dlina)+" "+kolich+" "+getResources().getString(R.string.shtuk)+" = "+otvDlinAll+"  "+getResources().getString(R.string.metr));
	}
	

}


}
