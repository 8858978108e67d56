/*
 * Displays the downloaded receipt image and lets the user drag it with one finger and pinch-zoom
 * it with two, driving the ImageView through a Matrix. onCreate decodes the bytes, shrinks the
 * image to fit the screen and centers it. onTouch rebuilds the matrix from savedMatrix on each
 * move, clamps the scale, and re-centers it through fitImageToScreen before applying it.
 * ScaleTypeRunnable switches the view to matrix scaling after a delay, and SaveClickListener saves
 * what the view shows.
 */
package cn.com.landania.mbank.cc.huidan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.io.ByteArrayInputStream;

public class HuidanChildren extends YTActivity implements View.OnTouchListener {


    private LinearLayout contentLayout;

    private TitleBarView titleBar;
    
    private String logTag = "ImageDownloadChildrenActivity";
    
    Context context;

    private Bitmap originalBitmap = null;
	 
    private Bitmap bitmap;
	
	ImageView imageView;
	
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();

	// 三种状态
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	/**
	 * Set by down and pointer-down events and read by move events.
	 */
	private int touchMode = NONE;

	// 缩放开始的手指间距
	private float oldDist = 1f;

	
	// 手指开始点
	private final PointF startPoint = new PointF();
	// 缩放中心点
	private final PointF midPoint = new PointF();
	
	/**
	 * Scale at which the whole image fits the screen; it is above 1 for an image smaller than the
	 * screen.
	 */
	private float minScale;
	
	private DisplayMetrics metrics;
	
    /**
     * Distance between the first two pointers, so it needs an event with at least two touches.
     */
    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }
	
	
	 @Override 
	    public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.yt_mbank_main_container);

         context = this;

         contentLayout = (LinearLayout) this.findViewById(R.id.contentFrame);
         titleBar = new TitleBarView(context);
         contentLayout.addView(titleBar.inflateLayout());
		 
		
         titleBar.setTitle("电子回单");
         titleBar.setLeftButtonStyle("");
         titleBar.setRightButton(R.drawable.save, "保存");

         titleBar.setLeftClickListener(clickListener);
         titleBar.setRightClickListener(saveListener);
	 
		 // Expects the downloaded image bytes that HuidanHandler stores under "imageByte".
		 Bundle bundle = this.getIntent().getExtras();
		 
		 //根据byte[]数据创建Bitmap
		 originalBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bundle.getByteArray("imageByte")));
		 this.imageView = (ImageView)this.findViewById(R.id.imageView); 

		 
		 bitmap = originalBitmap;
		
		 imageView.setImageBitmap(bitmap);
		
		 // 设置按下监听
		 imageView.setOnTouchListener(this);
		 
		 // 获得屏幕分辨率
		 metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 // For example, a 1080 by 1920 screen and a 2160 by 1000 image give min(0.5, 1.92) = 0.5,
		 // so the image is shown at half size. An image smaller than the screen keeps its size.
		 minScale = Math.min((float)metrics.widthPixels / (float)bitmap.getWidth(), (float)metrics.heightPixels / (float)bitmap.getHeight());
		 
		 if(minScale < 1){
				matrix.postScale(minScale, minScale);
		 }
		 
		 // 让图片平移到屏幕中心
		 fitImageToScreen();
		 
		 // 延迟切换为矩阵缩放模式
		 Handler handler = new Handler();
		 handler.postDelayed(new ScaleTypeRunnable(this), 500);
		 
		 imageView.setImageMatrix(matrix);
	    }
	 
	 /**
	  * Moves the image so that, along each axis, it is centered when smaller than the available
	  * area and otherwise leaves no gap at either edge.
	  */
	 private void fitImageToScreen() {
			// 图片包含在容器中
			Matrix m = new Matrix();
			m.set(matrix);
			RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			m.mapRect(rect);
			float height = rect.height();
			float width = rect.width();

			float deltaX = 0;
			float deltaY = 0;
			int S=AndroidUtil.dip2px(context, 70f);
			AppLog.debug(logTag, "S:"+S+"  HEIGHT "+metrics.heightPixels+"WIDTH"+metrics.widthPixels);
			int screenHeight = metrics.heightPixels-S;//下端空余70dp
			if (height < screenHeight) {
				deltaY = (screenHeight - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < screenHeight) {				
				deltaY = screenHeight - rect.bottom;
			}

			int screenWidth = metrics.widthPixels;
			if (width < screenWidth) {
				// For example, an image 540 wide on a 1080-wide screen with its left edge at 0
				// moves right by 270. A wider image whose right edge sits at 900 moves right by
				// 180.
				deltaX = (screenWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < screenWidth) {
				deltaX = screenWidth - rect.right;
			}
			
			matrix.postTranslate(deltaX, deltaY);
	 }

	    @Override
	    public boolean onTouch(View view, MotionEvent event) {
	        // Masking removes the pointer index bits, so the second finger's down and up events
	        // match the pointer cases.
	        switch (event.getAction() & MotionEvent.ACTION_MASK) {
	        // 手指压下屏幕
	        case MotionEvent.ACTION_DOWN:
				// Moves are applied relative to this snapshot, so each drag offset is measured
				// from the original touch rather than accumulated.
				savedMatrix.set(matrix);
				startPoint.set(event.getX(), event.getY());
				touchMode = DRAG;
	            break;  
	        // 手指离开屏幕
	        case MotionEvent.ACTION_UP:
	        // 当触点离开屏幕，但是屏幕上还有触点(手指)
	        case MotionEvent.ACTION_POINTER_UP:
	            touchMode = NONE;
	            break;
	        // 当屏幕上已经有触点(手指)，再有一个触点压下屏幕
	        case MotionEvent.ACTION_POINTER_DOWN:
	            oldDist = spacing(event);
	            // A spread of 10 pixels or less does not start zooming, which keeps the later
	            // ratio newDist / oldDist from dividing by a near-zero distance.
	            if (spacing(event) > 10f) {
					savedMatrix.set(matrix);
					midPoint.set((event.getX(0) + event.getX(1)) / 2,
							(event.getY(0) + event.getY(1)) / 2);
					touchMode = ZOOM;
	            }
	            break;
	            
	        // 手指在屏幕上移动，该事件会不断被触发
	        case MotionEvent.ACTION_MOVE:
				if (touchMode == DRAG) {
					// 是一个手指拖动
					matrix.set(savedMatrix);
					matrix.postTranslate(event.getX() - startPoint.x,
							event.getY() - startPoint.y);
				} else if (touchMode == ZOOM) {
	            	// 两个手指滑动
					float newDist = spacing(event);
					if (newDist <= 10f) {
						break;
					}
	                matrix.set(savedMatrix);
	                // The scale is relative to the spread at gesture start: fingers moving from
	                // 200 to 300 pixels apart scale the saved matrix by 1.5 around their midpoint.
	                float pointScale = newDist / oldDist;
	                matrix.postScale(pointScale, pointScale, midPoint.x, midPoint.y);
	            }
	            break;
	        }
			float[] values = new float[9];
			matrix.getValues(values);
			// Below the initial scale (minScale, at most 1), the matrix is replaced by a plain scale, which drops any
			// translation. Above 4x, it reverts to the matrix saved when the gesture started.
			if (touchMode == ZOOM) {
				// Only the X scale is checked, since every scale here is applied equally on both
				// axes.
				if (values[Matrix.MSCALE_X] < Math.min(minScale, 1f)) {
					matrix.setScale(Math.min(minScale, 1f), Math.min(minScale, 1f));
				}
				if (values[Matrix.MSCALE_X] > 4) {
					matrix.set(savedMatrix);
				}
			}
			// 让图片平移到屏幕中心
			fitImageToScreen();
	        imageView.setImageMatrix(matrix);
	        // Returning true consumes the event, so the view keeps receiving the rest of the
	        // gesture.
	        return true;
	    }
	    
	 	
	    protected View.OnClickListener saveListener = new SaveClickListener(this);

}
