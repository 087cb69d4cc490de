/*
 * Drives a banner rotation state machine for HomePagerFragment, holding it only through a weak
 * reference and ignoring messages once it is collected. Each message first clears any pending
 * update message in the fragment's handler; update then counts a page and queues the next update
 * 3000 ms later, keep-silent leaves nothing queued so rotation pauses, break-silent queues an
 * update again, and page-changed stores the page from arg1.
 */
package cn.evtevex.client.base.impl;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public class ImageHandler extends Handler{

	protected static final int MSG_UPDATE_IMAGE = 1;

	protected static final int MSG_KEEP_SILENT = 2;

	protected static final int MSG_BREAK_SILENT = 3;

	protected static final int MSG_PAGE_CHANGED = 4;
	
	protected static final long MSG_DELAY = 3000;//消息延时

	private int currentItem  = 0;

	private WeakReference<Fragment> weakReference;

	  protected ImageHandler(WeakReference<Fragment> wk){
	        weakReference=wk;                                       
	    }

	 @Override         
	    public void handleMessage(Message msg) {
	     super.handleMessage(msg);              
	     /**              
	     * 获得当前有关引用，防止内存泄露               
	     */              
	    HomePagerFragment hpf= (HomePagerFragment) weakReference.get();    
	      // The fragment was collected, so there is no view left to update.
	      if(hpf==null)    {
	       return;       //Fragment已经回收，无需再处理UI了     
	     }

	        // Clearing first keeps at most one update queued, and is what lets keep-silent pause
	        // rotation.
	        if(hpf.handler.hasMessages(MSG_UPDATE_IMAGE)){
	    		hpf.handler.removeMessages(MSG_UPDATE_IMAGE);
	    	}	    
					       
	        switch (msg.what) {                  
	        case MSG_UPDATE_IMAGE:                
	           currentItem++;             
	           hpf.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);                              
	           break;                
	           //暂停轮播，view不再切换                     
	        case MSG_KEEP_SILENT:                             
	            break;           
	          //恢复轮播                      
	        case MSG_BREAK_SILENT:              
	        	hpf.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);               
	        	break;
	        case MSG_PAGE_CHANGED:                
	          //记录当前的页号                     
	        	currentItem= msg.arg1;                
	        	break;
	        	
	        	default:
	        	break;              
	             }       
	    }


}
