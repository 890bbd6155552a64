/*
 * Scales sizes, text and drawables to the screen through one shared instance. setContext must run
 * first to load the display metrics that the size methods read, and setActivity must run before
 * any text-fitting method, since those measure a throwaway TextView built on that activity. Sizes
 * are multiplied either by the screen width over a 480 px base or by the width in dp over 320. The
 * fitting methods leave their last measurements and horizontal scale in fields, so getTextScale
 * reports the scale of the most recent fit, while the remaining helpers build shape, gradient and
 * state-list drawables, spans and lightened colours from those scaled sizes.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

public class MultiplierSize {

	/**
	 * Created lazily by getInstance and kept in a static field, so every caller shares the same
	 * metrics, context and last results.
	 */
	static MultiplierSize _instance = null;
	/**
	 * Set by setContext; the size methods that read it throw a NullPointerException if setContext
	 * has not run yet.
	 */
	DisplayMetrics metrics; 
	int heightTv;
	int widthTv;
	Context contextT;
	/**
	 * Overwritten by every getNewSize variant, so getMultiplier returns the factor of whichever
	 * variant ran most recently.
	 */
	float multipliers;
	TextView tvTest;
	/**
	 * Horizontal text scale left by the last fitting method and read back through getTextScale.
	 */
	float textScale;
	float textScale2;
	Activity activity;
	/**
	 * Filled by setNewHeight and read through getHeight1 and getHeight2, so those getters only
	 * reflect the latest split.
	 */
	int height1;
	int height2;
	
	public static MultiplierSize getInstance(){
		if(_instance == null)
			_instance = new MultiplierSize();
		
		return _instance;
	}
	
	
	public void setContext(Context context){
		contextT = context;
		metrics = contextT.getResources().getDisplayMetrics();
		
	}
	
	public void setActivity(Activity actT){
		activity = actT;
		
	}
	
	/**
	 * Converts textSize2 and minTextSize from the 480 px base, then changes the size one unit at a
	 * time until a single measurement fits the height. Shrinking stops at the first size not
	 * taller than maxHeight, and growing stops at the first size not shorter, so growth can end
	 * one step above. Width is then fitted either by shrinking further or, when scaleon is true,
	 * by changing the horizontal scale in 0.05 steps. The result is clamped to the scaled minimum.
	 */
	public int getNewTextSize(int maxWidth,int maxHeight, int textSize2,String textTv,int minTextSize,int style,boolean scaleon){
		textSize2 = getInstance().getNewSize(textSize2);
		minTextSize = getInstance().getNewSize(minTextSize);
		textScale = 1f;
		TextView tvTest = new TextView(activity);
		tvTest.setText(textTv);
		tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
		tvTest.setTypeface(null,style);
		tvTest.setTextScaleX(textScale);
		// Zero for both specs means UNSPECIFIED, so the view reports its natural unconstrained
		// size for the text.
		tvTest.measure(0,0);
		heightTv = tvTest.getMeasuredHeight();
		widthTv = tvTest.getMeasuredWidth();
		// shrink or grow the text until its height matches maxHeight
		if(maxHeight < heightTv){
			while(maxHeight < heightTv){
				textSize2--;
				
				tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
				tvTest.measure(0,0);
			
				heightTv = tvTest.getMeasuredHeight();
				widthTv = tvTest.getMeasuredWidth();
			}
		}else if(maxHeight > heightTv){
			while(maxHeight > heightTv){
				textSize2++;
				
				tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
				tvTest.measure(0,0);
			
				heightTv = tvTest.getMeasuredHeight();
				widthTv = tvTest.getMeasuredWidth();
			}
		}
		
		// The width pass starts from the size the height pass left, so shrinking here can only
		// lower the height further.
		if(maxWidth < widthTv ){
			if(scaleon==false){
			while(maxWidth < widthTv){
			
				textSize2--;
				
				tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
				
				tvTest.measure(0,0);
			
				
				widthTv = tvTest.getMeasuredWidth();
			}
			}else{
				// Only the horizontal scale changes here, so the font size and height found above
				// stay the same; for example, three steps leave textScale at 0.85.
				while(maxWidth < widthTv){
					textScale = textScale - 0.05f;
					tvTest.setTextScaleX(textScale);
					tvTest.measure(0,0);
					
					widthTv = tvTest.getMeasuredWidth();
				}
			}
			Log.d("GETNEWSIZEmaxwidthset-"+textTv,textSize2+","+minTextSize);
		}else if(maxWidth > widthTv ){
			// Width is grown only through the scale; without scaleon, a narrow text keeps its
			// height-fitted size.
			if(scaleon==true){
			while(maxWidth > widthTv ){
				textScale = textScale + 0.05f;
				tvTest.setTextScaleX(textScale);
				tvTest.measure(0,0);
				
				widthTv = tvTest.getMeasuredWidth();
			}
			}
		}
		// The clamp comes after fitting, so the returned size can be larger than the size the
		// loops settled on.
		if(textSize2 < minTextSize)
			textSize2 = minTextSize;
		
		Log.d("GETNEWSIZE-"+textTv,textSize2+","+minTextSize);
		return textSize2;
	}
	
	/**
	 * Fits in one proportional step instead of looping. It measures at a base size of 10 scaled to
	 * the screen, then multiplies that size by the smaller of the height and width ratios so both
	 * fit, and stretches horizontally to fill any leftover width. For example, ratios of 1.8 for
	 * height and 1.2 for width pick 1.2, so on a 480 px screen the size 10 becomes 12.
	 */
	public float getNewTextSize2(int maxWidth,int maxHeight, String textTv,int minTextSize2,int style){
		// The minimum uses the dp-based factor (width in dp over 320), while the starting size
		// uses the pixel-based factor (width over 480).
		float minTextSize = getInstance().getNewSizeF2(minTextSize2);
		float textSize2 = getInstance().getNewSizeF(10);
		
		textScale = 1f;
		TextView tvTest = new TextView(activity);
		
		tvTest.setPadding(0, 0, 0, 0);
		tvTest.setText(textTv);
		tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
		tvTest.setTypeface(null,style);
		tvTest.setTextScaleX(textScale);
		tvTest.measure(0,0);
		
		heightTv = tvTest.getMeasuredHeight();
		widthTv = tvTest.getMeasuredWidth();
		
		float scaley = (float) maxHeight / heightTv;
		float scalex = (float) maxWidth / widthTv;
		float scale;
		if(scaley>scalex){
			scale = scalex;
		}else{
			scale = scaley;
		}
		
		textSize2 = scale*textSize2;
		tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
		tvTest.measure(0,0);
		heightTv = tvTest.getMeasuredHeight();
		widthTv = tvTest.getMeasuredWidth();
		
		Log.d("NewSizeCOBef-"+textTv+"*",""+textSize2+"-"+maxWidth+","+maxHeight+"-"+widthTv+","+heightTv);
		
		
		if(maxWidth>widthTv){
				// The stretch factor is the width ratio at the new size; the view is not measured
				// again after it is applied, so the readings below repeat the last measurement.
				textScale = (float)maxWidth / widthTv;
				tvTest.setTextScaleX(textScale);
			
		}
		heightTv = tvTest.getMeasuredHeight();
		widthTv = tvTest.getMeasuredWidth();
		Log.d("NewSizeCOScale-"+textTv+"*",""+textSize2+"-"+maxWidth+","+maxHeight+"-"+widthTv+","+heightTv);
		Log.d("NewSizeCO-"+textTv+"*",textSize2+"-"+textScale);
		if(textSize2 < minTextSize)
			textSize2 = minTextSize;
		
		return textSize2;
	}
	

	
	/**
	 * Sizes text by height alone and then matches the width only through the horizontal scale.
	 * That scale is set in every case, so a text wider than maxWidth is compressed; for example,
	 * 300 px measured against a maxWidth of 240 gives a scale of 0.8.
	 */
	public float getNewTextSize3(int maxWidth,int maxHeight, String textTv,int minTextSize2,int style){
		float minTextSize = getInstance().getNewSizeF2(minTextSize2);
		float textSize2 = getInstance().getNewSizeF(10);
		
		textScale = 1f;
		textScale2 = 1f;
		TextView tvTest = new TextView(activity);
		
		tvTest.setPadding(0, 0, 0, 0);
		tvTest.setText(textTv);
		tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
		tvTest.setTypeface(null,style);
		tvTest.setTextScaleX(textScale);
		tvTest.measure(0,0);
		
		heightTv = tvTest.getMeasuredHeight();
		widthTv = tvTest.getMeasuredWidth();
		
		// The height ratio alone sets the size; for example, maxHeight 60 over a measured 40
		// multiplies the size by 1.5.
		float scaley = (float) maxHeight / heightTv;
		float scale;
		scale = scaley;

		
		textSize2 = scale*textSize2;
		tvTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
		tvTest.measure(0,0);
		heightTv = tvTest.getMeasuredHeight();
		widthTv = tvTest.getMeasuredWidth();
		
		Log.d("NewSizeCOBef-"+textTv+"*",""+textSize2+"-"+maxWidth+","+maxHeight+"-"+widthTv+","+heightTv);
		
		
		
				textScale = (float)maxWidth / widthTv;
				tvTest.setTextScaleX(textScale);
			
		
		heightTv = tvTest.getMeasuredHeight();
		widthTv = tvTest.getMeasuredWidth();
		Log.d("NewSizeCOScale-"+textTv+"*",""+textSize2+"-"+maxWidth+","+maxHeight+"-"+widthTv+","+heightTv);
		Log.d("NewSizeCO-"+textTv+"*",textSize2+"-"+textScale);
		if(textSize2 < minTextSize)
			textSize2 = minTextSize;
		
		return textSize2;
	}
	
	/**
	 * Splits maxHeight between two texts. It stays 50/50 unless one text is at least 1.5 times as
	 * long as the other; then the shorter one gets ratio+62 percent, at most 100 (an empty text
	 * counts as infinitely shorter). For example, lengths 4 and 8 give 64/36, so 200 px becomes
	 * 128 and 72.
	 */
	public void setNewHeight(String textTv1,String textTV2,int maxHeight){
		int percentTV1 = 50;
		int percentTV2 = 50;
		int lengthTv1 = textTv1.length();
		int lengthTv2 = textTV2.length();
		
		Log.d("SetNewHeight-"+textTv1+","+textTV2, ""+lengthTv1+","+lengthTv2+"-"+((float)lengthTv1/lengthTv2)+"-"+"<");
		
		if(lengthTv1<lengthTv2){
			if((float)lengthTv2/lengthTv1 >=1.5){
				// The percentage grows by one for each unit of length ratio, so a ratio of 2.5
				// gives (int)64.5 = 64, and the cap of 100 is reached from a ratio of 38.
				percentTV1 = Math.min((int) (((float)lengthTv2/lengthTv1 * 1) + 62), 100);
				percentTV2 = 100 - percentTV1;
				Log.d("SetNewHeight-"+textTv1+","+textTV2,"Masuka");
			}
		}else if(lengthTv1>lengthTv2){
			if((float)lengthTv1/lengthTv2 >=1.5){
				percentTV2 = Math.min((int) (((float)lengthTv1/lengthTv2 * 1) + 62), 100);
				percentTV1 = 100 - percentTV2;
				Log.d("SetNewHeight-"+textTv1+","+textTV2,"Masukb");
			}
		}
		Log.d("SetNewHeight-"+textTv1+","+textTV2, ""+percentTV1+" , "+percentTV2);
		// Multiplying before dividing truncates each height to whole pixels, so the two can sum to
		// less than maxHeight; for example, 101 at 50/50 gives 50 and 50.
		height1 = maxHeight * percentTV1/100;
		height2 = maxHeight * percentTV2/100;
	}
	
	public int getHeight1(){
		return height1;
	}
	
	public int getHeight2(){
		return height2;
	}
	
	public float getTextScale(){
		return textScale;
	}
	
	/**
	 * Scales a size designed for a 480 px wide screen and truncates toward zero; on a 720 px
	 * screen the factor is 1.5, so 15 becomes 22.
	 */
	public int getNewSize(int bef){
		multipliers = (float)metrics.widthPixels/480f;
		int after = (int)(bef * multipliers);
		return after;
	}
	
	public int getNewSize2(int bef){
		// The factor is the screen width in dp over 320; a 1080 px screen at density 3 is 360 dp,
		// giving a factor of 1.125.
		multipliers = (float)metrics.widthPixels/320f / metrics.density;
		int after = (int)(bef * multipliers);
		return after;
	}

	
	/**
	 * Returns the display width as a percentage of 360 px, so 720 px gives 200. It reads the
	 * activity's default display rather than the stored metrics.
	 */
	public int getScale(){  
		Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		int width = display.getWidth();  
		Double val = new Double(width)/new Double(360);  
		val = val * 100d;  
		Log.d("Initial Scale",""+val.intValue());
		return val.intValue();  
	}
	
	/**
	 * Float form of getNewSize with no truncation, so 15 on a 720 px screen stays 22.5.
	 */
	public float getNewSizeF(float bef){
		multipliers = (float)metrics.widthPixels/480;
		float after = bef * multipliers;
		return after;
	}
	
	/**
	 * Float form of getNewSize2, used for minimum text sizes and span multipliers.
	 */
	public float getNewSizeF2(float bef){
		multipliers = (float)metrics.widthPixels/320 / metrics.density;
		float after = bef * multipliers;
		return after;
	}
	
	public float getMultiplier(){
		return multipliers;
	}
	
	public float getDensity(){
		return metrics.density;
	}
	
	public int getScreenWidth(){
		return metrics.widthPixels;
	}
	
	public int getScreenHeight(){
		return metrics.heightPixels;
	}
	
	/**
	 * Matches exact densityDpi values only; 160 is reported as Default, and any value not listed
	 * returns an empty string.
	 */
	public String getDPIType(){
		String dpiT = "";
		if(metrics.densityDpi == 160){
			dpiT="Default";
		}else if(metrics.densityDpi == 120){
			dpiT="LDPI";
		}else if(metrics.densityDpi == 160){
			dpiT="MDPI";
		}else if(metrics.densityDpi == 240){
			dpiT="HDPI";
		}else if(metrics.densityDpi == 213){
			dpiT="TVDPI";
		}else if(metrics.densityDpi == 320){
			dpiT="XHDPI";
		}else if(metrics.densityDpi == 480){
			dpiT="XXHDPI";
		}
		
		Log.d("Dpi Type",dpiT);
		return dpiT;
	}
	
	/**
	 * Masks screenLayout down to its size bits and names the size class; the result stays empty
	 * when no branch matches.
	 */
	public String getScreenType(){
		String screenT = "";
        if((contextT.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
                == Configuration.SCREENLAYOUT_SIZE_LARGE ){
        	screenT = "Large";
        }
        else if((contextT.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
                == Configuration.SCREENLAYOUT_SIZE_XLARGE ){
        		screenT = "XLarge";
        }
        else if((contextT.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
                == Configuration.SCREENLAYOUT_SIZE_SMALL ){
	        	screenT = "Small";
	    }
        else if((contextT.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
                == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
		        	screenT = "Normal";
		}else if((contextT.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
                == Configuration.SCREENLAYOUT_SIZE_UNDEFINED ){
		        	screenT = "Undefined";
		}
        Log.d("Screen Type",screenT);
        return screenT;
	}
	
	/**
	 * Loads a bitmap resource and rescales it, unfiltered, to sizes converted from the 480 px
	 * base. The cast needs a BitmapDrawable resource, or a ClassCastException is thrown, and a
	 * size that truncates to 0 makes createScaledBitmap throw.
	 */
	public Drawable ResizeDrawable(int bgID,int newWidth,int newHeight){
		
		Bitmap BG =((BitmapDrawable) contextT.getResources().getDrawable(bgID)).getBitmap();
		newWidth = getNewSize(newWidth);
		newHeight=getNewSize(newHeight);
		Drawable dr = new BitmapDrawable(contextT.getResources(),Bitmap.createScaledBitmap(BG, newWidth,newHeight, false));
		
		return dr;
		
	}
	
	/**
	 * Same as ResizeDrawable, except that the sizes are used as given, in pixels.
	 */
	public Drawable ResizeDrawableFix(int bgID,int newWidth,int newHeight){
		
		Bitmap BG =((BitmapDrawable) contextT.getResources().getDrawable(bgID)).getBitmap();
		Drawable dr = new BitmapDrawable(contextT.getResources(),Bitmap.createScaledBitmap(BG, newWidth,newHeight, false));
		
		return dr;
		
	}
	
	/**
	 * Converts the sizes with the dp-based getNewSize2 factor instead of the 480 px base.
	 */
	public Drawable ResizeDrawableT(int bgID,int newWidth,int newHeight){
		
		Bitmap BG =((BitmapDrawable) contextT.getResources().getDrawable(bgID)).getBitmap();
		newWidth = getNewSize2(newWidth);
		newHeight=getNewSize2(newHeight);
		Drawable dr = new BitmapDrawable(contextT.getResources(),Bitmap.createScaledBitmap(BG, newWidth,newHeight, false));
		
		return dr;
		
	}
	
	/**
	 * Scales the same way as ResizeDrawable, through getNewSize.
	 */
	public Drawable ResizeDrawableT2(int bgID,int newWidth,int newHeight){
		
		Bitmap BG =((BitmapDrawable) contextT.getResources().getDrawable(bgID)).getBitmap();
		newWidth = getNewSize(newWidth);
		newHeight=getNewSize(newHeight);
		Drawable dr = new BitmapDrawable(contextT.getResources(),Bitmap.createScaledBitmap(BG, newWidth,newHeight, false));
		
		return dr;
		
	}
	
	/**
	 * Builds a filled rectangle with a border. Explicit radii in d take precedence and are passed
	 * unscaled, while the single radius and the stroke width go through getNewSize.
	 * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
	 */
	public GradientDrawable createDrawable(String colorBg, String stroke,
			int strokeWidth, int radius, float[] d) {
		// Initialize a new GradientDrawable
        GradientDrawable shape =  new GradientDrawable();

        if (d != null) {
            Log.d("offerset", "radii");
            shape.setCornerRadii(d);
        } else {
            shape.setCornerRadius(this.getNewSize(radius));
        }

        // Specify the border color of the drawable
        shape.setStroke(this.getNewSize(strokeWidth), Color.parseColor(stroke));
        
        // Specify the background color of the drawable
        shape.setColor(Color.parseColor(colorBg));
        shape.setShape(GradientDrawable.RECTANGLE);
        

         return shape ;
	}
	
	  /**
	   * Works like createDrawable, but fills with a top-to-bottom, three-colour linear gradient
	   * whose centre comes from x and y, and sets no solid colour.
	   */
	  public GradientDrawable createGradientDrawable(String gradientColorStart, String gradientColorCenter, String gradientColorEnd, String stroke, 
	            float x, float y,int strokeWidth, int radius, float[] d) {
	    	// Initialize a new GradientDrawable
	        GradientDrawable shape =  new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{Color.parseColor(gradientColorStart), Color.parseColor(gradientColorCenter),Color.parseColor(gradientColorEnd) });
	        
	        // Specify the gradient type
	        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	        
	        shape.setGradientCenter(x, y);
	        
	        if (d != null) {
	            Log.d("offerset", "radii");
	            shape.setCornerRadii(d);
	        } else {
	            shape.setCornerRadius(this.getNewSize(radius));
	        }
	        shape.setStroke(this.getNewSize(strokeWidth),
	                Color.parseColor(stroke));
	       
	        shape.setShape(GradientDrawable.RECTANGLE);
	        
	        return shape ;
	    }

	      /**
	       * A StateListDrawable uses the first entry that matches, in insertion order, so a
	       * disabled view shows drEnable even when pressed. With no empty-set entry, an enabled
	       * view that is neither pressed nor focused matches none of these entries.
	       */
	      public StateListDrawable bgDrawableRating(Drawable drEnable,Drawable drPress,Drawable drFocus){
	  		StateListDrawable states =  new StateListDrawable();
	  		states.addState(new int[] {-android.R.attr.state_enabled}, drEnable);
	  		states.addState(new int[] {android.R.attr.state_pressed}, drPress);
	  		states.addState(new int[] {android.R.attr.state_focused}, drFocus);
	  		
	  		return states;
	  		
	  	}
	      
	      /**
	       * The empty state set is added last, so it is the fallback for any state the earlier
	       * entries miss.
	       */
	      public StateListDrawable bgDrawableButton(GradientDrawable drEnable,GradientDrawable drPress,GradientDrawable drFocus,GradientDrawable drNormal){
	    	  		StateListDrawable states =  new StateListDrawable();
	    	  		states.addState(new int[] {-android.R.attr.state_enabled}, drEnable);
	    	  		states.addState(new int[] {android.R.attr.state_pressed}, drPress);
	    	  		states.addState(new int[] {android.R.attr.state_focused}, drFocus);
	    	  		states.addState(new int[] {}, drNormal);
	    	  		
	    	  		return states;
	    	  		
	    	  	}
	      
	      public StateListDrawable bgDrawableButton2(GradientDrawable drPress,GradientDrawable drFocus,GradientDrawable drNormal){
	    	  		StateListDrawable states =  new StateListDrawable();
	    	  		states.addState(new int[] {android.R.attr.state_pressed}, drPress);
	    	  		states.addState(new int[] {android.R.attr.state_focused}, drFocus);
	    	  		states.addState(new int[] {}, drNormal);
	    	  		
	    	  		return states;
	    	  		
	    	  	}
	      
	      public StateListDrawable bgDrawableButtonIm(int drPress,int drFocus,int drNormal){
	    	  		StateListDrawable states =  new StateListDrawable();
	    	  		states.addState(new int[] {android.R.attr.state_pressed}, contextT.getResources().getDrawable(drPress));
	    	  		states.addState(new int[] {android.R.attr.state_focused}, contextT.getResources().getDrawable(drFocus));
	    	  		states.addState(new int[] {}, contextT.getResources().getDrawable(drNormal));
	    	  		
	    	  		return states;
	    	  		
	    	  	}
	      
	      
	      /**
	       * Tab backgrounds designed at 136 by 70 and converted with the dp-based factor.
	       */
	      public StateListDrawable bgTabWidget(int drPress,int drFocus,int drNormal){
	    	  		StateListDrawable states =  new StateListDrawable();
	    	  		states.addState(new int[] {android.R.attr.state_pressed}, this.ResizeDrawableT(drPress, 136, 70));
	    	  		states.addState(new int[] {android.R.attr.state_selected}, this.ResizeDrawableT(drFocus, 136, 70));
	    	  		states.addState(new int[] {}, this.ResizeDrawableT(drNormal, 136, 70));
	    	  		
	    	  		return states;
	    	  		
	    	  	}
	      
	      /**
	       * Same as bgTabWidget, but designed at 300 by 75.
	       */
	      public StateListDrawable bgTabWidget2(int drPress,int drFocus,int drNormal){
	    	  		StateListDrawable states =  new StateListDrawable();
	    	  		states.addState(new int[] {android.R.attr.state_pressed}, this.ResizeDrawableT(drPress, 300, 75));
	    	  		states.addState(new int[] {android.R.attr.state_selected}, this.ResizeDrawableT(drFocus, 300, 75));
	    	  		states.addState(new int[] {}, this.ResizeDrawableT(drNormal, 300, 75));
	    	  		
	    	  		return states;
	    	  		
	    	  	}
	      
	      /**
	       * Designed at 60 by 60 and scaled through the 480 px base via ResizeDrawableT2.
	       */
	      public StateListDrawable bgTabWidget3(int drPress,int drFocus,int drNormal){
	    	  		StateListDrawable states =  new StateListDrawable();
	    	  		states.addState(new int[] {android.R.attr.state_pressed}, this.ResizeDrawableT2(drPress, 60, 60));
	    	  		states.addState(new int[] {android.R.attr.state_selected}, this.ResizeDrawableT2(drFocus, 60, 60));
	    	  		states.addState(new int[] {}, this.ResizeDrawableT2(drNormal, 60, 60));
	    	  		
	    	  		return states;
	    	  		
	    	  	}
	      
	      public StateListDrawable bgDrawableEditText(GradientDrawable drFocus,GradientDrawable drNormal){
	    	  		StateListDrawable states =  new StateListDrawable();
	    	  		states.addState(new int[] {android.R.attr.state_focused}, drFocus);
	    	  		states.addState(new int[] {}, drNormal);
	    	  		
	    	  		return states;
	    	  		
	    	  	}
	      
	     /**
	      * RelativeSizeSpan is relative to the TextView's own text size, so the dp factor becomes
	      * a multiplier; bef 1 on a 360 dp screen gives 1.125 times the normal size.
	      */
	     public SpannableString getDialogContent(String content,float bef){
	    	 SpannableString text = new SpannableString(content);
	    	 float multiplier =getNewSizeF2(bef);
	         RelativeSizeSpan sizeSpan = new RelativeSizeSpan(multiplier);
	         text.setSpan(sizeSpan, 0,text.length(), 0);
	    	 return text;
	     }
	      
	      /**
	       * Keeps the bitmap's aspect ratio, so a 200 by 100 bitmap at newWidth 300 gives 150; the
	       * product is formed before the integer division, so it truncates once.
	       */
	      public int getNewHeight(int bg,int newWidth){
		    	 BitmapDrawable bd = (BitmapDrawable) contextT.getResources().getDrawable(bg);
		    	 int newHeight = (bd.getBitmap().getHeight()*newWidth)/bd.getBitmap().getWidth(); 
		    	 return newHeight;
		     }
	      
	      
	     /**
	      * Blends each channel toward white as channel*(1-factor)+255*factor, so red 100 at 0.5
	      * gives 177 after truncation. The factor is expected to lie in 0 to 1, and the final mask
	      * keeps only the RGB bits, so the returned #RRGGBB string carries no alpha.
	      */
	     public String getLightenColor(String color,float factor){
	    	 int c = Color.parseColor(color);
	    	 
	    	 int red = 0;
	    	 int green = 0;
	    	 int blue = 0;
	    	 int alpha = 0x00;
	    	 
	    	 red = (int) (((((float)Color.red(c) * (1f - factor) / 255f) + factor)) * 0xff);
	    	 green = (int) (((((float)Color.green(c) * (1f - factor) / 255f) + factor)) * 0xff);
	    	 blue = (int) (((((float)Color.blue(c) * (1f - factor) / 255f) + factor)) * 0xff);
	    	 
	    	 alpha = Color.alpha(c);
	    	 
	        int color2 = Color.argb(alpha, red, green, blue);
		    
		    return String.format("#%06X", (0xFFFFFF & color2));
	    	 
	     }
	
}
