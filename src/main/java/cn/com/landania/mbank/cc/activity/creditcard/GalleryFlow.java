/*
 * Gallery that tilts each child around the vertical axis according to its distance from the
 * gallery's center, using a Camera to build a 3D matrix per child. Both constructors enable static
 * transformations, so getChildStaticTransformation is called for each child at draw time. centerX
 * is recomputed on every size change and stays 0 before the first one.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryFlow extends Gallery {

    private Camera camera = new Camera();
    private int maxAngle = 60;
    private int zOffset = -200;

    public GalleryFlow(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        setStaticTransformationsEnabled(true);
    }

    public GalleryFlow(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        setStaticTransformationsEnabled(true);
    }

    /**
     * Camera state is saved and restored around each call, so translations and rotations do not
     * build up across children. Width and height come from the layout params, so children need
     * fixed pixel sizes for the pivot to land at their center. A tilt under 60 degrees adds
     * zOffset + 1.5 × tilt to the depth of 100: 30 degrees gives 100 − 155 = −55, and 0 gives
     * −100.
     */
    private void applyTransform(ImageView imageView, Transformation transform, int rotationY) {
        camera.save();
        final Matrix matrix = transform.getMatrix();
        int imageHeight = imageView.getLayoutParams().height;
        int imageWidth = imageView.getLayoutParams().width;
        int rotation = Math.abs(rotationY);

        camera.translate(0.0F, 0.0F, 100.0F);
        if (rotation < maxAngle) {
            float zoomAmount = (float) (zOffset + (rotation * 1.5));
            camera.translate(0, 0, zoomAmount);
        }
        camera.rotateY(rotationY);
        camera.getMatrix(matrix);
        // Translating by half the size before and after the rotation makes the child pivot on its
        // center instead of its top-left corner.
        matrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
        matrix.postTranslate((imageWidth / 2), (imageHeight / 2));
        camera.restore();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        final int childCenter = child.getLeft() + child.getWidth() / 2;
        final int childWidth = child.getWidth();
        int rotationAngle = 0;

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        // Every child must be an ImageView because of the casts in both branches.
        if (childCenter == centerX) {
            applyTransform((ImageView) child, t, 0);
        } else {
            // The tilt is the child's offset from center, measured in child widths, times 60. For
            // example, a 200-pixel child centered 100 pixels left of centerX gets (100 / 200) × 60
            // = 30 degrees. Offsets beyond one width are clamped to ±60.
            rotationAngle = (int) (((float) (centerX - childCenter) / childWidth) * maxAngle);
            if (Math.abs(rotationAngle) > maxAngle) {
                rotationAngle = (rotationAngle < 0) ? -maxAngle : maxAngle;
            }
            applyTransform((ImageView) child, t, rotationAngle);
        }
        return true;
    }

    private int centerX;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / 2
                + this.getPaddingLeft();
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
