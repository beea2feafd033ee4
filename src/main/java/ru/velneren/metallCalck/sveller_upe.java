/*
 * Works out, for a size picked in a spinner, either the mass and cost of pieces of a given length
 * or the length of pieces of a given mass. The spinner listener parses the per-metre weight of the
 * chosen entry into vesMetra. The radio buttons set flag and swap which input row is visible. Both
 * then call button.performClick, so onClick recomputes from the current fields and writes
 * one-piece results to otvet and totals for kolvo pieces to otvetAll.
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

public class sveller_upe extends AppCompatActivity implements View.OnClickListener {

		
		
	    /**
	     * Parallel tables: the weight text at vesArr[i] belongs to the label nomer[i], so both
	     * must keep the same order and length (14 each); the weights are parsed only when an entry
	     * is selected.
	     */
	    String[] nomer = {"80","100","120","140","160","180","200","220","240","270","300","330","360","400"},
	    		vesArr = { "7.9","9.82","12.1","14.5","17","19.7","22.8","26.6","30.2","35.2","44.4","53.2","61.2","72.2"};
	    
	    
	    /**
	     * vesMetra is the per-metre weight of the selected entry, a multiplier in mass mode and a
	     * divisor in length mode, and it stays 0 until the spinner reports a selection; kolich
	     * keeps the last parsed piece count for display.
	     */
	    float vesMetra,kolich;
	    
	    Spinner spinner;
	    EditText dlina,massa,kolvo,coast;
	    Button button;
	    TextView otvet,otvetAll;
	    LinearLayout lDlina,lMassa,linCoast;
	    ImageView img;
	    final String LOG_TAG = "myLogs";
	    
	    /**
	     * true means mass is computed from length and false means length from mass; onClick,
	     * chekButton and onRadioButtonClicked all branch on it.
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
	    
	   
	    lDlina=findViewById(R.id.LinerDlina);
	    lMassa=findViewById(R.id.LinerMassa);
         
      
		img=findViewById(R.id.imageView1); 
		img.setImageResource(R.drawable.shveller_upe);
		
	    kolvo=findViewById(R.id.kolvo);
	    otvetAll=findViewById(R.id.otvetAll);
	    
	    coast=findViewById(R.id.coastEditText);
	    linCoast=findViewById(R.id.LinerCoast);
	    // Applies the starting flag (true), so only the length row is visible before any radio
	    // button is touched.
	    chekButton();
	    
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
  
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        // Each selection loads the matching weight and reruns the calculation, so the result
        // follows the spinner without a button press.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                int position, long id) {
                        
 	     		   // Example: position 0 ("80") gives vesMetra 7.9.
 	     		   vesMetra=	  Float.parseFloat(vesArr[position]);
 	     		   
 	     		   button.performClick();
                	Log.d(LOG_TAG, "ves "+ vesMetra);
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
		        // Length mode shows the price row only if this button is checked, then swaps the
		        // input rows, sets flag and recalculates at once.
		        case R.id.poDline:
		            if (checked){ 
		            	linCoast.setVisibility(View.VISIBLE);
		            	
		            	}
		            lMassa.setVisibility(View.GONE);
		            lDlina.setVisibility(View.VISIBLE);
		            flag=true;
		            button.performClick();
		            break;
		            
		        // Mass mode hides the price row because the length-from-mass branch of onClick
		        // computes no cost.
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
	   * Sets row visibility from flag alone; the two conditions exclude each other, so exactly one
	   * of the length and mass rows ends up shown.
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
	// Mass-from-length branch: runs only when flag is true and both length and count are neither
	// empty nor a lone '.', the two entries kept away from Float.parseFloat here; otherwise the
	// previous result text stays on screen.
	if(TextUtils.isEmpty(dlina.getText().toString())==false&&TextUtils.isEmpty(kolvo.getText().toString())==false&&(TextUtils.equals(kolvo.getText().toString(), "."))!=true&&(TextUtils.equals(dlina.getText().toString(), "."))!=true&&flag==true){	
		double dlinaShtuki;
		double stoim;
		
	// An empty price or a lone '.' counts as 0, so the costs read 0 while the masses are still
	// shown.
	if((TextUtils.isEmpty(coast.getText().toString())!=true)&&(TextUtils.equals(coast.getText().toString(), "."))!=true)	stoim=Float.parseFloat(coast.getText().toString());
	else stoim=0;
	
	  dlinaShtuki=Float.parseFloat(dlina.getText().toString());
	  double OtvetMassa,OtvetMassaAll;
	  // Example: vesMetra 7.9 and length 6 give 47.4 for one piece; count 3 gives 142.2, and price
	  // 100 gives costs 4740 and 14220.
	  OtvetMassa=vesMetra*dlinaShtuki;
	  float kolvoF;
	  kolvoF=Float.parseFloat(kolvo.getText().toString());
	  kolich=kolvoF;
	  
	  OtvetMassaAll=OtvetMassa*kolvoF;
	  
	  // '#.###' rounds masses to at most three decimals and '#.##' rounds costs to two, dropping
	  // trailing zeros; the decimal separator follows the default locale.
	  DecimalFormat decimalFormat = new DecimalFormat("#.###");  
	  DecimalFormat decimalFormat1 = new DecimalFormat("#.##"); 
	  
	  String otvMass,otvMassAll,otvStoim,otvStoimAll;
	   otvMass=decimalFormat.format(OtvetMassa);
	   otvMassAll=decimalFormat.format(OtvetMassaAll);
	   otvStoim=decimalFormat1.format(OtvetMassa*stoim);
	   otvStoimAll=decimalFormat1.format(OtvetMassaAll*stoim);
	  
	  otvet.setText(getResources().getString(R.string.massa)+":  "+otvMass+"  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimost)+otvStoim);
	  // kolich is a float, so a count of 3 prints as "3.0".
	  otvetAll.setText(getResources().getString(R.string.massa)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = "+otvMassAll+"  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimostAll)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = "+otvStoimAll);
 }
	
	// Length-from-mass branch, guarded like the first but on the mass field with flag false;
	// because flag holds one value, at most one branch runs per click.
	if(TextUtils.isEmpty(massa.getText().toString())==false&&TextUtils.isEmpty(kolvo.getText().toString())==false&&(TextUtils.equals(kolvo.getText().toString(), "."))!=true&&(TextUtils.equals(massa.getText().toString(), "."))!=true&&flag==false){
		
		
		  double  massaShtuki;
		
		  
		  massaShtuki=Float.parseFloat(massa.getText().toString());
		  double OtvetDlina,OtvetDlinaAll;
		  float kolvoF;
		  kolvoF=Float.parseFloat(kolvo.getText().toString());
		  kolich=kolvoF;
		  // Example: mass 79 over vesMetra 7.9 gives 10 for one piece, and count 3 gives 30 in
		  // total.
		  OtvetDlina=massaShtuki/vesMetra;
		  
		  
		  OtvetDlinaAll=OtvetDlina*kolvoF;
		  
		  DecimalFormat decimalFormat = new DecimalFormat("#.###");  
		  
		  String otvDlin ,otvDlinAll;
		   otvDlin=decimalFormat.format(OtvetDlina);
		   otvDlinAll=decimalFormat.format(OtvetDlinaAll);
		  
		  otvet.setText(getResources().getString(R.string.dlina)+":  "+otvDlin+"  "+getResources().getString(R.string.metr));
		  otvetAll.setText(getResources().getString(R.string.dlina)+" "+kolich+" "+getResources().getString(R.string.shtuk)+" = "+otvDlinAll+"  "+getResources().getString(R.string.metr));
	}
	

}


}
