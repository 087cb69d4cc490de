/*
 * Runs preTask on the caller's thread, doinBack on a new thread, then postTask through a Handler
 * bound to the thread that created the object, so create it on a looper thread.
 */
package cn.evtevex.client.utils;

import android.os.Handler;
import android.os.Message;

//自己的异步任务
public abstract  class MyAsyncTask {
    public  abstract  void  preTask();
    public  abstract  void doinBack();
    public  abstract  void  postTask();
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            postTask();
        }
    };
    public void exeuted(){
        preTask();
        new Thread(){
            @Override
            public void run() {
                doinBack();
                handler.sendEmptyMessage(0);
            }
        }.start();
    }
}
