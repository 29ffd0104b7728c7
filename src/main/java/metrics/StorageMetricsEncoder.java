/*
 * Writes the storageMetrics value of a GlobalMetrics object into a Firebase encoder context as a
 * single field tagged with ProtobufTag 1. The shared INSTANCE and its descriptor are created once
 * in the static block.
 */
package metrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;

import protobuf.ProtobufTag;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        INSTANCE = new StorageMetricsEncoder();
        storageMetricsDescriptor = FieldDescriptor.builder("storageMetrics").withProperty(new ProtobufTag(1)).build();
    }

    public StorageMetricsEncoder() {
        super();
    }

    @Override
    public void encode(Object storageMetrics, Object objectEncoderContext) throws IOException {
        // A wrong object type throws ClassCastException here, before the context is touched. The
        // nested value is then passed to the context whole.
        GlobalMetrics holder = (GlobalMetrics) storageMetrics;
        ((ObjectEncoderContext) objectEncoderContext).add(StorageMetricsEncoder.storageMetricsDescriptor, holder.getStorageMetrics());
    }
}
