/*
 * Dialog for picking a color. Touching the color_all strip samples the color_all drawable into
 * farbe, which repaints a 256x256 canvas in that color under the black_white overlay. Touching the
 * image samples that canvas at the scaled touch point into farbe2, which is shown on the select
 * button. Every touch reports farbe2 to the listener under mKey, and the two buttons report farbe2
 * or the default color and then cancel the dialog. onCreate must run before any touch, since it
 * creates the canvas, the overlay and the buttons.
 */
package mma.wallpaper.seesunset.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.milavel.wallpaperengine.R;

public class ColorPickerDialog extends Dialog implements  View.OnTouchListener,View.OnClickListener {


	public interface OnColorChangedListener {
		void colorChanged(String key, int color);
	}

	private OnColorChangedListener mListener=null;
	private String mKey = null;
	private int farbe2 = 0;
	private int farbe = 0;
	
	private int defaultfarbe = Color.WHITE;
	/**
	 * Last touched point in canvas pixels 0..255; the starting (0,0) fails the strict bounds check
	 * in onTouch.
	 */
	public int[] color_xy = new int[2];

	//DIALOG
	LinearLayout color_all=null;
	ImageView img = null;
	
	Bitmap bitmap_black_white=null;
	Button setColor=null;
	Button setDefColor=null;
	
	//IMAGVIEW BITMAP LEINWAND
	Bitmap bitmap= null;
	Bitmap bitmap_col= null;
	Bitmap layer = null;
	Canvas c = null;
	Paint paint= new Paint();
	
	public ColorPickerDialog(DialogInterface.OnCancelListener cancel, Context owner_activitie,
			OnColorChangedListener listener, String key, int startFarbe,int default_Farbe) {
		super(owner_activitie);
		setOnCancelListener(cancel);
		mKey = key;
		mListener = listener;
		farbe = startFarbe;
		farbe2 = startFarbe;
		defaultfarbe = default_Farbe;
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		
	
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.colorpicker);
		this.setTitle(R.string.settings_bg_color_dialog);
				
		img = (ImageView)findViewById(R.id.imageView1);
		img.setOnTouchListener(this);
		try{
			bitmap=Bitmap.createBitmap(256, 256 , Bitmap.Config.ARGB_8888);
			bitmap_col = BitmapFactory.decodeResource(getContext().getResources(),R.drawable.color_all);
			layer = BitmapFactory.decodeResource(getContext().getResources(),R.drawable.black_white);
			// Scaling the overlay to 256x256 makes it cover the whole canvas when drawn at 0,0.
			layer = Bitmap.createScaledBitmap(layer, 256, 256, true);
			c = new Canvas(bitmap);
			SetNewPickerColor(farbe);
			img.setImageBitmap(bitmap);
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		
		//COLOR_ALL
		color_all = (LinearLayout)findViewById(R.id.color_all);
		color_all.setOnTouchListener(this);
		
		
		//BUTTONS
    	setColor=(Button)findViewById(R.id.select_color);
    	setColor.setOnClickListener(this);
    	setColor.setBackgroundColor(farbe);
 
    	
    	setDefColor=(Button)findViewById(R.id.def_color);
    	setDefColor.setOnClickListener(this);
    	setDefColor.setBackgroundColor(defaultfarbe);
    	
    	SettextColor(setColor, farbe);
    	SettextColor(setDefColor, defaultfarbe);
    	
    	
	}
	
	
	/**
	 * Fills the canvas from ARGB components and overlays the layer, but unlike the one-argument
	 * form it does not hand the bitmap to the ImageView.
	 */
	public void SetNewPickerColor(int a, int r, int g,int b){
		
		c.drawARGB(a, r, g, b);
		c.drawBitmap(layer, 0, 0, paint);
		
	}
	/**
	 * Repainting the base color and overlay also erases any marker drawn earlier.
	 */
	public void SetNewPickerColor(int color){
		
		c.drawColor(color);
		c.drawBitmap(layer, 0, 0, paint);
		img.setImageBitmap(bitmap);
		
		Log.i("MMA", "COLORPICKER LEINWAND "+bitmap.getWidth()+" X "+bitmap.getHeight());
		Log.i("MMA", "COLORPICKER imgview "+img.getWidth()+" X "+img.getHeight());

		
		
			
		
	}
	
	/**
	 * Radius is height/30, about 8.5 px on the 256 canvas; the crosshair lines span the full width
	 * and height through color_xy.
	 */
	public void Draw_Markierung(){
		c.drawCircle(color_xy[0], color_xy[1],(bitmap.getHeight()/30f), paint );
		c.drawLine(color_xy[0], 0, color_xy[0], bitmap.getHeight(), paint);
		c.drawLine(0, color_xy[1], bitmap.getWidth(), color_xy[1], paint);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		
		if(bitmap==null)
			bitmap =Bitmap.createBitmap(256, 256 , Bitmap.Config.ARGB_8888);
		
		if(v==color_all){
			
			// Touch coordinates are used directly as drawable pixels, and only points strictly
			// inside its bounds are sampled.
			if(e.getX()>0 && e.getX()<bitmap_col.getWidth() && e.getY()>0 && e.getY()<bitmap_col.getHeight()){
				farbe = bitmap_col.getPixel( (int)e.getX(),(int) e.getY());
				SetNewPickerColor(farbe);
			}
				
			
		}else if(v==img){
			SetNewPickerColor(farbe);
			// View pixels are scaled to the 256-pixel canvas; e.g. x 300 on a 600-wide view gives
			// 128.
			color_xy[0] =(int) ((e.getX()/img.getWidth())*256);
			color_xy[1] =(int) ((e.getY()/img.getHeight())*256);
		}
		
	
		// A touch on the canvas edge or outside it keeps the previous farbe2.
		if(color_xy[0]>0 && color_xy[0]<bitmap.getWidth() && color_xy[1]>0 && color_xy[1]<bitmap.getHeight()){
			farbe2 = bitmap.getPixel(color_xy[0], color_xy[1]);
			setColor.setBackgroundColor(farbe2);
			
		}
		
		// The marker is drawn only on release; earlier touches on the image repaint the canvas and
		// clear it.
		if (e.getAction()==MotionEvent.ACTION_UP)
			Draw_Markierung();
		// The listener gets farbe2 on every touch event, before either button is pressed.
		mListener.colorChanged(mKey, farbe2);
		SettextColor(setColor, farbe2);
		return true;
	}




	@Override
	public void onClick(View v) {
		if (v == setColor) {
			mListener.colorChanged(mKey, farbe2);
			cancel();
		}else if(v == setDefColor){
			mListener.colorChanged(mKey,defaultfarbe);
			cancel();
		}
		
	}
	
	/**
	 * White text is used only when all three channels are below 128; e.g. (100,100,200) gets black
	 * because blue is 128 or more.
	 */
	public void SettextColor(Button b,int color){
    	
    	int red,green,blue= 0;
    	red=Color.red(color);
    	green = Color.green(color);
    	blue = Color.blue(color);
    	
    	if (red<128 &&  green<128 && blue<128)
    	{
    		b.setTextColor(Color.WHITE);
    	}else{
    		b.setTextColor(Color.BLACK);
    	}
    	
    }
	
}
