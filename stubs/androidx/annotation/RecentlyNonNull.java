// Stand-in for the SDK's androidx.annotation.RecentlyNonNull marker (it ships in android.jar, in no served artifact).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
