/*
 * Writes a StorageMetrics value into a Firebase encoder context as two fields:
 * currentCacheSizeBytes under ProtobufTag 1 and maxCacheSizeBytes under tag 2. The encoder has no
 * instance fields, so the single INSTANCE and the descriptors built once in the static block can
 * serve every call.
 */
package metrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;

import protobuf.ProtobufTag;

public final class CacheSizeEncoder implements ObjectEncoder {
    public static final CacheSizeEncoder INSTANCE;
    public static final FieldDescriptor currentCacheSizeBytesDescriptor;
    public static final FieldDescriptor maxCacheSizeBytesDescriptor;

    static {
        INSTANCE = new CacheSizeEncoder();
        currentCacheSizeBytesDescriptor = FieldDescriptor.builder("currentCacheSizeBytes").withProperty(new ProtobufTag(1)).build();
        maxCacheSizeBytesDescriptor = FieldDescriptor.builder("maxCacheSizeBytes").withProperty(new ProtobufTag(2)).build();
    }

    public CacheSizeEncoder() {
        super();
    }

    @Override
    public void encode(Object cacheSize, Object objectEncoderContext) throws IOException {
        // Any argument other than StorageMetrics and ObjectEncoderContext throws
        // ClassCastException before either field is written.
        StorageMetrics size = (StorageMetrics) cacheSize;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(CacheSizeEncoder.currentCacheSizeBytesDescriptor, size.getCurrentCacheSizeBytes());
        context.add(CacheSizeEncoder.maxCacheSizeBytesDescriptor, size.getMaxCacheSizeBytes());
    }
}
