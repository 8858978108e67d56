package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 */
public class ViewfinderView extends View {
    /**
     * Alpha values for the laser line animation.
     */
    public static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

    /**
     * The result bitmap.
     */
    public Bitmap resultBitmap;

    /**
     * The integer mask Color .
     */
    public int maskColor;

    /**
     * The integer result Color .
     */
    public int resultColor;

    /**
     * The integer result Point Color .
     */
    public int resultPointColor;

    /**
     * The integer corner Color .
     */
    public int cornerColor;

    /**
     * The integer laser Color .
     */
    public int laserColor;

    /**
     * The integer scanner Alpha Index .
     */
    public int scannerAlphaIndex;

    /**
     * The Collection possible Result Points.
     */
    public Collection possibleResultPoints;

    /**
     * The Collection lastPossibleResult Points.
     */
    public Collection lastPossibleResultPoints;

    /**
     * The Paint.
     */
    public Paint paint = new Paint();

    /**
     * This constructor is used when the class is built from an XML resource.
     * 构造方法
     *
     * @param context The given Context.
     * @param attrs   The given AttributeSet.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        // The color of the mask. 需要透明部分的颜色
        this.maskColor = resources.getColor(2131230800);
        // The color of the result view. 扫描透明背景的颜色
        this.resultColor = resources.getColor(2131230801);
        // The color of viewfinder corners. 扫描四个角的颜色
        this.cornerColor = resources.getColor(2131230798);
        // The color of the laser scanning. 扫描框内的划线的颜色
        this.laserColor = resources.getColor(2131230799);
        // The color of the result points. 扫描时候四个点的颜色
        this.resultPointColor = resources.getColor(2131230802);
        this.scannerAlphaIndex = 0;
        // The set of last points starts as null. onDraw draws them only when the set is non-null.
        this.possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    /**
     * 增加可能的结果点
     *
     * @param point The given ResultPoint.
     */
    public final void addPossibleResultPoint(ResultPoint point) {
        // Points gathered here are drawn on the next onDraw and then moved to the faded set.
        this.possibleResultPoints.add(point);
    }

    /**
     * 清除结果bitmap
     */
    public final void clearResultBitmap() {
        // invalidate makes the mask switch back to its scanning color and restarts the laser and
        // corner drawing.
        this.resultBitmap = null;
        invalidate();
    }

    /**
     * 画框内的横线，和中间的透明区域
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The framing rect stays null until the camera is open, so nothing is drawn before then.
        Rect frame = CameraManager.getInstance().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // 画部分透明区域颜色
        this.paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);

        // Four strips cover everything outside the frame, and the frame's right and bottom edges
        // count as inside. With right = 400 the right strip starts at x = 401.
        canvas.drawRect(0, 0, width, frame.top, this.paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, this.paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, this.paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, this.paint);
        if (this.resultBitmap != null) {
            // The mask color set above may carry its own alpha, so the result bitmap is drawn
            // fully opaque.
            this.paint.setAlpha(255);
            canvas.drawBitmap(this.resultBitmap, frame.left, frame.top, this.paint);
        } else {
            // Each side of the border is 2 px thick and stays inside the frame.
            this.paint.setColor(this.cornerColor);
            canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, this.paint);
            canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, this.paint);
            canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, this.paint);
            canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1,
                    this.paint);
            // Draw the laser line in the center.
            this.paint.setColor(this.laserColor);
            // The index wraps after the last entry (7 -> 0). At one repaint every 100 ms, one full
            // pulse of the laser takes 800 ms.
            this.paint.setAlpha(SCANNER_ALPHA[this.scannerAlphaIndex]);
            this.scannerAlphaIndex = (this.scannerAlphaIndex + 1) % SCANNER_ALPHA.length;
            // With top = 100 and height = 300 the middle is 250, so the laser covers y 249 to 251.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, this.paint);
            // Both sets are read before the swap below. Points added during this draw go into the
            // new set, and the points drawn now are shown again, fainter and smaller, on the next
            // draw.
            Collection currentPossible = this.possibleResultPoints;
            Collection currentLast = this.lastPossibleResultPoints;
            // When no new points arrived, the older points are shown this once and then dropped.
            if (currentPossible.isEmpty()) {
                this.lastPossibleResultPoints = null;
            } else {
                // A fresh set replaces the old one instead of clearing it, because the old one
                // becomes the last set.
                this.possibleResultPoints = new HashSet<ResultPoint>(5);
                this.lastPossibleResultPoints = currentPossible;
                this.paint.setAlpha(255);
                this.paint.setColor(this.resultPointColor);
                Iterator iter = currentPossible.iterator();
                while (iter.hasNext()) {
                    ResultPoint point = (ResultPoint) iter.next();
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, this.paint);
                }
            }
            if (currentLast != null) {
                this.paint.setAlpha(127);
                this.paint.setColor(this.resultPointColor);
                Iterator iter2 = currentLast.iterator();
                while (iter2.hasNext()) {
                    ResultPoint point2 = (ResultPoint) iter2.next();
                    canvas.drawCircle(frame.left + point2.getX(), frame.top + point2.getY(), 3.0f, this.paint);
                }
            }
            // Request another update at the animation interval, but only
            // repaint the laser line, not the entire viewfinder mask.
            postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
