/*
 * Draws an on/off switch from two bitmaps, a background and a slider, which the user drags. While
 * a finger is down, the slider follows the touch x position, clamped inside the background. On
 * release, the side of the background's midpoint where the finger ends decides the new state. Only
 * a changed state is reported to the listener. Both bitmaps must be set before the view is
 * measured or drawn, since both steps read them directly.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ToggleButton extends View {
	//是否显示是
	private boolean currentState=false;
	//底部
	private Bitmap mSwitchBackground;
	//滑块
	private Bitmap mSlideButtonBackground;
	//水平偏移
	private int currentX;
	//是否点击
	private boolean isTouching;
	
	//状态发生改变的监听器
	private OnToggleStateChangedListener mOnToggleStateChangedListener;
	
	public void setOnToggleStateChangedListener(OnToggleStateChangedListener onToggleStateChangedListener){
		this.mOnToggleStateChangedListener=onToggleStateChangedListener;
	}
	
	//在代码里面new的时候
	public ToggleButton(Context context) {
		super(context);
		
	}

	//有属性集合时
	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		String namespace="http://schemas.android.com/apk/res/cn.evtevex.client";
		// Attributes are read from the app's own namespace; an absent resource attribute gives -1,
		// and an absent currentState gives false.
		int switchBackgroundID=attrs.getAttributeResourceValue(namespace, "switchBackgroundResource", -1);
		int slideButtonBackgroundID=attrs.getAttributeResourceValue(namespace, "slideButtonBackgroundResource", -1);
		
		currentState=attrs.getAttributeBooleanValue(namespace, "currentState", false);
		
		//设置底部和滑块图片
		setSwitchBackgroundResource(switchBackgroundID);
		setSlideButtonBackgroundResource(slideButtonBackgroundID);
				
	}

	public void setSwitchBackgroundResource(int resId){
		mSwitchBackground=BitmapFactory.decodeResource(getResources(), resId);
	}
	
	public void setSlideButtonBackgroundResource(int resId){
		mSlideButtonBackground=BitmapFactory.decodeResource(getResources(), resId);
	}
    
	//设置当前状态
	public void setCurrentState(boolean currentState){
		// Only the field changes here; the slider moves to match on the next redraw.
		this.currentState=currentState;
	}
	
	//设置尺寸
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The view is always exactly the background's size, whatever the parent's measure specs; a
		// null background throws NullPointerException here.
		setMeasuredDimension(mSwitchBackground.getWidth(), mSwitchBackground.getHeight());
	}
	
	//设置绘制
	@Override
	protected void onDraw(Canvas canvas) {
		//绘制底部
		canvas.drawBitmap(mSwitchBackground, 0, 0, null);
		
		if(isTouching){
			//开始位置为滑块中间
			int left=currentX-mSlideButtonBackground.getWidth()/2;
			// The slider is kept inside the background. With a background 100 wide and a slider 40
			// wide, a touch at x=10 gives -10, clamped to 0, and x=90 gives 70, clamped to 60.
			if(left<0){
				left=0;
			}else if(left>mSwitchBackground.getWidth()-mSlideButtonBackground.getWidth()){
				left=mSwitchBackground.getWidth()-mSlideButtonBackground.getWidth();
			}
			canvas.drawBitmap(mSlideButtonBackground, left, 0, null);
		}else{
			if(currentState){
				// When on, the slider sits flush against the right edge.
				int left=mSwitchBackground.getWidth()-mSlideButtonBackground.getWidth();
				canvas.drawBitmap(mSlideButtonBackground, left, 0, null);
			}else{
				//关闭时滑块在最左侧
				canvas.drawBitmap(mSlideButtonBackground, 0, 0, null);
			}
		}
	}
	//触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean tempcurrentState;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN://按下
			isTouching=true;
			// Returning true for ACTION_DOWN is what routes the following MOVE and UP events to
			// this view.
			currentX=(int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			currentX=(int) event.getX();
			break;
		case MotionEvent.ACTION_UP://松开
			isTouching=false;
			currentX=(int) event.getX();
			
			//默认为关
			tempcurrentState=false;
			// With a background 100 wide, center is 50; releasing at x=51 switches on, while
			// exactly 50 counts as off.
			int center=mSwitchBackground.getWidth()/2;
			if(currentX>center){
				//开
				tempcurrentState=true;
			}else{
				tempcurrentState=false;
			}
			
			//判断当前状态是否改变
			if(tempcurrentState!=currentState){
				//状态发生改变，需要通知
				if(mOnToggleStateChangedListener!=null){
					// The listener gets the new state; a release on the side matching the current
					// state reports nothing.
					mOnToggleStateChangedListener.onToggleStateChanged(tempcurrentState);
				}
				currentState=tempcurrentState;
			}
			break;
		case MotionEvent.ACTION_CANCEL://父控件拦截了滑动
			// Cancelling leaves currentState unchanged, so the slider snaps back to that side on
			// the redraw below.
			isTouching=false;
			break;
		}
		//更新UI
		invalidate();
		//表示此次事件已被自定义控件处理
		//当返回true时，父控件scrollview无法获取滑动事件
		return true;
	}
    
	//设置监听器
	public interface OnToggleStateChangedListener{
		public void onToggleStateChanged(boolean currentState);
	}
}
