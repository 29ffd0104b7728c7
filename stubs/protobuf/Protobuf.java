// Stands in for firebase-encoders-proto's @Protobuf field property (the field's protobuf tag); that library is not served.
package protobuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();
}
