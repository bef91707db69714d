/*
 * Activity that only shows an empty LinearLayout, built in code with no layout resource and no
 * children.
 */
package mma.wallpaper.seesunset.lite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class MMA_Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    LinearLayout layout = new LinearLayout(this);
	    setContentView(layout); 
	}
}
