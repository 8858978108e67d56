package cn.com.landania.mbank.cc.electicorder;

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

/**
 * Shows a bitmap decoded from the "imageByte" extra and lets the user drag it with one finger or
 * pinch-zoom it with two, by editing imageMatrix and passing it to the ImageView. onCreate shrinks
 * the image to fit the screen when it is larger and then centers it. onTouch tracks touchMode (0
 * idle, 1 drag, 2 zoom), rebuilds imageMatrix from savedMatrix on each move and clamps zoom. It
 * calls centerImage after every event, so the image stays centered or flush with the viewport
 * edges.
 */
public class ImageDownloadChildrenActivity extends YTActivity implements View.OnTouchListener{
	private LinearLayout titleLayout;
	private TitleBarView titleBar;
	private Context context;
	ImageView imageView;
	private String logTag = "ImageDownloadChildrenActivity";
	private Bitmap decodedBitmap = null;
    /**变换矩阵对象*/
	private final Matrix imageMatrix = new Matrix();	
	/**
	 * Snapshot of imageMatrix taken when a drag or pinch starts; each move rebuilds from it, so
	 * offsets and scales are measured from the gesture start and do not add up across events.
	 */
	private final Matrix savedMatrix = new Matrix();
	/**表示当前的操作模式，初始时为NONE状态，一按下为DRAG状态，按下两个手指时为ZOOM状态*/
	private int touchMode = 0;
	/**表示屏幕拖动中的第一个点*/
	private final PointF startPoint = new PointF();
	private final PointF midPoint = new PointF();
	private float oldDist = 1f;
	/**计算任意两点间的距离*/
	private static float spacing(MotionEvent event) { 
	    // Reads pointer index 1, so it is called only while two fingers are down: on
	    // ACTION_POINTER_DOWN and on moves in zoom mode.
	    float x = event.getX(0) - event.getX(1); 
	    float y = event.getY(0) - event.getY(1); 
	    return FloatMath.sqrt(x * x + y * y); 
	} 
	private Bitmap displayBitmap;
	private DisplayMetrics displayMetrics;
	private float minScale;

	private void centerImage() { 
        // Maps the bitmap bounds through imageMatrix, then shifts the image so a side shorter than
        // the viewport is centered and a longer side leaves no gap at either edge. Example: a
        // viewport height of 1000 and an image height of 600 with its top at 100 give deltaY =
        // (1000 - 600) / 2 - 100 = 100, so the image spans 200..800.
        Matrix m = new Matrix(); 
        m.set(imageMatrix); 
        RectF rect = new RectF(0, 0, displayBitmap.getWidth(), displayBitmap 
                .getHeight()); 
        m.mapRect(rect); 
 
        float height = rect.height(); 
        float width = rect.width(); 

        float deltaX = 0, deltaY = 0; 
        int S = AndroidUtil.dip2px(context, 70);
        AppLog.debug(logTag, "S:" + S + "  HEIGHT " + displayMetrics.heightPixels + "WIDTH"+displayMetrics.widthPixels);
        // The viewport height is the screen height less 70dp; the width is the full screen width.
        int vHeight = displayMetrics.heightPixels - S; 
        if (height < vHeight) { 
            deltaY = (vHeight - height) / 2 - rect.top; 
        } else if (rect.top > 0) { 
            deltaY = -rect.top; 
        } else if (rect.bottom < vHeight) { 
            deltaY = vHeight - rect.bottom; 
        }
        
        int vWidth = displayMetrics.widthPixels; 
        if (width < vWidth) { 
            deltaX = (vWidth - width) / 2 - rect.left; 
        } else if (rect.left > 0) { 
            deltaX = -rect.left; 
        } else if (rect.right < vWidth) { 
            deltaX = vWidth - rect.right; 
        } 
        imageMatrix.postTranslate(deltaX, deltaY); 
        
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_show);
		context = this;
		
		// 初始化标题栏
		titleLayout = (LinearLayout) findViewById(R.id.titlebar_layout);
		titleBar = new TitleBarView(context);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("\u7535\u5b50\u56de\u5355");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);
		
		Bundle bundle = getIntent().getExtras();
		// The extra must hold bytes that decode to a bitmap, because the size reads below need a
		// non-null result.
		decodedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bundle.getByteArray("imageByte")));
		imageView = (ImageView)findViewById(R.id.imageberViewer);
		displayBitmap = decodedBitmap;
		imageView.setImageBitmap(displayBitmap);
		imageView.setOnTouchListener(this);
		
		//获取屏幕尺寸
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Fit factor for the whole screen: a 2160x1200 bitmap on a 1080x1920 screen gives min(0.5,
        // 1.6) = 0.5. Images that already fit stay at scale 1, since only values below 1 are
        // applied.
        minScale = Math.min((float) displayMetrics.widthPixels / displayBitmap.getWidth(),
        		(float) displayMetrics.heightPixels / displayBitmap.getHeight());
        if(minScale < 1.0){
        	imageMatrix.postScale(minScale, minScale);
        }
        centerImage(); 
        new Handler().postDelayed(new ScaleTypeRunnable(this), 500);
        imageView.setImageMatrix(imageMatrix);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 处理ImageView的Touch事件
		switch(event.getAction() & MotionEvent.ACTION_MASK){
			case MotionEvent.ACTION_DOWN:
				savedMatrix.set(imageMatrix);
				startPoint.set(event.getX(), event.getY());
		        //将拖动模式置为1，表示拖动状态
				touchMode = 1;
				break;
				//手指离开屏幕时,将touchMode置为空闲状态。
			case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture, so after a pinch the remaining finger does not
			// drag until a new ACTION_DOWN.
			case MotionEvent.ACTION_POINTER_UP:
				touchMode = 0;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				oldDist = spacing(event);
				// A pinch starts only when the fingers are more than 10 px apart, which keeps
				// oldDist well above zero before newDist is divided by it.
				if (spacing(event) > 10f) {
					savedMatrix.set(imageMatrix);
		            midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
		            //置为缩放模式
		            touchMode = 2;
		        }
		        break;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == 1) { // 一个手指拖动
					imageMatrix.set(savedMatrix);
					//坐标转换
					float tx = event.getX()-startPoint.x;
					float ty = event.getY()-startPoint.y;
					imageMatrix.postTranslate(tx, ty);
		        } else if (touchMode == 2) { // 两个手指放大
		            float newDist = spacing(event);
		            if (newDist > 10f) {
		            	imageMatrix.set(savedMatrix);
		            	// Scale is relative to the gesture start: fingers moving from 200 to 300
		            	// px apart give 1.5, applied around midPoint.
		            	float tScale = newDist / oldDist;
		            	imageMatrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
		            }
				}
				break;
			}
		//最小缩放比例
			float[] m = new float[9]; 
			imageMatrix.getValues(m); 
			// Zoom is clamped. Below the initial scale (minScale, at most 1) the matrix resets to a plain scale, dropping
			// translation, which centerImage then repositions. Above 4x it reverts to the matrix
			// from gesture start.
			if (touchMode == 2) {
				if(m[Matrix.MSCALE_X] < Math.min(minScale, 1f)){
					//初始化缩放比
					imageMatrix.setScale(Math.min(minScale, 1f), Math.min(minScale, 1f));
				}
				if(m[Matrix.MSCALE_X] > 4.0){
					//最大恢复初始值
					imageMatrix.set(savedMatrix);
				}
			}
			// Runs on every event, so a drag along a side that is shorter than the viewport is
			// pulled back to center.
			centerImage(); 
			//设置变化矩阵
			imageView.setImageMatrix(imageMatrix);
		// Returning true consumes ACTION_DOWN, so the view goes on receiving the later move and up
		// events.
		return true;
	}
}
