/*
 * Declares a source of a string label that can be loaded as a task, read directly or refreshed.
 */
package app.sdk.labels;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface LabelProvider {
  @KeepForSdk
  public Task<String> loadLabelTask();

  @KeepForSdk
  public String getLabel();

  @KeepForSdk
  public void refresh();
}
