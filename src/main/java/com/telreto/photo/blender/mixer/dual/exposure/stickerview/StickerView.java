/*
 * Draws stickers over the layout's children and lets the user drag, pinch-zoom and rotate, flip,
 * delete or tap the selected one. Each sticker keeps its placement in its own Matrix. On
 * ACTION_DOWN that matrix is copied to savedMatrix, and each ACTION_MOVE rebuilds it from the copy
 * plus the gesture so far, so the changes never pile up. dispatchDraw paints the stickers in list
 * order, then the selected sticker's outline and three corner icons. The icon centres it sets
 * there are what the touch hit tests use. When locked, the outline is hidden and touches go to
 * FrameLayout.
 */
package com.telreto.photo.blender.mixer.dual.exposure.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.telreto.photo.blender.mixer.dual.exposure.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleSticker;
import unnamed.Sticker;

public class StickerView extends FrameLayout {
   /**
    * When true, no outline or icons are drawn and every touch goes to FrameLayout's default
    * handling.
    */
   private boolean locked;
   /**
    * When true, a drag keeps the sticker's mapped centre inside the view.
    */
   private boolean constrained;
   private Paint paint;
   /**
    * The selected sticker, which gestures, replaceSticker and the outline act on; when non-null it
    * is always an element of stickers.
    */
   private Sticker currentSticker;
   /**
    * List order is drawing order, so later stickers are drawn on top; hit testing walks it
    * backwards so the topmost one wins.
    */
   private List<Sticker> stickers;
   /**
    * Icon centres are set only in dispatchDraw, so before the first draw they are not at the
    * sticker.
    */
   private CircleSticker deleteIcon;
   private CircleSticker zoomIcon;
   private CircleSticker flipIcon;
   private RectF boundsRect;
   /**
    * Scratch matrix that onSizeChanged rebuilds for each sticker.
    */
   private Matrix moveMatrix;
   /**
    * Copy of the selected sticker's matrix taken at ACTION_DOWN; moves and zooms are built from
    * it.
    */
   private Matrix savedMatrix;
   private Matrix tempMatrix;
   /**
    * Pivot for zoom and rotate: the sticker's mapped centre for the zoom icon, or the midpoint of
    * two fingers for a pinch.
    */
   private PointF midPoint;
   /**
    * Baseline distance and angle at the start of a zoom or rotate; the scale ratio and angle
    * change are measured against them.
    */
   private float oldDistance;
   private float oldRotation;
   /**
    * Point of the last down (or intercepted up), which all hit tests use.
    */
   private float touchX;
   private float touchY;
   private int currentMode;
   /**
    * Movement in pixels, per axis, below which a drag counts as a tap.
    */
   private int touchSlop;
   private StickerView.OnStickerOperationListener onStickerOperationListener;
   private long lastClickTime;
   private int minClickDelayTime;

   /**
    * Both shorter constructors pass through to the three-argument one, where all setup happens.
    */
   public StickerView(Context context) {
      this(context, null);
   }

   public StickerView(Context context, AttributeSet set) {
      this(context, set, 0);
   }

   public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.oldDistance = 0.0F;
      this.oldRotation = 0.0F;
      this.currentMode = ActionMode.NONE;
      this.stickers = new ArrayList<>();
      this.touchSlop = 3;
      this.lastClickTime = 0L;
      this.minClickDelayTime = 200;
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      this.paint.setColor(this.getResources().getColor(R.color.sticker_border));
      this.paint.setStrokeWidth(2.0F);
      this.moveMatrix = new Matrix();
      this.savedMatrix = new Matrix();
      this.tempMatrix = new Matrix();
      this.boundsRect = new RectF();
      this.deleteIcon = new CircleSticker(ContextCompat.getDrawable(this.getContext(), R.mipmap.sticker_delete));
      this.zoomIcon = new CircleSticker(ContextCompat.getDrawable(this.getContext(), R.mipmap.sticker_zoom));
      this.flipIcon = new CircleSticker(ContextCompat.getDrawable(this.getContext(), R.mipmap.sticker_flip));
   }

   /**
    * Angle in degrees, from -180 to 180, of the vector from end to start. Example: start (0,0),
    * end (10,10) gives atan2(-10,-10) = -135. Callers only subtract two such angles, so the fixed
    * direction cancels out.
    */
   private float calculateAngle(float startX, float startY, float endX, float endY) {
      double x = startY - endY;
      double y = startX - endX;
      double radians = Math.atan2(x, y);
      double angle = Math.toDegrees(radians);
      return (float) angle;
   }

   /**
    * Angle of the vector from the second pointer to the first; 0 if there are fewer than two
    * pointers.
    */
   private float calculateAngle(MotionEvent event) {
      if (event != null && event.getPointerCount() >= 2) {
         float y = event.getY(0) - event.getY(1);
         float x = event.getX(0) - event.getX(1);
         double radians = Math.atan2(y, x);
         double degrees = Math.toDegrees(radians);
         return (float) degrees;
      } else {
         return 0.0F;
      }
   }

   /**
    * Searches from the end of the list so that, where stickers overlap, the one drawn on top is
    * picked; null if none contains the touch.
    */
   private Sticker findCurrentSticker() {
      for (int i = this.stickers.size() - 1; i >= 0; --i) {
         if (this.stickers.get(i).contains(this.touchX, this.touchY)) {
            return this.stickers.get(i);
         }
      }

      return null;
   }

   /**
    * Rotates the icon drawable about its own centre, then moves that centre to (cx, cy). The half
    * sizes use integer division. Example: a 48x48 icon at (300,400) is rotated about (24,24) and
    * moved by (276,376).
    */
   private void updateIconPosition(CircleSticker sticker, float cx, float cy, float rotation) {
      sticker.centerX = cx;
      sticker.centerY = cy;
      sticker.getMatrix().reset();
      Matrix matrix = sticker.getMatrix();
      float dx = sticker.drawable.getIntrinsicWidth() / 2;
      float dy = sticker.drawable.getIntrinsicHeight() / 2;
      matrix.postRotate(rotation, dx, dy);
      sticker.getMatrix().postTranslate(cx - sticker.drawable.getIntrinsicWidth() / 2, cy - sticker.drawable.getIntrinsicHeight() / 2);
   }

   /**
    * Compares squared distances to skip a square root; the hit circle has twice the icon radius,
    * so an icon of radius 20 answers touches up to 40 px away.
    */
   private boolean isIconTouched(CircleSticker icon) {
      float distanceX = icon.centerX - this.touchX;
      float distanceY = icon.centerY - this.touchY;
      return distanceX * distanceX + distanceY * distanceY <= Math.pow(icon.radius + icon.radius, 2.0D);
   }

   private float calculateDistance(float x1, float y1, float x2, float y2) {
      double x = x1 - x2;
      double y = y1 - y2;
      return (float) Math.sqrt(x * x + y * y);
   }

   /**
    * Distance between the first two pointers; 0 with fewer than two.
    */
   private float calculateDistance(MotionEvent event) {
      if (event != null && event.getPointerCount() >= 2) {
         float x = event.getX(0) - event.getX(1);
         float y = event.getY(0) - event.getY(1);
         return (float) Math.sqrt(x * x + y * y);
      } else {
         return 0.0F;
      }
   }

   /**
    * Centers the new sticker, then scales it to a quarter of the view's shorter side about
    * the view's centre. Example: a 1000x1600 view and a 500 px wide drawable give a factor of
    * 2/4 = 0.5, so the sticker is 250 px wide. A null sticker is logged and ignored.
    */
   public final void addSticker(Sticker sticker) {
      if (sticker == null) {
         Log.e("StickerView", "StickerData to be added is null!");
      } else {
         // The centring offset and the scale factor use the view's current size; at 0x0, before
         // layout, the factor is 0 and the sticker collapses to a point.
         sticker.getMatrix().postTranslate((float) ((this.getWidth() - sticker.getWidth()) / 2), (float) ((this.getHeight() - sticker.getHeight()) / 2));
         float scaleFactor;
         if (this.getWidth() < this.getHeight()) {
            scaleFactor = (float) this.getWidth() / (float) sticker.getDrawable().getIntrinsicWidth();
         } else {
            scaleFactor = (float) this.getHeight() / (float) sticker.getDrawable().getIntrinsicHeight();
         }

         Matrix matrix = sticker.getMatrix();
         float pivotX = (float) ((this.getWidth() / 2));
         float pivotY = (float) ((this.getHeight() / 2));
         // Scaling about the view centre, where the sticker was just placed, keeps it centred.
         matrix.postScale(scaleFactor / 4.0F, scaleFactor / 4.0F, pivotX, pivotY);
         this.currentSticker = sticker;
         this.stickers.add(sticker);
         this.invalidate();
      }
   }

   /**
    * Gives newSticker the current sticker's matrix and flip state and puts it at the same list
    * index, so it keeps its place in the drawing order. Returns false if nothing is selected or
    * newSticker is null.
    */
   public final boolean replaceSticker(Sticker newSticker) {
      if (this.currentSticker != null && newSticker != null) {
         newSticker.getMatrix().set(this.currentSticker.getMatrix());
         newSticker.setFlipped(this.currentSticker.isFlipped());
         this.stickers.set(this.stickers.indexOf(this.currentSticker), newSticker);
         this.currentSticker = newSticker;
         this.invalidate();
         return true;
      } else {
         return false;
      }
   }

   /**
    * The children are drawn first, so stickers appear above them.
    */
   protected void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);

      for (int i = 0; i < this.stickers.size(); ++i) {
         Sticker sticker = this.stickers.get(i);
         if (sticker != null) {
            sticker.draw(canvas);
         }
      }

      if (this.currentSticker != null && !this.locked) {
         Sticker current = this.currentSticker;
         float[] corners;
         if (current == null) {
            corners = new float[8];
         } else {
            // Eight values form four x,y corner pairs; the four lines join corners 1-2, 1-3, 2-4
            // and 3-4, which makes 1-4 and 2-3 the diagonals.
            corners = current.getCorners();
         }

         float x1 = corners[0];
         float y1 = corners[1];
         float x2 = corners[2];
         float y2 = corners[3];
         float x3 = corners[4];
         float y3 = corners[5];
         float x4 = corners[6];
         float y4 = corners[7];
         canvas.drawLine(x1, y1, x2, y2, this.paint);
         canvas.drawLine(x1, y1, x3, y3, this.paint);
         canvas.drawLine(x2, y2, x4, y4, this.paint);
         canvas.drawLine(x4, y4, x3, y3, this.paint);
         // The angle of the edge from corner 3 to corner 4, so the icons turn with the sticker.
         float rotation = this.calculateAngle(x3, y3, x4, y4);
         // Moving the icons here is what keeps the next touch's hit tests in line with what is on
         // screen.
         this.updateIconPosition(this.deleteIcon, x2, y2, rotation);
         this.deleteIcon.drawCircleOverlay(canvas, this.paint);
         this.updateIconPosition(this.zoomIcon, x4, y4, rotation);
         this.zoomIcon.drawCircleOverlay(canvas, this.paint);
         this.updateIconPosition(this.flipIcon, x3, y3, rotation);
         this.flipIcon.drawCircleOverlay(canvas, this.paint);
      }

   }

   public CircleSticker getDeleteIcon() {
      return this.deleteIcon;
   }

   public CircleSticker getFlipIcon() {
      return this.flipIcon;
   }

   public int getMinClickDelayTime() {
      return this.minClickDelayTime;
   }

   public int getStickerCount() {
      return this.stickers.size();
   }

   public CircleSticker getZoomIcon() {
      return this.zoomIcon;
   }

   /**
    * Takes the gesture from the children only at ACTION_UP, and only when it lands on an icon
    * or a sticker.
    */
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      if (this.locked) {
         return super.onInterceptTouchEvent(ev);
      } else if (ev.getAction() != MotionEvent.ACTION_UP) {
         return super.onInterceptTouchEvent(ev);
      } else {
         // Overwrites the down point with the up point before the hit tests.
         this.touchX = ev.getX();
         this.touchY = ev.getY();
         return this.isIconTouched(this.deleteIcon) || this.isIconTouched(this.zoomIcon) || this.isIconTouched(this.flipIcon) || this.findCurrentSticker() != null;
      }
   }

   protected void onLayout(boolean isSizeChanged, int left, int top, int right, int bottom) {
      super.onLayout(isSizeChanged, left, top, right, bottom);
      // The layout bounds are recorded only when they change.
      if (isSizeChanged) {
         this.boundsRect.left = left;
         this.boundsRect.top = top;
         this.boundsRect.right = right;
         this.boundsRect.bottom = bottom;
      }

   }

   /**
    * Re-centres every sticker at half the shorter side of the new size, replacing its matrix and
    * dropping any user move, zoom, rotation or flip transform. Example: a 1000x1600 view and a 500
    * px wide sticker give 1000/500/2 = 1, so it is 500 px wide.
    */
   protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
      super.onSizeChanged(w, h, oldWidth, oldHeight);

      for (int i = 0; i < this.stickers.size(); ++i) {
         Sticker sticker = this.stickers.get(i);
         if (sticker != null) {
            if (sticker == null) {
               Log.e("StickerView", "transformSticker: the bitmapSticker is null or the bitmapSticker bitmap is null");
            } else {
               if (this.moveMatrix != null) {
                  // Reset for each sticker so the previous sticker's translation and scale are not
                  // carried over.
                  this.moveMatrix.reset();
               }

               this.moveMatrix.postTranslate((float) ((this.getWidth() - sticker.getWidth()) / 2), (float) ((this.getHeight() - sticker.getHeight()) / 2));
               float scaleFactor;
               if (this.getWidth() < this.getHeight()) {
                  scaleFactor = (float) this.getWidth() / (float) sticker.getWidth();
               } else {
                  scaleFactor = (float) this.getHeight() / (float) sticker.getHeight();
               }

               Matrix matrix = this.moveMatrix;
               float px = (float) ((this.getWidth() / 2));
               float py = (float) ((this.getHeight() / 2));
               matrix.postScale(scaleFactor / 2.0F, scaleFactor / 2.0F, px, py);
               sticker.getMatrix().reset();
               sticker.getMatrix().set(this.moveMatrix);
               this.invalidate();
            }
         }
      }

   }

   public boolean onTouchEvent(MotionEvent event) {
      if (this.locked) {
         return super.onTouchEvent(event);
      } else {
         // The masked action keeps the pointer index out of the value, so second-finger down and
         // up match their cases.
         switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
               // DRAG is the default; the icon checks below may replace it.
               this.currentMode = ActionMode.DRAG;
               this.touchX = event.getX();
               this.touchY = event.getY();
               // Icons are checked in order delete, flip, zoom; delete and flip take effect at
               // ACTION_UP and only if a sticker is selected.
               if (this.isIconTouched(this.deleteIcon)) {
                  this.currentMode = ActionMode.DELETE;
               } else if (this.isIconTouched(this.flipIcon)) {
                  this.currentMode = ActionMode.FLIP;
               } else if (this.isIconTouched(this.zoomIcon) && this.currentSticker != null) {
                  // dragging the zoom icon scales and rotates around the sticker center
                  this.currentMode = ActionMode.ROTATE;
                  this.midPoint = this.currentSticker == null ? new PointF() : this.currentSticker.getMappedCenter();
                  // Baseline from the sticker centre to the finger; moving the finger away scales
                  // the sticker up and moving it around the centre rotates it.
                  this.oldDistance = this.calculateDistance(this.midPoint.x, this.midPoint.y, this.touchX, this.touchY);
                  this.oldRotation = this.calculateAngle(this.midPoint.x, this.midPoint.y, this.touchX, this.touchY);
               } else {
                  // Touching empty space sets the selection to null, which hides the outline.
                  this.currentSticker = this.findCurrentSticker();
               }

               if (this.currentSticker != null) {
                  // Snapshot that every later ACTION_MOVE of this gesture starts from.
                  this.savedMatrix.set(this.currentSticker.getMatrix());
               }

               this.invalidate();
               return true;
            case MotionEvent.ACTION_UP:
               long upTime = SystemClock.uptimeMillis();
               // The sticker leaves the list before the selection is cleared, so currentSticker
               // never points outside the list.
               if (this.currentMode == ActionMode.DELETE && this.currentSticker != null) {
                  this.stickers.remove(this.currentSticker);
                  this.currentSticker.release();
                  this.currentSticker = null;
                  this.invalidate();
               }

               if (this.currentMode == ActionMode.FLIP && this.currentSticker != null) {
                  // preScale applies the mirror before the existing transform, about the unmapped
                  // centre, so the flip is along the sticker's own axis even when it is rotated.
                  this.currentSticker.getMatrix().preScale(-1.0F, 1.0F, this.currentSticker.getCenter().x, this.currentSticker.getCenter().y);
                  this.currentSticker.setFlipped(!this.currentSticker.isFlipped());
                  this.invalidate();
               }

               // A tap means movement under 3 px on both axes. Example: down at (100,100), up at
               // (102,98) is a tap; up at (104,100) is not.
               if (this.currentMode == ActionMode.DRAG && Math.abs(event.getX() - this.touchX) < (float) this.touchSlop && Math.abs(event.getY() - this.touchY) < (float) this.touchSlop && this.currentSticker != null) {
                  this.currentMode = ActionMode.CLICK;
                  if (this.onStickerOperationListener != null) {
                     this.onStickerOperationListener.onStickerClicked(this.currentSticker);
                  }
               }

               // Every gesture ends in NONE, so the next one must start with a new ACTION_DOWN.
               this.currentMode = ActionMode.NONE;
               this.lastClickTime = upTime;
               return true;
            case MotionEvent.ACTION_MOVE:
               float distance = 0.0F;
               float rotation = 0.0F;
               switch (this.currentMode) {
                  case ActionMode.DRAG:
                     if (this.currentSticker != null) {
                        this.tempMatrix.set(this.savedMatrix);
                        // The total offset from the down point is applied to the snapshot, so each
                        // move replaces the last one.
                        this.tempMatrix.postTranslate(event.getX() - this.touchX, event.getY() - this.touchY);
                        this.currentSticker.getMatrix().set(this.tempMatrix);
                        if (this.constrained) {
                           PointF mappedCenterPoint = this.currentSticker.getMappedCenter();
                           float offsetX = 0.0F;
                           float offsetY = 0.0F;
                           // Clamps the mapped centre into [0,width] x [0,height]. Example: width
                           // 800, centre x at -30 gives an offset of +30; x at 850 gives -50.
                           if (mappedCenterPoint.x < 0.0F) {
                              offsetX = -mappedCenterPoint.x;
                           }

                           if (mappedCenterPoint.x > (float) this.getWidth()) {
                              offsetX = (float) this.getWidth() - mappedCenterPoint.x;
                           }

                           if (mappedCenterPoint.y < 0.0F) {
                              offsetY = -mappedCenterPoint.y;
                           }

                           if (mappedCenterPoint.y > (float) this.getHeight()) {
                              offsetY = (float) this.getHeight() - mappedCenterPoint.y;
                           }

                           this.currentSticker.getMatrix().postTranslate(offsetX, offsetY);
                        }
                     }
                     break;
                  case ActionMode.ZOOM:
                     if (this.currentSticker != null) {
                        rotation = this.calculateAngle(event);
                        distance = this.calculateDistance(event);
                     }
                     break;
                  case ActionMode.ROTATE:
                     if (this.currentSticker != null) {
                        distance = this.calculateDistance(this.midPoint.x, this.midPoint.y, event.getX(), event.getY());
                        rotation = this.calculateAngle(this.midPoint.x, this.midPoint.y, event.getX(), event.getY());
                     }
                     break;
               }

               if ((this.currentMode == ActionMode.ZOOM || this.currentMode == ActionMode.ROTATE) && this.currentSticker != null) {
                  this.tempMatrix.set(this.savedMatrix);
                  // Scale is the ratio of the current distance to the baseline, for example
                  // 150/100 = 1.5; rotation is the angle change, both about midPoint.
                  this.tempMatrix.postScale(distance / this.oldDistance, distance / this.oldDistance, this.midPoint.x, this.midPoint.y);
                  this.tempMatrix.postRotate(rotation - this.oldRotation, this.midPoint.x, this.midPoint.y);
                  this.currentSticker.getMatrix().set(this.tempMatrix);
               }

               this.invalidate();
               return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            default:
               return true;
            case MotionEvent.ACTION_POINTER_DOWN:
               // The two-finger baseline and pivot are recorded even when the mode does not switch
               // to ZOOM.
               this.oldDistance = this.calculateDistance(event);
               this.oldRotation = this.calculateAngle(event);
               this.midPoint = this.calculateMidPoint(event);
               // Zoom starts only if the second finger lands on the selected sticker and the down
               // point is not on the delete icon.
               if (this.currentSticker != null && this.currentSticker.contains(event.getX(1), event.getY(1)) && !this.isIconTouched(this.deleteIcon)) {
                  this.currentMode = ActionMode.ZOOM;
               }

               return true;
            case MotionEvent.ACTION_POINTER_UP:
               // Lifting a finger ends the gesture; the finger still down does not drag until a
               // new ACTION_DOWN.
               this.currentMode = ActionMode.NONE;
               return true;
         }
      }
   }

   /**
    * postInvalidate may be called from any thread, unlike the invalidate in setLocked.
    */
   public void setConstrained(boolean constrained) {
      this.constrained = constrained;
      this.postInvalidate();
   }

   public void setDeleteIcon(CircleSticker deleteIcon) {
      this.deleteIcon = deleteIcon;
      this.postInvalidate();
   }

   public void setFlipIcon(CircleSticker flipIcon) {
      this.flipIcon = flipIcon;
      this.postInvalidate();
   }

   public void setLocked(boolean locked) {
      this.locked = locked;
      this.invalidate();
   }

   public void setMinClickDelayTime(int minClickDelayTime) {
      this.minClickDelayTime = minClickDelayTime;
   }

   public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
      this.onStickerOperationListener = onStickerOperationListener;
   }

   public void setZoomIcon(CircleSticker zoomIcon) {
      this.zoomIcon = zoomIcon;
      this.postInvalidate();
   }

   /**
    * Midpoint of the first two pointers; the origin with fewer than two.
    */
   private PointF calculateMidPoint(MotionEvent event) {
      if (event != null && event.getPointerCount() >= 2) {
         float x = (event.getX(0) + event.getX(1)) / 2.0F;
         float y = (event.getY(0) + event.getY(1)) / 2.0F;
         return new PointF(x, y);
      } else {
         return new PointF();
      }
   }

   /**
    * Integer modes stored in currentMode.
    */
   static final class ActionMode {
      public static final int NONE = 1;
      public static final int DRAG = 2;
      public static final int ZOOM = 3;
      public static final int ROTATE = 4;
      public static final int DELETE = 5;
      public static final int FLIP = 6;
      /**
       * CLICK lasts only from the tap check in ACTION_UP until the reset to NONE at its end.
       */
      public static final int CLICK = 7;

      protected ActionMode() {
      }
   }

   /**
    * Receives the selected sticker when a tap is recognised at ACTION_UP.
    */
   public interface OnStickerOperationListener {
      void onStickerClicked(Sticker sticker);
   }
}
