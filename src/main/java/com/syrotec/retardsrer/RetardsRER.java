/*
 * Reads the saved "page" preference and starts the matching screen: Add when the value is empty or
 * "Ajouter un retard", Last or Search for their exact labels, and nothing for any other value.
 * When the started screen returns, onActivityResult finishes this activity whatever the result
 * code, so it acts only as a launcher.
 */
package com.syrotec.retardsrer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Main Class 
 */
public class RetardsRER extends Activity {
	
	public static final String PREFS_NAME = "com.syrotec.retardsrer";
	private SharedPreferences settings;
	/**
	 * Request codes; PREFS is also used by Search when it opens Prefs and checks the reply.
	 */
	public static int PREFS = 0;
	public static int ADD = 1;
	public static int SEARCH = 2;
	public static int LAST = 3;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String page = settings.getString("page", "");
        if (page.equals("")||page.equals("Ajouter un retard"))
        {
        	Intent intent = new Intent(this, Add.class);  
    		startActivityForResult(intent, ADD); 
        }
        else if (page.equals("5 derniers retards"))
        {
        	Intent intent = new Intent(this, Last.class);  
    		startActivityForResult(intent, LAST); 
        }
        else if (page.equals("Rechercher des retards"))
        {
        	Intent intent = new Intent(this, Search.class);  
    		startActivityForResult(intent, SEARCH); 
        }        
        
    }
    
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result); 
		finish();
	} 


}
