/*
 * Runs the runnable on the view's next animation frame; View.postOnAnimation requires API 16.
 */
package cn.evtevex.client.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN) 
public class SDK16 {
  
	 public static void postOnAnimation(View v, Runnable r) 
	 {
	 	v.postOnAnimation(r);
	 }

}
