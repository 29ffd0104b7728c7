/*
 * Fills a grid with cells that pair a label from one array with an image resource from a second
 * array at the same index; the label array alone decides how many cells exist.
 */
package app.ui;

import all.language.translator.hub.ncert.books.study.material.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextGridAdapter extends BaseAdapter {

  public final Context context;
  public final int[] images;
  public final String[] labels;

  public IconTextGridAdapter(Context context2, String[] labels, int[] images) {
    this.context = context2;
    this.images = images;
    this.labels = labels;
  }

  @Override
  public final int getCount() {
    // The count comes from labels only, so images must be at least as long, or getView throws
    // ArrayIndexOutOfBoundsException for the extra positions.
    return this.labels.length;
  }

  @Override
  public final Object getItem(int i) {
    // No item object is exposed: every position returns null here and id 0 below, so callers
    // cannot tell cells apart through these methods.
    return null;
  }

  @Override
  public final long getItemId(int i) {
    return 0L;
  }

  @SuppressLint({"InflateParams", "ViewHolder"})
  @Override
  public final View getView(int i, View view, ViewGroup viewGroup) {


    LayoutInflater layoutInflater = (LayoutInflater) this.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View gridView = layoutInflater.inflate(R.layout.item_main,null);
    TextView textView = gridView.findViewById(R.id.text);
    ImageView icon = gridView.findViewById(R.id.image);
    textView.setText(this.labels[i]);
    icon.setImageResource(this.images[i]);

    return gridView;
  }
}
