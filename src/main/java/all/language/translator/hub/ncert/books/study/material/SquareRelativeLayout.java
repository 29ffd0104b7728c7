/*
 * LinearLayout that always measures itself as a square, passing one exact size for both width and
 * height to the normal linear-layout measurement.
 */
package all.language.translator.hub.ncert.books.study.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareRelativeLayout extends LinearLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // An exact non-zero width wins, then an exact non-zero height, otherwise the smaller of
        // the two: width AT_MOST 300 with height EXACTLY 200 gives 200, and AT_MOST 300 with
        // AT_MOST 500 gives 300.
        int size = (widthMode == View.MeasureSpec.EXACTLY && w > 0) ?
                w : ((heightMode == View.MeasureSpec.EXACTLY && h > 0) ?
                h : Math.min(w, h));
        int finalMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        super.onMeasure(finalMeasureSpec, finalMeasureSpec);
    }
}
