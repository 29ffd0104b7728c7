/*
 * Stores a progress value and, on each setProgress call, resolves the views that this constraint
 * helper references into an array. If the helper has no referenced ids, it walks the parent's
 * children and skips other helpers of this type. init reads two boolean flags from styled
 * attributes when the helper is inflated. The onStart and onEnd listener callbacks do nothing.
 */
package app.ui.progress;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import constants.AppConstants;
import listener.ProgressListener;

public final class ProgressConstraintHelper extends ConstraintHelper implements ProgressListener {

  /**
   * The last value passed to setProgress, returned unchanged by getProgress.
   */
  public float progress;
  public View[] childViews;

  public boolean isFirstFlag;
  public boolean isSecondFlag;

  public void setProgress(float amount) {
    progress = amount;

    // Views are only collected here; no per-view progress is applied.
    if (this.mCount > 0) {
      ConstraintLayout cl = ((ConstraintLayout) getParent());
      // The array is reallocated only when the referenced-id count changes, so repeated calls
      // reuse it.
      if (mViews == null || mViews.length != this.mCount) {
        mViews = new View[this.mCount];
      }
      for (int i = 0; i < this.mCount; i++) {
        int id = this.mIds[i];
        // Each id is looked up in the parent, so the parent must be a ConstraintLayout or the cast
        // above throws.
        mViews[i] = cl.getViewById(id);
      }
      childViews = mViews;
      for (int i = 0; i < this.mCount; i++) {
        View v = childViews[i];
      }
    } else {
      // The fallback path only needs a ViewGroup parent.
      ViewGroup container = (ViewGroup) getParent();
      int viewCount = container.getChildCount();
      for (int i = 0; i < viewCount; i++) {
        View v = container.getChildAt(i);
        if (v instanceof ProgressConstraintHelper) {
          continue;
        }
      }
    }
  }

  @Override
  public final void onStart() {}

  @Override
  public final void onEnd() {}

  public float getProgress() {
    return progress;
  }

  @Override
  public final void init(AttributeSet attrs) {
    super.init(attrs);
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, AppConstants.progressHelperAttrs);
      // Only attributes actually set in XML are visited, so unset flags keep their current values.
      int N = a.getIndexCount();
      for (int i = 0; i < N; i++) {
        int attr = a.getIndex(i);
        // Index 1 of AppConstants.progressHelperAttrs sets isFirstFlag and index 0 sets
        // isSecondFlag.
        if (attr == 1) {
          isFirstFlag = a.getBoolean(attr, isFirstFlag);
        } else if (attr == 0) {
          isSecondFlag = a.getBoolean(attr, isSecondFlag);
        }
      }
      // The TypedArray is recycled after all reads.
      a.recycle();
    }
  }

  protected ProgressConstraintHelper() {
    super(null);
  }
}
